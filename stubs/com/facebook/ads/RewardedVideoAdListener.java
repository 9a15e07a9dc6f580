// Stand-in for Facebook Audience Network (ad service): load and show events of a rewarded video,
// onRewardedVideoCompleted being the reward earned.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();
}
