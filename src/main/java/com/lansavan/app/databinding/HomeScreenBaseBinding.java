package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lansavan.app.nui.homeScreenNew.HomeScreenNewActivity;

/**
 * Holds the home screen's containers, icons and loading animation, along with the activity
 * variable that subclasses receive through setActivity.
 */
public abstract class HomeScreenBaseBinding extends ViewDataBinding {
   protected HomeScreenNewActivity activity;
   public final RelativeLayout bannerContainer;
   public final RelativeLayout contentContainer;
   public final View divider;
   public final RelativeLayout headerContainer;
   public final LottieAnimationView loadingAnimation;
   public final ImageView logoImage;
   public final ImageView menuIcon;
   public final ImageView posterImage;
   public final ImageView profileIcon;
   public final ImageView searchIcon;

   /**
    * Views are passed positionally and many share a type (ImageView, RelativeLayout). Swapping two
    * of them would compile but bind the wrong view, so subclasses must keep this order.
    */
   protected HomeScreenBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout headerContainer, RelativeLayout contentContainer, RelativeLayout otherContainer, View divider, ImageView posterImage, ImageView logoImage, ImageView menuIcon, LottieAnimationView loadingAnimation, ImageView searchIcon, ImageView profileIcon, RelativeLayout bannerContainer) {
      super(bindingComponent, root, localFieldCount);
      this.headerContainer = headerContainer;
      this.contentContainer = contentContainer;
      this.divider = divider;
      this.posterImage = posterImage;
      this.logoImage = logoImage;
      this.menuIcon = menuIcon;
      this.loadingAnimation = loadingAnimation;
      this.searchIcon = searchIcon;
      this.profileIcon = profileIcon;
      this.bannerContainer = bannerContainer;
   }

   public abstract void setActivity(HomeScreenNewActivity activity);
}
