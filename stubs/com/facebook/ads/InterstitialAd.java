// Stand-in for Facebook Audience Network (ad service): a full-screen interstitial ad. A load with a
// placement id gives a blank ad; an empty or missing id fails, as the SDK does. Showing opens no
// screen.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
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

    public void show() {
        // A blank ad has nothing to show.
    }
}
