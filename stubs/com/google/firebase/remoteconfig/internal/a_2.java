/*
 * The short name that the code gives firebase-config's ConfigCacheClient (served, but its fields
 * are private): d, the clients by file name; c, the task of the config held in memory. Only the
 * library's own code, merged into app classes, names it.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public static final Map<String, a_2> d = new HashMap<>();
    public Task<b_2> c;
}
