/*
 * Retrofit callback for the SMS-code check in the password-reset flow, bound to one
 * VerifySmsFragment whose loadingDialog, showErrorDialog, codeInput and mobile it uses. Both
 * outcomes return early when the fragment's activity is gone, finishing or detached, and otherwise
 * dismiss the loading dialog first. A 10000 bizCode with data replaces the verify screen with
 * ResetPasswordFragment carrying the mobile and the returned token. Other bizCodes map to dialogs
 * or a toast, and every path except that success ends with a varifycode_error analytics event.
 */
package app.auth.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.auth.account.ResetPasswordFragment;
import com.fentedex.news.auth.account.VerifySmsFragment;
import com.fentedex.news.base.NewsBaseFragment;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util4.ToastUtils;
import app.util9.JsonUtils;

public class VerifyCodeResetCallback implements Callback<BaseResponse<JsonObject>> {

    public final VerifySmsFragment fragment;

    public VerifyCodeResetCallback(VerifySmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        // Reported before the lifecycle check, so a network failure is logged even when there is
        // no UI left to update.
        AnalyticsReporter.report(new Report.Builder().action("varifycode_error").refer("reset_password").actionParam("net_error").build());
        Activity activity = fragment.getActivity();
        // The response can arrive after the user has left the screen, so all dialog and fragment
        // work is skipped once the activity is null, finishing or the fragment detached.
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
        // Covers both an HTTP error status and a successful status with an empty body; each shows
        // the fragment's default error dialog, with null message and listener.
        if (!response.isSuccessful() || baseResponse == null) {
            fragment.showErrorDialog(null, null);
        } else {
            switch (baseResponse.bizCode) {
                case 10000://验证码正确
                    if (baseResponse.data != null) {
                        // getStringOrNull yields null when the key is missing, and that value goes
                        // into the arguments as is.
                        String token = JsonUtils.getStringOrNull(baseResponse.data, "token");
                        String mobile = fragment.mobile;
                        Fragment resetFragment = new ResetPasswordFragment();

                        Bundle args = new Bundle();
                        args.putString("mobile", mobile);
                        args.putString("token", token);
                        resetFragment.setArguments(args);

                        // The static flag is set only around the synchronous popBackStackImmediate
                        // and cleared before the replace transaction, so it applies to the pop
                        // alone.
                        NewsBaseFragment.disableAnimation = true;
                        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                        fragmentManager.popBackStackImmediate();
                        NewsBaseFragment.disableAnimation = false;

                        // Adding the replace to the back stack lets Back leave the reset screen
                        // for whatever lay under the popped verify screen; commitAllowingStateLoss
                        // avoids an exception if state was already saved when the response
                        // arrived.
                        fragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                                .replace(android.R.id.content, resetFragment).addToBackStack(null).commitAllowingStateLoss();

                        AnalyticsReporter.report(new Report.Builder().action("varifycode_correct").refer("reset_password").build());
                        // Returning here is what keeps the success path out of the
                        // varifycode_error report at the end.
                        return;
                    } else {
                        fragment.showErrorDialog(null, null);
                    }
                    break;
                case 11810:
                    // Any dismissal, by OK or by Back, calls onBackPressed and leaves the verify
                    // screen; touches outside are disabled so a stray tap does not do it.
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
                            // Clears the typed code so a new one can be entered after the message.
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
                    // Unlisted bizCodes show the server's message text as a toast.
                    ToastUtils.showToast(baseResponse.message);
                    break;
            }
        }
        // Reached after the HTTP-error dialog, every error bizCode, and a 10000 without data.
        AnalyticsReporter.report(new Report.Builder().action("varifycode_error").refer("reset_password").actionParam("code_error").build());
    }
}
