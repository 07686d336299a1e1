/*
 * Implements the Android account authenticator that AuthService exposes. Only addAccount and
 * getAuthToken do any work, and every other operation returns null. Both answer with a bundle
 * under the "intent" key, which the account manager launches. getAuthToken returns the cached
 * token at once when the account manager holds one, and otherwise opens AuthActivity.
 */
package com.fentedex.news.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentedex.news.activity.MainActivity;

public class AccountAuthenticator extends AbstractAccountAuthenticator {

    public final Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        Intent intent;
        // A missing from_account_setting key counts as true and opens MainActivity. Only an
        // explicit false opens AuthActivity, and any missing sign-up or email flag becomes false.
        if (options.getBoolean("from_account_setting", true)) {
            intent = new Intent(this.context, MainActivity.class);
        } else {
            intent = new Intent(this.context, AuthActivity.class);
            // The response goes under accountAuthenticatorResponse, the AccountManager key for
            // this extra.
            intent.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
            intent.putExtra("KEY_IS_SIGN_UP", options.getBoolean("KEY_IS_SIGN_UP"));
            intent.putExtra("KEY_IS_EMAIL", options.getBoolean("KEY_IS_EMAIL"));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent", intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        // peekAuthToken reads the cached token without asking the user; a null or empty token
        // counts as missing.
        String peekAuthToken = AccountManager.get(this.context).peekAuthToken(account, authTokenType);
        if (!TextUtils.isEmpty(peekAuthToken)) {
            Bundle bundle = new Bundle();
            // The keys are AccountManager's account name, account type and auth token keys.
            bundle.putString("authAccount", account.name);
            bundle.putString("accountType", account.type);
            bundle.putString("authtoken", peekAuthToken);
            return bundle;
        }
        // With no cached token, the user is sent to AuthActivity to sign in again.
        Intent intent = new Intent(this.context, AuthActivity.class);
        intent.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("intent", intent);
        return bundle2;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        return null;
    }
}
