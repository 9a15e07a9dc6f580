// Stand-in for Facebook Audience Network (ad service): the SDK start-up. There is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
