// Part of the stand-in for Facebook Audience Network (ad service): the placement id, listener and
// load that InterstitialAd, NativeAd, RewardedVideoAd and RewardedInterstitialAd share. A load with a
// placement id gives a blank ad; an empty or missing id fails, as the SDK does. No network is used.
package com.facebook.ads;

abstract class PlacementAd<L extends AdListener> implements Ad {
    private final String placementId;
    L adListener;

    PlacementAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L adListener) {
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
}
