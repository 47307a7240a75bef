package com.flyco.roundview;

// Stand-in for the FlycoRoundView library's RoundTextView, which isn't served: a TextView with a
// rounded, outlined background.

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed 4dp corners and a one-density-pixel outline in the starting text colour; the
        // library reads radius, stroke and colours from its XML attributes.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * density);
        background.setStroke((int) density, getCurrentTextColor());
        setBackground(background);
    }
}
