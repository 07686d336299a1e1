/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry serves at a
 * version whose resources Debian's aapt can link (6.x needs Compose and Material 1.12). The Places
 * service is not rebuilt: a place that matches a query.
 */
package com.google.android.libraries.places.api.model;

import android.text.style.CharacterStyle;

public interface AutocompletePrediction {
    String getPlaceId();

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);
}
