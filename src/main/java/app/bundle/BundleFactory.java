/*
 * Builds a Bundle holding one string under one key, for report parameters, fragment arguments
 * and results.
 */
package app.bundle;

import android.os.Bundle;

public class BundleFactory {

    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle of(String key, String value) {
        return create(key, value);
    }

    public static Bundle bundleOf(String key, String value) {
        return create(key, value);
    }
}
