/*
 * Lists the referral FAQs fetched from the server. onCreate binds the layout, wires the back
 * button and calls fetchFaqs. That method fills the questions URL with the REFERRAL category,
 * sends a Volley GET that carries the stored access token when there is one, and parses the body
 * as a PageableResponse of ReferFAQPojo. A page with items goes to showFaqs, which puts a new
 * ReferFaqAdapter on the recycler. A page with null or empty content shows the no-records label
 * instead.
 */
package com.lansavan.app.nui.reaferAndEarn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.commonPojos.PageableResponse;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.databinding.ToolbarRecyclerBinding;
import com.lansavan.app.nui.reaferAndEarn.adapters.ReferFaqAdapter;
import com.lansavan.app.nui.reaferAndEarn.pojos.ReferFAQPojo;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReferAndEarnFaqActivity extends AppCompatActivity {
    private ToolbarRecyclerBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by ContextUtils first and then by ViewPump, so the ViewPump
        // wrapper sits outermost.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_and_earn_faq);

        setupClickListeners();
        fetchFaqs();
    }


    private void setupClickListeners() {
        binding.imgBackBtn.setOnClickListener(view -> {
            finish();
        });
    }

    private void fetchFaqs() {

        // appQuestionsUrl is a format string, and REFERRAL fills its placeholder.
        String url = String.format(ApiUrls.appQuestionsUrl, "REFERRAL");

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic PageableResponse<ReferFAQPojo> type,
                            // so the content list holds ReferFAQPojo objects.
                            Type type = new TypeToken<PageableResponse<ReferFAQPojo>>() {}.getType();
                            PageableResponse<ReferFAQPojo> pageableResponse = gson.fromJson(response, type);


                            // A null content list and an empty one both show the label. Only a
                            // list with at least one item is handed to showFaqs.
                            if (pageableResponse.getContent() != null && pageableResponse.getContent().size() > 0) {
                                showFaqs(pageableResponse.getContent());
                                binding.tvNoRecordFoundLabel.setVisibility(View.GONE);
                                binding.recView.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvNoRecordFoundLabel.setVisibility(View.VISIBLE);
                                binding.recView.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {
                            // An empty body makes Gson return null, and the NullPointerException
                            // this raises on getContent lands here with any parse error. It is
                            // only logged, and neither view's visibility changes.
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only errors without a network response close the screen
                if (volleyError == null || volleyError.networkResponse == null) {
                    // Errors that carry an HTTP response keep the screen open and show the
                    // no-records label.
                    Toast.makeText(ReferAndEarnFaqActivity.this, "Unable to process your request", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ReferAndEarnFaqActivity.this, "Unable to process your request", Toast.LENGTH_SHORT).show();
                    binding.tvNoRecordFoundLabel.setVisibility(View.VISIBLE);
                    binding.recView.setVisibility(View.GONE);
                }
            }
        }) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (OAuthUtils.getToken(ReferAndEarnFaqActivity.this) != null && OAuthUtils.getToken(ReferAndEarnFaqActivity.this).getAccessToken() != null) {
                    // The header value is the word bearer, a space, then the access token.
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(ReferAndEarnFaqActivity.this).getAccessToken());
                }
                return headers;
            }
        };

        // The retry policy is set before queueing, and the request is queued under the tag faq.
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(ReferAndEarnFaqActivity.this).
                addToRequestQueue(stringRequest, "faq");
    }

    /**
     * Each call builds a new adapter and sets it, replacing any earlier adapter rather than
     * updating it.
     */
    private void showFaqs(ArrayList<ReferFAQPojo> faqs) {
        ReferFaqAdapter faqAdapter = new ReferFaqAdapter(faqs);
        binding.recView.setAdapter(faqAdapter);
    }
}
