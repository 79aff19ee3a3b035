/*
 * Watches a RecyclerView to request further pages and to report where scrolling settled.
 * onScrolled records the direction, detects that a load finished when the item count grows past
 * previousTotal, and calls onLoadMore once the last visible item comes within the threshold; the
 * loading flag blocks repeat calls until the count grows again. When scrolling goes idle,
 * onScrollStateChanged picks a position from the first completely visible item, using the
 * direction recorded in onScrolled, and calls onScrollPositionChanged only when that position
 * differs from the last one reported.
 */
package com.lansavan.app.nui.upcomingMoviesScreen.newScreen;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
  private int visibleThreshold = 5;
  private int currentPage = 0;
  private int previousTotal = 0;
  /**
   * Starts true, so no page is requested before the first items arrive; the first growth in item
   * count clears it.
   */
  private boolean loading = true;
  private int startingPageIndex = 0;
  private int scrollPosition = 0;
  private int lastNotifiedPosition = 0;
  private boolean areWeGoingDown = true;
  /**
   * Stays -1 until a previous scroll position is first recorded.
   */
  private int lastPosition = -1;
  RecyclerView.LayoutManager layoutManager;

  public EndlessRecyclerOnScrollListener(GridLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    // The threshold counts items, so it is scaled by layoutManager.getSpanCount(); e.g. 5 becomes 15 when
    // that returns 3.
    visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // The cast holds for the GridLayoutManager taken by the constructor, since it extends
      // LinearLayoutManager.
      LinearLayoutManager llm = (LinearLayoutManager) recyclerView
        .getLayoutManager();
      int firstPosition = llm.findFirstCompletelyVisibleItemPosition();
      llm.findLastCompletelyVisibleItemPosition();
      llm.findFirstVisibleItemPosition();
      int lastVisiblePosition = llm.findLastVisibleItemPosition();

      // Pick the new scroll position and remember the previous one
      if (areWeGoingDown) {
        // Going down, a first fully visible position of 0 updates the scroll position without
        // moving it into lastPosition. When no item is fully visible the value is -1, and the last
        // visible item is used instead.
        if (firstPosition >= 0) {
          if (firstPosition != 0) {
            lastPosition = scrollPosition;
          }
          scrollPosition = firstPosition;
        } else {
          lastPosition = scrollPosition;
          scrollPosition = lastVisiblePosition;
        }
      } else {
        lastPosition = scrollPosition;
        if (firstPosition >= 0) {
          scrollPosition = firstPosition;
        } else {
          scrollPosition = lastVisiblePosition;
        }
      }

      // Reports only changes; settling twice at position 4 gives a single callback.
      if (scrollPosition != lastNotifiedPosition) {
        onScrollPositionChanged(scrollPosition, lastPosition);
        lastNotifiedPosition = scrollPosition;
      }
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // A zero dy counts as not going down.
    areWeGoingDown = dy > 0;
    int totalItemCount = layoutManager.getItemCount();

    int lastVisibleItem = 0;
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
      // get maximum element within the list
      lastVisibleItem = findMax(lastVisibleItemPositions);
    } else if (layoutManager instanceof GridLayoutManager) {
      lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
    } else if (layoutManager instanceof LinearLayoutManager) {
      lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    // The list was reset or shrunk: start again from the first page
    if (totalItemCount < previousTotal) {
      this.currentPage = this.startingPageIndex;
      this.previousTotal = totalItemCount;
      if (totalItemCount == 0) {
        this.loading = true;
      }
    }

    // Example: previousTotal 20 and a new count of 40 mean the last page arrived, so loading is
    // cleared and 40 becomes the new baseline.
    if (loading && (totalItemCount > previousTotal)) {
      loading = false;
      previousTotal = totalItemCount;
    }


    // Request the next page once the last visible item is within the threshold
    if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
      currentPage++;
      onLoadMore(currentPage, totalItemCount, recyclerView);
      loading = true;
    }
  }

  /**
   * The first element seeds the maximum, so negative entries are compared correctly; an empty
   * array returns 0.
   */
  public int findMax(int[] lastVisibleItemPositions) {
    int maxSize = 0;
    for (int i = 0; i < lastVisibleItemPositions.length; i++) {
      if (i == 0) {
        maxSize = lastVisibleItemPositions[i];
      } else if (lastVisibleItemPositions[i] > maxSize) {
        maxSize = lastVisibleItemPositions[i];
      }
    }
    return maxSize;
  }


  // Defines the process for actually loading more data based on page
  public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

  // Defines that the scroll position has changed
  public abstract void onScrollPositionChanged(int firstVisiblePosition, int lastVisiblePosition);
}
