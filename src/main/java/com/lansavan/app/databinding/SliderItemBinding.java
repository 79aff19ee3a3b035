/*
 * Concrete binding for a slider item: mapBindings fills a three-slot array with the RelativeLayout
 * root, the slider image in slot 1 and the loading bar in slot 2, found by id, and the constructor
 * passes the two views to SliderItemBaseBinding. No view is bound from data, so executeBindings
 * only clears the pending flag that invalidateAll set.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;
import com.lansavan.app.nui.homeScreenNew.pojos.SliderDataPojoV2;

public class SliderItemBinding extends SliderItemBaseBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewIdsMap = new SparseIntArray();
   private long pendingFlags;
   private final RelativeLayout rootLayout;

   static {
      viewIdsMap.put(R.id.daimajia_slider_image, 1);
      viewIdsMap.put(R.id.loading_bar, 2);
   }

   public SliderItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
   }

   private SliderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[1], (ProgressBar)bindings[2]);
      this.pendingFlags = -1L;
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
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
         // Here the invalidate-all bit is 2; any non-zero value makes hasPendingBindings return
         // true until executeBindings resets the flags to zero.
         this.pendingFlags = 2L;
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

   @Override
   public void setSliderData(SliderDataPojoV2 sliderData) {}
}
