/*
 * Represents one slider page whose slide arrives as a JSON string and is parsed into
 * SliderDataPojoV2 with Gson. getView inflates the full-screen slider layout, binds the slide to
 * it and loads the portrait poster with Glide. The first Glide request loads a center-cropped
 * bitmap. When that bitmap is ready, the target shows it and then starts a second, unanimated
 * request for the same URL into the same image view. The finished view and its image view go to
 * BaseSliderView.bindEventAndShow.
 */
package com.lansavan.app.nui.homeScreenNew.customSliderLayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.databinding.SliderImageBaseBinding;
import com.lansavan.app.nui.homeScreenNew.pojos.SliderDataPojoV2;

public class FullScreenHomeSliderView extends BaseSliderView {

    private SliderDataPojoV2 sliderData;
    private Context context;

    public FullScreenHomeSliderView(Context context, String sliderData) {
        super(context);
        this.context = context;
        // Malformed JSON makes Gson throw here, inside the constructor, rather than later in
        // getView.
        this.sliderData = new Gson().fromJson(sliderData, SliderDataPojoV2.class);
    }


    @Override
    public View getView() {
        //inflate the slider base view using databinding
        SliderImageBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_homescreen_slider_full_screen, null, false);

        View view = binding.getRoot();

            // The poster URL is the images base URL followed by the slide's portrait poster id.
            com.bumptech.glide.BitmapTypeRequest<String> requestBuilder = Glide.with(context)
                    .load(ApiUrls.imagesDownloadUrl+sliderData.getPortraitPosterId())
                    .asBitmap();

            requestBuilder.centerCrop();

            // When the target callback onResourceReady runs, a second request for the same URL is built and sent
            // to the same image view.
            requestBuilder
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(binding.sliderImage) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                            // super shows the first bitmap before the second request replaces it
                            // in the same view.
                            super.onResourceReady(bitmap, glideAnimation);
                            com.bumptech.glide.DrawableTypeRequest glideRequest = Glide.with(context)
                                    .load(ApiUrls.imagesDownloadUrl+sliderData.getPortraitPosterId());
                            glideRequest.dontAnimate();
                            glideRequest.into(binding.sliderImage);
                        }
                    });

        binding.setSliderData(sliderData);
        bindEventAndShow(view, binding.sliderImage);
        //return the parent inflated view
        return view;
    }


}
