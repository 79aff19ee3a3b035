/*
 * Connects FireTvLoginScreenActivity to its inflated layout. It looks up each view by id, casts
 * it, and stores it in the matching activity field. It then wires the code field's text changes
 * and the two clicks to the activity's handler methods. The text watcher is kept in a field on
 * this object.
 */
package com.lansavan.app.nui.fireTvLoginScreen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lansavan.app.R;
import com.swagat.edittextcustomlayout.EditTextCustomLayout;

public class FireTvLoginScreenActivity_ViewBinding implements Unbinder {
  private TextWatcher textWatcher;

  public FireTvLoginScreenActivity_ViewBinding(final FireTvLoginScreenActivity target, View source) {

    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that failure.
    View view = Utils.findRequiredView(source, R.id.etOtpText, "field 'etOtpText' and method 'setEtOtpText'");
    target.etOtpText = Utils.castView(view, R.id.etOtpText, "field 'etOtpText'", EditText.class);
    // Only onTextChanged forwards to the activity, so each change to the code field clears the
    // error; the other two callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtOtpText();
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'setBtnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    // The debouncing listener suppresses repeat taps in quick succession, which adds to the button
    // disabling setBtnLogin does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnLogin();
      }
    });
    target.inpOtp = Utils.findRequiredViewAsType(source, R.id.inpOtp, "field 'inpOtp'", EditTextCustomLayout.class);
    target.spin_kit_login = Utils.findRequiredViewAsType(source, R.id.spin_kit_login, "field 'spin_kit_login'", SpinKitView.class);

    // The back image is looked up only to attach its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.imgBackButon, "method 'setImgBackButon'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setImgBackButon();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
