/*
 * Maps the app_bar_main resource, a CoordinatorLayout root, onto typed fields for a FrameLayout, a
 * LinearLayout, an ImageView, a TextView and a nested ContentMainBinding for an included layout.
 * bind looks up each id in order and, at content_main, hands the found view to
 * ContentMainBinding.bind before going on to the remaining ids. ActivityMainBinding.bind calls
 * this bind with the view it found for app_bar_main, so a failure here surfaces while the main
 * activity layout is being bound.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bannerAdview;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Holds a binding object rather than a view; the included layout's root is reachable through its
   * getRoot.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final ImageView drawerButton;

  @NonNull
  public final TextView toolbarText;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerAdview, @NonNull LinearLayout bannerContainer,
      @NonNull ContentMainBinding contentMain, @NonNull ImageView drawerButton,
      @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.bannerAdview = bannerAdview;
    this.bannerContainer = bannerContainer;
    this.contentMain = contentMain;
    this.drawerButton = drawerButton;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The CoordinatorLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the CoordinatorLayout root because attachToRoot is false; the optional
    // addView follows, so bind always receives that root.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.banner_adview;
      FrameLayout bannerAdview = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdview == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // An exception thrown by ContentMainBinding.bind propagates, and drawer_button and
      // toolbar_text are then never checked.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.drawer_button;
      ImageView drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, including when
      // ActivityMainBinding passes in its app_bar_main view.
      return new AppBarMainBinding((CoordinatorLayout) rootView, bannerAdview, bannerContainer,
          binding_contentMain, drawerButton, toolbarText);
    }
    // The message has the form package:id/entry, for example com.fenrotec.pesatips:id/toolbar_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
