/*
 * A CacheHandler that also exposes a primary component, which may be null, and a secondary
 * component, which must not be null.
 */
package callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ExtendedCallback extends CacheHandler {

    @Nullable
    primary.PrimaryComponent getPrimary();

    @NonNull
    secondary.SecondaryComponent getSecondary();
}
