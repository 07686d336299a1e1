/*
 * The short name that the code gives firebase-config's ConfigMetadataClient (served, fields
 * private): a, the preferences that hold the fetch status and time; b, the lock of their writes.
 * Only the library's own code, merged into app classes, names it.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class d_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public d_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
