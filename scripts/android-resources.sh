#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class paths, links the app's resources with Debian's aapt (v1) and writes R and the resource
# table, plus the test_config.properties through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=$root/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/test-config/com/android/tools"
exec 9>"$t/.lock"; flock 9

# Attributes that API 29's framework knows; others in AAR resources get a placeholder name.
[ -s "$t/framework-attrs.txt" ] || aapt dump resources "$fw" | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$t/framework-attrs.txt"

extras=()
resdirs=()
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$t/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    case "$n" in monitor-*|espresso-idling-resource-*) dest=$t/test-classes ;; *) dest=$t/classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && jar xf "$j")
    done
    rm -rf "$dest/META-INF"
    if [ -d "$d/res" ]; then
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\([3-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      vals=$(find "$d/res" -path '*/values*' -name '*.xml')
      [ -z "$vals" ] || perl -0pi -e '
        BEGIN { local $/ = "\n"; open F, "<", "'"$t"'/framework-attrs.txt"; %fw = map { chomp; $_ => 1 } <F>; }
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<id name="([^"]*)">\s*<\/id>/<item type="id" name="$1"\/>/g;
        s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
        s/(<attr name="android:[A-Za-z0-9_]+")\s+format="[^"]*"/$1/g;
        s/<attr format="[^"]*" (name="android:[A-Za-z0-9_]+")/<attr $1/g;
        s/<attr name="android:([A-Za-z0-9_]+)"/$fw{$1} ? "<attr name=\"android:$1\"" : "<attr name=\"aaptv1_android_$1\""/ge;
        s/\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*<\/item>/$fw{$1} ? $& : ""/ge;
      ' $vals
      # Macros (aapt2 only): inline their values where they are used.
      if grep -rqs '<macro' "$d/res"; then
        perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' $(grep -rl '<macro' "$d/res") > "$d/macros.tsv"
        perl -0pi -e 's/\s*<macro name="[^"]*">[^<]*<\/macro>//g' $(grep -rl '<macro' "$d/res")
        files=$(grep -rl '@macro/' "$d/res" || true)
        [ -n "$files" ] && perl -0pi -e '
          BEGIN { local $/ = "\n"; open F, "<", "'"$d"'/macros.tsv"; while (<F>) { chomp; ($k, $v) = split /\t/; $m{$k} = $v } }
          1 while s/\@macro\/([A-Za-z0-9_]+)/$m{$1}/g;
        ' $files
      fi
      files=$(grep -rl '"@id/' "$d/res" --include=*.xml | grep -v '/values' || true)
      [ -n "$files" ] && perl -pi -e 's/"\@id\//"\@+id\//g' $files
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$p" = androidx.cardview ] || extras+=("$p")
  fi
done

# Attributes renamed above are declared once, with every format, so that styleables can name them.
x=$t/aapt-extra/res/values
mkdir -p "$x"
{ echo '<resources>'
  grep -rhoE 'aaptv1_android_[A-Za-z0-9_]+' "$t"/aar/*/res | sort -u |
    sed 's/.*/  <attr name="&" format="reference|string|integer|boolean|color|float|dimension|fraction"\/>/'
  echo '</resources>'; } > "$x/attrs.xml"
resdirs+=(-S "$t/aapt-extra/res")

# R is written aside and copied over only where it changed, so that a compile running meanwhile
# never reads a half-written file.
r=$t/r-new
rm -rf "$r"; mkdir -p "$r"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${resdirs[@]}" \
  -J "$r" -F "$t/pesatips.ap_" --extra-packages "$(IFS=:; echo "${extras[*]}")"
find "$r" -name R.java -exec perl -pi -e 's/aaptv1_android_/android_/g' {} +
(cd "$r" && find . -name R.java) | while read -r f; do
  g=$t/generated-sources/r/$f
  cmp -s "$r/$f" "$g" || { mkdir -p "$(dirname "$g")"; cp "$r/$f" "$g.tmp"; mv "$g.tmp" "$g"; }
done

cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/pesatips.ap_
android_custom_package=com.fenrotec.pesatips
PROPS
