/*
 * Collects a mobile number, checks its status with the server and can hand off to SMS
 * verification. Edits in mobileEditText reach onTextChanged, which clears errors and toggles
 * nextButton. The next button or the keyboard's done action calls submitMobileNumber. That method
 * normalizes and validates the number and, when online, sets nextButton loading and enqueues a
 * status request whose AddMobileCallback gets this fragment and the number. The two static helpers
 * take the fragment explicitly and either show a frozen-account dialog or push VerifySmsFragment.
 */
package com.fentedex.news.auth.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.c_2;

import app.auth.callbacks.AddMobileCallback;
import app.auth.callbacks.DialogFactory;

import app.dispatch.ApiFactory;
import app.country.CountryManager;
import app.util4.KeyboardUtils;
import app.util9.NetworkUtils;
import app.util9.StatusBarUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.activity.AppUtils;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.ClearEditText;
import com.fentedex.news.widget.ProgressButtonNew;
import com.galviza.britenex.R;

import java.util.Objects;

public class AddMobileNumberFragment extends NewsBaseFragment implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Assigned in onCreateView, so it is null until the view has been inflated.
     */
    public ClearEditText mobileEditText;
    /**
     * String resource shown under the field for an invalid number, assigned in onCreate.
     */
    public int mobileErrorRes;
    /**
     * Read from the arguments in onCreate; stays null when the fragment has no arguments.
     */
    public String token;
    public ProgressButtonNew nextButton;

    /**
     * Shows errMsg under the account_frozen title with one ok button; touching outside does not
     * dismiss it, so the user must press ok.
     */
    public static void showFrozenAccountDialog(AddMobileNumberFragment fragment, String errMsg) {
        Dialog dialog = DialogFactory.createDialog(new AlertDialog.Builder(fragment.getContext()), R.string.account_frozen, errMsg, R.string.ok, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Throws a NullPointerException at once on a null fragment. Otherwise it passes mobile, token,
     * remainingSmsCount and overLimit to VerifySmsFragment with isThirdMethod set to true.
     */
    public static void openVerifySmsPage(AddMobileNumberFragment fragment, String mobile, String token, int remainingSmsCount, String overLimit) {
        Objects.requireNonNull(fragment);
        VerifySmsFragment verifySmsFragment = new VerifySmsFragment();
        Bundle args = c_2.a("mobile", mobile, "token", token);
        args.putInt("remainingSmsCount", remainingSmsCount);
        args.putString("over_limit", overLimit);
        args.putBoolean("isThirdMethod", true);
        verifySmsFragment.setArguments(args);
        // Replacing android.R.id.content with a back stack entry lets back return here;
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved.
        fragment.getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(android.R.id.content, verifySmsFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * A null or empty err becomes a generic message: wrong when NetworkUtils sees a connection,
     * no_connectivity otherwise.
     */
    public final void showErrorDialog(String err) {
        if (TextUtils.isEmpty(err)) {
            err = getString(NetworkUtils.isNetworkConnected(BaseApp.getAppContext2()) ? R.string.wrong : R.string.no_connectivity);
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(err)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void submitMobileNumber() {
        String mobile = mobileEditText.getText().toString();
        // Empty input returns without showing any error.
        if (mobile.length() == 0) {
            return;
        } else if ("ke".equals(CountryManager.getCountryCode()) && !mobile.startsWith("0") && mobile.length() < getResources().getInteger(R.integer.mobile_max_length) ) {
            mobile = "0" + mobile;
            int start = mobileEditText.getSelectionStart();
            mobileEditText.setText(mobile);
            // getSelectionStart returns -1 when there is no cursor, so only a real position is
            // shifted.
            if (start >= 0) {
                mobileEditText.setSelection(start + 1);
            }
        }
        if (AppUtils.isValidPhoneNumber(mobile)) {
            if (ConnectivityMonitor.getInstance().connected) {
                nextButton.setLoading(true);

                ApiFactory.getService(ApiService.class)
                        .checkMobileStatus(mobile)
                        .enqueue(new AddMobileCallback(this, mobile));
            } else {
                // Passing null lets showErrorDialog pick between its wrong and no_connectivity
                // messages.
                showErrorDialog(null);
            }
        } else {
            mobileEditText.setError(getString(mobileErrorRes));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mobileEditText.addTextChangedListener(this);
        // The soft keyboard is forced open only if the field actually took focus.
        if (mobileEditText.requestFocus()) {
            ((InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The root view is registered as a click listener in onCreateView, so tapping the
            // background dismisses the keyboard.
            case R.id.fragment_root: {
                KeyboardUtils.hideKeyboard(view);
                break;
            }
            case R.id.back: {
                getActivity().onBackPressed();
                break;
            }
            case R.id.close: {
                getActivity().finish();
                break;
            }
            case R.id.next: {
                submitMobileNumber();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Looked up under the uppercase key TOKEN.
            token = getArguments().getString("TOKEN");
        }
        mobileErrorRes = R.string.mobile_error;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = layoutInflater.inflate(R.layout.more_fragment_add_mobile_number, container, false);

        TextView prefix = root.findViewById(R.id.prefix);
        prefix.setText(CountryManager.getCallingCode());

        root.findViewById(R.id.close).setOnClickListener(this);
        root.findViewById(R.id.back).setOnClickListener(this);
        nextButton = root.findViewById(R.id.next);
        // Stays disabled until onTextChanged sees non-empty text.
        nextButton.setEnabled(false);
        nextButton.setText(R.string.next);
        nextButton.setOnClickListener(this);

        mobileEditText = root.findViewById(R.id.mobile);
        // Errors set by submitMobileNumber appear in this separate view.
        mobileEditText.setErrorView((TextView) root.findViewById(R.id.error));
        mobileEditText.setOnEditorActionListener(this);

        root.setOnClickListener(this);
        return root;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action submits; returning false leaves other actions to default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        submitMobileNumber();
        return true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears the last validation error.
        mobileEditText.setError(null);
        // While a request is loading, typing does not change the button's enabled state.
        if (!nextButton.loading) {
            nextButton.setEnabled(!TextUtils.isEmpty(s));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the light status bar style once the view exists.
        StatusBarUtils.applyLightStatusBar(getActivity());
    }

}
