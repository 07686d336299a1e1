/*
 * Stand-in for the Places SDK, which no registry serves.
 */
package com.google.android.libraries.places.api.model;

public class AutocompletePrediction {
    public Object getPlaceId() {
        return null;
    }

    public Object getPrimaryText(Object p0) {
        return null;
    }

    public Object getSecondaryText(Object p0) {
        return null;
    }
}
