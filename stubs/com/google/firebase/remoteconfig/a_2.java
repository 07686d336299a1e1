/*
 * Firebase Remote Config under the obfuscated name part of the app's code uses
 * (com.google.firebase.remoteconfig.a_2): e() is the instance, f the long value of a key, d its
 * boolean value and g its string value, read from the served FirebaseRemoteConfig; h(xml) sets
 * its defaults and b() fetches and activates it.
 */
package com.google.firebase.remoteconfig;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 e() {
        return INSTANCE;
    }

    public long f(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    public boolean d(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    /** Sets the defaults from an XML resource. */
    public com.google.android.gms.tasks.Task<Void> h(int defaultsResId) {
        return FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaultsResId);
    }

    /** Fetches the config and activates it. */
    public com.google.android.gms.tasks.Task<Boolean> b() {
        return FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    public String g(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
