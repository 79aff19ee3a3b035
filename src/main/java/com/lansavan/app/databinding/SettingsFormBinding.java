/*
 * Base for a settings-form binding that keeps references to the form's buttons, expandable
 * sections, text inputs and their layouts, icons, containers, loading view and switches for a
 * concrete subclass. The constructor receives views in a fixed positional order and copies them
 * into public final fields, whose names do not always match the parameter names. The form's
 * enabled state comes in only through the abstract setEnabled. The protected enabled field is left
 * for the subclass to fill and read.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsFormBinding extends ViewDataBinding {

    /**
     * Not written by this class, so it is null until a subclass assigns it.
     */
    protected Boolean enabled;
    public final Button saveButton;
    public final Button cancelButton;
    public final Button deleteButton;
    /**
     * The three expandable sections come from the constructor's three ExpandableLinearLayout
     * parameters, not from the TextInputLayout parameters with similar names.
     */
    public final ExpandableLinearLayout advancedOptions;
    public final ExpandableLinearLayout passwordOptions;
    public final ExpandableLinearLayout fireTvOptions;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputLayout nameLayout;
    /**
     * Filled from the constructor's passwordLayout2; the parameter named passwordLayout is the
     * expandable section that goes into passwordOptions.
     */
    public final TextInputLayout passwordLayout;
    public final TextInputLayout newPasswordLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final ImageView profileImage;
    public final ImageView coverImage;
    public final ImageView arrowIcon;
    public final ImageView closeIcon;
    public final ImageView editIcon;
    public final ImageView infoIcon;
    public final ImageView shareIcon;
    public final ImageView menuIcon;
    public final ImageView showPasswordIcon;
    public final ImageView logoImage;
    public final LinearLayout contentContainer;
    public final LinearLayout footerContainer;
    public final RelativeLayout notificationOptions;
    public final RelativeLayout headerLayout;
    public final RelativeLayout bodyLayout;
    public final SpinKitView loadingView;
    public final SwitchCompat emailSwitch;
    public final SwitchCompat notifySwitch;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView messageText;

    /**
     * Arguments are positional, and runs of same-typed parameters, such as the five Buttons and
     * the long stretch of ImageViews, mean a swapped argument still compiles but stores the wrong
     * view. Callers must keep exactly this order.
     */
    protected SettingsFormBinding(
            Object component, View root, int fieldCount,
            Button saveButton, Button secondaryButton, Button tertiaryButton,
            Button cancelButton, Button deleteButton, CardView spinnerCard,
            ExpandableLinearLayout advancedLayout,
            ExpandableLinearLayout passwordLayout,
            ExpandableLinearLayout fireTvLayout,
            TextInputEditText emailInput,
            TextInputEditText passwordInput,
            TextInputEditText nameInput,
            TextInputEditText phoneInput,
            TextInputEditText addressInput,
            ImageView checkIcon,
            TextInputLayout nameLayout,
            TextInputLayout passwordLayout2,
            TextInputLayout newPasswordLayout,
            TextInputLayout phoneLayout,
            TextInputLayout addressLayout,
            ImageView profileImage,
            ImageView coverImage,
            ImageView arrowIcon,
            ImageView closeIcon,
            ImageView editIcon,
            ImageView infoIcon,
            ImageView shareIcon,
            ImageView menuIcon,
            ImageView showPasswordIcon,
            ImageView logoImage,
            LinearLayout contentContainer,
            LinearLayout footerContainer,
            RelativeLayout topLayout,
            RelativeLayout headerLayout,
            RelativeLayout middleLayout,
            RelativeLayout buttonsLayout,
            RelativeLayout bodyLayout,
            SpinKitView loadingView,
            SwitchCompat emailSwitch,
            SwitchCompat notifySwitch,
            LinearLayout detailsLayout,
            TextView titleText,
            TextView labelText,
            TextView subtitleText,
            TextView messageText,
            RelativeLayout notificationOptions) {
        // fieldCount is passed to ViewDataBinding unchanged; this class registers no observed
        // fields itself.
        super(component, root, fieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        // Parameter names and field names differ here: advancedLayout becomes advancedOptions, and
        // the next two follow the same pattern.
        this.advancedOptions = advancedLayout;
        this.passwordOptions = passwordLayout;
        this.fireTvOptions = fireTvLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.nameLayout = nameLayout;
        this.passwordLayout = passwordLayout2;
        this.newPasswordLayout = newPasswordLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.profileImage = profileImage;
        this.coverImage = coverImage;
        this.arrowIcon = arrowIcon;
        this.closeIcon = closeIcon;
        this.editIcon = editIcon;
        this.infoIcon = infoIcon;
        this.shareIcon = shareIcon;
        this.menuIcon = menuIcon;
        this.showPasswordIcon = showPasswordIcon;
        this.logoImage = logoImage;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        // Taken from the final parameter, which comes after the TextViews rather than with the
        // other RelativeLayouts.
        this.notificationOptions = notificationOptions;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.loadingView = loadingView;
        this.emailSwitch = emailSwitch;
        this.notifySwitch = notifySwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

    public abstract void setEnabled(Boolean enabled);
}
