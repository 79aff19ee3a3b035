/*
 * Shows a PIN pad that runs in one of three modes, chosen by the int "type" intent extra: 0 sets a
 * new PIN, 1 checks the stored PIN and turns the lock off, and 2 checks the PIN before letting the
 * user through. The pad's completion callback picks one of three handlers based on that mode. The
 * handlers read and write the "APP_LOCK_PIN" and "IS_APP_LOCK_ENABLE" preferences through
 * AppUtils. A handler that succeeds returns RESULT_OK and closes the screen, and pressing back
 * returns RESULT_CANCELED. In mode 2 only, a forgot-PIN button opens a confirmation dialog that
 * wipes the app's data.
 */
package com.lansavan.app.nui.AppLockScreen;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.andrognito.pinlockview.PinLockListener;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.databinding.PinLockBinding;
import com.lansavan.app.nui.AppLockScreen.customAlertDialogs.ForgotPasswordDialog;

public class AppLockActivity extends AppCompatActivity {

    private PinLockBinding binding;
    /**
     * The current mode (0 new PIN, 1 disable, 2 verify). It is set from the intent in onCreate and
     * read by the prompt and by every pad callback.
     */
    private int pinMode = 0;
    /**
     * Holds the first entry of a new PIN while the app waits for the confirming entry. An empty
     * value means the next completed entry is treated as the first one.
     */
    private String pinCode = "";



    /**
     * Setup takes two entries. Entering 1234 and then 1234 saves the PIN and enables the lock.
     * Entering 1234 and then 1243 clears the stored first entry and starts again at "Enter new
     * PIN".
     */
    private void handlePinInput(String pin) {

        if (pinCode.equalsIgnoreCase("")) {
            pinCode = pin;
            binding.titleText.setText("Re-enter new PIN");
        } else if (pinCode.equalsIgnoreCase(pin)) {
            Toast.makeText(this, "App Lock Enabled", Toast.LENGTH_SHORT).show();
            AppUtils.savePreference("IS_APP_LOCK_ENABLE", "true", this);
            AppUtils.savePreference("APP_LOCK_PIN", pin, this);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            pinCode = "";
            binding.titleText.setText("Enter new PIN");
        }

        // This runs in every branch, so the dots are cleared and the next entry starts from zero
        // digits.
        binding.pinLockView.resetPinLockView();

    }

    private void verifyPinAndDisable(String pin) {

        if (pin.equalsIgnoreCase(AppUtils.getPreference("APP_LOCK_PIN", "", this))) {
            // Disabling writes empty strings to both keys rather than removing them.
            AppUtils.savePreference("IS_APP_LOCK_ENABLE", "", this);
            AppUtils.savePreference("APP_LOCK_PIN", "", this);
            Toast.makeText(this, "App lock disabled", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK);
            finish();

        } else {
            Toast.makeText(this, "Invalid PIN", Toast.LENGTH_SHORT).show();
        }
        binding.pinLockView.resetPinLockView();

    }

    private void verifyPin(String pin) {

        // The stored PIN reads as empty when none was saved. A mismatch only shows a toast and
        // keeps the screen open for another try.
        if (pin.equalsIgnoreCase(AppUtils.getPreference("APP_LOCK_PIN", "", this))) {

            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, "Invalid PIN", Toast.LENGTH_SHORT).show();
        }
        binding.pinLockView.resetPinLockView();

    }

    /**
     * The three checks are separate ifs, so a mode outside 0 to 2 leaves the layout's default
     * title and button visibility as they are.
     */
    private void updatePinPrompt() {

        if (pinMode == 0) {
            binding.titleText.setText("Enter new PIN");
            binding.forgotPasswordBtn.setVisibility(View.GONE);
        }

        if (pinMode == 2) {
            binding.titleText.setText("Enter your PIN");
            binding.forgotPasswordBtn.setVisibility(View.VISIBLE);
        }

        if (pinMode == 1) {
            binding.titleText.setText("Please enter your PIN to Disable App Lock");
            binding.forgotPasswordBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_lock);
        binding.pinLockView.attachIndicatorDots(binding.indicatorDots);

        // A missing intent, or a "type" extra that is absent or equal to -1, closes the screen.
        if (getIntent() == null || getIntent().getIntExtra("type", -1) == -1)
            finish();


        pinMode = getIntent().getIntExtra("type", 2);
        updatePinPrompt();




        binding.pinLockView.setPinLockListener(new PinLockListener() {
            @Override
            public void onComplete(String pin) {

                if (pinMode == 0) {
                    handlePinInput(pin);
                }

                if (pinMode == 2) {
                    verifyPin(pin);
                }

                if (pinMode == 1) {
                    verifyPinAndDisable(pin);
                }
            }

            @Override
            public void onPinChange(int pinlength, String intermediatepin) {

            }

            @Override
            public void onEmpty() {

            }
        });

        binding.forgotPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog gets this activity as its owner. Its apply callback wipes data, and
                // its cancel callback does nothing, so cancelling just returns the user to the
                // pad.
                Dialog dialog = new ForgotPasswordDialog((Activity) AppLockActivity.this, new ForgotPasswordDialog.ForgotPasswordListener() {
                    @Override
                    public void onApply() {

                        // This clears the app's own user data. If the call throws, the user is
                        // sent to the system app-details screen for this package instead, opened
                        // as a new task and kept out of recents, where data can be cleared by
                        // hand.
                        try {

                            ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();

                        } catch (Exception e) {

                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + AppLockActivity.this.getPackageName());
                            intent.setData(uri);

                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // This is set before show(), so the dialog's first appearance already uses a
                // transparent background around the custom layout.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

            }
        });
    }
}
