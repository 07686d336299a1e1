/*
 * Stand-in for the Places SDK, which no registry serves.
 */
package com.google.android.libraries.places.api.model;

public class RectangularBounds {
    public static RectangularBounds newInstance(Object p0, Object p1) {
        return null;
    }
}
