/*
 * Handles the response to an SMS send request for VerifySmsFragment. After the same activity and
 * detached guard, a 10000 result stops the send button's loading, starts a 60-second countdown and
 * timer, shows how many sends remain, and stores the returned token on the fragment. 11703 opens a
 * two-button dialog carrying the returned token, smsNumber and msgContent, and 11705 shows the
 * server message in a dialog. Each of these cases returns early. Every other outcome, including
 * transport failure, resets the countdown to 0.
 */
package app.auth.callbacks;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.account.VerifySmsFragment;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.FormatUtils;
import app.util4.ToastUtils;
import app.util9.JsonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeRequestCallback implements Callback<BaseResponse<JsonObject>> {

    private final VerifySmsFragment fragment;
    private final String mobile;

    public CodeRequestCallback(VerifySmsFragment fragment, String mobile) {
        this.fragment = fragment;
        this.mobile = mobile;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        int code = VerifySmsFragment.DEFAULT_COUNT;
        // On failure the fragment's error is shown with no title or message, and the countdown
        // gets the same reset used at the end of onResponse.
        fragment.showErrorDialog(null, null);
        fragment.resendButton.startCountdown(0);
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call,
                           Response<BaseResponse<JsonObject>> response) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        BaseResponse<JsonObject> result = response.body();
        if (response.isSuccessful() && result != null) {
            int bizCode = result.bizCode;
            switch (bizCode) {
                case 10000:
                    fragment.resendButton.countdownButton.setLoading(false);
                    // The countdown starts from 60.
                    fragment.resendButton.startCountdown(60);
                    // remainMsgNum defaults to -1 when absent, and the hint appears only for 0 or
                    // more. For example, 3 fills the resource string with 3, while a missing field
                    // leaves the view unchanged.
                    int num = JsonUtils.getIntOrDefault(result.data, "remainMsgNum", -1);
                    if (num >= 0) {
                        String hint = FormatUtils.formatResString(fragment.getContext(),
                                R.string.you_have_d_left_to_request_another_one, num);
                        fragment.remainingText.setText(hint);
                    }
                    // The token may be null if data lacks it, and it replaces any earlier value
                    // either way.
                    fragment.token = JsonUtils.getStringOrNull(result.data, "token");
                    // Returning here skips the countdown reset at the end of the method.
                    return;
                case 11703:
                    String token = JsonUtils.getStringOrNull(result.data, "token");
                    String smsNumber = JsonUtils.getStringOrNull(result.data, "smsNumber");
                    String msgContent = JsonUtils.getStringOrNull(result.data, "msgContent");

                    // Both buttons get the same five values. The negative button goes through
                    // SendSmsDialogClickListener, which passes them to fragment.sendSms.
                    AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity())
                        .setMessage(result.message)
                        .setPositiveButton(R.string.send_sms,
                            new SendSmsClickListener(fragment, mobile, token, smsNumber, msgContent))
                        .setNegativeButton(R.string.cancel,
                            new SendSmsDialogClickListener(fragment, mobile, token, smsNumber, msgContent))
                        .create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    return;
                case 11705:
                    int code = VerifySmsFragment.DEFAULT_COUNT;
                    fragment.showOverLimitDialog(activity, result.message);
                    return;
                default:
                    // Unknown codes break out of the switch instead of returning, so they fall
                    // through to the countdown reset.
                    ToastUtils.showToast(result.message);
                    break;
            }
        }
        // Reached only from the default case or from an unsuccessful or empty response.
        fragment.resendButton.startCountdown(0);
    }
}
