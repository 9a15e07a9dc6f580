// Stand-in for Google Mobile Ads (ad service): a full-screen interstitial ad. A load with an ad
// unit id gives a blank ad; an empty or missing id fails, as the SDK does. Showing opens no screen.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        loadCallback.finishLoad(adUnitId, new InterstitialAd());
    }

    public void show(Activity activity) {
        // A blank ad has nothing to show.
    }
}
