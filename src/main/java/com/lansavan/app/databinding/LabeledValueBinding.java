/*
 * Holds the label and value text views of a two-text row for a concrete subclass; it keeps no
 * bound data and only stores the view references passed to its constructor.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabeledValueBinding extends ViewDataBinding {

    public final TextView labelText;
    public final TextView valueText;

    protected LabeledValueBinding(Object component, View root, int fieldCount,
                                  LinearLayout containerLayout,
                                  TextView labelText, TextView valueText) {
        super(component, root, fieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
