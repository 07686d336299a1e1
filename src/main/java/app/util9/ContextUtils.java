/*
 * Whether a context can still be used to load into its views (ImageLoader.isContextValid).
 */
package app.util9;

import android.content.Context;

public final class ContextUtils {

    private ContextUtils() {
    }

    public static boolean isValid(Context context) {
        return ImageLoader.isContextValid(context);
    }
}
