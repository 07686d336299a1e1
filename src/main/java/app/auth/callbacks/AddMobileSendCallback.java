/*
 * Handles the reply to the THIRD_PARTY_BIND SMS code request and picks the next step of the
 * add-mobile flow. 10000 opens the verification page with the returned token and remaining message
 * count, and 11705 opens it without a token. 11610 logs in directly with the returned tokens.
 * 11703 pushes a SendSmsFragment so the user sends a message, 11602 shows a message dialog, and
 * anything else toasts the server message. Network failures and unusable replies go to the
 * fragment's generic error.
 */
package app.auth.callbacks;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.account.AddMobileNumberFragment;
import com.fentedex.news.auth.account.SendSmsFragment;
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

public class AddMobileSendCallback implements Callback<BaseResponse<JsonObject>> {

    public final AddMobileNumberFragment fragment;
    public final String phoneNumber;

    public AddMobileSendCallback(AddMobileNumberFragment fragment, String phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()
                || fragment.isDetached()) {
            return;
        }
        fragment.showErrorDialog(null);
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()
                || fragment.isDetached()) {
            return;
        }
        BaseResponse<JsonObject> baseResponse = response.body();
        if (!response.isSuccessful() || baseResponse == null) {
            fragment.showErrorDialog(null);
            return;
        }
        switch (baseResponse.bizCode) {
            case 10000:
                AddMobileNumberFragment.openVerifySmsPage(fragment, phoneNumber,
                        JsonUtils.getStringOrNull(baseResponse.data, "token"),
                        JsonUtils.getIntOrDefault(baseResponse.data, "remainMsgNum", -1), baseResponse.message);
                break;
            case 11610:
                // Code 11610 carries a full login. Missing data, access token, refresh token or
                // user id gives the generic error instead of a partial login, while nickname and
                // ttUserId may be null.
                JsonObject jo_registered = baseResponse.data;
                if (jo_registered == null) {
                    fragment.showErrorDialog(null);
                    break;
                }
                String accessToken = JsonUtils.getStringOrNull(jo_registered, "accessToken");
                String refreshToken = JsonUtils.getStringOrNull(baseResponse.data, "refreshToken");
                String userId = JsonUtils.getStringOrNull(baseResponse.data, "userId");
                String nickname = JsonUtils.getStringOrNull(baseResponse.data, "nickname");
                String ttUserId = JsonUtils.getStringOrNull(baseResponse.data, "ttUserId");
                if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken) || TextUtils.isEmpty(userId)) {
                    fragment.showErrorDialog(null);
                    break;
                }
                AppsFlyerTracker.logRegistration(false);
                // The cast assumes the host is an AuthActivity, which is finished right after the
                // login.
                AccountHelper.getInstance().loginWithTokens((AuthActivity) fragment.getActivity(),
                        phoneNumber, accessToken, refreshToken, userId, nickname, ttUserId);
                fragment.getActivity().finish();
                Bundle bundle = new Bundle();
                bundle.putString("step", "register_success");
                bundle.putString("device_id", ClientIds.getInstallationId());
                // Unlike the success path in VerifySmsCallback, only the sign_up event is logged
                // here.
                FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("sign_up", bundle);
                break;
            case 11602:
                AddMobileNumberFragment.showFrozenAccountDialog(fragment, baseResponse.message);
                break;
            case 11703:
                JsonObject jo_third = baseResponse.data;
                // The token, target number and message text from data become SendSmsFragment
                // arguments, with isThirdMethod set to true for this path.
                String token = JsonUtils.getStringOrNull(jo_third, "token");
                String targetNumber = JsonUtils.getStringOrNull(jo_third, "smsNumber");
                String message = JsonUtils.getStringOrNull(jo_third, "msgContent");
                Fragment smsFragment = new SendSmsFragment();
                Bundle args = androidx.fragment.app.c_2.a("mobile", phoneNumber, "token", token);
                args.putString("targetNumber", targetNumber);
                args.putString("message", message);
                args.putBoolean("isThirdMethod", true);
                smsFragment.setArguments(args);
                // The new fragment replaces the whole content view with slide animations and is
                // added to the back stack, so Back returns to number entry.
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state.
                fragment.getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(android.R.id.content, smsFragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case 11705:
                // Opens the verification page with no token and a count of -1, passing the server
                // message along.
                AddMobileNumberFragment.openVerifySmsPage(fragment, phoneNumber, null, -1, baseResponse.message);
                break;
            default:
                ToastUtils.showToast(baseResponse.message);
        }
    }
}
