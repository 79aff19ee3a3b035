/*
 * Binds a media card whose poster and title come from one MediaContent variable. setContent
 * registers the object for change notifications, stores it and sets dirty bit 0x1; a whole-object
 * notification sets the same bit through onFieldChange. The next binding pass reads the title and
 * the portrait poster id and pushes them into the title TextView and the poster ImageView. No id
 * table is used; all three views come from the slots mapBindings fills.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MediaCardBinding extends MediaItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MediaCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MediaCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setContent uses for the
        // content object.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.posterImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContent(@Nullable com.lansavan.app.nui.commonPojos.media.MediaContent Content) {
        // Registering in slot 0 lets onFieldChange route later notifications from this object back
        // here with localFieldId 0; passing a new object replaces the previous registration.
        updateRegistration(0, Content);
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the variable changed, and then a rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.lansavan.app.nui.commonPojos.media.MediaContent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.lansavan.app.nui.commonPojos.media.MediaContent content, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentTitle = null;
        java.lang.String contentPortraitPosterId = null;
        com.lansavan.app.nui.commonPojos.media.MediaContent content = this.content;



        // Mask 0x3 is the content bit or the full-refresh bit. With null content both strings stay
        // null and are still passed on below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (content != null) {
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.portraitPosterId
                    contentPortraitPosterId = content.getPortraitPosterId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every qualifying pass, so null content clears the title
            // and gives the loader a null poster id.
            com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters.loadPosterImage(this.posterImage, contentPortraitPosterId, "portrait", false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
