/*
 * Collects where referral payouts go, either a UPI id or bank account details, in a dialog with
 * two tabs. onCreate inflates the layout, fills the fields from saved details when present, and
 * then wires the listeners. The upiSelected flag follows the selected tab and decides which inputs
 * the apply button reads. A UPI submit only checks that the id is not empty, while a bank submit
 * runs validateBankDetails and builds a new details object. Results leave through
 * AccountDetailsListener; cancel dismisses the dialog, while a submit leaves it open.
 */
package com.lansavan.app.nui.reaferAndEarn.customDialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansavan.app.R;
import com.lansavan.app.nui.reaferAndEarn.pojos.TransferMode;
import com.lansavan.app.nui.reaferAndEarn.pojos.UserAccountDetailsPojo;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsDialog extends Dialog {

    public Context context;
    private AccountDetailsListener callback;
    Button yesButton;
    Button noButton;
    TextInputEditText upiIdInput;
    private TabLayout tabLayout;
    private LinearLayout upiContainer;
    private NestedScrollView bankContainer;

    private TextInputEditText accountNumberInput;
    private TextInputEditText ifscInput;
    private TextInputEditText accountNameInput;

    private TextInputLayout accountNumberLayout;
    private TextInputLayout ifscLayout;


    /**
     * Starts true, so the UPI inputs are read until saved bank details or a tab tap switch the
     * dialog to bank.
     */
    private boolean upiSelected = true;

    private UserAccountDetailsPojo accountDetails;

    /**
     * The view fields are found only in onCreate, so they stay null until the dialog is first
     * shown.
     */
    public AccountDetailsDialog(Context context, UserAccountDetailsPojo accountDetails, boolean upiSelected, AccountDetailsListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.accountDetails = accountDetails;
    }

    public interface AccountDetailsListener{
        public void onUpiSubmitted(String upiId);
        public void onCancel();
        public void onBankSubmitted(UserAccountDetailsPojo accountDetailsPojo);
    }

    /**
     * Marks each empty field on its own layout, so both errors show at once when both are empty,
     * and returns true only when the account number and the IFSC are both non-empty. Only
     * emptiness is checked, not format or length. A null Editable returns false without marking
     * any error.
     */
    private boolean validateBankDetails() {

        try {
            if(accountNumberInput.getText() == null || ifscInput.getText() == null)
                return false;

            boolean checkValid = true;
            List<String> errors = new ArrayList<>();

            String accNo = accountNumberInput.getText().toString();
            String ifsc = ifscInput.getText().toString();

            if (accNo.isEmpty()) {
                accountNumberLayout.setError(context.getString(R.string.required_failed));
                checkValid = false;
                errors.add("account number required");
            }
            if (ifsc.isEmpty()) {
                ifscLayout.setError(context.getString(R.string.required_failed));
                checkValid = false;
                errors.add("ifsc code required");
            }
            if (errors.size() != 0) {
                return false;
            }
            return checkValid;
        }
        catch (NullPointerException e){
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_accept_upi_id);

        yesButton = findViewById(R.id.btnApply);
        noButton = findViewById(R.id.btnCancel);
        upiIdInput = findViewById(R.id.etUpiId);
        tabLayout = findViewById(R.id.tabBar);
        upiContainer =(LinearLayout) findViewById(R.id.llUpiContainer);
        bankContainer = findViewById(R.id.svBankDetailsContainer);

        accountNumberLayout = findViewById(R.id.tilAccountNumber);
        ifscLayout = findViewById(R.id.tilIFSCCode);

        accountNumberInput = findViewById(R.id.etAccountNumber);
        accountNameInput = findViewById(R.id.etAccountName);
        ifscInput = findViewById(R.id.etIFSCCode);

        // Prefill runs before the tab listener is added, so select() here does not fire
        // onTabSelected, and the container visibility is set by hand.
        try {
            //Binding data if already fetched.
            if(accountDetails != null && !accountDetails.getTransferMode().toString().equalsIgnoreCase(""))
            {
                // Any saved mode other than UPI is treated as a bank account.
                if(accountDetails.getTransferMode().toString().equalsIgnoreCase(TransferMode.UPI.toString()))
                {
                    tabLayout.getTabAt(0).select();
                    upiSelected = true;
                    upiIdInput.setText(accountDetails.getUpiId());
                    bankContainer.setVisibility(View.GONE);
                    upiSelected = true;
                }
                else
                {
                    upiSelected = false;
                    tabLayout.getTabAt(1).select();

                    // A null account name shows as an empty field.
                    accountNameInput.setText(accountDetails.getAccountName()!=null?accountDetails.getAccountName():"");
                    accountNumberInput.setText(accountDetails.getAccountNumber());
                    ifscInput.setText(accountDetails.getIfscCode());

                    upiContainer.setVisibility(View.GONE);
                    bankContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Typing in either bank field clears that field's error, so a message from a failed apply
        // goes away as soon as the user edits the field.
        accountNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { accountNumberLayout.setErrorEnabled(false); }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        ifscInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { ifscLayout.setErrorEnabled(false); }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 0 is the UPI tab and 1 is the bank tab; any other position leaves the
                // view and the flag as they were.
                if (tab.getPosition() == 0) {
                    upiContainer.setVisibility(View.VISIBLE);
                    bankContainer.setVisibility(View.GONE);
                    upiSelected = true;
                }
                else if (tab.getPosition() == 1)
                {
                    upiContainer.setVisibility(View.GONE);
                    bankContainer.setVisibility(View.VISIBLE);
                    upiSelected = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before it notifies, so the caller already sees the dialog closed when
                // onCancel runs.
                dismiss();
                callback.onCancel();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(upiSelected){
                    // Only an exactly empty id is rejected; the text is passed on as typed,
                    // without trimming.
                    if(upiIdInput.getText().toString().equals("")){
                        Toast.makeText(context,"please enter valid Upi id",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        callback.onUpiSubmitted(upiIdInput.getText().toString() );
                    }
                }
                else {
                    if(validateBankDetails()){
                        if(accountNumberInput.getText() == null || ifscInput.getText() == null)
                            Toast.makeText(context, "Please try again !!", Toast.LENGTH_SHORT).show();
                        else{

                            // Builds a fresh object from the inputs instead of editing the
                            // prefilled one: the mode is fixed to bank, deleted is false, and no
                            // UPI id is carried over; the account name may be empty because it is
                            // not validated.
                            UserAccountDetailsPojo accountDetailsPojo = new UserAccountDetailsPojo();
                            accountDetailsPojo.setAccountNumber(accountNumberInput.getText().toString());
                            accountDetailsPojo.setIfscCode(ifscInput.getText().toString());
                            accountDetailsPojo.setDeleted(Boolean.FALSE);
                            accountDetailsPojo.setTransferMode(TransferMode.BANK_ACCOUNT);
                            accountDetailsPojo.setAccountName(accountNameInput.getText().toString());
                            callback.onBankSubmitted(accountDetailsPojo);
                        }
                    }
                }
            }
        });
    }

}
