/*
 * Supplies the current Android Account and an auth token string to callers.
 */
package app.provider;

import android.accounts.Account;

public interface AccountProvider2 {

    Account getAccount();

    String getAuthToken();
}
