/*
 * Hosts the main screen: one fragment at a time fills the homeContainer view and is swapped by the
 * show*Screen methods. The select*Tab methods first recolor the five bottom-bar icons, toggle the
 * home animation and the game option, and then call the matching show method. onCreate sets up
 * remote config defaults, the app-lock banner, dynamic-link handling, the first home fragment, the
 * download service, push-intent handling and the notification permission request. Between onStart
 * and onStop the activity listens for sticky EventBus events that switch screens, refresh user
 * data or recreate the activity, and each handler removes its event. A user-info refresh caches
 * the profile JSON, posts device info until one post succeeds, and sets Firebase Analytics
 * properties and messaging topics from the subscription state.
 */
package com.lansavan.app.nui.homeScreenNew;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.github.florent37.runtimepermission.RuntimePermission;
import com.github.slugify.Slugify;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.backgroundServices.DownloadBackgroundServiceFinal;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.commonPojos.LocationDetailsPojo;
import com.lansavan.app.commonUtils.eventBusEvents.ApplicationRecreateRequest;
import com.lansavan.app.commonUtils.eventBusEvents.DownloadStartEvent;
import com.lansavan.app.commonUtils.eventBusEvents.NavigateToScreenEvent;
import com.lansavan.app.commonUtils.eventBusEvents.UpdateUserInfoEvent;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.databinding.HomeScreenBaseBinding;
import com.lansavan.app.nui.AppLockScreen.AppLockActivity;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.downloadScreenNew.DownloadScreenFragment;
import com.lansavan.app.nui.homeScreenNew.customAlertBox.ExitConfirmDialog;
import com.lansavan.app.nui.homeScreenNew.fragments.HomeFragment;
import com.lansavan.app.nui.homeScreenNew.pojos.MediaContentPojo;
import com.lansavan.app.nui.moreScreens.fragments.MoreFragment;
import com.lansavan.app.nui.posterActivityNew.PosterActivity;
import com.lansavan.app.nui.premiumScreen.PremiumActivity;
import com.lansavan.app.nui.searchScreenNew.fragment.SearchFragment;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionStatus;
import com.lansavan.app.nui.upcomingMoviesScreen.UpcomingMoviesFragment;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The layout gets this instance through the binding variable set in onCreate, so the public
 * select*Tab, openGameUrl and openPremium methods are available to it. Inside the class, only
 * onBackPressed and the NavigateToScreenEvent handler call select*Tab methods.
 */
public class HomeScreenNewActivity extends AppCompatActivity {

    /**
     * Assigned by setContentView in onCreate. Every banner, tab and bottom-bar method reads its
     * views through it, so none of them may run before that line.
     */
    HomeScreenBaseBinding binding;
    /**
     * Last HTTP status seen by the user-info request. Its parse hooks write it on Volley's worker
     * thread and its error listener reads it; fetchUserInfo resets it to 0 before each request.
     */
    private int errorStatus=0;
    /**
     * Assigned in onCreate and read by setGameOptionVisible and openGameUrl. The class only reads
     * values and never fetches or activates the config itself.
     */
    FirebaseRemoteConfig remoteConfig;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context twice: ContextUtils.wrapContext first, then ViewPump around
        // that result, so ViewPump sees the already wrapped context. This has to happen here
        // because the base context is attached before onCreate runs.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    public void onBackPressed() {
        try {
            // Back from the home fragment asks to exit; back from any other screen returns to the
            // home tab. For example, on the search tab the first back press recolors the bar and
            // swaps in HomeFragment, and a second press shows the exit dialog.
            if(getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof HomeFragment) {

                Dialog exitDialog=new ExitConfirmDialog(HomeScreenNewActivity.this, new ExitConfirmDialog.ExitConfirmListener() {
                    // Confirming runs AppUtils.onAppExit and then closes this activity; cancelling
                    // does nothing to the activity.
                    @Override
                    public void onConfirm() {
                        AppUtils.onAppExit(HomeScreenNewActivity.this);
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The transparent window background set just above means only the dialog's own
                // layout is drawn, without the default window frame.
                exitDialog.show();
            }
            else {
                selectHomeTab();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and returns the binding; every later step in onCreate
        // that touches views depends on this running first.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_home_screen_new);

        binding.setActivity(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The defaults are set here too: the home fragment that also sets them is created after
        // this first read. They show the game option; fetched values may hide it (an unset
        // string reads as "" and an unset boolean as false).
        remoteConfig.setDefaults(R.xml.remote_config_default_values);
        // Matches the initial home tab: the game option appears only if remote config allows it.
        setGameOptionVisible(true);


        // Sets the same tints selectHomeTab uses, home in the accent color and the rest in the
        // text color, without replaying the animation or replacing a fragment.
        tintBottomBarIcons();


        // The banner depends only on stored preferences, so it can be decided before any network
        // work.
        checkAppLockWarning();



        // Reads the launch intent. Its result arrives asynchronously, so a poster screen it opens
        // can appear after the home fragment below is committed.
        handleDynamicLink();
        // Runs on every creation, including after recreate(), so the container always starts on a
        // fresh HomeFragment. Its tag differs from the one showHomeScreen uses; that does not
        // matter because the show methods look fragments up by container and class.
        HomeFragment homeFragment = new HomeFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.homeContainer, homeFragment,"HOME_FRAGMENT");
        ft.commit();
        // Needs the bound view, like the tint step above.
        sizeBottomBar();


        // The running-service check avoids a second start request. Any exception from the check or
        // from startService is printed and creation continues.
        try {
            //start download service
            if(!AppUtils.isServiceRunning(DownloadBackgroundServiceFinal.class,getApplicationContext())){
                Intent downloadServiceIntent=new Intent(getApplicationContext(), DownloadBackgroundServiceFinal.class);
                startService(downloadServiceIntent);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Push data is read only from the intent that created the activity.
        handlePushIntent(getIntent());



        AppUtils.saveReferralCodeFromAssets(this);

        //show notification pop up
        requestNotificationPermission();
    }


    /**
     * Sticky, so an event posted before onStart registered the activity is still delivered once
     * registration happens, on the main thread. Location is fetched every time, the user profile
     * only when an OAuth token is stored, and the client type property is set last.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent updateUserInfoEvent){
            //fetch location details
            fetchLocationDetails();

            //Fetch user details and profile details
            if(OAuthUtils.getToken(this)!=null)
                fetchUserInfo();


        // Removing the sticky copy stops it from being delivered again, with another round of
        // requests, each time onStart registers the activity.
        if(updateUserInfoEvent!=null)
            EventBus.getDefault().removeStickyEvent(updateUserInfoEvent);

        logClientTypeEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any sticky events posted while the activity was stopped or not yet
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted after this point reach the activity only if they are sticky, and then only
        // on the next onStart.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Switches the container to the download screen without calling selectDownloadTab, so the
     * bottom-bar tints and the game option keep their current state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadStartEvent downloadStartEvent){
        showDownloadScreen();
        if(downloadStartEvent!=null)
            EventBus.getDefault().removeStickyEvent(downloadStartEvent);
    }


    /**
     * Screen id 1 goes to home and id 3 to downloads, and each also updates the bottom bar. Any
     * other id only clears the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(NavigateToScreenEvent navigateToScreenEvent){
        if(navigateToScreenEvent!=null){
            if(navigateToScreenEvent.getScreenId()==1){
                showHomeScreen();
                selectHomeTab();
            }
            if (navigateToScreenEvent.getScreenId()==3){
                showDownloadScreen();
                selectDownloadTab();
            }
        }

        if(navigateToScreenEvent!=null)
            EventBus.getDefault().removeStickyEvent(navigateToScreenEvent);

    }


    /**
     * The sticky event is removed before recreate(). Otherwise the recreated instance would
     * receive the same event when it registers in onStart and recreate again, repeating without
     * end.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(ApplicationRecreateRequest applicationRecreateRequest){
        if(applicationRecreateRequest!=null) {
            EventBus.getDefault().removeStickyEvent(applicationRecreateRequest);
            recreate();
        }
    }





    /**
     * Posts the map from AppUtils.getDeviceInfo as a JSON body with the bearer token. A successful
     * response stores IS_User_Details_Event_Send as "true", which fetchUserInfo checks, so the
     * post repeats on each user-info refresh until one succeeds; errors store nothing.
     */
    private void sendUserDetailsEvent() {
        HashMap<String,String> params= AppUtils.getDeviceInfo(this);

        // If building the JSONObject throws, obj stays null and Volley sends the request without a
        // body.
        JSONObject obj=null;
        try {
            obj=new JSONObject(params);
            Log.e("ss","ss");
        }
        catch (Exception e){

        }

        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, ApiUrls.insertLoginAccessUrl, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
              try{
                  AppUtils.savePreference("IS_User_Details_Event_Send","true",HomeScreenNewActivity.this);

              }
              catch (Exception e){
              }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OAuthUtils.getToken(HomeScreenNewActivity.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.applyRetryPolicy(jsonObjectRequest);
        // Shares its queue tag with the user-info request, so cancelling that tag would cancel
        // both.
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest,"GET_USER_INFO_REQUEST");
    }


    /**
     * GETs the current user with the bearer token. On success the raw JSON is cached under
     * ApiUrls.userDetailsHeaderName, device info is posted if it has not been sent yet, and
     * analytics and topics are synced. On error, stored user data is cleared only when the
     * recorded status is 401.
     */
    private void fetchUserInfo(){
        // Reset so a status left from an earlier request is not read by this request's error
        // listener.
        errorStatus=0;
            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, ApiUrls.currentUserDetailsUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                  try{
                      // Gson builds UserInfo from the response text. Any exception from here on is
                      // swallowed and skips the remaining steps.
                      UserInfo userInfo=new Gson().fromJson(response.toString(),UserInfo.class);

                      // A null id throws here, so for such a response nothing is cached or synced.
                      userInfo.getId().toLowerCase();



                      //save user info to cache
                      AppUtils.savePreference(ApiUrls.userDetailsHeaderName,response.toString(),HomeScreenNewActivity.this);



                      // An empty value means no device-info post has succeeded yet.
                      if ((AppUtils.getPreference("IS_User_Details_Event_Send","",HomeScreenNewActivity.this).equalsIgnoreCase(""))){
                          sendUserDetailsEvent();
                      }

                      //sync firebase topics to user
                      syncFirebaseTopics(userInfo);


                  }
                  catch (Exception e){

                  }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only a 401 clears stored user data. A timeout or a missing connection
                    // records 400 in parseNetworkError and leaves the data intact.
                    if(errorStatus==401){
                        AppUtils.clearUserData(HomeScreenNewActivity.this);
                    }


                }
            }){

                @Override
                protected VolleyError parseNetworkError(VolleyError error) {



                    // parseNetworkError runs before the error listener, so the status stored here
                    // is the one the listener tests. Example: a 401 reply stores 401; a timeout
                    // has no networkResponse, the field access throws, and 400 is stored instead.
                    try {
                        errorStatus =error.networkResponse.statusCode;

                        Log.e("ERROR STATUS",""+errorStatus);


                    } catch (Exception e) {
                        errorStatus=400;
                    }
                    // The result of the base call is discarded and the original error is returned
                    // unchanged.
                    super.parseNetworkError(error);
                    return error;
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    // Records the status of a successful reply, such as 200, before the base class
                    // parses the JSON.
                    errorStatus=response.statusCode;

                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(HomeScreenNewActivity.this).getAccessToken());
                    return headers;
                }
            };

            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest,"GET_USER_INFO_REQUEST");


    }

    /**
     * Sets the analytics user id and the subPackage and days properties, then moves the device
     * among the AndroidExpired, AndroidSubscribed and AndroidNeverSubscribed topics by
     * subscription state, and finally handles the country and one-time topics. An exception at any
     * step, such as an unparseable end date, skips everything after it.
     */
    private void syncFirebaseTopics(UserInfo userInfo) {
        if(userInfo==null)
            return;




        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

            mFirebaseAnalytics.setUserId(userInfo.getId()); //set user id




            String shortStatus="";
            // There are three cases. EXPIRED writes -888 as days, ACTIVE writes the days left, and
            // no subscription at all writes -999. A subscription in any other status changes no
            // property or state topic and leaves shortStatus empty.
            if(userInfo.getConsumerSubscription()!=null){
                SubscriptionPackage subscriptionPackage=userInfo.getConsumerSubscription().getSubscriptionPackage();

                if(userInfo.getConsumerSubscription().getSubscriptionStatus()== SubscriptionStatus.EXPIRED){

                    //SET SUB PACKAGE DETAILS
                    mFirebaseAnalytics.setUserProperty("subPackage",subscriptionPackage.getTitlePlatformSlug()+"-"+subscriptionPackage.getListedPrice());
                    mFirebaseAnalytics.setUserProperty("days","-888");

                    //SUBSCRIBE TO TOPICS
                    FirebaseMessaging.getInstance().subscribeToTopic("AndroidExpired");

                    //UNSUBSCRIBE TO TOPICS
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidNeverSubscribed");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidTrialOver");
                    shortStatus="EXP";

                }

                else if(userInfo.getConsumerSubscription().getSubscriptionStatus()==SubscriptionStatus.ACTIVE){



                    //SET SUB PACKAGE DETAILS
                    mFirebaseAnalytics.setUserProperty("subPackage",subscriptionPackage.getTitlePlatformSlug()+"-"+subscriptionPackage.getListedPrice());
                    // The pattern is parsed in the device's default time zone. Example: an end
                    // time 36 hours ahead gives 129,600,000 ms, which toDays truncates to 1; an
                    // end time 10 hours past gives -36,000,000 ms, which truncates toward zero to
                    // 0.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    long millisToDate = simpleDateFormat.parse(userInfo.getConsumerSubscription().getSubscriptionEndDateTime()).getTime() - System.currentTimeMillis();
                    long numberOfColdDays = TimeUnit.MILLISECONDS.toDays(millisToDate);
                    mFirebaseAnalytics.setUserProperty("days",""+numberOfColdDays);

                    //SUBSCRIBE TO TOPICS
                    FirebaseMessaging.getInstance().subscribeToTopic("AndroidSubscribed");

                    //UNSUBSCRIBE TO TOPICS
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidNeverSubscribed");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidTrialOver");

                    shortStatus="SUB";

                }


            }
            else {

                //SET SUB PACKAGE DETAILS
                mFirebaseAnalytics.setUserProperty("subPackage","fresh-never-subscribed");
                mFirebaseAnalytics.setUserProperty("days","-999");

                //SUBSCRIBE TO TOPICS
                FirebaseMessaging.getInstance().subscribeToTopic("AndroidNeverSubscribed");

                //UNSUBSCRIBE TO TOPICS
                FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired");
                FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed");

                shortStatus="NS";

            }


            // Stays empty when the user has no country, which turns off both country-topic steps
            // below.
            String country="";
            if(userInfo.getCountry()!=null) {
                country="AndroidCountry_"+new Slugify().slugify(userInfo.getCountry());
            }



            // Runs until IS_Subscribe_Event is stored as "true". It subscribes once to a
            // signup-month topic, a topic named by the slugified username and the country topic;
            // later calls skip all three even if these values change.
            if (!AppUtils.getPreference("IS_Subscribe_Event","false",this).equalsIgnoreCase("true")) {
                String userName = new Slugify().slugify(userInfo.getUsername());
                // The topic is "Android_" followed by createdAt as AppUtils.formatDateTime renders
                // it with the pattern MMM_yyyy.
                String monthTopic = "Android_" + AppUtils.formatDateTime(userInfo.getCreatedAt(), "MMM_yyyy");

                FirebaseMessaging.getInstance().subscribeToTopic(monthTopic);
                FirebaseMessaging.getInstance().subscribeToTopic(userName);

                if (country.length() > 0) {
                    FirebaseMessaging.getInstance().subscribeToTopic(country);
                }
                AppUtils.savePreference("IS_Subscribe_Event","true",this);
            }


            // Keeps exactly one country-status topic. Example: with shortStatus "EXP" the device
            // leaves country_SUB, country_NS and country_ and joins country_EXP. The empty entry
            // in the list removes the trailing-underscore topic that a subscription in some other
            // status joins.
            if(country.length()>0){
                String compositeTopic=country+"_"+shortStatus;
                for(String status:new String[]{"SUB","EXP","NS",""}){
                    if(!status.equals(shortStatus))
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(country+"_"+status);
                }
                FirebaseMessaging.getInstance().subscribeToTopic(compositeTopic);
            }




        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * GETs location details without a token, parses them with Gson and stores them re-serialized
     * under "locationDetails"; re-serializing keeps only the fields LocationDetailsPojo maps. An
     * empty body parses to null and stores nothing, and on errors the earlier stored value stays.
     */
    private void fetchLocationDetails(){
        // "true" fills the format placeholder in the location URL.
        String url= String.format(ApiUrls.locationDetailsUrl,"true");
        StringRequest locationRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    LocationDetailsPojo locationDetails=new Gson().fromJson(response,LocationDetailsPojo.class);

                    if(locationDetails!=null){
                        String  json=new Gson().toJson(locationDetails);
                        AppUtils.savePreference("locationDetails",json,HomeScreenNewActivity.this);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        AppUtils.applyRetryPolicy(locationRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(locationRequest,"GET_MEDIA_URL");
    }


    /**
     * Sets the clientType user property on each user-info event; failures are ignored.
     */
    private void logClientTypeEvent() {
        try{
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.setUserProperty("clientType","android-play");

        }
        catch (Exception e){

        }
    }


    /**
     * Sets the initial state only: the home icon gets the accent color and the other four get the
     * text color.
     */
    private void tintBottomBarIcons(){
        binding.ivHomeTab.setColorFilter(getResources().getColor(R.color.colorAccent));
        binding.ivSearchTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivUpcomingTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivDownloadTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivMoreTab.setColorFilter(getResources().getColor(R.color.textColor));
    }


    /**
     * Replaces the bar's layout params. The height is the screen height in pixels divided by 13 on
     * tablets or 11 otherwise, using integer division, and a -40 pixel bottom margin pushes the
     * bar below the parent's edge. Example: a 2400 px tall screen gives 218 px on a phone and 184
     * px on a tablet.
     */
    private void sizeBottomBar(){
        int currentHeight = getResources().getDisplayMetrics().heightPixels;
        if(AppUtils.isTablet(this)){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int) (currentHeight/13));//Height is in pixels
            layoutParams.setMargins(0,0,0,-40);
            // The new params carry none of the rules from the layout file, so bottom alignment is
            // added again here.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.bottomNavigationBar.setLayoutParams(layoutParams);

        }
        else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int) (currentHeight/11));//Height is in pixels
            layoutParams.setMargins(0,0,0,-40);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.bottomNavigationBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Setting up the lock stores the warning flag as "false" for good and opens AppLockActivity
     * with type 0. Skipping only hides the banner and stores the flag only when the
     * don't-show-again box is checked, so after an unchecked skip the banner returns on the next
     * creation.
     */
    private void showAppLockBanner() {
        binding.appLockBanner.setVisibility(View.VISIBLE);
        binding.appLockBanner.findViewById(R.id.btnSetupAppLock).setOnClickListener(v -> {
            AppUtils.savePreference("IS_REQUIRED_TO_SHOW_APP_LOCK_WARNING","false",this);
            binding.appLockBanner.setVisibility(View.GONE);
            Intent intent=new Intent(this, AppLockActivity.class);
            intent.putExtra("type",0);
            startActivity(intent);
        });

        binding.appLockBanner.findViewById(R.id.tvSkipBTN).setOnClickListener(v -> {
            if(((CheckBox)binding.appLockBanner.findViewById(R.id.cbAppLockDontShowAgain)).isChecked()){
                AppUtils.savePreference("IS_REQUIRED_TO_SHOW_APP_LOCK_WARNING","false",this);
            }
            binding.appLockBanner.setVisibility(View.GONE);
        });
    }

    /**
     * Shows the banner unless the lock is already enabled or the warning was turned off. Unset
     * preferences read as "", so on a first launch both tests pass and the banner appears.
     */
    private void checkAppLockWarning() {

        //IF REQUIRED TO SHOW APP LOCK WARNING
        if(!AppUtils.getPreference("IS_APP_LOCK_ENABLE","",this).equalsIgnoreCase("true")  && !AppUtils.getPreference("IS_REQUIRED_TO_SHOW_APP_LOCK_WARNING","",this).equalsIgnoreCase("false"))
            showAppLockBanner();


    }


    /**
     * Acts only when the fromPush extra is true. For a MEDIA_FCM payload with a non-empty mediaId
     * it opens PosterActivity for that id; other payload types open nothing.
     */
    private void handlePushIntent(Intent intent){
        if(intent!=null && intent.getBooleanExtra("fromPush",false)){

            HashMap extras=(HashMap)intent.getSerializableExtra("dataFromFCM");

            String fcmType=(String)extras.get("type");
            if(fcmType!=null && fcmType.equalsIgnoreCase("MEDIA_FCM")){
                String mediaId=(String)extras.get("mediaId");

                String seasonID=(String)extras.get("seasonId");
                String episodeID=(String)extras.get("episodeId");

                if(mediaId!=null && mediaId.length()>0){

                    MediaContentPojo mediaContentPojo=new MediaContentPojo();
                    mediaContentPojo.setEpisodeId(episodeID);
                    mediaContentPojo.setSeasonId(seasonID);
                    mediaContentPojo.setId(mediaId);


                    // Clearing the flag on this intent means a later pass over the same intent
                    // will not open the poster a second time.
                    intent.putExtra("fromPush",false);
                    Intent posterIntent=new Intent(this, PosterActivity.class);
                    posterIntent.putExtra("mediaContentID",mediaId);
                    startActivity(posterIntent);
                    overridePendingTransition(R.anim.fade_in,R.anim.move_left);
                }
            }
            else if(fcmType!=null && fcmType.equalsIgnoreCase("COMING_SOON_FCM")){

            }

        }
    }

    /**
     * Resolves a Firebase Dynamic Link from the launch intent; the listeners are bound to this
     * activity, so they are removed when it stops. A REFERRAL type stores its referralCode, and
     * any other non-empty type except MEDIA is ignored. A missing, empty or MEDIA type opens
     * PosterActivity for the movieID parameter with continueWatching set. Example:
     * type=REFERRAL&referralCode=abc stores "abc".
     */
    private void handleDynamicLink(){
        Task<PendingDynamicLinkData> dynamicLinks = FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent());


        dynamicLinks.addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                        // When there is no pending link the data is null and is ignored.
                        if(pendingDynamicLinkData!=null){
                            try{
                                if(pendingDynamicLinkData.getLink()==null)
                                    return;


                                if(pendingDynamicLinkData.getLink().getQueryParameter("type")!=null && !pendingDynamicLinkData.getLink().getQueryParameter("type").equalsIgnoreCase("") && !pendingDynamicLinkData.getLink().getQueryParameter("type").equalsIgnoreCase("MEDIA")){

                                    if(pendingDynamicLinkData.getLink().getQueryParameter("type").equalsIgnoreCase("REFERRAL")){

                                        //get refferalCode
                                        String referalCode=pendingDynamicLinkData.getLink().getQueryParameter("referralCode");

                                        // An empty or missing code leaves any stored code
                                        // untouched.
                                        if(referalCode!=null && !referalCode.equalsIgnoreCase(""))
                                            AppUtils.savePreference("REFFERAL_CODE",referalCode,HomeScreenNewActivity.this);

                                    }

                                }
                                else{
                                    Intent posterIntent=new Intent(HomeScreenNewActivity.this, PosterActivity.class);
                                    posterIntent.putExtra("mediaContentID",pendingDynamicLinkData.getLink().getQueryParameter("movieID"));
                                    posterIntent.putExtra("continueWatching",true);
                                    startActivity(posterIntent);
                                    overridePendingTransition(R.anim.fade_in,R.anim.move_left);
                                }


                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    }
                });


        // Failures to resolve are ignored and the home screen stays as it is.
        dynamicLinks.addOnFailureListener(this, new OnFailureListener()
        {
            @Override
            public void onFailure(Exception e)
            {

            }
        });

    }

    /**
     * Each show method returns early when the container already holds that fragment type.
     * Otherwise it replaces the fragment without adding to the back stack, so back presses never
     * pop to a previous fragment. Tags differ per screen, but nothing in this class looks
     * fragments up by tag.
     */
    public void showDownloadScreen(){
        if (getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof DownloadScreenFragment) return;

        Fragment fragment = new DownloadScreenFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.homeContainer, fragment,"DOWNLOAD_SCREEN");
        ft.commit();
    }
    public void showSearchScreen(){

        if (getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof SearchFragment) return;

        Fragment fragment = new SearchFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.homeContainer, fragment,"SEARCH_SCREEN");
        ft.commit();
    }
    public void showHomeScreen(){
        if (getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof HomeFragment) return;

        Fragment fragment = new HomeFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.homeContainer, fragment,"HOME_SCREEN");
        ft.commit();
    }

    public void showMoreScreen(){
        if (getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof MoreFragment) return;

        Fragment fragment = new MoreFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.homeContainer, fragment,"MORE_SCREEN");
        ft.commit();

    }

    public void showUpcomingScreen(){
        if (getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof UpcomingMoviesFragment) return;

        Fragment fragment = new UpcomingMoviesFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.homeContainer, fragment,"UPCOMING_SCREEN");
        ft.commit();

    }

    // Opens the remotely configured game URL in a custom tab
    public void openGameUrl(){
        // An unset key reads as "", so nothing opens. An exception from launching, such as no app
        // that can show the tab, is swallowed.
        try{
            String gameRedirectUrl=remoteConfig.getString("gameRedirectUrl");
            if(!gameRedirectUrl.equalsIgnoreCase(""))
                new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(gameRedirectUrl));
        }
        catch (Exception e){

        }
    }

    public void openPremium(){
        startActivity(new Intent(this, PremiumActivity.class));
    }



    /**
     * Every select*Tab method follows the same order: set the game option, show or hide the home
     * animation, color its own icon with the accent and the other four with the text color, and
     * then show its fragment. Only the home tab shows the game option and the animation.
     */
    public void selectDownloadTab(){



        setGameOptionVisible(false);
        binding.homeTabAnimation.setVisibility(View.GONE);
        binding.ivHomeTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivSearchTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivUpcomingTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivDownloadTab.setColorFilter(getResources().getColor(R.color.colorAccent));
        binding.ivMoreTab.setColorFilter(getResources().getColor(R.color.textColor));


        showDownloadScreen();

    }
    /**
     * Re-reads remote config through setGameOptionVisible and replays the animation on every call,
     * even when home is already showing.
     */
    public void selectHomeTab(){
        setGameOptionVisible(true);
        binding.homeTabAnimation.setVisibility(View.VISIBLE);
        binding.homeTabAnimation.playAnimation();
        binding.ivHomeTab.setColorFilter(getResources().getColor(R.color.colorAccent));
        binding.ivSearchTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivUpcomingTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivDownloadTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivMoreTab.setColorFilter(getResources().getColor(R.color.textColor));

        showHomeScreen();
    }
    public void selectMoreTab(){



        setGameOptionVisible(false);
        binding.homeTabAnimation.setVisibility(View.GONE);
        binding.ivHomeTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivSearchTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivUpcomingTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivDownloadTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivMoreTab.setColorFilter(getResources().getColor(R.color.colorAccent));



        showMoreScreen();
    }
    public void selectSearchTab(){



        setGameOptionVisible(false);
        binding.homeTabAnimation.setVisibility(View.GONE);
        binding.ivHomeTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivSearchTab.setColorFilter(getResources().getColor(R.color.colorAccent));
        binding.ivUpcomingTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivDownloadTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivMoreTab.setColorFilter(getResources().getColor(R.color.textColor));


        showSearchScreen();
    }
    public void selectUpcomingTab(){


        setGameOptionVisible(false);
        binding.homeTabAnimation.setVisibility(View.GONE);
        binding.ivHomeTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivSearchTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivUpcomingTab.setColorFilter(getResources().getColor(R.color.colorAccent));
        binding.ivDownloadTab.setColorFilter(getResources().getColor(R.color.textColor));
        binding.ivMoreTab.setColorFilter(getResources().getColor(R.color.textColor));


        showUpcomingScreen();
    }

    /**
     * Passing false always hides the option. Passing true shows it only when prodShowGameOption is
     * true and gameRedirectUrl is non-empty, the same URL test openGameUrl makes, so the option
     * never appears with nothing to open. Example: flag true but URL "" gives GONE. An exception
     * leaves the visibility as it was.
     */
    private void setGameOptionVisible(boolean isVisible){
        if(!isVisible){
            binding.gameOption.setVisibility(View.GONE);
            return;
        }

        try{
            boolean prodShowGameOption=remoteConfig.getBoolean("prodShowGameOption");
            String modeSwitchUrl=remoteConfig.getString("gameRedirectUrl");
            if(prodShowGameOption && !modeSwitchUrl.equalsIgnoreCase(""))
                binding.gameOption.setVisibility(View.VISIBLE);
            else
                binding.gameOption.setVisibility(View.GONE);
        }
        catch (Exception e){

        }



    }



    /**
     * Runs only from API level TIRAMISU on, where posting notifications needs a runtime
     * permission. The Handler uses the main looper because onCreate calls this on the main thread.
     * The 100 ms delay runs the request after onCreate has returned, and
     * HomeScreenPermissionListener handles the result.
     */
    private void requestNotificationPermission() {
        try{
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {


                new Handler().postDelayed(() -> RuntimePermission.askPermission(this, Manifest.permission.POST_NOTIFICATIONS).ask(new HomeScreenPermissionListener(this)), 100);

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
