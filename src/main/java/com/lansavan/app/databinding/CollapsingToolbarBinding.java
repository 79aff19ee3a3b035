package com.lansavan.app.databinding;

import android.view.View;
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

/**
 * Base binding for the collapsing toolbar screen. It exposes twelve views: banner, poster,
 * progress bar, list, tabs and seven text views.
 */
public abstract class CollapsingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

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

  /**
   * appBar, collapsingToolbarLayoutMedium, rlYTPlayerContainer and toolbar are accepted but not
   * kept. Several fields take other names than their parameters, such as imgCollapsePlaceholder
   * becoming bannerImage, rvViewMore becoming recyclerView and tvContnetTitle becoming
   * contentTitleText. Callers must pass the arguments in this order.
   */
  protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayoutMedium,
      ImageView imgCollapsePlaceholder, ImageView ivPoster, ProgressBar progressBar,
      RecyclerView rvViewMore, RelativeLayout rlYTPlayerContainer, TabLayout tabLayout,
      Toolbar toolbar, TextView tvContnetTitle, TextView tvEpisode, TextView tvGenres,
      TextView tvMovieSize, TextView tvMovieYear, TextView tvStarRating, TextView tvSynopsis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = imgCollapsePlaceholder;
    this.posterImage = ivPoster;
    this.progressBar = progressBar;
    this.recyclerView = rvViewMore;
    this.tabLayout = tabLayout;
    this.contentTitleText = tvContnetTitle;
    this.episodeText = tvEpisode;
    this.genresText = tvGenres;
    this.movieSizeText = tvMovieSize;
    this.movieYearText = tvMovieYear;
    this.starRatingText = tvStarRating;
    this.synopsisText = tvSynopsis;
  }
}
