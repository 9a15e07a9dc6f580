/*
 * Binds payment_details_view, keeping its LinearLayout root, three TextViews, an ImageView and a
 * RelativeLayout as final fields. Both inflate overloads end in bind, which finds every child by
 * id in a fixed order or throws, naming the first absent id. A returned binding therefore has all
 * five child fields set.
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

public final class PaymentDetailsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final ImageView navIcon33;

  @NonNull
  public final TextView paybillNo;

  @NonNull
  public final RelativeLayout whatsappBtn;

  private PaymentDetailsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName,
      @NonNull TextView accountNo, @NonNull ImageView navIcon33, @NonNull TextView paybillNo,
      @NonNull RelativeLayout whatsappBtn) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNo = accountNo;
    this.navIcon33 = navIcon33;
    this.paybillNo = paybillNo;
    this.whatsappBtn = whatsappBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.payment_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids use camelCase resource names such as R.id.accountName, separate from the
      // R.id.account_name that MyAccountViewBinding uses for its own accountName field.
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountNo;
      TextView accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.nav_icon33;
      ImageView navIcon33 = ViewBindings.findChildViewById(rootView, id);
      if (navIcon33 == null) {
        break missingId;
      }

      id = R.id.paybillNo;
      TextView paybillNo = ViewBindings.findChildViewById(rootView, id);
      if (paybillNo == null) {
        break missingId;
      }

      // The last lookup. A break at any earlier step leaves id at that step's value, so only the
      // first absent id is reported.
      id = R.id.whatsappBtn;
      RelativeLayout whatsappBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsappBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PaymentDetailsViewBinding((LinearLayout) rootView, accountName, accountNo,
          navIcon33, paybillNo, whatsappBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
