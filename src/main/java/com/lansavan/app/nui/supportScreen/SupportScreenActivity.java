/*
 * Collects a support request, checks it, and posts it as JSON to the support-mail endpoint.
 * onCreate binds the views, styles the title, fills the issue spinner and prefills the contact
 * fields from the stored profile. The spinner listener and the text-change handlers keep
 * selectedIssue and the field errors in step with what the user does. sendToSupport reads that
 * state and builds the body with a device-info map. It adds a bearer token when one is stored and
 * queues a Volley request; the reply either closes the screen or re-enables the submit button.
 */
package com.lansavan.app.nui.supportScreen;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.nui.commonPojos.UserInfo;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportScreenActivity extends AppCompatActivity {

    @BindView(R.id.etFullName)
    TextInputEditText etFullName;
    @BindView(R.id.etEmailAddress)
    TextInputEditText etEmailAddress;
    @BindView(R.id.etPhoneNumber)
    TextInputEditText etPhoneNumber;
    @BindView(R.id.etMoreAboutIssues)
    TextInputEditText etMoreAboutIssues;
    @BindView(R.id.spinnerIssues)
    Spinner spinnerIssues;
    @BindView(R.id.btnSubmitIssue)
    Button btnSubmitIssue;
    @BindView(R.id.inpFullname)
    TextInputLayout inpFullname;
    @BindView(R.id.inpEmailAddredd)
    TextInputLayout inpEmailAddredd;
    @BindView(R.id.inpPhoneNumber)
    TextInputLayout inpPhoneNumber;
    @BindView(R.id.inpissue)
    TextInputLayout inpissue;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;
    @BindView(R.id.tvLabelEnterValidEmail)
    TextView tvLabelEnterValidEmail;

    /**
     * Text of the chosen spinner row, written only by the spinner listener; an empty value means
     * no issue type yet, and sendToSupport rejects it.
     */
    private String selectedIssue = "";

    /**
     * The label text itself becomes the request subject, so renaming a row changes what the server
     * receives.
     */
    private void setupIssueSpinner() {
        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add("Billing related");
        spinnerArray.add("Login related");
        spinnerArray.add("Application related");
        spinnerArray.add("Video Quality related");
        spinnerArray.add("Business / Partnership");
        spinnerArray.add("Content related queries");
        spinnerArray.add("Misc.");
        spinnerArray.add("Refer and Earn queries");

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(SupportScreenActivity.this, R.layout.spinner_item, spinnerArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIssues.setAdapter(adapter);

        spinnerIssues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedIssue = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Splits the title after its first character: span 0..1 ("S") gets the script font and accent
     * colour, and span 1..length (1..7 for "Support", "upport") gets the regular font and text
     * colour.
     */
    private void setupTitle() {
        SpannableString ss = new SpannableString("Support");
        Typeface yourCustomFont = TypefaceUtils.load(getAssets(), "fonts/RockSalt.ttf");
        ss.setSpan(new CalligraphyTypefaceSpan(yourCustomFont),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor)), 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Typeface yourFont = TypefaceUtils.load(getAssets(), "fonts/Nunito-Regular.ttf");
        ss.setSpan(new CalligraphyTypefaceSpan(yourFont),
                1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvToolBarTitle.setText(ss);
    }

    /**
     * Builds the optional reference line of the mail body: an extra of "T1" gives "<br />
     * RefTransID  : T1", while a missing or empty extra, or any failure reading it, gives "" and
     * leaves the body unchanged.
     */
    private String getRefTransIdHtml() {
        try {
            String refTransID = getIntent().getStringExtra("refTransID");
            if (refTransID != null && refTransID.length() > 0) {
                return "<br /> RefTransID  : " + refTransID;
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Stored profile; stays null when no OAuth token exists. sendToSupport and the email handler
     * both read it.
     */
    private UserInfo userInfo;

    /**
     * Parses the saved user-details JSON only when signed in, then prefills the known fields and
     * locks them. The contact branch runs last, so a stored phone number makes the email field
     * editable again even if it was just locked. userInfo is assigned before any setText, so the
     * email change handler already sees the profile and hides the hint.
     */
    private void loadUserInfo() {
        if (OAuthUtils.getToken(SupportScreenActivity.this) != null) {
            userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", this), UserInfo.class);
        }
        if (userInfo != null) {
            if (userInfo.getFullName() != null) {
                etFullName.setText(userInfo.getFullName());
                etFullName.setEnabled(false);
            }
            if (userInfo.getEmail() != null) {
                etEmailAddress.setText(userInfo.getEmail());
                etEmailAddress.setEnabled(false);
                tvLabelEnterValidEmail.setVisibility(View.GONE);
            }
            if (userInfo.getContact()!=null && !userInfo.getContact().equals("")) {
                etEmailAddress.setEnabled(true);
                etPhoneNumber.setText(userInfo.getContact());
                etPhoneNumber.setEnabled(false);
            } else {
                etPhoneNumber.setEnabled(true);
                etEmailAddress.setText(userInfo.getEmail());
            }
        }
    }

    /**
     * Wraps the base context first with ContextUtils and then with ViewPump, so inflation in this
     * activity passes through ViewPump's interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_screen);
        ButterKnife.bind(this);
        setupTitle();
        // setFilters replaces any filters from the layout; with the 6-character minimum in
        // sendToSupport, accepted phone lengths run from 6 to 20.
        etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        setupIssueSpinner();
        loadUserInfo();
    }

    /**
     * Every check runs before the early return, so all errors show at once: a 5-digit phone and a
     * 10-character description are both flagged in one tap. Nothing is sent unless validationList
     * ends up empty.
     */
    @OnClick(R.id.btnSubmitIssue)
    public void sendToSupport() {
        ArrayList<String> validationList = new ArrayList<String>();
        if (etPhoneNumber.getText().toString().length() < 6) {
            inpPhoneNumber.setError(getString(R.string.invalid_mobile_number));
            validationList.add("Invalid mobile number");
        }

        if (!AppUtils.isValidEmail(etEmailAddress.getText().toString())) {
            inpEmailAddredd.setError(getString(R.string.invalid_email_id));
            validationList.add("Invalid Email ID.");
            // The inline error takes the hint label's place.
            tvLabelEnterValidEmail.setVisibility(View.GONE);
        }
        if (etMoreAboutIssues.getText().toString().length() < 15) {
            inpissue.setError(getString(R.string.length_should_be_15_or_more));
            validationList.add("Invalid details length");
        }
        if (selectedIssue.length() < 1) {
            Toast.makeText(this, getString(R.string.please_select_an_issue_type), Toast.LENGTH_SHORT).show();
            validationList.add("Invalid issue type");
        }
        if (validationList.size() != 0) {
            return;
        }
        // Blocks duplicate submissions while the request is pending; only the error listener turns
        // it back on, because success closes the screen.
        btnSubmitIssue.setEnabled(false);
        // Device details sent as a nested object under the short keys below; OSV is SDK_INT as
        // text, for example "33".
        HashMap<String,String> extraInfo = new HashMap<>();
        try{
            extraInfo.put("Mak", Build.MANUFACTURER);
            extraInfo.put("Plat", "ANDROID");
            extraInfo.put("Dev", Build.DEVICE);
            extraInfo.put("Mod", Build.MODEL);
            extraInfo.put("AppV", "1.7.2");
            extraInfo.put("OSV", ""+Build.VERSION.SDK_INT);
            extraInfo.put("LansavanExt1", ""+AppUtils.getStorageSizeMb());
        }catch (Exception e){
            e.printStackTrace();
        }
        // If filling the map failed partway, the entries added before the failure are still sent.
        final JSONObject jsonRequest = new JSONObject(extraInfo);

        String url = ApiUrls.supportMailUrl;
        final JSONObject parameters = new JSONObject();
        try {
            parameters.put("contactNumber", etPhoneNumber.getText().toString());
            // The body is the user's text, then HTML contact lines, then the auth provider (empty
            // when not signed in), then the optional reference line. The email and phone also go
            // as separate fields.
            parameters.put("mailContent", etMoreAboutIssues.getText().toString()
                    +"<br /><br /><br /> Email ID  : "+etEmailAddress.getText().toString()
                    + "<br /> Contact Number  : " + etPhoneNumber.getText().toString()
                    + "<br /> Auth Provider  : " + (userInfo != null ? userInfo.getAuthServiceProvider() : "") + getRefTransIdHtml());
            parameters.put("subject", selectedIssue);
            parameters.put("extraInfo",jsonRequest);
            parameters.put("emailId", etEmailAddress.getText().toString());
        } catch (Exception e) {
            btnSubmitIssue.setEnabled(true);
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                url,
                parameters,
                new Response.Listener<JSONObject>() {
                    // Shows a thank-you toast and closes the activity; the response body is not
                    // read.
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Toast.makeText(SupportScreenActivity.this, getString(R.string.thank_you_for_your_kind_feedback_we_will_get_back_to_you_in_next_72_hours), Toast.LENGTH_LONG).show();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    btnSubmitIssue.setEnabled(true);
                    try {
                        Log.e("ll", new String(error.networkResponse.data, "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(SupportScreenActivity.this, getString(R.string.something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ) {

            // Adds the bearer header only when a token is stored, and looks the token up when
            // Volley asks for headers; without a token the request is sent unauthenticated.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                if (OAuthUtils.getToken(SupportScreenActivity.this) != null) {
                    params.put("authorization", "bearer " +
                            OAuthUtils.getToken(SupportScreenActivity.this).getAccessToken());
                }
                return params;
            }
        };
        // Applies the shared retry settings, then queues the request on the app-wide queue under
        // the tag "support".
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request, "support");
    }

    @OnClick(R.id.backBtn)
    protected void setBackBtn() {
        finish();
    }

    /**
     * Clears the email error on each edit; the hint label shows only when the profile has no
     * email, since a prefilled address needs no prompt.
     */
    @OnTextChanged(R.id.etEmailAddress)
    protected void setEtEmailAddress() {
        inpEmailAddredd.setErrorEnabled(false);
        if (userInfo != null && userInfo.getEmail() != null) {
            tvLabelEnterValidEmail.setVisibility(View.GONE);
        } else {
            tvLabelEnterValidEmail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the length error as soon as the user types again.
     */
    @OnTextChanged(R.id.etMoreAboutIssues)
    protected void setEtMoreAboutIssues() {
        inpissue.setErrorEnabled(false);
    }

    /**
     * Drops the phone error as soon as the user types again.
     */
    @OnTextChanged(R.id.etPhoneNumber)
    protected void setEtPhoneNumber() {
        inpPhoneNumber.setErrorEnabled(false);
    }
}
