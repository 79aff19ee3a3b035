/*
 * Binds a poster screen layout to three inputs: a MediaContent, a DataBindingPosterActivityPojo
 * and a PosterActivity. The setters and onFieldChange set bits in mDirtyFlags (0x1 content, 0x2
 * pojo, 0x4 activity, 0x8 full rebind) and then call requestRebind. executeBindings later takes
 * and clears those bits and updates only the views tied to them. Each click listener is a
 * PositionClickListener that carries a numeric source id; every tap comes back to onItemClick,
 * which reads the current content, pojo and activity and calls into the activity. The constructor
 * ends with invalidateAll, so the first binding pass installs the listeners and fills every view.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters;
import com.lansavan.app.commonUtils.dataBindingUtils.models.DataBindingPosterActivityPojo;
import com.lansavan.app.generated.callback.PositionClickListener;
import com.lansavan.app.nui.commonPojos.media.MediaContent;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;

import java.util.List;

public class PosterActivityBindingImpl extends PosterActivityBinding implements PositionClickListener.PositionClickAction  {

    /**
     * No included layouts, so mapBindings gets null here and only resolves views inside this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, keyed to their slot in the bindings array. Slots
     * 18 to 40 come from this table, and slots 0 to 17 are the bound views that mapBindings finds
     * itself.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsContainer, 18);
        sViewsWithIds.put(R.id.mainImageDescp, 19);
        sViewsWithIds.put(R.id.rlDetails, 20);
        sViewsWithIds.put(R.id.rlDetailsBelowView, 21);
        sViewsWithIds.put(R.id.rlRatedContainer, 22);
        sViewsWithIds.put(R.id.mExoPlayerView, 23);
        sViewsWithIds.put(R.id.exo_player_progress, 24);
        sViewsWithIds.put(R.id.rlActionBar, 25);
        sViewsWithIds.put(R.id.media_route_button, 26);
        sViewsWithIds.put(R.id.imgLanguageSelector, 27);
        sViewsWithIds.put(R.id.rltitletop, 28);
        sViewsWithIds.put(R.id.tvStoryLineLabel, 29);
        sViewsWithIds.put(R.id.tvFilmTitle, 30);
        sViewsWithIds.put(R.id.tvYearLbel, 31);
        sViewsWithIds.put(R.id.tvYear, 32);
        sViewsWithIds.put(R.id.tvStarCast, 33);
        sViewsWithIds.put(R.id.tvDurationLabel, 34);
        sViewsWithIds.put(R.id.tabSeasonTitle, 35);
        sViewsWithIds.put(R.id.llSeasonOrPartContainer, 36);
        sViewsWithIds.put(R.id.llMoreLikeThisContainer, 37);
        sViewsWithIds.put(R.id.contentProgressBar, 38);
        sViewsWithIds.put(R.id.tvShareText, 39);
        sViewsWithIds.put(R.id.rlProgressOverlay, 40);
    }
    // views
    private final android.widget.ImageView ivUpcomingIcon;
    /**
     * These three views, and ivUpcomingIcon above them, are held by this class rather than passed
     * to the superclass constructor. They are taken from bindings slots 3, 5, 9 and 11.
     */
    private final android.widget.TextView tvRatedText;
    private final android.widget.ImageView ivCastButton;
    private final android.widget.ImageView ivBadgeIcon;
    // click listeners, dispatched to onItemClick by their source id
    private final View.OnClickListener mUpcomingClickListener;
    /**
     * Each listener's source id is fixed in the constructor: play 1, share 2, cast 3, rating 4,
     * upcoming 5, more-like-this 6, watchlist 7, back 8.
     */
    private final View.OnClickListener mPlayClickListener;
    private final View.OnClickListener mBackClickListener;
    private final View.OnClickListener mShareClickListener;
    private final View.OnClickListener mCastClickListener;
    private final View.OnClickListener mMoreLikeThisClickListener;
    private final View.OnClickListener mRatingClickListener;
    private final View.OnClickListener mWatchlistClickListener;
    /**
     * Starts as all bits set, and the constructor's invalidateAll replaces it with 0x8. Every read
     * and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PosterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 41 is the size of the bindings array, slots 0 to 40. mapBindings walks the root view
        // tree once and fills every slot before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private PosterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: content is registered at index 0 and pojo at
        // index 1 through updateRegistration. The casts must match the view types in the layout at
        // each slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[38]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[24]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[14]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[23]
                , (android.widget.FrameLayout) bindings[19]
                , (androidx.mediarouter.app.MediaRouteButton) bindings[26]
                , (androidx.core.widget.NestedScrollView) bindings[18]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.view.View) bindings[21]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[28]
                , (com.google.android.material.tabs.TabLayout) bindings[35]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[39]
                , (android.widget.RelativeLayout) bindings[40]
        );
        // Clears the tag that mapBindings used to find each bound view, so no binding tag remains
        // on these views afterwards.
        this.imageFirst.setTag(null);
        this.posterImage.setTag(null);
        this.imageFourth.setTag(null);
        this.detailsContainer.setTag(null);
        this.trailerContainer.setTag(null);
        this.ivUpcomingIcon = (android.widget.ImageView) bindings[11];
        this.ivUpcomingIcon.setTag(null);
        this.tvRatedText = (android.widget.TextView) bindings[3];
        this.tvRatedText.setTag(null);
        this.ivCastButton = (android.widget.ImageView) bindings[5];
        this.ivCastButton.setTag(null);
        this.ivBadgeIcon = (android.widget.ImageView) bindings[9];
        this.ivBadgeIcon.setTag(null);
        this.playButtonLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.genreText.setTag(null);
        this.durationText.setTag(null);
        this.releaseText.setTag(null);
        this.synopsisText.setTag(null);
        this.castText.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up later from that
        // view.
        setRootTag(root);
        // The listeners are created only after the views are assigned. The second argument is the
        // id that onItemClick switches on.
        this.mUpcomingClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 5);
        this.mPlayClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 1);
        this.mBackClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 8);
        this.mShareClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 2);
        this.mCastClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 3);
        this.mMoreLikeThisClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 6);
        this.mRatingClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 4);
        this.mWatchlistClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 7);
        // Without this call the flags would stay at -1, and no pass would be tied to the
        // full-rebind bit that installs the click listeners.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x8 left by invalidateAll before the first
        // pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int field,Object object, int fieldId) {
        // The field index matches the updateRegistration slot: 0 is content and 1 is pojo. Any
        // other index returns false and causes no rebind.
        switch (field) {
            case 0 :
                return onContentChanged((MediaContent) object, fieldId);
            case 1 :
                return onPojoChanged((DataBindingPosterActivityPojo) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(MediaContent MediaContent, int fieldId) {
        // Only property id 0 marks the content dirty. Changes reported under any other id return
        // false and are ignored. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onPojoChanged(DataBindingPosterActivityPojo Pojo, int fieldId) {
        // The pojo is treated the same way: only id 0 counts, and it sets bit 0x2, which
        // executeBindings tests through masks 0xa and 0xe.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void setActivity(PosterActivity Activity) {
        // The activity is stored without updateRegistration, so changes inside it are never
        // observed. Only another setActivity call rebinds. Its bit 0x4 feeds only genreText,
        // through mask 0xe.
        this.mPosterActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // The fields are read at click time, not captured when the listeners were set. A setter
        // called later therefore changes what the next tap does.
        switch(sourceId) {
            case 1: {
                // Play (playButtonLayout) passes the upcoming flag to onPlayClicked. With no
                // content set, the click does nothing even when the activity is present.
                MediaContent Content = mMediaContent;
                PosterActivity Activity = mPosterActivity;
                boolean Content_notNull = (Content) != (null);
                if (Content_notNull) {
                    if (Content.isUpcoming()) {
                        boolean Activity_notNull = (Activity) != (null);
                        if(Activity_notNull) {
                            Activity.onPlayClicked(true);
                        }
                    }
                    else {
                        boolean Activity_notNull1 = (Activity) != (null);
                        if(Activity_notNull1) {
                            Activity.onPlayClicked(false);
                        }
                    }
                }
                break;
            }
            // Id 2 comes from imageFirst. Share needs only the activity and ignores both content
            // and pojo.
            case 2: {
                PosterActivity Activity1 = mPosterActivity;
                boolean Activity_notNull2 = (Activity1) != (null);
                if(Activity_notNull2) {
                    Activity1.shareContent();
                }
                break;
            }
            // Id 3 comes from ivCastButton and opens showLanguageDialog on the activity.
            case 3: {
                PosterActivity Activity2 = mPosterActivity;
                boolean Activity_notNull3 = (Activity2) != (null);
                if(Activity_notNull3) {
                    Activity2.showLanguageDialog();
                }
                break;
            }
            // Id 4 comes from imageFourth and repeats the play branch exactly: nothing happens
            // without content, otherwise onPlayClicked is called with the upcoming flag.
            case 4: {
                MediaContent Content1 = mMediaContent;
                PosterActivity Activity3 = mPosterActivity;
                boolean Content_notNull1 = (Content1) != (null);
                if (Content_notNull1) {
                    if (Content1.isUpcoming()) {
                        boolean Activity_notNull4 = (Activity3) != (null);
                        if(Activity_notNull4) {
                            Activity3.onPlayClicked(true);
                        }
                    }
                    else {
                        boolean Activity_notNull5 = (Activity3) != (null);
                        if(Activity_notNull5) {
                            Activity3.onPlayClicked(false);
                        }
                    }
                }
                break;
            }
            // Id 5 comes from ivBadgeIcon. Only the activity is null-checked, so the pojo and the
            // content are passed as they are and either may be null.
            case 5: {
                MediaContent Content2 = mMediaContent;
                PosterActivity Activity4 = mPosterActivity;
                DataBindingPosterActivityPojo Pojo = mPojo;
                boolean Activity_notNull6 = (Activity4) != (null);
                if(Activity_notNull6) {
                    Activity4.showDownloadLanguageDialog(Pojo, Content2 );
                }
                break;
            }
            case 6: {
                // Ids 6 and 7 (detailsContainer, ivUpcomingIcon) have no handler in PosterActivity,
                // so these taps do nothing. Id 8 (durationText, the back control) closes the screen.
                PosterActivity Activity5 = mPosterActivity;
                boolean Activity_notNull7 = (Activity5) != (null);
                if(Activity_notNull7) {
                }
                break;
            }
            case 7: {
                PosterActivity Activity6 = mPosterActivity;
                boolean Activity_notNull8 = (Activity6) != (null);
                if(Activity_notNull8) {
                }
                break;
            }
            case 8: {
                PosterActivity Activity7 = mPosterActivity;
                boolean Activity_notNull9 = (Activity7) != (null);
                if(Activity_notNull9) {
                    Activity7.closeScreen();
                }
                break;
            }
        }
    }

    @Override
    public void setMediaContent(MediaContent Content) {
        // updateRegistration moves observation at index 0 to the new object, so its later property
        // changes reach onFieldChange. Passing null stops observation, and the next pass shows the
        // null-content state.
        updateRegistration(0, Content);
        this.mMediaContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setPosterPojo(DataBindingPosterActivityPojo Pojo) {
        // The same applies to index 1 for the pojo, with bit 0x2. A null pojo clears the pojo
        // texts on the next pass.
        updateRegistration(1, Pojo);
        this.mPojo = Pojo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings (0x9, 0xa,
                // 0xe, 0x8) contains 0x8, so the next pass rereads all inputs and reinstalls the
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // fresh bits and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These fields are read outside the lock. The pass uses whatever values are present at
        // this moment.
        MediaContent mediaContent = mMediaContent;
        PosterActivity activity = mPosterActivity;
        DataBindingPosterActivityPojo posterActivityPojo = mPojo;
        boolean mediaContentIsUpcoming = false;
        java.lang.String mediaContentRatedText = null;
        boolean mediaContentRatedTextEqualsIgnoreCase = false;
        java.lang.String posterActivityPojoGetCast = null;
        java.lang.String joinGenresPosterActivityPojoGetGeners = null;
        java.lang.String stringValueOfDouble = null;
        java.lang.String posterActivityPojoGetDirector = null;
        java.lang.String posterActivityPojoGetStoryLine = null;
        int mediaContentRatedTextEqualsIgnoreCaseAndroidViewGONEAndroidViewVISIBLE = 0;
        int mediaContentIsUpcomingAndroidViewGONEAndroidViewVISIBLE = 0;
        java.lang.Double posterActivityPojoGetDuration = null;
        java.lang.String posterActivityPojoGetTitle = null;
        java.lang.String posterActivityPojoGetLandScapePosterId = null;
        List posterActivityPojoGetGeners = null;

        // Example: setMediaContent(null) sets 0x1, ratedText stays null and upcoming stays false,
        // so trailerContainer and ivBadgeIcon become VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            if (mediaContent != null) {
                // read mediaContent.ratedText
                mediaContentRatedText = mediaContent.getRatedText();
                // read mediaContent.isUpcoming()
                mediaContentIsUpcoming = mediaContent.isUpcoming();
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(mediaContentIsUpcoming) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read mediaContent.ratedText.equalsIgnoreCase("")
                mediaContentRatedTextEqualsIgnoreCase = (mediaContentRatedText != null) ? mediaContentRatedText.equalsIgnoreCase("") : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(mediaContentRatedTextEqualsIgnoreCase) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read mediaContent.ratedText.equalsIgnoreCase("") ? android.view.View.GONE : android.view.View.VISIBLE
                mediaContentRatedTextEqualsIgnoreCaseAndroidViewGONEAndroidViewVISIBLE = ((mediaContentRatedTextEqualsIgnoreCase) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read mediaContent.isUpcoming() ? android.view.View.GONE : android.view.View.VISIBLE
                mediaContentIsUpcomingAndroidViewGONEAndroidViewVISIBLE = ((mediaContentIsUpcoming) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Genre text depends on both the pojo and the activity, so a change to either one, or a
        // full rebind, reaches this block.
        if ((dirtyFlags & 0xeL) != 0) {
            // The narrower mask skips these pojo getters when only the activity changed. Their
            // locals then stay null but are not written to views.
            if ((dirtyFlags & 0xaL) != 0) {

                if (posterActivityPojo != null) {
                    // read pojo.cast
                    posterActivityPojoGetCast = posterActivityPojo.getCast();
                    // read pojo.duration
                    posterActivityPojoGetDuration = posterActivityPojo.getDuration();
                    // read pojo.director
                    posterActivityPojoGetDirector = posterActivityPojo.getDirector();
                    // read pojo.getStoryLine
                    posterActivityPojoGetStoryLine = posterActivityPojo.getStoryLine();
                    // read pojo.title
                    posterActivityPojoGetTitle = posterActivityPojo.getTitle();
                    // read pojo.landScapePosterId
                    posterActivityPojoGetLandScapePosterId = posterActivityPojo.getLandScapePosterId();
                }

                // read ("") + (pojo.duration.intValue()), 0 when there is no duration
                stringValueOfDouble = "" + (posterActivityPojoGetDuration != null ? posterActivityPojoGetDuration.intValue() : 0);
            }

            // The genres are read outside the 0xa block because a change to the activity alone
            // also needs them for joinGenres.
            if (posterActivityPojo != null) {
                // read pojo.geners
                posterActivityPojoGetGeners = posterActivityPojo.getGeners();
            }

            // With no activity, the joined genres stay null and genreText is cleared even when the
            // pojo has genres. With an activity but no pojo, joinGenres receives null.
            if (activity != null) {
                // read activity.joinGenres(pojo.geners)
                joinGenresPosterActivityPojoGetGeners = activity.joinGenres(posterActivityPojoGetGeners);
            }
        }

        // The listeners are attached only on a full rebind. Data changes do not need to reattach
        // them, because onItemClick reads the current fields on each tap.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageFirst.setOnClickListener(mShareClickListener);
            this.imageFourth.setOnClickListener(mRatingClickListener);
            this.detailsContainer.setOnClickListener(mMoreLikeThisClickListener);
            this.ivUpcomingIcon.setOnClickListener(mWatchlistClickListener);
            this.ivCastButton.setOnClickListener(mCastClickListener);
            this.ivBadgeIcon.setOnClickListener(mUpcomingClickListener);
            this.playButtonLayout.setOnClickListener(mPlayClickListener);
            this.durationText.setOnClickListener(mBackClickListener);
        }
        // Targets as bound: titleText gets the cast, subtitleText the director, releaseText the
        // story line, synopsisText the duration and castText the title. The duration is cut by
        // intValue, so 95.7 shows as "95", and a null duration or pojo shows "0". A null pojo
        // nulls the other texts and passes a null poster id for posterImage.
        if ((dirtyFlags & 0xaL) != 0) {
                PosterBindingAdapters.loadPosterImage(this.posterImage, posterActivityPojoGetLandScapePosterId, null, false, true, false);
                TextViewBindingAdapter.setText(this.titleText, posterActivityPojoGetCast);
                TextViewBindingAdapter.setText(this.subtitleText, posterActivityPojoGetDirector);
                TextViewBindingAdapter.setText(this.releaseText, posterActivityPojoGetStoryLine);
                TextViewBindingAdapter.setText(this.synopsisText, stringValueOfDouble);
                TextViewBindingAdapter.setText(this.castText, posterActivityPojoGetTitle);
        }
        // Upcoming content hides trailerContainer and ivBadgeIcon. tvRatedText is hidden only
        // when ratedText is exactly "". A null ratedText, or no content at all, leaves it VISIBLE
        // with no text.
        if ((dirtyFlags & 0x9L) != 0) {
            this.trailerContainer.setVisibility(mediaContentIsUpcomingAndroidViewGONEAndroidViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvRatedText, mediaContentRatedText);
            this.tvRatedText.setVisibility(mediaContentRatedTextEqualsIgnoreCaseAndroidViewGONEAndroidViewVISIBLE);
            this.ivBadgeIcon.setVisibility(mediaContentIsUpcomingAndroidViewGONEAndroidViewVISIBLE);
        }
        // Runs on a pojo, activity or full change, matching the block that computed the joined
        // genres.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.genreText, joinGenresPosterActivityPojoGetGeners);
        }
    }
}
