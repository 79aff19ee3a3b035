/*
 * Abstract data-binding base for the email OTP screen: it holds final references to the screen's
 * buttons, email input, texts and ripple wrappers, so screen code can read the entered email and
 * attach click handlers without view lookups. EmailOtpBinding fills it from the views it finds by
 * id.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailOtpBaseBinding extends ViewDataBinding {
   public final ImageButton backButton;
   public final Button closeButton;
   public final TextView titleText;
   public final TextInputEditText emailEditText;
   public final TextInputLayout emailInputLayout;
   public final Button getOtpButton;
   public final TextView confirmText;
   public final RelativeLayout rootLayout;
   public final MaterialRippleLayout otpButtonRipple;
   public final MaterialRippleLayout closeButtonRipple;

   /**
    * Argument order must match what EmailOtpBinding passes from its bindings array. A wrong index
    * there fails the cast at construction, or, for two views of the same type such as the buttons,
    * silently swaps them.
    */
   protected EmailOtpBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, Button closeButton, Button getOtpButton, RelativeLayout rootLayout, TextInputEditText emailEditText, TextInputLayout emailInputLayout, LinearLayout topPartLayout, MaterialRippleLayout otpButtonRipple, MaterialRippleLayout closeButtonRipple, RelativeLayout firstPageLayout, TextView titleText, TextView confirmText) {
      super(bindingComponent, root, localFieldCount);
      this.backButton = backButton;
      this.closeButton = closeButton;
      this.getOtpButton = getOtpButton;
      this.rootLayout = rootLayout;
      this.emailEditText = emailEditText;
      this.emailInputLayout = emailInputLayout;
      this.otpButtonRipple = otpButtonRipple;
      this.closeButtonRipple = closeButtonRipple;
      this.titleText = titleText;
      this.confirmText = confirmText;
   }
}
