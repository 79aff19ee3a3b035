/*
 * Shows one legal document, chosen by the "legalType" extra that LegalActivity sends. onCreate
 * reads that extra, sets a styled toolbar title from it, then fetchLegalContent issues a Volley
 * GET to a URL built from the type. On success, Gson parses the JSON body into a LegalPojo and
 * showLegalContent puts its content into the WebView inside a fixed HTML wrapper; on failure, a
 * toast is shown. The progress bar stays visible from the request until either callback hides it.
 */
package com.lansavan.app.nui.legalScreen;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.nui.legalScreen.domains.LegalPojo;
import com.lansavan.app.nui.legalScreen.domains.LegalTypesEnum;
import com.lansavan.app.nui.plugins.CustomProgressBar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LegalDetailsViewActivity extends AppCompatActivity {

    @BindView(R.id.webViewLegal)
    WebView webViewLegal;
    @BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;
    @BindView(R.id.imgBackbtn)
    ImageView imgBackbtn;
    /**
     * Holds the string form of a LegalTypesEnum constant once onCreate has read the intent; the
     * empty default matches no branch in setToolbarTitle.
     */
    String legalType = "";
    @BindView(R.id.progressbar)
    CustomProgressBar progressbar;

    /**
     * Picks the title by comparing legalType with each enum constant's string form and colours it
     * white. The accent span is added only when ContextUtils reports the language "en" in any
     * letter case, so other languages keep an all-white title. An unmatched type leaves the title
     * empty.
     */
    private void setToolbarTitle() {
        SpannableString contentText;
        if (legalType.equals(LegalTypesEnum.TERMS_CONDITIONS.toString())) {
            contentText = new SpannableString(getString(R.string.terms_and_conditions));
            contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWhite)), 0, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For terms the accent covers indices 6 to 9, since end 10 is exclusive, so the string
            // needs at least ten characters.
            if(ContextUtils.getLanguage(LegalDetailsViewActivity.this).equalsIgnoreCase("en"))
                contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvToolBarTitle.setText(contentText);
        } else if (legalType.equals(LegalTypesEnum.PRIVACY_POLICY.toString())) {
            contentText = new SpannableString(getString(R.string.privacy_policy));
            contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWhite)), 0, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // From index 8 to the end, so the first eight characters stay white and the rest take
            // the accent colour.
            if(ContextUtils.getLanguage(LegalDetailsViewActivity.this).equalsIgnoreCase("en"))
                contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 8, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvToolBarTitle.setText(contentText);
        } else if (legalType.equals(LegalTypesEnum.REFUND_POLICY.toString())) {
            contentText = new SpannableString(getString(R.string.refund_policy));
            contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWhite)), 0, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(ContextUtils.getLanguage(LegalDetailsViewActivity.this).equalsIgnoreCase("en"))
                contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 7, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvToolBarTitle.setText(contentText);
        } else if (legalType.equals(LegalTypesEnum.ABOUT.toString())) {
            contentText = new SpannableString(getString(R.string.about_us));
            contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWhite)), 0, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvToolBarTitle.setText(contentText);
        } else
            tvToolBarTitle.setText("");
    }

    private void fetchLegalContent() {
        progressbar.setVisibility(View.VISIBLE);
        // The type string is formatted into the ApiUrls template, so only legalType varies the
        // request URL.
        String url = String.format(ApiUrls.clientContentUrl, legalType);
        StringRequest legalContentRequest = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers this callback on the main thread, so showLegalContent can touch
                // views directly.
                Gson gson = new Gson();
                LegalPojo legalPojo = gson.fromJson(response, LegalPojo.class);

                showLegalContent(legalPojo);

            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The spinner must be hidden here because showLegalContent, the other
                        // place that hides it, is not reached on error.
                        progressbar.setVisibility(View.GONE);
                        Toast.makeText(LegalDetailsViewActivity.this, getString(R.string.something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        // The retry policy from AppUtils is applied before queuing, so it governs timeouts and
        // retries for this request.
        AppUtils.applyRetryPolicy(legalContentRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(legalContentRequest, "LEGAL_DETAILS");
    }

    private void showLegalContent(LegalPojo legalPojo) {
        progressbar.setVisibility(View.GONE);
        // The content is inserted unescaped into a body with inline background and text colours,
        // so any markup it contains renders as HTML.
        webViewLegal.loadDataWithBaseURL(null, "<html><body style=\"background-color:#000000; color:#B4B7BE;\">" + legalPojo.getContent() + "</body></html>", "text/html", "UTF-8", null);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_details_view);
        ButterKnife.bind(this);
        // This must run before setToolbarTitle and fetchLegalContent, because both read legalType.
        legalType = getIntent().getStringExtra("legalType");
        setToolbarTitle();
        webViewLegal.getSettings();
        // Sets the WebView's own background, which shows until the HTML body paints its colour.
        webViewLegal.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
        fetchLegalContent();
    }

    @OnClick(R.id.imgBackbtn)
    protected void setImgBackbtn() {
        finish();
    }
}
