/*
 * Runs the password step of sign-in for either an email address or a phone number, chosen by the
 * "is_email" argument, and also offers a Facebook login. onCreateView decides which account field
 * is live, prefills it from the "mobile" argument and wires the listeners. Both text watchers call
 * updateLoginButtonState, so log in is enabled only while both fields have text and no request is
 * running. Tapping log in or pressing Done on the keyboard runs login2, which validates, checks
 * connectivity, sends the request and, on the reply, either stores the tokens through
 * AccountHelper and finishes the activity or flags a field or shows a dialog. callbackManager must
 * be fed from onActivityResult while the view exists and is unregistered in onDestroyView.
 */
package com.fentedex.news.auth.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.auth.callbacks.DialogFactory;
import app.auth.callbacks.FacebookLoginCallback;

import app.task.ReportActions;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.App;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.ClearEditText;
import com.fentedex.news.widget.FBProgressButton;
import com.fentedex.news.widget.FaceBookLoginButton;
import com.fentedex.news.widget.PasswordEditText;
import com.fentedex.news.widget.ProgressButtonNew;
import com.facebook.CallbackManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.KeyboardUtils;
import app.util4.ToastUtils;

import app.dispatch.ApiFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.util9.FileUtils;
import app.util9.JsonUtils;
import app.util9.Md5Utils;
import app.util9.NetworkUtils;
import app.util9.StatusBarUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.country.CountryManager;

import app.click3.ReportSender;
import app.click3.RoutingClickListener;

import app.callback3.ReferReporter;

/**
 * Serves as its own click, editor-action and password text listener; the account field gets a
 * separate anonymous watcher because it must also clear the password error.
 */
public class EnterPasswordFragment extends NewsBaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    public View backButton;
    public ClearEditText accountInput;
    public PasswordEditText passwordInput;

    public ProgressButtonNew loginButton;
    public FaceBookLoginButton facebookLoginButton;

    /**
     * Created anew in each onCreateView; FacebookLoginCallback only fires if activity results
     * reach it through onActivityResult.
     */
    public CallbackManager callbackManager;
    public TextView titleView;
    public FBProgressButton facebookButton;
    /**
     * Set once in onCreateView and read by every later step to pick the field, error strings, next
     * screen and report labels.
     */
    public boolean emailMode;
    /**
     * Holds the sanitized prefill at creation; each login2 call overwrites it with the current
     * field text, and that value is what gets sent and stored.
     */
    public String account;

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    public EnterPasswordFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.more_fragment_enter_password, container, false);
        backButton = root.findViewById(R.id.back);
        titleView = root.findViewById(R.id.login_title);
        backButton.setOnClickListener(this);
        // Missing arguments or a missing key fall back to phone mode.
        emailMode = getArguments() != null && getArguments().getBoolean("is_email", false);

        final TextView switchEmailView = root.findViewById(R.id.switch_email);
        // Hidden by default and shown again only in the phone branch.
        switchEmailView.setVisibility(View.GONE);
        if (emailMode) {
            accountInput = root.findViewById(R.id.email);
            accountInput.setVisibility(View.VISIBLE);
            root.findViewById(R.id.prefix).setVisibility(View.GONE);
            root.findViewById(R.id.mobile).setVisibility(View.GONE);
            switchEmailView.setVisibility(View.GONE);

            titleView.setText(R.string.login_with_email);

            AnalyticsReporter.report(new Report.Builder().action("03").refer("login_email_page").build());
        } else {
            titleView.setText(R.string.login_with_phone_number);
            accountInput = root.findViewById(R.id.mobile);
            accountInput.setVisibility(View.VISIBLE);
            root.findViewById(R.id.prefix).setVisibility(View.VISIBLE);
            root.findViewById(R.id.email).setVisibility(View.GONE);
            root.findViewById(R.id.create_new).setVisibility(View.VISIBLE);
            switchEmailView.setVisibility(View.VISIBLE);
            // Handled by RoutingClickListener, not by this class's onClick, which has no case for
            // this view.
            switchEmailView.setOnClickListener(new RoutingClickListener(this));

            AnalyticsReporter.report(new Report.Builder().action("03").refer("login_phone_page").build());
        }

        // Clears both error views, since editing the account can resolve either an unknown-account
        // error or a wrong-password error.
        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButtonState();
                // passwordInput is assigned further down, but the first callback can only come
                // from setText below, which runs after that assignment.
                accountInput.setError(null);
                passwordInput.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        accountInput.setErrorView(root.findViewById(R.id.error2));
        ((TextView) root.findViewById(R.id.prefix)).setText(CountryManager.getCallingCode());
        TextView changeRegionView = root.findViewById(R.id.change_region);
        Drawable drawable = AppCompatResources.getDrawable(root.getContext(), R.drawable.ic_keyboard_arrow_right_black_18dp);
        DrawableCompat.setTint(drawable, Color.parseColor("#f70032"));
        changeRegionView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        changeRegionView.setOnClickListener(this);
        root.findViewById(R.id.close).setOnClickListener(this);
        root.findViewById(R.id.create_new).setOnClickListener(this);
        root.findViewById(R.id.forgot_password).setOnClickListener(this);
        root.setOnClickListener(this);

        loginButton = root.findViewById(R.id.log_in);
        // Starts disabled; updateLoginButtonState re-evaluates it on every edit and again in
        // onActivityCreated.
        loginButton.setEnabled(false);
        loginButton.setText(R.string.log_in);
        loginButton.setLoadingText("");
        loginButton.setOnClickListener(this);

        passwordInput = root.findViewById(R.id.password_edit_text);
        passwordInput.setErrorView(root.findViewById(R.id.error));
        passwordInput.setOnEditorActionListener(this);
        // Listens on the inner field of the PasswordEditText, so typing a password reaches this
        // class's onTextChanged.
        passwordInput.passwordInput.addTextChangedListener(this);

        // Drops a prefill that does not fit the mode: in email mode a non-email becomes "", and in
        // phone mode any non-digit empties it, so "+44 7" becomes "" while "447" is kept; null
        // stays null.
        if (getArguments() != null) {
            account = getArguments().getString("mobile");
            if(emailMode) {
                account = (account != null && !FileUtils.isEmail(account)) ? "" : account;
            } else {
                account = (account != null && !TextUtils.isDigitsOnly(account)) ? "" : account;
            }
        }
        // This setText triggers the account watcher, so the button state and error views are
        // refreshed straight away.
        accountInput.setText(account);

        facebookLoginButton = root.findViewById(R.id.login_button);
        facebookButton = root.findViewById(R.id.facebook);
        facebookButton.setProgressBarColor(Color.parseColor("#4a70be"));
        facebookButton.setOnClickListener(this);
        facebookLoginButton.setReadPermissions(Arrays.asList("public_profile", "user_friends", "email"));
        facebookLoginButton.setFragment(this);
        // The manager is paired with the SDK button here; the visible facebookButton only forwards
        // clicks to it in onClick.
        callbackManager = CallbackManager.Factory.create();
        facebookLoginButton.registerCallback(callbackManager, new FacebookLoginCallback(this));

        accountInput.requestFocus();

        // statics
        int flag = App.defaultFlag;
        FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_2_3", null);
        return root;
    }

    /**
     * Leaves enabled untouched while a request is loading, so typing cannot re-arm the button
     * mid-login; otherwise it needs both fields non-empty.
     */
    public final void updateLoginButtonState() {
        if(!loginButton.loading) {
            loginButton.setEnabled(!TextUtils.isEmpty(accountInput.getText()) && !TextUtils.isEmpty(passwordInput.getText()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the SDK can complete a login started from facebookButton.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back arrow is wired and shown only when there is a back-stack entry to return to.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            backButton.setOnClickListener(this);
            backButton.setVisibility(View.VISIBLE);
        }
        updateLoginButtonState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.adjustForStatusBar(getActivity());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateLoginButtonState();
        passwordInput.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_new:
                KeyboardUtils.hideKeyboard(passwordInput);
                // disableAnimation is raised only while every back-stack entry is popped
                // immediately, and is lowered before the replacement is committed.
                disableAnimation = true;
                getActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                disableAnimation = false ;
                // The replacement is not added to the back stack, so the sign-up screen becomes
                // the root.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, emailMode ? new EnterEmailFragment() : new EnterMobileFragment())
                        .commitAllowingStateLoss();
                break;
            case R.id.change_region:
                startActivity(new Intent(getActivity(), ChangeRegionActivity.class));
                break;
            case R.id.close:
                getActivity().finish();
                break;
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.forgot_password:
                Fragment fragment = new FindAccountFragment();
                Bundle args = new Bundle();
                // Passes the typed account under "mobile" and the mode under "email", the keys
                // FindAccountFragment reads.
                args.putString("mobile", accountInput.getText().toString());
                args.putBoolean("email", emailMode);
                fragment.setArguments(args);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(android.R.id.content, fragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                KeyboardUtils.hideKeyboard(accountInput);

                // statics
                ReportSender.sendReport("button_click", emailMode ? "login_email_page_forget" : "login_phone_page_forget");
                break;
            case R.id.log_in:
                CharSequence password = passwordInput.getText();
                login2(password);
                break;
            case R.id.fragment_root:
                KeyboardUtils.hideKeyboard(v);
                break;
            case R.id.facebook:
                // Clicks the SDK button programmatically and shows progress on the visible button
                // until FacebookLoginCallback handles the outcome.
                facebookLoginButton.performClick();
                facebookButton.setLoading(true);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done submits; any other action returns false and is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login2(passwordInput.getText());
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: an empty account, or a non-email in email mode, sets an account error;
     * an empty password returns silently; no connectivity shows the generic dialog. In phone mode
     * the account is only checked for being non-empty.
     */
    public final void login2(CharSequence password) {
        account = accountInput.getText().toString();
        if (TextUtils.isEmpty(account) || emailMode && !FileUtils.isEmail(account)) {
            accountInput.setError(getString(emailMode ? R.string.email_error : R.string.mobile_error));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (!ConnectivityMonitor.getInstance().connected) {
            showErrorDialog(null);
            return;
        }

        // While loading, updateLoginButtonState leaves the button alone, so it cannot be pressed
        // twice before the reply arrives.
        loginButton.setLoading(true);
        ApiService apiService = ApiFactory.getService(ApiService.class);
        // The password is passed through Md5Utils.stringMd5 and never sent as typed.
        Call<BaseResponse<JsonObject>> call = apiService.login(account, Md5Utils.stringMd5(password.toString()));
        call.enqueue(new Callback<BaseResponse<JsonObject>>() {
            @Override
            public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
                Activity activity = getActivity();
                // The reply may arrive after the screen was left; views are not touched then.
                if (activity == null || activity.isFinishing() || isDetached()) {
                    return;
                }
                loginButton.setLoading(false);
                // Only the password is rechecked because the account was non-empty when the
                // request began.
                loginButton.setEnabled(!TextUtils.isEmpty(passwordInput.getText()));
                BaseResponse<JsonObject> body = response.body();
                // An HTTP error status and an empty body both end in the same generic dialog.
                if (!response.isSuccessful() || body == null) {
                    showErrorDialog(null);
                    return;
                }
                // Every handled code returns after flagging a field or showing a dialog; any other
                // code shows body.message as a toast.
                switch (body.bizCode) {
                    case 10000:
                        JsonObject data = body.data;
                        if (data == null) {
                            showErrorDialog(null);
                            return;
                        }
                        final String accessToken = JsonUtils.getStringOrNull(body.data, "accessToken");
                        final String refreshToken = JsonUtils.getStringOrNull(body.data, "refreshToken");
                        final String userId = JsonUtils.getStringOrNull(body.data, "userId");
                        final String nickname = JsonUtils.getStringOrNull(body.data, "nickname");
                        final String ttUserId = JsonUtils.getStringOrNull(body.data, "ttUserId");
                        // accessToken, refreshToken and userId are required; nickname and ttUserId
                        // may be null and are passed on unchanged.
                        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken) || TextUtils.isEmpty(userId)) {
                            showErrorDialog(null);
                            return;
                        } else {
                            Map<String, String> params = new HashMap<>();

                            // The hosting activity must be an AuthActivity or this cast throws.
                            AccountHelper.getInstance().loginWithTokens((AuthActivity) getActivity(), account, accessToken, refreshToken, userId, nickname, ttUserId);

                            ReferReporter.report(ReportActions.newActionBuilder("button_click"), emailMode ? "email_login_success" : "phone_login_success");
                            getActivity().finish();
                            return;
                        }

                    case 11601:
                        accountInput.setError(getString(emailMode ? R.string.email_not_registered : R.string.not_registered));
                        return;
                    case 11603:
                        passwordInput.setError(getString(R.string.wrong_password));
                        return;
                    case 11602:
                        String content = body.message;
                        // Shows the server's message under the frozen-account title in a dialog
                        // that only its button can close.
                        Dialog dialog = DialogFactory.createDialog(new AlertDialog.Builder(getContext()),
                                R.string.account_frozen, content, R.string.ok, null);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        return;
                    case 11000:
                        accountInput.setError(getString(emailMode ? R.string.email_error : R.string.mobile_error));
                        return;
                    default:
                        ToastUtils.showToast(body.message);
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing() || isDetached()) {
                    return;
                }
                loginButton.setLoading(false);
                loginButton.setEnabled(!TextUtils.isEmpty(passwordInput.getText()));
                showErrorDialog(null);
            }
        });
    }

    /**
     * A null or empty message becomes "wrong" when NetworkUtils reports a connection and
     * "no_connectivity" otherwise; every caller in this class passes null, so the text always
     * comes from that check.
     */
    public final void showErrorDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            int flag = App.defaultFlag;
            message = getString(NetworkUtils.isNetworkConnected(BaseApp.getAppContext()) ? R.string.wrong : R.string.no_connectivity);
        }
        Dialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds the same dialog as showErrorDialog(null), but is static and takes the fragment
     * explicitly.
     */
    public static void showNetworkErrorDialog(EnterPasswordFragment enterPasswordFragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(enterPasswordFragment.getContext());
        int flag = App.defaultFlag;
        Dialog dialog = builder
                .setMessage(NetworkUtils.isNetworkConnected(BaseApp.getAppContext()) ? R.string.wrong : R.string.no_connectivity)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay up over the next screen or after the app is
        // backgrounded.
        KeyboardUtils.hideKeyboard(passwordInput);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the callback created in onCreateView so it does not outlive this view.
        facebookLoginButton.unregisterCallback(callbackManager);
    }
}
