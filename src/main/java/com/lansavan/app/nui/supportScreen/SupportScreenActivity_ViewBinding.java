/*
 * Connects SupportScreenActivity's fields and handlers to the views under a given root. Each view
 * is found by id, cast to its type and stored on the target. Three text fields and two buttons get
 * listeners that forward to the activity's methods. The constructor must run after the content
 * view is set, because every lookup is required. The handlers read fields bound later in this same
 * constructor; this works because no text change or click can arrive before construction finishes.
 */
package com.lansavan.app.nui.supportScreen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansavan.app.R;

public class SupportScreenActivity_ViewBinding implements Unbinder {
  /**
   * Each watcher is attached to its field in the constructor and forwards only onTextChanged; its
   * before and after callbacks do nothing.
   */
  private TextWatcher emailAddressWatcher;

  private TextWatcher phoneNumberWatcher;

  private TextWatcher moreAboutIssuesWatcher;

  /**
   * target is final because the anonymous listeners capture it. Utils.findRequiredView throws with
   * the quoted description when an id is absent, so a layout missing one of these views fails here
   * rather than later with a null field.
   */
  public SupportScreenActivity_ViewBinding(final SupportScreenActivity target, View source) {
    View view;
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", TextInputEditText.class);
    // A field with a handler is looked up once as a plain View. The listener then goes on the same
    // instance that castView stores.
    view = Utils.findRequiredView(source, R.id.etEmailAddress, "field 'etEmailAddress' and method 'setEtEmailAddress'");
    target.etEmailAddress = Utils.castView(view, R.id.etEmailAddress, "field 'etEmailAddress'", TextInputEditText.class);
    emailAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtEmailAddress();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailAddressWatcher);
    view = Utils.findRequiredView(source, R.id.etPhoneNumber, "field 'etPhoneNumber' and method 'setEtPhoneNumber'");
    target.etPhoneNumber = Utils.castView(view, R.id.etPhoneNumber, "field 'etPhoneNumber'", TextInputEditText.class);
    phoneNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtPhoneNumber();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberWatcher);
    view = Utils.findRequiredView(source, R.id.etMoreAboutIssues, "field 'etMoreAboutIssues' and method 'setEtMoreAboutIssues'");
    target.etMoreAboutIssues = Utils.castView(view, R.id.etMoreAboutIssues, "field 'etMoreAboutIssues'", TextInputEditText.class);
    moreAboutIssuesWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtMoreAboutIssues();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(moreAboutIssuesWatcher);
    target.spinnerIssues = Utils.findRequiredViewAsType(source, R.id.spinnerIssues, "field 'spinnerIssues'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSubmitIssue, "field 'btnSubmitIssue' and method 'sendToSupport'");
    target.btnSubmitIssue = Utils.castView(view, R.id.btnSubmitIssue, "field 'btnSubmitIssue'", Button.class);
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // fast double tap calls sendToSupport once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendToSupport();
      }
    });
    target.inpFullname = Utils.findRequiredViewAsType(source, R.id.inpFullname, "field 'inpFullname'", TextInputLayout.class);
    target.inpEmailAddredd = Utils.findRequiredViewAsType(source, R.id.inpEmailAddredd, "field 'inpEmailAddredd'", TextInputLayout.class);
    target.inpPhoneNumber = Utils.findRequiredViewAsType(source, R.id.inpPhoneNumber, "field 'inpPhoneNumber'", TextInputLayout.class);
    target.inpissue = Utils.findRequiredViewAsType(source, R.id.inpissue, "field 'inpissue'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'setBackBtn'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtn();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    target.tvLabelEnterValidEmail = Utils.findRequiredViewAsType(source, R.id.tvLabelEnterValidEmail, "field 'tvLabelEnterValidEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    // The bound views are not kept by this binding, so there is nothing to release.
  }
}
