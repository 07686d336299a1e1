/*
 * Stand-in for the Places SDK, which no registry serves.
 */
package com.google.android.libraries.places.api;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;

public class Places {
    public static Object createClient(Context p0) {
        return null;
    }

    public static void initialize(Activity p0, String p1) {
    }

    public static void initialize(FragmentActivity p0, String p1) {
    }

    public static boolean isInitialized() {
        return false;
    }
}
