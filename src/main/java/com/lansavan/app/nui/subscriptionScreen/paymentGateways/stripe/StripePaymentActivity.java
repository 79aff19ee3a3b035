/*
 * Collects card details for one subscription package, charges it through Stripe and hands the
 * outcome back to the activity that launched it. On creation it reads the package from the
 * launching intent's "subscriptionDetails" extra, shows a summary row, and posts device data plus
 * the package age to the backend to get a payment intent client secret. The card form appears only
 * once a non-empty secret arrives. Tapping pay validates the card and confirms the intent on a
 * worker thread, which either finishes the screen or opens a 3D Secure page whose return is
 * handled in onNewIntent. Results go out through finishWithResult as JSON in the result intent.
 */
package com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.paymentRelatedCommonPojo.PaymentResultResponsePojo;
import com.lansavan.app.nui.subscriptionScreen.paymentGateways.stripe.Pojos.StripePaymentPojo;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionPackage;
import com.stripe.android.model.PaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.Stripe;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class StripePaymentActivity extends AppCompatActivity {

    @BindView(R.id.llCardInfoContainer)
    LinearLayout llCardInfoContainer;

    @BindView(R.id.rlDetailsContainer)
    RelativeLayout rlDetailsContainer;

    @BindView(R.id.btnPay)
    Button btnPay;

    /**
     * Built in onCreate from the publishable key and then used only from the worker threads in
     * onNewIntent and startPayment.
     */
    Stripe stripeClient;

    @BindView(R.id.llProgressBarContainer)
    LinearLayout llProgressBarContainer;

    @BindView(R.id.cardWidCardInfo)
    CardMultilineWidget cardWidCardInfo;

    /**
     * Read from stored preferences in onCreate and returned to the caller only on success;
     * failures return a fresh empty UserInfo instead.
     */
    UserInfo userInfo;

    /**
     * Starts empty and is filled by the fetchClientSecret response; startPayment reads it, and the
     * card form with the pay button is shown only after a non-empty value arrives.
     */
    String clientSecret = "";
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps with ContextUtils first, then ViewPump, so the calligraphy font spans used in
        // addPackageRow can take effect.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stripe_payment);
        ButterKnife.bind(this);
        // Configuration must be initialised before getInstance is read on the next line.
        com.stripe.android.PaymentConfiguration.init(getString(R.string.stripe_key));
        stripeClient = new Stripe(this,com.stripe.android.PaymentConfiguration.getInstance().getPublishableKey());
        userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "",StripePaymentActivity.this),UserInfo.class);
        loadSubscriptionDetails();
    }

    // Return from the 3D Secure redirect carries the payment intent client secret
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without a data URI or without a query string are ignored, and the activity stays
        // as it is.
        if(intent.getData()!=null && intent.getData().getQuery()!=null){
            String paymentIntentClientSecret = intent.getData().getQueryParameter("payment_intent_client_secret");
            // The retrieve call is a blocking network request, so it runs on its own thread and
            // must not touch views directly.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PaymentIntentParams paymentParams = PaymentIntentParams.createRetrievePaymentIntentParams(paymentIntentClientSecret);
                    try {
                        com.stripe.android.model.PaymentIntent paymentIntent = stripeClient.retrievePaymentIntentSynchronous(paymentParams, getString(R.string.stripe_key));
                        // Only "succeeded" reports SUCCESS with the stored user; "requires_source"
                        // and any other status report FAILED.
                        if(paymentIntent.getStatus().equalsIgnoreCase("requires_source"))
                            finishWithResult(new UserInfo(),"FAILED");
                        else if(paymentIntent.getStatus().equalsIgnoreCase("succeeded"))
                            finishWithResult(userInfo,"SUCCESS");
                        else
                            finishWithResult(new UserInfo(),"FAILED");
                        Log.e("STRIPE  RETURN STATUS", paymentIntent.getStatus());
                    } catch (com.stripe.android.exception.CardException cardException) {
                        // Each of the four Stripe exception types shows its message through
                        // showToast, which posts to the UI thread, and then finishes with FAILED.
                        showToast(cardException.getMessage());
                        finishWithResult(new UserInfo(),"FAILED");
                        cardException.printStackTrace();
                    } catch (com.stripe.android.exception.AuthenticationException authenticationException) {
                        showToast(authenticationException.getMessage());
                        finishWithResult(new UserInfo(),"FAILED");
                    } catch (com.stripe.android.exception.InvalidRequestException invalidRequestException) {
                        showToast(invalidRequestException.getMessage());
                        finishWithResult(new UserInfo(),"FAILED");
                    } catch (com.stripe.android.exception.APIException apiException) {
                        showToast(apiException.getMessage());
                        finishWithResult(new UserInfo(),"FAILED");
                    }
                }
            }).start();
        }
    }

    private void loadSubscriptionDetails() {
        // Card input stays hidden and the progress view shows until fetchClientSecret gets a
        // usable secret.
        llCardInfoContainer.setVisibility(View.GONE);
        llProgressBarContainer.setVisibility(View.VISIBLE);
        SubscriptionPackage subscriptionPackage;
        // The package arrives as JSON text in the launching intent and drives both the summary row
        // and the backend request.
        subscriptionPackage  = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"),SubscriptionPackage.class);
        addPackageRow(subscriptionPackage);
        fetchClientSecret(subscriptionPackage);
    }


    /**
     * Inflates one subscription row, fills price, description, duration and currency text, then
     * fades it into rlDetailsContainer.
     */
    private void addPackageRow(SubscriptionPackage subscriptionPackage) {
        View view = LayoutInflater.from(this).inflate(R.layout.row_subscription_list, null);
        LinearLayout llContainer = view.findViewById(R.id.llContainer);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvDescp = view.findViewById(R.id.tvDescp);
        TextView tvDuration = view.findViewById(R.id.tvDuration);
        TextView tvDiscountedPrice = view.findViewById(R.id.tvDiscountedPrice);
        TextView tvCurrencyCode = view.findViewById(R.id.tvCurrencyCode);
        tvDescp.setText(subscriptionPackage.getDescription());
        // A single space stands in when the package has no category, so the price text still
        // starts with one leading character.
        String currencySymbol = " ";
        if(subscriptionPackage.getCategory()!=null)
            currencySymbol = subscriptionPackage.getCategory().getCurrencySymbol();
        tvPrice.setText(currencySymbol+" "+ subscriptionPackage.getBasePrice());
        // The base price is struck through so the listed price below reads as the discounted one.
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if(subscriptionPackage.getCategory()!=null)
            tvCurrencyCode.setText("* Price in "+ subscriptionPackage.getCategory().getCode() );
        CalligraphyTypefaceSpan courgetteSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Courgette-Regular.ttf"));
        SpannableString currency = new SpannableString(currencySymbol+" "+subscriptionPackage.getListedPrice());
        // Spans start at index 1, so only the first character keeps the default style; with symbol
        // "$" and price 9.99 the text "$ 9.99" has " 9.99" enlarged 1.4x and set in bold.
        currency.setSpan(new RelativeSizeSpan(1.4f), 1, currency.length(), 0);
        currency.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Bold.ttf")), 1, currency.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDiscountedPrice.setText(currency);
        SpannableString multipleMonth = new SpannableString(subscriptionPackage.getTitle());
        // The first two characters of the title get the Courgette font at 1.7x and the rest is
        // bold; for a title like "12 Months", "12" is styled and " Months" is bold. The title
        // needs at least two characters for these ranges.
        multipleMonth.setSpan(courgetteSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        multipleMonth.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0);
        multipleMonth.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Bold.ttf")), 2, multipleMonth.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDuration.setText(multipleMonth);
        // Fades the row from fully transparent to opaque over 1000 ms.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000);
        view.startAnimation(anim);
        rlDetailsContainer.addView(view);
    }

    private void startPayment() {
        // Hides the card form so the card cannot be edited or submitted again while confirmation
        // runs.
        llCardInfoContainer.setVisibility(View.GONE);
        llProgressBarContainer.setVisibility(View.VISIBLE);
        // Confirm parameters combine the card from the widget, the client secret fetched earlier
        // and the return URL used for the 3D Secure redirect.
        final com.stripe.android.model.PaymentIntentParams paymentMethodParams = PaymentIntentParams.createConfirmPaymentIntentWithPaymentMethodCreateParams(PaymentMethodCreateParams.create(cardWidCardInfo.getCard()),
                clientSecret, "exampleapp://stripestatus");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("STRIPE****", "Payment process initiated");
                    // Blocking confirm call; it is safe only because this runs on the worker
                    // thread started here.
                    com.stripe.android.model.PaymentIntent paymentIntent = stripeClient.confirmPaymentIntentSynchronous(
                            paymentMethodParams,
                            getString(R.string.stripe_key));
                    Log.e("STRIPE****",  "Checking for redirection url status : "+paymentIntent.getStatus());
                    // A "requires_source_action" status with a redirect URL opens the 3D Secure
                    // page and leaves the activity open for onNewIntent. Without a URL it fails,
                    // "succeeded" reports SUCCESS, and every other status fails.
                    if(paymentIntent.getStatus().equals("requires_source_action")){
                        if(paymentIntent.getRedirectUrl()!=null) {
                            AppUtils.openCustomTab(paymentIntent.getRedirectUrl(), StripePaymentActivity.this);
                            Log.e("STRIPE****", "Redirect to 3D secure URL");
                        } else {
                            finishWithResult(new UserInfo(),"FAILED");
                        }
                    }else if(paymentIntent.getStatus().equalsIgnoreCase("succeeded")){
                        finishWithResult(userInfo,"SUCCESS");
                    }else {
                        finishWithResult(new UserInfo(),"FAILED");
                    }
                } catch (com.stripe.android.exception.CardException cardException) {
                    // Stripe exceptions follow the same pattern as in onNewIntent: toast the
                    // message, then finish with FAILED.
                    showToast(cardException.getMessage());
                    finishWithResult(new UserInfo(),"FAILED");
                    cardException.printStackTrace();
                } catch (com.stripe.android.exception.AuthenticationException authenticationException) {
                    showToast(authenticationException.getMessage());
                    finishWithResult(new UserInfo(),"FAILED");
                } catch (com.stripe.android.exception.InvalidRequestException invalidRequestException) {
                    showToast(invalidRequestException.getMessage());
                    finishWithResult(new UserInfo(),"FAILED");
                } catch (com.stripe.android.exception.APIException apiException) {
                    showToast(apiException.getMessage());
                    finishWithResult(new UserInfo(),"FAILED");
                }
            }
        }).start();
    }

    public void showToast(String message) {
        // Can be called from worker threads because it posts the toast to the UI thread.
        runOnUiThread(() -> Toast.makeText(StripePaymentActivity.this, message, Toast.LENGTH_LONG).show());
    }

    @OnClick(R.id.btnPay)
    protected void setBtnPay() {
        // Only a card that validateCard accepts reaches startPayment. A null card and an invalid
        // card each get their own toast, and the form stays open.
        AppUtils.hideKeyboard(StripePaymentActivity.this);
        com.stripe.android.model.Card card = cardWidCardInfo.getCard();
        if (card != null) {
            if(card.validateCard())
            {
                startPayment();
            }else{
                Toast.makeText(StripePaymentActivity.this,getString(R.string.kindly_enter_valid_card_details_to_proceed_with_the_payment),Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(StripePaymentActivity.this,getString(R.string.kindly_enter_card_details_to_proceed_with_the_payment),Toast.LENGTH_LONG).show();
        }

    }

    public void fetchClientSecret(SubscriptionPackage subscriptionPackage) {
        // The request body holds device make, model, device name, SDK level, a fixed platform and
        // app version, and the package age.
        Map<String, Object> params = new HashMap<>();

        // Any exception while filling the map is only logged, and the request still goes out with
        // whatever keys were added.
        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            params.put("AppVersion", "1.7.2");
            params.put("Age", subscriptionPackage.getAge());

        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(params);

        // The package id is formatted into the prepare URL template.
        String apiLink = String.format(ApiUrls.stripePrepareUrl,subscriptionPackage.getId());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                apiLink,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        StripePaymentPojo stripePaymentPojo  = new Gson().fromJson(response.toString(),StripePaymentPojo.class);
                        // A null or empty secret ends the screen with FAILED; otherwise the
                        // progress view gives way to the card form.
                        clientSecret = stripePaymentPojo.getStripeClientSecret();
                        if(clientSecret==null || clientSecret.equalsIgnoreCase("")){
                            finishWithResult(new UserInfo(),"FAILED");
                        }else {
                            llCardInfoContainer.setVisibility(View.VISIBLE);
                            llProgressBarContainer.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener()

        {
            @Override
            public void onErrorResponse (VolleyError error){
            // Any Volley error finishes with FAILED first, then logs the response body as UTF-8
            // text when the server sent one.
            finishWithResult(new UserInfo(), "FAILED");
            if (error != null && error.networkResponse != null) {
                try {
                    Log.e("ll", new String(error.networkResponse.data, "UTF-8"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        })
        {
            @Override
            protected VolleyError parseNetworkError(VolleyError response) {
                // Returns the original error unchanged rather than the value from the superclass.
                super.parseNetworkError(response);
                return response;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The OAuth access token from OAuthUtils is sent as a bearer authorization header.
                headers.put("authorization", "bearer " + OAuthUtils.getToken(StripePaymentActivity.this).getAccessToken());
                return headers;
            }
        };

        // Retry settings are applied before queueing. The tag string is what the shared queue
        // would use to find or cancel this request.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(StripePaymentActivity.this).addToRequestQueue(jsonObjectRequest, "PAYPAL_ORDER_ID");
    }

    /**
     * Packs the gateway name "STRIPE", the given user and a success flag into
     * PaymentResultResponsePojo and returns it as JSON under "paymentResponse". The status is
     * compared case-insensitively, and anything other than "SUCCESS" counts as a failure.
     */
    public void finishWithResult(UserInfo userInfo,String status){
        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("STRIPE");
        paymentResultResponsePojo.setUserInfo(userInfo);
        if(status.equalsIgnoreCase("SUCCESS")){
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }else{
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }
        Intent intent = new Intent();
        intent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        // RESULT_OK is used for success and failure alike, so the caller must read
        // paymentSucceeded from the JSON.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
