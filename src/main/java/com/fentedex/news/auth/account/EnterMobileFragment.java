/*
 * Collects and checks the mobile number that starts sign-up. onCreateView builds the screen, shows
 * the calling-code prefix and may prefill the number from the SIM line number. Input reaches
 * submitMobile from the next button or the keyboard's done action. submitMobile normalises and
 * validates the number, then hands the server's status-check reply to MobileCheckCallback along
 * with this fragment and the number. The views are bound in onCreateView, so the text watcher
 * attached in onActivityCreated and every handler depend on that having run first.
 */
package com.fentedex.news.auth.account;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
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

import app.auth.callbacks.MobileCheckCallback;

import com.fentedex.common.BaseApp;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.activity.AppUtils;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.ClearEditText;
import com.fentedex.news.widget.ProgressButtonNew;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import app.device.ClientIds;

import app.bundle.BundleFactory;

import app.util4.KeyboardUtils;

import app.util9.StatusBarUtils;
import app.util9.NetworkUtils;

import app.country.CountryManager;

public class EnterMobileFragment extends NewsBaseFragment implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    public ClearEditText mobileInput;
    public ProgressButtonNew nextButton;

    public int errorMessageId;

    /**
     * Each new instance logs a sign_up event tagged with step enter_mobile and the installation
     * id, so a recreated fragment logs again.
     */
    public EnterMobileFragment() {
        Bundle bundle = BundleFactory.of("step", "enter_mobile");
        bundle.putString("device_id", ClientIds.getInstallationId());
        FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("sign_up", bundle);

    }


    /**
     * The message depends on a fresh network check: connected gives the generic wrong text,
     * otherwise the no-connectivity text.
     */
    public final void showErrorDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(NetworkUtils.isNetworkConnected(BaseApp.getAppContext()) ? R.string.wrong : R.string.no_connectivity)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reg_1_1 is logged before the empty check, so every attempt counts, even with an empty field;
     * an empty field then does nothing.
     */
    public final void submitMobile() {
        FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_1_1", null);
        String mobile = mobileInput.getText().toString();
        if (mobile.length() == 0) {
            return;
        }
        // Kenyan numbers get a leading 0 when it is missing
        if ("ke".equals(CountryManager.getCountryCode()) && !mobile.startsWith("0")
                && mobile.length() < getResources().getInteger(R.integer.mobile_max_length)) {
            // For example, with country code ke, typing 712345678 becomes 0712345678, provided its
            // length was below the mobile_max_length resource.
            mobile = "0" + mobile;
            // The cursor moves one place right so it stays after the same digit once the 0 is
            // inserted; a negative selection means there is none to restore.
            int position = mobileInput.getSelectionStart();
            mobileInput.setText(mobile);
            if (position >= 0) {
                mobileInput.setSelection(position + 1);
            }
        }
        // Validation runs on the possibly prefixed number, so the same string is the one sent to
        // the server.
        if (AppUtils.isValidPhoneNumber(mobile)) {
            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_1_2", null);
            if (ConnectivityMonitor.getInstance().connected) {
                // The loading state also stops onTextChanged from toggling the button while the
                // request is pending.
                nextButton.setLoading(true);
                ApiService apiService = ApiFactory.getService(ApiService.class);
                apiService.checkMobileStatus(mobile).enqueue(new MobileCheckCallback(this, mobile));
            } else {
                showErrorDialog();
            }
        } else {
            // The error shows in the error view bound in onCreateView and clears on the next edit.
            mobileInput.setError(getString(errorMessageId));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watcher is attached only after onCreateView has run, so prefilling the number there
        // does not fire onTextChanged. That is why the prefill enables the button itself.
        mobileInput.addTextChangedListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The root view is registered too, so a tap outside the controls hides the keyboard.
        int id = v.getId();
        if (id == R.id.next) {
            submitMobile();
        } else if (id == R.id.back) {
            KeyboardUtils.hideKeyboard(mobileInput);
            getActivity().onBackPressed();
        } else if (id == R.id.fragment_root) {
            KeyboardUtils.hideKeyboard(v);
        } else if (id == R.id.close){
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorMessageId = R.string.mobile_error;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_enter_mobile, container, false);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);

        ((TextView) view.findViewById(R.id.prefix)).setText(CountryManager.getCallingCode());
        nextButton = view.findViewById(R.id.next);
        // The button stays disabled until the field holds text, either from the prefill below or
        // from typing.
        nextButton.setEnabled(false);
        nextButton.setText(R.string.next);
        nextButton.setLoadingText("");
        nextButton.setOnClickListener(this);
        mobileInput = view.findViewById(R.id.mobile);
        mobileInput.setOnEditorActionListener(this);
        mobileInput.setErrorView((TextView) view.findViewById(R.id.error));
        KeyboardUtils.showKeyboard(mobileInput);
        mobileInput.requestFocus();
        view.setOnClickListener(this);

        FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_1", null);

        Context context = view.getContext();
        String number = null;
        TelephonyManager telephonyManager;
        // The line number is read only up to API level 29 and only with READ_PHONE_STATE granted;
        // the service lookup is assigned inside the condition so a null service skips the read.
        if (Build.VERSION.SDK_INT <= 29
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)) != null) {
            number = telephonyManager.getLine1Number();
        }

        if (number != null) {
            // All non-digits are stripped, e.g. +254 712-345-678 becomes 254712345678, and keeping
            // the last 9 digits then leaves 712345678.
            number = number.replaceAll("\\D+", "");
            // Numbers starting with 86 are not prefilled.
            if (number != null && !number.startsWith("86")) {
                // Country code ng keeps 10 trailing digits instead of 9; shorter numbers are kept
                // whole.
                int maxLength = 9;
                if ("ng".equals(CountryManager.getCountryCode())) {
                    maxLength = 10;
                }


                if (number.length() > maxLength) {
                    number = number.substring(number.length() - maxLength);
                }
            } else {
                number = null;
            }
        }
        // A number that is empty after stripping, or was discarded, leaves the field blank and the
        // button disabled.
        if (!TextUtils.isEmpty(number)) {
            mobileInput.setText(number);
            mobileInput.setSelection(number.length());
            nextButton.setEnabled(true);
        }


        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action submits and is consumed; other actions return false so default
        // handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitMobile();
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
        mobileInput.setError(null);
        // While a request is loading, edits leave the button state alone; otherwise it is enabled
        // exactly when the text is non-empty.
        if (!nextButton.loading) {
            nextButton.setEnabled(!TextUtils.isEmpty(s));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
