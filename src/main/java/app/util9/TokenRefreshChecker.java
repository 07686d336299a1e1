/*
 * Whether a new push token still waits to be bound to the account: the service that receives a
 * new token leaves a "new_token" file, and a successful bind removes it.
 */
package app.util9;

import android.content.Context;

import java.io.File;

public final class TokenRefreshChecker {

    private TokenRefreshChecker() {
    }

    public static boolean shouldRefreshToken(Context context) {
        return context != null && new File(context.getFilesDir(), "new_token").exists();
    }
}
