/*
 * Handles the account lookup reply that starts the password-reset flow in FindAccountFragment.
 * Both callbacks first clear fragment.requestCall and then drop the reply if the host is gone.
 * 10000 and 11705 go to SMS verification through FindAccountFragment.navigateToVerifySms. 11703
 * pushes SendSmsFragment so the user can send an SMS themselves. Other codes set an error on
 * accountInput, show the frozen-account dialog or toast the server message.
 */
package app.auth.callbacks;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.account.FindAccountFragment;
import com.fentedex.news.auth.account.SendSmsFragment;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util9.JsonUtils;
import app.util4.ToastUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindAccountCallback implements Callback<BaseResponse<JsonObject>> {
    private final FindAccountFragment fragment;
    private final String mobile;

    public FindAccountCallback(FindAccountFragment fragment, String mobile) {
        this.fragment = fragment;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        // Cleared before the liveness check, so the in-flight reference is reset even when the
        // reply is dropped.
        fragment.requestCall = null;
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        }

        fragment.nextButton.setLoading(false);

        BaseResponse<JsonObject> requestTokenResp = response.body();

        // A non-2xx status or an empty body is reported through the fragment's error dialog with a
        // null message.
        if (!(response.isSuccessful() && requestTokenResp != null)) {
            FindAccountFragment.showErrorDialog(fragment, null);
            return;
        }

        switch (requestTokenResp.bizCode) {
            case 10000:
                // Passes the mobile from the constructor together with the token and remainMsgNum
                // from the reply, with -1 as the default for remainMsgNum.
                FindAccountFragment.navigateToVerifySms(fragment, mobile,
                        JsonUtils.getStringOrNull(requestTokenResp.data, "token"),
                        JsonUtils.getIntOrDefault(requestTokenResp.data, "remainMsgNum", -1), null);
                break;

            case 11000:
                // Which error string is shown depends on emailMode.
                fragment.accountInput.setError(fragment.getString(fragment.emailMode ? R.string.email_error : R.string.mobile_error));
                break;

            case 11601:
                fragment.accountInput.setError(fragment.getString(fragment.emailMode ? R.string.email_not_registered : R.string.not_registered));
                break;

            case 11705:
                // 11705 still navigates to verification, but with a null token and -1 remaining,
                // and passes the server message along instead.
                FindAccountFragment.navigateToVerifySms(fragment, mobile, null, -1, requestTokenResp.message);
                break;

            case 11703: {
                // targetNumber and message are filled from smsNumber and msgContent, and
                // SendSmsDialogListener later reads them to address and prefill the SMS;
                // isResetPassword is set true only on this path.
                Bundle args = new Bundle();
                args.putString("mobile", mobile);
                args.putString("token",
                        JsonUtils.getStringOrNull(requestTokenResp.data, "token"));
                args.putString("targetNumber",
                        JsonUtils.getStringOrNull(requestTokenResp.data, "smsNumber"));
                args.putString("message",
                        JsonUtils.getStringOrNull(requestTokenResp.data, "msgContent"));
                args.putBoolean("isResetPassword", true);
                SendSmsFragment nextFragment = new SendSmsFragment();
                nextFragment.setArguments(args);
                fragment.getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(android.R.id.content, nextFragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            }
            case 11602:
                // Tapping outside the frozen-account dialog does not dismiss it, so the user has
                // to press OK.
                Dialog dialog = DialogFactory.createDialog(new AlertDialog.Builder(fragment.getContext()),
                        R.string.account_frozen, requestTokenResp.message, R.string.ok, null);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            default:
                ToastUtils.showToast(requestTokenResp.message);
                break;
        }

    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        // Same order as in onResponse: the in-flight reference is cleared even when the host is
        // gone.
        fragment.requestCall = null;
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        }

        fragment.nextButton.setLoading(false);
        // A transport failure shows the same error dialog as a bad HTTP status.
        FindAccountFragment.showErrorDialog(fragment, null);
    }
}
