/*
 * Binds the failed_loading layout, which has a RelativeLayout root, two buttons and a LinearLayout
 * container. inflate builds the layout and passes it to bind. bind resolves cancel_failed_view,
 * p_cont and reloading in that order and throws for the first one that is absent, so a built
 * instance holds all three references.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class FailedLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelFailedView;

  @NonNull
  public final LinearLayout pCont;

  @NonNull
  public final Button reloading;

  private FailedLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelFailedView, @NonNull LinearLayout pCont, @NonNull Button reloading) {
    this.rootView = rootView;
    this.cancelFailedView = cancelFailedView;
    this.pCont = pCont;
    this.reloading = reloading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get matching layout params, then attaches through addView, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FailedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.failed_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup so the code below can name the missing view. For example, if
    // only reloading is absent, the first two lookups pass and id still holds R.id.reloading at
    // the break.
    missingId: {
      id = R.id.cancel_failed_view;
      Button cancelFailedView = ViewBindings.findChildViewById(rootView, id);
      if (cancelFailedView == null) {
        break missingId;
      }

      id = R.id.p_cont;
      LinearLayout pCont = ViewBindings.findChildViewById(rootView, id);
      if (pCont == null) {
        break missingId;
      }

      id = R.id.reloading;
      Button reloading = ViewBindings.findChildViewById(rootView, id);
      if (reloading == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a root of any other type raises
      // ClassCastException.
      return new FailedLoadingBinding((RelativeLayout) rootView, cancelFailedView, pCont,
          reloading);
    }
    // Turns the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
