/*
 * Registers an account of the app's account type on the device and turns on both automatic and
 * periodic sync for it against AccountProvider's authority.
 */
package accountsync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.tencent.imsdk.R;
import com.galviza.audiolive.common.account.sync.AccountProvider;
import com.galviza.framework.base.FwApp;

public class AccountSyncTask implements Runnable {

    public final Context context;

    public AccountSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Create the account type and default account
        Account account = new Account(
                context.getString(R.string.app_name),
                context.getString(com.galviza.britenex.R.string.account_type));

        try {
            // The account is added first because the sync settings below attach to it. An
            // exception from any step is swallowed, so a failure leaves the later steps undone
            // without any report.
            AccountManager.get(FwApp.appContext).addAccountExplicitly(account, null, null /* No user data */);

            // Sync Setup
            ContentResolver.setIsSyncable(account, AccountProvider.getAuthority(), 1);
            ContentResolver.setSyncAutomatically(account, AccountProvider.getAuthority(), true);
            // The period is given in seconds, so 900 asks for a sync about every 15 minutes. The
            // empty Bundle passes no extras.
            ContentResolver.addPeriodicSync(account, AccountProvider.getAuthority(), new Bundle(), 900L);
        } catch (Exception ignored) {
        }

    }
}
