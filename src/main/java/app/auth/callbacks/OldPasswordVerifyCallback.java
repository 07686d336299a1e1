/*
 * Handles a request that EnterOldPasswordFragment tracks in its smsCall field and sends the user
 * on toward SMS verification. Each callback clears smsCall first, then stops if the screen is gone
 * or the call was cancelled, and then ends the forgot-password button's loading. On success, 10000
 * and 11705 both open the verify-SMS screen through
 * EnterOldPasswordFragment.openVerifySmsFragment, and 11703 pushes SendSmsFragment with the
 * returned number and message. 11602 shows the frozen-account dialog, and anything else is
 * toasted.
 */
package app.auth.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.account.EnterOldPasswordFragment;
import com.fentedex.news.auth.account.SendSmsFragment;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.ToastUtils;
import app.util9.JsonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OldPasswordVerifyCallback implements Callback<BaseResponse<JsonObject>> {

    private final EnterOldPasswordFragment fragment;

    public OldPasswordVerifyCallback(EnterOldPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        // smsCall is cleared before the guards, so it is reset even when the result is ignored.
        fragment.smsCall = null;
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        // Retrofit also reports cancellation through onFailure, and this check keeps a cancelled
        // call from showing an error dialog.
        if (call.isCanceled()) {
            return;
        }
        fragment.forgotPasswordButton.setLoading(false);
        fragment.showErrorDialog(null);
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call,
                           Response<BaseResponse<JsonObject>> response) {
        fragment.smsCall = null;
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        if (call.isCanceled()) {
            return;
        }
        fragment.forgotPasswordButton.setLoading(false);
        BaseResponse<JsonObject> result = response.body();
        if (response.isSuccessful() && result != null) {
            int bizCode = result.bizCode;
            switch (bizCode) {
                case 10000: {
                    String token = JsonUtils.getStringOrNull(result.data, "token");
                    // remainMsgNum falls back to -1 when missing, the same value the 11705 branch
                    // passes explicitly.
                    int remainMsgNum = JsonUtils.getIntOrDefault(result.data, "remainMsgNum", -1);
                    // Passes the token and the remaining count with a null message. The 11705
                    // branch does the reverse: a null token, -1, and the server message.
                    EnterOldPasswordFragment.openVerifySmsFragment(
                            fragment, fragment.accountName, token, remainMsgNum, null);
                } break;
                case 11703: {
                    String token = JsonUtils.getStringOrNull(result.data, "token");
                    String smsNumber = JsonUtils.getStringOrNull(result.data, "smsNumber");
                    String msgContent = JsonUtils.getStringOrNull(result.data, "msgContent");

                    SendSmsFragment fragment2 = new SendSmsFragment();
                    Bundle bundle = androidx.fragment.app.c_2.a("mobile", fragment.accountName, "token", token);
                    // SendSmsFragment also gets the target number, the message text, and
                    // isResetPassword set to true.
                    bundle.putString("targetNumber", smsNumber);
                    bundle.putString("message", msgContent);
                    bundle.putBoolean("isResetPassword", true);
                    fragment2.setArguments(bundle);
                    // Pushed with slide animations and added to the back stack, so Back returns to
                    // the old-password screen.
                    fragment.getActivity().getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                    R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(android.R.id.content, fragment2)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                } break;
                case 11705: {
                    EnterOldPasswordFragment.openVerifySmsFragment(
                            fragment, fragment.accountName, null, -1, result.message);
                } break;
                case 11602: { // account frozen
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                    Dialog dialog = DialogFactory.createDialog(
                            builder, R.string.account_frozen, result.message,
                            R.string.ok, null);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } break;
                default:
                    ToastUtils.showToast(result.message);
                    break;
            }
        } else {
            // A non-2xx response or an empty body shows the same error dialog as a transport
            // failure.
            fragment.showErrorDialog(null);
        }
    }

}
