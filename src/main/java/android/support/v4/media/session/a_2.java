/*
 * A Bundle holding one int value under its key (an analytics event's parameters).
 */
package android.support.v4.media.session;

import android.os.Bundle;

public final class a_2 {
    private a_2() {
    }

    public static Bundle a(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}
