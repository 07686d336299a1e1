/*
 * Stand-in for the Places SDK, which no registry serves (the served 6.x needs Compose and
 * Material 1.12, whose resources Debian's aapt can't link): a place and the fields a request asks
 * for.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    enum Field {
        ID, NAME, ADDRESS, LAT_LNG
    }

    String getAddress();

    String getId();

    LatLng getLatLng();

    String getName();
}
