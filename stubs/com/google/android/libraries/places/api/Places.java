/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry serves at a
 * version whose resources Debian's aapt can link (6.x needs Compose and Material 1.12). The Places
 * service is not rebuilt: initialise it with an API key, then every request of its client fails
 * (PlacesClient).
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient();
    }
}
