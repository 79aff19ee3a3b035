/*
 * Shows the subscription packages fetched from the server, or the details of the user's active
 * subscription, and drives the purchase of a package. onCreateView reads the stored user details
 * and calls refreshSubscriptionView, which requests the packages; populateSubscriptionRows then
 * turns each package into a tappable row. A tap checks login, asks for an age in a dialog, then
 * opens a bottom sheet of the package's payment gateways. One gateway creates a server order and
 * opens the Razorpay checkout in place; the others start a gateway activity whose result returns
 * through onActivityResult. That path and the coupon path both end in a UserSubscriptionSuccess
 * event, handled by onMessage while the fragment is started, which logs the purchase, asks for
 * fresh user info and finishes the activity, with selectedAge and selectedPackage carrying the
 * user's choice between these steps.
 */
package com.lansavan.app.nui.subscriptionScreen.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.CommonEnums;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.commonPojos.StatePojo;
import com.lansavan.app.commonUtils.eventBusEvents.UpdateUserInfoEvent;
import com.lansavan.app.commonUtils.forceUpdateUtils.ForceUpdateChecker;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.commonScreens.LoadingDialog;
import com.lansavan.app.commonScreens.WarningDialog;
import com.lansavan.app.databinding.SubscriptionFragmentBinding;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.commonPojos.volleyErrors.VolleyErrorPojo;
import com.lansavan.app.nui.loginAndRegistration.LoginOrRegistrationActivityNew;
import com.lansavan.app.nui.subscriptionScreen.SubscriptionScreenActivityNew;
import com.lansavan.app.nui.subscriptionScreen.customAlertsSubscription.ApplyCouponDialog;
import com.lansavan.app.nui.subscriptionScreen.customAlertsSubscription.PaymentFailedDialog;
import com.lansavan.app.nui.subscriptionScreen.customAlertsSubscription.PaymentSuccessDialog;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.aggrePay.AggrePayActivity;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.googleInAppPurchase.GoogleInAppPurchaseActivity;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.payU.PayUActivity;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paypal.PaypalActivity;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paypal.PaypalAutoRenewActivity;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paypalIndia.PaypalIndiaActivity;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paytm.PaytmActivity;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paytmUPI.PaytmUPIActivity;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripRecurringPayment.StripRecurringPaymentActivity;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripe.StripePaymentActivity;
import com.lansavan.app.nui.subscriptionScreen.pojos.ConsumerOrder;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionStatus;
import com.lansavan.app.nui.subscriptionScreen.pojos.UserSubscriptionSuccess;
import com.lansavan.app.nui.supportScreen.SupportScreenActivity;
import com.razorpay.Checkout;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

public class SubscriptionFragment extends Fragment {

    /**
     * Loader shown while a coupon is being redeemed. It is created in showCouponDialog and
     * dismissed by both applyCoupon listeners, so applyCoupon must not run before this field is
     * assigned.
     */
    private LoadingDialog progressDialog;
    SubscriptionFragmentBinding binding;
    /**
     * Packages received from the server, in response order; rows are built from this list. Each
     * response is appended to it, and nothing here clears it.
     */
    ArrayList<SubscriptionPackage> subscriptionPackages = new ArrayList<>();
    /**
     * Package the user last committed to, set when a payment gateway row is tapped or a coupon is
     * submitted. The purchase and failure analytics read it, and they skip or fail their logging
     * when it is null.
     */
    SubscriptionPackage selectedPackage;
    /**
     * User details parsed from the stored preference in onCreateView. A null value is treated like
     * an expired subscription, so the package list and coupon entry are shown.
     */
    UserInfo userInfo;
    FirebaseRemoteConfig remoteConfig;
    /**
     * HTTP status of the latest response or error parsed by any of the three requests here. It is
     * set to 400 when an error carries no network response, such as a timeout.
     */
    private int lastStatusCode;
    /**
     * Age text picked in the age dialog. showPaymentMethodsSheet copies it onto the package, so it
     * travels in the order body and in the package JSON handed to gateway activities.
     */
    String selectedAge = "";

    /**
     * Fetches all packages with a GET that carries no authorization header, then appends them to
     * subscriptionPackages and renders the rows.
     */
    private void loadSubscriptionPackages(int page) {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ApiUrls.allSubscriptionPackagesUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The JSONObject delivered by Volley is parsed again by Gson to reach its
                        // content member.
                        JsonObject responseObject = new Gson().fromJson(response.toString(), JsonObject.class);
                        try {
                            // The package array sits under the content key. A missing key or a
                            // malformed array throws into the catch below, which leaves the
                            // loading view visible and adds no rows.
                            SubscriptionPackage[] subscriptionPackagesArray = new Gson().fromJson(responseObject.get("content").toString(), SubscriptionPackage[].class);
                            ArrayList<SubscriptionPackage> subscriptionPackagesTemp = new ArrayList<SubscriptionPackage>(Arrays.asList(subscriptionPackagesArray));
                            subscriptionPackages.addAll(subscriptionPackagesTemp);
                            // populateSubscriptionRows walks the whole list and adds one row per
                            // entry to llSubscriptionList.
                            populateSubscriptionRows();
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors with no network response, such as timeouts or lost connections, get no
                // handling at all here.
                if (error != null && error.networkResponse != null) {
                    // Only a 422 hides the loading view and explains the problem, while the
                    // screen is still open. Any other error status leaves the loader showing and
                    // is only logged.
                    if (error.networkResponse.statusCode == 422 && getActivity() != null) {
                        Toast.makeText(
                                getActivity(),
                                getString(R.string.it_seems_there_are_no_subscription_packages_currently_available_for_your_country_kindly_contact_support),
                                Toast.LENGTH_SHORT).show();
                        binding.loadingView.setVisibility(View.GONE);
                    }
                    Log.e("ERROR", error.toString());
                }
            }
        }) {

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    lastStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception e) {
                    lastStatusCode = 400;
                }
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                lastStatusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        // AppUtils sets the timeout and retry behaviour before the request joins the shared queue
        // under the given tag.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Fills the age dialog's state section from the stored state code.
     */
    private void setupStateSpinner(Spinner spinnerStateList, LinearLayout linearLayoutStateContainer) {
        // The stored code decides the layout: NA hides the state picker, and any other value, or
        // none, shows a spinner of Indian state names.
        String selectedState = AppUtils.getStateCode(requireContext());
        if (selectedState != null && selectedState.equalsIgnoreCase("NA")) {
            linearLayoutStateContainer.setVisibility(View.GONE);
        } else {
            ArrayList<StatePojo> indianStates = AppUtils.getIndianStates();
            ArrayList<String> stateNames = new ArrayList<>();
            for (StatePojo statePojo : indianStates) {
                stateNames.add(statePojo.getName());
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, stateNames);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerStateList.setAdapter(arrayAdapter);
            if (selectedState != null) {
                // The stored code is turned into a state name and then into that name's list
                // position; for example, a code whose name is the fifth entry selects index 4.
                spinnerStateList.setSelection(stateNames.indexOf(AppUtils.getStateName((selectedState))));
            }
        }
    }

    /**
     * Logs a PaymentFailed Firebase event with the gateway name. Package details and currency are
     * added only when a package was selected, and any exception is printed rather than thrown.
     */
    private void logPaymentFailed(PaymentResultResponsePojo response) {
        try {
            Bundle bundle = new Bundle();

            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());

            bundle.putString("PaymentGateway", response.getPaymentGetwayName());
            if (selectedPackage != null) {
                if (selectedPackage.getCategory() != null && selectedPackage.getCategory().getCode() != null) {
                    bundle.putString("currency", selectedPackage.getCategory().getCode());
                }
                bundle.putString("item_id", selectedPackage.getId());
                bundle.putString("item_name", selectedPackage.getTitle());
                bundle.putDouble("value", selectedPackage.getListedPrice());
                bundle.putString("item_variant", "ANDROID");
                bundle.putString("item_category", response.getPaymentGetwayName());
            }

            analytics.logEvent("PaymentFailed", bundle);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The Firebase begin_checkout event always reports INR, while the Facebook event sent
     * afterwards uses the package's category currency code.
     */
    private void logBeginCheckout(String subscriptionId, String subscriptionTitle, double listedPrice) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle bundle = new Bundle();
            bundle.putString("item_id", subscriptionId);
            bundle.putString("item_name", subscriptionTitle);
            bundle.putDouble("value", listedPrice);
            bundle.putString("currency", "INR");
            bundle.putString("item_variant", "ANDROID");
            analytics.logEvent("begin_checkout", bundle);

            logFacebookInitiatedCheckout(subscriptionId, subscriptionTitle, listedPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips logging when the fragment is detached. A null selectedPackage or category makes the
     * currency lookup throw; that exception is caught and printed, so no event is sent.
     */
    private void logFacebookInitiatedCheckout(String subscriptionId, String subscriptionTitle, double listedPrice) {
        try {
            if (getActivity() == null) {
                return;
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
            Bundle fbBundle = new Bundle();
            fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, subscriptionTitle);
            fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, subscriptionId);
            fbBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, selectedPackage.getCategory().getCode());
            logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, listedPrice, fbBundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a Facebook purchase of the selected package's listed price in its category currency,
     * falling back to INR. An unknown currency code makes Currency.getInstance throw, which is
     * caught and leaves the event unsent.
     */
    private void logFacebookPurchase(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            if (getActivity() == null) {
                return;
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
            Bundle fbBundle = new Bundle();
            fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, selectedPackage.getTitle());
            fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, selectedPackage.getId());
            if (selectedPackage.getCategory() != null && selectedPackage.getCategory().getCode() != null) {
                logger.logPurchase(BigDecimal.valueOf(selectedPackage.getListedPrice()), Currency.getInstance(selectedPackage.getCategory().getCode()), fbBundle);
            } else {
                logger.logPurchase(BigDecimal.valueOf(selectedPackage.getListedPrice()), Currency.getInstance("INR"), fbBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a Firebase ecommerce_purchase event for the selected package, with the transaction id
     * and method taken from the success event, then chains to the Facebook purchase log. A null
     * selectedPackage throws into the catch, so nothing is logged.
     */
    private void logPurchaseEvent(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle bundle = new Bundle();
            bundle.putString("item_id", selectedPackage.getId());
            bundle.putString("item_name", selectedPackage.getTitle());
            bundle.putString("transaction_id", userSubscriptionSuccess.getTransID());
            bundle.putDouble("value", selectedPackage.getListedPrice());
            bundle.putString("item_variant", "ANDROID");
            bundle.putString("item_category", userSubscriptionSuccess.getMethod());
            // Currency follows the method name: the two names compared here, in any letter case,
            // report USD. Every other method, including COUPON and a null method, reports INR.
            if (userSubscriptionSuccess.getMethod() != null && (userSubscriptionSuccess.getMethod().equalsIgnoreCase("paypal") || userSubscriptionSuccess.getMethod().equalsIgnoreCase("stripe"))) {
                bundle.putString("currency", "USD");
            } else {
                bundle.putString("currency", "INR");
            }
            analytics.logEvent("ecommerce_purchase", bundle);

            logFacebookPurchase(userSubscriptionSuccess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Redeems a coupon with an authorized POST whose body holds device details, with the code
     * placed in the URL. Success posts a UserSubscriptionSuccess with the code as transaction id
     * and COUPON as method.
     */
    private void applyCoupon(String couponCode) {
        Map<String, String> params = new HashMap<>();

        try {
            // The device fields are read inside the try, so a failure still sends whatever entries
            // were already put.
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            params.put("AppVersion", "1.7.2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(params);

        // String.format fills the pattern's placeholder with the code exactly as typed.
        String couponUrl = String.format(ApiUrls.consumeCouponUrl, couponCode);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, couponUrl, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), getString(R.string.your_coupon_has_been_applied_successfully), Toast.LENGTH_SHORT).show();
                        // onMessage picks this event up on the main thread while the fragment is
                        // started, logs the purchase against selectedPackage and finishes the
                        // activity.
                        EventBus.getDefault().post(new UserSubscriptionSuccess(couponCode, "COUPON"));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                if (error != null && error.networkResponse != null) {
                    try {

                        // Only a 400 with a body is explained to the user, using the field name
                        // from the parsed error; other failures just close the loader. A body that
                        // does not parse is caught and printed.
                        if (error.networkResponse.statusCode == 400 && error.networkResponse.data != null) {
                            String responseString = new String(error.networkResponse.data, "UTF-8");
                            Log.e("ll", responseString);
                            VolleyErrorPojo errorPojo = new Gson().fromJson(responseString, VolleyErrorPojo.class);
                            Toast.makeText(
                                    getActivity(),
                                    errorPojo.getError().getFieldName(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }) {

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    lastStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception e) {
                    lastStatusCode = 400;
                }
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                lastStatusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The bearer token comes from OAuthUtils when Volley builds the request headers.
                headers.put("authorization", "bearer " + OAuthUtils.getToken(getActivity()).getAccessToken());
                return headers;
            }
        };

        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Sticky post: EventBus keeps the latest UpdateUserInfoEvent, so a subscriber that registers
     * later still receives it.
     */
    private void postUserInfoUpdate() {
        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());
    }


    /**
     * Sets the label and icon for a gateway code, matched case-insensitively, with icons resolved
     * from drawable names at run time. An unknown code leaves the row's layout defaults untouched.
     * A row both shows and acts only when its code appears here and in the click dispatch in
     * showPaymentMethodsSheet.
     */
    private void bindPaymentGatewayView(TextView tvPaymentType, final ImageView ivPaymentTypeIcon, String paymentGateway) {
        if (paymentGateway.equalsIgnoreCase("RAZORPAY")) {
            tvPaymentType.setText("Cards / UPI / Netbanking");
            // getIdentifier looks the drawable up by name in this app's package and returns 0 when
            // no drawable has that name.
            Glide.with(getActivity()).load(getResources().getIdentifier("img_razorpay", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("PAYPAL")) {
            tvPaymentType.setText("PAYPAL");
            Glide.with(getActivity()).load(getResources().getIdentifier("img_paypal", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("PAYTM")) {
            tvPaymentType.setText("Pay Money");
            Glide.with(getActivity()).load(getResources().getIdentifier("img_paytm", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("GOOGLE_INAPP_V2")) {
            tvPaymentType.setText("Google In-App Purchase");
            Glide.with(getActivity()).load(getResources().getIdentifier("img_google_play", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("PAYTM_UPI")) {
            tvPaymentType.setText("Google Pay / UPI / WhatsApp UPI");
            Glide.with(getActivity()).load(getResources().getIdentifier("img_upi_gateway", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("STRIPE")) {
            tvPaymentType.setText("International Cards");
            Glide.with(getActivity()).load(getResources().getIdentifier("image_stripe", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("PAYTM_CARDS")) {
            tvPaymentType.setText("Cards / UPI / Netbanking");
            Glide.with(getActivity()).load(getResources().getIdentifier("img_paytm", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("PAYPAL_INDIA")) {
            tvPaymentType.setText("PayPal India / Credit and Debit cards");
            Glide.with(getActivity()).load(getResources().getIdentifier("img_paypal", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("PAYPAL_AUTO_RENEW")) {
            tvPaymentType.setText("PayPal Auto renew");
            Glide.with(getActivity()).load(getResources().getIdentifier("img_paypal", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("STRIP_RECURRING")) {
            tvPaymentType.setText("Strip Auto renew");
            Glide.with(getActivity()).load(getResources().getIdentifier("img_paypal", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("AGGREPAY")) {
            tvPaymentType.setText("Pay Now");
            Glide.with(getActivity()).load(getResources().getIdentifier("img_aggrepay", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        } else if (paymentGateway.equalsIgnoreCase("PAY_U")) {
            tvPaymentType.setText("Pay Instant");
            Glide.with(getActivity()).load(getResources().getIdentifier("img_aggrepay", "drawable", getActivity().getPackageName())).into(ivPaymentTypeIcon);
        }
    }

    /**
     * Builds one row per package and appends it to llSubscriptionList in list order.
     */
    private void populateSubscriptionRows() {
        for (int i = 0; i < subscriptionPackages.size(); i++) {
            View infoRow;
            // Even positions use the main row layout and odd positions the alternate one, so rows
            // 0, 2, 4 and rows 1, 3, 5 alternate in style.
            if (i % 2 == 0) {
                infoRow = LayoutInflater.from(getActivity()).inflate(R.layout.row_subscription_list, null);
            } else {
                infoRow = LayoutInflater.from(getActivity()).inflate(R.layout.row_subscription_list_alternate_layout, null);
            }
            LinearLayout llContainer = infoRow.findViewById(R.id.llContainer);
            TextView tvPrice = infoRow.findViewById(R.id.tvPrice);
            TextView tvDescp = infoRow.findViewById(R.id.tvDescp);
            TextView tvDuration = infoRow.findViewById(R.id.tvDuration);
            TextView tvDiscountedPrice = infoRow.findViewById(R.id.tvDiscountedPrice);
            TextView tvCurrencyCode = infoRow.findViewById(R.id.tvCurrencyCode);
            final SubscriptionPackage subscriptionPackage = subscriptionPackages.get(i);
            tvDescp.setText(subscriptionPackage.getDescription());
            // When the category is null a blank symbol and no currency code are shown.
            final String currencySymbol = subscriptionPackage.getCategory() != null ? subscriptionPackage.getCategory().getCurrencySymbol() : " ";
            // The base price is shown struck through, with the listed price shown beside it in
            // larger bold text.
            tvPrice.setText(String.format("%s %s", currencySymbol, subscriptionPackage.getBasePrice()));
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (subscriptionPackage.getCategory() != null)
                tvCurrencyCode.setText(getString(R.string.price_in) + " " + subscriptionPackage.getCategory().getCode());

            CalligraphyTypefaceSpan typefaceSpanNunitoBold = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Nunito-Bold.ttf"));
            SpannableString subscriptionPriceString = new SpannableString(currencySymbol + " " + subscriptionPackage.getListedPrice());
            // Spans start at index 1 to skip a one-character symbol: with symbol $ and listed
            // price 499.0 the text is "$ 499.0", and " 499.0" is enlarged 1.4 times and set bold.
            subscriptionPriceString.setSpan(new RelativeSizeSpan(1.4f), 1, subscriptionPriceString.length(), 0);
            subscriptionPriceString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Nunito-Bold.ttf")), 1, subscriptionPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDiscountedPrice.setText(subscriptionPriceString);

            // The first two title characters are enlarged 1.7 times and set bold, and the rest is
            // set bold; for example, a title of 12 Months shows a large 12. Titles need at least
            // two characters, or setSpan throws.
            SpannableString months = new SpannableString(subscriptionPackage.getTitle());
            months.setSpan(typefaceSpanNunitoBold, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            months.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0);
            months.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Nunito-Bold.ttf")), 2, months.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDuration.setText(months);
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap goes on to purchase when there is no user, no subscription or an
                    // expired one; a logged-out user is sent to login with the subscription screen
                    // as origin. An active subscription shows a warning instead, and any other
                    // status does nothing.
                    if (userInfo == null || userInfo.getConsumerSubscription() == null || userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {
                        if (AppUtils.isLoggedIn(getActivity())) {
                            showAgeSelectorDialog(subscriptionPackage);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginOrRegistrationActivityNew.class);
                            intent.putExtra("fromScreen", CommonEnums.SUBSCRIPTION_SCREEN.toString());
                            startActivity(intent);
                        }
                    } else if (userInfo != null && userInfo.getConsumerSubscription() != null && userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {
                        SpannableString warningMessageString = new SpannableString("YOU  ARE  ALREADY  SUBSCRIBED .");
                        warningMessageString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Nunito-Regular.ttf")), 0, warningMessageString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Indices 19 to 29 cover SUBSCRIBED in the spaced message. That word gets
                        // the bold font and the accent colour on top of the regular font.
                        warningMessageString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Nunito-Bold.ttf")), 19, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        warningMessageString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 19, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((SubscriptionScreenActivityNew) getActivity()).showWarningMessage(warningMessageString);
                    }
                }
            });

            // Each row fades from transparent to opaque over 1000 ms as it is added.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1000);
            infoRow.startAnimation(anim);

            binding.llSubscriptionList.addView(infoRow);
        }

    }

    /**
     * Builds the age dialog with a state section and one tappable row per entry of the ages array.
     * Any exception while building it is printed, and no dialog appears.
     */
    private void showAgeSelectorDialog(SubscriptionPackage subscriptionPackage) {
        try {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme);
            View singleDialogView = getLayoutInflater().inflate(R.layout.custom_age_selector_dialog, null);
            LinearLayout linearLayoutStateContainer = singleDialogView.findViewById(R.id.llStateContainer);
            LinearLayout linearLayoutItems = singleDialogView.findViewById(R.id.llItems);
            Button btnCloseDialog = singleDialogView.findViewById(R.id.btnCancel);
            Spinner spinnerStateList = singleDialogView.findViewById(R.id.spinnerStateList);
            setupStateSpinner(spinnerStateList, linearLayoutStateContainer);
            mBuilder.setView(singleDialogView);
            AlertDialog stateDialog = mBuilder.create();
            // The window background is made transparent, so only the inflated layout's own
            // background is visible around the content.
            stateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            spinnerStateList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = (String) adapterView.getItemAtPosition(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            String[] ages = getResources().getStringArray(R.array.ages);
            // Each age gets a centred 18sp text with 15dp padding above and below, and a 2dp grey
            // divider under it.
            for (int i = 0; i < ages.length; i++) {
                LinearLayout horizontal_linear_layout_bar = new LinearLayout(getActivity());
                horizontal_linear_layout_bar.setOrientation(LinearLayout.VERTICAL);
                horizontal_linear_layout_bar.setGravity(Gravity.CENTER);
                horizontal_linear_layout_bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                TextView appTitleTextView = new TextView(getActivity());
                appTitleTextView.setText(ages[i]);
                appTitleTextView.setPadding(0, AppUtils.dpToPx(15), 0, AppUtils.dpToPx(15));
                appTitleTextView.setTextColor(getResources().getColor(R.color.textColor));
                appTitleTextView.setTextSize(18);
                appTitleTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                appTitleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the dialog first, then stores the tapped text as selectedAge,
                        // which showPaymentMethodsSheet reads straight away.
                        stateDialog.dismiss();
                        selectedAge = ((TextView) v).getText() + "";
                        showPaymentMethodsSheet(subscriptionPackage);

                    }
                });
                appTitleTextView.setGravity(Gravity.CENTER);
                horizontal_linear_layout_bar.addView(appTitleTextView);

                View dividerView = new View(getActivity());
                dividerView.setBackgroundColor(getResources().getColor(R.color.lightGray));
                dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(2)));
                horizontal_linear_layout_bar.addView(dividerView);
                linearLayoutItems.addView(horizontal_linear_layout_bar);
            }
            // Cancel only closes the dialog; selectedAge keeps any earlier value.
            btnCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stateDialog.dismiss();
                }
            });
            stateDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the bottom sheet at once and fills it afterwards. The selected age is written onto the
     * passed package object, so it is included in the order body and in the JSON sent to gateway
     * activities.
     */
    private void showPaymentMethodsSheet(final SubscriptionPackage subscriptionPackage) {
        subscriptionPackage.setAge(selectedAge);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View bottomSheetView = inflater.inflate(R.layout.row_popupwindow_payment_getways, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                getActivity());
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
        TextView tvPrice = bottomSheetView.findViewById(R.id.tvProductPricePrice);
        TextView tvPriceInCode = bottomSheetView.findViewById(R.id.tvCurrencyCode);
        TextView tvDescription = bottomSheetView.findViewById(R.id.tvDescription);

        LinearLayout llGetWaysTypeContainer = bottomSheetView.findViewById(R.id.llGetWaysTypeContainer);
        LinearLayout llPaymentGetWaysAvailable = bottomSheetView.findViewById(R.id.llPaymentGetWaysAvailable);
        LinearLayout llNoPaymentMethodAvailable = bottomSheetView.findViewById(R.id.llNoPaymentMethodAvailable);
        // Both panels start hidden, and exactly one becomes visible below, depending on whether
        // the gateway list is null. A non-null empty list shows the gateway panel with no rows.
        llNoPaymentMethodAvailable.setVisibility(View.GONE);
        llPaymentGetWaysAvailable.setVisibility(View.GONE);
        final String currencySymbol = subscriptionPackage.getCategory() != null ? subscriptionPackage.getCategory().getCurrencySymbol() : " ";
        // The price spans start at 10 because "Amount : " is nine characters and index 9 holds a
        // one-character symbol: with $ and 499.0, only "499.0" is enlarged 1.5 times and set bold.
        SpannableString priceString = new SpannableString("Amount : " + currencySymbol + subscriptionPackage.getListedPrice());
        priceString.setSpan(new RelativeSizeSpan(1.5f), 10, priceString.length(), 0);
        priceString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Nunito-Bold.ttf")), 10, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(priceString);
        if (subscriptionPackage.getCategory() != null)
            tvPriceInCode.setText(getString(R.string.price_in) + " " + subscriptionPackage.getCategory().getCode());
        tvDescription.setText(subscriptionPackage.getDescription());
        if (subscriptionPackage.getPaymentGatewaysAllowed() != null) {

            llNoPaymentMethodAvailable.setVisibility(View.GONE);
            llPaymentGetWaysAvailable.setVisibility(View.VISIBLE);

            for (final String paymentGateway : subscriptionPackage.getPaymentGatewaysAllowed()) {
                View paymentMethodLayout = inflater.inflate(R.layout.row_single_payment_method, null);
                final ImageView ivPaymentTypeIcon = paymentMethodLayout.findViewById(R.id.ivPaymentOptionIcon);
                TextView tvPaymentType = paymentMethodLayout.findViewById(R.id.tvPaymentTypeText);
                // Label and icon come from bindPaymentGatewayView, and the click handler below
                // repeats the same list of codes.
                bindPaymentGatewayView(tvPaymentType, ivPaymentTypeIcon, paymentGateway);
                paymentMethodLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // selectedPackage is set before dispatch, so the analytics logged after
                        // the payment refer to this package. An unrecognised code only sets this
                        // field.
                        selectedPackage = subscriptionPackage;
                        if (paymentGateway.equalsIgnoreCase("RAZORPAY")) {
                            bottomSheetDialog.dismiss();
                            // This gateway first asks the server for an order, then opens the
                            // checkout inside this app instead of starting a gateway activity.
                            createSubscriptionOrder(subscriptionPackage);
                        } else if (paymentGateway.equalsIgnoreCase("PAYPAL")) {
                            bottomSheetDialog.dismiss();
                            // Each gateway activity receives the package as Gson JSON under
                            // subscriptionDetails and is started with a request code.
                            // onActivityResult handles every request code the same way.
                            Intent intent = new Intent(getActivity(), PaypalActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 3);
                        } else if (paymentGateway.equalsIgnoreCase("PAYTM")) {
                            bottomSheetDialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaytmActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 1);
                        } else if (paymentGateway.equalsIgnoreCase("GOOGLE_INAPP_V2")) {
                            bottomSheetDialog.dismiss();
                            Intent intent = new Intent(getActivity(), GoogleInAppPurchaseActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 4);
                        } else if (paymentGateway.equalsIgnoreCase("PAYTM_UPI")) {
                            bottomSheetDialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaytmUPIActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 4);
                        } else if (paymentGateway.equalsIgnoreCase("STRIPE")) {
                            bottomSheetDialog.dismiss();
                            Intent intent = new Intent(getActivity(), StripePaymentActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 5);
                        } else if (paymentGateway.equalsIgnoreCase("PAYTM_CARDS")) {
                            bottomSheetDialog.dismiss();
                            // Uses the same activity and request code as PAYTM; only the row label
                            // differs.
                            Intent intent = new Intent(getActivity(), PaytmActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 1);
                        } else if (paymentGateway.equalsIgnoreCase("PAYPAL_INDIA")) {
                            bottomSheetDialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaypalIndiaActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 6);
                        } else if (paymentGateway.equalsIgnoreCase("PAYPAL_AUTO_RENEW")) {
                            bottomSheetDialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaypalAutoRenewActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 7);
                        } else if (paymentGateway.equalsIgnoreCase("STRIP_RECURRING")) {
                            bottomSheetDialog.dismiss();
                            Intent intent = new Intent(getActivity(), StripRecurringPaymentActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 8);
                        } else if (paymentGateway.equalsIgnoreCase("AGGREPAY")) {
                            bottomSheetDialog.dismiss();
                            Intent intent = new Intent(getActivity(), AggrePayActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 9);
                        } else if (paymentGateway.equalsIgnoreCase("PAY_U")) {
                            bottomSheetDialog.dismiss();
                            Intent intent = new Intent(getActivity(), PayUActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
                            startActivityForResult(intent, 10);
                        }
                    }
                });
                llGetWaysTypeContainer.addView(paymentMethodLayout);
            }
        } else {
            llNoPaymentMethodAvailable.setVisibility(View.VISIBLE);
            llPaymentGetWaysAvailable.setVisibility(View.GONE);
        }

    }


    /**
     * Generic warning shown when the order request fails. An exception while building or showing
     * the dialog is logged, and nothing appears.
     */
    private void showWarningForType() {
        try {
            Dialog warningDialog = new WarningDialog(getActivity());
            warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            warningDialog.show();
        } catch (Exception dialogError) {
            Log.e("Dialog Error : ", dialogError.toString());
        }
    }


    /**
     * Sends an authorized POST to the prepare-order URL with the package id appended, and a body
     * carrying device details and the age. Success passes the parsed ConsumerOrder to
     * openRazorpayCheckout; any error, whatever its status, shows the warning dialog.
     */
    public void createSubscriptionOrder(final SubscriptionPackage subscriptionPackage) {
        Map<String, String> params = new HashMap<>();

        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            params.put("AppVersion", "1.7.2");
            // The age was written onto the package by showPaymentMethodsSheet.
            params.put("Age", subscriptionPackage.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.razorpayPrepareOrderUrl + subscriptionPackage.getId(), jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ConsumerOrder consumerOrder = new Gson().fromJson(response.toString(),
                                ConsumerOrder.class);
                        openRazorpayCheckout(consumerOrder, subscriptionPackage);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showWarningForType();
            }
        }) {

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    lastStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception e) {
                    lastStatusCode = 400;
                }
                super.parseNetworkError(volleyError);
                return volleyError;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                lastStatusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer " + OAuthUtils.getToken(getActivity()).getAccessToken());
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }



    /**
     * Opens the coupon entry dialog, which cannot be cancelled by outside touch or back. Its
     * listener receives the code and the package chosen inside the dialog, and any exception here
     * is ignored without logging.
     */
    public void showCouponDialog() {
        try {
            Dialog applyCouponDialog = new ApplyCouponDialog(getActivity(), new ApplyCouponDialog.CouponListener() {
                @Override
                public void onCouponApplied(String couponCode, SubscriptionPackage subscriptionPackage) {
                    // The loader is created and shown before applyCoupon, whose listeners dismiss
                    // it. It cannot be cancelled, so it stays until a response or error arrives.
                    progressDialog = new LoadingDialog(getActivity());
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.show();
                    applyCoupon(couponCode);
                    // Set right after enqueuing the request. With responses handled on the main
                    // thread, this runs before the success listener, so logPurchaseEvent sees this
                    // package.
                    selectedPackage = subscriptionPackage;
                }
            });
            applyCouponDialog.setCancelable(false);
            applyCouponDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            applyCouponDialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * Starts the package request and, without waiting for it, chooses between the purchase view
     * and the active-subscription view from userInfo. The package request is sent in both cases.
     */
    public void refreshSubscriptionView() {
        loadSubscriptionPackages(0);

        if (userInfo == null || userInfo.getConsumerSubscription() == null || userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {
            binding.loadingView.setVisibility(View.GONE);
            binding.subscriptionOptionsContainer.setVisibility(View.VISIBLE);
            binding.activeSubscriptionContainer.setVisibility(View.GONE);
            // Remote config flags decide whether the coupon box shows, which heading text is used,
            // and whether the terms view is shown.
            if (remoteConfig.getBoolean(ApiUrls.showCouponCodeFlag)) {
                binding.couponContainer.setVisibility(View.VISIBLE);
                binding.tvSelectPackageTitle.setText(R.string.or_select_a_package);
            } else {
                binding.couponContainer.setVisibility(View.GONE);
                binding.tvSelectPackageTitle.setText(R.string.select_a_project);
            }
            if (remoteConfig.getBoolean(ApiUrls.showSubscriptionTermsFlag)) {
                binding.subscriptionTermsView.setVisibility(View.VISIBLE);
            } else {
                binding.subscriptionTermsView.setVisibility(View.GONE);
            }
        } else if (userInfo != null && userInfo.getConsumerSubscription() != null && userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {
            binding.loadingView.setVisibility(View.GONE);
            binding.activeSubscriptionContainer.setVisibility(View.VISIBLE);
            binding.subscriptionOptionsContainer.setVisibility(View.GONE);
            binding.couponContainer.setVisibility(View.GONE);
            // For an active subscription, the single active row is filled from the subscription's
            // package: start and end dates, struck-through base price, listed price and the user's
            // UID. The package list is hidden.
            CalligraphyTypefaceSpan typefaceSpanCourgette = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Courgette-Regular.ttf"));
            SpannableString subscriptionDuration = new SpannableString(userInfo.getConsumerSubscription().getSubscriptionPackage().getTitle());
            // As in the package rows, the first two title characters get the large decorative
            // style.
            subscriptionDuration.setSpan(typefaceSpanCourgette, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subscriptionDuration.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0);
            subscriptionDuration.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Nunito-Bold.ttf")), 2, subscriptionDuration.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Both dates are formatted as day, short month name and year, followed by twelve-hour
            // time with AM or PM.
            String startDate = AppUtils.formatDateTime(userInfo.getConsumerSubscription().getSubscriptionStartDateTime(), "dd MMM yyyy 'at' hh:mm a");
            String endDate = AppUtils.formatDateTime(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a");

            String fromText = "From : " + startDate;
            String endDateText = "    To : " + endDate;
            CalligraphyTypefaceSpan typefaceSpanRobotoRegular = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Nunito-Bold.ttf"));
            SpannableString activeSubscriptionPeriod = new SpannableString(fromText + "\n" + endDateText);
            // "From : " is seven characters, so the bold span that starts at 7 begins exactly at
            // the start date.
            activeSubscriptionPeriod.setSpan(typefaceSpanRobotoRegular, 7, fromText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activeSubscriptionPeriod.setSpan(typefaceSpanRobotoRegular, (fromText.length()) + 9, activeSubscriptionPeriod.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final String currencySymbol = userInfo.getConsumerSubscription().getSubscriptionPackage().getCategory() != null ? userInfo.getConsumerSubscription().getSubscriptionPackage().getCategory().getCurrencySymbol() : " ";

            SpannableString subscriptionPriceString = new SpannableString(currencySymbol + " " + userInfo.getConsumerSubscription().getSubscriptionPackage().getListedPrice());
            subscriptionPriceString.setSpan(new RelativeSizeSpan(1.4f), 1, subscriptionPriceString.length(), 0);
            subscriptionPriceString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Nunito-Bold.ttf")), 1, subscriptionPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) binding.activeSubscriptionRow.findViewById(R.id.tvPrice)).setText(currencySymbol + " " + userInfo.getConsumerSubscription().getSubscriptionPackage().getBasePrice());
            ((TextView) binding.activeSubscriptionRow.findViewById(R.id.tvDescp)).setText(activeSubscriptionPeriod);
            ((TextView) binding.activeSubscriptionRow.findViewById(R.id.tvDuration)).setText(subscriptionDuration);
            ((TextView) binding.activeSubscriptionRow.findViewById(R.id.tvDiscountedPrice)).setText(subscriptionPriceString);
            ((TextView) binding.activeSubscriptionRow.findViewById(R.id.tvCurrencyCode)).setText("* Price in " + userInfo.getConsumerSubscription().getSubscriptionPackage().getCategory().getCode());
            ((TextView) binding.activeSubscriptionRow.findViewById(R.id.tvPrice)).setPaintFlags(((TextView) binding.activeSubscriptionRow.findViewById(R.id.tvPrice)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // "  UID : " is eight characters, so the span from 8 covers only the username.
            SpannableString uidSpannableString = new SpannableString("  UID : " + userInfo.getUsername());
            uidSpannableString.setSpan(typefaceSpanRobotoRegular, 8, uidSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) binding.activeSubscriptionRow.findViewById(R.id.tvUid)).setText(uidSpannableString);
            ((TextView) binding.activeSubscriptionRow.findViewById(R.id.tvUid)).setVisibility(View.VISIBLE);
            binding.llSubscriptionList.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the decorative font to the first letter of Subscribe only, using span 0 to 1.
     */
    public void setupSubscribeTitle() {
        CalligraphyTypefaceSpan typefaceSpanCourgette = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/RockSalt.ttf"));
        SpannableString sufbcribeString = new SpannableString("Subscribe");
        sufbcribeString.setSpan(typefaceSpanCourgette, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // Inflates through data binding and passes this fragment to the layout, so layout
        // expressions can reach its public methods.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_subscribe_new, viewGroup, false);
        binding.setFragment(this);
        // remoteConfig and userInfo must be set before refreshSubscriptionView, which reads both.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", getActivity()), UserInfo.class);
        refreshSubscriptionView();
        setupSubscribeTitle();
        // A user info refresh is requested each time the view is created.
        postUserInfoUpdate();
        new ForceUpdateChecker(getActivity()).checkForUpdate();
        return binding.getRoot();
    }

    /**
     * Builds Checkout options from the server order and opens the checkout on the host activity.
     * User details are read again from the stored preference here instead of being taken from the
     * field.
     */
    public void openRazorpayCheckout(ConsumerOrder order, SubscriptionPackage subscriptionPackage) {
        UserInfo userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", getActivity()), UserInfo.class);
        Checkout checkout = new Checkout();

        // set your logo here
        checkout.setImage(R.mipmap.ic_launcher);

        final FragmentActivity activity = getActivity();
        try {

            JSONObject options = new JSONObject();
            options.put("name", "ExampleFlix");
            options.put("description", subscriptionPackage.getTitle() + " Subscription.");
            JSONObject notes = new JSONObject();
            // Notes pass the consumer id and the server's own order id with the payment, next to
            // the gateway order id taken from orderDetails.
            notes.put("consumerId", order.getConsumerId());
            notes.put("lansavanOrderId", order.getId());
            options.put("notes", notes);
            options.put("order_id", order.getOrderDetails().getOrderId());
            options.put("currency", "INR");
            if (userInfo != null) {
                // Prefill depends on whether a contact is stored: with one, that contact and a
                // fixed support email are used; without one, the user's email and a fixed number
                // are used.
                if (userInfo.getContact() != null && !userInfo.getContact().equals("")) {
                    options.put("prefill.contact", userInfo.getContact());
                    options.put("prefill.email", "support@exampleflix.example");
                } else {
                    options.put("prefill.email", userInfo.getEmail());
                    options.put("prefill.contact", "999999999");
                }
            }
            double total = subscriptionPackage.getListedPrice();
            // The amount is sent in the currency's smallest unit, with INR set above; for example,
            // 499.0 becomes 49900.0.
            total = total * 100;
            options.put("amount", total);

            checkout.open(activity, options);
            // The begin_checkout event is logged only after open returns without throwing. An
            // exception skips the event and is only logged.
            logBeginCheckout(subscriptionPackage.getId(), subscriptionPackage.getTitle(), subscriptionPackage.getListedPrice());
        } catch (Exception e) {
            Log.e("APP11", "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, or that lack a paymentResponse extra, are ignored.
        if (resultCode == Activity.RESULT_OK && data.getStringExtra("paymentResponse") != null) {
            PaymentResultResponsePojo response = new Gson().fromJson(data.getStringExtra("paymentResponse"), PaymentResultResponsePojo.class);
            // A success without user info in the response shows no dialog and posts no event, so
            // the activity stays open.
            if (response.isPaymentSucceeded()) {
                if (response.getUserInfo() != null) {
                    Dialog successfulPaymentDialog = new PaymentSuccessDialog(getActivity(), new PaymentSuccessDialog.PaymentSuccessListener() {
                        @Override
                        public void onGotoSubscribe() {
                            // The success event carries a transaction id: the current time for
                            // this one gateway, otherwise the gateway reference from the refreshed
                            // subscription.
                            if (response.getPaymentGetwayName().equalsIgnoreCase("stripe")) {
                                EventBus.getDefault().post(new UserSubscriptionSuccess("" + System.currentTimeMillis(), response.getPaymentGetwayName()));
                            } else {
                                // If any link in the reference chain is null (a UserInfo that
                                // was not refreshed after checkout), the current time stands in
                                // as the transaction id, as for stripe.
                                try {
                                    EventBus.getDefault().post(new UserSubscriptionSuccess(response.getUserInfo().getConsumerSubscription().getPaymentReference().getPaymentGatewayRefID(), response.getPaymentGetwayName()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    EventBus.getDefault().post(new UserSubscriptionSuccess("" + System.currentTimeMillis(), response.getPaymentGetwayName()));
                                }
                            }
                        }
                    });
                    successfulPaymentDialog.setCancelable(false);
                    successfulPaymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    successfulPaymentDialog.show();
                }
            } else {
                // On confirm, the failure dialog opens the support screen, and the failure is
                // logged against selectedPackage.
                Dialog failedPaymentDialog = new PaymentFailedDialog(getActivity(), new PaymentFailedDialog.PaymentFailedListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(getActivity(), SupportScreenActivity.class);
                        startActivity(intent);
                    }
                });
                failedPaymentDialog.setCancelable(false);
                failedPaymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                failedPaymentDialog.show();
                logPaymentFailed(response);
            }
        }

    }

    /**
     * Runs on the main thread: it logs the purchase, asks for fresh user info through the sticky
     * event, then finishes the host activity. The screen therefore closes after every handled
     * purchase or coupon success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UserSubscriptionSuccess userSubscriptionSuccess) {
        logPurchaseEvent(userSubscriptionSuccess);
        postUserInfoUpdate();
        getActivity().finish();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so a success event posted while the fragment
        // is stopped is not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
