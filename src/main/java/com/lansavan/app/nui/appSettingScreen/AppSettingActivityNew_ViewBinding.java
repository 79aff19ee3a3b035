/*
 * Connects views of the settings screen to handler methods of AppSettingActivityNew. The
 * constructor looks up fifteen views by id and gives each a debouncing click listener that calls
 * one no-argument method. It then looks up five text fields and attaches a TextWatcher whose
 * onTextChanged calls a matching method. All wiring happens in the constructor, against the view
 * passed in; unbind only drops the references to the five watchers held in fields.
 */
package com.lansavan.app.nui.appSettingScreen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansavan.app.R;

public class AppSettingActivityNew_ViewBinding implements Unbinder {
    /**
     * The watchers are kept in fields so unbind can release them; the click listeners are not
     * kept.
     */
    private TextWatcher fullNameTextWatcher;
    private TextWatcher currentPasswordTextWatcher;
    private TextWatcher newPasswordTextWatcher;
    private TextWatcher confNewPasswordTextWatcher;
    private TextWatcher loginToFireTvTextWatcher;

    /**
     * Each lookup uses Utils.findRequiredView, which throws an exception carrying the given
     * description when the id is not found under view, so the layout must contain every id listed
     * here.
     */
    public AppSettingActivityNew_ViewBinding(final AppSettingActivityNew appSettingActivityNew, View view) {
        View boundView = Utils.findRequiredView(view, R.id.ivVisiblePassCurrentPassword, "method 'setIvVisiblePassCurrentPassword'");
        // DebouncingOnClickListener ignores a click that arrives before its re-enable runnable has
        // run on the main thread, so a fast double tap calls the handler once; that gate is shared
        // by all such listeners.
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setIvVisiblePassCurrentPassword();
            }
        });
        // The visible and non-visible icons of each password field get separate handlers; which
        // icon is shown is left to the activity.
        boundView = Utils.findRequiredView(view, R.id.ivNonVisiblePassCurrentPassword, "method 'setIvNonVisiblePassCurrentPassword'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setIvNonVisiblePassCurrentPassword();
            }
        });
        boundView = Utils.findRequiredView(view, R.id.ivVisiblePassNewPassword, "method 'setIvVisiblePassNewPassword'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setIvVisiblePassNewPassword();
            }
        });
        // Bindings are independent of one another, so order matters only if a lookup throws: the
        // views bound before it keep their listeners.
        boundView = Utils.findRequiredView(view, R.id.btnChangeLanguage, "method 'setBtnChangeLanguage'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setBtnChangeLanguage();
            }
        });

        boundView = Utils.findRequiredView(view, R.id.ivNonVisiblePassNewPassword, "method 'setIvNonVisiblePassNewPassword'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setIvNonVisiblePassNewPassword();
            }
        });
        boundView = Utils.findRequiredView(view, R.id.ivVisiblePassNewConfPassword, "method 'setIvVisiblePassNewConfPassword'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setIvVisiblePassNewConfPassword();
            }
        });
        // This id and its method are spelled differently from the other confirm-password icon, so
        // a rename must keep the layout id and the called method in step.
        boundView = Utils.findRequiredView(view, R.id.ivNonVisiblePassCNewConfPassword, "method 'setIvNonVisiblePassCNewConfPassword'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setIvNonVisiblePassCNewConfPassword();
            }
        });
        // Row containers are clickable as well as buttons; tapping this row calls
        // setRlAcountDetails.
        boundView = Utils.findRequiredView(view, R.id.rlAcountDetails, "method 'setRlAcountDetails'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setRlAcountDetails();
            }
        });
        // The id rlChnagePasswordApp calls setRlChnagePassword, so a search by method name alone
        // will not find this id.
        boundView = Utils.findRequiredView(view, R.id.rlChnagePasswordApp, "method 'setRlChnagePassword'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setRlChnagePassword();
            }
        });
        // Both this row and the button bound next are wired, each to its own handler.
        boundView = Utils.findRequiredView(view, R.id.rlLoginToFireTv, "method 'setRlLoginToFireTv'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setRlLoginToFireTv();
            }
        });
        boundView = Utils.findRequiredView(view, R.id.btnLoginToFireTv, "method 'setBtnLoginToFireTv'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setBtnLoginToFireTv();
            }
        });
        boundView = Utils.findRequiredView(view, R.id.btnChangeAvatar, "method 'setBtnChangeAvatar'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setBtnChangeAvatar();
            }
        });
        // Like every handler here, setBtnUpdate takes no arguments; the clicked view is not passed
        // on.
        boundView = Utils.findRequiredView(view, R.id.btnUpdate, "method 'setBtnUpdate'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setBtnUpdate();
            }
        });
        // The back button id imgBackButon is used exactly as spelled in the layout.
        boundView = Utils.findRequiredView(view, R.id.imgBackButon, "method 'setImgBackButon'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setImgBackButon();
            }
        });
        boundView = Utils.findRequiredView(view, R.id.btnChangePassword, "method 'setBtnChangePassword'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appSettingActivityNew.setBtnChangePassword();
            }
        });
        // The found view is cast to TextView before the watcher is added, so this id must name a
        // TextView or a subclass, or a ClassCastException is thrown.
        boundView = Utils.findRequiredView(view, R.id.etFullNameAppS, "method 'setEtFullNameAppS'");
        this.fullNameTextWatcher = new TextWatcher() {
            // Runs on every edit, including text set from code, and ignores the changed range, so
            // the activity must read the field itself.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                appSettingActivityNew.setEtFullNameAppS();
            }

            // The other two callbacks are empty, so nothing runs before a change or after the
            // Editable has settled.
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) boundView).addTextChangedListener(this.fullNameTextWatcher);
        // Same pattern for the current password field; each watcher is a separate instance stored
        // in its own field.
        boundView = Utils.findRequiredView(view, R.id.etCurrentPassword, "method 'setEtCurrentPassword'");
        this.currentPasswordTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                appSettingActivityNew.setEtCurrentPassword();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) boundView).addTextChangedListener(this.currentPasswordTextWatcher);
        boundView = Utils.findRequiredView(view, R.id.etNewPassword, "method 'setEtNewPassword'");
        this.newPasswordTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                appSettingActivityNew.setEtNewPassword();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) boundView).addTextChangedListener(this.newPasswordTextWatcher);
        // Confirmation field: its handler runs on each keystroke independently of the new-password
        // watcher above.
        boundView = Utils.findRequiredView(view, R.id.etConfNewPassword, "method 'setEtConfNewPassword'");
        this.confNewPasswordTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                appSettingActivityNew.setEtConfNewPassword();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) boundView).addTextChangedListener(this.confNewPasswordTextWatcher);
        // Last binding in the constructor; each change to this field calls the fifth text handler.
        boundView = Utils.findRequiredView(view, R.id.etLoginToFireTv, "method 'setEtLoginToFireTv'");
        this.loginToFireTvTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                appSettingActivityNew.setEtLoginToFireTv();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) boundView).addTextChangedListener(this.loginToFireTvTextWatcher);
    }

    /**
     * Clears this object's references to the five watchers; the listeners attached in the
     * constructor stay on their views.
     */
    @Override
    public void unbind() {
        this.fullNameTextWatcher = null;
        this.currentPasswordTextWatcher = null;
        this.newPasswordTextWatcher = null;
        this.confNewPasswordTextWatcher = null;
        this.loginToFireTvTextWatcher = null;
    }
}
