/*
 * Concrete binding for the poster list layout. Each setter stores its value, ORs its own bit into
 * pendingFlags and asks for a rebind. executeBindings later snapshots and clears the flags and
 * applies only what changed: the selected flag chooses between gridAdapter and listAdapter for the
 * RecyclerView, and the title goes to messageView. The bits are 2 for the adapter, 4 for the
 * title, 8 for visibility and 16 for invalidateAll.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.nui.posterActivityNew.adapters.ContentAdapter;

public class PosterListBinding extends PosterListBaseBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * With a null id map, mapBindings locates the three views by their binding tags, which the
    * constructor then clears.
    */
   private static final SparseIntArray viewIdsMap = null;
   private long pendingFlags;
   private final LinearLayout rootLayout;

   public PosterListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
   }

   private PosterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView)bindings[2], (TextView)bindings[1]);
      this.pendingFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.recyclerView.setTag(null);
      this.messageView.setTag(null);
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

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setAdapter(ContentAdapter listAdapter) {
      this.listAdapter = listAdapter;
      synchronized(this) {
         // The bit is set under the same lock executeBindings uses to read and clear pendingFlags,
         // so a change made during a binding pass is kept for the next pass instead of being lost.
         this.pendingFlags |= 2L;
      }

      this.notifyPropertyChanged(52);
      super.requestRebind();
   }

   @Override
   public void setIsVisible(Boolean selected) {
      this.selected = selected;
      synchronized(this) {
         this.pendingFlags |= 8L;
      }

      this.notifyPropertyChanged(39);
      super.requestRebind();
   }

   @Override
   public void setTitle(String text) {
      this.text = text;
      synchronized(this) {
         this.pendingFlags |= 4L;
      }

      this.notifyPropertyChanged(7);
      super.requestRebind();
   }

   public void invalidateAll() {
      synchronized(this) {
         // 16 lies in both masks, 27 and 20, so one invalidateAll makes executeBindings reapply
         // both the adapter and the message text.
         this.pendingFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      RecyclerView.Adapter gridAdapter = this.gridAdapter;
      ContentAdapter listAdapter = this.listAdapter;
      String text = this.text;
      RecyclerView.Adapter adapter = null;
      Boolean selected = this.selected;
      boolean isSelected = false;
      long selectedFlags = dirtyFlags & 27L;
      if(selectedFlags != 0L) {
         // Worked example: setIsVisible(true) sets bit 8; 27 & 8 is 8, safeUnbox gives true, and
         // the grid adapter is chosen. A null Boolean unboxes to false, which picks listAdapter.
         isSelected = ViewDataBinding.safeUnbox(selected);
         if(selectedFlags != 0L) {
            dirtyFlags |= isSelected ? 64L : 32L;
         }
      }

      // Selected shows the grid adapter, otherwise the list adapter.
      long adapterFlags = 27L & dirtyFlags;
      if(adapterFlags != 0L) {
         adapter = !isSelected ? listAdapter : gridAdapter;
      }

      if(adapterFlags != 0L) {
         // setAdapter runs only when a bit in 27 changed. Example: setTitle("x") sets only bit 4,
         // so 27 & 4 is 0 and the current adapter and its views stay in place.
         this.recyclerView.setAdapter(adapter);
      }

      // 20 covers bit 4 from setTitle and bit 16 from invalidateAll, so a visibility or adapter
      // change on its own leaves the message text as it is.
      if((dirtyFlags & 20L) != 0L) {
         TextViewBindingAdapter.setText(this.messageView, text);
      }
   }
}
