/*
 * A Runnable that, when run, asks the KeyPairProvider singleton to ensure a key pair exists, using
 * the Context captured at construction.
 */
package app.startup;

import android.content.Context;

import crypto.keystore.KeyPairProvider;

public final class StartupTask implements Runnable {
    public final Context appContext;

    public StartupTask(Context context) {
        this.appContext = context;
    }

    @Override
    public void run() {
        KeyPairProvider.getInstance().ensureKeyPair(appContext);
    }
}
