/*
 * Concrete binding for the login screen that keeps a LoginDataBindingPojo and the input views in
 * sync both ways and routes clicks to LoginScreenFragmentNew. Setters and field-change callbacks
 * only OR bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the lock and updates just the views whose bits are set. Text typed into the user name
 * and password inputs flows back into the pojo through two InverseBindingListeners, while six
 * click listeners share one onItemClick, which switches on the number each was created with. The
 * fragment is read only at click time.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansavan.app.R;
import com.lansavan.app.generated.callback.PositionClickListener;
import com.lansavan.app.nui.loginAndRegistration.loginScreenNew.LoginScreenFragmentNew;
import com.lansavan.app.nui.loginAndRegistration.loginScreenNew.pojos.LoginDataBindingPojo;

public class LoginScreenBinding extends LoginBinding implements PositionClickListener.PositionClickAction  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These views are found by id; the remaining slots of the 16-slot array hold the root and the
     * views the layout marks for binding, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.middle, 11);
        sViewsWithIds.put(R.id.fbloginbutton, 12);
        sViewsWithIds.put(R.id.tvOr, 13);
        sViewsWithIds.put(R.id.inpLoginUserName, 14);
        sViewsWithIds.put(R.id.inpLoginPassword, 15);

    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Its visibility, not loginButton's, follows the pojo's isLoginBtnVisible value.
     */
    private final MaterialRippleLayout rippleLayout;

    /**
     * Each is a PositionClickListener built with its own number, and onItemClick switches on that
     * same number to pick the fragment method.
     */
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener fbLoginClickListener;
    private final View.OnClickListener registerClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener socialClickListener;


    // two-way binding: copies the edited text back into the pojo
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(passwordInput);
            LoginDataBindingPojo pojo1
                    = pojo;
            // Without a pojo the edit stays only in the view until setPojo supplies a target.
            boolean pojo1Cascade = pojo1 != null;
            if (pojo1Cascade) {
                pojo1.setPassword(value);
            }
        }
    };
    /**
     * Same pattern as passwordWatcher, writing the user-name input through setUserName.
     */
    private InverseBindingListener userNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(userNameInput);
            LoginDataBindingPojo pojo1
                    = pojo;
            boolean pojo1Cascade = pojo1 != null;
            if (pojo1Cascade) {
                pojo1.setUserName(value);
            }
        }
    };
    /**
     * Bits: 0x1 pojo replaced or wholly changed, 0x2 fragment, 0x4 user name, 0x8 password, 0x10
     * login button visibility, 0x20 spinner visibility, 0x40 full rebind. Starting at -1 sets
     * every bit, so hasPendingBindings is true until the constructor's invalidateAll narrows it to
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public LoginScreenBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LoginScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount 1 reserves one observed field, slot 0, which setPojo registers the pojo
        // in.
        super(bindingComponent, root, 1, (Button) bindings[9]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[3]
                , (CardView) bindings[1]
                , (LoginButton) bindings[12]
                , (Button) bindings[7]
                , (CardView) bindings[2]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[14]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[11]
                , (SpinKitView) bindings[10]
                , (TextView) bindings[13]);
        // Clears the tags the layout used to mark these views for mapping; views found only by id
        // are left alone.
        loginButton.setTag(null);
        passwordInput.setTag(null);
        userNameInput.setTag(null);
        signupCard.setTag(null);
        registerButton.setTag(null);
        socialCard.setTag(null);
        closeButton.setTag(null);
        backButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rippleLayout = (MaterialRippleLayout) bindings[8];
        this.rippleLayout.setTag(null);
        spinner.setTag(null);
        setRootTag(root);

        // These numbers must match the cases in onItemClick, or a click reaches the wrong fragment
        // method or none.
        loginClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 6);
        closeClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 3);
        fbLoginClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 1);
        registerClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 5);
        backClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 4);
        socialClickListener = new com.lansavan.app.generated.callback.PositionClickListener(this, 2);

        // Sets the full-rebind bit so the first executeBindings attaches every listener and fills
        // every view.
        invalidateAll();
    }

    /**
     * Maps a property change reported by the pojo to one dirty bit; true tells the base class a
     * rebind is needed, false ignores the change. Example: fieldId 57 sets 0x8, so the next
     * executeBindings passes only the 0x49 tests, re-reads the password and resets passwordInput.
     */
    private boolean onPojoChanged(LoginDataBindingPojo Pojo, int fieldId) {
        switch (fieldId) {
            case 0: { // whole pojo
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 71: { // user name
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 57: { // password
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 45: { // login button visibility
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 67: { // spinner visibility
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {synchronized (this) {
        return mDirtyFlags != 0;
    }}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the pojo registered in setPojo; any other id is ignored.
        switch (localFieldId) {
            case 0 : {
                return onPojoChanged((LoginDataBindingPojo) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setFragment(LoginScreenFragmentNew fragment) {
        // Only 0x2 is set and no mask in executeBindings tests it, so the rebind touches no view;
        // the new fragment is used on the next click.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setPojo(LoginDataBindingPojo pojo) {
        // Moves the observation from the old pojo to the new one, so changes in the old pojo no
        // longer reach onPojoChanged. A null pojo is accepted: executeBindings then sets null
        // texts and makes the spinner and ripple layout GONE.
        super.updateRegistration(0, pojo);
        this.pojo = pojo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs: 0x40 alone is enough because every mask tested in executeBindings
     * includes it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int parentViewId, View view) {
        // The fragment is read when clicked, so a click before setFragment, or after it is set to
        // null, does nothing.
        boolean fragment1 = fragment != null;
        switch (parentViewId) {
            case 6: {
                if (fragment1) {
                    fragment.validateAndLogin();
                }
                break;
            }
            case 3: {
                if (fragment1) {
                    fragment.hidePasswordText();
                }
                break;
            }
            case 1: {
                if (fragment1) {
                    fragment.startFacebookSignIn();
                }
                break;
            }
            case 5: {
                if (fragment1) {
                    fragment.openForgotPassword();
                }
                break;
            }
            case 4: {
                if (fragment1) {
                    fragment.showPasswordText();
                }
                break;
            }
            case 2: {
                if (fragment1) {
                    fragment.startGoogleSignIn();
                }
                break;
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving while views are
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        int pojo1ShowSpinner = 0;
        int pojo1ShowBtn = 0;
        String pojo1password = null;
        String pojo1username = null;

        LoginDataBindingPojo pojo1 = this.pojo;

        // 0x7d covers every bit except the fragment's 0x2, so a fragment-only change skips all
        // pojo reads. Each inner mask is the property's own bit plus 0x1 and 0x40, e.g. 0x51 =
        // 0x40 | 0x10 | 0x1 for the login button.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                boolean pojo1loginBtnVisible1 = false;
                if ((pojo1 != null)) {
                    pojo1loginBtnVisible1 = pojo1.isLoginBtnVisible();
                }

                if (pojo1loginBtnVisible1) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // GONE rather than INVISIBLE, so a hidden button takes no layout space.
                pojo1ShowBtn = pojo1loginBtnVisible1 ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x61L) != 0) {
                boolean pojo1isSpinnerVisible = false;
                if ((pojo1 != null)) {
                    pojo1isSpinnerVisible = pojo1.isSpinnerVisible();
                }

                if (pojo1isSpinnerVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                pojo1ShowSpinner = pojo1isSpinnerVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x45L) != 0) {
                if (pojo1 != null) {
                    pojo1username = pojo1.getUserName();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (pojo1 != null) {
                    pojo1password = pojo1.getPassword();
                }
            }
        }
        // 0x40 marks a full rebind: listeners are attached once
        if ((dirtyFlags & 0x40L) != 0) {
            this.loginButton.setOnClickListener(this.loginClickListener);
            // Passing only the InverseBindingListener attaches a watcher that pushes each edit
            // back into the pojo.
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, this.passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(userNameInput, null, null, null, this.userNameWatcher);
            signupCard.setOnClickListener(this.fbLoginClickListener);
            registerButton.setOnClickListener(this.registerClickListener);
            this.socialCard.setOnClickListener(this.socialClickListener);
            this.closeButton.setOnClickListener(this.backClickListener);
            this.backButton.setOnClickListener(this.closeClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, pojo1password);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.userNameInput, pojo1username);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // pojo1ShowBtn defaults to 0, but it is only applied under the same 0x51 mask that
            // computed it.
            this.rippleLayout.setVisibility(pojo1ShowBtn);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.spinner.setVisibility(pojo1ShowSpinner);
        }
    }

}
