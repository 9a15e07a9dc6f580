/*
 * Stand-in for the bubble navigation UI library (not served by any registry here): a horizontal
 * bar of BubbleToggleView items. The first item starts active; a tapped item becomes the active
 * one and is reported to the BubbleNavigationChangeListener with its position.
 */
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

import java.util.ArrayList;

public class BubbleNavigationLinearView extends LinearLayout implements View.OnClickListener {

    private final ArrayList<BubbleToggleView> items = new ArrayList<>();
    private BubbleNavigationChangeListener navigationChangeListener;

    public BubbleNavigationLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BubbleToggleView) {
                items.add((BubbleToggleView) child);
                child.setOnClickListener(this);
            }
        }
        setActiveItem(0);
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener navigationChangeListener) {
        this.navigationChangeListener = navigationChangeListener;
    }

    @Override
    public void onClick(View view) {
        int position = items.indexOf(view);
        setActiveItem(position);
        if (navigationChangeListener != null) {
            navigationChangeListener.onNavigationChanged(view, position);
        }
    }

    private void setActiveItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setActive(i == position);
        }
    }
}
