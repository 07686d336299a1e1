/*
 * Presents the sign-in dialog that offers phone-number entry, email sign-up or login through
 * AuthActivity, and Facebook or Google sign-in. onCreateView sets this fragment as listener on
 * every button and on the phone field, and registers a Facebook callback on a CallbackManager it
 * creates. onActivityResult later sends Google results (request 9001) to loginWithThirdParty and
 * Facebook results to that CallbackManager. loginWithThirdParty exchanges a provider token with
 * the server; on success it stores the provider, display name and avatar in AccountHelper's
 * thirdPartInfo and then calls performLogin. The phone path validates the typed number and passes
 * the server check to LoginDialogCallback, and nextButton's loading flag stops onTextChanged from
 * re-enabling the button mid-request.
 */
package com.fentedex.news.auth.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.auth.callbacks.LoginDialogFacebookCallback;
import app.auth.callbacks.LoginDialogCallback;
import app.auth.callbacks.PrivacyClickListener;
import app.auth.callbacks.TermsClickListener;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.Report;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.activity.AppUtils;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.util.ColoredTextBuilder;
import com.fentedex.news.widget.ClearEditText;
import com.fentedex.news.widget.ProgressButtonNew;
import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.ToastUtils;

import app.dispatch.ApiFactory;

import java.util.Arrays;
import java.util.HashMap;

import app.util9.JsonUtils;
import app.util9.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.country.CountryManager;

import app.click3.ReportSender;

public class LoginDialogFragment extends DialogFragment implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {
    /**
     * Request code the Facebook SDK uses for its login activity; onActivityResult compares against
     * it so that only Facebook results reach callbackManager.
     */
    public static final int loginRequestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();

    public ClearEditText mobileInput;
    public ProgressButtonNew nextButton;
    /**
     * Read in onCreateView and onClick to choose phone versus email; openAuthActivity receives
     * !phoneMode as isEmail. This class never assigns it after initialization.
     */
    public boolean phoneMode = true;
    /**
     * Created in onCreateView and fed Facebook activity results from onActivityResult, so it must
     * exist before a Facebook login result arrives.
     */
    public CallbackManager callbackManager;
    public TextView privacyText;

    public void showNetworkErrorDialog() {
        // Returns early once detached, because the builder needs the host activity. The message is
        // chosen from the network state at display time: generic failure when connected,
        // no_connectivity otherwise.
        if (getActivity() == null) return;
        AlertDialog errorDialog = new AlertDialog.Builder(getActivity())
                .setMessage(NetworkUtils.isNetworkConnected(BaseApp.getAppContext()) ? R.string.wrong : R.string.no_connectivity)
                .setPositiveButton(R.string.ok, null)
                .create();

        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.show();
    }

    /**
     * Sends the provider name and tokens to checkThirdAccount and acts on the bizCode of the
     * reply; the Google path passes its ID token as accessToken with idToken null.
     */
    public final void loginWithThirdParty(final String from, String accessToken, String idToken) {

        // Only the token's String.hashCode is kept in thirdPartInfo, never the token itself; a
        // null or empty token leaves the previous hash in place.
        if (!TextUtils.isEmpty(accessToken)) {
            AccountHelper.getInstance().thirdPartInfo.tokenHash = accessToken.hashCode();
        }
        ApiFactory.getService(ApiService.class).checkThirdAccount(from, accessToken, idToken)
                .enqueue(new Callback<BaseResponse<JsonObject>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
                        Activity activity = getActivity();
                        // The reply can arrive after the dialog has gone away; without this check
                        // the getActivity() calls below could return null.
                        if (activity == null || activity.isFinishing() || isDetached()) return;
                        BaseResponse<JsonObject> result = response.body();
                        // HTTP errors and empty bodies both end at the generic error dialog.
                        if (!response.isSuccessful() || result == null) {
                            showNetworkErrorDialog();
                            return;
                        }

                        // 10000 logs in, 11607 shows a provider-specific error, 11608 with a
                        // non-empty token returns with no further action, and any other code shows
                        // login_failed. A 10000 or 11608 reply missing its required fields breaks
                        // out and falls through to the error dialog.
                        switch (result.bizCode) {
                            case 10000:
                                if (result.data != null) {
                                    String token = JsonUtils.getStringOrNull(result.data, "accessToken");
                                    String refreshToken = JsonUtils.getStringOrNull(result.data, "refreshToken");
                                    String userId = JsonUtils.getStringOrNull(result.data, "userId");
                                    String nickname = JsonUtils.getStringOrNull(result.data, "nickname");
                                    String name = JsonUtils.getStringOrNull(result.data, "name");
                                    String avatarUrl = JsonUtils.getStringOrNull(result.data, "avatarUrl");
                                    String ttUserId = JsonUtils.getStringOrNull(result.data, "ttUserId");

                                    // Login proceeds only when accessToken, refreshToken and
                                    // userId are all non-empty; nickname, name, avatarUrl and
                                    // ttUserId may be null.
                                    if (!TextUtils.isEmpty(token)
                                            && !TextUtils.isEmpty(refreshToken)
                                            && !TextUtils.isEmpty(userId)) {
                                        new HashMap<>();
                                        AccountHelper.getInstance().thirdPartInfo.provider = from;
                                        // A null name or avatar keeps what thirdPartInfo already
                                        // holds, such as the Google account values stored in
                                        // onActivityResult.
                                        if (name != null) {
                                            AccountHelper.getInstance().thirdPartInfo.displayName = name;
                                        }
                                        if (avatarUrl != null) {
                                            AccountHelper.getInstance().thirdPartInfo.avatarUrl = avatarUrl;
                                        }
                                        AccountHelper.getInstance().thirdPartInfo.saveThirdPartInfo();
                                        // The host activity must be a
                                        // BaseAccountAuthenticatorActivity, or this cast throws
                                        // ClassCastException.
                                        AccountHelper.getInstance().performLogin((BaseAccountAuthenticatorActivity) getActivity(),
                                                from, token, refreshToken, userId, nickname, ttUserId, null,true,false);
                                        ToastUtils.showToastRes(R.string.third_login_successful);
                                        return;
                                    }
                                }
                                break;
                            case 11608:
                                if (result.data != null && !TextUtils.isEmpty(JsonUtils.getStringOrNull(result.data, "token"))) {
                                    return;
                                }
                                break;
                            case 11607:
                                // from fills the placeholder in thirdpart_error, e.g. "google" for
                                // the Google path.
                                ToastUtils.showToast(getActivity().getString(R.string.thirdpart_error, from));
                                return;
                            default:
                                ToastUtils.showToastRes(R.string.login_failed);
                                return;
                        }
                        showNetworkErrorDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
                        // A transport failure, where no response arrives, shows only a toast
                        // instead of the error dialog used for bad responses.
                        ToastUtils.showToastRes(R.string.login_failed);
                    }
                });
    }


    public final void submitMobileNumber() {
        // Reg_1_1 is logged on every attempt, including empty input. Reg_1_2 is logged only after
        // the number passes AppUtils.isValidPhoneNumber. Empty input returns silently, with no
        // error shown.
        FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_1_1", null);
        final String mobile = mobileInput.getText().toString();
        if (mobile.length() == 0) {
            return;
        }

        if (AppUtils.isValidPhoneNumber(mobile)) {
            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("Reg_1_2", null);
            if (ConnectivityMonitor.getInstance().connected) {
                // Loading is switched on before the request. LoginDialogCallback receives this
                // fragment and the number to handle the reply.
                nextButton.setLoading(true);
                ApiFactory.getService(ApiService.class)
                        .checkMobileStatus(mobile)
                        .enqueue(new LoginDialogCallback(this, mobile));
            } else {
                showNetworkErrorDialog();
            }
        } else {
            // An invalid number shows mobile_error through the error view attached in
            // onCreateView.
            mobileInput.setError(getString(R.string.mobile_error));
        }
    }

    /**
     * Starts AuthActivity with the flags as extras KEY_IS_SIGN_UP and KEY_IS_EMAIL; does nothing
     * when the fragment has no activity, and leaves this dialog open.
     */
    public final void openAuthActivity(boolean isSignUp, boolean isEmail) {
        Activity activity = LoginDialogFragment.this.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AuthActivity.class);
            intent.putExtra("KEY_IS_SIGN_UP", isSignUp);
            intent.putExtra("KEY_IS_EMAIL", isEmail);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 140 are ignored here. 9001 is the Google code used in onClick,
        // and loginRequestCode covers Facebook.
        if (requestCode != 140) {
            if (requestCode == 9001) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // getResult throws ApiException when Google sign-in fails, which lands in the
                    // catch and shows the Google error toast.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    // Name and photo are saved before the server call, so they survive when the
                    // server reply omits name or avatarUrl.
                    AccountHelper.getInstance().thirdPartInfo.displayName = account.getDisplayName();
                    if (account.getPhotoUrl() != null) {
                        AccountHelper.getInstance().thirdPartInfo.avatarUrl = account.getPhotoUrl().toString();
                    }
                    AccountHelper.getInstance().thirdPartInfo.saveThirdPartInfo();
                    loginWithThirdParty("google", account.getIdToken(), null);
                } catch (ApiException e) {
                    ToastUtils.showToast(getActivity().getString(R.string.thirdpart_error, "google"));
                }
            } else if (requestCode == loginRequestCode) {
                // Forwards Facebook login results so the LoginDialogFacebookCallback registered in
                // onCreateView receives them.
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog, by back press or outside touch, also finishes the host activity
        // so both close together.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The sign-up and login buttons all go through openAuthActivity. join_number_btn and the
        // two login buttons pick email or phone from phoneMode, while img_login_email always opens
        // email sign-up.
        switch (v.getId()) {
            case R.id.join_number_btn:
                openAuthActivity(true, !phoneMode);
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("signup_page_phone").build());
                break;
            case R.id.img_login_email:
                openAuthActivity(true, true);
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("signup_page_email").build());
                break;
            case R.id.have_account:
            case R.id.login_in_btn:
                openAuthActivity(false, !phoneMode);
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("signup_page_login").build());
                break;
            case R.id.close:
                getActivity().finish();
                break;
            case R.id.img_login_facebook:
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("facebook_login").build());
                // Logging out first drops any current Facebook session so each tap starts a fresh
                // login; the result returns via onActivityResult with loginRequestCode.
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(new String[]{"public_profile"}));
                break;
            case R.id.img_login_google:
                // Requesting an ID token for default_web_client_id makes account.getIdToken()
                // available in onActivityResult, and that token is what loginWithThirdParty sends.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build();
                Intent signInIntent = GoogleSignIn.getClient(getActivity(), gso).getSignInIntent();
                // Started from the fragment so the result is delivered to this fragment's
                // onActivityResult with code 9001.
                startActivityForResult(signInIntent, 9001);
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("google_login").build());
                break;
            case R.id.next:
                submitMobileNumber();
                break;
            default:
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_login, container, false);
        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.img_login_facebook).setOnClickListener(this);
        // The Remote Config flag hide_facebook_login_ic hides the Facebook button; its click
        // listener is set either way.
        if (FirebaseRemoteConfig.getInstance().getBoolean("hide_facebook_login_ic")) {
            view.findViewById(R.id.img_login_facebook).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.img_login_facebook).setVisibility(View.VISIBLE);
        }

        // Created here, before any Facebook login can start, because onActivityResult dereferences
        // it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new LoginDialogFacebookCallback(this));
        view.findViewById(R.id.img_login_google).setOnClickListener(this);

        View mailView = view.findViewById(R.id.img_login_email);
        mailView.setOnClickListener(this);

        view.findViewById(R.id.join_number_btn).setOnClickListener(this);
        ImageView emailImg = view.findViewById(R.id.email_img);
        TextView emailTv = view.findViewById(R.id.email_tv);

        view.findViewById(R.id.img_login_email).setOnClickListener(this);
        view.findViewById(R.id.login_in_btn).setOnClickListener(this);
        view.findViewById(R.id.have_account).setOnClickListener(this);

        privacyText = view.findViewById(R.id.privacy);
        TextView loginWithSocialMedia = view.findViewById(R.id.login_with_social_media);
        // A non-empty extraMsg argument replaces the default prompt text.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("extraMsg"))) {
            loginWithSocialMedia.setText(getArguments().getString("extraMsg"));
        } else {
            loginWithSocialMedia.setText(R.string.you_need_a_more_account);
        }

        // mailView is shown in phone mode and hidden otherwise, while email_img and email_tv
        // switch between phone and email icon and label.
        if (phoneMode) {
            emailImg.setImageResource(R.drawable.phone);
            mailView.setVisibility(View.VISIBLE);
            emailTv.setText(R.string.join_with_mobile_number);
        } else {
            mailView.setVisibility(View.GONE);
            emailImg.setImageResource(R.drawable.email);
            emailTv.setText(R.string.join_with_email_address);
        }
        // Builds the consent line: privacy text, a clickable terms span, "and", then a clickable
        // privacy span on a new line.
        ColoredTextBuilder coloredTextBuilder = new ColoredTextBuilder(BaseApp.getAppContext().getString(R.string.privay_1));
        coloredTextBuilder.append(" ");
        coloredTextBuilder.appendClickable(BaseApp.getAppContext().getString(R.string.sign_up_hint_2),
                Color.parseColor("#493de8"), new TermsClickListener(LoginDialogFragment.this));
        coloredTextBuilder.append("  ");
        coloredTextBuilder.append(getString(R.string.and));
        coloredTextBuilder.append(" \n");
        coloredTextBuilder.appendClickable(getString(R.string.sign_up_hint_3),
                Color.parseColor("#493de8"), new PrivacyClickListener(LoginDialogFragment.this));
        privacyText.setText(coloredTextBuilder);
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        mobileInput = view.findViewById(R.id.mobile);
        mobileInput.setErrorView((TextView) view.findViewById(R.id.error));
        mobileInput.setOnEditorActionListener(this);
        mobileInput.addTextChangedListener(this);

        nextButton = view.findViewById(R.id.next);
        // Starts disabled; onTextChanged enables it once the field holds any text.
        nextButton.setEnabled(false);
        nextButton.setText(R.string.next);
        nextButton.setLoadingText("");
        nextButton.setOnClickListener(this);

        TextView prefix = (TextView) view.findViewById(R.id.prefix);
        // The calling code is only displayed as a prefix; submitMobileNumber sends the field text
        // without it.
        prefix.setText(CountryManager.getCallingCode());
        return view;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Done action submits like the Next button; returning false leaves other
        // actions to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitMobileNumber();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Makes the input report go out once per fragment instance, on the first text change.
     */
    public boolean inputReported = false;
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit clears the earlier validation error. While a request is loading, the enabled
        // state is left alone so typing cannot re-enable the button.
        mobileInput.setError(null);
        if (!nextButton.loading) {
            nextButton.setEnabled(!TextUtils.isEmpty(s));
        }
        if (!inputReported) {
            ReportSender.sendReport("input", "signup_page_phone");
            inputReported = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
