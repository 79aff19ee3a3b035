/*
 * Declares the abstract binding for the poster detail screen. It exposes public references to the
 * header, poster images, player, season tabs, text views and loading overlays. It also declares
 * three protected variables, mPojo, mPosterActivity and mMediaContent, that this class never
 * assigns. A concrete subclass passes the views into the constructor in parameter order and
 * implements the three abstract setters that supply those variables.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.commonUtils.dataBindingUtils.models.DataBindingPosterActivityPojo;
import com.lansavan.app.nui.commonPojos.media.MediaContent;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;

public abstract class PosterActivityBinding extends ViewDataBinding {

    // views
    public final android.widget.RelativeLayout loadingProgress;
    public final com.github.ybq.android.spinkit.SpinKitView bufferingProgress;
    public final android.widget.ImageView imageFirst;
    public final android.widget.ImageView imageSecond;
    public final android.widget.ImageView posterImage;
    public final android.widget.ImageView imageFourth;
    public final android.widget.LinearLayout detailsContainer;
    public final android.widget.LinearLayout moreLikeThisContainer;
    public final android.widget.LinearLayout episodesContainer;
    public final android.widget.LinearLayout trailerContainer;
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public final android.widget.FrameLayout playerContainer;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.RelativeLayout headerContainer;
    public final android.widget.RelativeLayout playButtonLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final com.google.android.material.tabs.TabLayout seasonTabs;
    public final android.view.View touchBlocker;
    public final android.widget.TextView shareText;
    public final android.widget.RelativeLayout progressOverlay;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView genreText;
    public final android.widget.TextView durationText;
    public final android.widget.TextView releaseText;
    public final android.widget.TextView synopsisText;
    public final android.widget.TextView castText;
    // variables
    protected DataBindingPosterActivityPojo mPojo;
    /**
     * Along with mPojo and mMediaContent, this field starts null and is assigned nowhere in this
     * class.
     */
    protected PosterActivity mPosterActivity;
    protected MediaContent mMediaContent;

    /**
     * Parameters are positional and many share a type, so swapping two RelativeLayout or TextView
     * arguments still compiles but leaves a field holding the wrong view. Only the 27 parameters
     * copied into fields are reachable afterwards. castButton, headerGradient, footerGradient,
     * footerProgress, titleTextTop, genreTextTop, pointItems, titleTextSynopsis, titleTextCast and
     * bottomText are taken in but not stored.
     */
    protected PosterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout loadingProgress
        , com.github.ybq.android.spinkit.SpinKitView bufferingProgress
        , android.widget.ImageView imageFirst
        , android.widget.ImageView imageSecond
        , android.widget.ImageView posterImage
        , android.widget.ImageView imageFourth
        , android.widget.LinearLayout detailsContainer
        , android.widget.LinearLayout moreLikeThisContainer
        , android.widget.LinearLayout episodesContainer
        , android.widget.LinearLayout trailerContainer
        , com.google.android.exoplayer2.ui.PlayerView playerView
        , android.widget.FrameLayout playerContainer
        , androidx.mediarouter.app.MediaRouteButton castButton
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.RelativeLayout headerContainer
        , android.widget.RelativeLayout headerGradient
        , android.view.View touchBlocker
        , android.widget.RelativeLayout playButtonLayout
        , android.widget.RelativeLayout rootLayout
        , android.widget.RelativeLayout footerGradient
        , android.widget.RelativeLayout footerProgress
        , com.google.android.material.tabs.TabLayout seasonTabs
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView titleTextTop
        , android.widget.TextView genreTextTop
        , android.widget.TextView genreText
        , android.widget.TextView durationText
        , android.widget.TextView pointItems
        , android.widget.TextView releaseText
        , android.widget.TextView titleTextSynopsis
        , android.widget.TextView synopsisText
        , android.widget.TextView castText
        , android.widget.TextView titleTextCast
        , android.widget.TextView bottomText
        , android.widget.TextView shareText
        , android.widget.RelativeLayout progressOverlay
        ) {
        // The base constructor gets the binding component, the root view and the observable field
        // count before any view reference is stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingProgress = loadingProgress;
        this.bufferingProgress = bufferingProgress;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.posterImage = posterImage;
        this.imageFourth = imageFourth;
        this.detailsContainer = detailsContainer;
        this.moreLikeThisContainer = moreLikeThisContainer;
        this.episodesContainer = episodesContainer;
        this.trailerContainer = trailerContainer;
        this.playerView = playerView;
        this.playerContainer = playerContainer;
        this.scrollView = scrollView;
        this.headerContainer = headerContainer;
        this.playButtonLayout = playButtonLayout;
        this.rootLayout = rootLayout;
        this.seasonTabs = seasonTabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.genreText = genreText;
        this.durationText = durationText;
        this.releaseText = releaseText;
        this.synopsisText = synopsisText;
        this.castText = castText;
        this.touchBlocker = touchBlocker;
        this.shareText = shareText;
        this.progressOverlay = progressOverlay;
    }

    /**
     * Left to the subclass; nothing in this class reads mPojo.
     */
    public abstract void setPosterPojo(DataBindingPosterActivityPojo Pojo);

    /**
     * Left to the subclass; nothing in this class reads mPosterActivity.
     */
    public abstract void setActivity(PosterActivity Activity);

    /**
     * Left to the subclass; nothing in this class reads mMediaContent.
     */
    public abstract void setMediaContent(MediaContent MediaContent);

}
