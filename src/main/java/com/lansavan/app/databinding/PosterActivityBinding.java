package com.lansavan.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.commonUtils.dataBindingUtils.models.DataBindingPosterActivityPojo;
import com.lansavan.app.nui.commonPojos.media.MediaContent;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;

/**
 * Abstract base for the poster activity binding. It holds the views as public final fields,
 * assigned once, plus the three variables. The setters are left to a subclass.
 */
public abstract class PosterActivityBinding extends ViewDataBinding {

    // views
    public final android.widget.RelativeLayout posterRoot;
    public final com.github.ybq.android.spinkit.SpinKitView loadingSpinner;
    public final android.widget.ImageView imageFirst;
    public final android.widget.ImageView imageSecond;
    public final android.widget.ImageView imageThird;
    public final android.widget.ImageView imageFourth;
    public final android.widget.LinearLayout detailsContainer;
    public final android.widget.LinearLayout castContainer;
    public final android.widget.LinearLayout reviewsContainer;
    public final android.widget.LinearLayout trailersContainer;
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public final android.widget.FrameLayout playerContainer;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.RelativeLayout headerContainer;
    public final android.widget.RelativeLayout contentContainer;
    public final android.widget.RelativeLayout footerContainer;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView genreText;
    public final android.widget.TextView durationText;
    public final android.widget.TextView releaseText;
    public final android.widget.TextView synopsisText;
    public final android.widget.TextView castText;
    // variables
    protected DataBindingPosterActivityPojo mPojo;
    protected PosterActivity mPosterActivity;
    protected MediaContent mMediaContent;

    /**
     * Arguments are positional, so a subclass must pass views in exactly this order. Swapping two
     * of the same type, such as titleText and subtitleText or two of the four ImageViews, still
     * compiles but binds the wrong views. _localFieldCount goes to ViewDataBinding as the number
     * of observed local fields.
     */
    protected PosterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout posterRoot
        , com.github.ybq.android.spinkit.SpinKitView loadingSpinner
        , android.widget.ImageView imageFirst
        , android.widget.ImageView imageSecond
        , android.widget.ImageView imageThird
        , android.widget.ImageView imageFourth
        , android.widget.LinearLayout detailsContainer
        , android.widget.LinearLayout castContainer
        , android.widget.LinearLayout reviewsContainer
        , android.widget.LinearLayout trailersContainer
        , com.google.android.exoplayer2.ui.PlayerView playerView
        , android.widget.FrameLayout playerContainer
        , androidx.mediarouter.app.MediaRouteButton castButton
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.RelativeLayout headerContainer
        , android.widget.RelativeLayout headerGradient
        , android.view.View headerProgress
        , android.widget.RelativeLayout contentContainer
        , android.widget.RelativeLayout footerContainer
        , android.widget.RelativeLayout footerGradient
        , android.widget.RelativeLayout footerProgress
        , com.google.android.material.tabs.TabLayout tabLayout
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
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterRoot = posterRoot;
        this.loadingSpinner = loadingSpinner;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.detailsContainer = detailsContainer;
        this.castContainer = castContainer;
        this.reviewsContainer = reviewsContainer;
        this.trailersContainer = trailersContainer;
        this.playerView = playerView;
        this.playerContainer = playerContainer;
        this.scrollView = scrollView;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.genreText = genreText;
        this.durationText = durationText;
        this.releaseText = releaseText;
        this.synopsisText = synopsisText;
        this.castText = castText;
    }

    public abstract void setPojo(DataBindingPosterActivityPojo Pojo);

    public abstract void setActivity(PosterActivity Activity);

    public abstract void setMediaContent(MediaContent MediaContent);

}
