// Stand-in for Google Mobile Ads (ad service): the start-up result. The app reads nothing of it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
