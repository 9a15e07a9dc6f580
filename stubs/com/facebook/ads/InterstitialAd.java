// Stand-in for Facebook Audience Network (ad service): a full-screen interstitial ad, loaded as
// PlacementAd says. Showing opens no screen.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends PlacementAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void show() {
        // A blank ad has nothing to show.
    }
}
