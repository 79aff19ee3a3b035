/*
 * Concrete binding for a download item poster that shows a title and a landscape image, chosen by
 * a selected flag. setDownloadChild, setMultiDelete and setSelected store their values and set
 * bits 1, 2 and 4. The observed DownloadChildPojo sets bit 1, 8 or 16 when it reports property id
 * 0, 42 or 25, and invalidateAll sets 32. executeBindings turns these into source bits, reads
 * values only from the chosen source, and updates the title and the image only when their masks
 * match.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lansavan.app.commonUtils.dataBindingUtils.PosterBindingAdapters;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo;
import com.lansavan.app.nui.downloadScreenNew.pojos.multipleDeleteRelatedPojo.MultiDeletePojo;

public class SelectedItemPosterBindingImpl extends SelectedItemPosterBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewIdsMap = null;
   private long pendingFlags;

   public SelectedItemPosterBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
   }

   private SelectedItemPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The localFieldCount of 1 reserves one observed slot, which setDownloadChild uses for the
      // download child.
      super(bindingComponent, root, 1, (ImageView)bindings[1], (RelativeLayout)bindings[0], (TextView)bindings[2]);
      this.pendingFlags = -1L;
      this.imageView.setTag(null);
      this.containerLayout.setTag(null);
      this.titleView.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Returning true after setting a bit makes the framework request a rebind; id 0 is the
    * whole-object change sent by notifyChange. Bit 8 lies only in the image mask 47 and bit 16
    * only in the title mask 55, so each of those property changes refreshes just one view.
    */
   private boolean onChangeDownloadPojo(DownloadChildPojo downloadChild, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= 1L;
            return true;
         }
      }
      if(fieldId == 42) {
         synchronized(this) {
            this.pendingFlags |= 8L;
            return true;
         }
      }
      if(fieldId == 25) {
         synchronized(this) {
            this.pendingFlags |= 16L;
            return true;
         }
      }
      return false;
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
      return localFieldId != 0?false:this.onChangeDownloadPojo((DownloadChildPojo)object, fieldId);
   }

   @Override
   public void setDownloadChild(DownloadChildPojo downloadChild) {
      // Moves observation in slot 0 to the new child so its property changes reach
      // onChangeDownloadPojo; passing null stops observing.
      this.updateRegistration(0, downloadChild);
      this.mDownloadChild = downloadChild;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public void setSelected(Boolean selected) {
      this.mSelected = selected;
      synchronized(this) {
         this.pendingFlags |= 4L;
      }

      this.notifyPropertyChanged(33);
      super.requestRebind();
   }

   @Override
   public void setMultiDelete(MultiDeletePojo multiDeletePojo) {
      this.mMultiDelete = multiDeletePojo;
      synchronized(this) {
         this.pendingFlags |= 2L;
      }

      this.notifyPropertyChanged(54);
      super.requestRebind();
   }

   public void invalidateAll() {
      synchronized(this) {
         // 32 lies in masks 63, 55 and 47, so a full invalidate recomputes both the title and the
         // image.
         this.pendingFlags = 32L;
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

      boolean isSelected = false;
      MultiDeletePojo multiDelete = this.mMultiDelete;
      DownloadChildPojo child = this.mDownloadChild;
      Boolean selectedValue = this.mSelected;
      // When selected, title and image come from the download child (bits 128/512), otherwise from the multi-delete pojo (bits 64/256).
      if((63L & dirtyFlags) != 0L) {
         // Worked example: setSelected(true) alone gives dirty flags of 4. Both 55 & 4 and 47 & 4
         // are non-zero, so bits 128 and 512 are added. The multi-delete block then sees neither
         // 64 nor 256 and leaves its values null, and the title and image come from the download
         // child. A null Boolean unboxes to false, which picks the multi-delete values.
         isSelected = ViewDataBinding.safeUnbox(selectedValue);
         if((55L & dirtyFlags) != 0L) {
            if(isSelected) {
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 64L;
            }
         }
         if((47L & dirtyFlags) != 0L) {
            if(isSelected) {
               dirtyFlags |= 512L;
            } else {
               dirtyFlags |= 256L;
            }
         }
      }

      String mediaTitle;
      String posterId;
      if((dirtyFlags & 320L) != 0L) {
         // A null pojo yields null values rather than an exception, so setText and the image
         // loader then receive null.
         mediaTitle = (dirtyFlags & 64L) != 0L && multiDelete != null ? multiDelete.getMediaTitle() : null;
         posterId = (dirtyFlags & 256L) != 0L && multiDelete != null ? multiDelete.getLandscapePosterId() : null;
      } else {
         posterId = null;
         mediaTitle = null;
      }

      String episodeTitle;
      String imageUrl;
      if((dirtyFlags & 640L) != 0L) {
         episodeTitle = (dirtyFlags & 128L) != 0L && child != null ? child.getEpisodeTitle() : null;
         imageUrl = (dirtyFlags & 512L) != 0L && child != null ? child.getLandScapeImageUrl() : null;
      } else {
         imageUrl = null;
         episodeTitle = null;
      }

      String title = mediaTitle;
      long titleFlags = dirtyFlags & 55L;
      // When no title bit is dirty, title is set to null, but setText below is skipped, so the
      // view keeps its current text.
      if(titleFlags != 0L) {
         if(isSelected) {
            title = episodeTitle;
         }
      } else {
         title = null;
      }

      long imageFlags = dirtyFlags & 47L;
      // Example: property 42 changing on the child gives dirty flags of 8; 47 & 8 is 8, so only
      // the image reloads, while 55 & 8 is 0 and the title is left alone.
      String imageSource = imageFlags != 0L ? (isSelected ? imageUrl : posterId) : null;
      if(imageFlags != 0L) {
         PosterBindingAdapters.loadPosterImage(this.imageView, imageSource, "landscape", false, false, true);
      }

      if(titleFlags != 0L) {
         TextViewBindingAdapter.setText(this.titleView, title);
      }
   }
}
