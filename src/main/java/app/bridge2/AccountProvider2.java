/*
 * Answers the account provider contract by passing both the user token and the Android account
 * straight through from the shared AccountHelper singleton.
 */
package app.bridge2;

import android.accounts.Account;

import com.fentedex.common.account.AccountHelper;

public class AccountProvider2 implements app.provider.AccountProvider2 {

    @Override
    public String getAuthToken() {
        return AccountHelper.getInstance().getUserToken();
    }

    @Override
    public Account getAccount() {
        return AccountHelper.getInstance().getAccount();
    }
}
