/*
 * Connects the fragment's two text-change handlers to its views. The constructor finds the
 * required username and password fields in the given root and adds a TextWatcher to each, whose
 * onTextChanged calls setEtUsername or setEtPassword on the target. The fragment's
 * ButterKnife.bind call creates it, and the before-change and after-change callbacks do nothing.
 */
package com.lansavan.app.nui.loginAndRegistration.loginScreenNew;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansavan.app.R;

public class LoginScreenFragmentNew_ViewBinding implements Unbinder {
  /**
   * Held in fields so each watcher instance stays tied to the view it was added to.
   */
  private TextWatcher usernameWatcher;

  private TextWatcher passwordWatcher;

  public LoginScreenFragmentNew_ViewBinding(final LoginScreenFragmentNew target, View source) {
    View view;
    // findRequiredView fails with an error naming the method when the layout lacks this id, rather
    // than returning null.
    view = Utils.findRequiredView(source, R.id.etUsername, "method 'setEtUsername'");
    usernameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtUsername();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(usernameWatcher);
    view = Utils.findRequiredView(source, R.id.etPassword, "method 'setEtPassword'");
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
  }

  @Override
  public void unbind() {
  }
}
