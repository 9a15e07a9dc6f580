// Stand-in for Facebook Audience Network (ad service): a native ad, loaded as PlacementAd says. The
// blank ad's headline "Ad" marks it; its other assets are absent (null).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends PlacementAd<AdListener> {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdHeadline() {
        return "Ad";
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public void destroy() {
        // A blank ad holds nothing to release.
    }
}
