/*
 * Sets a new password for the account identified by the token in the fragment arguments. Typing in
 * passwordEditText's inner passwordInput reaches onTextChanged, which clears errors and toggles
 * resetButton. The reset button or the keyboard's done action calls resetPassword. That method
 * checks the length and, when online, sends changeWithToken with an Md5Utils hash of the password
 * and a ChangePasswordCallback holding this fragment. Each submit, back or close action also hides
 * the keyboard.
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
import androidx.fragment.app.FragmentActivity;

import app.auth.callbacks.ChangePasswordCallback;

import app.dispatch.ApiFactory;
import app.util4.KeyboardUtils;
import app.util9.Md5Utils;
import app.util9.NetworkUtils;
import app.util9.StatusBarUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.PasswordEditText;
import com.fentedex.news.widget.ProgressButtonNew;
import com.galviza.britenex.R;

public class ChangePasswordFragment extends NewsBaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    public ProgressButtonNew resetButton;
    public PasswordEditText passwordEditText;

    /**
     * Accepts lengths from 6 to 16 inclusive. An empty password is dropped without a message, 5
     * characters shows password_error and 17 shows password_error2, both in the error view.
     */
    public final void resetPassword(String pwd) {
        boolean valid = false;
        if (pwd.length() == 0) {
            valid = false;
        } else if (pwd.length() < 6) {
            passwordEditText.setError(passwordEditText.getContext().getString(R.string.password_error));
            valid = false;
        } else if (pwd.length() > 16) {
            passwordEditText.setError(passwordEditText.getContext().getString(R.string.password_error2));
            valid = false;
        } else {
            valid = true;
        }

        // Without arguments there is no token, so even a valid password is not sent.
        if (valid && getArguments() != null) {
            // A missing token key yields null, which is passed to the request unchanged.
            String token = getArguments().getString("token");
            if (ConnectivityMonitor.getInstance().connected) {
                // While loading, onTextChanged leaves the button's enabled state alone.
                resetButton.setLoading(true);
                ApiFactory.getService(ApiService.class)
                        .changeWithToken(token, Md5Utils.stringMd5(pwd))
                        .enqueue(new ChangePasswordCallback(this));
            } else {
                // The offline dialog needs an activity, so it is skipped when the fragment is
                // detached. Its text is wrong if NetworkUtils still sees a connection,
                // no_connectivity otherwise.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setMessage(NetworkUtils.isNetworkConnected(BaseApp.getAppContext2()) ? R.string.wrong : R.string.no_connectivity)
                            .setPositiveButton(R.string.ok, null)
                            .create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The root view is registered in onCreateView, so tapping the background hides the
            // keyboard.
            case R.id.fragment_root: {
                KeyboardUtils.hideKeyboard(passwordEditText);
                break;
            }
            case R.id.back: {
                getActivity().onBackPressed();
                KeyboardUtils.hideKeyboard(passwordEditText);
                break;
            }
            case R.id.close: {
                getActivity().finish();
                KeyboardUtils.hideKeyboard(passwordEditText);
                break;
            }
            case R.id.reset: {
                resetPassword(passwordEditText.getText().toString());
                KeyboardUtils.hideKeyboard(passwordEditText);
                break;
            }
            default: {

                break;
            }
        }

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = layoutInflater.inflate(R.layout.more_fragment_reset_password, container, false);

        root.findViewById(R.id.close).setOnClickListener(this);

        resetButton = root.findViewById(R.id.reset);
        // Stays disabled until onTextChanged sees non-empty input.
        resetButton.setEnabled(false);
        resetButton.setText(R.string.confirm);
        resetButton.setLoadingText("");
        resetButton.setOnClickListener(this);

        root.findViewById(R.id.back).setOnClickListener(this);

        root.setOnClickListener(this);

        passwordEditText = root.findViewById(R.id.password_edit_text);
        passwordEditText.setErrorView((TextView) root.findViewById(R.id.error));
        passwordEditText.setOnEditorActionListener(this);
        // The watcher is attached to the inner passwordInput field, not the wrapper view.
        passwordEditText.passwordInput.addTextChangedListener(this);
        passwordEditText.setHint(R.string.new_password);
        // The keyboard and focus are requested while the view is built, so the user can type right
        // away.
        KeyboardUtils.showKeyboard(passwordEditText);
        passwordEditText.requestFocus();

        return root;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action submits; other actions return false for default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        resetPassword(passwordEditText.getText().toString());
        KeyboardUtils.hideKeyboard(passwordEditText);
        return true;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        // Typing does not re-enable the button while a request is loading.
        if (!resetButton.loading) {
            resetButton.setEnabled(!TextUtils.isEmpty(charSequence));
        }
        // Any edit clears the last length error.
        passwordEditText.setError(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyLightStatusBar(getActivity());
    }
}
