// Stand-in for Facebook Audience Network (ad service): a banner height in dp (banners fill the
// width they are given).
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
