// Stand-in for Facebook Audience Network (ad service): a full-screen rewarded video. A load with a
// placement id gives a blank ad; an empty or missing id fails, as the SDK does. Showing opens no
// screen: it reports the video completed (the reward).
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener adListener;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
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
        if (adListener != null) {
            adListener.onRewardedVideoCompleted();
        }
    }
}
