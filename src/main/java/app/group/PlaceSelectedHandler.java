/*
 * Reacts to a tap on a place suggestion by fetching that place's details through the Places SDK.
 * It reuses the autocomplete session token captured at construction, so the fetch belongs to the
 * same session as the suggestions. The request asks for the activity's place fields. A successful
 * result goes to a SwitchingCallback bound to the activity, and failures go to a shared listener.
 */
package app.group;

import com.fentedex.common.data.Location;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.news.publication.adapter.BaseSimpleAdapter;
import com.news.publication.ui.SelectLocationActivity;

import app.callback2.SwitchingCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSelectedHandler implements BaseSimpleAdapter.OnItemClickListener {
    public final SelectLocationActivity activity;
    public final AutocompleteSessionToken token;

    public PlaceSelectedHandler(SelectLocationActivity selectLocationActivity, AutocompleteSessionToken autocompleteSessionToken) {
        this.activity = selectLocationActivity;
        this.token = autocompleteSessionToken;
    }

    @Override
    public final void onItemClick(Object obj) {
        SelectLocationActivity selectLocationActivity = this.activity;
        AutocompleteSessionToken autocompleteSessionToken = this.token;
        Location location = (Location) obj;
        int stable = SelectLocationActivity.$stable;
        Intrinsics.checkNotNullParameter(selectLocationActivity, "this$0");
        Intrinsics.checkNotNullParameter(autocompleteSessionToken, "$token");
        // The clicked item's id is used as the place id, and getPlaceFields decides which
        // attributes come back in the response.
        FetchPlaceRequest build = FetchPlaceRequest.builder(location.id, selectLocationActivity.getPlaceFields()).setSessionToken(autocompleteSessionToken).build();
        Intrinsics.checkNotNullExpressionValue(build, "builder(placeId, placeFi…\n                .build()");
        PlacesClient placesClient = selectLocationActivity.placesClient;
        // If the activity has no placesClient yet, no request is sent and the method ends by
        // throwing.
        if (placesClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("placesClient");
            throw null;
        }
        placesClient.fetchPlace(build) 
          .addOnSuccessListener(new SwitchingCallback(selectLocationActivity)) 
          .addOnFailureListener(androidx.constraintlayout.core.state.h_2.k);
    }
}
