/*
 * Holds direct references to the views of the content_main layout, so callers can use them without
 * repeated lookups. Either inflate overload builds the view tree from R.layout.content_main and
 * hands the root to bind. bind looks up each required child by ID, wraps the two included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. bind
 * can also be called on a root that was inflated elsewhere. An instance exists only when every
 * lookup succeeded, so each public field is non-null and fixed for the life of the instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.google.android.material.tabs.TabLayout;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was handed to bind, not a child of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTeamsBtn;

  @NonNull
  public final BubbleNavigationLinearView bottomNavigationViewLinear;

  @NonNull
  public final BubbleToggleView lItemFree;

  @NonNull
  public final BubbleToggleView lItemPro;

  @NonNull
  public final BubbleToggleView lItemSingle;

  @NonNull
  public final TextView noTipsTv;

  /**
   * A binding for an included layout rather than a single view; its inner views are reached
   * through its own fields.
   */
  @NonNull
  public final NotSubViewBinding notSubView;

  @NonNull
  public final TextView saveTeamsBtn;

  @NonNull
  public final RecyclerView tipsRecyclerLayout;

  @NonNull
  public final TextView tipsSavedStatusTitle;

  /**
   * Also a nested binding, built by PesaTipViewBinding.bind from the title_bar view.
   */
  @NonNull
  public final PesaTipViewBinding titleBar;

  @NonNull
  public final LinearLayout topInfoCont;

  @NonNull
  public final TabLayout topTabs;

  @NonNull
  public final TextView viewSingleBtn;

  @NonNull
  public final LinearLayout viewSingleCont;

  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTeamsBtn,
      @NonNull BubbleNavigationLinearView bottomNavigationViewLinear,
      @NonNull BubbleToggleView lItemFree, @NonNull BubbleToggleView lItemPro,
      @NonNull BubbleToggleView lItemSingle, @NonNull TextView noTipsTv,
      @NonNull NotSubViewBinding notSubView, @NonNull TextView saveTeamsBtn,
      @NonNull RecyclerView tipsRecyclerLayout, @NonNull TextView tipsSavedStatusTitle,
      @NonNull PesaTipViewBinding titleBar, @NonNull LinearLayout topInfoCont,
      @NonNull TabLayout topTabs, @NonNull TextView viewSingleBtn,
      @NonNull LinearLayout viewSingleCont) {
    this.rootView = rootView;
    this.addTeamsBtn = addTeamsBtn;
    this.bottomNavigationViewLinear = bottomNavigationViewLinear;
    this.lItemFree = lItemFree;
    this.lItemPro = lItemPro;
    this.lItemSingle = lItemSingle;
    this.noTipsTv = noTipsTv;
    this.notSubView = notSubView;
    this.saveTeamsBtn = saveTeamsBtn;
    this.tipsRecyclerLayout = tipsRecyclerLayout;
    this.tipsSavedStatusTitle = tipsSavedStatusTitle;
    this.titleBar = titleBar;
    this.topInfoCont = topInfoCont;
    this.topTabs = topTabs;
    this.viewSingleBtn = viewSingleBtn;
    this.viewSingleCont = viewSingleCont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the view stays unattached.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that it builds matching layout params; attaching
   * is done by hand afterwards. When attachToParent is true, parent must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView.
   * The order below decides which ID is reported when several views are missing: if both
   * add_teams_btn and top_tabs are absent, only add_teams_btn is named.
   */
  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is rewritten before every lookup, so after a break it still holds the ID that failed. The
    // block can only be left by a break or by the return at its end.
    missingId: {
      id = R.id.add_teams_btn;
      TextView addTeamsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTeamsBtn == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view_linear;
      BubbleNavigationLinearView bottomNavigationViewLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationViewLinear == null) {
        break missingId;
      }

      id = R.id.l_item_free;
      BubbleToggleView lItemFree = ViewBindings.findChildViewById(rootView, id);
      if (lItemFree == null) {
        break missingId;
      }

      id = R.id.l_item_pro;
      BubbleToggleView lItemPro = ViewBindings.findChildViewById(rootView, id);
      if (lItemPro == null) {
        break missingId;
      }

      id = R.id.l_item_single;
      BubbleToggleView lItemSingle = ViewBindings.findChildViewById(rootView, id);
      if (lItemSingle == null) {
        break missingId;
      }

      id = R.id.no_tips_tv;
      TextView noTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (noTipsTv == null) {
        break missingId;
      }

      id = R.id.not_sub_view;
      // Found as a plain View because it only serves as the root of the included layout; its
      // children are resolved by NotSubViewBinding.bind, not here.
      View notSubView = ViewBindings.findChildViewById(rootView, id);
      if (notSubView == null) {
        break missingId;
      }
      NotSubViewBinding binding_notSubView = NotSubViewBinding.bind(notSubView);

      id = R.id.save_teams_btn;
      TextView saveTeamsBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveTeamsBtn == null) {
        break missingId;
      }

      id = R.id.tips_recycler_layout;
      RecyclerView tipsRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.tips_saved_status_title;
      TextView tipsSavedStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsSavedStatusTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      PesaTipViewBinding binding_titleBar = PesaTipViewBinding.bind(titleBar);

      id = R.id.top_info_cont;
      LinearLayout topInfoCont = ViewBindings.findChildViewById(rootView, id);
      if (topInfoCont == null) {
        break missingId;
      }

      id = R.id.top_tabs;
      TabLayout topTabs = ViewBindings.findChildViewById(rootView, id);
      if (topTabs == null) {
        break missingId;
      }

      id = R.id.view_single_btn;
      TextView viewSingleBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSingleBtn == null) {
        break missingId;
      }

      id = R.id.view_single_cont;
      LinearLayout viewSingleCont = ViewBindings.findChildViewById(rootView, id);
      if (viewSingleCont == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of any other type fails here with
      // ClassCastException, even after all lookups have passed.
      return new ContentMainBinding((RelativeLayout) rootView, addTeamsBtn,
          bottomNavigationViewLinear, lItemFree, lItemPro, lItemSingle, noTipsTv, binding_notSubView,
          saveTeamsBtn, tipsRecyclerLayout, tipsSavedStatusTitle, binding_titleBar, topInfoCont,
          topTabs, viewSingleBtn, viewSingleCont);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing top_tabs
    // gives a name ending in :id/top_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
