/*
 * Concrete binding that fills the SubscriptionDetailsBinding views from a transaction details
 * layout: mapBindings collects the RelativeLayout root and eight id-mapped views into a nine-slot
 * array, and the private constructor passes them in the order the base constructor expects.
 * Nothing is data-bound, so invalidateAll and executeBindings only set and clear the single
 * pending bit.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;

public class TransactionDetailsBinding extends SubscriptionDetailsBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Each id maps to its array slot; slot 0 holds the root, so the ids use slots 1 to 8 and
    * mapBindings is given 9 slots.
    */
   private static final SparseIntArray viewIdsMap = new SparseIntArray();
   private long pendingFlags;
   private final RelativeLayout rootLayout;

   static {
      viewIdsMap.put(R.id.llDetailsContainer, 1);
      viewIdsMap.put(R.id.tvUserName, 2);
      viewIdsMap.put(R.id.rlStatusContainer, 3);
      viewIdsMap.put(R.id.tvCreatedText, 4);
      viewIdsMap.put(R.id.tvPendingText, 5);
      viewIdsMap.put(R.id.tvCashbackText, 6);
      viewIdsMap.put(R.id.tvDateAndTime, 7);
      viewIdsMap.put(R.id.btnHelp, 8);
   }

   public TransactionDetailsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdsMap));
   }

   private TransactionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Indices must stay in step with viewIdsMap: btnHelp is slot 8 and goes first, and
      // tvUserName is slot 2 and goes last. A mismatched index fails the cast or hands a view to
      // the wrong parameter.
      super(bindingComponent, root, 0, (Button)bindings[8], (LinearLayout)bindings[1], (RelativeLayout)bindings[3], (TextView)bindings[6], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[5], (TextView)bindings[2]);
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
