/*
 * A fresh parameter bundle for one ad event: a copy of the given extras (none for null), to which
 * the report adds its own fields.
 */
package device;

import android.os.Bundle;

public final class EventParams {
    private EventParams() {
    }

    public static Bundle newBundle(Bundle extras) {
        return extras == null ? new Bundle() : new Bundle(extras);
    }
}
