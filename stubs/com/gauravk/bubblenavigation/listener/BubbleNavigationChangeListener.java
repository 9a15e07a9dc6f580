/*
 * Stand-in for the bubble navigation UI library (not served by any registry here): the callback
 * that BubbleNavigationLinearView calls when the user taps one of its items.
 */
package com.gauravk.bubblenavigation.listener;

import android.view.View;

public interface BubbleNavigationChangeListener {

    /**
     * @param view     the tapped item, now the active one
     * @param position its index among the container's items, from 0
     */
    void onNavigationChanged(View view, int position);
}
