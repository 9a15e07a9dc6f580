// Stand-in for Google Mobile Ads (ad service): a full-screen rewarded ad. A load with an ad unit id
// gives a blank ad; an empty or missing id fails, as the SDK does. Showing opens no screen: it
// reports the reward earned.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        loadCallback.finishLoad(adUnitId, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        onUserEarnedRewardListener.onUserEarnedReward(new RewardItem() {
        });
    }
}
