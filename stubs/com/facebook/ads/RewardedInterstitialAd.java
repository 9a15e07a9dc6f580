// Stand-in for Facebook Audience Network (ad service): a full-screen rewarded interstitial, loaded
// as PlacementAd says. Showing opens no screen: it reports the ad completed (the reward).
package com.facebook.ads;

import android.content.Context;

public class RewardedInterstitialAd extends PlacementAd<RewardedInterstitialAdListener> {

    public RewardedInterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void show() {
        if (adListener != null) {
            adListener.onRewardedInterstitialCompleted();
        }
    }
}
