/*
 * Abstract data-binding base for one slider item: it keeps the item's image view as a public final
 * field and declares setSliderData, through which callers hand a SliderDataPojoV2 to the concrete
 * binding.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lansavan.app.nui.homeScreenNew.pojos.SliderDataPojoV2;

public abstract class SliderItemBaseBinding extends ViewDataBinding {
   public final ImageView sliderImage;

   protected SliderItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView sliderImage, ProgressBar loadingBar) {
      super(bindingComponent, root, localFieldCount);
      this.sliderImage = sliderImage;
   }

   public abstract void setSliderData(SliderDataPojoV2 sliderData);
}
