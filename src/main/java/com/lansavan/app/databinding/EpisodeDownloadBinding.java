/*
 * Binds one downloaded-episode row: it watches a DownloadChildPojo item and a selected flag, turns
 * them into texts, an image, a progress value and visibilities, and writes them to the row's
 * views. Setters and property-change callbacks only OR bits into dirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits and touches only
 * views whose mask meets them. Bit 2048, set by invalidateAll, is in every view mask, so the
 * constructor's call forces a full first pass. Branch bits above 2048 are added to a local copy
 * inside executeBindings and never stored back.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters;
import com.lansavan.app.nui.downloadScreenNew.CircleProgressBar;
import com.lansavan.app.nui.downloadScreenNew.adapters.DownloadEpisodeAdapter;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo;

public class EpisodeDownloadBinding extends DownloadItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 2048, the
     * refresh-all bit that is part of every view mask in executeBindings.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout2;
    private final RelativeLayout detailsLayout;
    private final ImageView downloadIcon;
    private final TextView parentTitleText;
    private final TextView durationText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two card containers are found by id into slots 12 and 13 of the 14-slot array
        // because they take no bound values; the remaining slots are matched by the views' binding
        // tags.
        sViewsWithIds.put(R.id.cardImageContainer, 12);
        sViewsWithIds.put(R.id.cardMovieDetailsContainer, 13);
    }

    public EpisodeDownloadBinding(DataBindingComponent component, View root) {
        // Fills a 14-element array with the inflated views, which the private constructor unpacks
        // by fixed index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    // Marks the bindings that depend on the changed property of the observed item as dirty.
    private boolean onPojoChanged(DownloadChildPojo pojo, int fieldId) {
        // Each known field id sets one bit. Id 0 (the whole item) sets bit 1, the same bit setItem
        // uses. The others set bits 16 to 1024, which executeBindings tests in masks such as 0x811
        // for the image and 0x901 for the duration. Returning false for any other id tells the
        // framework no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 32L;
                return true;
            }
        } else if (fieldId == 59) {
            synchronized (this) {
                dirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == 56) {
            synchronized (this) {
                dirtyFlags |= 128L;
                return true;
            }
        } else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 256L;
                return true;
            }
        } else if (fieldId == 63) {
            synchronized (this) {
                dirtyFlags |= 512L;
                return true;
            }
        } else if (fieldId == 25) {
            synchronized (this) {
                dirtyFlags |= 1024L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a change that arrived after the last pass, means
            // executeBindings still has work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item registered in setItem, is observed, and its property
        // changes are routed to onPojoChanged.
        switch (localFieldId) {
            case 0:
                return onPojoChanged((DownloadChildPojo) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setItem(DownloadChildPojo pojo) {
        // Registers the new item as observed field 0 and drops the listener on any previous item
        // before storing it, so later changes to the old item no longer mark this row dirty.
        updateRegistration(0, pojo);
        mItem = pojo;
        synchronized (this) {
            // Bit 1 is in every item mask, so a new item refreshes all the views derived from it.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(Boolean parseBoolean) {
        // A null value unboxes to false in executeBindings, which hides the check box and shows
        // the details layout.
        mIsSelected = parseBoolean;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2048 alone is in every view mask, so dropping other
            // pending bits loses nothing.
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes and clears the bits under the lock, so a change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DownloadChildPojo pojo = mItem;
        Boolean isSelected = this.mIsSelected;
        Boolean isCheckBoxSelected = this.mIsCheckBoxSelected;
        String parentMediaTitle;
        String seasonNumber;
        boolean hasSeason;
        boolean allDownloadCompleted;
        String durationValue;
        int progress;
        int downloadIconVisibility;
        int seasonVisibility;
        String landScapeImageUrl;
        int completedVisibility;
        int pendingVisibility;
        // 0xff1 is bit 1, bits 16 to 1024 and bit 2048. The item is read only when one of these is
        // set; otherwise every derived value falls back to null, false or 0.
        if ((flags & 0xff1L) != 0L) {
            parentMediaTitle = (flags & 0x881L) != 0L && pojo != null ? pojo.getParentMediaTitle() : null;
            long seasonFlags = flags & 0xe01L;
            if (seasonFlags != 0L) {
                seasonNumber = pojo != null ? pojo.getSeasonNumber() : null;
                // A season of "0", ignoring case, means no season; null or any other text, such as
                // "2", counts as having one.
                hasSeason = !(seasonNumber != null ? seasonNumber.equalsIgnoreCase("0") : false);
                if (seasonFlags != 0L) {
                    // Records which branch was taken in bits above 2048, so the later season-text
                    // and episode-title steps know to run.
                    flags |= hasSeason ? 131072L : 65536L;
                }
                if ((flags & 0xa01L) != 0L) {
                    if (hasSeason) {
                        flags |= 0x80000L | 33554432L;
                    } else {
                        flags |= 0x40000L | 16777216L;
                    }
                }
                // Example: season "0" with bit 512 set gives visibility 8 (GONE) and, below, an
                // empty title; season "3" gives 0 (VISIBLE) and "Season 3".
                if ((flags & 0xa01L) != 0L && !hasSeason) {
                    seasonVisibility = 8;
                } else {
                    seasonVisibility = 0;
                }
            } else {
                seasonNumber = null;
                hasSeason = false;
                seasonVisibility = 0;
            }
            if ((flags & 0x821L) != 0L) {
                if (pojo != null) {
                    allDownloadCompleted = pojo.isAllDownloadCompleted();
                } else {
                    allDownloadCompleted = false;
                }
                if ((flags & 0x200821L) != 0L) {
                    flags |= allDownloadCompleted ? 0x8000L : 0x4000L;
                }
                if ((flags & 0x2821L) != 0L) {
                    flags |= allDownloadCompleted ? 0x800000L : 0x400000L;
                }
                // When all downloads are done the completed-state view shows and the pending-state
                // view hides; otherwise it is the reverse.
                completedVisibility = allDownloadCompleted ? 0 : 8;
                pendingVisibility = allDownloadCompleted ? 8 : 0;
            } else {
                allDownloadCompleted = false;
                completedVisibility = 0;
                pendingVisibility = 0;
            }
            if ((flags & 0x901L) != 0L) {
                Double episodDuration = pojo != null ? pojo.getEpisodDuration() : null;
                // Drops the fraction, so 42.9 gives "42 min", and a null duration or a null item
                // gives "0 min".
                durationValue = (episodDuration != null ? episodDuration.intValue() : 0) + " min";
            } else {
                durationValue = null;
            }
            long progressFlags = flags & 0x841L;
            if (progressFlags != 0L) {
                progress = pojo != null ? pojo.getProgress() : 0;
                // Any positive progress hides the download icon, while 0 (or no item) keeps it
                // visible. For example, 35 gives 8 and 0 gives 0.
                boolean inProgress = progress > 0;
                if (progressFlags != 0L) {
                    flags |= inProgress ? 134217728L : 67108864L;
                }
                downloadIconVisibility = inProgress ? 8 : 0;
            } else {
                progress = 0;
                downloadIconVisibility = 0;
            }
            if ((flags & 0x811L) != 0L && pojo != null) {
                landScapeImageUrl = pojo.getLandScapeImageUrl();
            } else {
                landScapeImageUrl = null;
            }
        } else {
            parentMediaTitle = null;
            durationValue = null;
            seasonNumber = null;
            landScapeImageUrl = null;
            hasSeason = false;
            progress = 0;
            downloadIconVisibility = 0;
            allDownloadCompleted = false;
            completedVisibility = 0;
            pendingVisibility = 0;
            seasonVisibility = 0;
        }
        // 0x823 covers item replacement, selection changes, completion changes and refresh-all,
        // which are the inputs of the check box and details visibilities.
        long selectionFlags = flags & 0x823L;
        boolean selected;
        if (selectionFlags != 0L) {
            selected = ViewDataBinding.safeUnbox(isSelected);
            if (selectionFlags != 0L) {
                if (selected) {
                    flags |= 0x2000L | 0x200000L;
                } else {
                    flags |= 0x1000L | 0x100000L;
                }
            }
        } else {
            selected = false;
        }
        // Only bit 8 or refresh-all drives the checked state, and a null value unboxes to false.
        boolean checked = (flags & 0x808L) != 0L ? ViewDataBinding.safeUnbox(isCheckBoxSelected) : false;
        String episodeTitle;
        // Runs when a season branch bit or a selected-state bit from above is set. The episode
        // title is read only on the season branch, and completion is re-read only for the selected
        // case.
        if ((flags & 0x232000L) != 0L) {
            episodeTitle = (flags & 0x30000L) != 0L && pojo != null ? pojo.getEpisodeTitle() : null;
            if ((flags & 0x202000L) != 0L) {
                if (pojo != null) {
                    allDownloadCompleted = pojo.isAllDownloadCompleted();
                }
                if ((flags & 0x200821L) != 0L) {
                    flags |= !allDownloadCompleted ? 16384L : 32768L;
                }
                if ((flags & 0x2821L) != 0L) {
                    flags |= allDownloadCompleted ? 8388608L : 4194304L;
                }
                if ((flags & 0x200000L) != 0L) {
                    // Only the selected branch sets these bits, so this recomputes the values that
                    // the check box and details layout copy below.
                    completedVisibility = allDownloadCompleted ? 0 : 8;
                }
                if ((flags & 0x2000L) != 0L) {
                    pendingVisibility = allDownloadCompleted ? 8 : 0;
                }
            }
        } else {
            episodeTitle = null;
        }
        // Example: "Season " + "2" gives "Season 2"; the no-season branch never builds this text.
        String seasonText = (flags & 0x80000L) != 0L ? "Season " + seasonNumber : null;
        long visibilityFlags = flags & 0x823L;
        int checkBoxVisibility;
        int detailsVisibility;
        if (visibilityFlags != 0L) {
            // While selected, the check box follows completedVisibility and the details layout
            // follows pendingVisibility, so a finished item shows only the check box. When not
            // selected, the check box is GONE and the details are VISIBLE.
            checkBoxVisibility = selected ? completedVisibility : 8;
            detailsVisibility = selected ? pendingVisibility : 0;
        } else {
            checkBoxVisibility = 0;
            detailsVisibility = 0;
        }
        long subtitleFlags = flags & 0xe01L;
        String subtitleValue = subtitleFlags != 0L ? episodeTitle : null;
        long titleFlags = flags & 0xa01L;
        String titleValue = titleFlags != 0L ? (hasSeason ? seasonText : "") : null;
        if (visibilityFlags != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.detailsLayout.setVisibility(detailsVisibility);
        }
        if ((flags & 0x808L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((flags & 0x841L) != 0L) {
            // Progress and icon visibility share mask 0x841, so they always change together.
            DownloadEpisodeAdapter.animateProgress(this.progressView, progress);
            this.downloadIcon.setVisibility(downloadIconVisibility);
        }
        if ((flags & 0x821L) != 0L) {
            this.thumbnailView.setVisibility(completedVisibility);
            this.rootLayout.setVisibility(pendingVisibility);
        }
        if ((flags & 0x811L) != 0L) {
            // Loads the item's landscape image into statusIcon through the shared poster adapter;
            // with no item the URL passed is null.
            PosterBindingAdapters.loadPosterImage(this.statusIcon, landScapeImageUrl, "landscape", false, false, true);
        }
        if ((flags & 0x881L) != 0L) {
            TextViewBindingAdapter.setText(this.parentTitleText, parentMediaTitle);
        }
        if ((flags & 0x901L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, durationValue);
        }
        if (titleFlags != 0L) {
            // With no season the title view is hidden and holds an empty string.
            this.titleText.setVisibility(seasonVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if (subtitleFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
    }

    private EpisodeDownloadBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Views come from the fixed slots filled by mapBindings. The 1 passed up is the number of
        // observed local fields, matching the single item registration in setItem.
        super(component, root, 1, (CardView) bindings[12], (CardView) bindings[13], (CheckBox) bindings[7], (CircleProgressBar) bindings[5], (ImageView) bindings[3], (ImageView) bindings[1], (RelativeLayout) bindings[4], (TextView) bindings[10], (TextView) bindings[11]);
        this.checkBox.setTag(null);
        this.progressView.setTag(null);
        this.thumbnailView.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.detailsLayout = (RelativeLayout) bindings[2];
        this.detailsLayout.setTag(null);
        this.downloadIcon = (ImageView) bindings[6];
        this.downloadIcon.setTag(null);
        this.parentTitleText = (TextView) bindings[8];
        this.parentTitleText.setTag(null);
        this.durationText = (TextView) bindings[9];
        this.durationText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Must run last, after every view field is assigned, because it schedules a full pass that
        // writes to all of them.
        invalidateAll();
    }
}
