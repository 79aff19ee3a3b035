/*
 * Binds a content card that shows a portrait thumbnail, a title and a rated label from a
 * viewMoreScreen Content variable. setContent stores the object, sets dirty bit 0x1 and schedules
 * a rebind. The next pass reads the title, rated text and portrait poster id and writes them
 * through PosterBindingAdapters and the TextView adapter. The object is not registered for
 * notifications and onFieldChange always returns false, so edits to a Content already set only
 * appear after setContent or invalidateAll is called again.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansavan.app.R;

public class RatedContentCardBinding extends RatedContentCardBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The rated container sits in slot 4; the array size 5 in the public constructor is this
        // highest slot plus one.
        sViewsWithIds.put(R.id.rlRatedContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootContainer;
    @NonNull
    private final android.widget.TextView ratedText;

    public RatedContentCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RatedContentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the root and the three written views after the parent constructor
        // has stored thumbnailImage and titleText.
        this.thumbnailImage.setTag(null);
        this.mRootContainer = (android.widget.RelativeLayout) bindings[0];
        this.mRootContainer.setTag(null);
        this.ratedText = (android.widget.TextView) bindings[3];
        this.ratedText.setTag(null);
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
    public void setContent(@Nullable com.lansavan.app.nui.viewMoreScreen.pojos.Content Content) {
        // Unlike MediaCardBinding.setContent there is no updateRegistration call, so the binding
        // learns of new content only through this method.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        java.lang.String contentRatedText = null;
        java.lang.String contentPortraitPosterId = null;
        com.lansavan.app.nui.viewMoreScreen.pojos.Content content = mContent;

        // With null content all three strings stay null; the views are still written, because the
        // same 0x3 mask guards the writes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (content != null) {
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.ratedText
                    contentRatedText = content.getRatedText();
                    // read content.portraitPosterId
                    contentPortraitPosterId = content.getPortraitPosterId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters.loadPosterImage(this.thumbnailImage, contentPortraitPosterId, "portrait", false, false, false);
            // The rated label goes through setAdaptiveText rather than the plain TextView adapter
            // used for the title.
            com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters.setAdaptiveText(this.ratedText, contentRatedText);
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
