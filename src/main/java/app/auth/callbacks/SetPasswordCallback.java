/*
 * Handles the sign-up reply after SetPasswordFragment submits a password for a mobile number. Both
 * callbacks check the host is still alive, stop the loading state and re-enable the button from
 * passwordInput. 10000, 11705 and 11703 lead to an SMS step, through
 * SetPasswordFragment.navigateToSendSms or a direct SendSmsFragment push. 11610 logs in directly
 * with the returned tokens and records the registration with AppsFlyer and Firebase Analytics.
 * Only an 11610 reply with incomplete tokens breaks to the network error dialog, and every other
 * branch returns.
 */
package app.auth.callbacks;

import android.os.Bundle;
import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.account.SendSmsFragment;
import com.fentedex.news.auth.account.SetPasswordFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.device.ClientIds;
import app.util4.AppsFlyerTracker;
import app.util4.ToastUtils;
import app.util9.JsonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPasswordCallback implements Callback<BaseResponse<JsonObject>> {
    private final SetPasswordFragment fragment;
    private final String mobile;

    public SetPasswordCallback(SetPasswordFragment fragment, String mobile) {
        this.fragment = fragment;
        this.mobile = mobile;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        }

        fragment.submitButton.setLoading(false);
        // The submit button follows whether passwordInput has text, so it stays disabled if the
        // field was cleared during the request.
        fragment.submitButton.setEnabled(!TextUtils.isEmpty(fragment.passwordInput.getText()));
        fragment.showNetworkErrorDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            // Replies that arrive after the host has finished or detached are dropped before any
            // view is touched.
            return;
        }

        fragment.submitButton.setLoading(false);
        fragment.submitButton.setEnabled(!TextUtils.isEmpty(fragment.passwordInput.getText()));
        BaseResponse<JsonObject> signupResp = response.body();

        // A non-2xx status and an empty body are both treated as a network error.
        if (!(response.isSuccessful() && signupResp != null)) {
            fragment.showNetworkErrorDialog();
            return;
        }

        switch (signupResp.bizCode) {
            case 10000:
                // With null data, 10000 returns without navigating or showing anything.
                if (signupResp.data != null) {
                    boolean openCall = false;
                    JsonElement element = signupResp.data.get("openCall");
                    // openCall stays false unless the field is a JSON primitive. Gson parses a
                    // string primitive as a boolean, so "true" gives true while 1 gives false, and
                    // the catch keeps it false if the read throws.
                    if (element != null && element.isJsonPrimitive()) {
                        try {
                            openCall = element.getAsBoolean();
                        } catch (Exception e) {
                            openCall = false;
                        }
                    }
                    // Passes the token, remainMsgNum with -1 as default, no message, the openCall
                    // flag, and smsNumber and msgContent for a user-sent SMS.
                    SetPasswordFragment.navigateToSendSms(fragment, mobile,
                            JsonUtils.getStringOrNull(signupResp.data, "token"),
                            JsonUtils.getIntOrDefault(signupResp.data, "remainMsgNum", -1), null, openCall,
                            JsonUtils.getStringOrNull(signupResp.data, "smsNumber"),
                            JsonUtils.getStringOrNull(signupResp.data, "msgContent"));
                }
                return;


            case 11705:
                if (signupResp.data != null) {
                    // 11705 navigates with a null token and -1 remaining and passes the server
                    // message; smsNumber and msgContent are forwarded only when data exists,
                    // otherwise both are null.
                    SetPasswordFragment.navigateToSendSms(fragment, mobile, null, -1, signupResp.message, false,
                            JsonUtils.getStringOrNull(signupResp.data, "smsNumber"),
                            JsonUtils.getStringOrNull(signupResp.data, "msgContent"));
                } else {
                    SetPasswordFragment.navigateToSendSms(fragment, mobile, null, -1, signupResp.message, false, null, null);
                }
                return;

            case 11703: {
                // Builds the same arguments as the reset flow in FindAccountCallback, except
                // isResetPassword; with null data this case does nothing.
                if (signupResp.data != null) {
                    Bundle args = new Bundle();
                    args.putString("mobile", mobile);
                    args.putString("token",
                            JsonUtils.getStringOrNull(signupResp.data, "token"));
                    args.putString("targetNumber",
                            JsonUtils.getStringOrNull(signupResp.data, "smsNumber"));
                    args.putString("message",
                            JsonUtils.getStringOrNull(signupResp.data, "msgContent"));
                    SendSmsFragment nextFragment = new SendSmsFragment();
                    nextFragment.setArguments(args);
                    fragment.getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                    R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(android.R.id.content, nextFragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
                return;
            }
            case 11610:
                if (signupResp.data != null) {
                    String accessToken = JsonUtils.getStringOrNull(signupResp.data, "accessToken");
                    String refreshToken = JsonUtils.getStringOrNull(signupResp.data, "refreshToken");
                    String userId = JsonUtils.getStringOrNull(signupResp.data, "userId");
                    String nickname = JsonUtils.getStringOrNull(signupResp.data, "nickname");
                    String ttUserId = JsonUtils.getStringOrNull(signupResp.data, "ttUserId");

                    // Needs accessToken, refreshToken and userId, and the number logged in is the
                    // mobile given to the constructor. Example: data with all three set logs in
                    // and closes the activity, while a missing userId breaks to the error dialog.
                    if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(userId)) {

                        // Registration is logged before login, and the activity is finished before
                        // the Firebase events are sent; those events use the application context,
                        // not the closing activity.
                        AppsFlyerTracker.logRegistration(false);
                        AccountHelper.getInstance().loginWithTokens((AuthActivity) fragment.getActivity(), mobile, accessToken, refreshToken, userId, nickname, ttUserId);
                        fragment.getActivity().finish();

                        // 从这里统计注册成功
                        Bundle bundle = new Bundle();
                        bundle.putString("step", "register_success");
                        bundle.putString("device_id", ClientIds.getInstallationId());
                        FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("sign_up",bundle);
                        FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("Reg_5_2",null);
                        return;
                    }
                }
                break;

            default:
                ToastUtils.showToast(signupResp.message);
                return;
        }

        // Reached only from 11610 when the data or its tokens are missing.
        fragment.showNetworkErrorDialog();
    }
}
