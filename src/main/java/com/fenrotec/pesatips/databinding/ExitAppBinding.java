/*
 * Binds the exit_app layout: a RelativeLayout root holding three buttons, a text view and an
 * included native ad layout. inflate builds the tree and hands the root to bind. bind resolves the
 * five IDs in order, turns the exit_native include into a NativeAdLayoutBinding, and then stores
 * everything through the private constructor.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class ExitAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button exitAppNo;

  @NonNull
  public final TextView exitAppQuiz;

  @NonNull
  public final Button exitAppRateUs;

  @NonNull
  public final Button exitAppYes;

  /**
   * A nested binding, so the ad layout's own views are reached through this object's fields rather
   * than here.
   */
  @NonNull
  public final NativeAdLayoutBinding exitNative;

  private ExitAppBinding(@NonNull RelativeLayout rootView, @NonNull Button exitAppNo,
      @NonNull TextView exitAppQuiz, @NonNull Button exitAppRateUs, @NonNull Button exitAppYes,
      @NonNull NativeAdLayoutBinding exitNative) {
    this.rootView = rootView;
    this.exitAppNo = exitAppNo;
    this.exitAppQuiz = exitAppQuiz;
    this.exitAppRateUs = exitAppRateUs;
    this.exitAppYes = exitAppYes;
    this.exitNative = exitNative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater does not attach the root itself; the addView below is the
    // only place attaching happens, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the lookup in progress, so the code after the block can name whichever ID failed.
    missingId: {
      id = R.id.exit_app_no;
      Button exitAppNo = ViewBindings.findChildViewById(rootView, id);
      if (exitAppNo == null) {
        break missingId;
      }

      id = R.id.exit_app_quiz;
      TextView exitAppQuiz = ViewBindings.findChildViewById(rootView, id);
      if (exitAppQuiz == null) {
        break missingId;
      }

      id = R.id.exit_app_rate_us;
      Button exitAppRateUs = ViewBindings.findChildViewById(rootView, id);
      if (exitAppRateUs == null) {
        break missingId;
      }

      id = R.id.exit_app_yes;
      Button exitAppYes = ViewBindings.findChildViewById(rootView, id);
      if (exitAppYes == null) {
        break missingId;
      }

      id = R.id.exit_native;
      // Looked up only as a View; resolving its children is left to NativeAdLayoutBinding.bind.
      View exitNative = ViewBindings.findChildViewById(rootView, id);
      if (exitNative == null) {
        break missingId;
      }
      NativeAdLayoutBinding binding_exitNative = NativeAdLayoutBinding.bind(exitNative);

      // The cast requires a RelativeLayout root; another type raises ClassCastException.
      return new ExitAppBinding((RelativeLayout) rootView, exitAppNo, exitAppQuiz, exitAppRateUs,
          exitAppYes, binding_exitNative);
    }
    // Reached only through a break, and converts id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
