/*
 * Abstract data-binding base for one content item view: it exposes the poster image, title and
 * container views and declares setContent, through which a subclass binds a Content value into
 * them.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.viewMoreScreen.pojos.Content;

public abstract class ContentItemBaseBinding extends ViewDataBinding {
   protected Content content;
   public final RelativeLayout itemContainer;
   public final TextView titleText;
   public final ImageView posterImage;

   /**
    * Views arrive already found by the concrete subclass; they are stored once here and stay fixed
    * for the binding's lifetime because the fields are final.
    */
   protected ContentItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView posterImage, RelativeLayout itemContainer, RelativeLayout innerContainer, TextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.posterImage = posterImage;
      this.itemContainer = itemContainer;
      this.titleText = titleText;
   }

   public abstract void setContent(Content content);
}
