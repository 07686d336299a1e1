/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry serves at a
 * version whose resources Debian's aapt can link (6.x needs Compose and Material 1.12). The Places
 * service is not rebuilt: the places around the device, with the fields wanted.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FindCurrentPlaceRequest {
    private final List<Place.Field> placeFields;

    private FindCurrentPlaceRequest(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
    }

    public static FindCurrentPlaceRequest newInstance(List<Place.Field> placeFields) {
        return new FindCurrentPlaceRequest(placeFields);
    }
}
