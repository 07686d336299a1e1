/*
 * Callback contract that hands one Account to implementers through onAccountEvent.
 */
package account2;

import android.accounts.Account;

public interface AccountListener {
    void onAccountEvent(Account account);
}
