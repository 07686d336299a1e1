/*
 * Argument checks of strings.
 */
package consumers;

import android.text.TextUtils;

public final class StringChecks {
    private StringChecks() {
    }

    /** Returns the text, or throws IllegalArgumentException with the message when it is empty. */
    public static String requireNotEmpty(String text, Object message) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return text;
    }
}
