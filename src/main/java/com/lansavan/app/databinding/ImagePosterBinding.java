/*
 * Binds a poster-and-title item. A one-entry id table puts the poster image in slot 2, the title
 * view arrives in slot 1, and the private constructor passes both to PosterTitleBinding. Each
 * binding pass copies the titleText variable into the title view through the standard TextView
 * adapter. invalidateAll sets bit 0x4, so the first pass writes the title even before any value is
 * set.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansavan.app.R;

public class ImagePosterBinding extends PosterTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgPoster, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ImagePosterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root RelativeLayout, 1 for the title and 2 for the poster.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImagePosterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock, so a change that arrives during
        // the pass sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = this.titleText;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 covers the titleText bit 0x1 and the full-refresh bit 0x4. After
            // invalidateAll, dirtyFlags is 0x4, and 0x4 & 0x5 is nonzero, so even a null title is
            // written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 2 (0x4L): null
    flag mapping end*/
}
