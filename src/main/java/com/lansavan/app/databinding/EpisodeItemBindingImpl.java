/*
 * Binds one episode row: setEpisode stores the Episode, sets dirty bit 1 and schedules a rebind,
 * and executeBindings later copies the landscape poster id and title of the episode's video into
 * the poster image and the text view. Bit 2 stands for a full invalidation, and the mask 3 in
 * executeBindings accepts either bit. The flag word is only touched under the instance lock
 * because setters and the binding pass may run on different threads.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters;
import com.lansavan.app.nui.commonPojos.media.Episode;
import com.lansavan.app.nui.commonPojos.media.Video;

public class EpisodeItemBindingImpl extends EpisodeItemBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The download button has an id but no bound expression, so it is registered here to get
        // slot 3 in the array mapBindings fills, which the constructor passes on as the second
        // ImageView.
        sViewsWithIds.put(R.id.ivDownloadBTN, 3);
    }

    private long mDirtyFlags;

    public EpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: slot 0 the root layout, 1 the poster, 2 the text view, 3 the
        // download button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EpisodeItemBindingImpl(DataBindingComponent bindings, View root, Object[] objArr) {
        super(bindings, root, 0, (ImageView) objArr[1], (ImageView) objArr[3], (RelativeLayout) objArr[0], (TextView) objArr[2]);
        // invalidateAll replaces this with 2 a few lines below, and either value makes the first
        // pass bind every view.
        this.mDirtyFlags = -1;
        this.posterImage.setTag((Object) null);
        this.itemLayout.setTag((Object) null);
        this.durationText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed slots, so no field change ever requests a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setEpisode(Episode episode) {
        this.episode = episode;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of being cleared unseen.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Episode episode = this.episode;
        String imageUrl = null;
        Video episodeVideo = null;
        String text1 =null;
        // A null episode, or an episode without a video, leaves both values null, so the poster
        // adapter gets a null id and the text view gets null text.
        if ((3 & j) != 0) {
            if (episode != null) {
                episodeVideo = episode.getVideo();
            }
            if (episodeVideo != null) {
                imageUrl = episodeVideo.getLandscapePosterId();
                text1 = episodeVideo.getTitle();
            }
        }
        if ((j & 3) != 0) {
            PosterBindingAdapters.loadPosterImage(this.posterImage, imageUrl, "landscape", false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, text1);
        }
    }
}
