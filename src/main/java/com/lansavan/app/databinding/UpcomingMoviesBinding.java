/*
 * Declares the abstract binding for the upcoming movies screen. It exposes frames, five images,
 * two list containers, a VideoView with its progress bar, a duration text and a loading bar. It
 * also declares a protected UpcomingMoviesPojo variable that a subclass supplies through setPojo
 * and that getPojo reads back.
 */
package com.lansavan.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.upcomingMoviesScreen.pojos.UpcomingMoviesPojo;

public abstract class UpcomingMoviesBinding extends ViewDataBinding {

    // views
    public final android.widget.FrameLayout frameOne;
    public final android.widget.FrameLayout frameTwo;
    public final android.widget.FrameLayout frameThree;
    public final android.widget.ImageView imageOne;
    public final android.widget.ImageView imageTwo;
    public final android.widget.ImageView imageThree;
    public final android.widget.ImageView imageFour;
    public final android.widget.ImageView imageFive;
    public final android.widget.LinearLayout listContainerOne;
    public final android.widget.LinearLayout listContainerTwo;
    public final android.widget.VideoView videoView;
    public final android.widget.ProgressBar videoProgress;
    public final android.widget.FrameLayout frameFour;
    public final android.widget.TextView durationText;
    public final android.widget.ProgressBar loadingProgress;
    // variables
    protected UpcomingMoviesPojo mUpcomingPojo;

    /**
     * Arguments are positional; rootFrame, listContainerOneInner, listContainerTwoInner,
     * nowPlayingLayout, controlLayout and durationLayout are taken in but not stored. Each stored
     * view is passed in the parameter list of the same name, so the order of the FrameLayout,
     * ImageView and LinearLayout arguments must match exactly.
     */
    protected UpcomingMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame
        , android.widget.FrameLayout frameOne
        , android.widget.FrameLayout frameTwo
        , android.widget.FrameLayout frameThree
        , android.widget.ImageView imageOne
        , android.widget.ImageView imageTwo
        , android.widget.ImageView imageThree
        , android.widget.ImageView imageFour
        , android.widget.ImageView imageFive
        , android.widget.LinearLayout listContainerOne
        , android.widget.LinearLayout listContainerOneInner
        , android.widget.LinearLayout listContainerTwoInner
        , android.widget.LinearLayout listContainerTwo
        , android.widget.VideoView videoView
        , android.widget.ProgressBar videoProgress
        , android.widget.FrameLayout frameFour
        , android.widget.RelativeLayout nowPlayingLayout
        , android.widget.RelativeLayout controlLayout
        , android.widget.RelativeLayout durationLayout
        , android.widget.TextView durationText
        , android.widget.ProgressBar loadingProgress
        ) {
        // The base constructor gets the component, root and observable field count before any view
        // field is filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.listContainerOne = listContainerOne;
        this.listContainerTwo = listContainerTwo;
        this.videoView = videoView;
        this.videoProgress = videoProgress;
        this.frameFour = frameFour;
        this.durationText = durationText;
        this.loadingProgress = loadingProgress;
    }

    /**
     * Left to the subclass, which is expected to fill mUpcomingPojo so that getPojo has a value to
     * return.
     */
    public abstract void setPojo(UpcomingMoviesPojo Pojo);

    /**
     * Returns the field as it stands, so it gives null until something assigns mUpcomingPojo.
     */
    public UpcomingMoviesPojo getPojo() {
        return mUpcomingPojo;
    }

}
