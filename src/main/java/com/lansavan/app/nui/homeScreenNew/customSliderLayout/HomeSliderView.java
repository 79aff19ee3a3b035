/*
 * Represents one slider page: the constructor parses a slide from JSON with Gson, and getView
 * inflates the standard slider layout, binds the slide and passes the view and image view to
 * BaseSliderView.bindEventAndShow. No image request is made here; HomeFragment sets the image URL
 * through image() before adding the page.
 */
package com.lansavan.app.nui.homeScreenNew.customSliderLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.databinding.SliderItemBaseBinding;
import com.lansavan.app.nui.homeScreenNew.pojos.SliderDataPojoV2;

public class HomeSliderView extends BaseSliderView{

    private SliderDataPojoV2 sliderData;

    public HomeSliderView(Context context, String sliderData) {
        super(context);
        this.sliderData = new Gson().fromJson(sliderData, SliderDataPojoV2.class);
    }


    @Override
    public View getView() {
        //inflate the slider base view using databinding
        SliderItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_homescreen_slider, null, false);
        binding.setSliderData(sliderData);
        View view = binding.getRoot();
        bindEventAndShow(view, binding.sliderImage);
        //return the parent inflated view
        return view;
    }


}
