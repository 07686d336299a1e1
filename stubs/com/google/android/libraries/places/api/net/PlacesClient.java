/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), which no registry serves at a
 * version whose resources Debian's aapt can link (6.x needs Compose and Material 1.12). The Places
 * service is not rebuilt: each request ends in a failed task.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlacesClient {
    public PlacesClient() {
    }

    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        return unavailable();
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return unavailable();
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return unavailable();
    }

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new IllegalStateException("the Places service is not available in this build"));
    }
}
