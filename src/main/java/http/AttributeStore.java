/*
 * Declares a name-keyed store of objects, in which lookups and stored values may both be null.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AttributeStore {
    @Nullable
    Object getAttribute(@NonNull String name);

    void setAttribute(@NonNull String name,
                      @Nullable Object value);
}
