/*
 * Shows a support form for users who are not signed in, checks its fields, and posts them with
 * device details as one JSON request through Volley. onCreate binds the views through ButterKnife,
 * styles the title, caps the phone field at 20 characters and fills the issue spinner, whose
 * listener keeps selectedIssue current. Pressing submit runs sendToSupport, which validates every
 * field, disables the button and builds the payload. The success callback closes the screen, while
 * the error callback re-enables the button. Each text-change handler clears its own field's error,
 * so old messages go away as the user edits.
 */
package com.lansavan.app.nui.supportScreen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.VolleySingleton;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportScreenNonLoggedInUserActivity extends AppCompatActivity {

    @BindView(R.id.etEmailAddress)
    EditText etEmailAddress;

    @BindView(R.id.etMoreAboutIssues)
    EditText etMoreAboutIssues;

    @BindView(R.id.spinnerIssues)
    Spinner spinnerIssues;

    @BindView(R.id.btnSubmitIssue)
    Button btnSubmitIssue;

    @BindView(R.id.inpEmailAddredd)
    TextInputLayout inpEmailAddredd;

    @BindView(R.id.inpissue)
    TextInputLayout inpissue;

    @BindView(R.id.etPhoneNumber)
    TextInputEditText etMobileNumber;

    @BindView(R.id.inpPhoneNumber)
    TextInputLayout inpMobileNumber;

    @BindView(R.id.etFullName)
    TextInputEditText etFullname;

    @BindView(R.id.inpFullname)
    TextInputLayout inpFullName;

    @BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    /**
     * Title of the chosen issue. It is empty until the spinner listener reports a selection, and
     * sendToSupport refuses to submit while it stays empty.
     */
    private String selectedIssue = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // ContextUtils wraps the base context first and ViewPump wraps that result, so ViewPump
        // sits outermost and intercepts view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_screen_non_logged_in_user);
        // Binding must come before applyTitleSpans and setupIssueSpinner, because both use bound
        // views that stay null until ButterKnife assigns them.
        ButterKnife.bind(this);
        applyTitleSpans();
        // Replaces any filters set in the layout with a single 20-character cap. sendToSupport
        // separately requires at least 6 characters, so accepted numbers are 6 to 20 characters
        // long.
        etMobileNumber.setFilters(new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(20)});
        setupIssueSpinner();


    }


    private void setupIssueSpinner() {

        // Fixed issue titles. The chosen string itself, not its position, is sent as problemTitle.
        List<String> issueList = new ArrayList<String>();
        issueList.add("Login related");
        issueList.add("Application related");
        issueList.add("Business / Partnership");
        issueList.add("Content related queries");
        issueList.add("Misc.");
        // 1. Instantiating the adapter for spinner dynamically, 'issueList' is the ArrayList
        ArrayAdapter<String> dataadapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, issueList);
        // 2. Setting drop down layout
        dataadapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 3. attaching adapter to spinner
        spinnerIssues.setAdapter(dataadapter);

        spinnerIssues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the displayed text of the chosen row; for example, position 4 gives
                // "Misc.".
                selectedIssue = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    @OnClick(R.id.btnSubmitIssue)
    public void sendToSupport(){
        // Collects one entry per failed check, and only its size decides whether to stop. No check
        // returns early, so every invalid field shows its error on the same tap.
        ArrayList<String> validationErrorsList = new ArrayList<>();

        if(!AppUtils.isValidEmail(etEmailAddress.getText().toString())){
            validationErrorsList.add("Invalid info");
            inpEmailAddredd.setError(getString(R.string.invalid_email_id));
        }

        // Example: "12345" has length 5 and is rejected, while "123456" passes. The 20-character
        // filter bounds the top of the range.
        if(etMobileNumber.getText().toString().isEmpty() || etMobileNumber.getText().toString().length() < 6){
            validationErrorsList.add("Invalid Info");
            inpMobileNumber.setError(getString(R.string.invalid_mobile_number));
        }

        // Descriptions shorter than 15 characters are rejected, and exactly 15 passes.
        if(etMoreAboutIssues.getText().toString().length()<15){
            inpissue.setError(getString(R.string.length_should_be_15_or_more));
            validationErrorsList.add("Invalid details length");
        }

        // This check shows a toast because the spinner has no TextInputLayout to carry an error
        // message.
        if (selectedIssue.length() < 1){
            Toast.makeText(this,getString(R.string.please_select_an_issue_type),Toast.LENGTH_SHORT).show();
            validationErrorsList.add("Invalid issue type");
        }

        if(etFullname.getText().toString().isEmpty() || !AppUtils.isValidName(etFullname.getText().toString())){
            validationErrorsList.add("Invalid Full Name");
            inpFullName.setError(getString(R.string.invalid_full_name));
        }


        if (validationErrorsList.size() != 0){
            return;
        }

        // Disabled before sending so that repeated taps cannot queue duplicate requests. The error
        // callback turns it back on.
        btnSubmitIssue.setEnabled(false);

        // Device details for the extraInfo object. If a lookup throws, the entries put before it
        // are kept and the rest are left out.
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Mak", Build.MANUFACTURER);
            map.put("Plat", "ANDROID");
            map.put("Dev", Build.DEVICE);
            map.put("Mod", Build.MODEL);
            map.put("AppV", "1.7.2");
            // The SDK level is concatenated onto "", so both it and the storage size are sent as
            // strings.
            map.put("OSV", "" + Build.VERSION.SDK_INT);
            map.put("LansavanExt1", "" + AppUtils.getStorageSizeMb());

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        // Copies the map into a nested JSON object that is sent under extraInfo.
        JSONObject jsonObjectExtraInfo= new JSONObject(map);
        String url = ApiUrls.unloggedSupportMailUrl;
        JSONObject object = new JSONObject();
        try {
            object.put("contactNumber",etMobileNumber.getText().toString());
            object.put("detailsOfConsumer",etFullname.getText().toString());
            object.put("emailId",etEmailAddress.getText().toString());
            object.put("extraInfo",jsonObjectExtraInfo);
            // Email and mobile number are appended after three HTML line breaks, so they appear in
            // the description body as well as under their own keys.
            object.put("problemDescription",etMoreAboutIssues.getText().toString() + "<br /><br /><br /> Email ID : "+etEmailAddress.getText().toString()+"<br /> Mobile Number  : "+etMobileNumber.getText().toString());
            object.put("problemTitle",selectedIssue);
        } catch (Exception e) {
            btnSubmitIssue.setEnabled(true);
            e.printStackTrace();
        }
        // POSTs the JSON body built above. Volley delivers the callbacks below on the main thread,
        // so they can touch views.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Toast.makeText(SupportScreenNonLoggedInUserActivity.this,"Thank you for your kind feedback. We will get back to you in next 72 Hours",Toast.LENGTH_LONG).show();
                            // On success the toast is shown and the activity closes, leaving the
                            // form.
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // Re-enabled first so the user can retry even if the logging below
                            // fails.
                            btnSubmitIssue.setEnabled(true);
                            try {
                                // Logs the server's raw reply body decoded as UTF-8. Any failure
                                // to read it is caught here, so the toast below still appears.
                                String body = new String(error.networkResponse.data, "UTF-8");
                                Log.e("ll",body);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(SupportScreenNonLoggedInUserActivity.this,"Something went wrong, please try again after some time.",Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returns an empty map, so this override adds no custom headers to the request.
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        // Retry and timeout settings come from AppUtils and are set before the request is queued.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest,"support");

    }


    @OnTextChanged(R.id.etEmailAddress)
    protected void setEtEmailAddress() {
        // Clears the email error as soon as the text changes, so a message from the last submit
        // does not linger while the user corrects it.
        inpEmailAddredd.setErrorEnabled(false);
    }

    @OnTextChanged(R.id.etMoreAboutIssues)
    protected void setEtMoreAboutIssues() {
        inpissue.setErrorEnabled(false);
    }
    @OnTextChanged(R.id.etPhoneNumber)
    protected void setEtMobileNumber() {
        inpMobileNumber.setErrorEnabled(false);
    }
    @OnTextChanged(R.id.etFullName)
    protected void setEtFullname() {
        inpFullName.setErrorEnabled(false);
    }

    @OnClick(R.id.backBtn)
    protected void setBackBtn() {
        finish();
    }

    /**
     * Styles the toolbar title "Support". Range 0 to 1 covers "S", drawn in RockSalt with the
     * accent color. Range 1 to the length (7) covers "upport", drawn in Nunito with the text
     * color.
     */
    private void applyTitleSpans() {
        SpannableString spannableString = new SpannableString("Support");

        CalligraphyTypefaceSpan hTypeFaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/RockSalt.ttf"));
        spannableString.setSpan(hTypeFaceSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundSpanYellow = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
        spannableString.setSpan(foregroundSpanYellow, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getResources().getColor(R.color.textColor));
        spannableString.setSpan(foregroundSpan, 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CalligraphyTypefaceSpan pTypeFaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Regular.ttf"));
        spannableString.setSpan(pTypeFaceSpan, 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvToolBarTitle.setText(spannableString);
    }
}
