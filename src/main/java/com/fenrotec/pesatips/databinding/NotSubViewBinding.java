/*
 * Binds not_sub_view, whose root is a ScrollView, and keeps typed references to five children: an
 * ImageView, two TextViews, a LinearLayout and a RelativeLayout. Both inflate overloads inflate
 * the layout and pass the root to bind. bind requires every child and throws, naming the first one
 * it could not find, rather than return a partial binding.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class NotSubViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView navIconws;

  @NonNull
  public final TextView statement;

  @NonNull
  public final LinearLayout subscribeWeeklyBtn0;

  @NonNull
  public final TextView subscriptionWeeklyPrize0;

  @NonNull
  public final RelativeLayout subscriptionWhatsappUs0;

  private NotSubViewBinding(@NonNull ScrollView rootView, @NonNull ImageView navIconws,
      @NonNull TextView statement, @NonNull LinearLayout subscribeWeeklyBtn0,
      @NonNull TextView subscriptionWeeklyPrize0,
      @NonNull RelativeLayout subscriptionWhatsappUs0) {
    this.rootView = rootView;
    this.navIconws = navIconws;
    this.statement = statement;
    this.subscribeWeeklyBtn0 = subscribeWeeklyBtn0;
    this.subscriptionWeeklyPrize0 = subscriptionWeeklyPrize0;
    this.subscriptionWhatsappUs0 = subscriptionWhatsappUs0;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields layout params that fit it, while attachToRoot stays false so
    // addView below decides attachment; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.not_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotSubViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor and leaves id at the failed lookup. For example, if
    // statement is absent, nav_iconws is found first and statement is reported.
    missingId: {
      id = R.id.nav_iconws;
      ImageView navIconws = ViewBindings.findChildViewById(rootView, id);
      if (navIconws == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.subscribe_weekly_btn_0;
      LinearLayout subscribeWeeklyBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeWeeklyBtn0 == null) {
        break missingId;
      }

      id = R.id.subscription_weekly_prize_0;
      TextView subscriptionWeeklyPrize0 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWeeklyPrize0 == null) {
        break missingId;
      }

      id = R.id.subscription_whatsapp_us_0;
      RelativeLayout subscriptionWhatsappUs0 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWhatsappUs0 == null) {
        break missingId;
      }

      // The root must really be a ScrollView, or this cast throws ClassCastException after all
      // five lookups succeed.
      return new NotSubViewBinding((ScrollView) rootView, navIconws, statement,
          subscribeWeeklyBtn0, subscriptionWeeklyPrize0, subscriptionWhatsappUs0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
