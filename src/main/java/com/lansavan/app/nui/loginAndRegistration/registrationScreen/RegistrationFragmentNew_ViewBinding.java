/*
 * Wires the fragment's ButterKnife-annotated handlers to its views; ButterKnife.bind constructs
 * this class with the fragment and its root view. The four eye icons get debounced click listeners
 * that call the password show and hide methods. The four text inputs get TextWatchers whose
 * onTextChanged calls the matching error-clearing method, and the watchers are kept in fields.
 */
package com.lansavan.app.nui.loginAndRegistration.registrationScreen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansavan.app.R;

public class RegistrationFragmentNew_ViewBinding implements Unbinder {
  @Override
  public void unbind() {}
  /**
   * Each lookup uses Utils.findRequiredView, which throws IllegalStateException, naming the method
   * from the description string, if the id is missing from the layout.
   */
  public RegistrationFragmentNew_ViewBinding(final RegistrationFragmentNew target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.ivVisiblePassPassword, "method 'setIvVisiblePassPassword'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap calls the toggle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIvVisiblePassPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNonVisiblePassPassword, "method 'setIvNonVisiblePassPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIvNonVisiblePassPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVisiblePassConfPassword, "method 'setIvVisiblePassConfPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIvVisiblePassConfPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNonVisiblePassConfPassword, "method 'setIvNonVisiblePassConfPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIvNonVisiblePassConfPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.etFullname, "method 'setEtFullname'");
    // Only onTextChanged forwards to the fragment; the other two callbacks do nothing. The cast
    // requires etFullname to be a TextView or a subclass such as EditText.
    fullNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtFullname();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(fullNameWatcher);
    // Same pattern for the identifier field, which clears passwordLayout's error through
    // setEtEmailAddress.
    view = Utils.findRequiredView(source, R.id.etEmailAddress, "method 'setEtEmailAddress'");
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtEmailAddress();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    // Password field, which clears mobileLayout's error through setEtPassword.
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
    // Confirm-password field, which clears emailLayout's error through setEtConfirmPassword.
    view = Utils.findRequiredView(source, R.id.etConfirmPassword, "method 'setEtConfirmPassword'");
    confirmPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtConfirmPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordWatcher);
  }

  /**
   * The watcher references are held for as long as this binder object exists.
   */
  private TextWatcher confirmPasswordWatcher;

  private TextWatcher emailWatcher;

  private TextWatcher fullNameWatcher;

  private TextWatcher passwordWatcher;
}
