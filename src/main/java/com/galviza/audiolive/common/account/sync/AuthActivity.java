/*
 * Screen launched through the authenticator's addAccount intent. It shows no UI: when no account
 * of this app's type exists, it queues AccountSyncTask on the daemon runner. It then always
 * finishes immediately, whether or not an account already existed.
 */
package com.galviza.audiolive.common.account.sync;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.os.Bundle;

import accountsync.AccountSyncTask;

import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import app.util5.TaskRunner;

public class AuthActivity extends AccountAuthenticatorActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String accountType = getString(R.string.account_type);
        AccountManager accountManager = AccountManager.get(FwApp.appContext);
        Account[] accounts = accountManager.getAccountsByType(accountType);
        // An empty array means no account yet, so an existing account never triggers another task.
        if (accounts.length <= 0) {
            TaskRunner.postToDaemon(new AccountSyncTask(this));
        }
        finish();
    }
}
