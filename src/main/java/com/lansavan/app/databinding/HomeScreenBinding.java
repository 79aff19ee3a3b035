/*
 * Declares the abstract binding for the home screen. It keeps references to views a concrete
 * binding finds in the layout, plus four variables that drive it: the slider data, the
 * continue-watching adapter, the common property object and the fragment. The concrete class
 * supplies the setters, which store into these protected fields and schedule a rebind.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.lansavan.app.commonUtils.dataBindingUtils.models.DataBindingCommonPropertyPojo;
import com.lansavan.app.commonUtils.dataBindingUtils.models.DataBindingSliderPojo;
import com.lansavan.app.nui.homeScreenNew.fragments.HomeFragment;
import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.ContinueWatchingAdapter;
import com.lansavan.app.nui.plugins.CustomProgressBar;

public abstract class HomeScreenBinding extends ViewDataBinding  {

    /**
     * Stores ten of the views it receives as public fields that callers reach directly. The
     * parameter order must match the order in which the concrete constructor passes its binding
     * slots, since each argument is taken by position.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView posterImage
        ,ImageView logoImage
        ,LinearLayout parentLayout
        ,CustomProgressBar progressBar
        ,RecyclerView otherRecycler
        ,RelativeLayout ratedContainer
        ,RelativeLayout relativeContainer
        ,LinearLayout otherContainer
        ,RelativeLayout sliderContainer
        ,SliderLayout sliderLayout
        ,TextView primaryText
        ,TextView secondaryText
        ,TextView tertiaryText
        ,View gradientView
        ) {
        // The local field count tells the parent how many observable objects this binding may
        // register; the concrete home screen binding passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.posterImage = posterImage;
        this.logoImage = logoImage;
        this.parentLayout = parentLayout;
        this.progressBar = progressBar;
        this.otherRecycler = otherRecycler;
        this.relativeContainer = relativeContainer;
        this.sliderLayout = sliderLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    // variables
    protected DataBindingSliderPojo sliderData;
    /**
     * Filled by setContinueWatchingAdapter rather than a setter named after the field; the
     * concrete binding hands it to otherRecycler.
     */
    protected ContinueWatchingAdapter homeAdapter;
    protected DataBindingCommonPropertyPojo commonProperty;
    protected HomeFragment homeFragment;


    public abstract void setSliderData(DataBindingSliderPojo SliderData);
    public abstract void setContinueWatchingAdapter(ContinueWatchingAdapter HomeAdapter);
    public abstract void setCommonProperty(DataBindingCommonPropertyPojo CommonProperty);
    public abstract void setHomeFragment(HomeFragment HomeFragment);

    // views
    public final ImageView logoImage;
    public final ImageView posterImage;
    public final RecyclerView otherRecycler;
    public final RelativeLayout relativeContainer;
    public final LinearLayout parentLayout;
    public final SliderLayout sliderLayout;
    public final CustomProgressBar progressBar;

    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

}
