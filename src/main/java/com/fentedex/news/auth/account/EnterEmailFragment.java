/*
 * Creates an account from an email address and a password. Edits in either field reach
 * onTextChanged, which clears errors and enables signUpButton once both fields have text. The
 * button or the email field's done action calls submitEmailSignUp. It checks the email format and
 * a password length of 6 to 16, then sends signUp with an Md5Utils hash and an EmailCheckCallback
 * holding this fragment and the email. The screen also logs sign-up analytics, can prefill the
 * email from the email_address argument, and shows a terms line with clickable links to the terms
 * and privacy pages.
 */
package com.fentedex.news.auth.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.auth.callbacks.EmailCheckCallback;

import app.dispatch.ApiFactory;
import app.bundle.BundleFactory;
import app.device.ClientIds;
import app.util4.KeyboardUtils;
import unnamed.StringBuilders;
import app.util9.FileUtils;
import app.util9.Md5Utils;
import app.util9.NetworkUtils;
import app.util9.StatusBarUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.util.ColoredTextBuilder;
import com.fentedex.news.widget.ClearEditText;
import com.fentedex.news.widget.PasswordEditText;
import com.fentedex.news.widget.ProgressButtonNew;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.netease.tech.plugin.utils.PluginUtils;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;

public class EnterEmailFragment extends NewsBaseFragment implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    public ClearEditText emailEditText;
    public int emailErrorRes;
    public PasswordEditText passwordEditText;
    public ProgressButtonNew signUpButton;

    /**
     * Logs sign_up with step enter_email and the installation id on every instantiation, including
     * when the framework recreates the fragment from saved state.
     */
    public EnterEmailFragment() {
        Bundle bundle = BundleFactory.of("step", "enter_email");
        bundle.putString("device_id", ClientIds.getInstallationId());
        FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("sign_up", bundle);
    }

    /**
     * The message is wrong when NetworkUtils reports a connection, no_connectivity otherwise; only
     * the ok button closes the dialog.
     */
    public final void showNoConnectivityDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(NetworkUtils.isNetworkConnected(BaseApp.getAppContext2()) ? R.string.wrong : R.string.no_connectivity)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure. An empty email or empty password returns
     * silently. A malformed email shows emailErrorRes, disables the button and clears any password
     * error. A 5-character password gets the shorter-than-6 message and a 17-character one the
     * longer-than-16 message.
     */
    public final void submitEmailSignUp() {
        String email = emailEditText.getText().toString();
        if (email.length() == 0) {
            return;
        }
        if (!FileUtils.isEmail(email)) {
            emailEditText.setError(getString(emailErrorRes));
            signUpButton.setEnabled(false);
            passwordEditText.setError(null);
            return;
        }
        String pwd = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            return;
        } else if (pwd.length() < 6) {
            passwordEditText.setError(getString(R.string.shorter_than_6_characters));
            return;
        } else if (pwd.length() > 16) {
            passwordEditText.setError(getString(R.string.longer_than_16_characters));
            return;
        }
        // Connectivity for sending is decided by ConnectivityMonitor, while the dialog's wording
        // comes from NetworkUtils.
        if (ConnectivityMonitor.getInstance().connected) {
            signUpButton.setLoading(true);

            ApiFactory.getService(ApiService.class)
                    .signUp(email, Md5Utils.stringMd5(pwd))
                    .enqueue(new EmailCheckCallback(this, email));
        } else {
            showNoConnectivityDialog();
        }
    }

    /**
     * Enables the button only when both fields have text; while signUpButton is loading its state
     * is left as it is.
     */
    public final void updateNextButtonState() {
        if (!signUpButton.loading) {
            signUpButton.setEnabled(
                    !TextUtils.isEmpty(emailEditText.getText())
                            && !TextUtils.isEmpty(passwordEditText.getText()));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered once the views exist, so edits in either field refresh the button and clear
        // errors.
        emailEditText.addTextChangedListener(this);
        passwordEditText.passwordInput.addTextChangedListener(this);
        // Sets the initial button state, which takes an email prefilled in onCreateView into
        // account.
        updateNextButtonState();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_root: {
                KeyboardUtils.hideKeyboard(view);
                break;
            }
            case R.id.back: {
                KeyboardUtils.hideKeyboard(emailEditText);
                getActivity().onBackPressed();
                break;
            }
            case R.id.close: {
                getActivity().finish();
                break;
            }
            case R.id.next: {
                submitEmailSignUp();
                // The click is reported whether or not submitEmailSignUp passed its checks.
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("email_page_create_account").build());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emailErrorRes = R.string.email_error;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = layoutInflater.inflate(R.layout.more_fragment_enter_email, container, false);

        root.findViewById(R.id.back).setOnClickListener(this);
        root.findViewById(R.id.close).setOnClickListener(this);
        signUpButton = (ProgressButtonNew) root.findViewById(R.id.next);
        // Disabled until updateNextButtonState sees text in both fields.
        signUpButton.setEnabled(false);
        signUpButton.setText(R.string.sign_up);
        signUpButton.setLoadingText("");
        signUpButton.setOnClickListener(this);

        emailEditText = root.findViewById(R.id.email);
        emailEditText.setOnEditorActionListener(this);
        emailEditText.setErrorView((TextView) root.findViewById(R.id.error_email));
        // This watcher touches passwordEditText, which is assigned further down. The prefill below
        // must stay after that assignment, or its setText would reach a null field.
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                updateNextButtonState();
                emailEditText.setError(null);
                passwordEditText.setError(null);
            }
        });

        passwordEditText = root.findViewById(R.id.password_edit_text);
        passwordEditText.setErrorView((TextView) root.findViewById(R.id.error_password));
        passwordEditText.passwordInput.addTextChangedListener(this);

        root.setOnClickListener(this);

        // Logged every time the view is created.
        FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("Reg_1", null);
        String emailAddress = getArguments() != null ? getArguments().getString("email_address") : null;
        // A prefilled address is used only if it passes the same email check as submission. The
        // cursor goes to its end and focus moves to the password; otherwise the email field gets
        // focus and the keyboard.
        if (!TextUtils.isEmpty(emailAddress) && FileUtils.isEmail(emailAddress)) {
            emailEditText.setText(emailAddress);
            emailEditText.setSelection(emailAddress.length());
            Toast.makeText(BaseApp.getAppContext2(), R.string.google_smart_lock, Toast.LENGTH_SHORT).show();
            passwordEditText.requestFocus();
            KeyboardUtils.showKeyboard(passwordEditText);
        } else {
            emailEditText.requestFocus();
            KeyboardUtils.showKeyboard(emailEditText);
        }

        ColoredTextBuilder builder = new ColoredTextBuilder();
        builder.append(getString(R.string.sign_up_hint_1));
        builder.append("  ");
        // The link address is built from ApiFactory.host when the link is tapped and opened
        // through UIBusService.
        builder.appendClickable(getString(R.string.sign_up_hint_2), Color.parseColor("#493de8"), new ColoredTextBuilder.ActionClickListener() {
            @Override
            public void onClick() {
                ((UIBusService) PluginUtils.getService(UIBusService.class.getName()))
                        .openUri(StringBuilders.of("https://").append(ApiFactory.host).append("/maker/policy/term.html").toString(), null);
            }
        });
        builder.append("  ");
        builder.append(getString(R.string.and));
        builder.append("  ");
        builder.appendClickable(getString(R.string.sign_up_hint_3), Color.parseColor("#493de8"), new ColoredTextBuilder.ActionClickListener() {
            @Override
            public void onClick() {
                ((UIBusService) PluginUtils.getService(UIBusService.class.getName()))
                        .openUri(StringBuilders.of("https://").append(ApiFactory.host).append("/maker/policy/privacy-policy.html").toString(), null);
            }
        });
        TextView terms = root.findViewById(R.id.terms);
        terms.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable text, so
        // neither link would respond.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        return root;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action submits; returning false leaves other actions to default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        submitEmailSignUp();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment leaves the foreground.
        KeyboardUtils.hideKeyboard(passwordEditText);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An edit in either field refreshes the button and clears the errors of both fields.
        updateNextButtonState();
        emailEditText.setError(null);
        passwordEditText.setError(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyLightStatusBar(getActivity());
    }

}
