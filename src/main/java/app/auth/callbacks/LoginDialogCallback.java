/*
 * Handles the phone-number check for sign-up in LoginDialogFragment. Both callbacks drop the reply
 * if the host is gone, stop the button's loading state and re-enable it only while mobileInput has
 * text. By bizCode, the reply opens AuthActivity to set a password, sets an error on the input,
 * offers a log-in link in the error text, shows the frozen-account dialog or toasts the server
 * message.
 */
package app.auth.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.account.LoginDialogFragment;
import com.fentedex.news.util.ColoredTextBuilder;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.KeyboardUtils;
import app.util4.ToastUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginDialogCallback implements Callback<BaseResponse<JsonObject>> {
    private final LoginDialogFragment fragment;
    private final String mobile;

    public LoginDialogCallback(LoginDialogFragment fragment, String mobile) {
        this.fragment = fragment;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        }

        fragment.nextButton.setLoading(false);
        // The button's enabled state follows the current input rather than being forced on, so if
        // the input was cleared during the request, the button stays disabled.
        fragment.nextButton.setEnabled(!TextUtils.isEmpty(fragment.mobileInput.getText()));
        BaseResponse<JsonObject> checkNumberResp = response.body();

        if (!(response.isSuccessful() && checkNumberResp != null)) {
            fragment.showNetworkErrorDialog();
            return;
        }

        switch (checkNumberResp.bizCode) {
            case 10000:
            case 11601:
                // Continue to sign-up by setting a password for this number
                Intent intent = new Intent(fragment.getContext(), AuthActivity.class);
                // AuthActivity receives the number and the set-password and sign-up flags; the
                // keyboard is hidden after the start, and a report tied to the sign-up password
                // page is sent.
                intent.putExtra("KEY_IS_SET_PASSWORD", true);
                intent.putExtra("KEY_MOBILE", mobile);
                intent.putExtra("KEY_IS_SIGN_UP", true);
                fragment.startActivity(intent);
                KeyboardUtils.hideKeyboard(fragment.mobileInput);
                AnalyticsReporter.report(new Report.Builder().action("03").refer("signup_phone_password_page")
                        .build());
                return;
            case 11000:
            case 11001:
                // 11000 and 11001 both mark the number as invalid with the same string.
                fragment.mobileInput.setError(fragment.getString(R.string.mobile_error));
                return;
            case 11600:
                ColoredTextBuilder ctb = new ColoredTextBuilder();
                ctb.append(fragment.getString(R.string.already_registered));
                // Attaches a dark-colored log-in action to the error text; its click opens
                // AuthActivity with the typed number through LoginButtonClickListener.
                ctb.appendClickable(fragment.getString(R.string.log_in), Color.parseColor("#1b1e25"), new LoginButtonClickListener(fragment));
                fragment.mobileInput.setError(ctb);
                return;
            case 11602:
                Dialog dialog = DialogFactory.createDialog(new AlertDialog.Builder(fragment.getContext()),
                        R.string.account_frozen, checkNumberResp.message, R.string.ok, null);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return;
            case 11703:
                // 11703 returns with no visible feedback, because the button state was already
                // reset above.
                return;
            default:
                ToastUtils.showToast(checkNumberResp.message);
                return;
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        }

        fragment.nextButton.setLoading(false);
        fragment.nextButton.setEnabled(!TextUtils.isEmpty(fragment.mobileInput.getText()));
        // A transport failure shows the same network dialog as a bad HTTP status.
        fragment.showNetworkErrorDialog();
    }
}
