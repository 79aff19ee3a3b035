/*
 * Declares an abstract binding for a label layout. It exposes a container layout and a label text
 * view as public fields, holds a label text variable, and declares setters for the title and a
 * visibility flag that the concrete class implements.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding extends ViewDataBinding  {

    protected TextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout episodesLayout
        ,TextView labelView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodesLayout = episodesLayout;
        this.labelView = labelView;
    }

    // variables
    protected String labelText;


    public abstract void setTitle(String LabelText);
    public abstract void setIsVisible(Boolean IsVisible);

    // views
    public final LinearLayout episodesLayout;
    public final TextView labelView;

}
