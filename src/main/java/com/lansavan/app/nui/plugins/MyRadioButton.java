/*
 * Radio button with no button drawable that forwards check changes to a listener kept in its own
 * field. Each time the view attaches, onAttachedToWindow installs an internal
 * OnCheckedChangeListener, which replaces any listener set through setOnCheckedChangeListener, so
 * callers register with setOwnOnCheckedChangeListener instead.
 */
package com.lansavan.app.nui.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MyRadioButton extends AppCompatRadioButton {
    /**
     * Read when each event fires, so it can be set before or after attachment; while it is null,
     * changes are dropped.
     */
    private OnCheckedChangeListener ownCheckedChangeListener;

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Until this runs on the first attach, check changes are not forwarded at all.
     */
    private void installCheckedChangeListener() {
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Propagate state change to client code
                if (ownCheckedChangeListener != null) {
                    ownCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        // Set the radio button OnCheckedChangeListener to our listener
        super.onAttachedToWindow();
        installCheckedChangeListener();
        // Removes the radio indicator graphic, again on every attach.
        setButtonDrawable(null);
    }

    public void setOwnOnCheckedChangeListener(OnCheckedChangeListener listener) {
        ownCheckedChangeListener = listener;
    }
}
