/*
 * Binds LegalDetailsViewActivity's web view, title, back image and progress bar from a root view,
 * throwing if a required id is missing or has the wrong type. Only the back image gets a listener;
 * it is debounced, so quick repeated taps call setImgBackbtn once.
 */
package com.lansavan.app.nui.legalScreen;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansavan.app.R;
import com.lansavan.app.nui.plugins.CustomProgressBar;

public class LegalDetailsViewActivity_ViewBinding implements Unbinder {
    public LegalDetailsViewActivity_ViewBinding(final LegalDetailsViewActivity target, View source) {
        View view;
        target.webViewLegal = Utils.findRequiredViewAsType(source, R.id.webViewLegal, "field 'webViewLegal'", WebView.class);
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
        // The found view is kept in a local so one lookup serves both the field and its click
        // listener.
        view = Utils.findRequiredView(source, R.id.imgBackbtn, "field 'imgBackbtn' and method 'setImgBackbtn'");
        target.imgBackbtn = Utils.castView(view, R.id.imgBackbtn, "field 'imgBackbtn'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setImgBackbtn();
            }
        });
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CustomProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
