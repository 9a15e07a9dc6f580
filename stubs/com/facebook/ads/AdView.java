// Stand-in for Facebook Audience Network (ad service): a banner view. A load with a placement id
// fills it with a blank ad of its height; an empty or missing id fails, as the SDK does. No
// network is used.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            if (adListener != null) {
                adListener.onError(this, new AdError("No placement id"));
            }
            return;
        }
        if (adSize != null) {
            setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
        }
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }
}
