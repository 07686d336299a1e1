/*
 * Stand-in for the Places SDK, which no registry serves.
 */
package com.google.android.libraries.places.api.net;

public class PlacesClient {
    public Object fetchPlace(Object p0) {
        return null;
    }

    public void findAutocompletePredictions(Object p0) {
    }

    public Object findCurrentPlace(Object p0) {
        return null;
    }
}
