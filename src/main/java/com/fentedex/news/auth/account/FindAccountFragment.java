/*
 * Asks for the phone number or email address whose password is to be reset; the mode and the
 * prefill arrive as the "email" and "mobile" arguments. The next button is enabled by
 * updateNextButtonState while the field has text. Tapping it validates the input, then requestCode
 * sends a request with purpose "PASSWORD_RESET" to the email or SMS endpoint and passes the reply
 * to FindAccountCallback. navigateToVerifySms and showErrorDialog are static and take the fragment
 * as an argument.
 */
package com.fentedex.news.auth.account;

import android.app.Dialog;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.c_2;

import app.auth.callbacks.FindAccountCallback;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.App;
import com.fentedex.news.activity.AppUtils;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.ClearEditText;
import com.fentedex.news.widget.ProgressButtonNew;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.KeyboardUtils;

import app.dispatch.ApiFactory;

import app.util9.FileUtils;
import app.util9.NetworkUtils;
import app.util9.StatusBarUtils;

import retrofit2.Call;

import app.country.CountryManager;

public class FindAccountFragment extends NewsBaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    public View backButton;
    public ClearEditText accountInput;
    public ProgressButtonNew nextButton;
    /**
     * Guards requestCode: a call is built and enqueued only while this is null, and once set it is
     * never cleared here.
     */
    public Call<BaseResponse<JsonObject>> requestCall;
    public boolean emailMode;

    public FindAccountFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.more_fragment_find_account, container, false);
        backButton = root.findViewById(R.id.back);
        // Without arguments the field starts empty and phone mode is used.
        String account = null;
        if (getArguments() != null) {
            account = getArguments().getString("mobile");
            emailMode = getArguments().getBoolean("email", false);
        }

        TextView prefixView = root.findViewById(R.id.prefix);
        prefixView.setText(CountryManager.getCallingCode());
        if(emailMode) {
            prefixView.setVisibility(View.GONE);
            root.findViewById(R.id.mobile).setVisibility(View.GONE);
            accountInput = root.findViewById(R.id.email);
            accountInput.setVisibility(View.VISIBLE);
        } else {
            prefixView.setVisibility(View.VISIBLE);
            root.findViewById(R.id.email).setVisibility(View.GONE);
            accountInput = root.findViewById(R.id.mobile);
            accountInput.setVisibility(View.VISIBLE);
        }
        // The text is set before the watcher is added, so the prefill does not fire onTextChanged;
        // onActivityCreated sets the initial button state instead.
        accountInput.setText(account);
        accountInput.addTextChangedListener(this);
        accountInput.setErrorView(root.findViewById(R.id.error));
        root.setOnClickListener(this);

        nextButton = root.findViewById(R.id.log_in);
        nextButton.setEnabled(false);
        nextButton.setText(R.string.next);
        nextButton.setLoadingText("");
        nextButton.setOnClickListener(this);

        accountInput.requestFocus();
        // The keyboard is opened at once because the field is the screen's only input.
        KeyboardUtils.showKeyboard(accountInput);

        // statics
        int flag = App.defaultFlag;
        FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_2_3", null);
        return root;
    }

    /**
     * Left unchanged while a request is loading; otherwise enabled when the account field has
     * text.
     */
    public final void updateNextButtonState() {
        if(!nextButton.loading) {
            nextButton.setEnabled(!TextUtils.isEmpty(accountInput.getText()) && !TextUtils.isEmpty(accountInput.getText()));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            backButton.setOnClickListener(this);
            backButton.setVisibility(View.VISIBLE);
        }
        updateNextButtonState();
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
        updateNextButtonState();
        accountInput.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.log_in:
                String account = accountInput.getText().toString();
                // An empty field returns without showing any error.
                if (account.length() == 0) {
                    return;
                }
                if (!emailMode) {
                    // Phone input is checked by AppUtils.isValidPhoneNumber and email input by
                    // FileUtils.isEmail; a failed check shows the matching error and sends
                    // nothing.
                    if (AppUtils.isValidPhoneNumber(account)) {
                        requestCode(account);
                    } else {
                        accountInput.setError(getString(R.string.mobile_error));
                    }
                } else {
                    if (FileUtils.isEmail(account)) {
                        requestCode(account);
                    } else {
                        accountInput.setError(getString(R.string.email_error));
                    }
                }
                break;
            case R.id.fragment_root:
                KeyboardUtils.hideKeyboard(v);
                break;
        }
    }

    public final void requestCode(final String account) {
        // When offline it shows the same message choice as showErrorDialog with no message and
        // leaves the button out of the loading state.
        if (!ConnectivityMonitor.getInstance().connected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            int flag = App.defaultFlag;
            Dialog dialog = builder
                    .setMessage(NetworkUtils.isNetworkConnected(BaseApp.getAppContext()) ? R.string.wrong : R.string.no_connectivity)
                    .setPositiveButton(R.string.ok, null)
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return;
        }

        // Loading is set before the requestCall guard, so it is set even when no new call is sent.
        nextButton.setLoading(true);
        if (requestCall == null) {
            ApiService apiService = ApiFactory.getService(ApiService.class);
            if (emailMode) {
                requestCall = apiService.requestEmailCode(account, "PASSWORD_RESET", null);
            } else {
                requestCall = apiService.requestSmsCode(account, "PASSWORD_RESET", null);
            }
            requestCall.enqueue(new FindAccountCallback(this, account));
        }
    }

    /**
     * Adds the SMS count, the over-limit value, isResetPassword = true and the mode under
     * "is_email" to the base arguments, then pushes VerifySmsFragment onto the back stack with
     * slide animations so back returns here.
     */
    public static void navigateToVerifySms(FindAccountFragment findAccountFragment, String account, String token, int remainingSmsCount, String overLimit) {
        Fragment fragment = new VerifySmsFragment();
        Bundle args = c_2.a("mobile", account, "token", token);
        args.putInt("remainingSmsCount", remainingSmsCount);
        args.putString("over_limit", overLimit);
        args.putBoolean("isResetPassword", true);
        args.putBoolean("is_email", findAccountFragment.emailMode);
        fragment.setArguments(args);

        AnalyticsReporter.report(new Report.Builder().action("button_click").refer("forget_password_page_next").build());

        findAccountFragment.getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * A null or empty message falls back to "wrong" or "no_connectivity" depending on
     * NetworkUtils.
     */
    public static void showErrorDialog(FindAccountFragment findAccountFragment, String message) {
        if (TextUtils.isEmpty(message)) {
            int flag = App.defaultFlag;
            message = findAccountFragment.getString(NetworkUtils.isNetworkConnected(BaseApp.getAppContext()) ? R.string.wrong : R.string.no_connectivity);
        }
        Dialog dialog = new AlertDialog.Builder(findAccountFragment.getContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard that onCreateView opened, so it does not stay up after this screen is
        // paused.
        KeyboardUtils.hideKeyboard(accountInput);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes Done without submitting anything; other actions return false.
        return actionId == EditorInfo.IME_ACTION_DONE;
    }
}
