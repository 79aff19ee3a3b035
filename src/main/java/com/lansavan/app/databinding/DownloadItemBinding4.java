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

/**
 * Base for a downloads list item that can be selected. Subclasses supply the views and implement
 * the setters.
 */
public abstract class DownloadItemBinding4 extends ViewDataBinding {

    protected MultiDeleteAdapter adapter;

    public abstract void setAdapter(MultiDeleteAdapter adapter);

    protected DownloadParentPojo downloadItem;

    public abstract void setDownloadItem(DownloadParentPojo downloadItem);

    /**
     * This is a boxed Boolean, so null is a state distinct from false.
     */
    protected Boolean checked;

    public abstract void setChecked(Boolean checked);

    protected Boolean selectionMode;

    public final CardView flag;
    public final CardView thumb;
    public final CheckBox checkBox;
    public final CircleProgressBar circularProgress;
    public final ImageView exclusiveTag;
    public final ImageView flagIcon;
    public final RelativeLayout itemLayout;
    public final TextView title;
    public final TextView totalSize;
    public final TextView videoDuration;

    /**
     * Fields are assigned exactly as passed, and poster is accepted but not stored. Argument order
     * must match the subclass's casts from its bindings array.
     */
    protected DownloadItemBinding4(final Object bindingComponent, final View root,
                                   final int localFieldCount,
                                   final CardView flag,
                                   final CardView thumb,
                                   final CheckBox checkBox,
                                   final CircleProgressBar circularProgress,
                                   final ImageView exclusiveTag,
                                   final ImageView flagIcon,
                                   final RelativeLayout itemLayout,
                                   final TextView poster,
                                   final TextView title,
                                   final TextView totalSize,
                                   final TextView videoDuration
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flag = flag;
        this.thumb = thumb;
        this.checkBox = checkBox;
        this.circularProgress = circularProgress;
        this.exclusiveTag = exclusiveTag;
        this.flagIcon = flagIcon;
        this.itemLayout = itemLayout;
        this.title = title;
        this.totalSize = totalSize;
        this.videoDuration = videoDuration;
    }

}
