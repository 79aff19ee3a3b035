// Stand-in for PinLockView's com.andrognito.pinlockview.PinLockView: a PIN pad with keys 1-9, 0 and
// Delete. It keeps the typed PIN (up to the PIN length, the pinLength attribute or 4), fills the
// attached IndicatorDots, and tells its listener of each change and of the full PIN.
package com.andrognito.pinlockview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

public class PinLockView extends LinearLayout {

    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "Delete"}};

    private String pin = "";
    private int pinLength = 4;
    private IndicatorDots indicatorDots;
    private PinLockListener pinLockListener;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int attr = context.getResources().getIdentifier("pinLength", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            try {
                pinLength = a.getInt(0, 4);
            } finally {
                a.recycle();
            }
        }
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            line.setGravity(Gravity.CENTER);
            for (String key : row) {
                Button button = new Button(context);
                button.setText(key);
                button.setTextColor(Color.WHITE);
                button.setBackgroundColor(Color.TRANSPARENT);
                if (key.isEmpty()) {
                    button.setVisibility(INVISIBLE);
                } else if ("Delete".equals(key)) {
                    button.setOnClickListener(v -> deleteDigit());
                } else {
                    button.setOnClickListener(v -> typeDigit(key));
                }
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    public int getPinLength() {
        return pinLength;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (indicatorDots != null) indicatorDots.setPinLength(pinLength);
        resetPinLockView();
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        this.indicatorDots = dots;
        dots.setPinLength(pinLength);
        dots.updateDot(pin.length());
    }

    public boolean isIndicatorDotsAttached() {
        return indicatorDots != null;
    }

    /** Clears the typed PIN and the dots. */
    public void resetPinLockView() {
        pin = "";
        if (indicatorDots != null) indicatorDots.updateDot(0);
    }

    private void typeDigit(String digit) {
        if (pin.length() >= pinLength) return;
        pin = pin + digit;
        if (indicatorDots != null) indicatorDots.updateDot(pin.length());
        if (pinLockListener == null) return;
        if (pin.length() == pinLength) {
            pinLockListener.onComplete(pin);
        } else {
            pinLockListener.onPinChange(pin.length(), pin);
        }
    }

    private void deleteDigit() {
        if (pin.isEmpty()) return;
        pin = pin.substring(0, pin.length() - 1);
        if (indicatorDots != null) indicatorDots.updateDot(pin.length());
        if (pinLockListener == null) return;
        if (pin.isEmpty()) {
            pinLockListener.onEmpty();
        } else {
            pinLockListener.onPinChange(pin.length(), pin);
        }
    }
}
