/*
 * Holds typed references to the views of a layout with a collapsing toolbar: a content detail
 * header (banner, poster, title, year, size, rating, genres, synopsis, episode), a tab strip, a
 * list, and referral and cashback texts with share and account buttons. A concrete subclass finds
 * the views and passes them to the protected constructor. The constructor copies the ones kept
 * here into public final fields, so callers can read them without lookups. No bindable variable is
 * declared, so this class carries no binding state beyond what the base class keeps.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView referralRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final TextView genresText;

  @NonNull
  public final TextView movieSizeText;

  @NonNull
  public final TextView movieYearText;

  @NonNull
  public final TextView starRatingText;

  @NonNull
  public final TextView synopsisText;

  @NonNull
  public final Button accountDetailsButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final TextView payoutCountText;

  @NonNull
  public final TextView referralCountText;

  @NonNull
  public final TextView referralLinkText;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView totalCashbackText;

  protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayoutMedium,
      ImageView imgCollapsePlaceholder, ImageView ivPoster, ProgressBar progressBar,
      RecyclerView rvViewMore, RelativeLayout rlYTPlayerContainer, TabLayout tabLayout,
      Toolbar toolbar, TextView tvContnetTitle, TextView tvEpisode, TextView tvGenres,
      TextView tvMovieSize, TextView tvMovieYear, TextView tvStarRating, TextView tvSynopsis,
      Button btnAccountDetails, ImageView imgBackBtn, View incNothingToShow, ImageView ivHelp,
      TextView tvPayoutCount, TextView tvReferralCount, TextView tvReferralLink, Button btnShare,
      TextView tvTotalCashback) {
    // The base constructor stores the root view and reserves _localFieldCount slots for observed
    // objects; Java requires it to run before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters carry the layout's id names and fields carry readable ones, so
    // imgCollapsePlaceholder lands in bannerImage and ivPoster in posterImage. Many parameters
    // share a type, so a subclass that passes views out of order would still compile but fill the
    // wrong fields.
    this.bannerImage = imgCollapsePlaceholder;
    this.posterImage = ivPoster;
    this.loadingView = progressBar;
    this.referralRecyclerView = rvViewMore;
    this.tabLayout = tabLayout;
    this.contentTitleText = tvContnetTitle;
    this.episodeText = tvEpisode;
    this.genresText = tvGenres;
    this.movieSizeText = tvMovieSize;
    this.movieYearText = tvMovieYear;
    this.starRatingText = tvStarRating;
    this.synopsisText = tvSynopsis;
    this.accountDetailsButton = btnAccountDetails;
    this.backButton = imgBackBtn;
    // emptyView is typed as a plain View, so callers can toggle its visibility but must cast it
    // for anything more specific.
    this.emptyView = incNothingToShow;
    this.helpButton = ivHelp;
    this.payoutCountText = tvPayoutCount;
    this.referralCountText = tvReferralCount;
    this.referralLinkText = tvReferralLink;
    this.shareButton = btnShare;
    this.totalCashbackText = tvTotalCashback;
  }
}
