/*
 * Connects the activity to its layout. It fills the toolbar title and warning banner fields from
 * the source view, and gives the back button a debounced click listener that calls setBackBtn. A
 * missing required view makes the lookup throw with the given field or method description.
 */
package com.lansavan.app.nui.subscriptionScreen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansavan.app.R;

public class SubscriptionScreenActivityNew_ViewBinding implements Unbinder {
  public SubscriptionScreenActivityNew_ViewBinding(final SubscriptionScreenActivityNew target,
      View source) {
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    target.WarningincMiniWindow12 = Utils.findRequiredView(source, R.id.WarningincMiniWindow12, "field 'WarningincMiniWindow12'");
    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'setBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtn();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
