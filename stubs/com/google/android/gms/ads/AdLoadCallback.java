// Stand-in for Google Mobile Ads (ad service): load result of a full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * The stand-in's load of a full-screen ad: ad is handed over, or the load fails on an empty or
     * missing ad unit id, as the SDK does.
     */
    public final void finishLoad(String adUnitId, AdT ad) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            onAdFailedToLoad(new LoadAdError("No ad unit id"));
        } else {
            onAdLoaded(ad);
        }
    }
}
