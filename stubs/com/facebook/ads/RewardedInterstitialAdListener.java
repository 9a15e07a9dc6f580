// Stand-in for Facebook Audience Network (ad service): load and show events of a rewarded
// interstitial, onRewardedInterstitialCompleted being the reward earned.
package com.facebook.ads;

public interface RewardedInterstitialAdListener extends AdListener {
    void onRewardedInterstitialCompleted();
}
