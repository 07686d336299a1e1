/*
 * Handles the server's answer to an email lookup made from EnterEmailFragment, keeping that
 * fragment and the email that was checked. Both callbacks first drop the result if the fragment's
 * activity is gone or finishing, or if the fragment is detached. They then clear the sign-up
 * button's loading state. A successful body is routed on its bizCode: show an inline log-in tip or
 * push the password screen, log in straight away with the returned tokens, show a dialog, or toast
 * the server message. Transport failures and unsuccessful or empty bodies all end in the
 * fragment's no-connectivity dialog.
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
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.account.EnterEmailFragment;
import com.fentedex.news.auth.account.EnterPasswordFragment;
import com.fentedex.news.util.ColoredTextBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.device.ClientIds;
import app.util4.AppsFlyerTracker;
import app.util4.KeyboardUtils;
import app.util4.ToastUtils;
import app.util9.JsonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailCheckCallback implements Callback<BaseResponse<JsonObject>> {

    private final EnterEmailFragment fragment;
    /**
     * The address the lookup was made for. It is passed on to the password screen and to the token
     * login, rather than read again from the edit text.
     */
    private final String email;

    public EmailCheckCallback(EnterEmailFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        Activity activity = fragment.getActivity();
        // The response can arrive after the user has left the screen, so this guard keeps UI calls
        // off a fragment whose activity is null or closing.
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        fragment.signUpButton.setLoading(false);
        // The next button is refreshed after loading is cleared, so the user can try again after
        // the dialog.
        fragment.updateNextButtonState();
        fragment.showNoConnectivityDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        fragment.signUpButton.setLoading(false);
        // Retrofit gives a null body for non-2xx responses, so the check below needs both
        // isSuccessful and a non-null result.
        BaseResponse<JsonObject> result = response.body();
        if (response.isSuccessful() && result != null) {
            JsonObject data;
            int bizCode = result.bizCode;
            switch (bizCode) {
                // Both codes share one branch, and the outcome depends on how the activity was
                // launched.
                case 11600:
                case 11612:
                    // When the intent extra KEY_IS_SIGN_UP is true, the email field gets an error
                    // tip ending in a clickable log-in link. Otherwise the password screen opens
                    // for this email.
                    if (fragment.getActivity().getIntent().getBooleanExtra("KEY_IS_SIGN_UP", false)) {
                        ColoredTextBuilder tipBuilder = new ColoredTextBuilder();
                        tipBuilder.append(fragment.getString(R.string.email_already_registered));
                        // The link is wired to EmailLoginTipClickListener, which clears the back
                        // stack and then opens the password screen.
                        tipBuilder.appendClickable(fragment.getString(R.string.log_in), Color.parseColor("#1b1e25"),
                                new EmailLoginTipClickListener(fragment));
                        fragment.emailEditText.setError(tipBuilder);
                    } else {
                        Fragment fragment2 = new EnterPasswordFragment();
                        Bundle bundle = new Bundle();
                        // The password screen reads the address under the key "mobile". is_email
                        // set to true tells it the value is an email.
                        bundle.putString("mobile", email);
                        bundle.putBoolean("is_email", true);
                        fragment2.setArguments(bundle);
                        // Replacing android.R.id.content and adding to the back stack lets Back
                        // return to the email screen. The four animations cover enter, exit,
                        // pop-enter and pop-exit. commitAllowingStateLoss lets the commit go
                        // through even after state has been saved.
                        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                        R.anim.slide_in_left, R.anim.slide_out_right)
                                .replace(android.R.id.content, fragment2)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                        KeyboardUtils.hideKeyboard(fragment.emailEditText);
                        FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_2_4", null);
                    }
                    break;
                // Login goes ahead only when accessToken, refreshToken and userId are all
                // non-empty. nickname and ttUserId may be null.
                case 11610:
                    data = result.data;
                    if (data != null) {
                        String accessToken = JsonUtils.getStringOrNull(result.data, "accessToken");
                        String refreshToken = JsonUtils.getStringOrNull(result.data, "refreshToken");
                        String userId = JsonUtils.getStringOrNull(result.data, "userId");
                        String nickname = JsonUtils.getStringOrNull(result.data, "nickname");
                        String transSsoId = JsonUtils.getStringOrNull(result.data, "ttUserId");
                        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(userId)) {
                            AppsFlyerTracker.logRegistration(false);
                            // The cast assumes the fragment is hosted in an AuthActivity. The
                            // activity is finished right after the tokens are handed over.
                            AccountHelper.getInstance().loginWithTokens(
                                    (AuthActivity)fragment.getActivity(),
                                    email, accessToken, refreshToken, userId, nickname, transSsoId);
                            fragment.getActivity().finish();
                            Bundle bundle = new Bundle();
                            bundle.putString("step", "register_success");
                            bundle.putString("device_id", ClientIds.getInstallationId());
                            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("sign_up", bundle);
                            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_5_2", null);
                        } else {
                            // Missing tokens and missing data both get the same no-connectivity
                            // dialog as a network failure.
                            fragment.showNoConnectivityDialog();
                        }
                    } else {
                        fragment.showNoConnectivityDialog();
                    }
                    break;
                case 11602:
                    // Shows the account_frozen title with the server message and an OK button. The
                    // dialog cannot be dismissed by tapping outside it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                    Dialog dialog = DialogFactory.createDialog(
                        builder, R.string.account_frozen, result.message, R.string.ok, null);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;
                default:
                    // Any other code only toasts the message the server sent.
                    ToastUtils.showToast(result.message);
                    break;
            }
        } else {
            fragment.showNoConnectivityDialog();
        }
    }
}
