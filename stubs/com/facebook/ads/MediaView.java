// Stand-in for Facebook Audience Network (ad service): the view a native ad's icon or media shows in. The
// stand-in's ads have neither, so it stays blank.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
