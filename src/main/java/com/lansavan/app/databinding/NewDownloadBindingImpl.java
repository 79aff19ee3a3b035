/*
 * Binds one row of the downloads list from a DownloadParentPojo, the Boolean held in checked, the
 * selectionMode Boolean and a MultiDeleteAdapter. Each setter stores its value, ORs its own dirty
 * bit and schedules a rebind, and the item is also observed, so changes inside it set the same
 * bit. executeBindings takes and clears the bits under the lock, derives from the item whether it
 * is single media, finished and in progress, and writes only the views whose inputs changed. Bits
 * above 16 are set during the pass itself to record which branch a condition took, and later masks
 * test them to pick which derived values to compute.
 */
package com.lansavan.app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters;
import com.lansavan.app.nui.downloadScreenNew.CircleProgressBar;
import com.lansavan.app.nui.downloadScreenNew.adapters.DownloadEpisodeAdapter;
import com.lansavan.app.nui.downloadScreenNew.adapters.MultiDeleteAdapter;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo;

public class NewDownloadBindingImpl extends NewDownloadBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no bound expressions; the entries give them slots 11 to
        // 13 so the constructor can pass them on by index.
        sViewsWithIds.put(R.id.cardImageContainer, 11);
        sViewsWithIds.put(R.id.cardMovieDetailsContainer, 12);
        sViewsWithIds.put(R.id.tvExpaireInDays, 13);
    }

    private final RelativeLayout containerLayout;
    private final RelativeLayout controlsLayout;
    // Bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags;
    private final ImageView progressIcon;

    public NewDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size, covering slots 0 to 13 that the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private NewDownloadBindingImpl(DataBindingComponent bindings, View root, Object[] objArr) {
        // The casts are positional. Several arguments share a type (ImageView, TextView,
        // RelativeLayout), so a swapped index still compiles but binds the wrong view. The 1 is
        // the count of observable slots, matching the single registration slot 0 used by
        // setItem.
        super(bindings, root, 1, (CardView) objArr[11], (CardView) objArr[12], (CheckBox) objArr[9], (CircleProgressBar) objArr[7], (ImageView) objArr[5], (ImageView) objArr[1], (RelativeLayout) objArr[6], (TextView) objArr[13], (TextView) objArr[3], (TextView) objArr[10], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.checkBox.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.thumbnail.setTag((Object) null);
        this.statusIcon.setTag((Object) null);
        // These three views stay private instead of going to the superclass, so only this class
        // changes them.
        this.containerLayout = (RelativeLayout) objArr[0];
        this.containerLayout.setTag((Object) null);
        this.controlsLayout = (RelativeLayout) objArr[4];
        this.controlsLayout.setTag((Object) null);
        this.progressIcon = (ImageView) objArr[8];
        this.progressIcon.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.sizeText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every first-level mask tested in executeBindings (19, 21, 17 and 24) includes 16, so
            // a pass after invalidation recomputes every view.
            this.mDirtyFlags = 16;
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
        // Slot 0 is the only observed slot and holds the item registered by setItem; reports for
        // any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onPojoChanged((DownloadParentPojo) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPojoChanged(DownloadParentPojo downloadParentPojo, int fieldId) {
        // Only property id 0 marks the item dirty; any other id returns false and schedules
        // nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Shares bit 1 with setItem, so a change inside the item and a new item lead to the
            // same recomputation.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setIsSelected(Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setAdapter(MultiDeleteAdapter adapter) {
        // Bit 4; the adapter is used only to format the genre text and build the episode-count
        // text, so a null adapter leaves both null.
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setItem(DownloadParentPojo downloadItem) {
        // Moves the slot-0 listener from the previous item to this one, so later changes inside
        // the new item reach onFieldChange and the old item stops triggering rebinds.
        updateRegistration(0, downloadItem);
        this.downloadItem = downloadItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean checked = this.checked;
        MultiDeleteAdapter adapter = this.adapter;
        Boolean selectionMode = this.selectionMode;
        DownloadParentPojo downloadItem = this.downloadItem;
        // Input bits: 1 item, 2 checked, 4 adapter, 8 selectionMode, 16 invalidate-all. 19 is
        // 16|2|1, so the checked value is unboxed when it, the item or everything is dirty;
        // safeUnbox turns null into false.
        long flags = j & 19;
        boolean mConverterU;
        if (flags != 0) {
            mConverterU = ViewDataBinding.safeUnbox(checked);
            if (flags != 0) {
                // 2^24 and 2^34 record that checked was true, 2^23 and 2^33 that it was false; the
                // later masks 0x1001000, 0x400000051 and 0x407001040 test the true bits to decide
                // whether completion-dependent values are needed.
                if (mConverterU) {
                    j |= 16777216;
                    j |= 17179869184L;
                } else {
                    j |= 8388608;
                    j |= 8589934592L;
                }
            }
        } else {
            mConverterU = false;
        }
        int progress;
        boolean downloadCompleted;
        boolean singleMedia;
        Drawable TitleDrawable;
        int colorRight;
        Drawable drawableLeft;
        String parentPosterUrl;
        int progressIconVisibility;
        int imgRotation;
        String genreText;
        int TitlePadding;
        String parentMediaTitle;
        int color;
        int progressBarVisibility;
        int textSize;
        // 21 is 16|4|1. The inner 17 test skips reading the item when only the adapter changed;
        // the defaults set then are written to views only under mask 17, so they never reach a
        // view on an adapter-only pass.
        if ((21 & j) != 0) {
            if ((17 & j) != 0) {
                if (downloadItem != null) {
                    progress = downloadItem.getProgress();
                    parentPosterUrl = downloadItem.getParentPortraitPosterUrl();
                    parentMediaTitle = downloadItem.getParentMediaTitle();
                    downloadCompleted = downloadItem.isDownloadCompleted();
                } else {
                    parentPosterUrl = null;
                    parentMediaTitle = null;
                    progress = 0;
                    downloadCompleted = false;
                }
                // 0x1001000 is 2^24 (checked true) or 2^12 (single media); here only the checked
                // bit can be present, since the single-media bits are set further down. Completed
                // then adds 2^8, otherwise 2^7.
                if ((0x1001000L & j) != 0) {
                    if (downloadCompleted) {
                        j |= 256;
                    } else {
                        j |= 128;
                    }
                }
                // 0x400000051 combines 2^34 (checked true), 2^6 (single media), 16 and 1;
                // completion is recorded as 2^28, otherwise 2^27.
                if ((0x400000051L & j) != 0) {
                    if (downloadCompleted) {
                        j |= 268435456;
                    } else {
                        j |= 134217728;
                    }
                }
                // Example: progress 40 on an unfinished download gives progressBarVisibility 0
                // (VISIBLE) and progressIconVisibility 8 (GONE); progress 0 shows the icon
                // instead.
                boolean hasProgress = progress > 0;
                progressBarVisibility = downloadCompleted ? 8 : 0;
                if ((17 & j) != 0) {
                    if (hasProgress) {
                        j |= 1073741824;
                    } else {
                        j |= 536870912;
                    }
                }
                progressIconVisibility = hasProgress ? 8 : 0;
            } else {
                parentPosterUrl = null;
                parentMediaTitle = null;
                progress = 0;
                downloadCompleted = false;
                progressIconVisibility = 0;
                progressBarVisibility = 0;
            }
            String genre;
            // Read whenever the item or adapter changed, because the genre text needs both and the
            // single-media flag chooses the size-text content.
            if (downloadItem != null) {
                singleMedia = downloadItem.isSingleMedia();
                genre = downloadItem.getGenresList();
            } else {
                genre = null;
                singleMedia = false;
            }
            if ((17 & j) != 0) {
                // Single media sets 2^6, 2^10 up to 2^22 and 2^32, otherwise the bit one below
                // each; of these, the later masks read 2^6 and 2^12.
                if (singleMedia) {
                    j |= 64;
                    j |= 1024;
                    j |= 4096;
                    j |= 16384;
                    j |= 65536;
                    j |= 262144;
                    j |= 1048576;
                    j |= 4194304;
                    j |= 4294967296L;
                } else {
                    j |= 32;
                    j |= 512;
                    j |= 2048;
                    j |= 8192;
                    j |= 32768;
                    j |= 131072;
                    j |= 524288;
                    j |= 2097152;
                    j |= 2147483648L;
                }
            }
            if ((21 & j) != 0) {
                // 2^26 leads to the minutes text, 2^25 to the episode-count text.
                if (singleMedia) {
                    j |= 67108864;
                } else {
                    j |= 33554432;
                }
            }
            if ((17 & j) != 0) {
                // Single media: padding dpToPx(10), no rotation, the delete icon tinted with the
                // error color, size text in the text color over the duration background at size
                // dpToPx(10). Otherwise: no padding, the left arrow rotated 180 degrees and tinted
                // with the text color, accent-colored text at dpToPx(12) with no background.
                TitlePadding = singleMedia ? AppUtils.dpToPx(10) : 0;
                imgRotation = singleMedia ? 0 : 180;
                TitleDrawable = AppCompatResources.getDrawable(this.thumbnail.getContext(), singleMedia ? R.drawable.delete_icon : R.drawable.leftarrow);
                if (singleMedia) {
                    color = ViewDataBinding.getColorFromResource(this.thumbnail, R.color.errorColor);
                } else {
                    color = ViewDataBinding.getColorFromResource(this.thumbnail, R.color.textColor);
                }
                colorRight = ViewDataBinding.getColorFromResource(this.sizeText, !singleMedia ? R.color.colorAccent : R.color.textColor);
                drawableLeft = singleMedia ? AppCompatResources.getDrawable(this.sizeText.getContext(), R.drawable.background_for_duration_download_adapter) : null;
                textSize = singleMedia ? AppUtils.dpToPx(10) : AppUtils.dpToPx(12);
            } else {
                drawableLeft = null;
                TitleDrawable = null;
                textSize = 0;
                color = 0;
                colorRight = 0;
                TitlePadding = 0;
                imgRotation = 0;
            }
            if (adapter != null) {
                // The adapter formats the raw genre string; without an adapter the title text gets
                // null.
                genreText = adapter.formatGenres(genre);
            } else {
                genreText = null;
            }
        } else {
            drawableLeft = null;
            TitleDrawable = null;
            parentMediaTitle = null;
            genreText = null;
            parentPosterUrl = null;
            textSize = 0;
            color = 0;
            colorRight = 0;
            TitlePadding = 0;
            progress = 0;
            progressIconVisibility = 0;
            downloadCompleted = false;
            progressBarVisibility = 0;
            singleMedia = false;
            imgRotation = 0;
        }
        // Bit 8; selectionMode only sets the checkbox's checked state, and null unboxes to false.
        boolean checkedMode = false;
        if ((24 & j) != 0) {
            checkedMode = ViewDataBinding.safeUnbox(selectionMode);
        }
        SpannableString episodeCountText;
        int completedOnlyVisibility;
        String durationText;
        // Entered when checked was true (2^34, 2^24), the item is single media (2^6, 2^12) or
        // either size-text choice (2^25, 2^26) was recorded.
        if ((0x407001040L & j) != 0) {
            if ((0x4000000L & j) != 0) {
                Double duration = null;
                if (downloadItem != null) {
                    duration = downloadItem.getDuration();
                }
                // Example: a duration of 45.9 becomes "45 min" because intValue truncates; a
                // missing duration gives "0 min".
                int minutes = duration != null ? duration.intValue() : 0;
                durationText = minutes + " min";
            } else {
                durationText = null;
            }
            if ((0x2000000L & j) != 0) {
                String parentMediaId = downloadItem != null ? downloadItem.getParentMediaId() : null;
                if (adapter != null) {
                    episodeCountText = adapter.buildEpisodeCountText(parentMediaId);
                } else {
                    episodeCountText = null;
                }
            } else {
                episodeCountText = null;
            }
            // Re-reads completion for a pass where only bit 2 was dirty: the item block above was
            // skipped and downloadCompleted is still the default false, yet the checkbox and
            // controls visibility below depend on it.
            if ((0x401001040L & j) != 0) {
                if (downloadItem != null) {
                    downloadCompleted = downloadItem.isDownloadCompleted();
                }
                if ((0x1001000L & j) != 0) {
                    if (downloadCompleted) {
                        j |= 256;
                    } else {
                        j |= 128;
                    }
                }
                if ((0x400000051L & j) != 0) {
                    if (downloadCompleted) {
                        j |= 268435456;
                    } else {
                        j |= 134217728;
                    }
                }
                // GONE only when checked was true or the item is single media, and the download is
                // unfinished; otherwise VISIBLE.
                if ((0x1001000L & j) != 0 && !downloadCompleted) {
                    completedOnlyVisibility = 8;
                } else {
                    completedOnlyVisibility = 0;
                }
                if ((0x400000040L & j) != 0) {
                    // Recomputed because on a checked-only pass progressBarVisibility still holds
                    // the default 0.
                    progressBarVisibility = downloadCompleted ? 8 : 0;
                }
            } else {
                completedOnlyVisibility = 0;
            }
        } else {
            episodeCountText = null;
            durationText = null;
            completedOnlyVisibility = 0;
        }
        int contentVisibility = 0;
        int thumbnailVisibility = 0;
        // Example: an unfinished single-media item keeps contentLayout visible through
        // progressBarVisibility, while the thumbnail takes completedOnlyVisibility and stays
        // hidden until the download finishes; a multi-item parent always hides contentLayout and
        // shows the thumbnail.
        if ((17 & j) != 0) {
            contentVisibility = singleMedia ? progressBarVisibility : 8;
            thumbnailVisibility = singleMedia ? completedOnlyVisibility : 0;
        }
        int checkboxVisibility = 0;
        int controlsVisibility = 0;
        if ((j & 19) != 0) {
            // With checked false the checkbox is GONE and the controls VISIBLE; with checked true
            // an unfinished item hides the checkbox and shows the controls, and a completed item
            // does the reverse.
            checkboxVisibility = mConverterU ? completedOnlyVisibility : 8;
            controlsVisibility = mConverterU ? progressBarVisibility : 0;
        }
        CharSequence durationOrCount = null;
        if ((j & 21) != 0) {
            // Example: a single-media item with duration 30 shows "30 min"; otherwise the
            // adapter's episode-count text for the parent media id is shown.
            durationOrCount = singleMedia ? durationText : episodeCountText;
        }
        // Views are written only for groups whose inputs were dirty, so a checked-only pass leaves
        // the poster, texts and progress untouched.
        if ((j & 19) != 0) {
            this.checkBox.setVisibility(checkboxVisibility);
            this.controlsLayout.setVisibility(controlsVisibility);
        }
        if ((j & 24) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedMode);
        }
        if ((17 & j) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            DownloadEpisodeAdapter.animateProgress(this.progressBar, progress);
            this.thumbnail.setVisibility(thumbnailVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, TitleDrawable);
            // The item's portrait poster URL is loaded into statusIcon.
            PosterBindingAdapters.loadPosterImage(this.statusIcon, parentPosterUrl, null, false, false, true);
            this.progressIcon.setVisibility(progressIconVisibility);
            this.contentLayout.setVisibility(contentVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.sizeText, TitlePadding);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sizeText, drawableLeft);
            this.sizeText.setTextColor(colorRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.sizeText, textSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, parentMediaTitle);

            // Image tint lists exist from API 21 and view rotation from API 11, so older devices
            // keep the untinted, unrotated icon.
            if (getBuildSdkInt() >= 21) {
                this.thumbnail.setImageTintList(Converters.convertColorToColorStateList(color));
            }
            if (getBuildSdkInt() >= 11) {
                this.thumbnail.setRotation(imgRotation);
            }
        }
        if ((j & 21) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, genreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, durationOrCount);
        }
    }
}
