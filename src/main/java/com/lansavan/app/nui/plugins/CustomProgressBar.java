/*
 * Wraps the custom_progress_bar layout in a RelativeLayout so it can be placed as one view from
 * code or XML. Each of the three constructors calls the matching super constructor and then
 * inflateLayout, which adds the inflated layout as a child.
 */
package com.lansavan.app.nui.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lansavan.app.R;

public class CustomProgressBar extends RelativeLayout {

    public CustomProgressBar(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflateLayout(context);
    }

    /**
     * Inflating with a null parent drops the layout root's own layout_ attributes, and addView
     * then gives it this RelativeLayout's default params.
     */
    private void inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.custom_progress_bar, null);
        addView(v);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflateLayout(context);


    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflateLayout(context);

    }
}
