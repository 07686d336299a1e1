/*
 * Confirms the signed-in user's old password before a password change, or starts a reset when it
 * is forgotten. Submitting sends an MD5 digest of the typed password to checkOldPassword and
 * passes the reply to ChangePasswordTokenCallback. Forgot password requests a PASSWORD_RESET code
 * for accountName by email or SMS, depending on emailMode, and passes that reply to
 * OldPasswordVerifyCallback. Only one of the two requests runs at a time: starting either one
 * cancels the other and takes its button out of loading. openVerifySmsFragment then opens the
 * code-entry screen with the token and the remaining count.
 */
package com.fentedex.news.auth.account;

import android.accounts.Account;
import android.graphics.PorterDuff;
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
import androidx.core.content.ContextCompat;

import app.auth.callbacks.ChangePasswordTokenCallback;
import app.auth.callbacks.OldPasswordVerifyCallback;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.PasswordEditText;
import com.fentedex.news.widget.ProgressButtonNew;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.KeyboardUtils;

import app.dispatch.ApiFactory;

import java.util.Objects;

import app.util9.StatusBarUtils;
import app.util9.Md5Utils;
import app.util9.FileUtils;
import app.util9.NetworkUtils;

import retrofit2.Call;

public class EnterOldPasswordFragment extends NewsBaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {
    /**
     * The service is fetched once when the fragment is constructed, and the reset-code requests
     * use it.
     */
    public ApiService apiService = ApiFactory.getService(ApiService.class);
    public View backButton;
    public PasswordEditText passwordInput;
    public ProgressButtonNew loginButton;
    public ProgressButtonNew forgotPasswordButton;
    /**
     * Read once at construction, so a later change to the last account is not seen by this
     * instance.
     */
    public String accountName = AccountHelper.getInstance().lastAccount;
    /**
     * Chooses email over SMS for reset codes and is forwarded to the verification screen.
     */
    public boolean emailMode;
    /**
     * Set while this fragment has a reset-code request it started. It is nulled when a password
     * submission cancels it, and while it is non-null, further forgot taps send nothing.
     */
    public Call<BaseResponse<JsonObject>> smsCall;
    /**
     * Holds the latest old-password check; a forgot-password tap cancels it and nulls it.
     */
    public Call<BaseResponse<JsonObject>> passwordCall;


    /**
     * A null or empty error falls back to a message chosen by a fresh network check.
     */
    public final void showErrorDialog(String error) {
        if (TextUtils.isEmpty(error)) {
            error = getString(NetworkUtils.isNetworkConnected(BaseApp.getAppContext()) ? R.string.wrong : R.string.no_connectivity);
        }
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(error)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void submitOldPassword(String passwdInput) {
        // An empty password shows the password_hint7 error and sends nothing.
        if (TextUtils.isEmpty(passwdInput)) {
            passwordInput.setError(getString(R.string.password_hint7));
            return;
        }
        if (ConnectivityMonitor.getInstance().connected) {
            loginButton.setLoading(true);
            // Any pending reset-code request is dropped so its callback cannot act after the user
            // chose to submit a password.
            if (smsCall != null) {
                smsCall.cancel();
                smsCall = null;
                forgotPasswordButton.setLoading(false);
            }
            // Only the MD5 digest from Md5Utils leaves the device, never the typed text.
            passwordCall = ApiFactory.getService(ApiService.class).checkOldPassword(Md5Utils.stringMd5(passwdInput));
            passwordCall.enqueue(new ChangePasswordTokenCallback(this));

        } else {
            showErrorDialog(null);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back button's listener is attached here, not in onCreateView, and the button is
        // forced visible.
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            getActivity().onBackPressed();
            KeyboardUtils.hideKeyboard(passwordInput);
        } else if (id == R.id.close) {
            getActivity().finish();
            KeyboardUtils.hideKeyboard(passwordInput);
        } else if (id == R.id.forgot_password) {
            // Choosing forgot password abandons any in-flight password check and restores the
            // login button.
            if (passwordCall != null) {
                passwordCall.cancel();
                passwordCall = null;
                loginButton.setLoading(false);
            }

            if (smsCall == null) {
                // The offline check comes before the loading state, so no spinner is left running
                // when no request is sent.
                if (!ConnectivityMonitor.getInstance().connected) {
                    showErrorDialog(null);
                    return;
                }
                forgotPasswordButton.setLoading(true);
                smsCall = emailMode
                        ? apiService.requestEmailCode(accountName, "PASSWORD_RESET", null)
                        : apiService.requestSmsCode(accountName, "PASSWORD_RESET", null);
                smsCall.enqueue(new OldPasswordVerifyCallback(this));
            }
        } else if (id == R.id.log_in) {
            String passwdInput = passwordInput.getText().toString();
            submitOldPassword(passwdInput);
            KeyboardUtils.hideKeyboard(passwordInput);
        } else if (id == R.id.fragment_root) {
            KeyboardUtils.hideKeyboard(passwordInput);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_enter_old_passwd, container, false);
        // emailMode stays false when there are no arguments at all. Otherwise an email-looking
        // account name turns it on even when the is_email argument is false.
        if (getArguments() != null) {
            emailMode = getArguments().getBoolean("is_email", false);

            Account account = AccountHelper.getInstance().getAccount();
            if (account != null && account.name != null) {
                emailMode = emailMode || FileUtils.isEmail(account.name);
            }
        }

        backButton = view.findViewById(R.id.back);
        View closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        forgotPasswordButton = view.findViewById(R.id.forgot_password);
        forgotPasswordButton.setOnClickListener(this);
        forgotPasswordButton.setLoadingText(null);
        // A zero (transparent) background, blue1 progress tint and blue1 text make this button
        // read as a text link.
        forgotPasswordButton.setBackgroundColor(0);
        forgotPasswordButton.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.blue1), PorterDuff.Mode.SRC_IN);
        forgotPasswordButton.setText(R.string.forgot_password);
        forgotPasswordButton.textView.setTextSize(16f);
        forgotPasswordButton.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue1));

        view.setOnClickListener(this);

        loginButton = view.findViewById(R.id.log_in);
        // Login stays disabled until onTextChanged sees text.
        loginButton.setEnabled(false);

        loginButton.setText(R.string.next);
        loginButton.setLoadingText("");
        loginButton.setOnClickListener(this);

        passwordInput = view.findViewById(R.id.password_edit_text);
        passwordInput.requestFocus();
        passwordInput.setErrorView((TextView) view.findViewById(R.id.error));
        passwordInput.setOnEditorActionListener(this);
        passwordInput.setHint(R.string.old_password);
        KeyboardUtils.showKeyboard(passwordInput);

        // The watcher goes on the inner field, so typing reaches onTextChanged.
        passwordInput.passwordInput.addTextChangedListener(this);


        return view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Same path as tapping the log_in button, with the keyboard hidden afterwards.
            String passwdInput = passwordInput.getText().toString();
            submitOldPassword(passwdInput);
            KeyboardUtils.hideKeyboard(passwordInput);
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setupStatusBar(getActivity());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While loading, the button state is left as the request set it, so editing cannot
        // re-enable a pending submit.
        if (!loginButton.loading) {
            loginButton.setEnabled(!TextUtils.isEmpty(s));
        }

        passwordInput.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public static void openVerifySmsFragment(EnterOldPasswordFragment fragment, String accountName, String reqESN, int remainingCount, String overLimit) {
        // A null fragment throws here before any view or fragment work.
        Objects.requireNonNull(fragment);
        VerifySmsFragment verifySmsFragment = new VerifySmsFragment();
        // 传递相关参数
        Bundle extras = new Bundle();
        extras.putString("mobile", accountName);
        extras.putString("token", reqESN); //token
        extras.putInt("remainingSmsCount", remainingCount); //剩余次数
        extras.putString("over_limit", overLimit);
        // isResetPassword is always true here, and the is_email flag carries the fragment's
        // emailMode.
        extras.putBoolean("isResetPassword", true);
        extras.putBoolean("is_email", fragment.emailMode);
        verifySmsFragment.setArguments(extras);

        // The verification screen replaces the whole activity content, with slide animations for
        // entering and for popping back. The back stack entry lets the back button return here.
        // commitAllowingStateLoss still commits if the reply arrives after the activity saved its
        // state, though the transaction may then be lost on restore.
        fragment.getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(android.R.id.content, verifySmsFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
