/*
 * Binds one media item: it loads a poster image and sets a rated text and a title from a media
 * content object. The isFavorite flag chooses a portrait or landscape poster, and a special title
 * marks a load-more item. The two setters store their value, mark a dirty bit and request a
 * rebind. executeBindings snapshots and clears the bits, derives the image id, orientation and
 * displayed title, and passes them to PosterBindingAdapters.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;

public class MediaContentItemBinding extends BaseMediaItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the rated container has an id; the other four slots are tagged views, giving 5
        // slots for mapBindings.
        sViewsWithIds.put(R.id.rlRatedContainer, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView ratedTextView;

    /**
     * Bits in use: 0x1 media content, 0x2 isFavorite, 0x4 full refresh. Starting at -1 leaves
     * every bit set until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public MediaContentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means the media content object is not observed. Changes inside it
        // reach the views only when setMediaContent is called again.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
        );
        this.mediaImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratedTextView = (TextView) bindings[3];
        this.ratedTextView.setTag(null);
        this.mediaTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsFavorite(Boolean IsFavorite) {
        this.isFavorite = IsFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setMediaContent(MediaContentPojo MediaContent) {
        this.mediaContent = MediaContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        synchronized(this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MediaContentPojo _mediaContent = this.mediaContent;
        Boolean _isFavorite = this.isFavorite;
        String mediaContentRatedText = null;
        String portraitPosterIdBindingModel = null;
        String imageUrl = null;
        String landscapePosterIdBindingModel = null;
        boolean isLoadMoreCaseUbd = false;
        String orientation = null;
        String conditionalPostVal10 = null;
        boolean isFavoriteCaseUbd = false;
        String mediaContentTitle = null;

        // Mask 0x7 matches any of the three bits, so the image is always reloaded. The rated text
        // and title use mask 0x5, so an isFavorite change alone reloads the image without
        // rewriting the texts.
        if ((_dirtyFlags & 0x7L) != 0) {

            if ((_dirtyFlags & 0x5L) != 0) {
                if (_mediaContent != null) {
                    // read mediaContent.ratedText
                    mediaContentRatedText = _mediaContent.getRatedText();
                }
            }
            if (_mediaContent != null) {
                // read mediaContent.title
                mediaContentTitle = _mediaContent.getTitle();
            }
            // read ViewDataBinding.safeUnbox(isFavorite)
            isFavoriteCaseUbd = ViewDataBinding.safeUnbox(_isFavorite);
            if ((_dirtyFlags & 0x7L) != 0) {
                // A null isFavorite has already unboxed to false. The local bit 0x40 (favorite) or
                // 0x20 (not favorite) set here decides which of the two poster id getters below is
                // called; only one of them runs.
                if (isFavoriteCaseUbd) {
                    _dirtyFlags |= 0x40L;
                    _dirtyFlags |= 0x100L;
                } else {
                    _dirtyFlags |= 0x20L;
                    _dirtyFlags |= 0x80L;
                }
            }

            // The title is compared with the marker ignoring case; a null title or null media
            // content leaves the load-more flag false.
            if (mediaContentTitle != null) {
                // read mediaContent.title.equalsIgnoreCase("#TYPE_LOADMORE#")
                isLoadMoreCaseUbd = mediaContentTitle.equalsIgnoreCase("#TYPE_LOADMORE#");
            }

            if ((_dirtyFlags & 0x7L) != 0) {
                if (isLoadMoreCaseUbd) {
                    _dirtyFlags |= 0x10L;
                } else {
                    _dirtyFlags |= 0x8L;
                }
            }
            if ((_dirtyFlags & 0x5L) != 0) {
                if (isLoadMoreCaseUbd) {
                    _dirtyFlags |= 0x400L;
                } else {
                    _dirtyFlags |= 0x200L;
                }
            }
            // Trace: isFavorite null gives false, which sets bit 0x20, so landscapePosterId is
            // read, imageUrl becomes that id and orientation is "landscape".
            orientation = isFavoriteCaseUbd ? "portrait" : "landscape";
        }
        if ((_dirtyFlags & 0x40L) != 0) {
            if (_mediaContent != null) {
                // read mediaContent.portraitPosterId
                portraitPosterIdBindingModel = _mediaContent.getPortraitPosterId();
            }
        }
        if ((_dirtyFlags & 0x20L) != 0) {
            if (_mediaContent != null) {
                // read mediaContent.landscapePosterId
                landscapePosterIdBindingModel = _mediaContent.getLandscapePosterId();
            }
        }
        if ((_dirtyFlags & 0x7L) != 0) {
            if (isFavoriteCaseUbd) {
                conditionalPostVal10 = portraitPosterIdBindingModel;
            } else {
                conditionalPostVal10 = landscapePosterIdBindingModel;
            }
        }
        if ((_dirtyFlags & 0x5L) != 0) {
            // A load-more item shows an empty title, and the same flag reaches loadPosterImage as
            // its fourth argument.
            if (isLoadMoreCaseUbd) {
                mediaContentTitle = "";
            }
        }
        if ((_dirtyFlags & 0x7L) != 0) {
            imageUrl = conditionalPostVal10;
        }
        if ((_dirtyFlags & 0x7L) != 0) {
            PosterBindingAdapters.loadPosterImage(this.mediaImage, imageUrl, orientation, isLoadMoreCaseUbd, false, false);
        }
        if ((_dirtyFlags & 0x5L) != 0) {
            // The rated text is read only under mask 0x5, so it is written only on a new media
            // content or a full refresh.
            PosterBindingAdapters.setAdaptiveText(this.ratedTextView, mediaContentRatedText);
            TextViewBindingAdapter.setText(this.mediaTitle, mediaContentTitle);
        }
    }
}
