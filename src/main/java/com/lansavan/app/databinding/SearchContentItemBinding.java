/*
 * Base for a search-result row binding that exposes the thumbnail and title views. It leaves
 * setContent, and any use of the protected content field, to a subclass.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.searchScreenNew.pojos.Content;

public abstract class SearchContentItemBinding extends ViewDataBinding {

    /**
     * Not assigned by this class, so it stays null until a subclass writes it.
     */
    protected Content content;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    protected SearchContentItemBinding(Object component, View root, int fieldCount,
                                       ImageView thumbnailImage, RelativeLayout containerLayout,
                                       TextView titleText) {
        super(component, root, fieldCount);
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    public abstract void setContent(Content content);
}
