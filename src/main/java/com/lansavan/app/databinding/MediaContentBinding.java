/*
 * Declares an abstract binding for a media item layout. It exposes a poster image, a container and
 * a title view as public fields and holds one media content variable. The concrete class supplies
 * setMediaContent and decides how the variable reaches the views.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;

public abstract class MediaContentBinding extends ViewDataBinding  {

    protected MediaContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView posterView
        ,RelativeLayout containerLayout
        ,TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterView = posterView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }

    // variables
    protected MediaContentPojo mediaContent;


    public abstract void setMediaContent(MediaContentPojo MediaContent);

    // views
    public final ImageView posterView;
    public final RelativeLayout containerLayout;
    public final TextView titleView;

}
