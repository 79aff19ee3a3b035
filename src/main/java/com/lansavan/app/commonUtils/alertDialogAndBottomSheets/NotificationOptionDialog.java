/*
 * Shows a title-less dialog with a switch tied to the stored notification preference and an OK
 * button. The switch starts from the saved value and writes "true" or "false" back on every
 * toggle, so the choice persists even if OK is never pressed. OK closes the dialog and then tells
 * the listener.
 */
package com.lansavan.app.commonUtils.alertDialogAndBottomSheets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;

public class NotificationOptionDialog extends Dialog {

    public Context context;
    private ConfirmListener listener;
    Button okButton;
    private SwitchCompat notificationSwitch;

    public interface ConfirmListener {
        void onConfirm();
    }

    public NotificationOptionDialog(Context context, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.alert_dialog_notification_option);

        okButton = findViewById(R.id.btnOk);
        notificationSwitch=findViewById(R.id.switchNotification);

        // The default "true" means a never-saved preference shows the switch on, and any stored
        // value other than exactly "true" shows it off.
        boolean isChecked = AppUtils.getPreference(ApiUrls.notificationSwitchKey, "true", context).equals("true");
        notificationSwitch.setChecked(isChecked);

        // The listener is attached after setChecked, so setting the initial state does not trigger
        // a save.
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    AppUtils.savePreference(ApiUrls.notificationSwitchKey,"true",context);
                }else {
                    AppUtils.savePreference(ApiUrls.notificationSwitchKey,"false",context);
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before onConfirm runs, and the listener passed to the
                // constructor must not be null.
                dismiss();
                listener.onConfirm();
            }
        });
    }
}
