/*
 * Binds the day_view layout, whose LinearLayout root holds one required TextView, day_name.
 * inflate builds the layout and bind either resolves that view or throws, so dayName is never null
 * on an instance.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class DayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayName;

  private DayViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dayName) {
    this.rootView = rootView;
    this.dayName = dayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching happens afterwards
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, the lookup and the error message both use R.id.day_name directly,
   * with no variable tracking the last ID.
   */
  @NonNull
  public static DayViewBinding bind(@NonNull View rootView) {
    TextView dayName = ViewBindings.findChildViewById(rootView, R.id.day_name);
    if (dayName != null) {
      // The cast assumes the root is a LinearLayout; another root type raises ClassCastException.
      return new DayViewBinding((LinearLayout) rootView, dayName);
    }
    String missingId = rootView.getResources().getResourceName(R.id.day_name);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
