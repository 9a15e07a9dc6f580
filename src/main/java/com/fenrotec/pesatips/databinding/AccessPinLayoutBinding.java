/*
 * Wraps the access_pin_layout resource, a RelativeLayout root holding a TextInputLayout, an
 * EditText and a Button, in typed public fields. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each child by id and calls the private constructor only
 * after all three are found, so an instance never carries a null view.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AccessPinLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout edittextCont;

  @NonNull
  public final EditText edittextPass;

  @NonNull
  public final Button passOkBtn;

  private AccessPinLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout edittextCont, @NonNull EditText edittextPass,
      @NonNull Button passOkBtn) {
    this.rootView = rootView;
    this.edittextCont = edittextCont;
    this.edittextPass = edittextPass;
    this.passOkBtn = passOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessPinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessPinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent;
    // attaching by hand afterwards keeps that root as the value passed to bind.
    View root = inflater.inflate(R.layout.access_pin_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessPinLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.edittext_cont;
      TextInputLayout edittextCont = ViewBindings.findChildViewById(rootView, id);
      if (edittextCont == null) {
        break missingId;
      }

      id = R.id.edittext_pass;
      EditText edittextPass = ViewBindings.findChildViewById(rootView, id);
      if (edittextPass == null) {
        break missingId;
      }

      id = R.id.pass_ok_btn;
      Button passOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (passOkBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all three
      // children were found.
      return new AccessPinLayoutBinding((RelativeLayout) rootView, edittextCont, edittextPass,
          passOkBtn);
    }
    // The name has the form package:type/entry, for example com.fenrotec.pesatips:id/pass_ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
