/*
 * Builds an explicit Intent for the given component class, carrying one string extra under the
 * given key.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;

public final class IntentUtils {

    public static Intent createIntent(Context context, Class<?> cls, String key, String value) {
        final Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        return intent;
    }
}
