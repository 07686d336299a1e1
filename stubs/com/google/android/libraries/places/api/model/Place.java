/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry serves at a
 * version whose resources Debian's aapt can link (6.x needs Compose and Material 1.12). The Places
 * service is not rebuilt: a place and the fields a request asks for.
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
