/*
 * Binds an account settings screen: it finds about fifty views from the inflated root and hands
 * most of them to SettingsFormBinding, keeping five container views of its own. A single nullable
 * Boolean, enabled, drives those five containers together. Setting it marks a dirty bit and
 * schedules a rebind, and executeBindings later reads the dirty bits under a lock and applies
 * VISIBLE or GONE. The view lookup, the slot numbers and the superclass argument order must agree,
 * or the casts in the constructor fail.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Turns the enabled flag into visibility for the five container views. Every other view is only
 * found and passed up to SettingsFormBinding.
 */
public class AccountSettingsBinding extends SettingsFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 4 are
   * not listed here; they hold the containers the private constructor reads and whose tags it
   * clears.
   */
  private static final SparseIntArray idIndexMap;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final RelativeLayout contentLayout;

  @NonNull
  private final LinearLayout optionsLayout;

  @Nullable
  private final CardView topCard;

  @Nullable
  private final CardView bottomCard;

  /**
   * Bit 0x1 means enabled changed and bit 0x2 means a full rebind was requested. The initial -1
   * sets every bit, but the constructor's invalidateAll replaces it with 0x2.
   */
  private long dirtyFlags = -1L;

  static {
    idIndexMap = new SparseIntArray();
  }

  static {
    idIndexMap.put(com.lansavan.app.R.id.rlBeforeLoginAppSetting, 5);
    idIndexMap.put(com.lansavan.app.R.id.topLayout, 6);
    idIndexMap.put(com.lansavan.app.R.id.rlAfterLoginProfView, 7);
    idIndexMap.put(com.lansavan.app.R.id.llAfterLoginOptions, 8);
    idIndexMap.put(com.lansavan.app.R.id.rlAcountDetails, 9);
    idIndexMap.put(com.lansavan.app.R.id.ivAccountDetailsArrow, 10);
    idIndexMap.put(com.lansavan.app.R.id.elAccountDetails, 11);
    idIndexMap.put(com.lansavan.app.R.id.rlChnagePasswordApp, 12);
    idIndexMap.put(com.lansavan.app.R.id.ivChangePasswordArrow, 13);
    idIndexMap.put(com.lansavan.app.R.id.elChangePAssword, 14);
    idIndexMap.put(com.lansavan.app.R.id.rlLoginToFireTv, 15);
    idIndexMap.put(com.lansavan.app.R.id.ivLoginToFireTvArrow, 16);
    idIndexMap.put(com.lansavan.app.R.id.elLoginToFireTv, 17);
    idIndexMap.put(com.lansavan.app.R.id.spin_kit_login_to_fire_tv, 18);
    idIndexMap.put(com.lansavan.app.R.id.imgBackButon, 19);
    idIndexMap.put(com.lansavan.app.R.id.tvTitleText, 20);
    idIndexMap.put(com.lansavan.app.R.id.ivUserProfileUser, 21);
    idIndexMap.put(com.lansavan.app.R.id.tvUserFullName, 22);
    idIndexMap.put(com.lansavan.app.R.id.tvUserEmailId, 23);
    idIndexMap.put(com.lansavan.app.R.id.btnChangeAvatar, 24);
    idIndexMap.put(com.lansavan.app.R.id.cardChangeLanguage, 25);
    idIndexMap.put(com.lansavan.app.R.id.btnChangeLanguage, 26);
    idIndexMap.put(com.lansavan.app.R.id.switchAppLock, 27);
    idIndexMap.put(com.lansavan.app.R.id.inpFullnameAppS, 28);
    idIndexMap.put(com.lansavan.app.R.id.etFullNameAppS, 29);
    idIndexMap.put(com.lansavan.app.R.id.btnUpdate, 30);
    idIndexMap.put(com.lansavan.app.R.id.tvSocialAccountWarningChangePassword, 31);
    idIndexMap.put(com.lansavan.app.R.id.llChangePasswordContainer, 32);
    idIndexMap.put(com.lansavan.app.R.id.inpOldPassword, 33);
    idIndexMap.put(com.lansavan.app.R.id.etCurrentPassword, 34);
    idIndexMap.put(com.lansavan.app.R.id.ivVisiblePassCurrentPassword, 35);
    idIndexMap.put(com.lansavan.app.R.id.ivNonVisiblePassCurrentPassword, 36);
    idIndexMap.put(com.lansavan.app.R.id.inpNewPassword, 37);
    idIndexMap.put(com.lansavan.app.R.id.etNewPassword, 38);
    idIndexMap.put(com.lansavan.app.R.id.ivVisiblePassNewPassword, 39);
    idIndexMap.put(com.lansavan.app.R.id.ivNonVisiblePassNewPassword, 40);
    idIndexMap.put(com.lansavan.app.R.id.inpNewPasswordConf, 41);
    idIndexMap.put(com.lansavan.app.R.id.etConfNewPassword, 42);
    idIndexMap.put(com.lansavan.app.R.id.ivVisiblePassNewConfPassword, 43);
    idIndexMap.put(com.lansavan.app.R.id.ivNonVisiblePassCNewConfPassword, 44);
    idIndexMap.put(com.lansavan.app.R.id.btnChangePassword, 45);
    idIndexMap.put(com.lansavan.app.R.id.switchNotification, 46);
    idIndexMap.put(com.lansavan.app.R.id.inpLoginToFireTv, 47);
    idIndexMap.put(com.lansavan.app.R.id.etLoginToFireTv, 48);
    idIndexMap.put(com.lansavan.app.R.id.btnLoginToFireTv, 49);
    idIndexMap.put(com.lansavan.app.R.id.rlNotification, 50);
  }

  /**
   * Builds the slot array from the root view, then hands it to the private constructor, which
   * casts each slot to its view type.
   */
  public AccountSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 51 is the bindings array size and must stay above the highest slot used, which is 50.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, includedLayouts, idIndexMap));
  }

  private AccountSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are passed in the order the SettingsFormBinding constructor declares them, so each
    // index here must match the slot given to that id in idIndexMap. A mismatch throws a
    // ClassCastException or binds the wrong view.
    super(bindingComponent, root, 0
        , (Button) bindings[24]
        , (Button) bindings[26]
        , (Button) bindings[45]
        , (Button) bindings[49]
        , (Button) bindings[30]
        , (CardView) bindings[25]
        , (ExpandableLinearLayout) bindings[11]
        , (ExpandableLinearLayout) bindings[14]
        , (ExpandableLinearLayout) bindings[17]
        , (TextInputEditText) bindings[42]
        , (TextInputEditText) bindings[34]
        , (TextInputEditText) bindings[29]
        , (TextInputEditText) bindings[48]
        , (TextInputEditText) bindings[38]
        , (ImageView) bindings[19]
        , (TextInputLayout) bindings[28]
        , (TextInputLayout) bindings[47]
        , (TextInputLayout) bindings[37]
        , (TextInputLayout) bindings[41]
        , (TextInputLayout) bindings[33]
        , (ImageView) bindings[10]
        , (ImageView) bindings[13]
        , (ImageView) bindings[16]
        , (ImageView) bindings[44]
        , (ImageView) bindings[36]
        , (ImageView) bindings[40]
        , (ImageView) bindings[21]
        , (ImageView) bindings[35]
        , (ImageView) bindings[43]
        , (ImageView) bindings[39]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[32]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[12]
        , (RelativeLayout) bindings[15]
        , (SpinKitView) bindings[18]
        , (SwitchCompat) bindings[46]
        , (SwitchCompat) bindings[27]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[31]
        , (TextView) bindings[20]
        , (TextView) bindings[23]
        , (TextView) bindings[22]
        , (RelativeLayout) bindings[50]
        );
    // Keeps the five containers that executeBindings shows or hides, clearing the tag each one
    // carried once it has been captured.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.optionsLayout = (LinearLayout) bindings[2];
    this.optionsLayout.setTag(null);
    this.topCard = (CardView) bindings[3];
    this.topCard.setTag(null);
    this.bottomCard = (CardView) bindings[4];
    this.bottomCard.setTag(null);
    // Attaches this binding to the root view, so the binding can be looked up again from that
    // view.
    setRootTag(root);
    // Runs last so every final field is assigned before the first rebind is requested.
    invalidateAll();
  }

  /**
   * Reports true while any dirty bit is still waiting for executeBindings to consume it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setEnabled(@Nullable Boolean Enabled) {
    // Stores the value before setting bit 0x1, so the rebind that follows reads the new value.
    this.enabled = Enabled;
    synchronized(this) {
dirtyFlags |= 0x1L;
    }
    // Notifies property observers by the property's numeric id, then schedules the rebind that
    // applies the visibility.
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs the bit, replacing any earlier flags with the full rebind bit.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no field change needs a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags inside one lock, so a setter called while bindings run sets its
    // bit again for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean enabled = this.enabled;
    boolean enabledBoolean = false;
    int enabledViewVISIBLE = 0;

    // Runs when enabled changed (0x1) or on a full rebind (0x2). A null enabled unboxes to false,
    // so null, like false, gives GONE, while true gives VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
        // read enabled
        enabledBoolean = ViewDataBinding.safeUnbox(enabled);
        if((dirtyFlags & 0x3L) != 0) {
            if(enabledBoolean) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read enabled ? View.VISIBLE : View.GONE
        enabledViewVISIBLE = ((enabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // All four views take the same value, so they are always shown or hidden together.
    if ((dirtyFlags & 0x3L) != 0) {
        this.contentLayout.setVisibility(enabledViewVISIBLE);
        this.optionsLayout.setVisibility(enabledViewVISIBLE);
        this.topCard.setVisibility(enabledViewVISIBLE);
        this.bottomCard.setVisibility(enabledViewVISIBLE);
    }
  }
}
