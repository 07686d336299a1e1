/*
 * Handles the server's answer to a phone-number lookup started from EnterMobileFragment for the
 * given mobile. Both callbacks leave early if the screen is gone, then stop the next button's
 * loading and enable it only when the number field is non-empty. On a successful body, the bizCode
 * picks the next step: a log-in tip or the password screen, the set-password screen, an inline
 * error, a frozen-account dialog, or a toast. Transport failures and unsuccessful or empty bodies
 * show the fragment's error dialog.
 */
package app.auth.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.auth.account.EnterMobileFragment;
import com.fentedex.news.auth.account.EnterPasswordFragment;
import com.fentedex.news.auth.account.SetPasswordFragment;
import com.fentedex.news.util.ColoredTextBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.KeyboardUtils;
import app.util4.ToastUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileCheckCallback implements Callback<BaseResponse<JsonObject>> {

    private final EnterMobileFragment fragment;
    /**
     * The number the lookup was made for. It is passed to the next screen instead of the current
     * field text.
     */
    private final String mobile;

    public MobileCheckCallback(EnterMobileFragment fragment, String mobile) {
        this.fragment = fragment;
        this.mobile = mobile;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        fragment.nextButton.setLoading(false);
        // The enabled state follows the input, so an empty field keeps the button disabled after
        // the spinner stops.
        fragment.nextButton.setEnabled(!TextUtils.isEmpty(fragment.mobileInput.getText()));
        fragment.showErrorDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call,
                           Response<BaseResponse<JsonObject>> response) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        fragment.nextButton.setLoading(false);
        fragment.nextButton.setEnabled(!TextUtils.isEmpty(fragment.mobileInput.getText()));
        BaseResponse<JsonObject> result = response.body();
        if (response.isSuccessful() && result != null) {
            int bizCode = result.bizCode;
            switch (bizCode) {
                case 11600:
                    // In the sign-up flow, when the intent extra KEY_IS_SIGN_UP is true, the field
                    // shows an error with a clickable log-in link. Otherwise the password screen
                    // opens for this number, with no is_email flag set.
                    if (fragment.getActivity().getIntent().getBooleanExtra("KEY_IS_SIGN_UP", false)) {
                        ColoredTextBuilder tipBuilder = new ColoredTextBuilder();
                        tipBuilder.append(fragment.getString(R.string.already_registered));
                        tipBuilder.appendClickable(fragment.getString(R.string.log_in), Color.parseColor("#1b1e25"),
                                new MobileLoginTipClickListener(fragment));
                        fragment.mobileInput.setError(tipBuilder);
                    } else {
                        Fragment fragment2 = new EnterPasswordFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile", mobile);
                        fragment2.setArguments(bundle);
                        // Slide animations plus addToBackStack let Back return to this screen.
                        // commitAllowingStateLoss keeps the commit from failing if state was
                        // already saved.
                        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                        R.anim.slide_in_left, R.anim.slide_out_right)
                                .replace(android.R.id.content, fragment2)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                        KeyboardUtils.hideKeyboard(fragment.mobileInput);
                        FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_2_4", null);
                    }
                    break;
                // Both codes open SetPasswordFragment for the number, hide the keyboard, and
                // report action "03" with refer signup_phone_password_page.
                case 10000:
                case 11601:
                    Fragment fragment2 = new SetPasswordFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", mobile);
                    fragment2.setArguments(bundle);
                    fragment.getActivity().getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                    R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(android.R.id.content, fragment2)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                    KeyboardUtils.hideKeyboard(fragment.mobileInput);
                    AnalyticsReporter.report(new Report.Builder().action("03").refer("signup_phone_password_page")
                            .build());
                    break;
                // This code does nothing beyond the button reset already done above.
                case 11703:
                    break;
                case 11000:
                case 11001:
                    // The error text comes from the fragment's errorMessageId resource, not from
                    // the server message.
                    fragment.mobileInput.setError(fragment.getString(fragment.errorMessageId));
                    break;
                case 11602: // account frozen
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                    Dialog dialog = DialogFactory.createDialog(
                            builder, R.string.account_frozen, result.message,
                            R.string.ok, null);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;
                default:
                    // Codes not listed above only toast the server's message.
                    ToastUtils.showToast(result.message);
                    break;
            }
        } else {
            // A non-2xx response or an empty body gets the same dialog as a transport failure.
            fragment.showErrorDialog();
        }
    }

}
