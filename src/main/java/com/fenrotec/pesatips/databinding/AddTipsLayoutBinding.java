/*
 * Binds the add_tips_layout resource, a RelativeLayout root with two TextViews and a LinearLayout,
 * to final fields. bind checks cancel, cancel_update and confirm_add in that order. It either
 * builds the binding or throws a NullPointerException naming the first id with no view.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class AddTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * The LinearLayout with id cancel_update; the TextView with the cancel id is held separately in
   * cancel.
   */
  @NonNull
  public final LinearLayout cancelUpdate;

  @NonNull
  public final TextView confirmAdd;

  private AddTipsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout cancelUpdate, @NonNull TextView confirmAdd) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelUpdate = cancelUpdate;
    this.confirmAdd = confirmAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_tips_layout, parent, false);
    // parent has to be non-null here or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTipsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_update;
      LinearLayout cancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpdate == null) {
        break missingId;
      }

      id = R.id.confirm_add;
      TextView confirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (confirmAdd == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new AddTipsLayoutBinding((RelativeLayout) rootView, cancel, cancelUpdate, confirmAdd);
    }
    // If only confirm_add is absent, the first two lookups pass and the message is built from
    // R.id.confirm_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
