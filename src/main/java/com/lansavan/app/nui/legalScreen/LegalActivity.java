/*
 * Shows the legal menu: four tappable rows with colour-styled labels, plus a back image. onCreate
 * inflates the layout and binds the view fields through ButterKnife before styling the labels,
 * because the fields are null until binding runs. Each row's handler opens
 * LegalDetailsViewActivity with a "legalType" extra holding the string form of one LegalTypesEnum
 * constant. That activity uses the extra to pick its title and content.
 */
package com.lansavan.app.nui.legalScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.nui.legalScreen.domains.LegalTypesEnum;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LegalActivity extends AppCompatActivity {

    @BindView(R.id.rlTermsAndCOnditions)
    RelativeLayout rlTermsAndCOnditions;
    @BindView(R.id.rlPrivacyPolicy)
    RelativeLayout rlPrivacyPolicy;
    @BindView(R.id.rlRefundPolicy)
    RelativeLayout rlRefundPolicy;
    @BindView(R.id.rlAbout)
    RelativeLayout rlAbout;
    @BindView(R.id.tvTermsAndConditions)
    TextView tvTermsAndConditions;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tvRefundPolicy)
    TextView tvRefundPolicy;
    @BindView(R.id.tvAbout)
    TextView tvAbout;
    @BindView(R.id.imgBackButon)
    ImageView imgBackButon;

    /**
     * Colours three labels white end to end, then adds an accent span over a fixed character
     * range; the accent span is added later, so it wins where the two overlap. The offsets count
     * characters of the localized string, so each string must be at least as long as its end
     * offset or setSpan throws.
     */
    private void setupLegalTitles() {
        SpannableString contentText;
        contentText = new SpannableString(getString(R.string.terms_and_conditions));
        contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWhite)), 0, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end index is exclusive: with 7 to 10, characters 0 to 6 stay white, characters 7, 8
        // and 9 take the accent colour, and character 10 onwards is white again.
        contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 7, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermsAndConditions.setText(contentText);

        contentText = new SpannableString(getString(R.string.privacy_policy));
        contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWhite)), 0, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The accent runs from index 9 to the end, so only the first nine characters stay white.
        contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 9, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyPolicy.setText(contentText);

        contentText = new SpannableString(getString(R.string.refund_policy));
        contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWhite)), 0, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 8, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRefundPolicy.setText(contentText);

        // The about label gets no colour spans.
        contentText = new SpannableString(getString(R.string.about_us));
        tvAbout.setText(contentText);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ContextUtils wraps the base context first and ViewPump wraps that result; this must
        // happen here, before any view is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        ButterKnife.bind(this);
        setupLegalTitles();
    }

    @OnClick(R.id.rlTermsAndCOnditions)
    protected void setRlTermsAndCOnditions() {
        Intent openActivity = new Intent(LegalActivity.this, LegalDetailsViewActivity.class);
        // The key "legalType" and the enum's string form must match what LegalDetailsViewActivity
        // reads in onCreate and compares in setToolbarTitle.
        openActivity.putExtra("legalType", LegalTypesEnum.TERMS_CONDITIONS.toString());
        startActivity(openActivity);
    }

    @OnClick(R.id.rlPrivacyPolicy)
    protected void setRlPrivacyPolicy() {
        Intent openActivity = new Intent(LegalActivity.this, LegalDetailsViewActivity.class);
        openActivity.putExtra("legalType", LegalTypesEnum.PRIVACY_POLICY.toString());
        startActivity(openActivity);
    }

    @OnClick(R.id.rlRefundPolicy)
    protected void setRlRefundPolicy() {
        Intent openActivity = new Intent(LegalActivity.this, LegalDetailsViewActivity.class);
        openActivity.putExtra("legalType", LegalTypesEnum.REFUND_POLICY.toString());
        startActivity(openActivity);
    }

    @OnClick(R.id.rlAbout)
    protected void setRlAbout() {
        Intent openActivity = new Intent(LegalActivity.this, LegalDetailsViewActivity.class);
        openActivity.putExtra("legalType", LegalTypesEnum.ABOUT.toString());
        startActivity(openActivity);
    }

    @OnClick(R.id.imgBackButon)
    protected void setImgBackButon() {
        // Ends this activity so the previous one on the back stack resumes.
        finish();
    }
}
