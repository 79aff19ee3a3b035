/*
 * LinearLayoutManager subclass that, after each scroll along its orientation, squashes every
 * visible child vertically by how far its centre lies from the middle of the list, so the centred
 * item is the tallest. Both scroll overrides follow the same steps: let the superclass move the
 * views, then recompute each child's scaleY from its decorated bounds. Scales are updated only
 * inside these scroll callbacks.
 */
package com.lansavan.app.nui.homeScreenNew.smoothScrollPopularUiWithAnim;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {
    private static final float MAX_SCALE = 1f;
    private static final float MIN_SCALE = 0.85f;
    private static final float CONST_SCALE = 0.05f;
    private static final float DISTANCE_TO_SCALE_RATIO = 0.9f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A scroll across the orientation reports zero pixels consumed and rescales nothing.
        if (getOrientation() == HORIZONTAL) {
            int eventOffset = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = getWidth() / 2f;
            float maxDistance = DISTANCE_TO_SCALE_RATIO * midpoint;
            // With a width of 1000, midpoint is 500 and maxDistance is 450. A child centred at 500
            // gets 1 + 0 - 0.05 = 0.95, one 225 away gets 1 - 0.075 - 0.05 = 0.875, and any child
            // 450 or more away gets the floor of 0.8.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Decorated edges include item-decoration insets, so the centre is measured with
                // those insets counted.
                float childOffset = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                float childDistance = midpoint - childOffset;
                float distance = Math.min(maxDistance, Math.abs(childDistance));
                // Shrinks linearly from the centre outwards, capped at maxDistance
                float scale = (MIN_SCALE - MAX_SCALE) * distance / maxDistance;
                scale = MAX_SCALE + scale - CONST_SCALE;
                // Only the Y scale changes in either orientation; the child's width stays as laid
                // out.
                child.setScaleY(scale);
            }
            return eventOffset;
        } else {
            return 0;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == VERTICAL) {
            int eventOffset = super.scrollVerticallyBy(dy, recycler, state);
            float midpoint = getHeight() / 2f;
            float maxDistance = DISTANCE_TO_SCALE_RATIO * midpoint;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childOffset = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2f;
                float childDistance = midpoint - childOffset;
                float distance = Math.min(maxDistance, Math.abs(childDistance));
                // Shrinks linearly from the centre outwards, capped at maxDistance
                float scale = (MIN_SCALE - MAX_SCALE) * distance / maxDistance;
                scale = MAX_SCALE + scale - CONST_SCALE;
                child.setScaleY(scale);
            }
            return eventOffset;
        } else {
            return 0;
        }
    }
}
