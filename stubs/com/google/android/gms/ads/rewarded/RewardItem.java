// Stand-in for Google Mobile Ads (ad service): the reward earned. The app reads nothing of it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
