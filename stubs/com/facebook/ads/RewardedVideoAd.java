// Stand-in for Facebook Audience Network (ad service): a full-screen rewarded video, loaded as
// PlacementAd says. Showing opens no screen: it reports the video completed (the reward).
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends PlacementAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void show() {
        if (adListener != null) {
            adListener.onRewardedVideoCompleted();
        }
    }
}
