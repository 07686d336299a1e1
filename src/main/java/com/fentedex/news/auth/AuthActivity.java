/*
 * Picks the first account screen when authentication starts and shows it over the content view:
 * change password, email sign-up through the Google hint picker, set password, mobile sign-up, or
 * password sign-in. onCreate checks the intent flags in that order, and only on a fresh start,
 * because on recreation the fragment manager restores the earlier fragments itself. The email
 * sign-up branch shows nothing at first. The picker's result comes back to onActivityResult under
 * request code 456, which then adds an EnterEmailFragment.
 */
package com.fentedex.news.auth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.news.activity.SplashActivity;
import com.fentedex.news.auth.account.EnterEmailFragment;
import com.fentedex.news.auth.account.EnterMobileFragment;
import com.fentedex.news.auth.account.EnterOldPasswordFragment;
import com.fentedex.news.auth.account.EnterPasswordFragment;
import com.fentedex.news.auth.account.SetPasswordFragment;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.common.api.GoogleApiClient;
import com.galviza.britenex.R;

import app.device.DeviceIdManager;

import app.util4.KeyboardUtils;

import app.bundle.BundleFactory;

import app.country.CountryManager;

public class AuthActivity extends BaseAccountAuthenticatorActivity {

    public final void showFragment(Fragment fragment) {
        // The fragment is added, not replaced, and no back-stack entry is recorded, so each call
        // stacks one more fragment on android.R.id.content.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so that the exit uses the hold and slide-out-bottom
        // animations.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 456) {
            // Prefill the email address picked in the hint picker
            EnterEmailFragment fragment = new EnterEmailFragment();
            // On a cancel or any other result the email fragment is still shown, only without a
            // prefilled address.
            if (resultCode == Activity.RESULT_OK) {
                Credential credentials = data.getParcelableExtra(Credential.EXTRA_KEY);
                Bundle args = new Bundle();
                args.putString("email_address", credentials.getId());
                fragment.setArguments(args);
            }
            showFragment(fragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            throw e;
        }
        // Without an installation id or a chosen country, go back through the splash screen
        if (null == DeviceIdManager.instance.getInstallationId() || "none".equals(CountryManager.getStoredCountry())) {
            // Without an installation id, or when the stored country is the string "none", the
            // activity closes and starts SplashActivity in a new task; the return skips all
            // fragment setup.
            finish();
            startActivity(new Intent(AuthActivity.this, SplashActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // A non-null saved state means the fragments are restored, so adding them again would
        // duplicate them.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Change password wins over every other flag, and KEY_IS_EMAIL is passed on to the
            // fragment as is_email.
            if (intent.getBooleanExtra("KEY_IS_CHANGE_PASSWORD", false)) {
                Fragment fragment = new EnterOldPasswordFragment();
                Bundle args = new Bundle();
                args.putBoolean("is_email", getIntent().getBooleanExtra("KEY_IS_EMAIL", false));
                fragment.setArguments(args);
                showFragment(fragment);
                return;
            }
            if (intent.getBooleanExtra("KEY_IS_SIGN_UP", false)) {
                if (getIntent().getBooleanExtra("KEY_IS_EMAIL", false)) {
                    // The hint request asks for an email address from Google accounts and shows a
                    // cancel button in the picker.
                    HintRequest credentials = new HintRequest.Builder()
                        .setHintPickerConfig(new CredentialPickerConfig.Builder()
                            .setShowCancelButton(true)
                            .build())
                        .setEmailAddressIdentifierSupported(true)
                        .setAccountTypes(IdentityProviders.GOOGLE)
                        .build();

                    // The client is built from the application context only to get the hint picker
                    // intent.
                    GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(BaseApp.getAppContext());
                    apiClientBuilder.addApi(Auth.CREDENTIALS_API);

                    GoogleApiClient apiClient = apiClientBuilder.build();

                    PendingIntent intentPickerIntent =
                        Auth.CredentialsApi.getHintPickerIntent(apiClient, credentials);

                    try {
                        // Request code 456 must match the check in onActivityResult. If launching
                        // fails, the error is only logged and no fragment is added.
                        startIntentSenderForResult(intentPickerIntent.getIntentSender(),
                            456, null, 0, 0, 0);
                    } catch (Exception e) {
                        Log.e("xxx", "Could not start hint picker Intent", e);
                    }
                    return;
                }

                // Inside sign-up, the set-password flag takes KEY_MOBILE along as the mobile
                // argument; without that flag, sign-up falls back to mobile entry.
                if (intent.getBooleanExtra("KEY_IS_SET_PASSWORD", false)) {
                    String mobile = intent.getStringExtra("KEY_MOBILE");
                    Fragment fragment = new SetPasswordFragment();
                    Bundle args = new Bundle();
                    args.putString("mobile", mobile);
                    fragment.setArguments(args);
                    showFragment(fragment);
                    return;
                }

                Fragment fragment = new EnterMobileFragment();
                showFragment(fragment);
                return;
            }

            String mobile = intent.getStringExtra("KEY_MOBILE");
            // Password sign-in uses KEY_MOBILE, or AccountHelper's last account when that extra is
            // null or empty.
            if (TextUtils.isEmpty(mobile)) {
                mobile = AccountHelper.getInstance().lastAccount;
            }
            Fragment fragment = new EnterPasswordFragment();
            Bundle args = BundleFactory.create("mobile", mobile);
            args.putBoolean("is_email", getIntent().getBooleanExtra("KEY_IS_EMAIL", false));
            fragment.setArguments(args);
            showFragment(fragment);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the activity leaves the foreground.
        KeyboardUtils.hideKeyboard(findViewById(android.R.id.content));
    }
}
