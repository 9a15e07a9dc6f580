/*
 * Keeps the app's settings in one private SharedPreferences file: a first-launch flag, an
 * upload-status flag, two integer priorities, and string IDs for FAN and Admob banner, native,
 * interstitial, rewarded interstitial, rewarded video and app-open slots. The constructor opens
 * the file and creates a single Editor that every setter reuses. Each setter puts one value and
 * commits it at once, so the write reaches storage before the call returns. Getters that read pref
 * fall back to a fixed default string or number when their key has never been written.
 */
package com.fenrotec.pesatips;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Several instances can exist at once, and on Android getSharedPreferences hands back the same
 * underlying preferences object for the same file name within a process, so a value committed
 * through one instance is visible to the others.
 */
public class PrefManager {
    /**
     * Read side of the file; every getter that consults stored data goes through this object.
     */
    SharedPreferences pref;
    /**
     * Created once in the constructor and shared by all setters; because each setter commits right
     * after its put, no edit is left pending between calls.
     */
    SharedPreferences.Editor editor;
    /**
     * Kept only to open the preferences file; it is held for the whole life of this object.
     */
    Context _context;

    // shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "PesaTips";

    /**
     * Every key below is a literal string stored in the file named by PREF_NAME. Renaming one of
     * these strings leaves values saved under the old name unread, so on existing installs the
     * matching getter would return its default instead.
     */
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    /**
     * Key for the upload flag that setDataUploaded writes and isDataUploaded reads.
     */
    private static final String UPLOAD_STATUS = "UploadStatus";
    /**
     * Keys for the two integer priorities; the values are stored and returned as given, with no
     * range check.
     */
    private static final String ADMOB = "AdmobPriority";
    private static final String FAN = "FANPriority";

    /**
     * FAN keys: five numbered slots for each ad format, each key string equal to its constant
     * name.
     */
    private static final String FANBanner1 = "FANBanner1";
    private static final String FANBanner2 = "FANBanner2";
    private static final String FANBanner3 = "FANBanner3";
    private static final String FANBanner4 = "FANBanner4";
    private static final String FANBanner5 = "FANBanner5";
    private static final String FANNative1 = "FANNative1";
    private static final String FANNative2 = "FANNative2";
    private static final String FANNative3 = "FANNative3";
    private static final String FANNative4 = "FANNative4";
    private static final String FANNative5 = "FANNative5";
    private static final String FANInterstitial1 = "FANInterstitial1";
    private static final String FANInterstitial2 = "FANInterstitial2";
    private static final String FANInterstitial3 = "FANInterstitial3";
    private static final String FANInterstitial4 = "FANInterstitial4";
    private static final String FANInterstitial5 = "FANInterstitial5";
    private static final String FANRewardedInterstitial1 = "FANRewardedInterstitial1";
    private static final String FANRewardedInterstitial2 = "FANRewardedInterstitial2";
    private static final String FANRewardedInterstitial3 = "FANRewardedInterstitial3";
    private static final String FANRewardedInterstitial4 = "FANRewardedInterstitial4";
    private static final String FANRewardedInterstitial5 = "FANRewardedInterstitial5";
    private static final String FANRewardedVideo1 = "FANRewardedVideo1";
    private static final String FANRewardedVideo2 = "FANRewardedVideo2";
    private static final String FANRewardedVideo3 = "FANRewardedVideo3";
    private static final String FANRewardedVideo4 = "FANRewardedVideo4";
    private static final String FANRewardedVideo5 = "FANRewardedVideo5";

    /**
     * Admob keys follow the same five-slot scheme, plus a single app-open key.
     */
    private static final String AdmobBanner1 = "AdmobBanner1";
    private static final String AdmobBanner2 = "AdmobBanner2";
    private static final String AdmobBanner3 = "AdmobBanner3";
    private static final String AdmobBanner4 = "AdmobBanner4";
    private static final String AdmobBanner5 = "AdmobBanner5";
    private static final String AdmobNative1 = "AdmobNative1";
    private static final String AdmobNative2 = "AdmobNative2";
    private static final String AdmobNative3 = "AdmobNative3";
    private static final String AdmobNative4 = "AdmobNative4";
    private static final String AdmobNative5 = "AdmobNative5";
    private static final String AdmobInterstitial1 = "AdmobInterstitial1";
    private static final String AdmobInterstitial2 = "AdmobInterstitial2";
    private static final String AdmobInterstitial3 = "AdmobInterstitial3";
    private static final String AdmobInterstitial4 = "AdmobInterstitial4";
    private static final String AdmobInterstitial5 = "AdmobInterstitial5";
    private static final String AdmobRewardedInterstitial1 = "AdmobRewardedInterstitial1";
    private static final String AdmobRewardedInterstitial2 = "AdmobRewardedInterstitial2";
    private static final String AdmobRewardedInterstitial3 = "AdmobRewardedInterstitial3";
    private static final String AdmobRewardedInterstitial4 = "AdmobRewardedInterstitial4";
    private static final String AdmobRewardedInterstitial5 = "AdmobRewardedInterstitial5";
    private static final String AdmobRewardedVideo1 = "AdmobRewardedVideo1";
    private static final String AdmobRewardedVideo2 = "AdmobRewardedVideo2";
    private static final String AdmobRewardedVideo3 = "AdmobRewardedVideo3";
    private static final String AdmobRewardedVideo4 = "AdmobRewardedVideo4";
    private static final String AdmobRewardedVideo5 = "AdmobRewardedVideo5";
    private static final String AdmobAppOpen = "AdmobAppOpen";

    /**
     * The constructor must run before any get or set, since it fills pref and editor; a null
     * context would throw here when getSharedPreferences is called.
     */
    public PrefManager(Context context) {
        this._context = context;
        // The file can only be read and written by this app.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is reused for the lifetime of this object rather than created on each write.
        editor = pref.edit();
    }

    /**
     * commit writes synchronously on the calling thread and returns whether the write succeeded;
     * that result is discarded here, so a failed write goes unnoticed by the caller.
     */
    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    /**
     * Defaults to true, so a fresh install reads true until setFirstTimeLaunch(false) has been
     * committed; after that it reads false on every later launch.
     */
    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    /**
     * Stores the flag and commits it immediately; calling it with the same value again just
     * rewrites that value.
     */
    public void setDataUploaded(boolean status) {
        editor.putBoolean(UPLOAD_STATUS, status);
        editor.commit();
    }

    /**
     * Also defaults to true, so before any call to setDataUploaded this reports true, the same as
     * after setDataUploaded(true).
     */
    public boolean isDataUploaded() {
        return pref.getBoolean(UPLOAD_STATUS, true);
    }

    /**
     * Defaults to 1 when nothing is stored. On a fresh install getAdmobPriority() is 1 and
     * getFanPriority() is 0; after setFanPriority(2), getFanPriority() returns 2 while the Admob
     * value stays 1.
     */
    public int getAdmobPriority() {
        return pref.getInt(ADMOB, 1);
    }
    /**
     * Overwrites any earlier Admob priority; values of any int, including negative ones, are
     * stored unchanged.
     */
    public void setAdmobPriority(int id) {
        editor.putInt(ADMOB, id);
        editor.commit();
    }

    /**
     * Defaults to 0 when nothing is stored, unlike the Admob default of 1.
     */
    public int getFanPriority() {
        return pref.getInt(FAN, 0);
    }
    public void setFanPriority(int id) {
        editor.putInt(FAN, id);
        editor.commit();
    }

    /**
     * getString returns the stored value if the key exists, otherwise the literal passed as the
     * second argument, so this never returns null unless a null was somehow stored.
     */
    public String getFANBanner1() {
        return pref.getString(FANBanner1, "YOUR_FAN_BANNER_1_PLACEMENT_ID");
    }

    /**
     * Passing null to putString is treated by Android as removing the key, so setFANBanner1(null)
     * makes getFANBanner1 return its default literal again.
     */
    public void setFANBanner1(String id) {
        editor.putString(FANBanner1, id);
        editor.commit();
    }

    public void setFANBanner2(String id) {
        editor.putString(FANBanner2, id);
        editor.commit();
    }

    public void setFANBanner3(String id) {
        editor.putString(FANBanner3, id);
        editor.commit();
    }

    public void setFANBanner4(String id) {
        editor.putString(FANBanner4, id);
        editor.commit();
    }

    public void setFANBanner5(String id) {
        editor.putString(FANBanner5, id);
        editor.commit();
    }

    /**
     * Each numbered native getter reads its own key and falls back to its own default literal;
     * slot 2 never falls back to slot 1's value.
     */
    public String getFANNative1() {
        return pref.getString(FANNative1, "YOUR_FAN_NATIVE_1_PLACEMENT_ID");
    }

    public void setFANNative1(String id) {
        editor.putString(FANNative1, id);
        editor.commit();
    }

    public String getFANNative2() {
        return pref.getString(FANNative2, "YOUR_FAN_NATIVE_2_PLACEMENT_ID");
    }

    public void setFANNative2(String id) {
        editor.putString(FANNative2, id);
        editor.commit();
    }

    public String getFANNative3() {
        return pref.getString(FANNative3, "YOUR_FAN_NATIVE_3_PLACEMENT_ID");
    }

    public void setFANNative3(String id) {
        editor.putString(FANNative3, id);
        editor.commit();
    }

    public String getFANNative4() {
        return pref.getString(FANNative4, "YOUR_FAN_NATIVE_4_PLACEMENT_ID");
    }

    public void setFANNative4(String id) {
        editor.putString(FANNative4, id);
        editor.commit();
    }

    public void setFANNative5(String id) {
        editor.putString(FANNative5, id);
        editor.commit();
    }

    /**
     * Same read pattern as the banner getter: the stored interstitial value, or the given literal
     * when the key is absent.
     */
    public String getFANInterstitial1() {
        return pref.getString(FANInterstitial1, "YOUR_FAN_INTERSTITIAL_1_PLACEMENT_ID");
    }

    public void setFANInterstitial1(String id) {
        editor.putString(FANInterstitial1, id);
        editor.commit();
    }

    public void setFANInterstitial2(String id) {
        editor.putString(FANInterstitial2, id);
        editor.commit();
    }

    public void setFANInterstitial3(String id) {
        editor.putString(FANInterstitial3, id);
        editor.commit();
    }

    public void setFANInterstitial4(String id) {
        editor.putString(FANInterstitial4, id);
        editor.commit();
    }

    public void setFANInterstitial5(String id) {
        editor.putString(FANInterstitial5, id);
        editor.commit();
    }

    /**
     * The rewarded interstitial setters each write only their own numbered key and commit it on
     * the spot, one disk write per call.
     */
    public void setFANRewardedInterstitial1(String id) {
        editor.putString(FANRewardedInterstitial1, id);
        editor.commit();
    }

    public void setFANRewardedInterstitial2(String id) {
        editor.putString(FANRewardedInterstitial2, id);
        editor.commit();
    }

    public void setFANRewardedInterstitial3(String id) {
        editor.putString(FANRewardedInterstitial3, id);
        editor.commit();
    }

    public void setFANRewardedInterstitial4(String id) {
        editor.putString(FANRewardedInterstitial4, id);
        editor.commit();
    }

    public void setFANRewardedInterstitial5(String id) {
        editor.putString(FANRewardedInterstitial5, id);
        editor.commit();
    }

    /**
     * Setting several slots in a row causes one commit per slot, because every setter commits on
     * its own.
     */
    public void setFANRewardedVideo1(String id) {
        editor.putString(FANRewardedVideo1, id);
        editor.commit();
    }

    public void setFANRewardedVideo2(String id) {
        editor.putString(FANRewardedVideo2, id);
        editor.commit();
    }

    public void setFANRewardedVideo3(String id) {
        editor.putString(FANRewardedVideo3, id);
        editor.commit();
    }

    public void setFANRewardedVideo4(String id) {
        editor.putString(FANRewardedVideo4, id);
        editor.commit();
    }

    public void setFANRewardedVideo5(String id) {
        editor.putString(FANRewardedVideo5, id);
        editor.commit();
    }

    // Admob

    public String getAdmobBanner1() {
        // Reads the stored Admob banner value for slot 1, or the given literal if setAdmobBanner1
        // was never called or was called with null.
        return pref.getString(AdmobBanner1, "YOUR_ADMOB_BANNER_1_AD_UNIT_ID");
    }

    public void setAdmobBanner1(String id) {
        editor.putString(AdmobBanner1, id);
        editor.commit();
    }

    public void setAdmobBanner2(String id) {
        editor.putString(AdmobBanner2, id);
        editor.commit();
    }

    public void setAdmobBanner3(String id) {
        editor.putString(AdmobBanner3, id);
        editor.commit();
    }

    public void setAdmobBanner4(String id) {
        editor.putString(AdmobBanner4, id);
        editor.commit();
    }

    public void setAdmobBanner5(String id) {
        editor.putString(AdmobBanner5, id);
        editor.commit();
    }

    /**
     * The four numbered Admob native getters below share this shape; each default names its own
     * slot number.
     */
    public String getAdmobNative1() {
        return pref.getString(AdmobNative1, "YOUR_ADMOB_NATIVE_1_AD_UNIT_ID");
    }

    public void setAdmobNative1(String id) {
        editor.putString(AdmobNative1, id);
        editor.commit();
    }

    public String getAdmobNative2() {
        return pref.getString(AdmobNative2, "YOUR_ADMOB_NATIVE_2_AD_UNIT_ID");
    }

    public void setAdmobNative2(String id) {
        editor.putString(AdmobNative2, id);
        editor.commit();
    }

    public String getAdmobNative3() {
        return pref.getString(AdmobNative3, "YOUR_ADMOB_NATIVE_3_AD_UNIT_ID");
    }

    public void setAdmobNative3(String id) {
        editor.putString(AdmobNative3, id);
        editor.commit();
    }

    public String getAdmobNative4() {
        return pref.getString(AdmobNative4, "YOUR_ADMOB_NATIVE_4_AD_UNIT_ID");
    }

    public void setAdmobNative4(String id) {
        editor.putString(AdmobNative4, id);
        editor.commit();
    }

    public void setAdmobNative5(String id) {
        editor.putString(AdmobNative5, id);
        editor.commit();
    }

    /**
     * Returns the stored interstitial value for slot 1, or its default literal when the key is
     * missing from the file.
     */
    public String getAdmobInterstitial1() {
        return pref.getString(AdmobInterstitial1, "YOUR_ADMOB_INTERSTITIAL_1_AD_UNIT_ID");
    }

    public void setAdmobInterstitial1(String id) {
        editor.putString(AdmobInterstitial1, id);
        editor.commit();
    }

    public void setAdmobInterstitial2(String id) {
        editor.putString(AdmobInterstitial2, id);
        editor.commit();
    }

    public void setAdmobInterstitial3(String id) {
        editor.putString(AdmobInterstitial3, id);
        editor.commit();
    }

    public void setAdmobInterstitial4(String id) {
        editor.putString(AdmobInterstitial4, id);
        editor.commit();
    }

    public void setAdmobInterstitial5(String id) {
        editor.putString(AdmobInterstitial5, id);
        editor.commit();
    }

    /**
     * Each rewarded interstitial setter replaces its slot's value in full; the previous string is
     * overwritten, not merged.
     */
    public void setAdmobRewardedInterstitial1(String id) {
        editor.putString(AdmobRewardedInterstitial1, id);
        editor.commit();
    }

    public void setAdmobRewardedInterstitial2(String id) {
        editor.putString(AdmobRewardedInterstitial2, id);
        editor.commit();
    }

    public void setAdmobRewardedInterstitial3(String id) {
        editor.putString(AdmobRewardedInterstitial3, id);
        editor.commit();
    }

    public void setAdmobRewardedInterstitial4(String id) {
        editor.putString(AdmobRewardedInterstitial4, id);
        editor.commit();
    }

    public void setAdmobRewardedInterstitial5(String id) {
        editor.putString(AdmobRewardedInterstitial5, id);
        editor.commit();
    }

    /**
     * The rewarded video setters write the keys AdmobRewardedVideo1 through AdmobRewardedVideo5
     * and commit each write at once.
     */
    public void setAdmobRewardedVideo1(String id) {
        editor.putString(AdmobRewardedVideo1, id);
        editor.commit();
    }

    public void setAdmobRewardedVideo2(String id) {
        editor.putString(AdmobRewardedVideo2, id);
        editor.commit();
    }

    public void setAdmobRewardedVideo3(String id) {
        editor.putString(AdmobRewardedVideo3, id);
        editor.commit();
    }

    public void setAdmobRewardedVideo4(String id) {
        editor.putString(AdmobRewardedVideo4, id);
        editor.commit();
    }

    public void setAdmobRewardedVideo5(String id) {
        editor.putString(AdmobRewardedVideo5, id);
        editor.commit();
    }

    /**
     * The app-open slot has a single key with no numbered variants; it falls back to its default
     * literal when unset.
     */
    public String getAdmobAppOpen() {
        return pref.getString(AdmobAppOpen, "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID");
    }

    /**
     * Commits the app-open value immediately, so a getAdmobAppOpen call made right afterwards,
     * from this instance or another one on the same file, reads the new value.
     */
    public void setAdmobAppOpen(String id) {
        editor.putString(AdmobAppOpen, id);
        editor.commit();
    }
    
    public String getAdmobBanner2() {
        return AdmobBanner2;
    }

    public String getAdmobBanner3() {
        return AdmobBanner3;
    }

    public String getAdmobBanner4() {
        return AdmobBanner4;
    }

    public String getAdmobBanner5() {
        return AdmobBanner5;
    }

    public String getAdmobInterstitial2() {
        return AdmobInterstitial2;
    }

    public String getAdmobInterstitial3() {
        return AdmobInterstitial3;
    }

    public String getAdmobInterstitial4() {
        return AdmobInterstitial4;
    }

    public String getAdmobInterstitial5() {
        return AdmobInterstitial5;
    }

    public String getAdmobNative5() {
        return AdmobNative5;
    }

    public String getAdmobRewardedInterstitial1() {
        return AdmobRewardedInterstitial1;
    }

    public String getAdmobRewardedInterstitial2() {
        return AdmobRewardedInterstitial2;
    }

    public String getAdmobRewardedInterstitial3() {
        return AdmobRewardedInterstitial3;
    }

    public String getAdmobRewardedInterstitial4() {
        return AdmobRewardedInterstitial4;
    }

    public String getAdmobRewardedInterstitial5() {
        return AdmobRewardedInterstitial5;
    }

    public String getAdmobRewardedVideo1() {
        return AdmobRewardedVideo1;
    }

    public String getAdmobRewardedVideo2() {
        return AdmobRewardedVideo2;
    }

    public String getAdmobRewardedVideo3() {
        return AdmobRewardedVideo3;
    }

    public String getAdmobRewardedVideo4() {
        return AdmobRewardedVideo4;
    }

    public String getAdmobRewardedVideo5() {
        return AdmobRewardedVideo5;
    }

    public String getFANBanner2() {
        return FANBanner2;
    }

    public String getFANBanner3() {
        return FANBanner3;
    }

    public String getFANBanner4() {
        return FANBanner4;
    }

    public String getFANBanner5() {
        return FANBanner5;
    }

    public String getFANInterstitial2() {
        return FANInterstitial2;
    }

    public String getFANInterstitial3() {
        return FANInterstitial3;
    }

    public String getFANInterstitial4() {
        return FANInterstitial4;
    }

    public String getFANInterstitial5() {
        return FANInterstitial5;
    }

    public String getFANNative5() {
        return FANNative5;
    }

    public String getFANRewardedInterstitial1() {
        return FANRewardedInterstitial1;
    }

    public String getFANRewardedInterstitial2() {
        return FANRewardedInterstitial2;
    }

    public String getFANRewardedInterstitial3() {
        return FANRewardedInterstitial3;
    }

    public String getFANRewardedInterstitial4() {
        return FANRewardedInterstitial4;
    }

    public String getFANRewardedInterstitial5() {
        return FANRewardedInterstitial5;
    }

    public String getFANRewardedVideo1() {
        return FANRewardedVideo1;
    }

    public String getFANRewardedVideo2() {
        return FANRewardedVideo2;
    }

    public String getFANRewardedVideo3() {
        return FANRewardedVideo3;
    }

    public String getFANRewardedVideo4() {
        return FANRewardedVideo4;
    }

    public String getFANRewardedVideo5() {
        return FANRewardedVideo5;
    }
}
