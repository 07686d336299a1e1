/*
 * Sign-up's password step for a mobile number ("mobile" argument): the password page of
 * ResetPasswordFragment, whose confirm signs up with the number and the password (6 to 16
 * characters, sent as its MD5). SetPasswordCallback reads the reply and calls navigateToSendSms to
 * go on to the number's verification.
 */
package com.fentedex.news.auth.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import app.auth.callbacks.SetPasswordCallback;
import app.dispatch.ApiFactory;
import app.util9.Md5Utils;

public class SetPasswordFragment extends ResetPasswordFragment {

    public void signUp(String password) {
        if (password.length() == 0) {
            return;
        }
        if (password.length() < 6) {
            passwordInput.setError(getString(R.string.password_error));
        } else if (password.length() > 16) {
            passwordInput.setError(getString(R.string.password_error2));
        } else if (ConnectivityMonitor.getInstance().connected) {
            submitButton.setLoading(true);
            ApiFactory.getService(ApiService.class)
                    .signUp(mobile, Md5Utils.stringMd5(password))
                    .enqueue(new SetPasswordCallback(this, mobile));
        } else {
            showNetworkErrorDialog();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reset) {
            signUp(passwordInput.getText().toString());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            signUp(passwordInput.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * The number is verified by a code sent to it (VerifySmsFragment), or, when the server names
     * a number to text (smsNumber), by the user sending msgContent there (SendSmsFragment). message
     * is the server's word on a spent code allowance.
     */
    public static void navigateToSendSms(SetPasswordFragment fragment, String mobile, String token, int remainMsgNum,
                                         String message, boolean openCall, String smsNumber, String msgContent) {
        if (fragment.getActivity() == null) {
            return;
        }
        Fragment next;
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("token", token);
        if (!TextUtils.isEmpty(smsNumber)) {
            next = new SendSmsFragment();
            args.putString("targetNumber", smsNumber);
            args.putString("message", msgContent);
        } else {
            next = new VerifySmsFragment();
            args.putInt("remainingSmsCount", remainMsgNum);
            args.putString("over_limit", message);
        }
        next.setArguments(args);
        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(android.R.id.content, next)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
