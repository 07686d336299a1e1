/*
 * Handles the Retrofit reply to the password check from EnterPasswordFragment and maps its bizCode
 * to one outcome. A 10000 reply with tokens logs in and closes the activity. An 11608 reply with a
 * token pushes AddMobileNumberFragment, which receives that token. 11607 and any other code show a
 * toast. If a 10000 or 11608 reply lacks its data, the switch breaks instead of returning, and the
 * fragment's network error dialog is shown.
 */
package app.auth.callbacks;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.account.AddMobileNumberFragment;
import com.fentedex.news.auth.account.EnterPasswordFragment;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import java.util.HashMap;
import java.util.Map;

import app.util4.ToastUtils;
import app.util9.JsonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterPasswordCallback implements Callback<BaseResponse<JsonObject>> {
    private final EnterPasswordFragment fragment;

    public EnterPasswordCallback(EnterPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        // The reply can arrive after the user has left the screen, and touching views or the
        // fragment manager of a finishing or detached host would fail, so such a reply is dropped.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        }

        // Loading is cleared before any branch, so it is reset on every outcome below, including
        // errors.
        fragment.facebookButton.setLoading(false);

        BaseResponse<JsonObject> checkPasswordResp = response.body();

        // A non-2xx status and an empty body are both treated as a network error; bizCode is read
        // only once a body exists.
        if (!(response.isSuccessful() && checkPasswordResp != null)) {
            EnterPasswordFragment.showNetworkErrorDialog(fragment);
            return;
        }

        switch (checkPasswordResp.bizCode) {
            case 10000:
                if (checkPasswordResp.data != null) {
                    String accessToken = JsonUtils.getStringOrNull(checkPasswordResp.data, "accessToken");
                    String refreshToken = JsonUtils.getStringOrNull(checkPasswordResp.data, "refreshToken");
                    String phone = JsonUtils.getStringOrNull(checkPasswordResp.data, "phone");
                    String userId = JsonUtils.getStringOrNull(checkPasswordResp.data, "userId");
                    String nickname = JsonUtils.getStringOrNull(checkPasswordResp.data, "nickname");
                    String ttUserId = JsonUtils.getStringOrNull(checkPasswordResp.data, "ttUserId");

                    // All four of accessToken, refreshToken, phone and userId must be non-empty,
                    // while nickname and ttUserId may be null and are passed on as they are.
                    // Example: a reply with a phone but an empty refreshToken skips login and ends
                    // in the error dialog.
                    if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(userId)) {
                        Map<String, Integer> levels = new HashMap<>();

                        // The cast requires the host to be an AuthActivity, and the activity is
                        // finished right after the tokens are handed over.
                        AccountHelper.getInstance().loginWithTokens((AuthActivity) fragment.getActivity(), phone, accessToken, refreshToken, userId, nickname, ttUserId);
                        fragment.getActivity().finish();
                        return;
                    }
                }
                break;

            case 11608:
                if (checkPasswordResp.data != null) {
                    String token = JsonUtils.getStringOrNull(checkPasswordResp.data, "token");

                    // An empty token falls through to the error dialog instead of opening the next
                    // screen without one.
                    if (!TextUtils.isEmpty(token)) {
                        Fragment nextFragment = new AddMobileNumberFragment();
                        Bundle args = new Bundle();
                        args.putString("TOKEN", token);
                        nextFragment.setArguments(args);

                        // Replaces the whole content area and adds the change to the back stack,
                        // so Back returns to this screen; commitAllowingStateLoss lets the commit
                        // go through even after the activity's state has been saved.
                        fragment.getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                        R.anim.slide_in_left, R.anim.slide_out_right)
                                .replace(android.R.id.content, nextFragment)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                        return;
                    }
                }
                break;

            case 11607:
                // 11607 shows a fixed string resource rather than the server message.
                ToastUtils.showToast(fragment.getActivity().getString(R.string.facebook_error));
                return;

            default:
                // Any other code shows the message text the server sent.
                ToastUtils.showToast(checkPasswordResp.message);
                return;
        }

        // Reached only when 10000 or 11608 lacked the data needed to continue.
        EnterPasswordFragment.showNetworkErrorDialog(fragment);
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        }
        fragment.facebookButton.setLoading(false);
        EnterPasswordFragment.showNetworkErrorDialog(fragment);
    }
}
