// Stand-in for Google Mobile Ads (ad service): the view a native ad's image or video shows in. The
// stand-in's ads have no media, so it stays blank.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
