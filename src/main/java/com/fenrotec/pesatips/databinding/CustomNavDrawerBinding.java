/*
 * Gives typed access to the items of the custom_nav_drawer layout, whose root is a LinearLayout.
 * The inflate overloads build that layout and call bind. bind resolves sixteen child IDs in a
 * fixed order, hands the nav_header_main include to NavHeaderMainBinding.bind, and stores the
 * results through the private constructor. Because bind throws at the first unresolved ID, every
 * instance carries a full set of non-null references.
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

public final class CustomNavDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView navAccountTv;

  /**
   * A nested binding, not a view; the header's own views are reached through its fields.
   */
  @NonNull
  public final NavHeaderMainBinding navHeaderMain;

  @NonNull
  public final ImageView navIcon33;

  @NonNull
  public final ImageView navIcon333;

  @NonNull
  public final ImageView navIcon4;

  @NonNull
  public final ImageView navIcon5;

  @NonNull
  public final RelativeLayout navLog;

  @NonNull
  public final ImageView navLogIcon;

  @NonNull
  public final TextView navLogTv;

  @NonNull
  public final RelativeLayout navMyAccount;

  @NonNull
  public final RelativeLayout navRateUs;

  @NonNull
  public final RelativeLayout navShareApp;

  @NonNull
  public final LinearLayout navSocial;

  @NonNull
  public final RelativeLayout navSwitch;

  @NonNull
  public final TextView navSwitchTv;

  @NonNull
  public final LinearLayout navWhatsapp;

  /**
   * Only bind calls this, after each argument has passed its null check, so the order of
   * parameters must match the order bind uses when it passes them.
   */
  private CustomNavDrawerBinding(@NonNull LinearLayout rootView, @NonNull TextView navAccountTv,
      @NonNull NavHeaderMainBinding navHeaderMain, @NonNull ImageView navIcon33,
      @NonNull ImageView navIcon333, @NonNull ImageView navIcon4, @NonNull ImageView navIcon5,
      @NonNull RelativeLayout navLog, @NonNull ImageView navLogIcon, @NonNull TextView navLogTv,
      @NonNull RelativeLayout navMyAccount, @NonNull RelativeLayout navRateUs,
      @NonNull RelativeLayout navShareApp, @NonNull LinearLayout navSocial,
      @NonNull RelativeLayout navSwitch, @NonNull TextView navSwitchTv,
      @NonNull LinearLayout navWhatsapp) {
    this.rootView = rootView;
    this.navAccountTv = navAccountTv;
    this.navHeaderMain = navHeaderMain;
    this.navIcon33 = navIcon33;
    this.navIcon333 = navIcon333;
    this.navIcon4 = navIcon4;
    this.navIcon5 = navIcon5;
    this.navLog = navLog;
    this.navLogIcon = navLogIcon;
    this.navLogTv = navLogTv;
    this.navMyAccount = navMyAccount;
    this.navRateUs = navRateUs;
    this.navShareApp = navShareApp;
    this.navSocial = navSocial;
    this.navSwitch = navSwitch;
    this.navSwitchTv = navSwitchTv;
    this.navWhatsapp = navWhatsapp;
  }

  /**
   * Returns the LinearLayout that bind received, so callers can attach or show the whole drawer
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, which leaves the root detached and without parent
   * layout params.
   */
  @NonNull
  public static CustomNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the explicit addView handles attaching. This
   * keeps inflate and bind on the same path whether or not a parent is used. With attachToParent
   * true, parent must not be null.
   */
  @NonNull
  public static CustomNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched. When several IDs are absent, the earliest one in
   * this sequence is the one reported; for example, a missing nav_log is named before a missing
   * nav_whatsapp.
   */
  @NonNull
  public static CustomNavDrawerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets any failed check skip straight to the error code while id still names
    // the failed lookup.
    missingId: {
      id = R.id.nav_account_tv;
      TextView navAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (navAccountTv == null) {
        break missingId;
      }

      id = R.id.nav_header_main;
      // Kept as a plain View because it is only the root of an included layout;
      // NavHeaderMainBinding.bind resolves what lies inside it.
      View navHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderMain == null) {
        break missingId;
      }
      NavHeaderMainBinding binding_navHeaderMain = NavHeaderMainBinding.bind(navHeaderMain);

      id = R.id.nav_icon33;
      ImageView navIcon33 = ViewBindings.findChildViewById(rootView, id);
      if (navIcon33 == null) {
        break missingId;
      }

      id = R.id.nav_icon333;
      ImageView navIcon333 = ViewBindings.findChildViewById(rootView, id);
      if (navIcon333 == null) {
        break missingId;
      }

      id = R.id.nav_icon4;
      ImageView navIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (navIcon4 == null) {
        break missingId;
      }

      id = R.id.nav_icon5;
      ImageView navIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (navIcon5 == null) {
        break missingId;
      }

      id = R.id.nav_log;
      RelativeLayout navLog = ViewBindings.findChildViewById(rootView, id);
      if (navLog == null) {
        break missingId;
      }

      id = R.id.nav_log_icon;
      ImageView navLogIcon = ViewBindings.findChildViewById(rootView, id);
      if (navLogIcon == null) {
        break missingId;
      }

      id = R.id.nav_log_tv;
      TextView navLogTv = ViewBindings.findChildViewById(rootView, id);
      if (navLogTv == null) {
        break missingId;
      }

      id = R.id.nav_my_account;
      RelativeLayout navMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (navMyAccount == null) {
        break missingId;
      }

      id = R.id.nav_rate_us;
      RelativeLayout navRateUs = ViewBindings.findChildViewById(rootView, id);
      if (navRateUs == null) {
        break missingId;
      }

      id = R.id.nav_share_app;
      RelativeLayout navShareApp = ViewBindings.findChildViewById(rootView, id);
      if (navShareApp == null) {
        break missingId;
      }

      id = R.id.nav_social;
      LinearLayout navSocial = ViewBindings.findChildViewById(rootView, id);
      if (navSocial == null) {
        break missingId;
      }

      id = R.id.nav_switch;
      RelativeLayout navSwitch = ViewBindings.findChildViewById(rootView, id);
      if (navSwitch == null) {
        break missingId;
      }

      id = R.id.nav_switch_tv;
      TextView navSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (navSwitchTv == null) {
        break missingId;
      }

      id = R.id.nav_whatsapp;
      LinearLayout navWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (navWhatsapp == null) {
        break missingId;
      }

      // Assumes the inflated root is a LinearLayout; any other root type raises ClassCastException
      // here.
      return new CustomNavDrawerBinding((LinearLayout) rootView, navAccountTv, binding_navHeaderMain,
          navIcon33, navIcon333, navIcon4, navIcon5, navLog, navLogIcon, navLogTv, navMyAccount,
          navRateUs, navShareApp, navSocial, navSwitch, navSwitchTv, navWhatsapp);
    }
    // Reached only through a break, so id is the ID of the view that could not be found, turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
