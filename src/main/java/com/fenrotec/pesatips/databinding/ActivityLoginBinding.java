/*
 * Collects the eleven named views of the activity_login resource into typed fields under a
 * RelativeLayout root, among them a CountryCodePicker, a TextInputEditText, several LinearLayout
 * containers and TextViews. inflate creates the tree and forwards its root to bind, which checks
 * the eleven ids one after another and throws on the first that has no matching view. A returned
 * instance therefore has every field set, and the fields never change afterwards because all are
 * final and set only in the private constructor.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Country picker widget from the com.hbb20 library; it is the first lookup in bind, so a layout
   * lacking it fails before any other view is checked.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout chooseSignInOption;

  @NonNull
  public final LinearLayout enterPhoneCont;

  @NonNull
  public final ImageView navIconws;

  @NonNull
  public final LinearLayout orContainer;

  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final RelativeLayout signInWhatsappUs0;

  @NonNull
  public final TextView signInWithPhone;

  @NonNull
  public final TextView signWithGoogle;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final LinearLayout whatsappSignup;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull LinearLayout chooseSignInOption, @NonNull LinearLayout enterPhoneCont,
      @NonNull ImageView navIconws, @NonNull LinearLayout orContainer,
      @NonNull TextInputEditText phoneInputText, @NonNull RelativeLayout signInWhatsappUs0,
      @NonNull TextView signInWithPhone, @NonNull TextView signWithGoogle,
      @NonNull TextView welcomeText, @NonNull LinearLayout whatsappSignup) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.chooseSignInOption = chooseSignInOption;
    this.enterPhoneCont = enterPhoneCont;
    this.navIconws = navIconws;
    this.orContainer = orContainer;
    this.phoneInputText = phoneInputText;
    this.signInWhatsappUs0 = signInWhatsappUs0;
    this.signInWithPhone = signInWithPhone;
    this.signWithGoogle = signWithGoogle;
    this.welcomeText = welcomeText;
    this.whatsappSignup = whatsappSignup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, typed as RelativeLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToRoot is kept false so inflate returns the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in a fixed order and stop at the first failure: with both nav_iconws and
    // welcome_text absent, id still holds R.id.nav_iconws when the block is left, so only that one
    // is reported.
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.choose_sign_in_option;
      LinearLayout chooseSignInOption = ViewBindings.findChildViewById(rootView, id);
      if (chooseSignInOption == null) {
        break missingId;
      }

      id = R.id.enter_phone_cont;
      LinearLayout enterPhoneCont = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneCont == null) {
        break missingId;
      }

      id = R.id.nav_iconws;
      ImageView navIconws = ViewBindings.findChildViewById(rootView, id);
      if (navIconws == null) {
        break missingId;
      }

      id = R.id.or_container;
      LinearLayout orContainer = ViewBindings.findChildViewById(rootView, id);
      if (orContainer == null) {
        break missingId;
      }

      // The resource entry is phone_Input_Text with its mixed case, and that exact spelling
      // appears in the error message if the view is missing.
      id = R.id.phone_Input_Text;
      TextInputEditText phoneInputText = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputText == null) {
        break missingId;
      }

      id = R.id.sign_in_whatsapp_us_0;
      RelativeLayout signInWhatsappUs0 = ViewBindings.findChildViewById(rootView, id);
      if (signInWhatsappUs0 == null) {
        break missingId;
      }

      id = R.id.sign_in_with_phone;
      TextView signInWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (signInWithPhone == null) {
        break missingId;
      }

      id = R.id.sign_with_google;
      TextView signWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signWithGoogle == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.whatsapp_signup;
      LinearLayout whatsappSignup = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSignup == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, ccp, chooseSignInOption,
          enterPhoneCont, navIconws, orContainer, phoneInputText, signInWhatsappUs0, signInWithPhone,
          signWithGoogle, welcomeText, whatsappSignup);
    }
    // getResourceName gives package:id/entry, so a missing welcome_text yields
    // com.fenrotec.pesatips:id/welcome_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
