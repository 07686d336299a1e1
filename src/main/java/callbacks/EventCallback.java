/*
 * Lets a handler decide whether it accepts an HTTP request and supply a CacheHandler for that
 * request, or null.
 */
package callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import http.HttpRequest;

public interface EventCallback {

    boolean accepts(@NonNull HttpRequest request);

    @Nullable
    CacheHandler resolve(@NonNull HttpRequest request);
}
