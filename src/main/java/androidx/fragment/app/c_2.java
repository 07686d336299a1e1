/*
 * Fragment arguments of two strings: a(k1, v1, k2, v2) is a Bundle holding v1 under k1 and v2
 * under k2.
 */
package androidx.fragment.app;

import android.os.Bundle;

public final class c_2 {
    private c_2() {
    }

    public static Bundle a(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
