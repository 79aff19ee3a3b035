/*
 * Connects SupportScreenNonLoggedInUserActivity to its layout for ButterKnife. The constructor
 * finds each view by id in source, casts it to the field's type and assigns it on the target. It
 * then attaches text watchers and click listeners that call the activity's annotated handlers.
 * Views that carry a listener are also kept in this class's own fields together with their
 * watchers, because unbind needs those exact objects to detach them. unbind may run only once: it
 * clears the target's view fields, removes every listener it added and drops its own references.
 */
package com.lansavan.app.nui.supportScreen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansavan.app.R;

public class SupportScreenNonLoggedInUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SupportScreenNonLoggedInUserActivity target;

  /**
   * Kept with its watcher below so that unbind can remove that same watcher instance. The details,
   * mobile and full name fields use the same pairing.
   */
  private View emailAddressView;

  private TextWatcher emailAddressTextWatcher;

  private View moreAboutIssuesView;

  private TextWatcher moreAboutIssuesTextWatcher;

  private View submitIssueView;

  private View mobileNumberView;

  private TextWatcher mobileNumberTextWatcher;

  private View fullNameView;

  private TextWatcher fullNameTextWatcher;

  private View backBtnView;

  public SupportScreenNonLoggedInUserActivity_ViewBinding(
      final SupportScreenNonLoggedInUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is not in the
    // layout. castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.etEmailAddress, "field 'etEmailAddress' and method 'setEtEmailAddress'");
    target.etEmailAddress = Utils.castView(view, R.id.etEmailAddress, "field 'etEmailAddress'", EditText.class);
    emailAddressView = view;
    // Only onTextChanged forwards to the activity, so each keystroke, paste or deletion clears the
    // email error. The before and after hooks do nothing.
    emailAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setEtEmailAddress();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailAddressTextWatcher);
    view = Utils.findRequiredView(source, R.id.etMoreAboutIssues, "field 'etMoreAboutIssues' and method 'setEtMoreAboutIssues'");
    target.etMoreAboutIssues = Utils.castView(view, R.id.etMoreAboutIssues, "field 'etMoreAboutIssues'", EditText.class);
    moreAboutIssuesView = view;
    moreAboutIssuesTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setEtMoreAboutIssues();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(moreAboutIssuesTextWatcher);
    // The spinner has no bound handler, so only the field is set and no view reference is kept.
    target.spinnerIssues = Utils.findRequiredViewAsType(source, R.id.spinnerIssues, "field 'spinnerIssues'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSubmitIssue, "field 'btnSubmitIssue' and method 'sendToSupport'");
    target.btnSubmitIssue = Utils.castView(view, R.id.btnSubmitIssue, "field 'btnSubmitIssue'", Button.class);
    submitIssueView = view;
    // DebouncingOnClickListener suppresses clicks that follow each other in quick succession
    // before forwarding to sendToSupport.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendToSupport();
      }
    });
    target.inpMobileNumber = Utils.findRequiredViewAsType(source, R.id.inpPhoneNumber, "field 'inpMobileNumber'", TextInputLayout.class);
    // The layout id is etPhoneNumber while the field is etMobileNumber. The description strings
    // use the field name, so a failure message points at the Java field.
    view = Utils.findRequiredView(source, R.id.etPhoneNumber, "field 'etMobileNumber' and method 'setEtMobileNumber'");
    target.etMobileNumber = Utils.castView(view, R.id.etPhoneNumber, "field 'etMobileNumber'", TextInputEditText.class);
    mobileNumberView = view;
    mobileNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setEtMobileNumber();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mobileNumberTextWatcher);
    target.inpFullName = Utils.findRequiredViewAsType(source, R.id.inpFullname, "field 'inpFullName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etFullName, "field 'etFullname' and method 'setEtFullname'");
    target.etFullname = Utils.castView(view, R.id.etFullName, "field 'etFullname'", TextInputEditText.class);
    fullNameView = view;
    fullNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setEtFullname();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(fullNameTextWatcher);
    target.inpEmailAddredd = Utils.findRequiredViewAsType(source, R.id.inpEmailAddredd, "field 'inpEmailAddredd'", TextInputLayout.class);
    target.inpissue = Utils.findRequiredViewAsType(source, R.id.inpissue, "field 'inpissue'", TextInputLayout.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'setBackBtn'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBackBtn();
      }
    });
  }

  @Override
  public void unbind() {
    SupportScreenNonLoggedInUserActivity target = this.target;
    // Throws if the bindings were already cleared, so a second call fails instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the activity from holding its views after unbinding.
    target.etEmailAddress = null;
    target.etMoreAboutIssues = null;
    target.spinnerIssues = null;
    target.btnSubmitIssue = null;
    target.inpMobileNumber = null;
    target.etMobileNumber = null;
    target.inpFullName = null;
    target.etFullname = null;
    target.inpEmailAddredd = null;
    target.inpissue = null;
    target.tvToolBarTitle = null;
    target.backBtn = null;

    ((TextView) emailAddressView).removeTextChangedListener(emailAddressTextWatcher);
    emailAddressTextWatcher = null;
    emailAddressView = null;
    ((TextView) moreAboutIssuesView).removeTextChangedListener(moreAboutIssuesTextWatcher);
    moreAboutIssuesTextWatcher = null;
    moreAboutIssuesView = null;
    // Click listeners are replaced with null rather than removed, because a view holds only one
    // click listener.
    submitIssueView.setOnClickListener(null);
    submitIssueView = null;
    ((TextView) mobileNumberView).removeTextChangedListener(mobileNumberTextWatcher);
    mobileNumberTextWatcher = null;
    mobileNumberView = null;
    ((TextView) fullNameView).removeTextChangedListener(fullNameTextWatcher);
    fullNameTextWatcher = null;
    fullNameView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
