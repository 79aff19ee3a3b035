/*
 * Shows a title-less confirmation dialog whose warning text depends on whether the ObjectBox store
 * holds any DownloadQueuePojo entries, and reports the user's choice through ConfirmationListener.
 * The constructor only keeps the store and listener. The layout, the box query and the click
 * handlers are all set up in onCreate, which runs when the dialog is first shown. Each button
 * dismisses the dialog before calling its listener method.
 */
package com.lansavan.app.nui.moreScreens.acustomAertBox;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lansavan.app.R;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadQueuePojo;

import io.objectbox.BoxStore;

public class CustomAlertDialog extends Dialog {

    Button acceptButton, cancelButton;
    TextView warningText;
    View divider;

    private ConfirmationListener listener;
    BoxStore boxStore;
    public CustomAlertDialog(Activity activity, BoxStore boxStore, final ConfirmationListener listener) {
        super(activity);
        this.listener = listener;
        this.boxStore = boxStore;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; the platform rejects window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.row_custom_accept_logout_conformation_view);
        acceptButton = findViewById(R.id.btnApply);
        cancelButton = findViewById(R.id.btnCancel);
        warningText = findViewById(R.id.tvDownloadWarning);
        divider = findViewById(R.id.viewLebel);

        // Warn that logging out cancels the downloads still in the queue
        if(boxStore.boxFor(DownloadQueuePojo.class).getAll().size() > 0){
            warningText.setText(R.string.you_have_ongoing_downloads_which_will_be_cancelled_if_you_logout);
            divider.setVisibility(View.VISIBLE);
        }else{
            warningText.setText("");
            divider.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });
    }

    /**
     * Both callbacks run after dismiss(). Closing the dialog by back press or an outside touch
     * calls neither of them.
     */
    public interface ConfirmationListener {
        public void onConfirm();
        public void onCancel();
    }
}
