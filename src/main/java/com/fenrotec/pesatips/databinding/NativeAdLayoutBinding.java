/*
 * Binds native_ad_layout, whose FrameLayout root holds containers for two ad libraries: a Google
 * Mobile Ads NativeAdView and a com.facebook.ads NativeAdLayout. It also holds shared asset views:
 * headline, body, advertiser, price and store TextViews, an app icon, a MediaView, a star
 * RatingBar and a call-to-action Button. Both inflate overloads end in bind. bind demands all
 * eleven children, both containers included, so the layout must always carry both even when only
 * one library's ad is shown.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * The type is the Google Mobile Ads nativead MediaView, so the layout element with id ad_media
   * must be that class or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * A Google Mobile Ads NativeAdView found below the root, not the root itself, which stays a
   * FrameLayout.
   */
  @NonNull
  public final NativeAdView admobNativeAdContainer;

  /**
   * A com.facebook.ads NativeAdLayout that sits beside the NativeAdView in the same tree; bind
   * treats it as required like every other field.
   */
  @NonNull
  public final NativeAdLayout fanNativeAdContainer;

  private NativeAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull NativeAdView admobNativeAdContainer,
      @NonNull NativeAdLayout fanNativeAdContainer) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.admobNativeAdContainer = admobNativeAdContainer;
    this.fanNativeAdContainer = fanNativeAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding with no parent layout params; the caller must add getRoot() to a
    // container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params, and attaching is done by
    // hand; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in declaration order. A miss breaks out with id set to the failed
    // lookup, so a layout without ad_media reports ad_media even if ad_price and later ids are
    // also absent.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.admob_native_ad_container;
      NativeAdView admobNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.fan_native_ad_container;
      NativeAdLayout fanNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (fanNativeAdContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs a FrameLayout root or throws
      // ClassCastException.
      return new NativeAdLayoutBinding((FrameLayout) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore, admobNativeAdContainer,
          fanNativeAdContainer);
    }
    // getResourceName yields the "package:type/entry" form, e.g.
    // "com.fenrotec.pesatips:id/ad_media".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that drops a required view fails at runtime when
    // bind runs, not when the code is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
