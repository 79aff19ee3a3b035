/*
 * Shows a title-less warning dialog from a layout whose one wired button closes it.
 */
package com.lansavan.app.commonScreens;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lansavan.app.R;

public class WarningDialog extends Dialog {

    Button subscribeButton;

    public WarningDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_warning_dialog_view);
        subscribeButton = findViewById(R.id.btnGotoSubscribe);
        // The button only calls dismiss() and opens nothing else, so a caller that needs a
        // follow-up action must attach it elsewhere, such as a dismiss listener.
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
