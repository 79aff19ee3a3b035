/*
 * Drives the More tab. On creation it inflates the data-bound layout, hands itself to the binding
 * as moreFragment so the layout can reach its public open methods, and fills the profile area from
 * the cached user JSON when logged in. Navigation methods start other activities; login and
 * settings are started for a result so onActivityResult can refresh the profile afterwards. Logout
 * goes through a confirmation dialog, then posts a download cancel event and sends a POST to the
 * logout endpoint. On success or error alike, the local session is cleared and the hosting
 * activity finishes.
 */
package com.lansavan.app.nui.moreScreens.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lansavan.app.R;
import com.lansavan.app.application.Application;
import com.lansavan.app.backgroundServices.pojos.DownloadCancelRequestEvent;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.AppUtils;
import com.lansavan.app.commonUtils.CommonEnums;
import com.lansavan.app.commonUtils.VolleySingleton;
import com.lansavan.app.commonUtils.alertDialogAndBottomSheets.ReferAndEarnTermsDialog;
import com.lansavan.app.commonUtils.imageUtils.ImageLoadListener;
import com.lansavan.app.commonUtils.oauthUtils.OAuthUtils;
import com.lansavan.app.databinding.MoreScreensBinding;
import com.lansavan.app.nui.appLanguageSelectionScreen.AppLanguageSelectionActivity;
import com.lansavan.app.nui.appSettingScreen.AppSettingActivityNew;
import com.lansavan.app.nui.commonPojos.UserInfo;
import com.lansavan.app.nui.legalScreen.LegalDetailsViewActivity;
import com.lansavan.app.nui.legalScreen.domains.LegalTypesEnum;
import com.lansavan.app.nui.loginAndRegistration.LoginOrRegistrationActivityNew;
import com.lansavan.app.nui.moreScreens.acustomAertBox.CustomAlertDialog;
import com.lansavan.app.nui.reaferAndEarn.ReferAndEarnActivity;
import com.lansavan.app.nui.reaferAndEarn.ReferAndEarnInstructionActivity;
import com.lansavan.app.nui.subscriptionScreen.SubscriptionScreenActivityNew;
import com.lansavan.app.nui.subscriptionScreen.pojos.SubscriptionStatus;
import com.lansavan.app.nui.supportScreen.SupportScreenActivity;
import com.lansavan.app.nui.supportScreen.SupportScreenNonLoggedInUserActivity;

import io.objectbox.BoxStore;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MoreFragment extends Fragment {
    MoreScreensBinding binding;
    /**
     * The two request codes must differ, because onActivityResult picks its branch by comparing
     * against them.
     */
    int loginRequestCode = 100;
    int settingsRequestCode = 101;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with an inflater from the activity rather than the one passed in;
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.fragment_more_new, container, false);
        binding.setMoreFragment(this);
        // The returned analytics instance is not kept; only the getInstance call is made.
        FirebaseAnalytics.getInstance(getActivity());
        AppUtils.showNoConnectionDialog(getContext());
        // Runs before the root is returned, so the views already show the logged-in or logged-out
        // state at first draw.
        refreshProfile();
        showAppVersion();
        return binding.getRoot();
    }


    /**
     * Appends versionName directly to the version label with no separator added; if the package
     * lookup fails, the text is left unchanged and the stack trace is printed.
     */
    private void showAppVersion() {
        PackageInfo packageInfo;
        try {
            // Flag 0 asks for the basic package info only, which is enough to read versionName for
            // this app's own package.
            packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            binding.countText.setText(getString(R.string.version) + packageInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the layout between logged-in and logged-out states. It is called on create and
     * again at the start of every onActivityResult, so each branch sets the visibilities it relies
     * on explicitly.
     */
    private void refreshProfile() {
        if (AppUtils.isLoggedIn(getActivity())) {
            binding.setExpanded(true);
            binding.titleText.setVisibility(View.GONE);
            String userJson = AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", getActivity());
            // If the stored JSON is empty, Gson yields null, so userInfo is checked for null
            // before each use below.
            UserInfo userInfo = new Gson().fromJson(userJson, UserInfo.class);
            // Loading is set false in three cases: no user, no subscription, or an EXPIRED status.
            // Only otherwise is fifthContainer's background removed (resource 0 clears it) and
            // loading set true.
            if (userInfo == null || userInfo.getConsumerSubscription() == null ||
                    userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {
                binding.setLoading(false);
            } else {
                binding.fifthContainer.setBackgroundResource(0);
                binding.setLoading(true);
            }
            if (userInfo != null) {
                // An image id containing "http" is loaded as a full URL. Any other value is
                // appended to imagesDownloadUrl; for example, id "abc.png" loads imagesDownloadUrl
                // + "abc.png".
                if (userInfo.getProfileImageId() != null && userInfo.getProfileImageId().contains("http")) {
                    Glide.with(getActivity()).load(userInfo.getProfileImageId())
                            .placeholder(R.drawable.user_avatar_placeholder)
                            .listener(new ImageLoadListener(getActivity()))
                            .into(binding.thumbnailImage);
                } else {
                    String url = ApiUrls.imagesDownloadUrl + userInfo.getProfileImageId();
                    Glide.with(getActivity()).load(url)
                            .placeholder(R.drawable.user_avatar_placeholder)
                            .listener(new ImageLoadListener(getActivity()))
                            .into(binding.thumbnailImage);
                }

                // Shows the contact when it is non-null and non-empty; otherwise it falls back to
                // the email.
                if (userInfo.getContact() != null && !userInfo.getContact().equals(""))
                    binding.durationText.setText(userInfo.getContact());
                else
                    binding.durationText.setText(userInfo.getEmail());
            }

            // A state code of "NA", in any letter case, hides eighthContainer; a null or different
            // code leaves it as it is.
            String stateCode = AppUtils.getStateCode(requireContext());
            if (stateCode != null && stateCode.equalsIgnoreCase("NA")) {
                binding.eighthContainer.setVisibility(View.GONE);
            }

            if (userInfo != null)
                binding.sizeText.setText(userInfo.getFullName());
            // secondContainer is made INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            binding.secondContainer.setVisibility(View.INVISIBLE);
            binding.footerLayout.setVisibility(View.VISIBLE);

        } else {
            // Logged-out state: the title is shown, the footer is hidden and secondContainer is
            // shown, reversing the logged-in branch.
            binding.setExpanded(false);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.INVISIBLE);
            binding.secondContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Started with loginRequestCode so onActivityResult can show the success toast and rebuild
     * this fragment. MORESCREEN is passed as the fromScreen extra.
     */
    public void openLogin() {
        Intent intent = new Intent(getActivity(), LoginOrRegistrationActivityNew.class);
        intent.putExtra("fromScreen", CommonEnums.MORESCREEN.toString());
        startActivityForResult(intent, loginRequestCode);
    }

    public void openLanguageSelection() {
        Intent intent = new Intent(getActivity(), AppLanguageSelectionActivity.class);
        intent.putExtra("from", "AS");
        startActivity(intent);
    }

    /**
     * Sends an authenticated POST with no body. Both listeners do the same local teardown, so the
     * user is logged out locally even when the server call fails. Any exception in a listener,
     * such as getActivity() returning null after the fragment detaches, is caught and printed.
     */
    private void logout() {
        JsonObjectRequest logoutRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.logoutUrl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            binding.footerLayout.setVisibility(View.INVISIBLE);
                            binding.secondContainer.setVisibility(View.VISIBLE);
                            // The local logout runs before finish(), while getActivity() still
                            // refers to the host.
                            AppUtils.logout(getActivity());
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            binding.footerLayout.setVisibility(View.INVISIBLE);
                            binding.secondContainer.setVisibility(View.VISIBLE);
                            AppUtils.logout(getActivity());
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer " + OAuthUtils.getToken(getActivity()).getAccessToken());
                return headers;
            }
        };
        // The retry policy is set before queueing, because Volley reads it when the request is
        // sent.
        AppUtils.applyRetryPolicy(logoutRequest);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(logoutRequest, "PROFILE_UPDATE");
    }

    public void openAbout() {
        Intent intent = new Intent(getActivity(), LegalDetailsViewActivity.class);
        intent.putExtra("legalType", LegalTypesEnum.ABOUT.toString());
        startActivity(intent);
    }

    /**
     * Logged-in users get the full support screen; others get the non-logged-in variant.
     */
    public void openSupport() {
        if (AppUtils.isLoggedIn(getActivity())) {
            Intent intent = new Intent(getActivity(), SupportScreenActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SupportScreenNonLoggedInUserActivity.class);
            startActivity(intent);
        }
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(getActivity(), LegalDetailsViewActivity.class);
        intent.putExtra("legalType", LegalTypesEnum.PRIVACY_POLICY.toString());
        startActivity(intent);
    }

    public void openRefundPolicy() {
        Intent intent = new Intent(getActivity(), LegalDetailsViewActivity.class);
        intent.putExtra("legalType", LegalTypesEnum.REFUND_POLICY.toString());
        startActivity(intent);
    }

    /**
     * Started for a result so that, on RESULT_OK, onActivityResult reloads the profile image and
     * name from the cached user JSON.
     */
    public void openAppSettings() {
        Intent intent = new Intent(getActivity(), AppSettingActivityNew.class);
        startActivityForResult(intent, settingsRequestCode);
    }

    public void openSubscription() {
        startActivity(new Intent(getActivity(), SubscriptionScreenActivityNew.class));
    }

    /**
     * Unless IsShowTermsDialogReferAndEarn is "false" in any case, the terms dialog is shown first
     * and only its continue button leads on. An empty value, which is the default passed here,
     * also shows the dialog. Both paths then open ReferAndEarnActivity directly when
     * IS_REQUIRED_TO_SHOW_REFER_AND_EARN_INSTRUCTION is "false". Otherwise they open the
     * instruction screen with IS_SHOW_DONT_SHOW_BTN set to true.
     */
    public void openReferAndEarn(){

       if( ! AppUtils.getPreference("IsShowTermsDialogReferAndEarn","",requireContext()).equalsIgnoreCase("false")){
           new ReferAndEarnTermsDialog(requireContext(),new ReferAndEarnTermsDialog.TermsDialogListener() {
               @Override
               public void onContinueClicked() {
                   if(AppUtils.getPreference("IS_REQUIRED_TO_SHOW_REFER_AND_EARN_INSTRUCTION","",getContext()).equalsIgnoreCase("false")){
                       Intent intent = new Intent(getActivity(), ReferAndEarnActivity.class);
                       startActivity(intent);
                   }else{
                       Intent intent = new Intent( getActivity(), ReferAndEarnInstructionActivity.class);
                       intent.putExtra("IS_SHOW_DONT_SHOW_BTN", true);
                       startActivity(intent);
                   }
               }

               // Cancel takes no action here, so the user stays on the More screen.
               @Override
               public void onCancelClicked() {

               }

               @Override
               public void onTermsClicked() {
                   // The terms link opens the legal screen with TERMS_CONDITIONS, the same as
                   // openTermsAndConditions.
                   Intent intent = new Intent(getActivity(), LegalDetailsViewActivity.class);
                   intent.putExtra("legalType", LegalTypesEnum.TERMS_CONDITIONS.toString());
                   startActivity(intent);
               }
           }).show();
       }else{
           if(AppUtils.getPreference("IS_REQUIRED_TO_SHOW_REFER_AND_EARN_INSTRUCTION","",getContext()).equalsIgnoreCase("false")){
               Intent intent = new Intent(getActivity(), ReferAndEarnActivity.class);
               startActivity(intent);
           }else{
               Intent intent = new Intent( getActivity(), ReferAndEarnInstructionActivity.class);
               intent.putExtra("IS_SHOW_DONT_SHOW_BTN", true);
               startActivity(intent);
           }
       }
    }

    public void openTermsAndConditions(){
        Intent intent = new Intent(getActivity(), LegalDetailsViewActivity.class);
        intent.putExtra("legalType", LegalTypesEnum.TERMS_CONDITIONS.toString());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            refreshProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A cancelled or failed login (resultCode other than RESULT_OK) leaves the views as
        // refreshProfile set them.
        if (requestCode == loginRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getActivity(), getString(R.string.login_succeess), Toast.LENGTH_SHORT).show();
                binding.secondContainer.setVisibility(View.INVISIBLE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                // Detaching and re-attaching in one transaction destroys and recreates the
                // fragment's view. As a result, onCreateView runs again and rebuilds the whole
                // layout in the logged-in state.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.detach(this);
                transaction.attach(this);
                transaction.commit();
            }
        } else if (requestCode == settingsRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Rereads the cached user JSON, which the settings screen may have changed, and
                // redraws only the image and name. The try block catches any failure, including a
                // null user, so the current views are kept.
                String response = AppUtils.getPreference(ApiUrls.userDetailsHeaderName, "", getActivity());
                Gson gson = new Gson();
                UserInfo responseData = gson.fromJson(response, UserInfo.class);
                try {
                    // Uses the same URL rule as refreshProfile: ids containing "http" load as is,
                    // and any other id is appended to imagesDownloadUrl.
                    if (responseData.getProfileImageId() != null && responseData.getProfileImageId().contains("http")) {
                        Glide.with(getActivity()).load(responseData.getProfileImageId())
                                .placeholder(R.drawable.user_avatar_placeholder)
                                .listener(new ImageLoadListener(getActivity()))
                                .into(binding.thumbnailImage);
                    } else {
                        String url = ApiUrls.imagesDownloadUrl + responseData.getProfileImageId();
                        Glide.with(getActivity()).load(url)
                                .placeholder(R.drawable.user_avatar_placeholder)
                                .listener(new ImageLoadListener(getActivity()))
                                .into(binding.thumbnailImage);
                    }
                    binding.sizeText.setText(responseData.getFullName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Passes the application's ObjectBox store to the dialog, which uses it to decide whether to
     * show the download warning; only onConfirm acts on the choice.
     */
    public void showLogoutConfirmation() {
        BoxStore boxStore = ((Application) (getActivity()).getApplication()).getBoxStore();

        Dialog dialog = new CustomAlertDialog(getActivity(), boxStore , new CustomAlertDialog.ConfirmationListener() {
            @Override
            public void onConfirm() {
                // The download cancel event is posted before the logout request is queued, with
                // the arguments 0, "" and true.
                EventBus.getDefault().post(new DownloadCancelRequestEvent(0,"",true));
                logout();
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog's window already exists once it is constructed, so its default background can
        // be replaced with a transparent one before show(), leaving only the layout's own drawing
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
