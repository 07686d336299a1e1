/*
 * Sets a new password after a reset. resetPassword2 checks the typed password's length, then sends
 * its MD5 with the "token" argument to resetPassword, and ResetPasswordCallback handles the reply.
 * onCreateView routes the close, back and reset buttons and the root view to onClick. The password
 * field's text listener drives the submit button's enabled state, and the keyboard's Done action
 * submits as well.
 */
package com.fentedex.news.auth.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.auth.callbacks.ResetPasswordCallback;

import com.fentedex.common.BaseApp;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.PasswordEditText;
import com.fentedex.news.widget.ProgressButtonNew;
import com.galviza.britenex.R;

import app.util4.KeyboardUtils;

import app.dispatch.ApiFactory;

import app.util9.StatusBarUtils;
import app.util9.Md5Utils;
import app.util9.NetworkUtils;

public class ResetPasswordFragment extends NewsBaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {
    public PasswordEditText passwordInput;
    public ProgressButtonNew submitButton;
    public String mobile;

    public final void showNetworkErrorDialog() {
        // The message is chosen from the network state at display time: generic failure when
        // connected, no_connectivity otherwise.
        AlertDialog errorDialog = new AlertDialog.Builder(getContext())
                .setMessage(NetworkUtils.isNetworkConnected(BaseApp.getAppContext()) ? R.string.wrong : R.string.no_connectivity)
                .setPositiveButton(R.string.ok, null)
                .create();

        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.show();
    }

    public final void resetPassword2(String password) {
        // Accepts 6 to 16 characters. A 5-character password shows password_error, 17 characters
        // shows password_error2, and an empty one does nothing at all.
        boolean valid = false;
        if (password.length() != 0) {
            if (password.length() < 6) {
                passwordInput.setError(getString(R.string.password_error));
            } else if (password.length() > 16) {
                passwordInput.setError(getString(R.string.password_error2));
            } else {
                valid = true;
            }
        }
        if (valid) {
            // Requires arguments holding a token; a fragment created without arguments throws
            // here.
            String token = getArguments().getString("token");
            if (ConnectivityMonitor.getInstance().connected) {

                // Loading is set before the request so onTextChanged stops toggling the button.
                // Only the MD5 of the password is sent; without connectivity the error dialog
                // shows and nothing is sent.
                submitButton.setLoading(true);
                ApiFactory.getService(ApiService.class)
                        .resetPassword(token, Md5Utils.stringMd5(password))
                        .enqueue(new ResetPasswordCallback(this));
            } else {
                showNetworkErrorDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.close:
                getActivity().finish();
                break;
            case R.id.fragment_root:
                // The root view's listener, set in onCreateView, makes taps outside the inputs
                // hide the keyboard.
                KeyboardUtils.hideKeyboard(v);
                break;
            case R.id.reset:
                resetPassword2(passwordInput.getText().toString());
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_reset_password, container, false);
        view.findViewById(R.id.close).setOnClickListener(this);
        submitButton = view.findViewById(R.id.reset);
        submitButton.setEnabled(false);
        submitButton.setText(R.string.confirm);
        submitButton.setLoadingText("");
        submitButton.setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.setOnClickListener(this);
        passwordInput = view.findViewById(R.id.password_edit_text);
        passwordInput.setErrorView((TextView) view.findViewById(R.id.error));
        passwordInput.setOnEditorActionListener(this);
        // The text listener is attached to the inner passwordInput field of the PasswordEditText
        // widget, not the widget itself.
        passwordInput.passwordInput.addTextChangedListener(this);
        passwordInput.setHint(R.string.new_password);
        // Focus and keyboard are requested at once so the new password can be typed immediately.
        passwordInput.requestFocus();
        KeyboardUtils.showKeyboard(passwordInput);
        mobile = getArguments().getString("mobile");
        return view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits the same way as the reset button; other actions return false for default
        // handling.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            resetPassword2(passwordInput.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While a request is loading, the enabled state is left alone; otherwise any text enables
        // the button. Each edit also clears the earlier error.
        if (!submitButton.loading) {
            submitButton.setEnabled(!TextUtils.isEmpty(s));
        }
        passwordInput.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the status bar styling once the view exists.
        StatusBarUtils.applyStatusBar(getActivity());
    }
}
