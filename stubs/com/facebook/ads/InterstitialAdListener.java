// Stand-in for Facebook Audience Network (ad service): load events of an interstitial ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
