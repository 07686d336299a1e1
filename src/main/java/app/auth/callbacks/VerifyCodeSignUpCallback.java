/*
 * Retrofit callback for the SMS-code check that completes registration, bound to one
 * VerifySmsFragment. It shares the lifecycle guard and error dialogs with the login and reset
 * callbacks. On a 10000 bizCode with non-empty accessToken, refreshToken and userId it logs in
 * through AccountHelper, then either finishes the activity or, when finishOnSuccess is false,
 * clears the fragment back stack and opens NickNameDialog with the keyboard shown. Both branches
 * then log sign_up and Reg_5 to Firebase. Any other 10000 response shows the default error dialog;
 * 11810, 11700 and 11701 show code messages that clear codeInput on OK.
 */
package app.auth.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.account.VerifySmsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.bundle.BundleFactory;
import app.device.ClientIds;
import app.util4.KeyboardUtils;
import app.util4.AppsFlyerTracker;
import app.util4.ToastUtils;
import app.ui.NickNameDialog;
import app.util9.JsonUtils;
import app.util9.KeyboardHelper;

public class VerifyCodeSignUpCallback implements Callback<BaseResponse<JsonObject>> {

    public final VerifySmsFragment fragment;

    public VerifyCodeSignUpCallback(VerifySmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        Activity activity = fragment.getActivity();
        // No UI is touched once the activity is null or finishing, or the fragment is detached.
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
        // An HTTP error or an empty body shows the default error dialog.
        if (!response.isSuccessful() || baseResponse == null) {
            fragment.showErrorDialog(null, null);
        } else {
            switch (baseResponse.bizCode) {
                case 10000://验证码正确
                    if (baseResponse.data != null) {
                        String accessToken = JsonUtils.getStringOrNull(baseResponse.data, "accessToken");
                        String refreshToken = JsonUtils.getStringOrNull(baseResponse.data, "refreshToken");
                        String userId = JsonUtils.getStringOrNull(baseResponse.data, "userId");
                        String nickname = JsonUtils.getStringOrNull(baseResponse.data, "nickname");
                        String ttUserId = JsonUtils.getStringOrNull(baseResponse.data, "ttUserId");
                        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(userId)) {
                            // false marks this as registration; the login callback passes true.
                            AppsFlyerTracker.logRegistration(false);
                            AccountHelper.getInstance().loginWithTokens((AuthActivity) fragment.getActivity(), fragment.mobile, accessToken, refreshToken, userId, nickname, ttUserId);
                            // When finishOnSuccess is false the user stays in the activity to set
                            // a nickname; when it is true the activity simply closes.
                            if (!fragment.finishOnSuccess) {
                                // Hides the keyboard from the code field before the nickname
                                // dialog requests it again.
                                KeyboardUtils.hideKeyboard(fragment.smsInput);
                                if (fragment.getActivity() != null) {
                                    //注册成功后清空回退栈
                                    FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                                    if (fm != null) {
                                        // popBackStack is asynchronous, so the entries read by
                                        // index stay in place while the loop queues pops by their
                                        // IDs; with POP_BACK_STACK_INCLUSIVE, the pop queued for
                                        // entry 0 already covers every entry above it.
                                        int entryCount = fm.getBackStackEntryCount();
                                        for (int i = 0; i < entryCount; i++) {
                                            fm.popBackStack(fm.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        }
                                    }
                                    // The dialog is shown after the pops are queued, so it sits
                                    // over whatever screen remains once the stack is empty.
                                    NickNameDialog nickNameDialog = new NickNameDialog(fragment.getActivity());
                                    nickNameDialog.dialog.show();
                                    KeyboardHelper.showSoftInput(nickNameDialog.nickEdit);
                                    Window window = nickNameDialog.dialog.getWindow();
                                    if (window != null) {
                                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's
                                        // EditText receive the soft keyboard, and dialogView is
                                        // then set as the window content.
                                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                        window.setContentView(nickNameDialog.dialogView);
                                    } else {
                                        KeyboardHelper.hideSoftInput(nickNameDialog.nickEdit);
                                        nickNameDialog.dialog.dismiss();
                                    }
                                }
                            } else {
                                fragment.getActivity().finish();
                            }

                            // Logged on both branches, after the nickname dialog or the finish()
                            // call.
                            Bundle bundle = BundleFactory.of("step", "register_success");
                            bundle.putString("device_id", ClientIds.getInstallationId());
                            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("sign_up", bundle);

                            // Registration logs Reg_5, where the login callback logs Reg_5_1.
                            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_5", null);

                            return;
                        }
                    }
                    // Reached when data is null or any of the three credentials is empty.
                    fragment.showErrorDialog(null, null);
                    break;
                case 11810:
                    // Here 11810 shows the code_expired message with a listener that clears the
                    // code, the same handling as 11701, rather than the token dialog that calls
                    // onBackPressed in the other callbacks.
                    fragment.showErrorDialog(fragment.getString(R.string.code_expired), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fragment.smsInput.clear();
                        }
                    });
                    break;
                case 11700:
                    // Only 11700 is treated as a wrong code here; 11702 falls through to the
                    // default toast.
                    fragment.showErrorDialog(fragment.getString(R.string.code_wrong), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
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
                    // Unlisted bizCodes show the server's message as a toast.
                    ToastUtils.showToast(baseResponse.message);
                    break;
            }
        }
    }
}
