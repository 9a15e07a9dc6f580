// Stand-in for Facebook Audience Network (ad service): a native ad. A load with a placement id fills
// it with a blank ad, whose headline "Ad" marks it and whose other assets are absent (null); an empty
// or missing id fails, as the SDK does. No network is used.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener == null) {
            return;
        }
        if (placementId == null || placementId.isEmpty()) {
            adListener.onError(this, new AdError("No placement id"));
        } else {
            adListener.onAdLoaded(this);
        }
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
