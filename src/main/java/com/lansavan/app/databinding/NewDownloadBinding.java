/*
 * Abstract data-binding base for an item showing a DownloadParentPojo. It holds the item, a
 * MultiDeleteAdapter and a checked flag, each set through an abstract setter that a subclass
 * implements. It also exposes the item's cards, checkbox, circular progress bar, images and text
 * views as public final fields fixed at construction.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.downloadScreenNew.CircleProgressBar;
import com.lansavan.app.nui.downloadScreenNew.adapters.MultiDeleteAdapter;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo;

public abstract class NewDownloadBinding extends ViewDataBinding {

    /**
     * Set through setAdapter in a subclass; nothing in this class reads it.
     */
    protected MultiDeleteAdapter adapter;

    public abstract void setAdapter(MultiDeleteAdapter adapter);

    protected DownloadParentPojo downloadItem;

    public abstract void setItem(DownloadParentPojo downloadItem);

    /**
     * A boxed Boolean, so besides true and false it can be null, which a subclass must handle
     * before unboxing.
     */
    protected Boolean checked;

    public abstract void setIsSelected(Boolean checked);

    /**
     * Also a boxed Boolean that may be null; no setter for it is declared here.
     */
    protected Boolean selectionMode;

    public final CardView itemCard;
    public final CardView thumbnailCard;
    public final CheckBox checkBox;
    public final CircleProgressBar progressBar;
    public final ImageView thumbnail;
    public final ImageView statusIcon;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView sizeText;
    public final TextView statusText;

    /**
     * Views arrive positionally from the subclass; swapping two arguments of the same type would
     * still compile and put data in the wrong view.
     */
    protected NewDownloadBinding(final Object bindingComponent, final View root,
                                   final int localFieldCount,
                                   final CardView itemCard,
                                   final CardView thumbnailCard,
                                   final CheckBox checkBox,
                                   final CircleProgressBar progressBar,
                                   final ImageView thumbnail,
                                   final ImageView statusIcon,
                                   final RelativeLayout contentLayout,
                                   final TextView poster,
                                   final TextView titleText,
                                   final TextView sizeText,
                                   final TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemCard = itemCard;
        this.thumbnailCard = thumbnailCard;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.statusIcon = statusIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.statusText = statusText;
    }

}
