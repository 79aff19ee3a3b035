/*
 * Shows a full-screen carousel of premium titles fetched from the server. onCreate binds the
 * layout and calls loadPremiumContent, which sends a Volley GET. The response is parsed by Gson
 * into a list of PremiumContent, and that list either switches the screen to the empty placeholder
 * or goes to populateSlider. Each slide opens PosterActivity for its title with the premium flag
 * set. The binding field is shared by every method and callback, so it must be assigned before the
 * request is queued.
 */
package com.lansavan.app.nui.premiumScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.databinding.HomeSliderBinding;
import com.lansavan.app.nui.homeScreenNew.customSliderLayout.FullScreenHomeSliderView;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.premiumScreen.pojos.PremiumContent;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PremiumActivity extends AppCompatActivity {

    HomeSliderBinding binding;

    /**
     * Expects a non-empty list, because it reads list.get(0) directly. loadPremiumContent only
     * calls it when size is not zero.
     */
    private void populateSlider(final ArrayList<PremiumContent> list) {
        // Show the title of the currently selected slide
        binding.sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the same list the slides were built from, in the same order, so
                // selecting slide 2 shows list.get(2)'s title.
                binding.titleView.setText(list.get(position).getTitle());
            }
        });

        // Clearing first means slides from an earlier call are not kept alongside the new ones.
        // Stopping auto-cycle leaves the carousel on one slide until the user swipes.
        binding.sliderLayout.removeAllSliders();
        binding.sliderLayout.stopAutoCycle();
        // The listener reacts only to page changes, so the title of the first slide is set here
        // directly.
        binding.titleView.setText(list.get(0).getTitle());

        try {
            for (final PremiumContent content : list) {
                // Each item is turned back into a JSON string, and that string is what the slider
                // view is built from.
                BaseSliderView sliderView = new FullScreenHomeSliderView(PremiumActivity.this, new Gson().toJson(content));
                sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        // Three fields are copied into the MediaContentPojo, but only its id is
                        // sent on in the intent.
                        MediaContentPojo mediaContentPojo = new MediaContentPojo();
                        mediaContentPojo.setLandscapePosterId(content.getLandscapePosterId());
                        mediaContentPojo.setTitle(content.getTitle());
                        mediaContentPojo.setId(content.getId());

                        Intent intent = new Intent(PremiumActivity.this, PosterActivity.class);
                        // The extra keys are plain string literals, so PosterActivity must read
                        // them by exactly these names.
                        intent.putExtra("mediaContentID",mediaContentPojo.getId());
                        intent.putExtra("isPremium",true);
                        startActivity(intent);
                        // Called right after startActivity so that these enter and exit animations
                        // apply to this transition.
                        overridePendingTransition(R.anim.fade_in, R.anim.move_left);
                    }
                });

                binding.sliderLayout.addSlider(sliderView);
            }
        } catch (Exception e) {
            // A failure while building slides is only logged, and any slides already added stay in
            // the slider.
            e.printStackTrace();
        }
    }


    private void loadPremiumContent() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiUrls.premiumMediaUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The spinner is hidden before parsing, so it disappears even if the body
                        // yields no slides. On a request error the error listener hides it.
                        binding.progressBar.setVisibility(View.GONE);

                        Gson gson = new Gson();

                        // The anonymous TypeToken subclass keeps the generic
                        // ArrayList<PremiumContent> type at runtime, so Gson builds PremiumContent
                        // objects instead of generic maps.
                        Type type = new TypeToken<ArrayList<PremiumContent>>() {
                        }.getType();
                        final ArrayList<PremiumContent> list = gson.fromJson(response, type);

                        // Example: a body of [] parses to a list of size 0, which hides the slider
                        // and shows the placeholder. A body with three items shows three slides.
                        if (list.size() == 0){
                            //Hide the slider view and show Nothing to show view
                            binding.dataContainer.setVisibility(View.GONE);
                            binding.nothingToShowView.setVisibility(View.VISIBLE);
                        } else{
                            //Hide Nothing to show view and show Slider view
                            binding.dataContainer.setVisibility(View.VISIBLE);
                            binding.nothingToShowView.setVisibility(View.GONE);
                            populateSlider(list);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On error, hide the spinner and show the placeholder
                binding.progressBar.setVisibility(View.GONE);
                binding.dataContainer.setVisibility(View.GONE);
                binding.nothingToShowView.setVisibility(View.VISIBLE);
            }
        });

        // The retry policy is attached before queueing, so it is already in place when the queue
        // sends the request.
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(PremiumActivity.this).
                addToRequestQueue(stringRequest, "PREMIUM_CONTENT");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium);

        //Registering button's click listeners
        binding.imgBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Finishing the activity
                finish();
            }
        });

        // Called last, after binding is assigned, because both response callbacks and
        // populateSlider use it.
        loadPremiumContent();
    }
}
