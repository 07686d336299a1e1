/*
 * Drives the code-entry step of account verification for a phone number or an email address,
 * covering sign-up, password reset and third-party completion. onCreateView reads the arguments
 * into fields and builds the screen. onActivityCreated then either shows the over-limit dialog or
 * shows the code-sent toast and starts the resend countdown. onClick routes taps by view id to the
 * resend, voice-call and dialer actions, and verifyCode sends the typed code to one of three
 * endpoints. Each request is enqueued with a callback built on this fragment, and while
 * callNumberCall or callResultCall is non-null, a repeat of that request is ignored.
 */
package com.fentedex.news.auth.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.auth.callbacks.CallNumberCallback;
import app.auth.callbacks.VerifyCodeLoginCallback;
import app.auth.callbacks.VerifyCodeResetCallback;
import app.auth.callbacks.VerifyCodeSignUpCallback;
import app.auth.callbacks.VerifySmsCallback;
import app.auth.callbacks.CodeRequestCallback;

import app.bundle.BundleFactory;
import app.country.CountryManager;
import app.device.ClientIds;
import app.dispatch.ApiFactory;
import app.ui.CustomToast;
import app.util4.FormatUtils;
import app.util4.KeyboardUtils;
import app.util9.NetworkUtils;
import app.util9.StatusBarUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.App;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.util.ColoredTextBuilder;
import com.fentedex.news.widget.CountdownButton;
import com.fentedex.news.widget.ProgressButtonNew;
import com.fentedex.news.widget.SmsInputView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import retrofit2.Call;

/**
 * Acts as click listener for every view it wires in onCreateView, and as the input listener of
 * smsInput.
 */
public class VerifySmsFragment extends NewsBaseFragment implements View.OnClickListener, SmsInputView.InputListener {
    public static final int DEFAULT_COUNT = 0;

    /**
     * Holds the number or address the code went to, read from the "mobile" argument; when isEmail
     * is set it holds an email address.
     */
    public String mobile;
    /**
     * Comes from the "token" argument; if it is null and remainingSmsCount is 0 or less,
     * onActivityCreated shows the over-limit dialog instead of the code-sent toast.
     */
    public String token;
    public CountdownButton resendButton;
    public SmsInputView smsInput;
    public ProgressDialog loadingDialog;
    /**
     * Counts the resends still allowed, read from the "remainingSmsCount" argument with a default
     * of 0, and is shown through remainingText.
     */
    public int remainingSmsCount;
    public TextView remainingText;

    // reset password
    public boolean isResetPassword;

    /**
     * When set and isResetPassword is not, verifyCode sends the code to completeByThird, and the
     * Reg_3 event is skipped.
     */
    public boolean isThirdMethod;

    /**
     * Selects the email wording, the email code request on resend, and a plain back press for the
     * change link.
     */
    public boolean isEmail;
    /**
     * Set by a host that offers no voice call: an 11801 reply then shows no try-again-or-call
     * dialog.
     */
    public boolean callDisabled;
    /**
     * Set by a host that only needs the number verified: after sign-up the activity closes
     * instead of going on to the nickname step.
     */
    public boolean finishOnSuccess;

    /**
     * Holds the most recent code request started by the resend tap.
     */
    public Call<BaseResponse<JsonObject>> requestCall;

    /**
     * Runs every time the fragment is instantiated, including when the framework recreates it
     * through this no-argument constructor, so the sign_up event with step verify_sms and the
     * installation id can be logged more than once in one flow.
     */
    public VerifySmsFragment() {
        Bundle bundle = BundleFactory.create("step", "verify_sms");
        bundle.putString("device_id", ClientIds.getInstallationId());
        int flag = App.defaultFlag;
        FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("sign_up", bundle);
    }

    /**
     * A null or empty msg is replaced by the generic error text when a network is connected and by
     * the no-connectivity text otherwise; a null listener makes OK simply dismiss. Outside touches
     * do not close the dialog, but the back key can.
     */
    public final void showErrorDialog(String msg, DialogInterface.OnClickListener listener) {
        if (TextUtils.isEmpty(msg)) {
            int flag = App.defaultFlag;
            msg = getString(NetworkUtils.isNetworkConnected(BaseApp.getAppContext2()) ? R.string.wrong : R.string.no_connectivity);
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(msg)
                .setPositiveButton(R.string.ok, listener)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Not cancelable at all, so OK is the only way out, and it presses back on the given activity.
     */
    public final void showOverLimitDialog(Activity activity, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(TextUtils.isEmpty(msg) ? getString(R.string.default_over_limit_desc) : msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.onBackPressed();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Replaces this screen with SendSmsFragment, passing the number, token, target number, message
     * and reset flag as arguments.
     */
    public final void openSendSmsPage(String mobile, String token, String sendNumber, String smsBody) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Fragment fragment = new SendSmsFragment();
            Bundle bundle = androidx.fragment.app.c_2.a("mobile", mobile, "token", token);
            bundle.putString("targetNumber", sendNumber);
            bundle.putString("message", smsBody);
            bundle.putBoolean("isResetPassword", isResetPassword);
            fragment.setArguments(bundle);
            // The static flag is raised only around the immediate pop, so this fragment leaves
            // with R.anim.gone; it is lowered again so the new transaction plays its own custom
            // animations.
            disableAnimation = true;
            activity.getSupportFragmentManager()
                    .popBackStackImmediate();
            disableAnimation = false;
            // commitAllowingStateLoss lets this run even after the activity has saved its state,
            // and the replacement goes on the back stack, so back reverses it.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.hold, R.anim.gone, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    public final void showCodeSent() {
        FragmentActivity activity = getActivity();
        int flag = App.defaultFlag;
        CustomToast.showNormalToast(activity, BaseApp.getAppContext2().getString(R.string.code_sent), Toast.LENGTH_SHORT).show();
    }

    /**
     * Relies on resendButton and remainingText, which onCreateView sets first. Example: a token
     * with remainingSmsCount 3 shows the toast, starts countdown 60 and shows 3; a null token with
     * count 0 shows the over-limit dialog, countdown 0 and 0. A present token with count 0 still
     * takes the second branch.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (token == null && remainingSmsCount <= 0) {
            showOverLimitDialog(getActivity(), getArguments() == null ? null : getArguments().getString("over_limit"));
            resendButton.startCountdown(0);
            String format = FormatUtils.formatResString(getContext(), R.string.you_have_d_left_to_request_another_one, 0);
            remainingText.setText(format);
        } else {
            showCodeSent();
            resendButton.startCountdown(60);
            String format = FormatUtils.formatResString(getContext(), R.string.you_have_d_left_to_request_another_one, remainingSmsCount);
            remainingText.setText(format);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            getActivity().onBackPressed();
        } else if (id == R.id.fragment_root) {
            KeyboardUtils.hideSoftInput(v);
        } else if (id == R.id.call) {
            // call
            if ("".equals(CountryManager.getCountryCode())) {
                // With an empty country code, no call number is requested; the send-SMS page opens
                // with no target number and no message.
                openSendSmsPage(mobile, token, null, null);
                return;
            }
            // While callNumberCall is non-null, further call taps are ignored; otherwise the
            // button shows loading and the request is enqueued.
            if (callNumberCall != null) {
                return;
            }
            callButton.setLoading(true);
            callNumberCall = ApiFactory.getService(ApiService.class)
                    .getCallNumber(mobile);
            callNumberCall.enqueue(new CallNumberCallback(this));
        } else if (id == R.id.dial) {
            // The number to dial travels in the view's tag; a null tag does nothing.
            String countryCode = (String) v.getTag();
            if (countryCode != null) {
                dialIntent = new Intent();
                dialIntent.setAction(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("" + countryCode));
                startActivity(dialIntent);
            }
        } else if (id == R.id.dialed) {
            // The dialed button works in two stages keyed on its tag. The first tap, with a tag,
            // clears it, restyles the button green with the dialed text, opens the dialer and
            // reveals the dial button in dialog. A later tap, with the tag now null, asks the
            // server to check the call result.
            String countryCode = (String) v.getTag();
            if (countryCode != null) {

                v.setTag(null);

                v.setBackgroundResource(R.drawable.green_btn_bg);
                ((Button) v).setTextColor(Color.WHITE);
                ((Button) v).setText(R.string.dialed);

                dialIntent = new Intent();
                dialIntent.setAction(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("" + countryCode));

                startActivity(dialIntent);
                dialog.findViewById(R.id.dial).setVisibility(View.VISIBLE);
                return;
            }

            // Only one call-result check runs while callResultCall is non-null; it sends mobile,
            // callCode and the literal 1.
            if (callResultCall != null) {
                return;
            }
            callResultCall = ApiFactory.getService(ApiService.class)
                    .checkCallResult(mobile, callCode, "1");
            callResultCall.enqueue(new VerifySmsCallback(this));
        } else if (id == R.id.countdown) {
            // Resend goes ahead only when ConnectivityMonitor reports a connection; otherwise the
            // error dialog with its default message appears. The purpose sent is PASSWORD_RESET in
            // reset mode and REGISTER otherwise, to the email or the SMS endpoint according to
            // isEmail.
            if (ConnectivityMonitor.getInstance().connected) {
                resendButton.countdownButton.setLoading(true);
                requestCall = isEmail ?
                        ApiFactory.getService(ApiService.class).requestEmailCode(mobile, isResetPassword ? "PASSWORD_RESET" : "REGISTER", null) :
                        ApiFactory.getService(ApiService.class).requestSmsCode(mobile, isResetPassword ? "PASSWORD_RESET" : "REGISTER", null);
                requestCall
                        .enqueue(new CodeRequestCallback(this, mobile));
            } else {
                showErrorDialog(null, null);
            }
        } else if (id == R.id.close) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any soft keyboard still tied to smsInput as the fragment goes away.
        KeyboardUtils.hideSoftInput(smsInput);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only this read is null-checked; the reads below call getArguments() directly, so the
        // fragment needs arguments to build its view.
        if (getArguments() != null) {
            isEmail = getArguments().getBoolean("is_email", false);
        }

        View view = inflater.inflate(R.layout.more_fragment_verify_sms, container, false);
        view.setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);

        resendButton = (CountdownButton) view.findViewById(R.id.resend);
        resendButton.setOnClickListener(this);
        resendButton.setText(R.string.resend_code);

        mobile = getArguments().getString("mobile");
        token = getArguments().getString("token");
        // Defaults to 0 when the argument is absent, which together with a null token sends
        // onActivityCreated to the over-limit branch.
        remainingSmsCount = getArguments().getInt("remainingSmsCount", 0);
        remainingText = view.findViewById(R.id.left_tv);

        isResetPassword = getArguments().getBoolean("isResetPassword", false);
        isThirdMethod = getArguments().getBoolean("isThirdMethod", false);

        TextView title = (TextView) view.findViewById(R.id.title2);
        ColoredTextBuilder coloredTextBuilder;
        if (isEmail) {
            coloredTextBuilder =
                    new ColoredTextBuilder(getString(R.string.enter_to_verify_email, mobile));
        } else {
            coloredTextBuilder =
                    new ColoredTextBuilder(getString(R.string.enter_to_verify_number, CountryManager.getCallingCode(), mobile));
        }
        coloredTextBuilder.appendText("  ");
        // In email mode and in password reset, the change link goes back one step. In phone
        // sign-up it clears the whole back stack with animations off and puts EnterMobileFragment
        // in the content view without a back-stack entry, so back cannot return here.
        coloredTextBuilder.appendClickable(getString(isEmail ? R.string.change_email : R.string.change_number), Color.parseColor("#493de8"), new ColoredTextBuilder.ActionClickListener() {
                    @Override
                    public void onClick() {
                        // return to verify other method
                        if (isEmail) {
                            getActivity().onBackPressed();
                        } else {
                            KeyboardUtils.hideSoftInput(smsInput);
                            if (isResetPassword) {
                                getActivity().onBackPressed();
                            } else {
                                disableAnimation = true;
                                getActivity().getSupportFragmentManager()
                                        .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                disableAnimation = false;
                                getActivity().getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(android.R.id.content, new EnterMobileFragment())
                                        .commitAllowingStateLoss();
                            }
                        }
                    }
                });
        // LinkMovementMethod is required for the clickable span in the title to receive taps.
        title.setMovementMethod(LinkMovementMethod.getInstance());
        title.setText(coloredTextBuilder);

        smsInput = (SmsInputView) view.findViewById(R.id.sms);
        smsInput.setInputListener(this);

        // Reg_3 is logged only in plain sign-up, not in reset or third-party mode.
        if (!isResetPassword && !isThirdMethod) {
            int flag = App.defaultFlag;
            FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("Reg_3", null);
        }

        // Kept in callButton so the call branch can set its loading state; it starts hidden.
        callButton = (ProgressButtonNew) view.findViewById(R.id.call);
        callButton.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyStatusBarStyle(getActivity());
    }

    /**
     * Stops with the error dialog when offline, and silently when the fragment is not attached,
     * because getActivity and getString need an attached fragment. The mode flags are checked in
     * order: reset sends token and code to checkCodeForReset, third-party mode uses
     * completeByThird, and sign-up sends mobile, token and code to checkCode.
     */
    public final void verifyCode(final String code) {
        if (!ConnectivityMonitor.getInstance().connected) {
            showErrorDialog(null, null);
            return;
        }
        if (!isAdded()) {
            return;
        }
        loadingDialog = ProgressDialog.show(getActivity(), null, getString(R.string.sending_code), true);
        if (isResetPassword) {
            ApiFactory.getService(ApiService.class).checkCodeForReset(token, code).enqueue(new VerifyCodeResetCallback(this));
        } else if (isThirdMethod) {
            ApiFactory.getService(ApiService.class).completeByThird(token, code).enqueue(new VerifyCodeLoginCallback(this));
        } else {
            ApiFactory.getService(ApiService.class).checkCode(mobile, token, code).enqueue(new VerifyCodeSignUpCallback(this));
        }
    }

    /**
     * Holds the pending call-number request; while it is non-null, new call taps are blocked.
     */
    public Call<BaseResponse<JsonObject>> callNumberCall;

    /**
     * Holds the pending call-result request; while it is non-null, new checks from the dialed
     * button are blocked.
     */
    public Call<BaseResponse<JsonObject>> callResultCall;

    public String callCode;

    public ProgressButtonNew callButton;

    /**
     * Holds the dial button that the first dialed tap reveals.
     */
    public Dialog dialog;
    /**
     * Holds the most recent dialer intent, replaced on each dial tap and on the first dialed tap.
     */
    public Intent dialIntent;
}
