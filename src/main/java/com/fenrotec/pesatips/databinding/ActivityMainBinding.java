/*
 * Binds the activity_main resource, whose FrameLayout root holds a DrawerLayout, a NavigationView
 * and two included layouts that get their own binding objects. bind looks up each include root by
 * id and passes it to AppBarMainBinding.bind or CustomNavDrawerBinding.bind. The views inside
 * those includes are therefore checked there, interleaved with this class's own lookups.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding whose root is the view with id app_bar_main; its fields reach the views inside
   * that include.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final CustomNavDrawerBinding customNavDrawer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull CustomNavDrawerBinding customNavDrawer, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.customNavDrawer = customNavDrawer;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no LayoutParams are made from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the FrameLayout root itself, which bind needs;
    // attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // A view missing inside the included app bar makes this call throw its own
      // NullPointerException before custom_nav_drawer, drawer_layout or nav_view are looked up
      // here.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.custom_nav_drawer;
      View customNavDrawer = ViewBindings.findChildViewById(rootView, id);
      if (customNavDrawer == null) {
        break missingId;
      }
      // Same delegation as for the app bar, done before drawer_layout and nav_view are checked.
      CustomNavDrawerBinding binding_customNavDrawer = CustomNavDrawerBinding.bind(customNavDrawer);

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, binding_appBarMain,
          binding_customNavDrawer, drawerLayout, navView);
    }
    // Reached only when one of the four ids looked up directly in this method has no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
