/*
 * Binds the login or registration screen. Two bottom text views take their strings from the login
 * data object, the logo and the main bottom text get click listeners, and clicks come back through
 * onItemClick by position. setLoginData registers the data object as observed, so its own property
 * changes set dirty bits through onFieldChange. setActivity only stores the activity, which is
 * read at click time. executeBindings snapshots and clears the bits and writes only the texts
 * whose masks match.
 */
package com.lansavan.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lansavan.app.R;
import com.lansavan.app.generated.callback.PositionClickListener;
import com.lansavan.app.nui.loginAndRegistration.LoginOrRegistrationActivityNew;
import com.lansavan.app.nui.loginAndRegistration.pojos.LoginActivityDataBindingPojo;

public class LoginActivityBinding extends LoginOrRegistrationBinding implements PositionClickListener.PositionClickAction {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id slots 4 to 7 follow the tagged views in slots 0 to 3, so mapBindings needs 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incMiniWindow, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.rlContainerLoginAndReg, 6);
        sViewsWithIds.put(R.id.llBottomBottomLayer, 7);
    }
    // views
    private final TextView bottomSecondaryText;
    private final TextView bottomMainText;
    private final RelativeLayout rootRelative;
    private final ImageView logoImage;
    // listeners
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener mainClickListener;

    /**
     * Bits in use: 0x1 login data, 0x2 activity, 0x4 and 0x8 two login data fields, 0x10 full
     * refresh. Starting at -1 leaves every bit set until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the login data under id 0. The parent keeps only rootView,
        // the incMiniWindow view in slot 4. The logo passed here is the ivLogo view in slot 5,
        // separate from this class's own logoImage taken from slot 1.
        super(bindingComponent, root, 1
                , (View) bindings[4]
                ,(ImageView) bindings[5]
                , (LinearLayout) bindings[7]
                ,(RelativeLayout) bindings[6]
        );
        this.rootRelative = (RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.bottomSecondaryText = (TextView) bindings[2];
        this.bottomSecondaryText.setTag(null);
        this.bottomMainText = (TextView) bindings[3];
        this.bottomMainText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new PositionClickListener(this, 2);
        this.mainClickListener = new PositionClickListener(this, 1);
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public final void onItemClick(int position, View view) {
        switch(position) {
            // Position 1, from the logo, closes the screen, but only when an activity has been
            // set.
            case 1: {
                // from activity
                LoginOrRegistrationActivityNew androidCoreBaseActivityViewModel = this.loginActivity;
                // null check
                boolean androidCoreBaseActivityViewModelJavaLangObjectNull = false;
                // is androidCoreBaseActivityViewModel null?
                androidCoreBaseActivityViewModelJavaLangObjectNull = (androidCoreBaseActivityViewModel) != (null);



                if (androidCoreBaseActivityViewModelJavaLangObjectNull) {
                    androidCoreBaseActivityViewModel.closeScreen();
                }
                break;
            }
            // Position 2, from the bottom main text, toggles the screen. On the login screen it
            // shows registration, otherwise it shows login. Nothing happens when login data is
            // null. With no activity, isInLoginScreen is still read but neither fragment call is
            // made.
            case 2: {
                LoginActivityDataBindingPojo androidCoreBaseObservableLoginDataVar = this.loginData;
                LoginOrRegistrationActivityNew androidCoreBaseActivityViewModel = this.loginActivity;
                // null check
                boolean androidCoreBaseObservableLoginDataVarJavaLangObjectNull = false;
                // is androidCoreBaseObservableLoginDataVar null?
                androidCoreBaseObservableLoginDataVarJavaLangObjectNull = (androidCoreBaseObservableLoginDataVar) != (null);



                if (androidCoreBaseObservableLoginDataVarJavaLangObjectNull) {
                    // is androidCoreBaseActivityViewModel null?
                    boolean isViewModelNull = (androidCoreBaseActivityViewModel) != (null);
                    if (androidCoreBaseObservableLoginDataVar.isInLoginScreen()) {
                        if (isViewModelNull) {
                            androidCoreBaseActivityViewModel.showRegistrationFragment();
                        }
                    }else {
                        if (isViewModelNull) {
                            androidCoreBaseActivityViewModel.showLoginFragment();
                        }
                    }
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginData((LoginActivityDataBindingPojo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginData(LoginActivityDataBindingPojo LoginData, int fieldId) {
        // Field id 0 sets 0x1, which rewrites both texts. Id 6 sets 0x4, in mask 0x15 only, so
        // only the secondary text is rewritten. Id 5 sets 0x8, in mask 0x19 only, so only the main
        // text is rewritten. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoginData(LoginActivityDataBindingPojo LoginData) {
        updateRegistration(0, LoginData);
        this.loginData = LoginData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setActivity(LoginOrRegistrationActivityNew Activity) {
        this.loginActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, since the activity is used only by
            // onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        synchronized(this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LoginActivityDataBindingPojo _loginData = this.loginData;
        String stringValueBottomSecondaryTextView = null;
        String bottomMainTextViewTextBindingModel = null;

        // Mask 0x1d is the union of both text masks. Each getter runs only when its own mask
        // matches: a field 6 change (0x4) reads only the secondary text. With null login data,
        // both texts are set to null.
        if ((_dirtyFlags & 0x1dL) != 0) {

                if (_loginData != null) {
                    if ((_dirtyFlags & 0x15L) != 0) {
                        // read loginData.bottomSecondaryTextViewText
                        stringValueBottomSecondaryTextView = _loginData.getBottomSecondaryTextViewText();
                    }
                    if ((_dirtyFlags & 0x19L) != 0) {
                        // read loginData.bottomMainTextViewText
                        bottomMainTextViewTextBindingModel = _loginData.getBottomMainTextViewText();
                    }
                }
        }
        // Listeners are attached only on the full-refresh bit, which the constructor's
        // invalidateAll sets.
        if ((_dirtyFlags & 0x10L) != 0) {
            this.logoImage.setOnClickListener(this.mainClickListener);
            this.bottomMainText.setOnClickListener(this.secondaryClickListener);
        }
        if ((_dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.bottomSecondaryText, stringValueBottomSecondaryTextView);
        }
        if ((_dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.bottomMainText, bottomMainTextViewTextBindingModel);
        }
    }

}
