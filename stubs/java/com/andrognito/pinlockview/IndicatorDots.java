// Stand-in for PinLockView's com.andrognito.pinlockview.IndicatorDots: one dot per PIN digit, filled
// for each digit typed (plain circles: white filled, grey empty).
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class IndicatorDots extends LinearLayout {

    private int pinLength = 4;
    private int filled = 0;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        buildDots();
    }

    public int getPinLength() {
        return pinLength;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        filled = Math.min(filled, pinLength);
        buildDots();
    }

    /** Fills the first length dots. */
    void updateDot(int length) {
        filled = Math.max(0, Math.min(length, pinLength));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(dot(i < filled));
        }
    }

    /** How many dots are filled now. */
    public int getFilledDotCount() {
        return filled;
    }

    private void buildDots() {
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int margin = size / 2;
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            dot.setBackground(dot(i < filled));
            addView(dot, params);
        }
    }

    private static GradientDrawable dot(boolean filled) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(filled ? Color.WHITE : Color.GRAY);
        return drawable;
    }
}
