/*
 * Always returns null from resolveRefer, whatever PageReferable is passed in.
 */
package account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PageReferUtil {

    @Nullable
    public static String resolveRefer(@NonNull PageReferable pageReferable) {
        return null;
    }
}
