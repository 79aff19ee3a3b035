/*
 * Binds UpcomingMediaPlayerActivity's player field to the view with id exoplayer in the given
 * root, failing when that view is missing or of another type; unbind does nothing.
 */
package com.lansavan.app.nui.upcomingMoviesScreen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.lansavan.app.R;

public class UpcomingMediaPlayerActivity_ViewBinding implements Unbinder {
  public UpcomingMediaPlayerActivity_ViewBinding(final UpcomingMediaPlayerActivity target,
      View source) {
    target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'mExoPlayerView'", SimpleExoPlayerView.class);
  }

  @Override
  public void unbind() {
  }
}
