/*
 * Runs a phone verification where the user sends a prepared SMS from their own phone, and the
 * server is then asked whether it arrived. The first tap on the sent button opens the SMS app with
 * the target number and message from the arguments. When the user comes back, onResume runs one
 * silent check. Later taps run a check that shows errors. verifySmsCode picks one of three
 * endpoints from the isResetPassword and isThirdMethod flags. Success either replaces this screen
 * with ResetPasswordFragment carrying a new token, or logs the user in through AccountHelper and
 * finishes the activity. The flags smsLaunched and codeRequested, plus the loading overlay, tie
 * the click, resume and network callbacks together.
 */
package com.fentedex.news.auth.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.auth.callbacks.SendSmsDialogListener;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.ProgressButtonNew;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.ToastUtils;

import app.dispatch.ApiFactory;

import app.util9.StatusBarUtils;
import app.util9.JsonUtils;
import app.util9.NetworkUtils;

import app.ui.CustomToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.country.CountryManager;

import app.device.ClientIds;

public class SendSmsFragment extends NewsBaseFragment implements View.OnClickListener {

    /**
     * Full-screen overlay shown while a verification request is in flight; every callback that
     * still has an activity hides it through hideLoading.
     */
    public View loadingView;
    /**
     * Set whenever the SMS app is opened and cleared in onResume, so each return from the SMS app
     * triggers exactly one silent check.
     */
    public boolean smsLaunched;
    /**
     * Gets its click listener and becomes visible only in onResume after the first return, so its
     * clicks always come after codeRequested is already true.
     */
    public View send2Button;
    /**
     * Its first tap opens the SMS app and later taps verify; its label changes from send_sms to
     * sent_sms after the first return.
     */
    public ProgressButtonNew sentButton;
    public String mobile;
    /**
     * Passed to verifySmsCode as its code argument, so this token is what the server checks, not a
     * code the user types.
     */
    public String token;
    /**
     * Checked before isThirdMethod in verifySmsCode, so if both are true the reset endpoint wins.
     */
    public boolean isResetPassword;
    public boolean isThirdMethod;
    /**
     * False until the first tap on the sent button and never reset afterwards; it decides whether
     * a tap opens the SMS app or verifies.
     */
    public boolean codeRequested;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is dereferenced without a check here and in openSmsApp, so the fragment
        // must be created with a bundle holding mobile, token, targetNumber and message.
        View view = inflater.inflate(R.layout.more_fragment_send_sms, container, false);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
        send2Button = view.findViewById(R.id.send2);
        sentButton = view.findViewById(R.id.sent);
        sentButton.setText(R.string.send_sms);
        mobile = getArguments().getString("mobile");
        token = getArguments().getString("token");
        isResetPassword = getArguments().getBoolean("isResetPassword", false);
        isThirdMethod = getArguments().getBoolean("isThirdMethod", false);
        ((TextView) view.findViewById(R.id.title3)).setText(getString(R.string.send_code3, getArguments().getString("targetNumber"), CountryManager.getCallingCode(), mobile));
        ((TextView) view.findViewById(R.id.title4)).setText(getArguments().getString("message"));
        view.findViewById(R.id.sent).setOnClickListener(this);
        // The Reg_3_1 event is logged only for sign-up flows, not for password reset.
        if(!isResetPassword){
            FirebaseAnalytics.getInstance(BaseApp.getApp()).logEvent("Reg_3_1", null);
        }
        loadingView = view.findViewById(R.id.load_f);
        // The empty listener makes the overlay consume taps, so buttons under it cannot start a
        // second request while one is running.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //avoid clicking through
            }
        });
        return view;
    }

    /**
     * Builds an sms: URI for targetNumber and prefills the message through the sms_body extra, so
     * the user only has to press send in their SMS app.
     */
    public final void openSmsApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:" + getArguments().getString("targetNumber")));
        intent.putExtra("sms_body", getArguments().getString("message"));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing unless the SMS app was opened since the last resume; the flag is cleared
        // first so later resumes (for example after a dialog or app switch) do not check again.
        if(smsLaunched){
            smsLaunched = false;
            send2Button.setVisibility(View.VISIBLE);
            send2Button.setOnClickListener(this);
            sentButton.setText(R.string.sent_sms);
            // If the fragment is already detached, it stops after updating the buttons and before
            // showing the overlay or sending a request.
            if (getActivity() == null) {
                return;
            }
            loadingView.setVisibility(View.VISIBLE);
            // Silent because the user may have come back without sending the SMS; a
            // not-yet-received code then hides the overlay without any dialog.
            verifySmsCode(mobile, token, true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyTransparentStatusBar(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back goes through the activity's back handling; close finishes the whole hosting
            // activity instead.
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.close:
                getActivity().finish();
                break;
            case R.id.send2:
                // Reopens the SMS app and re-arms smsLaunched, so the next return runs another
                // silent check; codeRequested needs no change because this button only works after
                // the first tap.
                openSmsApp();
                smsLaunched = true;
                break;
            case R.id.sent:
                // After the first tap, each tap verifies with errors shown, but only when
                // ConnectivityMonitor reports a connection; otherwise the error dialog appears and
                // no request is sent.
                if(codeRequested){
                    String mobile = this.mobile;
                    String token = this.token;
                    if(ConnectivityMonitor.getInstance().connected){
                        loadingView.setVisibility(View.VISIBLE);
                        verifySmsCode(mobile, token, false);
                    }else{
                        showNetworkErrorDialog();
                    }
                }else{
                    // First tap: opens the SMS app and sets both flags, so the return triggers a
                    // silent check and the next tap on this button verifies instead.
                    openSmsApp();
                    codeRequested = true;
                    smsLaunched = true;
                }
                break;
        }
    }

    public final void showNetworkErrorDialog() {
        // If NetworkUtils sees a connection, the generic wrong message is shown, because the
        // failure was not about connectivity; otherwise the no-connectivity message is shown.
        // Either way only OK closes it.
        Dialog dialog = new AlertDialog.Builder(getContext()).setMessage(NetworkUtils.isNetworkConnected(BaseApp.getApp()) ? R.string.wrong : R.string.no_connectivity).setPositiveButton(R.string.ok, null).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // silent: no dialogs or toasts are shown on failure
    public final void verifySmsCode(final String mobile, String code, final boolean silent) {
        // Reset and third-party requests send only the code; the default sign-up request sends the
        // mobile too, using the parameter rather than the field.
        if (isResetPassword) {
            ApiFactory.getService(ApiService.class).verifySentCodeForReset(code).enqueue(new Callback<BaseResponse<JsonObject>>() {
                @Override
                public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
                    Activity activity = getActivity();
                    // Network callbacks can arrive after the user has left the screen, so nothing
                    // touching views or the activity runs once the activity is gone, finishing, or
                    // the fragment is detached.
                    if (activity == null || activity.isFinishing() || isDetached()) {
                        return;
                    }
                    hideLoading(SendSmsFragment.this, activity);
                    sentButton.setLoading(false);
                    BaseResponse responseBody = response.body();
                    // An HTTP error status or a missing body is treated like a network failure,
                    // not like a wrong code.
                    if (!response.isSuccessful() || responseBody == null) {
                        if (!silent) {
                            showNetworkErrorDialog();
                        }
                        return;
                    }
                    // bizCode 10000 takes the success path, 11800 shows the wrong-code dialog,
                    // 11810 shows the token-expired dialog, and any other value shows the server's
                    // message.
                    switch (responseBody.bizCode) {
                        case 10000:
                            // On success without data the reset branch does nothing, leaving the
                            // user on this screen without feedback even when not silent.
                            if (responseBody.data != null) {
                                // The new token may be null, since getStringOrNull is used, and it
                                // is passed to ResetPasswordFragment as is.
                                String token = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "token");
                                String mobile = SendSmsFragment.this.mobile;
                                ResetPasswordFragment f = new ResetPasswordFragment();
                                Bundle b = new Bundle();
                                b.putString("mobile", mobile);
                                b.putString("token", token);
                                f.setArguments(b);
                                // The static flag is raised only for the length of the pop and is
                                // lowered even if the pop throws, because the exception is caught
                                // and printed.
                                NewsBaseFragment.disableAnimation = true;
                                try {
                                    // Pops the most recent back-stack entry before adding the
                                    // reset page, so pressing back on the reset page does not
                                    // return to that entry.
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                NewsBaseFragment.disableAnimation = false;
                                // Slides the reset page over the content root and adds it to the
                                // back stack; commitAllowingStateLoss lets this commit even if the
                                // activity state was already saved while the request ran.
                                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(android.R.id.content, f).addToBackStack(null).commitAllowingStateLoss();
                            }
                            break;
                        case 11800:
                            if (!silent) {
                                showCodeWrongDialog(SendSmsFragment.this, mobile);
                            }
                            break;
                        case 11810:
                            if (!silent) {
                                // When the token has expired, dismissing the dialog triggers a
                                // back press, so the user leaves this screen and must start the
                                // step again.
                                Dialog dialog = new AlertDialog.Builder(getContext()).setMessage(R.string.token_expired).setPositiveButton(R.string.ok, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        getActivity().onBackPressed();
                                    }
                                }).create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                            break;
                        default:
                            if (!silent) {
                                // Shows the server's own message for any unlisted bizCode; unlike
                                // the other two branches, no error dialog follows.
                                ToastUtils.showToast(responseBody.message);
                            }
                            break;
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
                    Activity activity = getActivity();
                    if (activity == null || activity.isFinishing() || isDetached()) {
                        return;
                    }
                    hideLoading(SendSmsFragment.this, activity);
                    sentButton.setLoading(false);
                    if (silent) {
                        return;
                    }
                    showNetworkErrorDialog();
                }
            });
        } else if (isThirdMethod) {
            // Third-party path: the server completes the pending third-party sign-in once the SMS
            // carrying this code has arrived.
            ApiFactory.getService(ApiService.class).completeThirdPartyBySms(code).enqueue(new Callback<BaseResponse<JsonObject>>() {
                @Override
                public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
                    Activity activity = getActivity();
                    if (activity == null || activity.isFinishing() || isDetached()) {
                        return;
                    }
                    hideLoading(SendSmsFragment.this, activity);
                    sentButton.setLoading(false);
                    BaseResponse responseBody = response.body();
                    if (!response.isSuccessful() || responseBody == null) {
                        if (silent) {
                            return;
                        }
                        showNetworkErrorDialog();
                        return;
                    }
                    switch (responseBody.bizCode) {
                        case 10000:
                            // Success without data cannot log anyone in, so it is reported as a
                            // generic error.
                            if (responseBody.data == null) {
                                if (!silent) {
                                    showNetworkErrorDialog();
                                }
                                return;
                            }
                            String accessToken, refreshToken, userId, nickname, ttUserId;
                            accessToken = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "accessToken");
                            refreshToken = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "refreshToken");
                            userId = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "userId");
                            nickname = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "nickname");
                            ttUserId = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "ttUserId");
                            // Access token, refresh token and user id are required; nickname and
                            // ttUserId may be null and are passed on unchanged.
                            if (TextUtils.isEmpty(accessToken)
                                    || TextUtils.isEmpty(refreshToken)
                                    || TextUtils.isEmpty(userId)) {
                                if (!silent) {
                                    showNetworkErrorDialog();
                                }
                                return;
                            }
                            // The cast requires this fragment to be hosted in an AuthActivity,
                            // otherwise a ClassCastException is thrown here.
                            AccountHelper.getInstance().loginWithTokens((AuthActivity) getActivity(), SendSmsFragment.this.mobile, accessToken, refreshToken, userId, nickname, ttUserId);
                            // Analytics below use the application context from BaseApp, so logging
                            // still works after the activity has been told to finish.
                            getActivity().finish();
                            Bundle params = new Bundle();
                            params.putString("step", "register_success");
                            params.putString("device_id", ClientIds.getInstallationId());
                            FirebaseAnalytics.getInstance(BaseApp.getApp()).logEvent("sign_up", params);
                            // Reg_4_1 marks a third-party sign-up, while the default branch logs
                            // Reg_4; both also log the same sign_up event with step and
                            // installation id.
                            FirebaseAnalytics.getInstance(BaseApp.getApp()).logEvent("Reg_4_1", null);
                            break;
                        case 11800:
                            if (silent) {
                                return;
                            }
                            // Passes the method's mobile parameter, which for this path is the
                            // field value passed in by every caller in this class.
                            showCodeWrongDialog(SendSmsFragment.this, mobile);
                            break;
                        case 11810:
                            if (silent) {
                                return;
                            }
                            Dialog dialog = new AlertDialog.Builder(getContext()).setMessage(R.string.token_expired).setPositiveButton(R.string.ok, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getActivity().onBackPressed();
                                }
                            }).create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            break;
                        default:
                            if (silent) {
                                return;
                            }
                            // In this branch and the default sign-up branch, an unknown bizCode
                            // shows both the server message toast and the error dialog.
                            ToastUtils.showToast(responseBody.message);
                            showNetworkErrorDialog();
                            break;
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
                    Activity activity = getActivity();
                    if (activity == null || activity.isFinishing() || isDetached()) {
                        return;
                    }
                    hideLoading(SendSmsFragment.this, activity);
                    sentButton.setLoading(false);
                    if (silent) {
                        return;
                    }
                    showNetworkErrorDialog();
                }
            });
        } else {
            // Default sign-up path: the server checks that an SMS carrying this code came from
            // this mobile number.
            ApiFactory.getService(ApiService.class).verifySentCode(mobile, code).enqueue(new Callback<BaseResponse<JsonObject>>() {
                @Override
                public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
                    Activity activity = getActivity();
                    if (activity == null || activity.isFinishing() || isDetached()) {
                        return;
                    }
                    hideLoading(SendSmsFragment.this, activity);
                    sentButton.setLoading(false);
                    BaseResponse responseBody = response.body();
                    if (!response.isSuccessful() || responseBody == null) {
                        if (silent) {
                            return;
                        }
                        showNetworkErrorDialog();
                        return;
                    }
                    switch (responseBody.bizCode) {
                        case 10000:
                            // Same data checks as the third-party path: missing data or a missing
                            // required token aborts with a generic error.
                            if (responseBody.data == null) {
                                if (!silent) {
                                    showNetworkErrorDialog();
                                }
                                return;
                            }
                            String accessToken, refreshToken, userId, nickname, ttUserId;
                            accessToken = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "accessToken");
                            refreshToken = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "refreshToken");
                            userId = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "userId");
                            nickname = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "nickname");
                            ttUserId = JsonUtils.getStringOrNull((JsonObject) responseBody.data, "ttUserId");
                            if (TextUtils.isEmpty(accessToken)
                                    || TextUtils.isEmpty(refreshToken)
                                    || TextUtils.isEmpty(userId)) {
                                if (!silent) {
                                    showNetworkErrorDialog();
                                }
                                return;
                            }
                            // Logs in with the field mobile rather than the parameter; for the
                            // calls made in this class the two hold the same value.
                            AccountHelper.getInstance().loginWithTokens((AuthActivity) getActivity(), SendSmsFragment.this.mobile, accessToken, refreshToken, userId, nickname, ttUserId);

                            // Only this path shows the login-successful toast before finishing the
                            // activity.
                            CustomToast.showResourceToast(getActivity(), R.string.login_successful, 0).show();
                            getActivity().finish();
                            Bundle params = new Bundle();
                            params.putString("step", "register_success");
                            params.putString("device_id", ClientIds.getInstallationId());
                            FirebaseAnalytics.getInstance(BaseApp.getApp()).logEvent("sign_up", params);
                            // Reg_4 marks a normal SMS sign-up, to be told apart from the
                            // third-party Reg_4_1.
                            FirebaseAnalytics.getInstance(BaseApp.getApp()).logEvent("Reg_4", null);
                            break;
                        case 11800:
                            if (silent) {
                                return;
                            }
                            showCodeWrongDialog(SendSmsFragment.this, mobile);
                            break;
                        case 11810:
                            if (silent) {
                                return;
                            }
                            // Identical to the other token-expired handlers: dismissing leaves the
                            // screen through a back press.
                            Dialog dialog = new AlertDialog.Builder(getContext()).setMessage(R.string.token_expired).setPositiveButton(R.string.ok, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getActivity().onBackPressed();
                                }
                            }).create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            break;
                        default:
                            if (silent) {
                                return;
                            }
                            ToastUtils.showToast(responseBody.message);
                            showNetworkErrorDialog();
                            break;
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
                    Activity activity = getActivity();
                    if (activity == null || activity.isFinishing() || isDetached()) {
                        return;
                    }
                    hideLoading(SendSmsFragment.this, activity);
                    sentButton.setLoading(false);
                    if (silent) {
                        return;
                    }
                    showNetworkErrorDialog();
                }
            });
        }
    }

    /**
     * Only hides the overlay; the null check covers a callback running when onCreateView has not
     * assigned the view.
     */
    public static void hideLoading(SendSmsFragment fragment, Activity activity) {
        // Static and given the fragment explicitly, so the anonymous callbacks pass
        // SendSmsFragment.this.
        if(fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Cancel just closes the dialog, and the try-again button is handled by a
     * SendSmsDialogListener built around this fragment. Tapping outside does not dismiss it.
     */
    public static void showCodeWrongDialog(SendSmsFragment fragment, String mobile) {
        Dialog dialog = new AlertDialog.Builder(fragment.getContext())
                .setTitle(R.string.code_wrong2)
                .setMessage(R.string.code_wrong3)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.try_again, new SendSmsDialogListener(fragment))
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
