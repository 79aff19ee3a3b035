/*
 * Concrete binding that supplies VideoPlayerBinding with the views of an upcoming video player
 * layout: mapBindings fills a six-slot array with the RelativeLayout root and five id-mapped
 * views, including the VideoView and the progress bar, and the constructor passes them on. No data
 * is bound, so the pending-flag cycle only records that a rebind was requested.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;

public class UpcomingVideoPlayerBinding extends VideoPlayerBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewIdsMap = new SparseIntArray();
   private long pendingFlags;
   private final RelativeLayout rootLayout;

   static {
      viewIdsMap.put(R.id.player, 1);
      viewIdsMap.put(R.id.progressBar, 2);
      viewIdsMap.put(R.id.rlBackBtnContainer, 3);
      viewIdsMap.put(R.id.ivBackBtn, 4);
      viewIdsMap.put(R.id.tvTitle, 5);
   }

   public UpcomingVideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdsMap));
   }

   private UpcomingVideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot numbers come from viewIdsMap; for example, R.id.player is 1, so bindings[1] is the
      // VideoView, and ivBackBtn is 4, so bindings[4] is the back ImageView.
      super(bindingComponent, root, 0, (ImageView)bindings[4], (VideoView)bindings[1], (ProgressBar)bindings[2], (LinearLayout)bindings[3], (TextView)bindings[5]);
      this.pendingFlags = -1L;
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      // Replaces the initial -1 with the single pending bit and schedules a rebind through
      // requestRebind, so hasPendingBindings returns true until the first executeBindings runs.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.pendingFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.pendingFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
