/*
 * Binds the my_account_view layout, exposing its LinearLayout root and eleven children as final
 * fields: six TextViews, three LinearLayouts, one ImageView and one RelativeLayout. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id in a
 * fixed order and builds the object only when all eleven are present, so callers can use any field
 * without null checks. A tree that lacks even one of them makes bind throw instead of returning a
 * partial binding.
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

public final class MyAccountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  /**
   * bind requires both this container and accountSubscribed, so the layout must always contain
   * both, even if a caller only ever shows one.
   */
  @NonNull
  public final LinearLayout accountNotSubscribed;

  @NonNull
  public final LinearLayout accountSubscribed;

  @NonNull
  public final TextView accountSubscribedOn;

  @NonNull
  public final TextView accountSubscription;

  @NonNull
  public final TextView accountSubscriptionExpOn;

  @NonNull
  public final TextView accountSubscriptionType;

  @NonNull
  public final ImageView navIconws;

  @NonNull
  public final LinearLayout subscribeWeeklyBtn1;

  @NonNull
  public final TextView subscriptionWeeklyPrize1;

  @NonNull
  public final RelativeLayout subscriptionWhatsappUs1;

  private MyAccountViewBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName,
      @NonNull LinearLayout accountNotSubscribed, @NonNull LinearLayout accountSubscribed,
      @NonNull TextView accountSubscribedOn, @NonNull TextView accountSubscription,
      @NonNull TextView accountSubscriptionExpOn, @NonNull TextView accountSubscriptionType,
      @NonNull ImageView navIconws, @NonNull LinearLayout subscribeWeeklyBtn1,
      @NonNull TextView subscriptionWeeklyPrize1,
      @NonNull RelativeLayout subscriptionWhatsappUs1) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNotSubscribed = accountNotSubscribed;
    this.accountSubscribed = accountSubscribed;
    this.accountSubscribedOn = accountSubscribedOn;
    this.accountSubscription = accountSubscription;
    this.accountSubscriptionExpOn = accountSubscriptionExpOn;
    this.accountSubscriptionType = accountSubscriptionType;
    this.navIconws = navIconws;
    this.subscribeWeeklyBtn1 = subscribeWeeklyBtn1;
    this.subscriptionWeeklyPrize1 = subscriptionWeeklyPrize1;
    this.subscriptionWhatsappUs1 = subscriptionWhatsappUs1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment, suitable when the caller
    // places the root itself, for example in setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params matching that
    // parent; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.my_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw. For example, if
    // account_subscribed_on is absent, the first three lookups succeed, id is set to
    // account_subscribed_on, and that name is reported even if later ids are also absent.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_not_subscribed;
      LinearLayout accountNotSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (accountNotSubscribed == null) {
        break missingId;
      }

      id = R.id.account_subscribed;
      LinearLayout accountSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (accountSubscribed == null) {
        break missingId;
      }

      id = R.id.account_subscribed_on;
      TextView accountSubscribedOn = ViewBindings.findChildViewById(rootView, id);
      if (accountSubscribedOn == null) {
        break missingId;
      }

      id = R.id.account_subscription;
      TextView accountSubscription = ViewBindings.findChildViewById(rootView, id);
      if (accountSubscription == null) {
        break missingId;
      }

      id = R.id.account_subscription_exp_on;
      TextView accountSubscriptionExpOn = ViewBindings.findChildViewById(rootView, id);
      if (accountSubscriptionExpOn == null) {
        break missingId;
      }

      id = R.id.account_subscription_type;
      TextView accountSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (accountSubscriptionType == null) {
        break missingId;
      }

      id = R.id.nav_iconws;
      // NotSubViewBinding.bind searches for the same R.id.nav_iconws constant. Lookups start at
      // the given root, so each binding finds the view inside its own layout's tree.
      ImageView navIconws = ViewBindings.findChildViewById(rootView, id);
      if (navIconws == null) {
        break missingId;
      }

      id = R.id.subscribe_weekly_btn_1;
      LinearLayout subscribeWeeklyBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeWeeklyBtn1 == null) {
        break missingId;
      }

      id = R.id.subscription_weekly_prize_1;
      TextView subscriptionWeeklyPrize1 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWeeklyPrize1 == null) {
        break missingId;
      }

      id = R.id.subscription_whatsapp_us_1;
      RelativeLayout subscriptionWhatsappUs1 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWhatsappUs1 == null) {
        break missingId;
      }

      // Assigning each generic lookup result to a typed local throws ClassCastException if the
      // layout uses another view class for that id; the root itself must be a LinearLayout.
      return new MyAccountViewBinding((LinearLayout) rootView, accountName, accountNotSubscribed,
          accountSubscribed, accountSubscribedOn, accountSubscription, accountSubscriptionExpOn,
          accountSubscriptionType, navIconws, subscribeWeeklyBtn1, subscriptionWeeklyPrize1,
          subscriptionWhatsappUs1);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
