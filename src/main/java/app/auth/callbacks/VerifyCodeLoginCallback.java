/*
 * Retrofit callback for the SMS-code check that logs an existing user in, bound to one
 * VerifySmsFragment. After the lifecycle guard and dismissing the loading dialog, a 10000 bizCode
 * whose data holds non-empty accessToken, refreshToken and userId hands them to AccountHelper,
 * finishes the activity and logs Firebase sign-up events; nickname and ttUserId are passed on even
 * when null. Other bizCodes show a token-expired dialog, a wrong or expired code dialog, or the
 * server message as a toast. Unlike the reset callback, network failures send no analytics report.
 */
package app.auth.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.account.VerifySmsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.device.ClientIds;
import app.util4.AppsFlyerTracker;
import app.util4.ToastUtils;
import app.util9.JsonUtils;

public class VerifyCodeLoginCallback implements Callback<BaseResponse<JsonObject>> {

    public final VerifySmsFragment fragment;

    public VerifyCodeLoginCallback(VerifySmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        Activity activity = fragment.getActivity();
        // Skips all UI work when the screen is already gone, since the response may land after the
        // user navigated away.
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        fragment.loadingDialog.dismiss();
        fragment.showErrorDialog(null, null);
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        fragment.loadingDialog.dismiss();
        BaseResponse<JsonObject> baseResponse = response.body();
        // HTTP errors and empty bodies both fall to the fragment's default error dialog.
        if (!response.isSuccessful() || baseResponse == null) {
            fragment.showErrorDialog(null, null);
        } else {
            switch (baseResponse.bizCode) {
                case 10000://验证码正确
                    if (baseResponse.data != null) {
                        String accessToken = JsonUtils.getStringOrNull(baseResponse.data, "accessToken");
                        String refreshToken = JsonUtils.getStringOrNull(baseResponse.data, "refreshToken");
                        String userId = JsonUtils.getStringOrNull(baseResponse.data, "userId");
                        String nickname = JsonUtils.getStringOrNull(baseResponse.data, "nickname");
                        String ttUserId = JsonUtils.getStringOrNull(baseResponse.data, "ttUserId");
                        // Only these three values are required; if any is null or empty the switch
                        // breaks with no dialog or toast, and the user stays on the verify screen
                        // with the loading dialog closed.
                        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(userId)) {
                            // Login passes true here, while the sign-up callback passes false.
                            AppsFlyerTracker.logRegistration(true);
                            // The cast requires the host activity to be an AuthActivity, else a
                            // ClassCastException is thrown; this call is made before finish()
                            // while the activity is still attached.
                            AccountHelper.getInstance().loginWithTokens((AuthActivity) fragment.getActivity(), fragment.mobile, accessToken, refreshToken, userId, nickname, ttUserId);
                            fragment.getActivity().finish();

                            Bundle bundle = new Bundle();
                            bundle.putString("step", "register_success");
                            // device_id attaches the installation ID from ClientIds to the sign_up
                            // event.
                            bundle.putString("device_id", ClientIds.getInstallationId());
                            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("sign_up", bundle);
                            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_5_1", null);
                            return;
                        }
                    }
                    break;
                case 11810:
                    // Any dismissal, including Back, calls onBackPressed; outside touches are
                    // disabled so only OK or Back closes it.
                    Dialog dialog = new AlertDialog.Builder(fragment.getContext()).setMessage(R.string.token_expired).setPositiveButton(R.string.ok, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            fragment.getActivity().onBackPressed();
                        }
                    }).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;
                case 11700:
                case 11702:
                    fragment.showErrorDialog(fragment.getString(R.string.code_wrong), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the entered code so the user can retype it.
                            fragment.smsInput.clear();
                        }
                    });
                    break;
                case 11701:
                    fragment.showErrorDialog(fragment.getString(R.string.code_expired), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fragment.smsInput.clear();
                        }
                    });
                    break;
                default:
                    // Unlisted bizCodes show the server's message as a toast.
                    ToastUtils.showToast(baseResponse.message);
                    break;
            }
        }
    }
}
