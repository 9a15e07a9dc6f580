// Stand-in for Facebook Audience Network (ad service): load events of an ad, and the impression
// that a shown full-screen rewarded ad reports.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    default void onLoggingImpression(Ad ad) {
    }
}
