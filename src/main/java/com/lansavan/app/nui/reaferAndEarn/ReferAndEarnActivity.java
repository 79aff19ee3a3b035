/*
 * Shows the referral screen for the signed-in user. It fetches the referral code and turns it into
 * a shareable link, loads the cashback total and the pending payout count, and pages the referral
 * list for whichever of two tabs is selected. onCreate reads the stored user record, wires the
 * click listeners, then starts four independent Volley requests whose callbacks fill binding views
 * as they arrive. isReferredTab picks which of two endpoints fills referredUsers, the list the
 * adapter renders. accountDetails and hasAccountDetails decide whether the account dialog posts a
 * new record or edits the existing one.
 */
package com.lansavan.app.nui.reaferAndEarn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonScreens.LoadingDialog;
import com.lansavan.app.commonUtils.commonPojos.PageableResponse;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.commonUtils.recyclerviewUtils.EndlessScrollListener;
import com.lansavan.app.databinding.CollapsingToolbarBinding;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.commonPojos.volleyErrors.VolleyErrorPojo;
import com.lansavan.app.nui.reaferAndEarn.adapters.ReferralTransactionAdapter;
import com.lansavan.app.nui.reaferAndEarn.customDialogs.AccountDetailsDialog;
import com.lansavan.app.nui.reaferAndEarn.customDialogs.TransactionHelpDialog;
import com.lansavan.app.nui.reaferAndEarn.pojos.ConsumerTotalCashbackAmount;
import com.lansavan.app.nui.reaferAndEarn.pojos.ReferredUserList;
import com.lansavan.app.nui.reaferAndEarn.pojos.TransferMode;
import com.lansavan.app.nui.reaferAndEarn.pojos.UserAccountDetailsPojo;
import com.lansavan.app.nui.supportScreen.SupportScreenActivity;
import com.lansavan.app.nui.supportScreen.SupportScreenNonLoggedInUserActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each request built here adds an authorization header with a bearer token only when OAuthUtils
 * returns a token whose access token is non-null. Otherwise getHeaders returns an empty map and
 * the request goes out without that header.
 */
public class ReferAndEarnActivity extends AppCompatActivity {

    /**
     * Inflated from the activity_refer_and layout in onCreate before any request starts, so every
     * callback can use it.
     */
    private CollapsingToolbarBinding binding;
    /**
     * The one backing list shared with the adapter, which receives this same reference. Both
     * loaders clear it for page 0 and append later pages, and setupReferralList clears it on every
     * rebuild, so rows appear only after notifyDataSetChanged.
     */
    private ArrayList<ReferredUserList> referredUsers = new ArrayList<>();
    private ReferralTransactionAdapter referralAdapter;
    private UserInfo userInfo;
    /**
     * False for tab position 0 and true for any other tab. Each loader checks it again when its
     * response arrives, so a page that lands after the user switched tabs is dropped instead of
     * mixing rows from the two endpoints.
     */
    private boolean isReferredTab = false;
    /**
     * Holds the most recent account dialog. The add and update success handlers dismiss it if it
     * is still showing.
     */
    private AccountDetailsDialog upiDialog;
    /**
     * Null until the account fetch returns an object. The edit path changes this object in place
     * and then posts all of it through updateAccountDetails.
     */
    private UserAccountDetailsPojo accountDetails;
    /**
     * Starts as true. It turns false when the account fetch returns no object, an HTTP 400, or
     * another HTTP error while accountDetails is null. It decides whether the account dialog
     * creates a new account or edits accountDetails.
     */
    private boolean hasAccountDetails = true;

    /**
     * Posts a new account record, either UPI or bank, built from the dialog's input. On success it
     * closes the dialog and runs the account, cashback and payout fetches again. The screen then
     * picks up the stored record, and the cashback callback rebuilds the list. On failure the
     * dialog stays open and a toast is shown.
     */
    private void addUpiId(UserAccountDetailsPojo userAccountDetailsPojo) {

        /*---------------------Preparing body-----------------------------*/
        JSONObject bean = null;
        // If Gson's output cannot be parsed here, the exception is only printed and bean stays
        // null.
        try {
             bean = new JSONObject(new Gson().toJson(userAccountDetailsPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        /*---------------add_upi_to_profile-----------------*/
        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST, ApiUrls.addBankDetailsUrl, bean,
                response -> {

                    if(upiDialog!=null) {
                        if (upiDialog.isShowing()) {
                            upiDialog.dismiss();
                        }
                    }

                    // The three fetches run independently and in no fixed order; each one updates
                    // only its own views and fields.
                    fetchAccountDetails();
                    fetchTotalCashback();
                    fetchTotalPayout();
                }, error -> {
                    if (error != null && error.networkResponse != null) {
                        try {
                            // The error body is decoded as UTF-8 and parsed into VolleyErrorPojo
                            // only so that it can be logged; the user sees just the generic toast.
                            String str = new String(error.networkResponse.data, "UTF-8");
                            VolleyErrorPojo errorResponse = new Gson().fromJson(str, VolleyErrorPojo.class);
                            Log.e("ReferError",new Gson().toJson(errorResponse));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(ReferAndEarnActivity.this,"Unable to process your request right now, Please try after some time.", Toast.LENGTH_SHORT).show();

                }) {
            /** Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OAuthUtils.getToken(ReferAndEarnActivity.this) != null &&
                        OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken());
                }

                return headers;
            }
        };

        AppUtils.applyRetryPolicy(req);
        VolleySingleton.getInstance(this).addToRequestQueue(req, "addUPIId");
    }

    /**
     * Builds a deep link that carries the referral code, then asks Firebase Dynamic Links for a
     * short link under the given domain prefix. Either the short link or the fallback is shown in
     * referralLinkText and saved under the "referUrl" preference. The listener is registered with
     * the activity, so Firebase removes it when the activity stops.
     */
    private void createReferralLink(String referralCode) {

        String link = "http://streamapp.example?type=REFERRAL&referralCode="+referralCode;

        DynamicLink.Builder dynamicLinkBuilder = FirebaseDynamicLinks.getInstance()
                .createDynamicLink();

        dynamicLinkBuilder.setLink(Uri.parse(link));
        dynamicLinkBuilder.setDomainUriPrefix("https://links.streamapp.example");
        DynamicLink.AndroidParameters.Builder builder = new DynamicLink.AndroidParameters.Builder();
        // A minimum version of 0 lets any installed app version open the link.
        builder.setMinimumVersion(0);
        dynamicLinkBuilder.setAndroidParameters(builder.build());


        // The build runs asynchronously, so referralLinkText keeps its earlier text until this
        // callback runs.
        dynamicLinkBuilder.buildShortDynamicLink()
                .addOnCompleteListener(ReferAndEarnActivity.this,new OnCompleteListener<ShortDynamicLink>() {
            @Override
            public void onComplete(Task<ShortDynamicLink> task) {
                if(task.isSuccessful()){
                    ShortDynamicLink result = task.getResult();
                    Uri shortLink = result.getShortLink();
                    {
                        binding.referralLinkText.setText(shortLink.toString());
                    }
                }else{
                    // Fallback link when the short link could not be created
                    String dashboardUrl = "https://r.streamapp.example/getAPK/" + referralCode + "?v=36";
                    binding.referralLinkText.setText(dashboardUrl);
                }


                // Saves whatever text is shown, so the fallback link is stored as well when the
                // short link fails.
                AppUtils.savePreference("referUrl", binding.referralLinkText.getText().toString(), ReferAndEarnActivity.this);

            }
        });


    }

    /**
     * Sends a POST with no body to upiUrl. If Gson yields null, for example for an empty or "null"
     * body, the account is marked as missing. An object is cached in accountDetails and marks the
     * account as present. A parse exception is printed and leaves both fields unchanged.
     */
    private void fetchAccountDetails() {
        StringRequest req = new StringRequest(Request.Method.POST, ApiUrls.upiUrl, response -> {
            try {
                // Both callbacks set full opacity and enable the account button, whatever the
                // outcome.
                binding.accountDetailsButton.setAlpha(1);
                binding.accountDetailsButton.setEnabled(true);
                UserAccountDetailsPojo userAccountDetailsPojo  = new Gson().fromJson(response, UserAccountDetailsPojo.class);
                if(userAccountDetailsPojo==null){
                    hasAccountDetails = false;
                }else{
                    hasAccountDetails = true;
                    accountDetails = userAccountDetailsPojo;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            binding.accountDetailsButton.setAlpha(1);
            binding.accountDetailsButton.setEnabled(true);
            if(error!=null){
                if(error.networkResponse!=null){
                    // When the server answered, a 400 status or a null cached record marks the
                    // account as missing, and any other status keeps the current flag. For
                    // example, a 500 after an earlier successful fetch leaves hasAccountDetails
                    // true, so the dialog edits the cached record.
                    if(error.networkResponse.statusCode == 400 || accountDetails == null){
                        hasAccountDetails = false;
                        hasAccountDetails = false;
                    }
                    return;
                }
            }

            // Reached only when there is no network response, such as a timeout or no connection.
            // The screen shows a toast and closes.
            Toast.makeText(this, "Unable to process your request", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }) {
            /** Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OAuthUtils.getToken(ReferAndEarnActivity.this) != null &&
                        OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken());
                }

                return headers;
            }
        };
        AppUtils.applyRetryPolicy(req);
        VolleySingleton.getInstance(this).addToRequestQueue(req, "getUPIID");

    }

    /**
     * Loads one page of referred users for the tab with isReferredTab true, putting the page
     * number into referredToDetailsNewUrl. Page 0 replaces the list and later pages append to it.
     * For example, pages 0 and 1 with 10 rows each leave 20 rows. A response that arrives while
     * the other tab is active is ignored, and a parse exception is swallowed.
     */
    private void loadReferredUsers(int page) {
        String url = String.format(ApiUrls.referredToDetailsNewUrl,page);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {

                if(isReferredTab){

                    binding.loadingView.setVisibility(View.GONE);

                    PageableResponse<ReferredUserList> pageableResponse = new Gson().fromJson(response,new TypeToken<PageableResponse<ReferredUserList>>() {
                    }.getType());

                    if(page==0){
                        referredUsers.clear();
                    }
                    referredUsers.addAll(pageableResponse.getContent());


                    // The empty view depends on the whole merged list, so an empty later page
                    // leaves earlier rows visible and the empty view hidden.
                    if(referredUsers.size()==0){
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }else{
                        binding.emptyView.setVisibility(View.INVISIBLE);
                    }
                    referralAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
            }
        }, error -> {
            if (error != null && error.networkResponse != null) {
                try {
                    Log.e("Error reffer 103",new String(error.networkResponse.data,"UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Any error shows the empty view and hides the loader, even if earlier pages are
            // already on screen.
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);

        }) {
            /** Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OAuthUtils.getToken(ReferAndEarnActivity.this) != null &&
                        OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken());
                }

                return headers;
            }
        };
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "getAllrefers");

    }

    /**
     * Same paging as loadReferredUsers, but from referredToDetailsUrl and only while tab 0 is
     * active. It also fills referralCountText.
     */
    private void loadReferralCount(int page) {
        String url = String.format(ApiUrls.referredToDetailsUrl,page);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {

                if(!isReferredTab){

                    binding.loadingView.setVisibility(View.GONE);

                    PageableResponse<ReferredUserList> pageableResponse = new Gson().fromJson(response,new TypeToken<PageableResponse<ReferredUserList>>() {
                    }.getType());

                    if(page==0){
                        referredUsers.clear();
                    }
                    referredUsers.addAll(pageableResponse.getContent());

                    if(referredUsers.size()>0){
                        binding.emptyView.setVisibility(View.INVISIBLE);
                        // The count shown is the first row's own count field, not
                        // referredUsers.size(). For example, a first row with count 7 shows "7"
                        // however many rows have loaded.
                        binding.referralCountText.setText(referredUsers.get(0).getCount()+"");
                    }else{
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                    referralAdapter.notifyDataSetChanged();

                }

            } catch (Exception e) {

            }
        }, error -> {
            // Unlike loadReferredUsers, this error path logs nothing; it only switches to the
            // empty state.
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);

        }) {
            /** Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OAuthUtils.getToken(ReferAndEarnActivity.this) != null &&
                        OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken());
                }

                return headers;
            }
        };
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "getAllrefers");
    }

    /**
     * Requests the user's referral code. A successful response starts the link build and attaches
     * the share action. The LoadingDialog is created once here and reused by every share click.
     */
    private void fetchReferCodeAndShare() {

        LoadingDialog loadingDialog = new LoadingDialog(ReferAndEarnActivity.this);
        // A transparent window background makes only the dialog's own content visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        StringRequest req = new StringRequest(Request.Method.GET, ApiUrls.referralCodeUrl, response -> {
            try {

                // If the referralCode key is missing, getString throws a JSONException. The
                // exception is printed, and neither the link build nor the share listener runs.
                JSONObject obj = new JSONObject(response);
                // The share listener is attached only after the referral code arrives. If the
                // request fails, the error handler adds one that shows an error message. The
                // message reads referralLinkText at click time, so a click before the link is
                // built shares whatever text is there then.
                createReferralLink(obj.getString("referralCode"));


                    binding.shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            loadingDialog.show();

                            // Tints the share button with the accent color on the first click, and
                            // it stays tinted afterwards.
                            ViewCompat.setBackgroundTintList(binding.shareButton, AppCompatResources.getColorStateList(ReferAndEarnActivity.this, R.color.accent));
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            // Reads the link text at the moment of the click, so it uses whatever
                            // createReferralLink has written so far.
                            String msg = "Hey there!\n Download StreamApp and Watch your favorite Webseries!\n\n"+binding.referralLinkText.getText();


                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                                    "Download this Awesome App");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                            // Wrapping the intent in a chooser makes the system show the app
                            // picker every time instead of using a default app.
                            startActivity(Intent.createChooser(sendIntent, "Share using"));

                            // The Handler is created on the main thread, so the loading dialog is
                            // dismissed there 2000 ms later, whether or not the user finished
                            // sharing.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();

                                }
                            },2000);

                        }
                    });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // On failure the share button only shows a toast, so sharing stays unavailable until
            // the screen is opened again.
            binding.shareButton.setOnClickListener(v -> Toast.makeText(ReferAndEarnActivity.this, "Unable to process your request", Toast.LENGTH_SHORT).show());
        }) {
            /** Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OAuthUtils.getToken(ReferAndEarnActivity.this) != null &&
                        OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken());
                }

                return headers;
            }
        };
        AppUtils.applyRetryPolicy(req);
        VolleySingleton.getInstance(this).addToRequestQueue(req, "getReferCode");
    }

    /**
     * Loads the user's total cashback, shows it after the rupee symbol, and then rebuilds the
     * referral list.
     */
    private void fetchTotalCashback() {
        StringRequest req = new StringRequest(Request.Method.GET, ApiUrls.totalCashbackUrl, response -> {

            ConsumerTotalCashbackAmount consumerTotalCashbackAmount = new Gson().fromJson(response,ConsumerTotalCashbackAmount.class);

            // The pattern "##.##" keeps at most two decimals and drops trailing zeros. For
            // example, 120.456 shows as "120.46", 120.5 as "120.5" and 120.0 as "120". The integer
            // part is not capped at two digits, so 1234.5 shows as "1234.5".
            binding.totalCashbackText.setText(getString(R.string.rupee)+" "+new DecimalFormat("##.##").format(consumerTotalCashbackAmount.getTotalCashbackAmount()));

            // The referral list is built only after the cashback total loads. If this request
            // fails, the error handler builds the list. A successful addUpiId calls this again, so
            // the list is rebuilt.
            setupReferralList();

        }, error -> {
            setupReferralList();
        }) {
            /** Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OAuthUtils.getToken(ReferAndEarnActivity.this) != null &&
                        OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken());
                }

                return headers;
            }
        };
        AppUtils.applyRetryPolicy(req);
        VolleySingleton.getInstance(this).addToRequestQueue(req, "getTotalCashback");
    }

    /**
     * Shows the totalAboutToPayout value from payoutsCountUrl in payoutCountText. Errors are
     * ignored, so the text keeps its previous value.
     */
    private void fetchTotalPayout() {
        StringRequest req = new StringRequest(Request.Method.GET, ApiUrls.payoutsCountUrl, response -> {
            try {

                JSONObject jsonObject = new JSONObject(response);
                // getLong throws if the key is missing or not numeric. The exception is caught
                // below and the text stays unchanged.
                long totalAboutToPayout = jsonObject.getLong("totalAboutToPayout");

                binding.payoutCountText.setText(totalAboutToPayout+"");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
        }) {
            /** Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OAuthUtils.getToken(ReferAndEarnActivity.this) != null &&
                        OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken());
                }

                return headers;
            }
        };
        AppUtils.applyRetryPolicy(req);
        VolleySingleton.getInstance(this).addToRequestQueue(req, "getTotalSubscription");
    }

    /**
     * Rebuilds the list for the current tab from scratch. It shows the loader, empties the list,
     * replaces the adapter and the scroll listener, then requests page 0. It runs on every tab
     * selection and after each cashback fetch.
     */
    private void setupReferralList()
    {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.INVISIBLE);

        // The old adapter shares referredUsers, so it is notified after the clear, before it is
        // detached and replaced.
        referredUsers.clear();
        if(referralAdapter!=null){
            referralAdapter.notifyDataSetChanged();
            referralAdapter = null;
        }
        binding.referralRecyclerView.setAdapter(null);
        // Removes the previous EndlessScrollListener. Otherwise each rebuild would add another
        // listener, and one scroll would request the next page several times.
        binding.referralRecyclerView.clearOnScrollListeners();

        // The listener's arguments are the help-button flag and the row. Support opens with the
        // row's payout transaction id as refTransID, or "N/A" for a row without one.
        referralAdapter = new ReferralTransactionAdapter(referredUsers, isReferredTab, (transac, position) -> {
            Dialog dialog = new TransactionHelpDialog(ReferAndEarnActivity.this, new TransactionHelpDialog.HelpDialogListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(ReferAndEarnActivity.this, SupportScreenActivity.class);
                    intent.putExtra("refTransID", position.getTransactionId() != null && !position.getTransactionId().equals("") ? position.getTransactionId() : "N/A");
                    startActivity(intent);
                }
            });
            // A transparent window background makes only the help dialog's own content visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
        });

        // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager.
        // onLoadMore reads isReferredTab at scroll time, so later pages come from the endpoint of
        // the tab that is active then.
        final EndlessScrollListener scrollListener = new EndlessScrollListener((LinearLayoutManager) binding.referralRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int pageNumber, int totalItemsCount, RecyclerView view) {
                if(isReferredTab){
                    loadReferredUsers(pageNumber);
                }else{
                    loadReferralCount(pageNumber);
                }
            }
        };

        binding.referralRecyclerView.setAdapter(referralAdapter);
        binding.referralRecyclerView.addOnScrollListener(scrollListener);


        // The first page is requested directly, because the scroll listener asks only for later
        // pages as the user scrolls.
        if(isReferredTab){
            loadReferredUsers(0);
        }else{
            loadReferralCount(0);
        }

    }

    private void setupClickListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.accountDetailsButton.setOnClickListener(v -> {

            // Both branches open a cancelable dialog. The flag only chooses between editing the
            // cached record and creating a new one.
            if(hasAccountDetails){
                showAccountDialog(true, false);
            }else {
                showAccountDialog(true, true);
            }
        });

        binding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup and its menu are built anew on each click, anchored to the help
                // button.
                PopupMenu popup = new PopupMenu(ReferAndEarnActivity.this, binding.helpButton);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.refer_and_earn_help_menu, popup.getMenu());

                popup.show();

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        if(item.getItemId() == R.id.faq){
                            Intent faqIntent = new Intent(ReferAndEarnActivity.this, ReferAndEarnFaqActivity.class);
                            startActivity(faqIntent);
                        }else if(item.getItemId() == R.id.support){
                            if (AppUtils.isLoggedIn(ReferAndEarnActivity.this)) {
                                Intent helpAndSupportIntent = new Intent(ReferAndEarnActivity.this, SupportScreenActivity.class);
                                startActivity(helpAndSupportIntent);
                            } else {
                                Intent helpAndSupportIntent = new Intent(ReferAndEarnActivity.this, SupportScreenNonLoggedInUserActivity.class);
                                startActivity(helpAndSupportIntent);
                            }
                        }else if(item.getItemId() == R.id.help){
                            Intent instructIntent = new Intent(ReferAndEarnActivity.this, ReferAndEarnInstructionActivity.class);
                            // Opens the instructions with the IS_SHOW_DONT_SHOW_BTN extra set to
                            // false.
                            instructIntent.putExtra("IS_SHOW_DONT_SHOW_BTN",false);
                            startActivity(instructIntent);
                        }

                        // Returns true for every item, including one that matches none of the
                        // three ids, so the click counts as handled.
                        return true;
                    }
                });
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab rebuilds the list from page 0. Reselecting the current tab does
                // nothing, because onTabReselected is empty.
                if(tab.getPosition() == 0){
                    isReferredTab = false;
                }else{
                    isReferredTab = true;
                }

                setupReferralList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Opens the account dialog prefilled with accountDetails, which can be null. With isNewAccount
     * true, any submission posts a new record and cancelling closes the whole screen. Otherwise
     * submissions edit the cached accountDetails in place and post it as an update.
     */
    private void showAccountDialog(boolean isDialogCancelable, boolean isNewAccount) {


        upiDialog = new AccountDetailsDialog(this, accountDetails, isDialogCancelable, new AccountDetailsDialog.AccountDetailsListener() {
            @Override
            public void onUpiSubmitted(String upiId) {
                if(isNewAccount) {
                    // A new UPI record sets only the transfer mode, the deleted flag and the UPI
                    // id; its other fields stay at their defaults.
                    UserAccountDetailsPojo userAccountDetailsPojo= new UserAccountDetailsPojo();
                    userAccountDetailsPojo.setTransferMode(TransferMode.UPI);
                    userAccountDetailsPojo.setDeleted(false);
                    userAccountDetailsPojo.setUpiId(upiId);
                    addUpiId(userAccountDetailsPojo);
                }else{
                    // The cached object changes before the request is sent, so it keeps the new
                    // value even if the update fails.
                    accountDetails.setUpiId(upiId);
                    accountDetails.setTransferMode(TransferMode.UPI);
                    updateAccountDetails();
                }
            }

            @Override
            public void onCancel() {
                if(isNewAccount) {
                    finish();
                }
            }

            @Override
            public void onBankSubmitted(UserAccountDetailsPojo userAccountDetailsPojo) {
                if(isNewAccount){
                    addUpiId(userAccountDetailsPojo);
                }else{
                    // Copies only the account number, IFSC code and account name, and switches the
                    // mode to bank. Other cached fields, such as upiId, are sent unchanged.
                    accountDetails.setAccountNumber(userAccountDetailsPojo.getAccountNumber());
                    accountDetails.setIfscCode(userAccountDetailsPojo.getIfscCode());
                    accountDetails.setAccountName(userAccountDetailsPojo.getAccountName());
                    accountDetails.setTransferMode(TransferMode.BANK_ACCOUNT);
                    updateAccountDetails();
                }
            }
        });
        upiDialog.setCancelable(false);
        upiDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This second setCancelable call sets the value that applies when the dialog is shown.
        upiDialog.setCancelable(isDialogCancelable);

        upiDialog.show();
    }

    /**
     * Posts the whole cached accountDetails to updateBankDetailsUrl. On success it only closes the
     * dialog and does not fetch anything again, so the totals on screen stay unchanged. On failure
     * the dialog stays open and a toast is shown.
     */
    private void updateAccountDetails() {

        /*---------------------Preparing body-----------------------------*/
        JSONObject bean = null;
        try {
            bean = new JSONObject(new Gson().toJson(accountDetails));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest req = new JsonObjectRequest(
                Request.Method.POST, ApiUrls.updateBankDetailsUrl, bean,
                response -> {

                    if(upiDialog!=null) {
                        if (upiDialog.isShowing()) {
                            upiDialog.dismiss();
                        }
                    }

                }, error -> {
                    if (error != null && error.networkResponse != null) {
                        try {
                            String str = new String(error.networkResponse.data, "UTF-8");
                            VolleyErrorPojo errorResponse = new Gson().fromJson(str, VolleyErrorPojo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(ReferAndEarnActivity.this,"Unable to process your request right now, Please try after some time.", Toast.LENGTH_SHORT).show();

                }) {
            /** Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if (OAuthUtils.getToken(ReferAndEarnActivity.this) != null &&
                        OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(ReferAndEarnActivity.this).getAccessToken());
                }

                return headers;
            }
        };

        AppUtils.applyRetryPolicy(req);
        VolleySingleton.getInstance(this).addToRequestQueue(req, "updateUPIId");

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ContextUtils first and then with ViewPump, so ViewPump's
        // inflation interception sits outside the app's own context wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any request or listener, because every callback reads views through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_and);

        Gson gson = new Gson();
        // Reads the stored user JSON, with "" as the default. Gson returns null for an empty
        // string, so a missing preference leads to the null branch below.
        String userinfoStr = AppUtils.getPreference(ApiUrls.userDetailsHeaderName,"", ReferAndEarnActivity.this);

        userInfo = gson.fromJson(userinfoStr,UserInfo.class);

        if(userInfo==null){
            Toast.makeText(ReferAndEarnActivity.this,"Unable to process your request", Toast.LENGTH_SHORT).show();
            // finish() only schedules the close, so the rest of onCreate still runs and starts the
            // listeners and requests.
            finish();
        }

        setupClickListeners();
        // The share button gets its listener only from this request's callback, so it does nothing
        // until the referral code request has answered.
        fetchReferCodeAndShare();
        fetchAccountDetails();
        fetchTotalCashback();
        fetchTotalPayout();

    }

}
