/*
 * Settings screen for the signed-in user: it edits the display name, replaces the profile picture,
 * changes the password, toggles a notification preference and an app lock, and links a Fire TV
 * device by code. A new picture comes from the camera or the gallery through onActivityResult into
 * a square UCrop crop. saveCroppedImage then writes a JPEG, uploadProfileImage posts it, and the
 * file id it returns goes to updateProfile, which writes the updated UserInfo JSON back to
 * preferences. The workInProgress flag goes up when a name update or crop upload starts and down
 * when updateProfile answers or the upload fails; while it is up, both back paths refuse to leave.
 * Each server call goes through the shared Volley queue with the app's retry policy and a bearer
 * access-token header (the Fire TV call adds it only when a token exists).
 */
package com.lansavan.app.nui.appSettingScreen;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.commonScreens.WarningDialog;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.ContextUtils;
import com.lansavan.app.commonUtils.MultipartRequest;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.eventBusEvents.ApplicationRecreateRequest;
import com.lansavan.app.commonUtils.eventBusEvents.UpdateUserInfoEvent;
import com.lansavan.app.commonUtils.imageUtils.ImageLoadListener;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.databinding.SettingsFormBinding;
import com.lansavan.app.nui.AppLockScreen.AppLockActivity;
import com.lansavan.app.nui.appLanguageSelectionScreen.AppLanguageSelectionActivity;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.commonPojos.volleyErrors.VolleyErrorPojo;
import com.lansavan.app.nui.loginAndRegistration.ForgotPasswordActivity.plugins.ChangePasswordConfirmDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AppSettingActivityNew extends AppCompatActivity {

    /**
     * Data-binding handle for the settings layout; every view access in this class goes through
     * it, so it must be set in onCreate before any click, text or result callback can run.
     */
    SettingsFormBinding binding;

    /**
     * MediaStore row created just before the camera is launched; the camera writes the full-size
     * photo into it, and onActivityResult reads it back when the camera request code returns.
     */
    private Uri cameraImageUri;

    /**
     * Parsed from the stored user JSON in populateUserInfo, and only when logged in; updateProfile
     * mutates it and writes it back to preferences, so it stays the in-memory copy of the saved
     * profile.
     */
    UserInfo userInfo;

    /**
     * Fetched once in onCreate; only its notification flag is read, to show or hide the
     * notification options block.
     */
    FirebaseRemoteConfig remoteConfig;

    /**
     * Set true when a name update or a cropped-image upload starts, and false once updateProfile
     * gets a response or error or the upload fails; while true, onBackPressed and the back icon
     * show a toast instead of finishing.
     */
    boolean workInProgress = false;

    /**
     * The camera and gallery codes, plus the literals 234 (app lock) and 200 (crop), must stay
     * distinct, or onActivityResult would send one result down another branch.
     */
    int cameraRequestCode = 109;
    int galleryRequestCode = 102;

    /**
     * Raw response body of the image upload, used as the new profile image id for updateProfile.
     */
    String fileId;

    /**
     * Wraps the base context first with ContextUtils and then with ViewPump, so the layout is
     * inflated through the calligraphy font interceptor.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(ContextUtils.wrapContext(newBase)));
    }

    /**
     * Applies the shared crop look: circular dim overlay, no crop frame, zero grid rows and
     * columns, black toolbar and status bar, and an empty toolbar title.
     */
    private UCrop configureCrop(UCrop uCrop) {
            UCrop.Options options = new UCrop.Options();
            options.setToolbarTitle("");
            options.setCircleDimmedLayer(true);
            options.setShowCropFrame(false);
            options.setCropGridColumnCount(0);
            options.setCropGridRowCount(0);
            options.setToolbarColor(Color.BLACK);
            options.setStatusBarColor(Color.BLACK);
            // A single 1 : 1 preset placed at index 0, which is also the selected index, so the
            // only offered ratio is square.
            options.setAspectRatioOptions(0, new AspectRatio("1 : 1", 1, 1));
            return uCrop.withOptions(options);
        }


    /**
     * Routes results from the app lock screen (234), gallery, UCrop (200) and camera; apart from
     * the lock case, only RESULT_OK results are acted on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled before the result-code check because the lock screen can end either way; the
        // switch is re-read from the saved preference so it shows the real lock state, not the tap
        // that opened the screen.
        if (requestCode == 234) {
            binding.notifySwitch.setChecked(AppUtils.getPreference("IS_APP_LOCK_ENABLE", "", AppSettingActivityNew.this).equalsIgnoreCase("true"));
            return;
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                Uri selectedImageURI = data.getData();
                if (selectedImageURI != null) {
                    startCrop(selectedImageURI);
                } else {
                    // An OK gallery result without a data URI does not start a crop and only shows
                    // a short toast.
                    Toast.makeText(AppSettingActivityNew.this, getString(R.string.done), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 200) {
                handleCropResult(data);
            } else if (requestCode == cameraRequestCode) {
                try {
                    // Loads the full photo the camera wrote to cameraImageUri, re-inserts it
                    // through bitmapToUri and crops the resulting URI; any failure here is logged
                    // and shown through the warning dialog.
                    Bitmap thumbnail = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), cameraImageUri);
                    Uri converetdImageCamera = bitmapToUri(AppSettingActivityNew.this, thumbnail);
                    startCrop(converetdImageCamera);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorDialog();
                }
            }
        }
    }

    /**
     * Starts UCrop on the given image with request code 200, which onActivityResult passes to
     * handleCropResult.
     */
    private void startCrop(Uri uri) {
        // Output goes to a fixed cache file, so each crop overwrites the previous one.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "ACb")));
        uCrop.withAspectRatio(1, 1);
        // Called after withAspectRatio, this writes the same aspect-ratio extras again, so the
        // later call is the one UCrop receives before configureCrop adds its options.
        uCrop.useSourceImageAspectRatio();
        configureCrop(uCrop).start(AppSettingActivityNew.this, 200);
    }

    /**
     * Refuses to leave while work is pending; otherwise it sets RESULT_OK with an empty intent so
     * the caller can react, then finishes.
     */
    @Override
    public void onBackPressed() {
        if (workInProgress) {
            Toast.makeText(AppSettingActivityNew.this, getString(R.string.work_is_in_progress), Toast.LENGTH_SHORT).show();
            return;
        } else {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            AppSettingActivityNew.this.finish();
        }
        // Only reached on the branch where no work is pending, after the result has been set.
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be created before ButterKnife binds, because the click and text-change
        // methods below read views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_setting_new);
        ButterKnife.bind(AppSettingActivityNew.this);
        // The layout's enabled variable follows login state, so a signed-out user sees the
        // controls in their disabled state.
        binding.setEnabled(AppUtils.isLoggedIn(AppSettingActivityNew.this));
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // A missing value defaults to "true", so the notification switch starts on until the user
        // turns it off.
        binding.emailSwitch.setChecked(AppUtils.getPreference(ApiUrls.notificationSwitchKey, "true", AppSettingActivityNew.this).equals("true"));
        // A missing lock value defaults to "", which does not equal "true", so the lock switch
        // starts off until the lock screen has saved "true".
        binding.notifySwitch.setChecked(AppUtils.getPreference("IS_APP_LOCK_ENABLE", "", AppSettingActivityNew.this).equals("true"));

        // The remote-config flag decides whether the notification block is shown at all; the
        // switch inside it still saves its value either way.
        if (remoteConfig.getBoolean(ApiUrls.RC_NOTIFICATION)) {
            binding.notificationOptions.setVisibility(View.VISIBLE);
        } else {
            binding.notificationOptions.setVisibility(View.GONE);
        }

        // Saves the notification choice right away as the string "true" or "false"; no server call
        // is made here.
        binding.emailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppUtils.savePreference(ApiUrls.notificationSwitchKey, "true", AppSettingActivityNew.this);
                } else {
                    AppUtils.savePreference(ApiUrls.notificationSwitchKey, "false", AppSettingActivityNew.this);
                }
            }
        });

        binding.notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps pass this check, so the programmatic setChecked in
                // onActivityResult does not reopen the lock screen in a loop.
                if (buttonView.isPressed()) {
                    Intent intent = new Intent(AppSettingActivityNew.this, AppLockActivity.class);
                    if (isChecked) {
                        // Type 0 asks the lock screen to turn the lock on and type 1 to turn it
                        // off; the result comes back under request code 234.
                        intent.putExtra("type", 0);
                    } else {
                        intent.putExtra("type", 1);
                    }
                    startActivityForResult(intent, 234);
                }
            }
        });

        // Runs after the listeners are attached; the switches were already set above, so attaching
        // the listeners did not fire them.
        styleTitle();
        AppUtils.setupActivity(AppSettingActivityNew.this);
        populateUserInfo();
    }

    /**
     * Starts the upload chain for a finished crop and raises workInProgress, which stays up until
     * updateProfile answers or the upload fails.
     */
    private void handleCropResult(Intent result) {
        disableButton(binding.saveButton);
        workInProgress = true;
        saveCroppedImage(UCrop.getOutput(result));
    }

    /**
     * Decodes the cropped image, re-encodes it as a JPEG in the cache, then hands both the file
     * and the crop URI to uploadProfileImage; a null URI leads to nothing.
     */
    private void saveCroppedImage(Uri uri) {
        if (uri != null) {
            try {
                Bitmap bit = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                File sd = getCacheDir();
                File dest = new File(sd, "img.jpg");
                FileOutputStream out;
                try {
                    out = new FileOutputStream(dest);
                    // Quality 100 keeps the re-encode as close to the cropped image as JPEG
                    // allows, at the cost of file size.
                    bit.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    // A failed write is only logged; the upload call below still runs with
                    // whatever the file holds.
                    Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
                }
                uploadProfileImage(dest, uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Restores a button's enabled look; the save button is returned from untouched, so calls with
     * it change nothing.
     */
    private void enableButton(Button button) {
        if (button.getId() == binding.saveButton.getId())
            return;
        button.setEnabled(true);
        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_dialog_button_background));
        button.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Greys out a button and disables it; as in enableButton, the save button is skipped by the id
     * check.
     */
    private void disableButton(Button button) {
        if (button.getId() == binding.saveButton.getId())
            return;
        button.setEnabled(false);
        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_button_deactive_rounded_corner_outline_yellow));
        button.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Fills the header and name field from the stored user JSON and picks which password section
     * to show; when signed out it hides the header, content and save button.
     */
    private void populateUserInfo() {

        if (AppUtils.isLoggedIn(AppSettingActivityNew.this)) {
            String userJsonString = AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", AppSettingActivityNew.this);
            Gson gson = new Gson();
            // Gson maps the saved JSON back into UserInfo; the lines below use the result without
            // a null check.
            userInfo = gson.fromJson(userJsonString, UserInfo.class);

            binding.messageText.setText(userInfo.getFullName());

            // The subtitle shows the contact when it is non-null and non-empty, otherwise the
            // email.
            if (userInfo.getContact() != null && !userInfo.getContact().equals(""))
                binding.subtitleText.setText(userInfo.getContact());
            else
                binding.subtitleText.setText(userInfo.getEmail());
            binding.nameInput.setText(userInfo.getFullName());
            // An id containing "http" is treated as a full URL and loaded as is; any other id,
            // e.g. "abc", is appended to the images download base URL.
            if (userInfo.getProfileImageId() != null && userInfo.getProfileImageId().contains("http")) {
                com.bumptech.glide.DrawableTypeRequest glideRequest = Glide.with(AppSettingActivityNew.this)
                        .load(userInfo.getProfileImageId());
                glideRequest.placeholder(R.drawable.user_avatar_placeholder);
                glideRequest.listener(new ImageLoadListener(AppSettingActivityNew.this));
                glideRequest.into(binding.shareIcon);
            } else {
                com.bumptech.glide.DrawableTypeRequest glideRequest = Glide.with(AppSettingActivityNew.this)
                        .load(ApiUrls.imagesDownloadUrl + userInfo.getProfileImageId());
                glideRequest.placeholder(R.drawable.user_avatar_placeholder);
                glideRequest.listener(new ImageLoadListener(AppSettingActivityNew.this));
                glideRequest.into(binding.shareIcon);
            }

            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.contentContainer.setVisibility(View.VISIBLE);
            binding.saveButton.setVisibility(View.VISIBLE);

            // The password-change footer is shown only when the provider equals "LANSAVAN",
            // ignoring case; a null or other provider hides it and explains why instead.
            if (userInfo.getAuthServiceProvider() == null || !userInfo.getAuthServiceProvider().toString().equalsIgnoreCase("LANSAVAN")) {
                binding.footerContainer.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                // GOOGLE and FACEBOOK (ignoring case) get their own message; any other non-null
                // provider, and a null one, get the generic social-account text.
                if (userInfo != null && userInfo.getAuthServiceProvider() != null) {
                    if (userInfo.getAuthServiceProvider().equalsIgnoreCase("GOOGLE"))
                        binding.titleText.setText(getString(R.string.you_have_used_a_google_account_to_login_to_lansavan_you_cannot_change_password_for_a_social_account));
                    else if (userInfo.getAuthServiceProvider().equalsIgnoreCase("FACEBOOK"))
                        binding.titleText.setText(getString(R.string.you_have_used_a_facebook_account_to_login_to_lansavan_you_cannot_change_password_for_a_social_account));
                    else
                        binding.titleText.setText(getString(R.string.you_have_used_a_social_account_to_login_to_lansavan_you_cannot_change_password_for_a_social_account));
                } else
                    binding.titleText.setText(getString(R.string.you_have_used_a_social_account_to_login_to_lansavan_you_cannot_change_password_for_a_social_account));
            } else {
                binding.footerContainer.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
            }
        } else {
            binding.headerLayout.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.GONE);
            binding.saveButton.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a title span: the first character in the RockSalt font and accent color, the rest in
     * Nunito and the text color.
     */
    private void styleTitle() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.settings));
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a span is not
        // covered by it.
        spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/RockSalt.ttf")), 0, 1, 33);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, 1, 33);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor)), 1, spannableString.length(), 33);
        spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Nunito-Regular.ttf")), 1, spannableString.length(), 33);
    }

    /**
     * Bottom sheet with camera and gallery options; each option closes the sheet before starting
     * its activity.
     */
    private void showImagePicker() {
        final View view = getLayoutInflater().inflate(R.layout.row_custom_picker_change_profile_image, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.show();
        LinearLayout optionCamera = view.findViewById(R.id.optionCamera);
        LinearLayout optionGallery = view.findViewById(R.id.optionGallary);
        optionCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                // Inserting an empty MediaStore row first gives the camera a content URI to write
                // the full-size image to, instead of returning only a small thumbnail.
                cameraImageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(intent, cameraRequestCode);
            }
        });

        optionGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Picks from the shared image collection; the chosen URI comes back as the result
                // data for the gallery request code.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, galleryRequestCode);
            }
        });
    }

    /**
     * Waits 2000 ms on a Handler on the main thread, then asks for permissions; granting opens the
     * picker, and denying shows a dialog or a toast.
     */
    private void requestStoragePermission() {
        int SPLASH_TIME_OUT = 2000;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                com.github.florent37.runtimepermission.RuntimePermission.askPermission(AppSettingActivityNew.this)
                        .ask(new com.github.florent37.runtimepermission.callbacks.PermissionListener() {
                            @Override
                            public void onDenied(com.github.florent37.runtimepermission.RuntimePermission requestPermissionsRequest,
                                          List<String> grantedPermissions, List<String> deniedPermissions) {

                                // With a non-empty denied list the dialog offers a Settings
                                // button; an empty list falls back to a short toast with the same
                                // message.
                                if (deniedPermissions.size() > 0) {
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AppSettingActivityNew.this);
                                    builder.setTitle(getString(R.string.app_name));
                                    builder.setMessage(getString(R.string.app_name) + " needs storage permission to change your profile picture. Please enable it in Settings.");
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // The negative button opens this app's system details page
                                    // through a package: URI built from the app's package name.
                                    builder.setNegativeButton("Settings", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", AppSettingActivityNew.this.getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    });
                                    android.app.AlertDialog alertDialog = builder.create();
                                    alertDialog.show();
                                } else {
                                    Toast.makeText(AppSettingActivityNew.this, getString(R.string.app_name) + " needs storage permission to change your profile picture. Please enable it in Settings", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onAccepted(com.github.florent37.runtimepermission.RuntimePermission requestPermissionsRequest,
                                          List<String> acceptedPermissions) {
                                showImagePicker();
                            }
                        });
            }
        }, SPLASH_TIME_OUT);
    }

    private void showErrorDialog() {
        Dialog dialog;
        try {
            dialog = new WarningDialog(AppSettingActivityNew.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            Log.e("Dialog Error : ", e.toString());
        }
    }

    /**
     * On API 23 and above both storage permissions must be granted at runtime before the picker
     * opens; below 23 the picker opens directly.
     */
    @OnClick(R.id.btnChangeAvatar)
    protected void setBtnChangeAvatar() {
        if (android.os.Build.VERSION.SDK_INT >= 23)
            if (androidx.core.content.ContextCompat.checkSelfPermission(AppSettingActivityNew.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    androidx.core.content.ContextCompat.checkSelfPermission(AppSettingActivityNew.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else {
                showImagePicker();
            }
        else
            showImagePicker();
    }

    /**
     * Empty names and names that fail isValidName or are longer than 35 characters are rejected
     * with a field error; a 36-character name, for example, fails the length check.
     */
    @OnClick(R.id.btnUpdate)
    protected void setBtnUpdate() {

        if (binding.nameInput.getText().toString().equals("")) {
            binding.nameLayout.setError(getString(R.string.name_should_not_be_empty));
        } else {
            if (AppUtils.isValidName(binding.nameInput.getText().toString()) && binding.nameInput.getText().toString().length() <= 35) {
                workInProgress = true;
                // Keeps the current profile image id, so only the name changes on the server.
                updateProfile(userInfo.getProfileImageId(), binding.nameInput.getText().toString());
            } else
                binding.nameLayout.setError(getString(R.string.please_enter_valid_full_name));
        }
    }

    /**
     * Runs the local checks first and calls the server only after the user confirms in the dialog;
     * cancelling does nothing.
     */
    @OnClick(R.id.btnChangePassword)
    protected void setBtnChangePassword() {

        if (!validatePasswordInputs()) {
            return;
        } else {
            ChangePasswordConfirmDialog dialog = new ChangePasswordConfirmDialog(AppSettingActivityNew.this, new ChangePasswordConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onApply() {
                    changePassword();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    /**
     * Puts the URL-encoded current password (passwordInput) and new password (addressInput), in
     * that order, into the change-password URL format, then POSTs with no body.
     */
    private void changePassword() {
        String url = String.format(ApiUrls.changePasswordUrl, Uri.encode(binding.passwordInput.getText().toString()), Uri.encode(binding.addressInput.getText().toString()));
        JsonObjectRequest validateRequest = new JsonObjectRequest(Request.Method.POST,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Toast.makeText(AppSettingActivityNew.this, getString(R.string.your_password_has_been_changed_successfully), Toast.LENGTH_SHORT).show();
                        // A sticky UpdateUserInfoEvent is still delivered to subscribers that
                        // register after this screen has finished.
                        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("RESPONSE.ERROR", error.toString());
                        // A 400 is read as a wrong current password: all three password fields are
                        // cleared and a toast is shown; any other failure, including one with no
                        // network response, shows the warning dialog.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                            binding.emailInput.setText("");
                            binding.addressInput.setText("");
                            binding.passwordInput.setText("");
                            Toast.makeText(AppSettingActivityNew.this, getString(R.string.old_password_is_not_matching), Toast.LENGTH_SHORT).show();
                        } else
                            showErrorDialog();
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OAuthUtils.getToken(AppSettingActivityNew.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.applyRetryPolicy(validateRequest);

        VolleySingleton.getInstance(AppSettingActivityNew.this).
                addToRequestQueue(validateRequest, "CHANGE_PASSWORD");
    }


    /**
     * Collects every failing check so that each field shows its own error in a single pass; the
     * method returns true only when none failed.
     */
    private boolean validatePasswordInputs() {

        List<String> errors = new ArrayList<>();
        errors.clear();

        // passwordInput holds the current password, but its error goes on addressLayout.
        if (binding.passwordInput.getText().toString().equals("")) {
            binding.addressLayout.setError(getString(R.string.old_password_required));
            errors.add("Old password required");
        }

        if (binding.addressInput.getText().toString().equals("")) {
            binding.newPasswordLayout.setError(getString(R.string.required_failed));
            errors.add("new Required");
        } else if (binding.addressInput.getText().toString().length() < 6) {
            binding.newPasswordLayout.setError(getString(R.string.password_length_should_be_greater_than_6));
            errors.add("Password length should be greater than 6 !");
        }

        if (binding.emailInput.getText().toString().equals("")) {
            binding.phoneLayout.setError(getString(R.string.required_failed));
            errors.add("new conf Required");
        } else if (!binding.emailInput.getText().toString().equals(binding.addressInput.getText().toString())) {
            binding.phoneLayout.setError(getString(R.string.password_and_onfirm_password_not_matched));
            errors.add("new and conf not matche");
        }

        // Checked only once every other rule passes, e.g. current "abc123", new "abc123", confirm
        // "abc123" clears all earlier checks and then fails here.
        if (errors.size() == 0 && binding.passwordInput.getText().toString().equals(binding.addressInput.getText().toString())) {
            binding.newPasswordLayout.setError(getString(R.string.old_password_should_not_be_same_as_the_new_password));
            errors.add("Not same as old password");
        }

        return errors.size() == 0;
    }

    @OnClick(R.id.btnChangeLanguage)
    protected void setBtnChangeLanguage() {
        Intent languageIntent = new Intent(AppSettingActivityNew.this, AppLanguageSelectionActivity.class);
        // The "from" extra marks this settings screen as the caller of the language picker.
        languageIntent.putExtra("from", "AS");
        startActivity(languageIntent);
    }


    /**
     * Expands or collapses the account section and turns its arrow to 270 when isExpanded reports
     * true, 90 otherwise; the delete button is greyed until the name text changes.
     */
    @OnClick(R.id.rlAcountDetails)
    protected void setRlAcountDetails() {
        disableButton(binding.deleteButton);
        binding.advancedOptions.toggle();
        if (binding.advancedOptions.isExpanded()) {
            binding.profileImage.setRotation(270);
        } else {
            binding.profileImage.setRotation(90);
        }
    }

    /**
     * Same toggle-and-rotate pattern for the password section and its arrow.
     */
    @OnClick(R.id.rlChnagePasswordApp)
    protected void setRlChnagePassword() {
        binding.passwordOptions.toggle();
        if (binding.passwordOptions.isExpanded()) {
            binding.coverImage.setRotation(270);
        } else {
            binding.coverImage.setRotation(90);
        }
    }

    /**
     * Same toggle-and-rotate pattern for the Fire TV section and its arrow.
     */
    @OnClick(R.id.rlLoginToFireTv)
    protected void setRlLoginToFireTv() {
        binding.fireTvOptions.toggle();
        if (binding.fireTvOptions.isExpanded()) {
            binding.arrowIcon.setRotation(270);
        } else {
            binding.arrowIcon.setRotation(90);
        }
    }

    /**
     * Each visibility pair swaps the field between masked and plain text and swaps which of its
     * two icons is visible, so only the opposite action stays tappable.
     */
    @OnClick(R.id.ivNonVisiblePassCurrentPassword)
    protected void setIvNonVisiblePassCurrentPassword() {
        binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.editIcon.setVisibility(View.GONE);
        binding.menuIcon.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivVisiblePassCurrentPassword)
    protected void setIvVisiblePassCurrentPassword() {
        binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.menuIcon.setVisibility(View.GONE);
        binding.editIcon.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivVisiblePassNewPassword)
    protected void setIvVisiblePassNewPassword() {
        binding.addressInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.logoImage.setVisibility(View.GONE);
        binding.infoIcon.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivNonVisiblePassNewPassword)
    protected void setIvNonVisiblePassNewPassword() {
        binding.addressInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.infoIcon.setVisibility(View.GONE);
        binding.logoImage.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivVisiblePassNewConfPassword)
    protected void setIvVisiblePassNewConfPassword() {
        binding.emailInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.showPasswordIcon.setVisibility(View.GONE);
        binding.closeIcon.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivNonVisiblePassCNewConfPassword)
    protected void setIvNonVisiblePassCNewConfPassword() {
        binding.emailInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.closeIcon.setVisibility(View.GONE);
        binding.showPasswordIcon.setVisibility(View.VISIBLE);
    }


    /**
     * Any edit to the name re-enables the button greyed out when the account section was toggled
     * and clears the name error.
     */
    @OnTextChanged(R.id.etFullNameAppS)
    protected void setEtFullNameAppS() {
        enableButton(binding.deleteButton);
        binding.nameLayout.setErrorEnabled(false);
    }

    /**
     * Each text watcher below clears the error on the layout that shows its field's errors, which
     * is not always the layout named after that field.
     */
    @OnTextChanged(R.id.etCurrentPassword)
    protected void setEtCurrentPassword() {
        binding.addressLayout.setErrorEnabled(false);
    }

    @OnTextChanged(R.id.etNewPassword)
    protected void setEtNewPassword() {
        binding.newPasswordLayout.setErrorEnabled(false);

    }

    @OnTextChanged(R.id.etConfNewPassword)
    protected void setEtConfNewPassword() {
        binding.phoneLayout.setErrorEnabled(false);

    }

    /**
     * Clears the OTP-expired error that verifyFireTvOtp sets on passwordLayout.
     */
    @OnTextChanged(R.id.etLoginToFireTv)
    protected void setEtLoginToFireTv() {
        binding.passwordLayout.setErrorEnabled(false);
    }

    /**
     * Toolbar back icon with the same rule as onBackPressed: pending work only shows a toast;
     * otherwise RESULT_OK is set and the screen finishes.
     */
    @OnClick(R.id.imgBackButon)
    protected void setImgBackButon() {

        if (workInProgress)
            Toast.makeText(AppSettingActivityNew.this, getString(R.string.work_is_in_progress), Toast.LENGTH_SHORT).show();
        else {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            AppSettingActivityNew.this.finish();
        }
    }

    /**
     * Hides and disables the submit button and shows the loader; verifyFireTvOtp restores both on
     * success and on error.
     */
    @OnClick(R.id.btnLoginToFireTv)
    protected void setBtnLoginToFireTv() {
        binding.cancelButton.setEnabled(false);
        binding.cancelButton.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        verifyFireTvOtp();
    }

    /**
     * Inserts the bitmap into the shared MediaStore and turns the returned content URI string into
     * a Uri; the JPEG written to the byte stream is not used.
     */
    public Uri bitmapToUri(Context applicationContext, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(applicationContext.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Sends the JPEG as a multipart POST under the part name "lansavanFile"; the success listener
     * takes the response body as the new file id and goes on to updateProfile.
     */
    public void uploadProfileImage(final File file, final Uri uri) {
        final MultipartRequest multipartRequest = new MultipartRequest(Request.Method.POST, ApiUrls.fileUploadUrl,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            String ID = new String(response.data);
                            fileId = ID;
                            Log.e("FIleId", ID);
                            com.bumptech.glide.DrawableTypeRequest glideRequest = Glide.with(AppSettingActivityNew.this)
                                    .load(uri);
                            // A timestamp signature gives each load a new cache key, so Glide
                            // reads the fresh crop even though the cache file name repeats.
                            glideRequest.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())));
                            glideRequest.placeholder(R.drawable.user_avatar_placeholder);
                            glideRequest.dontAnimate();
                            glideRequest.listener(new ImageLoadListener(AppSettingActivityNew.this));
                            glideRequest.into(binding.shareIcon);
                            // Sends the stored full name, not the text in the name field, so only
                            // the image changes on the server.
                            updateProfile(fileId, userInfo.getFullName());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Clears workInProgress so the user can leave after a failed upload.
                        workInProgress = false;
                        try {
                            showErrorDialog();
                            error.printStackTrace();
                        } catch (Exception e) {

                        }

                    }
                }, new MultipartRequest.ProgressListener() {
            @Override
            public void onProgress(long percent) {

            }
        }) {
            // Logs the network error, then returns the original error object rather than the value
            // from the parent method.
            @Override
            protected VolleyError parseNetworkError(VolleyError error) {
                try {
                    Log.e("VOL ERR", error.toString());
                } catch (Exception e) {
                }
                super.parseNetworkError(error);
                return error;
            }

            @Override
            protected Map<String, FilePart> getFileParts() {
                Map<String, FilePart> params = new HashMap<>();
                // The content type is guessed from the file name; "img.jpg" gives image/jpeg.
                String content_type = URLConnection.guessContentTypeFromName(file.getName());
                params.put("lansavanFile", new FilePart(file.getName(), AppUtils.readFileBytes(file), content_type));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String key = OAuthUtils.getToken(AppSettingActivityNew.this).getAccessToken();
                Map<String, String> headersys = new HashMap<>();
                headersys.put("authorization", "bearer " + OAuthUtils.getToken(AppSettingActivityNew.this).getAccessToken());
                return headersys;
            }
        };
        AppUtils.applyRetryPolicy(multipartRequest);
        // The "POST_COMMENTS" tag is passed to the shared queue along with the request.
        VolleySingleton.getInstance(this).addToRequestQueue(multipartRequest, "POST_COMMENTS");
    }

    /**
     * POSTs fullName and profileImageId as JSON; on success it copies both into userInfo, writes
     * the JSON back to preferences and refreshes the header name.
     */
    private void updateProfile(final String profileImageId, final String fullName) {

        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("fullName", fullName);
        jsonParams.put("profileImageId", profileImageId);
        JSONObject profileUpdate = new JSONObject(jsonParams);

        // Method 1 is Volley's Request.Method.POST.
        JsonObjectRequest profileRequest = new JsonObjectRequest(
                1,
                ApiUrls.changeProfileUrl,
                profileUpdate,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        workInProgress = false;
                        userInfo.setFullName(fullName);
                        userInfo.setProfileImageId(profileImageId);
                        Gson gson = new Gson();
                        String json = gson.toJson(userInfo);
                        AppUtils.savePreference(ApiUrls.userDetailsHeaderName, json, AppSettingActivityNew.this);
                        Toast.makeText(AppSettingActivityNew.this, getString(R.string.your_profile_has_been_successfully_updated), Toast.LENGTH_SHORT).show();
                        binding.messageText.setText(fullName);
                        // Enables both buttons again; the save button passes the enableButton id
                        // check unchanged.
                        enableButton(binding.saveButton);
                        enableButton(binding.deleteButton);
                        // Collapses an open account section and resets its arrow to 90 after a
                        // successful save.
                        if (binding.advancedOptions.isExpanded()) {
                            binding.advancedOptions.collapse();
                            binding.profileImage.setRotation(90);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            workInProgress = false;
                            Log.e("RESPONSE.ERROR", error.toString());
                            showErrorDialog();
                            // Reading the status code throws when there is no network response;
                            // the catch only prints the stack trace, after the dialog has already
                            // been shown.
                            int statusCode = error.networkResponse.statusCode;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OAuthUtils.getToken(AppSettingActivityNew.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(profileRequest);
        VolleySingleton.getInstance(AppSettingActivityNew.this).
                addToRequestQueue(profileRequest, "PROFILE_UPDATE");
    }

    /*firetv code*/
    private void verifyFireTvOtp() {

        // The text in phoneInput is the pairing code and is placed in the associate-device URL
        // format; the request is a POST with no body.
        String url = String.format(ApiUrls.associateDeviceUrl, binding.phoneInput.getText().toString());

        StringRequest otpRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(AppSettingActivityNew.this, "Successfully Logged in to Fire Tv", Toast.LENGTH_LONG).show();
                binding.cancelButton.setEnabled(true);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                // Closes the Fire TV section by toggling it, assuming it is open since its submit
                // button was just tapped.
                binding.fireTvOptions.toggle();
                binding.arrowIcon.setRotation(90);
                binding.phoneInput.setText("");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && error.networkResponse != null) {
                    String jsonError = null;
                    try {
                        jsonError = new String(error.networkResponse.data, "UTF-8");
                        VolleyErrorPojo errorPojo = new Gson().fromJson(jsonError, VolleyErrorPojo.class);
                        // Only error code 103 in the parsed JSON body sets the OTP-expired
                        // message; other codes and unparsable bodies change no field error.
                        if (errorPojo.getCode() != null && errorPojo.getCode() == 103) {
                            binding.passwordLayout.setError(getString(R.string.otp_expired));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs for every error, so the button and loader are restored even when the body
                // could not be read.
                binding.cancelButton.setEnabled(true);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // The token is checked for null before use, so a signed-out session sends the
                // request without an authorization header.
                if (OAuthUtils.getToken(AppSettingActivityNew.this) != null && OAuthUtils.getToken(AppSettingActivityNew.this).getAccessToken() != null)
                    headers.put("authorization", "bearer " + OAuthUtils.getToken(AppSettingActivityNew.this).getAccessToken());

                return headers;
            }
        };
        AppUtils.applyRetryPolicy(otpRequest);
        VolleySingleton
                .getInstance(AppSettingActivityNew.this)
                .addToRequestQueue(otpRequest, "OTP_VERIFY_FOR_FIRE_TV");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events are delivered only while the
        // screen is visible; a sticky event posted meanwhile arrives on the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery on the main thread: a recreate request posted while this screen was stopped
     * still closes it when it starts again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(ApplicationRecreateRequest event) {
        if (event != null) {
            finish();
        }
    }

}
