/*
 * Shows a title-less loading dialog whose text view gets a two-letter label, each letter in its
 * own asset font and the first also in the accent colour.
 */
package com.lansavan.app.commonScreens;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.widget.TextView;

import com.lansavan.app.R;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

public class LoadingDialog extends Dialog {

    /**
     * Kept so onCreate can reach the activity's assets and resources; the dialog holds this
     * reference for as long as it lives.
     */
    public Activity activity;
    TextView loadingText;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_alert_dialog_loding_view);
        loadingText = findViewById(R.id.tvFx);
        SpannableString s = new SpannableString("UL");
        // Span ranges are end-exclusive: 1 to 2 covers only the second character and 0 to 1 only
        // the first, so the two font spans never overlap.
        s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(activity.getAssets(), "fonts/RockSalt.ttf")), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = activity.getResources().getColor(R.color.colorAccent);
        s.setSpan(new ForegroundColorSpan(color), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(activity.getAssets(), "fonts/Nunito-Bold.ttf")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Update TextView
        loadingText.setText(s);
    }

}
