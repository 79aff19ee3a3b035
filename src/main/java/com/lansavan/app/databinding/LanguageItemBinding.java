/*
 * Concrete binding for a language row: mapBindings fills a four-slot array with the LinearLayout
 * root in slot 0 and three id-mapped views, which go to the base class and the private rootLayout
 * field. Nothing is data-bound, so the flag cycle only marks a rebind as requested, and
 * executeBindings clears it without touching any view.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavan.app.R;

public class LanguageItemBinding extends LanguageItemBaseBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewIdsMap = new SparseIntArray();
   private long pendingFlags;
   private final LinearLayout rootLayout;

   static {
      viewIdsMap.put(R.id.rlMainContainer, 1);
      viewIdsMap.put(R.id.tvLanguageText, 2);
      viewIdsMap.put(R.id.cbBox, 3);
   }

   public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsMap));
   }

   private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow viewIdsMap: cbBox is slot 3, rlMainContainer slot 1 and tvLanguageText
      // slot 2, reordered to match the base constructor's parameters.
      super(bindingComponent, root, 0, (CheckBox)bindings[3], (RelativeLayout)bindings[1], (TextView)bindings[2]);
      this.pendingFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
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
      // Returning false means no observed change requests a rebind; the localFieldCount of 0
      // passed in the constructor registers no observed objects in any case.
      return false;
   }
}
