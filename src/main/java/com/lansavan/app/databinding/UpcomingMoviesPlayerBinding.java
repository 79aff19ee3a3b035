/*
 * Binds an upcoming-movie player card from one UpcomingMoviesPojo. setPojo stores the pojo, sets
 * dirty bit 0x1 and schedules a rebind; invalidateAll sets 0x2. A binding pass reads every field
 * of the pojo once and turns its booleans and nullable strings into visibility values and fallback
 * texts. It then writes the title, genre, description, duration and rated texts, a landscape
 * poster and four visibilities. All writes share the 0x3 guard, so any change rewrites every view,
 * while the bits from 0x4 up only record, in the local copy of the flags, which side of each
 * condition was taken.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansavan.app.R;

public class UpcomingMoviesPlayerBinding extends UpcomingMoviesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for the player controls and containers map to slots 10 to 24; slots 1 to 9 are
        // absent from this table and come from the layout's binding tags.
        sViewsWithIds.put(R.id.flContainer, 10);
        sViewsWithIds.put(R.id.player, 11);
        sViewsWithIds.put(R.id.rlRatedContainer, 12);
        sViewsWithIds.put(R.id.flControllerContainer, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.rlVolumeContainer, 15);
        sViewsWithIds.put(R.id.ivVolumeOffBtn, 16);
        sViewsWithIds.put(R.id.ivVolumeOnBtn, 17);
        sViewsWithIds.put(R.id.ivFullScreen, 18);
        sViewsWithIds.put(R.id.flReplayBtnContainer, 19);
        sViewsWithIds.put(R.id.ivRePlayBtn, 20);
        sViewsWithIds.put(R.id.videoProgress, 21);
        sViewsWithIds.put(R.id.rlTitleContainer, 22);
        sViewsWithIds.put(R.id.llContainer3, 23);
        sViewsWithIds.put(R.id.llContainr2, 24);
    }
    // views
    @Nullable
    private final android.widget.TextView titleText;
    /**
     * These four text views belong to this class alone; ratedText is read from slot 3, titleText
     * from 4, genreText from 5 and descriptionText from 9.
     */
    @NonNull
    private final android.widget.TextView ratedText;
    @Nullable
    private final android.widget.TextView genreText;
    @Nullable
    private final android.widget.TextView descriptionText;

    public UpcomingMoviesPlayerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the highest mapped index, 24, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private UpcomingMoviesPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.VideoView) bindings[11]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[21]
            );
        // Clears the tags of the views this binding writes, and of frameFour, once the parent has
        // stored them.
        this.frameThree.setTag(null);
        this.imageOne.setTag(null);
        this.listContainerOne.setTag(null);
        this.listContainerTwo.setTag(null);
        this.ratedText = (android.widget.TextView) bindings[3];
        this.ratedText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.genreText = (android.widget.TextView) bindings[5];
        this.genreText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[9];
        this.descriptionText.setTag(null);
        this.frameFour.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it passes the 0x3 guard just as a new pojo does.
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
    public void setPojo(@Nullable com.lansavan.app.nui.upcomingMoviesScreen.pojos.UpcomingMoviesPojo Pojo) {
        // Only the reference is stored; the pojo is not observed, so later edits to it appear only
        // after another setPojo or invalidateAll.
        this.mUpcomingPojo = Pojo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock lets the branch bits below be ORed into a local
        // value without touching the shared flags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pojoSubTitle2 = null;
        java.lang.String pojoSubTitle2OrDefault = null;
        java.lang.String pojoTitle = null;
        int pojoIsBookmarkedViewGONEViewVISIBLE = 0;
        java.lang.String pojoSubTitle = null;
        java.lang.String pojoSubTitleOrDefault = null;
        com.lansavan.app.nui.upcomingMoviesScreen.pojos.UpcomingMoviesPojo pojo = mUpcomingPojo;
        boolean pojoIsBookmarked = false;
        boolean pojoIsReadyToPlay = false;
        java.lang.String landscapePosterId = null;
        java.lang.String ratedText = null;
        int pojoIsReadyToPlayViewVISIBLEViewGONE = 0;
        java.lang.String pojoDescription = null;
        boolean ratedTextEqualsString = false;
        int pojoIsBookmarkedViewVISIBLEViewGONE = 0;
        boolean pojoSubTitle2IsNull = false;
        boolean pojoSubTitleIsNull = false;
        // The visibility results start at 0, which is View.VISIBLE, and are replaced only inside
        // the 0x3 block.
        int ratedTextVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null pojo leaves both booleans false and every string null. The pass then
                // shows listContainerTwo, hides listContainerOne and frameThree, shows an empty
                // rated label, and falls back to Drama and a single space.
                if (pojo != null) {
                    // read pojo.isBookmarked()
                    pojoIsBookmarked = pojo.isBookmarked();
                    // read pojo.title
                    pojoTitle = pojo.getTitle();
                    // read pojo.subTitle2
                    pojoSubTitle2 = pojo.getSubTitle2();
                    // read pojo.landscapePosterId
                    landscapePosterId = pojo.getLandscapePosterId();
                    // read pojo.ratedText
                    ratedText = pojo.getRatedText();
                    // read pojo.subTitle
                    pojoSubTitle = pojo.getSubTitle();
                    // read pojo.description
                    pojoDescription = pojo.getDescription();
                    // read pojo.isReadyToPlay()
                    pojoIsReadyToPlay = pojo.isReadyToPlay();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bookmarked sets bits 0x8 and 0x800, otherwise 0x4 and 0x400; both pairs stand
                // for the same test and live only in this pass's local copy.
                if(pojoIsBookmarked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pojoIsReadyToPlay) {
                        // 0x80 records ready to play and 0x40 not ready.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read pojo.isBookmarked() ? View.GONE : View.VISIBLE
                pojoIsBookmarkedViewGONEViewVISIBLE = ((pojoIsBookmarked) ? (View.GONE) : (View.VISIBLE));
                // read pojo.isBookmarked() ? View.VISIBLE : View.GONE
                pojoIsBookmarkedViewVISIBLEViewGONE = ((pojoIsBookmarked) ? (View.VISIBLE) : (View.GONE));
                // read pojo.subTitle2 == null
                pojoSubTitle2IsNull = (pojoSubTitle2) == (null);
                // read pojo.subTitle == null
                pojoSubTitleIsNull = (pojoSubTitle) == (null);
                // read pojo.isReadyToPlay() ? View.VISIBLE : View.GONE
                pojoIsReadyToPlayViewVISIBLEViewGONE = ((pojoIsReadyToPlay) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                // 0x20 records a null subTitle2, which later becomes the Drama fallback; 0x10
                // records a present one.
                if(pojoSubTitle2IsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x200 records a null subTitle and 0x100 a present one.
                if(pojoSubTitleIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read ratedText.equalsIgnoreCase("")
                ratedTextEqualsString = (ratedText) != (null) ? ratedText.equalsIgnoreCase("") : false;
            // ratedTextEqualsString is true only for a zero-length text; null yields false, so a
            // null rated text keeps the label visible with no text, while a zero-length one hides
            // it.
            if((dirtyFlags & 0x3L) != 0) {
                if(ratedTextEqualsString) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read ratedText.equalsIgnoreCase("") ? View.GONE : View.VISIBLE
                ratedTextVisibility = ((ratedTextEqualsString) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null subTitle2 shows Drama in genreText and a null subTitle shows a single space
            // in durationText; non-null values, even empty ones, pass through unchanged.
            pojoSubTitle2OrDefault = pojoSubTitle2IsNull ? "Drama" : pojoSubTitle2;
            pojoSubTitleOrDefault = pojoSubTitleIsNull ? " " : pojoSubTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // frameThree is visible only when isReadyToPlay() is true. A bookmarked pojo shows
            // listContainerOne and hides listContainerTwo, and the reverse holds otherwise, so
            // exactly one of the two is visible.
            this.frameThree.setVisibility(pojoIsReadyToPlayViewVISIBLEViewGONE);
            // The landscape poster id goes to the same loader the portrait cards use, with the
            // landscape orientation string.
            com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters.loadPosterImage(this.imageOne, landscapePosterId, "landscape", false, false, false);
            this.listContainerOne.setVisibility(pojoIsBookmarkedViewVISIBLEViewGONE);
            this.listContainerTwo.setVisibility(pojoIsBookmarkedViewGONEViewVISIBLE);
            // this.ratedText is the TextView field; the bare ratedText here is the local String
            // read from the pojo, which shadows that field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratedText, ratedText);
            this.ratedText.setVisibility(ratedTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pojoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreText, pojoSubTitle2OrDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, pojoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, pojoSubTitleOrDefault);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pojo
        flag 1 (0x2L): null
        flag 2 (0x4L): pojo.isBookmarked() false
        flag 3 (0x8L): pojo.isBookmarked() true
        flag 4 (0x10L): pojo.subTitle2 != null
        flag 5 (0x20L): pojo.subTitle2 == null
        flag 6 (0x40L): pojo.isReadyToPlay() false
        flag 7 (0x80L): pojo.isReadyToPlay() true
        flag 8 (0x100L): pojo.subTitle != null
        flag 9 (0x200L): pojo.subTitle == null
        flag 10 (0x400L): pojo.isBookmarked() false
        flag 11 (0x800L): pojo.isBookmarked() true
        flag 12 (0x1000L): pojo.ratedText.equalsIgnoreCase("") false
        flag 13 (0x2000L): pojo.ratedText.equalsIgnoreCase("") true
    flag mapping end*/
}
