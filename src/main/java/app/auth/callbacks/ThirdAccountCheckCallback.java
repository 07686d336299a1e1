/*
 * Receives the server's answer to a Facebook login on the password screen. With bizCode 10000 and
 * a complete set of tokens the account is logged in, as a password login is, and the screen
 * closes; any other answer stops the button's spinner and shows the server's message, or the
 * generic error when there is none.
 */
package app.auth.callbacks;

import android.app.Activity;
import android.text.TextUtils;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.account.EnterPasswordFragment;
import com.google.gson.JsonObject;

import app.callback3.ReferReporter;
import app.task.ReportActions;
import app.util9.JsonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdAccountCheckCallback implements Callback<BaseResponse<JsonObject>> {
    public final EnterPasswordFragment fragment;

    public ThirdAccountCheckCallback(EnterPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        fragment.facebookButton.setLoading(false);
        BaseResponse<JsonObject> body = response.body();
        if (!response.isSuccessful() || body == null) {
            fragment.showErrorDialog(null);
            return;
        }
        if (body.bizCode != 10000 || body.data == null) {
            fragment.showErrorDialog(body.message);
            return;
        }
        String accessToken = JsonUtils.getStringOrNull(body.data, "accessToken");
        String refreshToken = JsonUtils.getStringOrNull(body.data, "refreshToken");
        String userId = JsonUtils.getStringOrNull(body.data, "userId");
        String nickname = JsonUtils.getStringOrNull(body.data, "nickname");
        String ttUserId = JsonUtils.getStringOrNull(body.data, "ttUserId");
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken) || TextUtils.isEmpty(userId)) {
            fragment.showErrorDialog(null);
            return;
        }
        AccountHelper.getInstance().loginWithTokens((AuthActivity) activity, "facebook", accessToken, refreshToken, userId, nickname, ttUserId);
        ReferReporter.report(ReportActions.newActionBuilder("button_click"), "facebook_login_success");
        activity.finish();
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        fragment.facebookButton.setLoading(false);
        fragment.showErrorDialog(null);
    }
}
