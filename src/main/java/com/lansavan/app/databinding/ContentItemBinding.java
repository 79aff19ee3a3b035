/*
 * Binds one content card. setContent stores a Content object and flags it dirty, and
 * executeBindings later copies its landscape poster id, title and rated text onto the poster
 * image, title and rated label. Dirty bit 1 marks a new content value and bit 2 a full rebind;
 * both lead into the same single branch.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters;
import com.lansavan.app.nui.viewMoreScreen.pojos.Content;

public class ContentItemBinding extends ContentItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final TextView ratedTextView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2, so the
     * first pass runs as a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The rated container has an id but no binding expression, so mapBindings places it in
        // slot 4 of the bindings array by id.
        sViewsWithIds.put(R.id.rlRatedContainer, 4);
    }

    public ContentItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setContent(@Nullable Content Content) {
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter running during this pass leaves
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String contentLandscapePosterId = null;
        java.lang.String contentTitle = null;
        com.lansavan.app.nui.viewMoreScreen.pojos.Content content = this.content;
        java.lang.String contentRatedText = null;

        // A null content leaves all three values null, and they are still passed to each setter
        // below rather than the setters being skipped.
        if ((dirtyFlags & 0x3L) != 0 && content != null) {
            // read content.landscapePosterId
            contentLandscapePosterId = content.getLandscapePosterId();
            // read content.title
            contentTitle = content.getTitle();
            // read content.ratedText
            contentRatedText = content.getRatedText();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            PosterBindingAdapters.loadPosterImage(this.posterImage, contentLandscapePosterId, "landscape", false, false, false);
            PosterBindingAdapters.setAdaptiveText(this.ratedTextView, contentRatedText);
            TextViewBindingAdapter.setText(this.titleText, contentTitle);
        }
    }

    private ContentItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find each view.
        this.posterImage.setTag(null);
        this.ratedTextView = (TextView) bindings[3];
        this.ratedTextView.setTag(null);
        this.itemContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
