/*
 * Binds a sign-up form layout to a RegistrationDataBindingPojo and a RegistrationFragmentNew, with
 * a two-way link for the four text inputs. Pojo property changes come in through onFieldChange,
 * which sets one dirty bit per property. executeBindings then copies just those properties into
 * their inputs and toggles the mboundView7/progressSpinner pair. Typing flows the other way: each
 * InverseBindingListener reads its input's text and calls a pojo setter. Taps on three views come
 * back to onItemClick by id and call the fragment. The constructor ends with invalidateAll, so the
 * first pass installs the listeners and watchers and fills every view.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lansavan.app.R;
import com.lansavan.app.generated.callback.PositionClickListener;
import com.lansavan.app.nui.loginAndRegistration.registrationScreen.RegistrationFragmentNew;
import com.lansavan.app.nui.loginAndRegistration.registrationScreen.pojos.RegistrationDataBindingPojo;

public class RegistrationFragmentBindingImpl extends RegistrationFragmentBinding implements PositionClickListener.PositionClickAction {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of unbound views to bindings slots 10 to 22. Slots 0 to 9 are the bound views that
     * mapBindings finds by itself.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middle, 10);
        sViewsWithIds.put(R.id.fbloginbutton, 11);
        sViewsWithIds.put(R.id.tvOr, 12);
        sViewsWithIds.put(R.id.inpFullnameNew, 13);
        sViewsWithIds.put(R.id.inpEmailNew, 14);
        sViewsWithIds.put(R.id.inpPasswordNew, 15);
        sViewsWithIds.put(R.id.ivVisiblePassPassword, 16);
        sViewsWithIds.put(R.id.ivNonVisiblePassPassword, 17);
        sViewsWithIds.put(R.id.inpConfPassNew, 18);
        sViewsWithIds.put(R.id.ivVisiblePassConfPassword, 19);
        sViewsWithIds.put(R.id.ivNonVisiblePassConfPassword, 20);
        sViewsWithIds.put(R.id.cbAcceptTermsnadConditions, 21);
        sViewsWithIds.put(R.id.tvTermsAndCoditions, 22);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown when showRegistrationBtn is true and hidden otherwise, always the opposite of
     * progressSpinner.
     */
    private final com.balysv.materialripple.MaterialRippleLayout mboundView7;
    // click listeners, dispatched to onItemClick by their source id
    private final View.OnClickListener mSignUpClickListener;
    private final View.OnClickListener mBackClickListener;
    private final View.OnClickListener mSocialCardClickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x80. It is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * This watcher is installed on emailInput. It reads that input's text and stores it as
     * confirmPassword, the same property that executeBindings writes back into emailInput under
     * mask 0xa1. With no pojo set, the typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener mConfirmPasswordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String emailInputGetTextToString = TextViewBindingAdapter.getTextString(emailInput);
            // pojoObj
            RegistrationDataBindingPojo pojoObj = mRegistrationPojo;
            // pojoObj != null
            boolean pojoObjJavaLangObjectNull = (pojoObj) != (null);
            if (pojoObjJavaLangObjectNull) {




                pojoObj.setConfirmPassword(emailInputGetTextToString);
            }
        }
    };
    /**
     * Installed on passwordInput, this watcher stores that input's text as emailOrMobileNumber,
     * the property bound back into passwordInput under mask 0x89.
     */
    private androidx.databinding.InverseBindingListener mEmailWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String passwordInputGetTextToString = TextViewBindingAdapter.getTextString(passwordInput);
            // pojoObj
            RegistrationDataBindingPojo pojoObj = mRegistrationPojo;
            // pojoObj != null
            boolean pojoObjJavaLangObjectNull = (pojoObj) != (null);
            if (pojoObjJavaLangObjectNull) {




                pojoObj.setEmailOrMobileNumber(passwordInputGetTextToString);
            }
        }
    };
    /**
     * Installed on nameInput, this watcher stores that input's text as fullName, the property
     * bound back into nameInput under mask 0x85.
     */
    private androidx.databinding.InverseBindingListener mFullNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String nameInputGetTextToString = TextViewBindingAdapter.getTextString(nameInput);
            // pojoObj
            RegistrationDataBindingPojo pojoObj = mRegistrationPojo;
            // pojoObj != null
            boolean pojoObjJavaLangObjectNull = (pojoObj) != (null);
            if (pojoObjJavaLangObjectNull) {




                pojoObj.setFullName(nameInputGetTextToString);
            }
        }
    };
    /**
     * Installed on mobileInput, this watcher stores that input's text as password, the property
     * bound back into mobileInput under mask 0x91.
     */
    private androidx.databinding.InverseBindingListener mPasswordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String mobileInputGetTextToString = TextViewBindingAdapter.getTextString(mobileInput);
            // pojoObj
            RegistrationDataBindingPojo pojoObj = mRegistrationPojo;
            // pojoObj != null
            boolean pojoObjJavaLangObjectNull = (pojoObj) != (null);
            if (pojoObjJavaLangObjectNull) {




                pojoObj.setPassword(mobileInputGetTextToString);
            }
        }
    };

    public RegistrationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the bindings array, slots 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RegistrationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; only the pojo is registered, at index 0.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[8]
                , (android.widget.CheckBox) bindings[21]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (com.facebook.login.widget.LoginButton) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[22]
        );
        // Clears the tags mapBindings used to locate the bound views.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.nameInput.setTag(null);
        this.mobileInput.setTag(null);
        this.emailCard.setTag(null);
        this.socialCard.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.balysv.materialripple.MaterialRippleLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.progressSpinner.setTag(null);
        setRootTag(root);
        // Source ids used by onItemClick: emailCard sends 1, socialCard sends 2, and submitButton
        // sends 3.
        this.mSignUpClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 3);
        this.mBackClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 1);
        this.mSocialCardClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 2);
        // Sets 0x80 so the first pass attaches the listeners and text watchers and reads every
        // pojo property.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int field,Object object, int fieldId) {
        // Only index 0, the pojo, is observed. Any other index returns false.
        switch (field) {
            case 0 :
                return onPojoChanged((RegistrationDataBindingPojo) object, fieldId);
        }
        return false;
    }
    // Each pojo property id marks the dirty bit of the views bound to that property
    private boolean onPojoChanged(RegistrationDataBindingPojo Pojo, int fieldId) {
        // Id 0 sets 0x1, and every pojo mask (0x85, 0x89, 0x91, 0xa1, 0xc1) contains it, so a
        // whole-object change rereads all five properties.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        else if (fieldId == 28) {
            // Bit 0x4 appears only in mask 0x85, so this id refreshes fullName in nameInput alone.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        else if (fieldId == 19) {
            // Bit 0x8 appears only in mask 0x89, so this id refreshes emailOrMobileNumber in
            // passwordInput alone.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        else if (fieldId == 57) {
            // Bit 0x10 appears only in mask 0x91, so this id refreshes password in mobileInput
            // alone.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
                return true;
        }
        else if (fieldId == 8) {
            // Bit 0x20 appears only in mask 0xa1, so this id refreshes confirmPassword in
            // emailInput alone.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
                return true;
        }
        else if (fieldId == 65) {
            // Bit 0x40 appears only in mask 0xc1, so this id reruns the
            // mboundView7/progressSpinner visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void setFragment(RegistrationFragmentNew Fragment) {
        // The fragment is not observed, and bit 0x2 is left out of every mask in executeBindings,
        // so this setter updates no view. The new fragment takes effect on the next tap.
        this.mRegistrationFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Example: a tap on emailCard arrives as id 1 and calls startGoogleLogin. With no fragment
        // set, every id does nothing.
        switch(sourceId) {
            case 1: {
                RegistrationFragmentNew Fragment = mRegistrationFragment;
                boolean Fragment_notNull = (Fragment) != (null);
                if(Fragment_notNull) {
                    Fragment.startGoogleLogin();
                }
                break;
            }
            case 2: {
                RegistrationFragmentNew Fragment1 = mRegistrationFragment;
                boolean Fragment_notNull1 = (Fragment1) != (null);
                if(Fragment_notNull1) {
                    Fragment1.startFacebookLogin();
                }
                break;
            }
            case 3: {
                RegistrationFragmentNew Fragment2 = mRegistrationFragment;
                boolean Fragment_notNull2 = (Fragment2) != (null);
                if(Fragment_notNull2) {
                    Fragment2.submit();
                }
                break;
            }
        }
    }

    @Override
    public void setPojo(RegistrationDataBindingPojo Pojo) {
        // Registers the new pojo at index 0 and stops observing the old one, so later property
        // notifications reach onPojoChanged.
        updateRegistration(0, Pojo);
        this.mRegistrationPojo = Pojo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings contains
                // 0x80, so the next pass redoes everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes made during the pass set new
        // bits and request another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationDataBindingPojo pojo = mRegistrationPojo;
        java.lang.String pojoConfirmPassword = null;
        java.lang.String pojoPassword = null;
        int pojoShowRegistrationBtnAndroidViewGONEAndroidViewVISIBLE = 0;
        boolean pojoShowRegistrationBtn = false;
        java.lang.String pojoEmailOrMobileNumber = null;
        int pojoShowRegistrationBtnAndroidViewGONE = 0;
        java.lang.String pojoFullName = null;

        // 0xfd covers every bit except 0x2, so a fragment-only change skips all pojo reads.
        if ((dirtyFlags & 0xfdL) != 0) {


                    // read pojo.confirmPassword
                    pojoConfirmPassword = ((dirtyFlags & 0xa1L) != 0 && pojo != null) ? pojo.getConfirmPassword() : null;
                    // read pojo.password
                    pojoPassword = ((dirtyFlags & 0x91L) != 0 && pojo != null) ? pojo.getPassword() : null;

                    // Example: with a null pojo, showRegistrationBtn reads as false, so
                    // mboundView7 becomes GONE and progressSpinner VISIBLE. With true, the two are
                    // swapped.
                    if ((dirtyFlags & 0xc1L) != 0) {

                        // read pojo.showRegistrationBtn
                        pojoShowRegistrationBtn = (pojo != null) ? pojo.isShowRegistrationBtn() : false;
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(pojoShowRegistrationBtn) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                            // read pojo.showRegistrationBtn ? android.view.View.GONE : android.view.View.VISIBLE
                            pojoShowRegistrationBtnAndroidViewGONEAndroidViewVISIBLE = ((pojoShowRegistrationBtn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read pojo.showRegistrationBtn ? android.view.View.VISIBLE : android.view.View.GONE
                            pojoShowRegistrationBtnAndroidViewGONE = ((pojoShowRegistrationBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }


            // read pojo.emailOrMobileNumber
            pojoEmailOrMobileNumber = ((dirtyFlags & 0x89L) != 0 && pojo != null) ? pojo.getEmailOrMobileNumber() : null;
            // read pojo.fullName
            pojoFullName = ((dirtyFlags & 0x85L) != 0 && pojo != null) ? pojo.getFullName() : null;

        }



        // The text watchers and click listeners are attached only on a full rebind. Each
        // setTextWatcher call passes only the inverse listener, with no before, on or after
        // callbacks.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(mSignUpClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null
                    , null
                    , null
                    , mConfirmPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null
                    , null
                    , null
                    , mEmailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null
                    , null
                    , null
                    , mFullNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mobileInput, null
                    , null
                    , null
                    , mPasswordWatcher);
            this.emailCard.setOnClickListener(mBackClickListener);
            this.socialCard.setOnClickListener(mSocialCardClickListener);
        }
        // Each input is rewritten only when its own property bit, the pojo bit or the full-rebind
        // bit is set. A change to one property therefore leaves the other inputs untouched.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, pojoConfirmPassword);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, pojoEmailOrMobileNumber);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, pojoFullName);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.mobileInput, pojoPassword);
        }
        // Both visibilities come from the single showRegistrationBtn value computed above, so one
        // view is always GONE while the other is VISIBLE.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView7.setVisibility(pojoShowRegistrationBtnAndroidViewGONE);
            this.progressSpinner.setVisibility(pojoShowRegistrationBtnAndroidViewGONEAndroidViewVISIBLE);
        }
    }
}
