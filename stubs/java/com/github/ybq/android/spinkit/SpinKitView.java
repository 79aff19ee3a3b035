// Stand-in for Android-SpinKit's com.github.ybq.android.spinkit.SpinKitView: a loading spinner
// (a ProgressBar) drawn as a plain dot in the SpinKit_Color attribute (white by default).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    private int color;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = Color.WHITE;
        int attr = context.getResources().getIdentifier("SpinKit_Color", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            try {
                color = a.getColor(0, Color.WHITE);
            } finally {
                a.recycle();
            }
        }
        setIndeterminate(true);
        setColor(color);
    }

    public void setColor(int color) {
        this.color = color;
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        setIndeterminateDrawable(dot);
    }

    public int getColor() {
        return color;
    }
}
