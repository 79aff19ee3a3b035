/*
 * Binds the poster screen's views to fields of a PosterActivityNew and wires its click handlers,
 * in the Butter Knife generated style. The constructor does all the work in one pass over source:
 * each lookup finds a view by id, casts it to the field's type and assigns it. Clickable views get
 * a DebouncingOnClickListener that calls a no-argument method on target. The local view is reused
 * for every view that needs both a field and a listener. unbind does nothing, so the assigned
 * fields remain set after it.
 */
package com.lansavan.app.nui.posterActivityNew;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.lansavan.app.R;

public class PosterActivityNew_ViewBinding implements Unbinder {
  /**
   * If any id is missing or a view has the wrong type, the Utils lookup throws with the quoted
   * description, so the layout must contain every id below; fields assigned before the failing
   * line stay set on target.
   */
  public PosterActivityNew_ViewBinding(final PosterActivityNew target, View source) {
    target.llStoryLineCOntainer = Utils.findRequiredViewAsType(source, R.id.llStoryLineCOntainer, "field 'llStoryLineCOntainer'", LinearLayout.class);
    target.llgeners = Utils.findRequiredViewAsType(source, R.id.llgeners, "field 'llgeners'", RelativeLayout.class);
    target.mainImageDescp = Utils.findRequiredViewAsType(source, R.id.mainImageDescp, "field 'mainImageDescp'", FrameLayout.class);
    target.rlTablayoutContainer = Utils.findRequiredViewAsType(source, R.id.rlTablayoutContainer, "field 'rlTablayoutContainer'", RelativeLayout.class);
    target.svMainContainer = Utils.findRequiredViewAsType(source, R.id.svMainContainer, "field 'svMainContainer'", ScrollView.class);
    target.rlMovieImageContainer = Utils.findRequiredViewAsType(source, R.id.rlMovieImageContainer, "field 'rlMovieImageContainer'", RelativeLayout.class);
    // Kept as a plain View with no cast, so any view type may carry this id.
    target.incMiniWindow = Utils.findRequiredView(source, R.id.incMiniWindow, "field 'incMiniWindow'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.llTab2View = Utils.findRequiredViewAsType(source, R.id.llTab2View, "field 'llTab2View'", LinearLayout.class);
    target.llepisodes = Utils.findRequiredViewAsType(source, R.id.llepisodes, "field 'llepisodes'", LinearLayout.class);
    target.llMoreLikeThis = Utils.findRequiredViewAsType(source, R.id.llMoreLikeThis, "field 'llMoreLikeThis'", LinearLayout.class);
    // The field name differs from the id: llMainLayoutGenres comes from R.id.geners.
    target.llMainLayoutGenres = Utils.findRequiredViewAsType(source, R.id.geners, "field 'llMainLayoutGenres'", LinearLayout.class);
    // progressBar is the SpinKitView with id exo_player_progress; the RelativeLayout with id
    // rlProgressBar is bound separately as contentProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.exo_player_progress, "field 'progressBar'", SpinKitView.class);
    target.llEpisodesMoreListSection = Utils.findRequiredViewAsType(source, R.id.llEpisodesMoreListSection, "field 'llEpisodesMoreListSection'", LinearLayout.class);
    // Found once and used twice: it is cast into the field and then given the click listener, so
    // both refer to the same view.
    View view = Utils.findRequiredView(source, R.id.llTrailerPlay, "field 'llTrailerPlay' and method 'playTrailer'");
    target.llTrailerPlay = Utils.castView(view, R.id.llTrailerPlay, "field 'llTrailerPlay'", LinearLayout.class);
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled before it calls playTrailer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playTrailer();
      }
    });
    target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'mExoPlayerView'", PlayerView.class);
    target.imgPosterImage = Utils.findRequiredViewAsType(source, R.id.imgPosterImage, "field 'imgPosterImage'", ImageView.class);
    target.tvYearOfRls = Utils.findRequiredViewAsType(source, R.id.tvYearOfRls, "field 'tvYearOfRls'", TextView.class);
    // The id is spelled tvcensorRating with a lowercase c, while the field is tvCensorRating.
    target.tvCensorRating = Utils.findRequiredViewAsType(source, R.id.tvcensorRating, "field 'tvCensorRating'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvStoryLine = Utils.findRequiredViewAsType(source, R.id.tvStoryLine, "field 'tvStoryLine'", TextView.class);
    target.tvCast = Utils.findRequiredViewAsType(source, R.id.tvCast, "field 'tvCast'", TextView.class);
    target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tvDirector, "field 'tvDirector'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.rlSeasonSelector = Utils.findRequiredViewAsType(source, R.id.rlSeasonSelector, "field 'rlSeasonSelector'", RelativeLayout.class);
    target.imgLanguageSelector = Utils.findRequiredViewAsType(source, R.id.imgLanguageSelector, "field 'imgLanguageSelector'", ImageView.class);
    target.btnSeasonSelector = Utils.findRequiredViewAsType(source, R.id.btnSeasonSelector, "field 'btnSeasonSelector'", Button.class);
    // Same field-plus-listener pattern; tapping the back image calls backtohome.
    view = Utils.findRequiredView(source, R.id.imgBackButton, "field 'imgBackButton' and method 'backtohome'");
    target.imgBackButton = Utils.castView(view, R.id.imgBackButton, "field 'imgBackButton'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backtohome();
      }
    });
    // The id is imgDownload while the field is imgDownloadMovie; a tap calls downloadSingleMovie.
    view = Utils.findRequiredView(source, R.id.imgDownload, "field 'imgDownloadMovie' and method 'downloadSingleMovie'");
    target.imgDownloadMovie = Utils.castView(view, R.id.imgDownload, "field 'imgDownloadMovie'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadSingleMovie();
      }
    });
    target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.media_route_button, "field 'mediaRouteButton'", MediaRouteButton.class);
    // Typed as RelativeLayout, so the rlProgressBar view must be one or a subclass of it.
    target.contentProgressBar = Utils.findRequiredViewAsType(source, R.id.rlProgressBar, "field 'contentProgressBar'", RelativeLayout.class);
    // An uncast View like incMiniWindow; its id is spelled WarningincMiniWindow.
    target.warningIncMiniWindow = Utils.findRequiredView(source, R.id.WarningincMiniWindow, "field 'warningIncMiniWindow'");
    // From here on the views only get click listeners; no target field holds them, so the activity
    // cannot reach them through this binding.
    view = Utils.findRequiredView(source, R.id.rlPlayButton, "method 'playMovie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playMovie();
      }
    });
    // A second entry point to playTrailer alongside llTrailerPlay; both views run the same method.
    view = Utils.findRequiredView(source, R.id.llTrailerPlayMini, "method 'playTrailer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playTrailer();
      }
    });
    // Tapping the share image calls sharebtnCLicked.
    view = Utils.findRequiredView(source, R.id.imgShare, "method 'sharebtnCLicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharebtnCLicked();
      }
    });
  }

  @Override
  public void unbind() {
    // No target or views are retained, so there is nothing to release.
  }
}
