/*
 * Checks the installed app against version data fetched over Volley and shows a maintenance
 * dialog, a forced or optional update dialog, or nothing. The constructor reads the installed
 * versionCode first. checkForUpdate then queues a GET, and its response listener parses the JSON
 * into CurrentVersionPojo and stores the values in fields that the dialog builders read. The
 * cancelable flag is shared state: the forced-update and maintenance paths turn it off before
 * their dialog is built, and only setCancelable turns it back on.
 */
package com.lansavan.app.commonUtils.forceUpdateUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.VolleySingleton;

public class ForceUpdateChecker {

    private Activity activity;

    /**
     * Parsed from the response strings; a value of 0 skips the whole version comparison.
     */
    private int latestVersion,minimumVersion;
    private String updateTitle, updateMessage, updateButtonText,cancelButtonText ,updateUrl;
    /**
     * Stays 0 if the package lookup fails, which also skips the version comparison.
     */
    private int currentVersionCode ;
    /**
     * Starts true, but once a forced or maintenance dialog clears it, later dialogs from this
     * instance are also non-cancelable unless setCancelable(true) is called.
     */
    private boolean cancelable =true;

    public ForceUpdateChecker(final Activity activity) {
        this.activity = activity;
        // Read in the constructor so the installed code is known before the asynchronous response
        // arrives.
        loadCurrentVersionCode();
    }

    private void loadCurrentVersionCode() {
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo;
        try {
            activity.getPackageName();
            packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
             currentVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showMaintenanceDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Maintenance Mode");
        // A null, empty or whitespace-only message falls back to the built-in text.
        builder.setMessage( (message == null || message.trim().isEmpty()) ?
                "Our servers are under maintenance. We will be back soon. Sorry for the inconvenience.":
                message);
        // This must run before the isCancelable check below, or the dialog could be dismissed with
        // back or an outside touch.
        setCancelable(false);
        builder.setPositiveButton("Close app", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    // Closing the activity is the only way out, because this dialog cannot be
                    // cancelled.
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }
            }
        });
        if (!isCancelable()) {
            builder.setCancelable(false);
        }
        builder.show();
    }

    private void showUpdateDialog(boolean forceUpdate) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);

        // Only null fields fall back to string resources; an empty string from the server is shown
        // as is.
        builder.setTitle(updateTitle == null
                ? activity.getString(R.string.version_check_new_update_available)
                : updateTitle);

        if (forceUpdate) {
            builder.setMessage(updateMessage == null
                    ? activity.getString(R.string.version_check_message_force_update)
                    : updateMessage);
            // This is set before the check at the end, so a forced dialog gets no cancel button
            // and cannot be dismissed.
            setCancelable(false);
        } else {
            builder.setMessage(updateMessage == null
                    ? activity.getString(R.string.version_check_message)
                    : updateMessage);
        }

        builder.setPositiveButton(updateButtonText == null
                        ? activity.getString(R.string.version_check_update)
                        : updateButtonText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // If parsing the URL or starting the viewer throws, the catch only
                            // dismisses the dialog and the activity stays open.
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(updateUrl));
                            activity.startActivity(intent);
                            dialog.dismiss();
                            activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                        }
                    }
                });

        if (!isCancelable()) {
            builder.setCancelable(false);
        } else {
            // Only a cancelable, optional update dialog gets this dismiss-only button.
            builder.setNegativeButton(
                    cancelButtonText == null
                            ? activity.getString(R.string.version_check_cancel)
                            : cancelButtonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        builder.show();
    }

    /**
     * The try only catches failures while building or queueing the request; response handling has
     * its own catch.
     */
    public void checkForUpdate(){
        try {
            requestLatestVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void requestLatestVersion() {
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                ApiUrls.versionJsonUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            CurrentVersionPojo currentVersionPojo = gson.fromJson(response, CurrentVersionPojo.class);
                            // A missing "android" object or a non-numeric version string throws
                            // here, the catch below logs it, and no dialog is shown.
                            latestVersion = Integer.parseInt(currentVersionPojo.getAndroid().getLatest());
                            minimumVersion = Integer.parseInt(currentVersionPojo.getAndroid().getMinimum());
                            Boolean enabled = currentVersionPojo.getAndroid().getEnabled();
                            updateUrl = currentVersionPojo.getAndroid().getUrl();
                            String maintenance_message = currentVersionPojo.getAndroid().getDownMsg();

                            // Only an explicit false means maintenance, while null counts as
                            // enabled; the return skips every version check.
                            if(enabled != null && !enabled) {
                                showMaintenanceDialog(maintenance_message);
                                return;
                            }
                            // Example: minimum 6 and latest 8 give a forced update for installed
                            // 5, an optional update for 7, and nothing for 8 or more.
                            if(latestVersion!=0 && minimumVersion!=0 && currentVersionCode!=0){
                            if(currentVersionCode < minimumVersion){
                                showUpdateDialog(true);
                                }
                            else if(currentVersionCode < latestVersion){
                                showUpdateDialog(false);
                            }
                            else if (currentVersionCode >= latestVersion) {
                                return;
                            }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Request failures show no dialog and log nothing, so the app simply
                    // continues.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        // The request is asynchronous, so any dialog appears later from the response callback,
        // built on the activity passed to the constructor.
        VolleySingleton.getInstance(activity).addToRequestQueue(stringRequest, "GET_LATEST_VERSION");
    }


    public boolean isCancelable() {
        return cancelable;
    }
    /**
     * Changing this affects only dialogs built afterwards, because each builder reads the flag
     * when it is shown.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
