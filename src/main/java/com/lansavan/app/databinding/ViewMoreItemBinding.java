/*
 * Declares the poster, title and container views of a view-more list item and the Content value
 * that a concrete binding reads after setContent stores it.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.viewMoreScreen.pojos.Content;

public abstract class ViewMoreItemBinding extends ViewDataBinding {
    protected Content content;
    public final RelativeLayout itemContainer;
    public final ImageView posterImage;
    public final TextView titleLabel;

    public abstract void setContent(Content viewMoreitem);

    /**
     * Views arrive by position, poster then root then title, and itemRoot is stored as
     * itemContainer.
     */
    protected ViewMoreItemBinding(Object bindings, View root, int i, ImageView posterImage,
                                  RelativeLayout itemRoot, TextView titleLabel) {
        super(bindings, root, i);
        this.posterImage = posterImage;
        this.itemContainer = itemRoot;
        this.titleLabel = titleLabel;
    }
}
