/*
 * Callback contract that passes an Account and a fromDetail flag to implementers when account
 * state changes.
 */
package account2;

import android.accounts.Account;

public interface AccountStateListener {
    void onAccountStateChanged(Account account, boolean fromDetail);
}
