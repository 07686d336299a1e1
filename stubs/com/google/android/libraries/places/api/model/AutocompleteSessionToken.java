/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry serves at a
 * version whose resources Debian's aapt can link (6.x needs Compose and Material 1.12). The Places
 * service is not rebuilt: groups the requests of one search.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String id = UUID.randomUUID().toString();

    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }

    @Override
    public String toString() {
        return id;
    }
}
