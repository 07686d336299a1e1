/*
 * Handles the result of the SMS code check sent from VerifySmsFragment. On bizCode 10000 with an
 * access token, refresh token and user id, it logs the user in through AccountHelper, finishes the
 * activity and logs sign-up analytics. On 11801 it shows a dialog whose buttons use
 * StartActivityClickListener and DismissClickListener. Every other outcome goes to onFailure,
 * which resets the code input and shows a connectivity toast.
 */
package app.auth.callbacks;

import android.app.Activity;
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

import app.device.ClientIds;
import app.util4.AppsFlyerTracker;
import app.util4.ToastUtils;
import app.util9.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifySmsCallback implements Callback<BaseResponse<JsonObject>> {

    public final VerifySmsFragment fragment;

    public VerifySmsCallback(VerifySmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        // The fragment's reference to the call is cleared before the lifecycle check, so it is
        // cleared even when the screen is gone.
        fragment.callResultCall = null;
        Activity activity = fragment.getActivity();
        // No UI work is done once the activity is missing or finishing, or the fragment is
        // detached.
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        fragment.smsInput.clear();
        ToastUtils.showToastRes(R.string.no_connectivity);
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        fragment.callResultCall = null;
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        if (response.isSuccessful()) {
            BaseResponse<JsonObject> body = response.body();
            if (body != null) {
                switch (body.bizCode) {
                    case 10000:
                        JsonObject jsonObject = body.data;
                        // A success code with no data, or without any of the three required
                        // fields, breaks out to the onFailure call at the end. nickname and
                        // ttUserId may be null.
                        if (jsonObject == null) {
                            break;
                        }
                        String accessToken = JsonUtils.getStringOrNull(jsonObject, "accessToken");
                        String refreshToken = JsonUtils.getStringOrNull(body.data, "refreshToken");
                        String userId = JsonUtils.getStringOrNull(body.data, "userId");
                        String nickname = JsonUtils.getStringOrNull(body.data, "nickname");
                        String ttUserId = JsonUtils.getStringOrNull(body.data, "ttUserId");
                        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken) || TextUtils.isEmpty(userId)) {
                            break;
                        }
                        AppsFlyerTracker.logRegistration(false);
                        // The cast assumes the host activity is an AuthActivity.
                        AccountHelper.getInstance().loginWithTokens((AuthActivity) fragment.getActivity(),
                                fragment.mobile, accessToken, refreshToken, userId, nickname, ttUserId);
                        fragment.getActivity().finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("step", "register_success");
                        bundle.putString("device_id", ClientIds.getInstallationId());
                        FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("sign_up", bundle);
                        FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("Reg_5", null);
                        // Returning here skips the failure handling at the end of the method.
                        return;
                    case 11801:
                        // When callDisabled is set, 11801 is handled like any other failure.
                        if (!fragment.callDisabled) {
                            // The dialog cannot be cancelled by back or by an outside touch, so it
                            // closes only through one of its two buttons.
                            AlertDialog dialog = new AlertDialog.Builder(activity)
                                    .setTitle(R.string.opps)
                                    .setMessage(R.string.no_call)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.try_again, new StartActivityClickListener(fragment, activity))
                                    .setNegativeButton(R.string.cancel, new DismissClickListener(fragment))
                                    .create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            return;
                        }
                        break;
                }
            }
        }
        // Reached for non-2xx replies, empty bodies, unknown codes and the rejected cases above;
        // the throwable passed on is null.
        onFailure(call, null);
    }
}
