/*
 * Binds UpcomingMoviesFragment's list, progress bar, empty-state view and toolbar title fields to
 * views found by id in the given root. Each view is required, so a missing id or wrong type fails
 * at bind time. unbind leaves the fields as they are.
 */
package com.lansavan.app.nui.upcomingMoviesScreen;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansavan.app.R;
import com.lansavan.app.nui.plugins.CustomProgressBar;

public class UpcomingMoviesFragment_ViewBinding implements Unbinder {
  public UpcomingMoviesFragment_ViewBinding(final UpcomingMoviesFragment target, View source) {
    target.rec_view_upcoming_movies = Utils.findRequiredViewAsType(source, R.id.rec_view_upcoming_movies, "field 'rec_view_upcoming_movies'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CustomProgressBar.class);
    // The empty-state view is bound as a plain View, so any view type is accepted for that id.
    target.incNothingtoShow = Utils.findRequiredView(source,R.id.incNothingtoShow,"field 'incNothingtoShow'");
    target.tvToolbarTitleUpcoming = Utils.findRequiredViewAsType(source,R.id.tvToolbarTitleUpcoming, "field 'tvToolbarTitleUpcoming'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
