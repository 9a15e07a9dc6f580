/*
 * Inflates or wraps the loading_data_pbar layout and keeps typed references to its cancel Button,
 * loading TextView, LinearLayout container and ProgressBar. Both inflate overloads end in bind,
 * and callers may also call bind on a tree inflated elsewhere. bind either finds all four children
 * or throws, so every field is non-null once an instance exists.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class LoadingDataPbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelPbar;

  @NonNull
  public final TextView dataLoadingText;

  @NonNull
  public final LinearLayout pCont;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingDataPbarBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelPbar,
      @NonNull TextView dataLoadingText, @NonNull LinearLayout pCont,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cancelPbar = cancelPbar;
    this.dataLoadingText = dataLoadingText;
    this.pCont = pCont;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDataPbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root without parent layout params and detached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDataPbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, while
    // attachToRoot stays false and attaching happens below; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.loading_data_pbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDataPbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each miss breaks out of this block with id still holding
    // the failed id, so only the first absent view is reported.
    missingId: {
      id = R.id.cancel_pbar;
      Button cancelPbar = ViewBindings.findChildViewById(rootView, id);
      if (cancelPbar == null) {
        break missingId;
      }

      id = R.id.data_loading_text;
      TextView dataLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (dataLoadingText == null) {
        break missingId;
      }

      id = R.id.p_cont;
      LinearLayout pCont = ViewBindings.findChildViewById(rootView, id);
      if (pCont == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LoadingDataPbarBinding((RelativeLayout) rootView, cancelPbar, dataLoadingText,
          pCont, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
