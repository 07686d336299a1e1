/*
 * Contract for pages that supply a non-null refer string and an id.
 */
package account;

import androidx.annotation.NonNull;

public interface PageReferable {
    @NonNull
    String getPageRefer();

    String getPageId();
}
