/*
 * Abstract data-binding base for the home screen: it keeps final references to the header
 * container, the game option, the app lock banner and the bottom navigation bar with its tab icons
 * and tab animation. It also declares setActivity, so a subclass can bind the hosting
 * HomeScreenNewActivity into the protected activity field.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lansavan.app.nui.homeScreenNew.HomeScreenNewActivity;

public abstract class HomeScreenBaseBinding extends ViewDataBinding {
   protected HomeScreenNewActivity activity;
   public final RelativeLayout bottomNavigationBar;
   public final RelativeLayout gameOption;
   public final View appLockBanner;
   public final RelativeLayout headerContainer;
   public final LottieAnimationView homeTabAnimation;
   public final ImageView ivHomeTab;
   public final ImageView ivMoreTab;
   public final ImageView ivUpcomingTab;
   public final ImageView ivDownloadTab;
   public final ImageView ivSearchTab;

   /**
    * Views come positionally from the concrete subclass, and the parameter order differs from the
    * field order, so keep each assignment paired by name when this signature changes.
    */
   protected HomeScreenBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout headerContainer, RelativeLayout gameOption, RelativeLayout otherContainer, View appLockBanner, ImageView ivUpcomingTab, ImageView ivHomeTab, ImageView ivMoreTab, LottieAnimationView homeTabAnimation, ImageView ivSearchTab, ImageView ivDownloadTab, RelativeLayout bottomNavigationBar) {
      super(bindingComponent, root, localFieldCount);
      this.headerContainer = headerContainer;
      this.gameOption = gameOption;
      this.appLockBanner = appLockBanner;
      this.ivUpcomingTab = ivUpcomingTab;
      this.ivHomeTab = ivHomeTab;
      this.ivMoreTab = ivMoreTab;
      this.homeTabAnimation = homeTabAnimation;
      this.ivSearchTab = ivSearchTab;
      this.ivDownloadTab = ivDownloadTab;
      this.bottomNavigationBar = bottomNavigationBar;
   }

   public abstract void setActivity(HomeScreenNewActivity activity);
}
