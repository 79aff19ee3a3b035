/*
 * Declares the abstract binding for a rated content card. It exposes the thumbnail and title views
 * and a protected Content variable that a subclass supplies through setContent.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.viewMoreScreen.pojos.Content;

public abstract class RatedContentCardBaseBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.TextView titleText;
    // variables
    protected Content mContent;

    /**
     * infoPanel is taken in but not stored, so only the thumbnail and title can be reached through
     * this binding.
     */
    protected RatedContentCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnailImage
        , android.widget.RelativeLayout infoPanel
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    public abstract void setContent(Content Content);

}
