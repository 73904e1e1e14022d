/*
 * Stand-in for MarqueeView (com.sunfusheng.marqueeview), which no registry serves: the vertically
 * scrolling notice line of the agent screen (its obfuscated call a(list) is startWithList).
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** Shows one notice per line, flipping to the next every few seconds when there are several. */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the notices with these and starts flipping through them. */
    public void startWithList(List<? extends CharSequence> notices) {
        stopFlipping();
        removeAllViews();
        for (CharSequence notice : notices) {
            TextView line = new TextView(getContext());
            line.setSingleLine(true);
            line.setText(notice);
            addView(line);
        }
        if (notices.size() > 1) {
            setFlipInterval(3000);
            // Lines switch without the slide animation MarqueeView uses.
            startFlipping();
        }
    }
}
