/*
 * Connects the email field to ForgotPasswordActivityNew. The constructor finds the field by id and
 * adds a text watcher whose onTextChanged calls setInpRegEmailId; the watcher's other two
 * callbacks do nothing.
 */
package com.lansavan.app.nui.loginAndRegistration.ForgotPasswordActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansavan.app.R;

public class ForgotPasswordActivityNew_ViewBinding implements Unbinder {

  private TextWatcher emailTextWatcher;
  public ForgotPasswordActivityNew_ViewBinding(final ForgotPasswordActivityNew target, View view) {
    // etEmailId
    View emailEditText = Utils.findRequiredView(view, R.id.etEmailId, "method 'setInpRegEmailId'");
    emailTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setInpRegEmailId();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override public void afterTextChanged(Editable p0) {

      }
    };
    ((TextView) emailEditText).addTextChangedListener(emailTextWatcher);
  }

  /**
   * Releases nothing, so the watcher stays on the field.
   */
  @Override public void unbind() {

  }
}
