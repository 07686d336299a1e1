/*
 * Handles the reply to a password reset submitted from ResetPasswordFragment. A 10000 reply with
 * tokens logs in under the fragment's mobile, toasts that the reset is done and closes the
 * activity. 11810 shows a dialog, and dismissing it navigates back. Other codes toast the server
 * message. A 10000 reply missing any of accessToken, refreshToken or userId falls through to the
 * network error dialog.
 */
package app.auth.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.account.ResetPasswordFragment;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.ToastUtils;
import app.util9.JsonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordCallback implements Callback<BaseResponse<JsonObject>> {
    private final ResetPasswordFragment fragment;

    public ResetPasswordCallback(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        // The host may have gone by the time the call fails, so the fragment's views are not
        // touched in that case.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        }

        fragment.submitButton.setLoading(false);
        fragment.showNetworkErrorDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        }

        // Loading is cleared before any branch, so it is reset on every outcome below.
        fragment.submitButton.setLoading(false);
        BaseResponse<JsonObject> resetPasswordResp = response.body();

        // A non-2xx status and an empty body are both treated as a network error.
        if (!(response.isSuccessful() && resetPasswordResp != null)) {
            fragment.showNetworkErrorDialog();
            return;
        }

        switch (resetPasswordResp.bizCode) {
            case 10000:
                if (resetPasswordResp.data != null) {
                    String accessToken = JsonUtils.getStringOrNull(resetPasswordResp.data, "accessToken");
                    String refreshToken = JsonUtils.getStringOrNull(resetPasswordResp.data, "refreshToken");
                    String userId = JsonUtils.getStringOrNull(resetPasswordResp.data, "userId");
                    String nickname = JsonUtils.getStringOrNull(resetPasswordResp.data, "nickname");
                    String ttUserId = JsonUtils.getStringOrNull(resetPasswordResp.data, "ttUserId");

                    // The reply does not need a phone field: the number comes from
                    // fragment.mobile. Example: a reply with all three tokens set but no phone
                    // still logs in.
                    if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(userId)) {
                        AccountHelper.getInstance().loginWithTokens((AuthActivity) fragment.getActivity(), fragment.mobile, accessToken, refreshToken, userId, nickname, ttUserId);
                        ToastUtils.showToast(fragment.getContext().getString(R.string.reset_password_done));
                        fragment.getActivity().finish();
                        return;
                    }
                }
                break;

            case 11810:
                // onBackPressed runs on any dismissal, by OK or by Back, because the OK button has
                // a null listener and only dismisses; tapping outside is disabled.
                Dialog dialog = new AlertDialog.Builder(fragment.getContext())
                        .setMessage(R.string.token_expired)
                        .setPositiveButton(R.string.ok, null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                fragment.getActivity().onBackPressed();
                            }
                        })
                        .create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return;

            default:
                ToastUtils.showToast(resetPasswordResp.message);
                return;
        }

        // Reached only from 10000 when its data is missing or incomplete.
        fragment.showNetworkErrorDialog();
    }
}
