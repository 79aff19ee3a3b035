/*
 * Exposes the forgot-password button, the title text, and the PIN entry view and dot indicator
 * from the pinlockview library, for a PIN lock layout. The layout declares no bound variables, so
 * the class offers view references only.
 */
package com.lansavan.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public abstract class PinLockBinding extends ViewDataBinding {
  public final Button forgotPasswordBtn;

  public final IndicatorDots indicatorDots;

  public final PinLockView pinLockView;

  public final TextView titleText;

  protected PinLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button forgotPasswordBtn, IndicatorDots indicatorDots, PinLockView pinLockView,
      ImageView profileImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.indicatorDots = indicatorDots;
    this.pinLockView = pinLockView;
    this.titleText = titleText;
  }
}
