/*
 * Gives typed access to the add_tip_view resource: a ScrollView root with two Spinners and six
 * EditTexts. inflate builds the tree, and bind resolves the eight children by id. bind returns a
 * binding only when all eight exist and otherwise throws with the name of the first absent one.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class AddTipViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * First id checked by bind, so a layout without it fails whichever other views are present.
   */
  @NonNull
  public final Spinner addTeamsSpinner;

  @NonNull
  public final EditText odds;

  @NonNull
  public final EditText scorea;

  @NonNull
  public final EditText scoreb;

  @NonNull
  public final EditText teama;

  @NonNull
  public final EditText teamb;

  /**
   * A plain EditText; this class neither reads nor parses its text, so any format check belongs to
   * the code that reads it.
   */
  @NonNull
  public final EditText time;

  @NonNull
  public final Spinner tipSpinner;

  private AddTipViewBinding(@NonNull ScrollView rootView, @NonNull Spinner addTeamsSpinner,
      @NonNull EditText odds, @NonNull EditText scorea, @NonNull EditText scoreb,
      @NonNull EditText teama, @NonNull EditText teamb, @NonNull EditText time,
      @NonNull Spinner tipSpinner) {
    this.rootView = rootView;
    this.addTeamsSpinner = addTeamsSpinner;
    this.odds = odds;
    this.scorea = scorea;
    this.scoreb = scoreb;
    this.teama = teama;
    this.teamb = teamb;
    this.time = time;
    this.tipSpinner = tipSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The ScrollView that bind received, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static AddTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout_ attributes are dropped for lack of
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ScrollView itself; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.add_tip_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTipViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With time and tip_spinner both missing, time is checked first, so id holds R.id.time at the
    // break and the message names time only.
    missingId: {
      id = R.id.add_teams_spinner;
      Spinner addTeamsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addTeamsSpinner == null) {
        break missingId;
      }

      id = R.id.odds;
      EditText odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      id = R.id.scorea;
      EditText scorea = ViewBindings.findChildViewById(rootView, id);
      if (scorea == null) {
        break missingId;
      }

      id = R.id.scoreb;
      EditText scoreb = ViewBindings.findChildViewById(rootView, id);
      if (scoreb == null) {
        break missingId;
      }

      id = R.id.teama;
      EditText teama = ViewBindings.findChildViewById(rootView, id);
      if (teama == null) {
        break missingId;
      }

      id = R.id.teamb;
      EditText teamb = ViewBindings.findChildViewById(rootView, id);
      if (teamb == null) {
        break missingId;
      }

      id = R.id.time;
      EditText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip_spinner;
      Spinner tipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tipSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ScrollView.
      return new AddTipViewBinding((ScrollView) rootView, addTeamsSpinner, odds, scorea, scoreb,
          teama, teamb, time, tipSpinner);
    }
    // For a missing odds field the message ends with com.fenrotec.pesatips:id/odds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
