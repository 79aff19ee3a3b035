/*
 * Drives a bottom sheet where the user confirms or edits a phone number or UPI id, has it checked,
 * and then proceeds. PhoneUpiVerificationView is set up through its public fields and
 * setClickListener. build() then creates a RoundedCornerBottomSheet with the view as its listener
 * and wraps it in a VerificationSheet, whose show() displays it. When the sheet hands over its
 * inflated view, getInflatedView finds the child views, applies colors from the SDK config, and
 * picks a message, UPI or saved-number state before binding listeners. A verify tap shows a
 * progress bar and passes the view to a BottomSheetVerificationListener, and onResult switches to
 * a confirmed or error state.
 */
package com.payu.ui.view.customViews;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.ImageDetails;
import com.payu.ui.Colors;
import com.payu.ui.Ids;
import com.payu.ui.Layouts;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.Strings;
import com.payu.ui.model.listeners.BottomSheetVerificationListener;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.models.VerificationResult;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * Keeps the fragment manager, tag and sheet so the sheet can be shown later; nothing is displayed
 * until show() is called.
 */
public final class VerificationSheet {

    public final FragmentManager fragmentManager;
    public final String tag;
    public final RoundedCornerBottomSheet bottomSheet;

    public VerificationSheet(FragmentManager fragmentManager, String tag, RoundedCornerBottomSheet bottomSheet) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.bottomSheet = bottomSheet;
    }

    /**
     * bindListeners later finds the fragment under this same tag, so the tag given here is the one
     * the validity observer depends on.
     */
    public final void show() {
        bottomSheet.show(fragmentManager, tag);
    }

    /**
     * Acts as a builder and as the sheet's controller, taking inflation, verification-result and
     * input-focus callbacks on the same object.
     */
    public static final class PhoneUpiVerificationView implements RoundedCornerBottomSheet.OnBottomSheetListener,
            VerificationResultListener, View.OnFocusChangeListener {

        /**
         * Receives verify taps; when null, a verify tap only shows the progress bar and nothing
         * further happens unless onResult is called.
         */
        public BottomSheetVerificationListener verificationListener;
        /**
         * Forwarded proceed-button clicks; when null the proceed button does nothing.
         */
        public View.OnClickListener clickListener;
        public String imageUrl;
        public Drawable logoDrawable;
        /**
         * When non-null at inflation, this takes precedence over upiId and phoneNumber, and the
         * sheet shows only this message with no input.
         */
        public String messageText;
        public ConstraintLayout phoneAndUpiLayout;
        public ConstraintLayout upiSuccessLayout;
        public ConstraintLayout phoneEditLayout;
        public ProgressBar progressBar;
        public TextView verifyText;
        public TextView phoneAndUpiText;
        public TextView titleText;
        public TextView upiNameText;
        public TextView offerText;
        public TextView messageView;
        public TextView numberLabel;
        public TextView errorText;
        public ImageView tooltipIcon;
        public ImageView bnplLogo;
        public ImageView editIcon;
        public View greenTick;
        public EditText phoneInput;
        public Button proceedButton;
        public String title;
        /**
         * Also overwritten with the field's text on every verify tap, in UPI mode as well as phone
         * mode.
         */
        public String phoneNumber;
        /**
         * A non-null value selects the UPI state at inflation; in showPhoneInput its branch runs
         * after the phone branch, so its input type, length limit and text win when both are set.
         */
        public String upiId;
        public String upiName;
        public String hint;
        public final FragmentManager fragmentManager;
        public final String tag;
        /**
         * Read by showSavedNumber and showUpiState, which treat a null value the same as true.
         */
        public MutableLiveData<Boolean> validityState;
        /**
         * Whole-string match: 2 to 256 letters, digits, dots, hyphens or underscores, then @, then
         * 2 to 64 letters. For example "name.1@bank" matches, while "a@bank" (one character before
         * @) and "name@bank1" (a digit after @) do not.
         */
        public final Pattern upiPattern;
        public boolean showEditIcon;

        /**
         * The edit icon starts visible; only showUpiState reads showEditIcon.
         */
        public PhoneUpiVerificationView(FragmentManager fragmentManager, String tag) {
            this.fragmentManager = fragmentManager;
            this.tag = tag;
            this.validityState = new MutableLiveData<>();
            this.upiPattern = Pattern.compile("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
            this.showEditIcon = true;
        }

        /**
         * Returns the sheet to the editable input state without clearing the stored number or UPI
         * id.
         */
        public static final void onEditIconClick(PhoneUpiVerificationView sheetView, View view) {
            sheetView.showPhoneInput();
        }

        /**
         * Steps run in order. The field's text is copied into phoneNumber first, so showPhoneInput
         * writes the same text back. The verify text and tooltip it makes visible are then hidden.
         * The progress bar it hides is shown last. The listener receives the sheet root view
         * rather than the tapped view.
         */
        public static final void onVerifyClick(PhoneUpiVerificationView sheetView, View view, View clickedView) {
            sheetView.phoneNumber = sheetView.phoneInput.getText().toString();
            sheetView.showPhoneInput();
            sheetView.verifyText.setVisibility(8);
            sheetView.tooltipIcon.setVisibility(8);
            SdkUiInitializer initializer = SdkUiInitializer.INSTANCE;
            BaseApiLayer apiLayer = initializer.getApiLayer();
            BaseConfig config;
            String primaryColor;
            if (apiLayer != null && (config = apiLayer.getConfig()) != null) {
                primaryColor = config.getPrimaryColor();
            } else {
                primaryColor = null;
            }
            // The progress bar is recolored only for a non-empty configured primary color;
            // otherwise it keeps the tint applied in getInflatedView.
            if (primaryColor != null && primaryColor.length() != 0) {
                BaseApiLayer progressApiLayer = initializer.getApiLayer();
                BaseConfig progressConfig;
                String progressColor;
                if (progressApiLayer != null && (progressConfig = progressApiLayer.getConfig()) != null) {
                    progressColor = progressConfig.getPrimaryColor();
                } else {
                    progressColor = null;
                }
                ViewUtils.INSTANCE.changeProgressBarColor(sheetView.progressBar, progressColor);
            }
            sheetView.progressBar.setVisibility(0);
            BottomSheetVerificationListener listener = sheetView.verificationListener;
            if (listener != null) {
                // The sheet itself is passed so the listener can later call onResult on it.
                listener.onClick(view, sheetView);
            }
        }

        /**
         * isValid is unboxed here, so it must not be null.
         */
        public static final void onValidityChanged(PhoneUpiVerificationView sheetView, Boolean isValid) {
            if (isValid) {
                ViewUtils.INSTANCE.enableView(sheetView.proceedButton);
            } else {
                ViewUtils.INSTANCE.disableView(sheetView.proceedButton);
            }
        }

        public static final void onProceedClick(PhoneUpiVerificationView sheetView, View view) {
            View.OnClickListener listener = sheetView.clickListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }

        /**
         * Returns this so setup calls can be chained before build().
         */
        public final PhoneUpiVerificationView setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Each call creates a new sheet; registering this object as its listener is what routes
         * the inflation callback to getInflatedView.
         */
        public final VerificationSheet build() {
            RoundedCornerBottomSheet bottomSheet = RoundedCornerBottomSheet.Companion.newInstance(Layouts.bnpl_bottom_sheet_layout);
            bottomSheet.setListener(this);
            return new VerificationSheet(this.fragmentManager, this.tag, bottomSheet);
        }

        /**
         * On API 29 and above the BlendMode filter is used, and older devices take the PorterDuff
         * overload. In both cases SRC_ATOP keeps the drawable's alpha and replaces its color.
         */
        public final void tintDrawable(Drawable drawable, int color) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
            } else {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }

        /**
         * Must run after getInflatedView has looked up every view, since each listener is attached
         * to a looked-up field; it is called once, at the end of getInflatedView.
         */
        public final void bindListeners(View view) {
            // The outer view is the sheet root, which onVerifyClick forwards to the verification
            // listener.
            verifyText.setOnClickListener((view1) -> onVerifyClick(PhoneUpiVerificationView.this, view, view1));
            // Add a text change listener to monitor changes in the text input
            phoneInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Worked cases: input type 2 with "98765" (5 characters) disables verify, while 10
                // characters enable it. Input type 33 with "user@bank" enables it. For phones only
                // the length is checked, and any other input type always enables verify.
                @Override
                public void afterTextChanged(Editable s) {
                    // 2 is the numeric phone input, 33 the e-mail style UPI id input
                    if ((phoneInput.getInputType() == 2 && String.valueOf(s).length() < 10)
                            || (phoneInput.getInputType() == 33 && !upiPattern.matcher(phoneInput.getText().toString()).matches())) {
                        ViewUtils.INSTANCE.disableView(verifyText);
                    } else {
                        ViewUtils.INSTANCE.enableView(verifyText);
                    }
                }
            });

            // Set click listener for the proceed button
            proceedButton.setOnClickListener((view1) -> onProceedClick(PhoneUpiVerificationView.this, view1));

            // Set click listener for the edit icon
            editIcon.setOnClickListener((it) -> onEditIconClick(PhoneUpiVerificationView.this, it));

            // Observe changes in the validity state and update the UI accordingly
            Fragment fragment = this.fragmentManager.findFragmentByTag(this.tag);
            if (fragment != null) {
                LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                if (lifecycleOwner != null) {
                    this.validityState.observe(lifecycleOwner, it -> onValidityChanged(this, it));
                }
            }
        }

        @Override
        public void getInflatedView(View view, RoundedCornerBottomSheet bottomSheet) {
            // Every field below is assigned before any state method runs, since those methods
            // touch the views without null checks.
            this.phoneAndUpiLayout = view.findViewById(Ids.clPhoneAndUPIView);
            this.numberLabel = view.findViewById(Ids.tvNumberLabel);
            this.progressBar = view.findViewById(Ids.pbPhoneAndUPI);
            this.verifyText = view.findViewById(Ids.tvVerifyBtn);
            this.tooltipIcon = view.findViewById(Ids.ivToolTipPhoneAndUPI);
            this.phoneInput = view.findViewById(Ids.etPhoneAndUPI);
            this.bnplLogo = view.findViewById(Ids.ivBnpl);
            this.messageView = view.findViewById(Ids.tvMessage);
            this.editIcon = view.findViewById(Ids.ivEditPhoneAndUPI);
            this.titleText = view.findViewById(Ids.tvBnplTitle);
            this.errorText = view.findViewById(Ids.tvErrorPhoneNumber);
            this.upiNameText = view.findViewById(Ids.tvUpiName);
            this.offerText = view.findViewById(Ids.tvOfferView);
            this.proceedButton = view.findViewById(Ids.btnProceedToPay);
            this.upiSuccessLayout = view.findViewById(Ids.clUPISuccessView);
            ConstraintLayout editAndViewLayout = view.findViewById(Ids.clEditAndView);
            this.phoneEditLayout = view.findViewById(Ids.clPhoneAndUPIEditView);
            this.phoneAndUpiText = view.findViewById(Ids.tvPhoneAndUPI);
            this.greenTick = view.findViewById(Ids.viewGreenTickPhone);
            // Focus changes on the input reach onFocusChange, which recolors the input's border.
            this.phoneInput.setOnFocusChangeListener(this);
            String title = this.title;
            if (title != null) {
                this.titleText.setText(title);
            }
            String hint = this.hint;
            if (hint != null) {
                this.phoneInput.setHint(hint);
            }
            String imageUrl = this.imageUrl;
            // The image is fetched asynchronously; its callback sets bnplLogo again, so if
            // logoDrawable is also set, whichever is applied last is what shows.
            if (imageUrl != null) {
                BaseApiLayer imageApiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                if (imageApiLayer != null) {
                    imageApiLayer.getBitmapImageFormURL(imageUrl, new OnFetchImageListener() {
                        @Override
                        public void onImageGenerated(ImageDetails imageDetails) {
                            ImageViewUtils.INSTANCE.setImage(bnplLogo, imageDetails);
                        }
                    });
                }
            }
            Drawable logoDrawable = this.logoDrawable;
            if (logoDrawable != null) {
                this.bnplLogo.setImageDrawable(logoDrawable);
            }
            ViewUtils viewUtils = ViewUtils.INSTANCE;
            Context context = this.proceedButton.getContext();
            SdkUiInitializer initializer = SdkUiInitializer.INSTANCE;
            BaseApiLayer apiLayer = initializer.getApiLayer();
            BaseConfig config;
            String primaryColor;
            if (apiLayer != null && (config = apiLayer.getConfig()) != null) {
                primaryColor = config.getPrimaryColor();
            } else {
                primaryColor = null;
            }
            // The colorPrimary resource is passed along as the fallback for a missing primary
            // color.
            viewUtils.updateBackgroundColor(context, this.proceedButton, primaryColor, Colors.one_payu_colorPrimary);
            // Tint the progress bar with the configured primary color, else with the default one
            Unit tinted = null;
            BaseApiLayer progressApiLayer = initializer.getApiLayer();
            if (progressApiLayer != null) {
                BaseConfig progressConfig = progressApiLayer.getConfig();
                if (progressConfig != null) {
                    String progressColor = progressConfig.getPrimaryColor();
                    if (progressColor != null && progressColor.length() != 0) {
                        try {
                            // Color.parseColor throws IllegalArgumentException for text it cannot
                            // read, such as "#12" (neither 6 nor 8 hex digits); the catch leaves
                            // the flag null so the default color is used.
                            this.tintDrawable(this.progressBar.getIndeterminateDrawable(), Color.parseColor(progressColor));
                            tinted = Unit.INSTANCE;
                        } catch (IllegalArgumentException e) {
                            tinted = null;
                        }
                    }
                }
            }
            // Reached when there is no API layer, config or valid primary color.
            if (tinted == null) {
                Drawable indeterminateDrawable = this.progressBar.getIndeterminateDrawable();
                this.tintDrawable(indeterminateDrawable,
                        this.progressBar.getContext().getResources().getColor(Colors.one_payu_colorPrimary));
            }
            BaseApiLayer textApiLayer = initializer.getApiLayer();
            BaseConfig textConfig;
            String baseTextColor;
            if (textApiLayer != null && (textConfig = textApiLayer.getConfig()) != null) {
                baseTextColor = textConfig.getBaseTextColor();
            } else {
                baseTextColor = null;
            }
            // A null base text color is passed through to ViewUtils unchanged.
            viewUtils.updateButtonTextColor(this.proceedButton, baseTextColor);
            // State choice at inflation: messageText first, then upiId, and otherwise the saved
            // phone number.
            if (this.messageText != null) {
                // Every input and status view is hidden so that only the message and proceed
                // button remain.
                this.phoneEditLayout.setVisibility(8);
                this.verifyText.setVisibility(8);
                this.phoneAndUpiLayout.setVisibility(8);
                this.errorText.setVisibility(8);
                this.upiSuccessLayout.setVisibility(8);
                this.offerText.setVisibility(8);
                this.progressBar.setVisibility(8);
                this.numberLabel.setVisibility(8);
                this.messageView.setVisibility(0);
                this.validityState.o(Boolean.TRUE);
                String messageText = this.messageText;
                if (messageText != null) {
                    this.messageView.setText(messageText);
                }
            } else if (this.upiId != null) {
                this.showUpiState();
            } else {
                this.showSavedNumber();
            }
            this.bindListeners(view);
        }

        /**
         * Editable state: shows the input, label and verify text and hides the confirmed, error,
         * progress and message views. A validity of false is sent to validityState.
         */
        public final void showPhoneInput() {
            this.phoneEditLayout.setVisibility(0);
            this.verifyText.setVisibility(0);
            this.numberLabel.setVisibility(0);
            this.phoneAndUpiLayout.setVisibility(8);
            this.errorText.setVisibility(8);
            this.upiSuccessLayout.setVisibility(8);
            this.offerText.setVisibility(8);
            this.progressBar.setVisibility(8);
            this.messageView.setVisibility(8);
            this.validityState.o(Boolean.FALSE);
            String phoneNumber = this.phoneNumber;
            if (phoneNumber != null) {
                this.numberLabel.setText(this.numberLabel.getContext().getString(Strings.payu_registered_mobile_number));
                // The 10-character cap pairs with the watcher's 10-character minimum, so a phone
                // number enables verify only at exactly 10 characters once it is typed.
                this.phoneInput.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(10)});
                this.phoneInput.setInputType(2);
                this.phoneInput.setText(phoneNumber);
                // This runs after setText has fired the watcher, so it sets the verify state until
                // the next edit; any non-empty stored number enables it.
                if (phoneNumber.length() == 0) {
                    ViewUtils.INSTANCE.disableView(this.verifyText);
                } else {
                    ViewUtils.INSTANCE.enableView(this.verifyText);
                }
            }
            String upiId = this.upiId;
            if (upiId != null) {
                // Input type 33 selects e-mail-style text entry, which the watcher checks against
                // upiPattern.
                this.phoneInput.setInputType(33);
                this.numberLabel.setText(this.numberLabel.getContext().getString(Strings.payu_upi_id));
                this.phoneInput.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(50)});
                // A non-empty field's text becomes the stored UPI id. An empty field keeps the
                // earlier value.
                if (this.phoneInput.getText().length() != 0) {
                    this.upiId = this.phoneInput.getText().toString();
                }
                this.phoneInput.setText(this.upiId);
                // The emptiness check uses the UPI id held before it was replaced by the input's text
                if (upiId.length() != 0 && this.upiPattern.matcher(this.phoneInput.getText().toString()).matches()) {
                    ViewUtils.INSTANCE.enableView(this.verifyText);
                } else {
                    ViewUtils.INSTANCE.disableView(this.verifyText);
                }
                // The keyboard is raised only for UPI entry; the phone branch leaves it as it is.
                ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(this.phoneInput);
            }
        }

        /**
         * Read-only confirmed-number state with a green tick. It falls back to showPhoneInput when
         * validity is false or there is no number.
         */
        public final void showSavedNumber() {
            this.phoneEditLayout.setVisibility(8);
            this.numberLabel.setVisibility(8);
            this.phoneAndUpiLayout.setVisibility(0);
            this.greenTick.setVisibility(0);
            this.upiSuccessLayout.setVisibility(8);
            this.messageView.setVisibility(8);
            if (this.validityState.getValue() == null || this.validityState.getValue().booleanValue()) {
                String phoneNumber = this.phoneNumber;
                if (phoneNumber != null) {
                    // Numbers longer than six digits are shown split after the fifth digit
                    this.phoneAndUpiText.setText(phoneNumber.length() > 6
                            ? phoneNumber.substring(0, 5) + "-" + phoneNumber.substring(5)
                            : phoneNumber);
                    // The early return skips the fallback to the input state below.
                    return;
                }
            }
            this.showPhoneInput();
        }

        /**
         * Confirmed-UPI state. It needs both upiId and upiName, so a sheet opened with a UPI id
         * but no name lands in the input state. The edit icon follows showEditIcon.
         */
        public final void showUpiState() {
            this.phoneEditLayout.setVisibility(8);
            this.numberLabel.setVisibility(8);
            this.phoneAndUpiLayout.setVisibility(0);
            this.greenTick.setVisibility(8);
            this.messageView.setVisibility(8);
            this.upiSuccessLayout.setVisibility(0);
            if (this.showEditIcon) {
                this.editIcon.setVisibility(0);
            } else {
                this.editIcon.setVisibility(8);
            }
            if (this.validityState.getValue() == null || this.validityState.getValue().booleanValue()) {
                String upiId = this.upiId;
                // upiName is otherwise filled in by a successful onResult carrying a name.
                if (upiId != null && this.upiName != null) {
                    this.phoneAndUpiText.setText(upiId);
                    this.upiNameText.setText(this.upiName);
                    return;
                }
            }
            this.showPhoneInput();
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            Integer viewId;
            if (view == null) {
                viewId = null;
            } else {
                viewId = view.getId();
            }
            if (viewId != null && viewId.intValue() == Ids.etPhoneAndUPI) {
                if (hasFocus) {
                    Context context = view.getContext();
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    BaseConfig config;
                    String primaryColor;
                    if (apiLayer != null && (config = apiLayer.getConfig()) != null) {
                        primaryColor = config.getPrimaryColor();
                    } else {
                        primaryColor = null;
                    }
                    ViewUtils.INSTANCE.updateStrokeColor(context, this.phoneEditLayout, primaryColor, Colors.one_payu_colorPrimary);
                    this.errorText.setVisibility(8);
                    this.tooltipIcon.setVisibility(8);
                    this.progressBar.setVisibility(8);
                    this.verifyText.setVisibility(0);
                } else {
                    ViewUtils.INSTANCE.updateStrokeColor(view.getContext(), this.phoneEditLayout, Colors.payu_color_338f9dbd);
                }
            }
        }

        @Override
        public void onResult(VerificationResult result) {
            if (result.getStatus()) {
                this.validityState.o(Boolean.TRUE);
                if (result.getResult().length() == 0) {
                    this.showSavedNumber();
                } else {
                    this.upiName = result.getResult();
                    this.showUpiState();
                }
            } else {
                // Failure keeps the input editable. It shows the message in errorText and as the
                // tooltip's content description for accessibility, and sets the payu_color_de350b
                // border.
                String errorMsg = result.getErrorMessage();
                this.phoneAndUpiLayout.setVisibility(8);
                this.upiSuccessLayout.setVisibility(8);
                this.progressBar.setVisibility(8);
                this.verifyText.setVisibility(8);
                this.errorText.setText(errorMsg);
                this.tooltipIcon.setContentDescription(errorMsg);
                ViewUtils viewUtils = ViewUtils.INSTANCE;
                Context context = this.phoneEditLayout.getContext();
                viewUtils.updateStrokeColor(context, this.phoneEditLayout, Colors.payu_color_de350b);
                this.numberLabel.setVisibility(0);
                this.phoneEditLayout.setVisibility(0);
                this.tooltipIcon.setVisibility(0);
                this.errorText.setVisibility(0);
                // Focus is cleared and the keyboard hidden so the error is not covered while the
                // user reads it.
                this.phoneInput.clearFocus();
                viewUtils.hideSoftKeyboard(this.phoneInput);
            }
        }

        @Override
        public void handleBottomSheetClose() {
        }
    }
}
