/*
 * Hosts the subscription flow. On creation it reads an optional warning type from the launching
 * intent, shows a styled, timed banner and logs an analytics event for that type, then places a
 * SubscriptionFragment in the container. It is also the Razorpay PaymentResultListener. A payment
 * success opens a dialog whose button posts a UserSubscriptionSuccess event on the default
 * EventBus. A payment error opens a dialog that can open the support screen. The banner view is
 * shared by showWarningMessage and the delayed hide that method schedules.
 */
package com.lansavan.app.nui.subscriptionScreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.CommonEnums;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.subscriptionScreen.customAlertsSubscription.PaymentFailedDialog;
import com.lansavan.app.nui.subscriptionScreen.customAlertsSubscription.PaymentSuccessDialog;
import com.lansavan.app.nui.subscriptionScreen.fragments.SubscriptionFragment;
import com.lansavan.app.nui.subscriptionScreen.pojos.UserSubscriptionSuccess;
import com.lansavan.app.nui.supportScreen.SupportScreenActivity;
import com.razorpay.PaymentResultListener;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionScreenActivityNew extends AppCompatActivity implements PaymentResultListener {

    @BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;

    @BindView(R.id.WarningincMiniWindow12)
    View WarningincMiniWindow12;

    /**
     * Empty means no banner. showWarningForType compares this value with the string forms of three
     * CommonEnums values, and any other value also shows nothing.
     */
    String warningType = "";

    @Override
    protected void attachBaseContext(Context base) {
        // The context returned by ContextUtils is wrapped again by ViewPump, the outer layer, so
        // ViewPump sees the views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_screen_new);
        // Binding has to follow setContentView, because the generated binding looks up required
        // views in that layout and throws if one is missing.
        ButterKnife.bind(this);

        // A missing extra leaves warningType as the empty string, so showWarningForType returns at
        // once.
        if(getIntent().getStringExtra("warningMessageForType") != null){
            warningType = getIntent().getStringExtra("warningMessageForType");
        }

        // The banner step has to run after bind, because showWarningMessage uses the bound
        // WarningincMiniWindow12 view.
        showWarningForType();

        // This runs on every onCreate, recreation included, and replace swaps out any fragment
        // already in the container.
        moveToSubscriptionScreen();
    }

    /**
     * Each known type builds a SpannableString with the regular font over the whole text, then
     * applies the bold font and the accent color to the stressed part. It then shows the banner
     * and logs a TrialOver event with its own EventType.
     */
    private void showWarningForType(){
        if (warningType.equals("")){
            return;
        }else if (warningType.equals(CommonEnums.DOWNLOAD_SUBS.toString())){
            SpannableString warningMessage = new SpannableString("Please subscribe to DOWNLOAD.");
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Regular.ttf")), 0, warningMessage.length(), 33);
            // Index 20 is the 'D' of 'DOWNLOAD.', so the bold accent runs from there to the end,
            // period included.
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Bold.ttf")), 20, warningMessage.length(), 33);
            warningMessage.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 20, warningMessage.length(), 33);
            showWarningMessage(warningMessage);
            trackTrialOverEvent("SubscribeToDownload");
        } else if (warningType.equals(CommonEnums.CONTINUE_WATCHING_SUBS.toString())){
            SpannableString warningMessage = new SpannableString("Sorry, you have already watched this content once. Please SUBSCRIBE");
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Regular.ttf")), 0, warningMessage.length(), 33);
            // Index 58 is the 'S' of 'SUBSCRIBE', the last word, so the stress covers that word
            // through to the end.
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Bold.ttf")), 58, warningMessage.length(), 33);
            warningMessage.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 58, warningMessage.length(), 33);
            showWarningMessage(warningMessage);
            trackTrialOverEvent("SubscribeToWatchAgain");
        } else if (warningType.equals(CommonEnums.SKIP_FINISHED.toString())){
            SpannableString warningMessage = new SpannableString("Please SUBSCRIBE to watch.");
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Regular.ttf")), 0, warningMessage.length(), 33);
            // The range 7 to 16 covers exactly the nine letters of 'SUBSCRIBE', leaving ' to
            // watch.' in the regular style.
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Bold.ttf")), 7, 16, 33);
            warningMessage.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 7, 16, 33);
            showWarningMessage(warningMessage);
            trackTrialOverEvent("SubscribeToWatch");
        }
    }

    /**
     * Logs a TrialOver analytics event with the subscription status, login state and the given
     * event type. It then subscribes the device to the AndroidTrialOver messaging topic and
     * unsubscribes it from AndroidExpired and AndroidSubscribed. Any exception, such as one from a
     * missing stored user, is printed and ends the method, so the steps after it are skipped.
     */
    private void trackTrialOverEvent(String evenType) {
        try{
            String subscription = "";
            boolean isLoggedIn = false;

            UserInfo userInfo = null;

            // A stored token counts as logged in, and the user JSON is then read from preferences
            // under the user-details key.
            if (OAuthUtils.getToken(this) != null) {
                isLoggedIn = true;
                String userInfoString = AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", this);
                userInfo = (new Gson()).fromJson(userInfoString, UserInfo.class);
                // The status is the enum name when it is present and 'NotSubscribed' when the
                // subscription or its status is null. Logged-out users get 'NA' below.
                subscription = userInfo.getConsumerSubscription() == null || userInfo.getConsumerSubscription().getSubscriptionStatus() == null ? "NotSubscribed":userInfo.getConsumerSubscription().getSubscriptionStatus().name();
            } else {
              subscription = "NA";
            }

            Bundle bundle = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            bundle.putString("SubscriptionStatus", subscription);
            bundle.putBoolean("IsLoggedIn", isLoggedIn);
            bundle.putString("EventType", evenType);
            mFirebaseAnalytics.logEvent("TrialOver",bundle);
            // The topic subscribe and the two unsubscribes run on every call, whatever status was
            // found above.
            FirebaseMessaging.getInstance().subscribeToTopic("AndroidTrialOver");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void moveToSubscriptionScreen() {
        //Launch subscriptionScreen
        SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // This replaces whatever sits in rlSubscriptionContainer. Commit only schedules the
        // transaction, so the fragment is attached after this method returns.
        fragmentTransaction.replace(R.id.rlSubscriptionContainer, subscriptionFragment, "HOME_FRAGMENT");
        fragmentTransaction.commit();
    }

    /**
     * The generated binding calls this through a debounced click listener on the back button.
     */
    @OnClick(R.id.backBtn)
    protected void setBackBtn() {
        finish();
    }


    @Override
    public void onPaymentError(int i, String s) {
        Dialog failedDialog = new PaymentFailedDialog(this, new PaymentFailedDialog.PaymentFailedListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(SubscriptionScreenActivityNew.this, SupportScreenActivity.class));
            }
        });
        failedDialog.setCancelable(false);
        failedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        failedDialog.show();
        Log.e("Error", s);
        Log.e("Error", i + "");
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        Dialog dialog = new PaymentSuccessDialog(this, new PaymentSuccessDialog.PaymentSuccessListener() {
            @Override
            public void onGotoSubscribe() {
                EventBus.getDefault().post(new UserSubscriptionSuccess(paymentId, "RAZORPAY"));
            }
        });
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The banner is shown only if it is currently GONE, so a call made while it is visible is
     * dropped, not queued. The method sets the text and plays the show animation. It then posts a
     * hide after 4000 ms on a Handler for the current thread's looper, which plays the hide
     * animation and sets the view GONE again.
     */
    public void showWarningMessage(SpannableString message){
        if(WarningincMiniWindow12.getVisibility() == View.GONE){
            TextView messageTV = WarningincMiniWindow12.findViewById(R.id.ivInfoText);
            messageTV.setText(message);
            Animation showAnimation = AnimationUtils.loadAnimation(this, R.anim.view_show_animation);
            Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_hide_animation);
            WarningincMiniWindow12.startAnimation(showAnimation);
            WarningincMiniWindow12.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    WarningincMiniWindow12.startAnimation(hideAnimation);
                    WarningincMiniWindow12.setVisibility(View.GONE);
                }
            }, 4000);
        }
    }

}
