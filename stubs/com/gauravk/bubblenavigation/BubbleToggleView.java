/*
 * Stand-in for the bubble navigation UI library (not served by any registry here): one item of a
 * BubbleNavigationLinearView. Its title is its android:text; the active item is bold on a light
 * background with dark text, the others keep the layout's own text colour on no background.
 */
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BubbleToggleView extends AppCompatTextView {

    private static final int ACTIVE_BACKGROUND = Color.WHITE;
    private static final int ACTIVE_TEXT = 0xFF212121;

    private final ColorStateList inactiveTextColors;

    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inactiveTextColors = getTextColors();
        setClickable(true);
    }

    /**
     * Shows this item as the selected one, or as an ordinary one.
     */
    public void setActive(boolean active) {
        setActivated(active);
        setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        setBackgroundColor(active ? ACTIVE_BACKGROUND : Color.TRANSPARENT);
        if (active) {
            setTextColor(ACTIVE_TEXT);
        } else {
            setTextColor(inactiveTextColors);
        }
    }
}
