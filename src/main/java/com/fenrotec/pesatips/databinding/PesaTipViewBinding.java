/*
 * Binds pesa_tip_view, exposing its LinearLayout root and seven TextViews: date, match, odds,
 * pick, profit, result and stake. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks the seven up in that order and returns a binding only when all are found,
 * otherwise it throws, naming the first missing id. Each instance is tied to one inflated tree, so
 * every inflated copy of the layout needs its own binding.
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

public final class PesaTipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView match;

  @NonNull
  public final TextView odds;

  @NonNull
  public final TextView pick;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView stake;

  private PesaTipViewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView match, @NonNull TextView odds, @NonNull TextView pick,
      @NonNull TextView profit, @NonNull TextView result, @NonNull TextView stake) {
    this.rootView = rootView;
    this.date = date;
    this.match = match;
    this.odds = odds;
    this.pick = pick;
    this.profit = profit;
    this.result = result;
    this.stake = stake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesaTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesaTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params for it, while attaching stays
    // manual; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pesa_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesaTipViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if odds is absent, date and match are found, id is set to odds, the block is
    // left, and odds is reported even if later ids are also absent.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.match;
      TextView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.odds;
      TextView odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      id = R.id.pick;
      TextView pick = ViewBindings.findChildViewById(rootView, id);
      if (pick == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.stake;
      TextView stake = ViewBindings.findChildViewById(rootView, id);
      if (stake == null) {
        break missingId;
      }

      // Every lookup has succeeded here; a root that is not a LinearLayout still throws
      // ClassCastException at this cast.
      return new PesaTipViewBinding((LinearLayout) rootView, date, match, odds, pick, profit,
          result, stake);
    }
    // Reached only by a break, so id is the first unresolved lookup, and its full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
