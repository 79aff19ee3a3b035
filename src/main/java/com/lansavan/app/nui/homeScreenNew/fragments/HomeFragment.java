/*
 * Builds the home screen. When the view is created, it sends three independent Volley requests,
 * for the slider, the home categories and the continue-watching row. Each response fills its own
 * part of the data-bound layout, whatever order the responses arrive in. The home and
 * continue-watching requests record the HTTP status in a field from their parse hooks, so their
 * error listeners can react to a 401 by clearing user data and sending the request again. Taps on
 * items log a select-content analytics event and open the poster screen or the load-more screen.
 */
package com.lansavan.app.nui.homeScreenNew.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.application.Application;
import com.lansavan.app.backgroundServices.DownloadRetry;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.alertDialogAndBottomSheets.NotificationOptionDialog;
import com.lansavan.app.commonUtils.dataBindingUtils.models.DataBindingCommonPropertyPojo;
import com.lansavan.app.commonUtils.dataBindingUtils.models.DataBindingSliderPojo;
import com.lansavan.app.commonUtils.eventBusEvents.UpdateUserInfoEvent;
import com.lansavan.app.commonUtils.forceUpdateUtils.ForceUpdateChecker;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.databinding.CategoryRowBinding;
import com.lansavan.app.databinding.HomeScreenBinding;
import com.lansavan.app.databinding.HomeSectionBinding;
import com.lansavan.app.fcm.FcmTokenRegistrar;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadQueuePojo;
import com.lansavan.app.nui.homeScreenNew.customSliderLayout.HomeSliderView;
import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.ContinueWatchingAdapter;
import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.OtherRowAdapter;
import com.lansavan.app.nui.homeScreenNew.homeScreenAdapter.PopularAdapter;
import com.lansavan.app.nui.homeScreenNew.pojos.ContinueWatchingMediaContent;
import com.lansavan.app.nui.homeScreenNew.pojos.HomeContentDataPojo;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentByCategory;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;
import com.lansavan.app.nui.homeScreenNew.pojos.SliderDataPojoV2;
import com.lansavan.app.nui.homeScreenNew.pojos.WatchedList;
import com.lansavan.app.nui.homeScreenNew.smoothScrollPopularUiWithAnim.CenterZoomLayoutManager;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.viewMoreScreen.MoreLikeVideosCatagoryActivity;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment implements ViewPagerEx.OnPageChangeListener {

    HomeScreenBinding binding;
    FirebaseRemoteConfig remoteConfig;
    /**
     * Holds the progress-bar flag bound to the layout; it is switched off when the home request
     * succeeds, or when it fails with any status other than 401.
     */
    DataBindingCommonPropertyPojo commonProperties = new DataBindingCommonPropertyPojo();
    /**
     * Last HTTP status seen by each request. Each is reset to 0 when its request starts and set
     * from the parse hooks before the listener runs; 400 means an error that came with no
     * response.
     */
    private int homeStatusCode = 0,continueWatchingStatusCode = 0;
    private int sliderStatusCode;
    private FirebaseAnalytics analytics;
    /**
     * Header data for the slide on screen: title, media id, description stored as genres, and the
     * rating flag and text. It starts from slide 0 and is overwritten on each page selection.
     */
    DataBindingSliderPojo sliderProperties = new DataBindingSliderPojo();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_home_new, container, false);
        binding.setCommonProperty(commonProperties);
        AppUtils.showNoConnectionDialog(getContext());
        binding.setHomeFragment(this);
        // Needs the inflated binding, so it must come after the inflate above.
        setLoginViewVisibility();

        // Must run before fetchRemoteConfig, which uses the remoteConfig instance assigned here;
        // in the reverse order remoteConfig would still be null.
        initAnalytics();
        setupLayoutHeight();
        setupClickListeners();


        fetchRemoteConfig();

        //Fetch the slider data
        fetchSliderData();

        //fetch home data
        fetchHomeScreenData();


        // The three fetches are queued without waiting on each other; each callback fills a
        // separate part of the layout.
        fetchContinueWatching();


        // Posted sticky, so EventBus also delivers it to subscribers that register after this
        // point.
        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());

        // A plain post, so only subscribers registered at this moment receive it.
        EventBus.getDefault().post(new DownloadRetry());



        FcmTokenRegistrar fcmTokenRegistrar = new FcmTokenRegistrar();
        fcmTokenRegistrar.registerDevice(getActivity());


        ForceUpdateChecker forceUpdateChecker = new ForceUpdateChecker(getActivity());
        forceUpdateChecker.checkForUpdate();

        // Diagnostic only: dumps the stored download queue to the log.
        logDownloadQueue();



        return binding.getRoot();
    }



    /**
     * Reads every DownloadQueuePojo in the application's box store and logs each one's download
     * event text; an empty queue logs nothing.
     */
    private void logDownloadQueue() {
        List<DownloadQueuePojo> queue = ((Application) getActivity().getApplication()).getBoxStore().boxFor(DownloadQueuePojo.class).getAll();
        for(DownloadQueuePojo e : queue){
            Log.e("DAT123A",e.getDownloadEventPojo());
        }
    }

    /**
     * Resetting the status first means the error listener only acts on the status recorded for
     * this request, not a stale 401 left by an earlier call.
     */
    private void fetchHomeScreenData() {
        homeStatusCode = 0;
        // The language code fills the URL template; when the preference is unset, an empty string
        // is used.
        String endPoint = String.format(ApiUrls.homeScreenMediaUrl,AppUtils.getPreference("currentLanguageCode","",getActivity()));
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                endPoint,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                        // The progress bar is hidden before parsing, so it does not stay visible
                        // even if Gson or populateCategories throws.
                        commonProperties.setProgressBarVisivility(false);
                        HomeContentDataPojo data = new Gson().fromJson(response.toString(), HomeContentDataPojo.class);
                        populateCategories(data);
                        }catch (Exception e){e.printStackTrace();}
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null) {
                    NetworkResponse response = error.networkResponse;
                }
                // A 401 recorded by parseNetworkError clears the FCM token and user data, then
                // calls fetchHomeScreenData again. getHeaders runs afresh for the new request, and
                // the progress bar stays on until that request finishes.
                if(homeStatusCode ==401){
                    try {
                        FcmTokenRegistrar.clearFcmToken(getActivity());
                        AppUtils.clearUserData(getActivity());
                        fetchHomeScreenData();
                        Log.e("ERROR",error.toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else {
                    commonProperties.setProgressBarVisivility(false);
                }
            }
        }
        ){
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    homeStatusCode = volleyError.networkResponse.statusCode;
                }catch (Exception e){
                    homeStatusCode = 400;
                }
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Records the status of a response that arrived, so homeStatusCode reflects the
                // reply just parsed.
                homeStatusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();

                if (OAuthUtils.getToken(getActivity()) != null)
                    map.put("authorization", "bearer " + OAuthUtils.getToken(getActivity()).getAccessToken());
                return map;
            }
        };
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(request, "GET_HOME_SCREEN_DATA");
    }

    /**
     * Fetches Remote Config with a 0-second cache expiration, so cached values never satisfy it,
     * and activates the fetched values only on success. On failure, the defaults from
     * initAnalytics or values activated earlier stay in force. Because the listener is tied to the
     * activity, it is dropped if the activity stops first.
     */
    private void fetchRemoteConfig() {
        remoteConfig.fetch(
                0).addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    remoteConfig.activate();
                }

            }
        });
    }

    /**
     * Loads every slider item as a JSON array, seeds the header from item 0 and builds the slider.
     * An empty array makes data[0] throw; the catch swallows it, leaving the header and slider
     * unset.
     */
    private void fetchSliderData() {

        // This request overrides no getHeaders, so it carries no authorization header.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET,
                ApiUrls.fetchAllMediaSliderUrl,
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            SliderDataPojoV2[] data = new Gson().fromJson(response.toString(), SliderDataPojoV2[].class);
                            // The header starts from slide 0, the page the slider shows first;
                            // after that, the page listener in setupSlider keeps it in step.
                            sliderProperties.setTitle(data[0].getTitle());
                            sliderProperties.setMediaId(data[0].getMediaId());
                            sliderProperties.setGerners(data[0].getDescription());
                            sliderProperties.setARated(data[0].isARated());
                            sliderProperties.setRatedText(data[0].getRatedText());
                            binding.setSliderData(sliderProperties );
                            setupSlider(data);
                        }catch (Exception e){e.printStackTrace();}
                    }
                }, error -> {
            // Slider failures are only logged; the header and the slider stay as they were.
            Log.e("ERROR",error.toString());
        }
        ){
            @Override
            protected VolleyError parseNetworkError(VolleyError error) {
                try{
                    sliderStatusCode = error.networkResponse.statusCode;
                }catch (Exception e){
                    sliderStatusCode = 400;
                }
                super.parseNetworkError(error);
                return error;
            }
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                sliderStatusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

        };

        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(request, "GET_SLIDER_DATA");

    }

    /**
     * Gives the slider a height equal to the screen width, so it is square; for example, a
     * 1080-pixel-wide screen gets a 1080 by 1080 slider.
     */
    private void setupLayoutHeight() {
        int screenWidth = AppUtils.getScreenWidth(getContext());
        int screenHeight = (screenWidth*4)/3;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth);
        binding.sliderLayout.setLayoutParams(params);
    }

    /**
     * The logo opens the notification option dialog with LoginAlertListener, and the poster image
     * opens it with LogoutAlertListener. The dialog cannot be closed with back or with a tap
     * outside it, and its window background is transparent so only the dialog's own layout shows.
     */
    private void setupClickListeners() {
        binding.logoImage.setOnClickListener(view -> {
                Dialog dialog = new NotificationOptionDialog(getContext(), new LoginAlertListener(HomeFragment.this));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

        });
        binding.posterImage.setOnClickListener(view -> {

            Dialog dialog = new NotificationOptionDialog(getContext(), new LogoutAlertListener(HomeFragment.this));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        });
    }

    /**
     * Takes the analytics and Remote Config instances and loads in-app defaults from
     * remote_config_default_values; those defaults apply until fetched values are activated.
     */
    private void initAnalytics() {
        analytics=FirebaseAnalytics.getInstance(getActivity());
        remoteConfig =FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(R.xml.remote_config_default_values);
    }

    /**
     * Follows the same status-tracking and 401 handling as fetchHomeScreenData, but targets the
     * continue-watching row and has no progress bar to hide.
     */
    private void fetchContinueWatching() {
        continueWatchingStatusCode = 0;
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                ApiUrls.continueWatchingUrl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            ContinueWatchingMediaContent data = new Gson().fromJson(response.toString(), ContinueWatchingMediaContent.class);
                            bindContinueWatching(data);
                        } catch (Exception e)
                        { e.printStackTrace();
                        }
                    } },
                error -> {
                    // On 401 the user data is cleared and the request is sent again; other errors
                    // leave the row unchanged.
                    if(continueWatchingStatusCode==401){
                       try {
                           FcmTokenRegistrar.clearFcmToken(getActivity());
                           AppUtils.clearUserData(getActivity());
                           fetchContinueWatching();
                           Log.e("ERROR",error.toString());
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                    }

                }
        ){
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    continueWatchingStatusCode = volleyError.networkResponse.statusCode;
                }catch (Exception e){
                    continueWatchingStatusCode = 400;
                }
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                continueWatchingStatusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();

                if (OAuthUtils.getToken(getActivity()) != null)
                    map.put("authorization", "bearer " + OAuthUtils.getToken(getActivity()).getAccessToken());
                return map;
            }
        };
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(request, "GET_HOME_CONTINUE_WATCHING_DATA");
    }

    /**
     * Does nothing when the response or its watched list is null, so the row keeps whatever
     * adapter it already had.
     */
    private void bindContinueWatching(ContinueWatchingMediaContent data) {
        if (data!=null && data.getWatchedList()!=null ) {
            CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Nunito-SemiBold.ttf"));


            // The flag chooses the header: "continue watching" when true, "watch next" otherwise.
            if(data.getIsWatchedList()){
                binding.primaryText.setText(getString(R.string.continue_watching));
            }else {
                binding.primaryText.setText(getString(R.string.watch_next));
            }



            ContinueWatchingAdapter continueWatchingAdapter = new ContinueWatchingAdapter(
                    data.getWatchedList(),
                    new ContinueWatchingAdapter.WatchedItemClickListener() {
                        @Override
                        public void onWatchedItemClick(WatchedList data) {
                            // Logged as WATCH_NEXT whichever header is showing.
                            logSelectContent(data.getMediaContentSummary().getId(),data.getMediaContentSummary().getTitle(),"WATCH_NEXT");
                            Intent goToPosterActivity = new Intent(getActivity(), PosterActivity.class);
                            goToPosterActivity.putExtra("mediaContentID", data.getMediaContentSummary().getId());
                            // Only taps from this row set the continueWatching extra; slider and
                            // category taps send the media id alone.
                            goToPosterActivity.putExtra("continueWatching",true);
                            startActivity(goToPosterActivity);
                            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.move_left);
                        }
                    }
            );
            binding.setContinueWatchingAdapter(continueWatchingAdapter);
        }
    }

    /**
     * Registers a page listener that copies slide i into sliderProperties, then rebuilds the
     * slider with one HomeSliderView per item. Each item is turned back into JSON because the
     * HomeSliderView constructor takes a string and parses it.
     */
    private void setupSlider(SliderDataPojoV2[] data) {

        binding.sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is the page index, which matches the index in data because the slides are
                // added in array order.
                sliderProperties.setTitle(data[i].getTitle());
                sliderProperties.setMediaId(data[i].getMediaId());
                sliderProperties.setGerners(data[i].getDescription());
                sliderProperties.setARated(data[i].isARated());
                sliderProperties.setRatedText(data[i].getRatedText());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Clearing and stopping first means a repeated call replaces the slides instead of
        // appending to them, and cycling only restarts once the new set is in place.
        binding.sliderLayout.removeAllSliders();
        binding.sliderLayout.stopAutoCycle();
        try {
            for (SliderDataPojoV2 slide : data) {

                HomeSliderView textSliderView = new HomeSliderView(getActivity(),new Gson().toJson(slide));

                // The image URL is the images base URL plus the portrait poster id; the
                // placeholder drawable is shown when the image is empty.
                textSliderView.image(ApiUrls.imagesDownloadUrl + slide.getPortraitPosterId());
                textSliderView.empty(R.drawable.slider_placeholder);
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView baseSliderView) {
                        // The tap is routed by sliderType, ignoring case: MEDIA with a media id
                        // opens the poster screen, URL with a link opens it through ACTION_VIEW,
                        // and a null or other type does nothing.
                        if (slide.getSliderType()!=null) {
                            if (slide.getSliderType().equalsIgnoreCase("MEDIA")) {
                                if (slide.getMediaId() != null) {
                                    MediaContentPojo data = new MediaContentPojo();
                                    data.setLandscapePosterId(slide.getLandscapePosterId());
                                    data.setTitle(slide.getTitle());
                                    data.setId(slide.getMediaId());
                                    logSelectContent(slide.getMediaId(),slide.getTitle(),"SLIDER");

                                    Intent goToPosterActivity = new Intent(getActivity(), PosterActivity.class);
                                    goToPosterActivity.putExtra("mediaContentID", data.getId());
                                    startActivity(goToPosterActivity);
                                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.move_left);

                                }
                            }
                            if (slide.getSliderType().equalsIgnoreCase("URL")) {
                                if (slide.getSliderURL() != null) {
                                    logSelectContent(slide.getSliderURL(),slide.getTitle(),"SLIDER");
                                    Intent goToWeb =
                                            new Intent(Intent.ACTION_VIEW, Uri.parse(slide.getSliderURL()));
                                    startActivity(goToWeb);
                                }
                            }
                        }
                    }
                });

                binding.sliderLayout.addSlider(textSliderView);
            }
            // Each slide stays 3000 ms; the delayed call below also waits 3000 ms before running startAutoCycle
            // on the slider.
            binding.sliderLayout.setDuration(3000);

            // Handler() binds to the calling thread's looper, here the main thread on which Volley
            // delivers responses.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.sliderLayout.startAutoCycle();
                }
            }, 3000);

        }catch (Exception e){e.printStackTrace();}

    }


    /**
     * Rebuilds parentLayout from scratch: it removes all rows, adds the popular section first,
     * then adds one row per category in the order the server sent them.
     */
    private void populateCategories(HomeContentDataPojo data) {
        binding.parentLayout.removeAllViews();

            populatePopularCategories(data);

            for (int i =0; i<data.getMediaContentByCategory().size();i++){
                MediaContentByCategory category = data.getMediaContentByCategory().get(i);

                // Odd-indexed categories are forced to landscape; with four categories, indexes 1
                // and 3 become landscape while 0 and 2 keep the view type from the response.
                if(i%2!=0){
                    category.setMediaViewType("landscape");
                }

                // Inflated without a parent and attached to parentLayout only after its adapter is
                // bound.
                CategoryRowBinding categoryRowBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.row_layout_for_home_screen_catagories, null, false);

                categoryRowBinding.setMediaContent(category);

                //Bind Adapter
                categoryRowBinding.setCategoryAdapter(new OtherRowAdapter(category.getMediaContentList(), category.getMediaViewType(), new OtherRowAdapter.MediaItemClickListener() {
                    @Override
                    public void onMediaItemClick(MediaContentPojo data) {

                        //If Text is load more than navigate to respective category screen
                        if(data.getTitle().equalsIgnoreCase("#TYPE_LOADMORE#")){

                            Intent goToloadMoreActivity = new Intent(getActivity(), MoreLikeVideosCatagoryActivity.class);
                            goToloadMoreActivity.putExtra("catagoryName", category.getMediaContentTitle());
                            startActivity(goToloadMoreActivity);

                        }else {

                            // The category title becomes the analytics content type, uppercased by
                            // logSelectContent; for example, "Action" is logged as "ACTION".
                            logSelectContent(data.getId(),data.getTitle(),
                                    category.getMediaContentTitle());

                            //Go to poster activity
                            Intent goToPosterActivity = new Intent(getActivity(), PosterActivity.class);
                            goToPosterActivity.putExtra("mediaContentID", data.getId());
                            startActivity(goToPosterActivity);
                            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.move_left);
                        }
                    }
                }));

                binding.parentLayout.addView(categoryRowBinding.getRoot());
            }



    }

    /**
     * Reads the notification switch preference, which defaults to "true" when unset. "true" in any
     * letter case shows the logo and hides the poster image, and anything else does the reverse,
     * so exactly one of the two is visible. requireContext throws if the fragment is not attached.
     */
    final void setLoginViewVisibility(){
        String loginState = AppUtils.getPreference(ApiUrls.notificationSwitchKey,"true",requireContext());
        if(loginState.equalsIgnoreCase("true")){
            binding.posterImage.setVisibility(View.GONE);
            binding.logoImage.setVisibility(View.VISIBLE);
        }else {
            binding.posterImage.setVisibility(View.VISIBLE);
            binding.logoImage.setVisibility(View.GONE);
        }
    }

    /**
     * id fills both GROUP_ID and ITEM_ID, and type is uppercased, so "Popular" becomes "POPULAR".
     * Any exception, such as one from a null type, is caught and printed, so a bad call drops the
     * event without stopping navigation.
     */
    private void logSelectContent(String id, String name,String type) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.GROUP_ID,id);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type.toUpperCase());
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Builds the horizontal popular row as a single section and adds it to parentLayout;
     * populateCategories calls it right after clearing, so this section always comes first.
     */
    private void populatePopularCategories(HomeContentDataPojo data) {

        HomeSectionBinding sectionBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.row_layout_for_home_screen_popular_catagories, null, false);
        sectionBinding.setTitle(getString(R.string.Popular_On_Lansavan));

        // LinearSnapHelper settles scrolling with the nearest item centred, which works together
        // with the zooming layout manager below.
        LinearSnapHelper snapHelper = new LinearSnapHelper();

        snapHelper.attachToRecyclerView(sectionBinding.recyclerView);
        sectionBinding.recyclerView.setLayoutManager(new CenterZoomLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        //Bind Adapter
        sectionBinding.setPopularAdapter(new PopularAdapter(data.getPopularMediaContent(), new PopularAdapter.PopularItemClickListener() {
            @Override
            public void onPopularItemClick(MediaContentPojo data) {
                //If Text is load more than navigate to respective category screen
                if(data.getTitle().equalsIgnoreCase("#TYPE_LOADMORE#")){

                    Intent goToloadMoreActivity = new Intent(getActivity(), MoreLikeVideosCatagoryActivity.class);
                    // Popular items have no category title of their own, so the fixed name
                    // "Popular" is sent to the load-more screen.
                    goToloadMoreActivity.putExtra("catagoryName", "Popular");
                    startActivity(goToloadMoreActivity);
                }else {
                    //For data analytics
                    logSelectContent(data.getId(),data.getTitle(),"POPULAR");
                    //Go to poster activity
                    Intent goToPosterActivity = new Intent(getActivity(), PosterActivity.class);
                    goToPosterActivity.putExtra("mediaContentID", data.getId());
                    startActivity(goToPosterActivity);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.move_left);
                }

            }
        }));
        binding.parentLayout.addView(sectionBinding.getRoot());
    }

    /**
     * Opens the poster screen for the media id in the given header data. Unlike the tap handlers,
     * it logs no analytics event and sets no transition, and any exception is caught and printed.
     */
    public void openPoster(DataBindingSliderPojo data) {
        try {
            Intent goToPosterActivity = new Intent(getActivity(), PosterActivity.class);
            goToPosterActivity.putExtra("mediaContentID", data.getMediaId());
            startActivity(goToPosterActivity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Requests a garbage collection on every page change while the fragment is started; the
     * runtime may ignore the request.
     */
    @Override
    public void onPageSelected(int i) {
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
    @Override
    public void onStop() {
        binding.sliderLayout.removeOnPageChangeListener(this);
        Log.e("INFO","onStop");
        super.onStop();

    }

    @Override
    public void onStart() {
        super.onStart();
        binding.sliderLayout.addOnPageChangeListener(this);
        Log.e("INFO","onStart");
    }

}
