/*
 * Stand-in for skin-support's AppCompat delegate (skin-support-appcompat), which no registry
 * serves: get(activity, callback) gives the activity's AppCompat delegate. Skins are not switched
 * in this build, so it is AppCompat's own delegate.
 */
package androidx.appcompat.app;

import android.app.Activity;

public final class SkinAppCompatDelegateImpl {
    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        return AppCompatDelegate.create(activity, callback);
    }
}
