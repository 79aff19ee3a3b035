/*
 * Binds LegalActivity's view fields and click handlers from a root view. Each id is looked up with
 * findRequiredView or findRequiredViewAsType, which throw if the id is absent from the layout, and
 * castView checks that the view has the field's type; the quoted text only labels those error
 * messages. The four rows and the back image also get listeners that call the matching activity
 * method, while the four labels are only assigned.
 */
package com.lansavan.app.nui.legalScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansavan.app.R;

public class LegalActivity_ViewBinding implements Unbinder {
    public LegalActivity_ViewBinding(final LegalActivity target, View source) {
        // This local is reused for each view that needs both a field and a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rlTermsAndCOnditions, "field 'rlTermsAndCOnditions' and method 'setRlTermsAndCOnditions'");
        target.rlTermsAndCOnditions = Utils.castView(view, R.id.rlTermsAndCOnditions, "field 'rlTermsAndCOnditions'", RelativeLayout.class);
        // DebouncingOnClickListener drops clicks that arrive before its shared flag is reset by a
        // task posted to the main thread, so a fast double tap opens only one details screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setRlTermsAndCOnditions();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy' and method 'setRlPrivacyPolicy'");
        target.rlPrivacyPolicy = Utils.castView(view, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setRlPrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlRefundPolicy, "field 'rlRefundPolicy' and method 'setRlRefundPolicy'");
        target.rlRefundPolicy = Utils.castView(view, R.id.rlRefundPolicy, "field 'rlRefundPolicy'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setRlRefundPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAbout, "field 'rlAbout' and method 'setRlAbout'");
        target.rlAbout = Utils.castView(view, R.id.rlAbout, "field 'rlAbout'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setRlAbout();
            }
        });
        // The labels have no click handlers, so a single typed lookup is enough.
        target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditions, "field 'tvTermsAndConditions'", TextView.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
        target.tvRefundPolicy = Utils.findRequiredViewAsType(source, R.id.tvRefundPolicy, "field 'tvRefundPolicy'", TextView.class);
        target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tvAbout, "field 'tvAbout'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgBackButon, "field 'imgBackButon' and method 'setImgBackButon'");
        target.imgBackButon = Utils.castView(view, R.id.imgBackButon, "field 'imgBackButon'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setImgBackButon();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
