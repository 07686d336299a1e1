/*
 * Feeds location lists into the location picker, with kind selecting the role. Kind 0 takes search
 * results, replaces the activity's searchResults with them, and toggles the result list, loading
 * indicator and no-match message. Any other kind takes a Boolean. When that value is true and fine
 * location permission is granted, it records the last known position. It then fills
 * defaultLocations from a cached JSON list if the position is within about 5 km of the cached
 * coordinates. Otherwise it asks the Places SDK for current places and hands the response to a
 * TaskDispatcher.
 */
package app.group;

import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.widget.LoadingImage;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.news.publication.adapter.LocationAdapter;
import com.news.publication.ui.SelectLocationActivity;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.callback3.TaskDispatcher;
import app.util9.PrefsCache;
import kotlin.jvm.internal.Intrinsics;

public final class LocationResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final SelectLocationActivity activity;
    public final LocationAdapter adapter;

    public LocationResultConsumer(SelectLocationActivity selectLocationActivity, LocationAdapter locationAdapter, int kind) {
        this.kind = kind;
        this.activity = selectLocationActivity;
        this.adapter = locationAdapter;
    }

    @Override
    public final void accept(Object obj) {
        LatLng latLng;
        Location location;
        switch (this.kind) {
            case 0:
                SelectLocationActivity selectLocationActivity = this.activity;
                LocationAdapter locationAdapter = this.adapter;
                List list = (List) obj;
                int stable = SelectLocationActivity.$stable;
                Intrinsics.checkNotNullParameter(selectLocationActivity, "this$0");
                Intrinsics.checkNotNullParameter(locationAdapter, "$searchResultAdapter");
                // The list is cleared before the new one is checked, so a null or empty result
                // also removes the previous results.
                selectLocationActivity.searchResults.clear();
                if (list != null && !list.isEmpty()) {
                    selectLocationActivity.searchResults.addAll(list);
                    ((LoadingImage) selectLocationActivity.findCachedView(R.id.loading)).setVisibility(8);
                    // notifyDataSetChanged runs after addAll so the adapter redraws the new
                    // contents, and scrolling to position 0 then shows the first match.
                    locationAdapter.notifyDataSetChanged();
                    ((RecyclerView) selectLocationActivity.findCachedView(R.id.search_list)).scrollToPosition(0);
                    ((RecyclerView) selectLocationActivity.findCachedView(R.id.search_list)).setVisibility(0);
                    ((TextView) selectLocationActivity.findCachedView(R.id.no_matched_result)).setVisibility(8);
                    return;
                }
                ((LoadingImage) selectLocationActivity.findCachedView(R.id.loading)).setVisibility(8);
                ((RecyclerView) selectLocationActivity.findCachedView(R.id.search_list)).setVisibility(8);
                // With nothing to show, the no-match message appears only when a keyword was
                // typed. A null or empty keyword hides it, so a cleared search box shows neither
                // the list nor the message.
                String searchKeyword = selectLocationActivity.searchKeyword;
                if (searchKeyword == null || searchKeyword.length() == 0) {
                    ((TextView) selectLocationActivity.findCachedView(R.id.no_matched_result)).setVisibility(8);
                    return;
                } else {
                    ((TextView) selectLocationActivity.findCachedView(R.id.no_matched_result)).setVisibility(0);
                    return;
                }
            default:
                SelectLocationActivity selectLocationActivity2 = this.activity;
                LocationAdapter locationAdapter2 = this.adapter;
                Boolean bool = (Boolean) obj;
                int stable2 = SelectLocationActivity.$stable;
                Intrinsics.checkNotNullParameter(selectLocationActivity2, "this$0");
                Intrinsics.checkNotNullParameter(locationAdapter2, "$defaultAdapter");
                // A false value or a missing fine location permission ends the call with nothing
                // changed.
                if (bool.booleanValue() && ContextCompat.checkSelfPermission(selectLocationActivity2, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    if (ContextCompat.checkSelfPermission(selectLocationActivity2, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        LocationManager locationManager = (LocationManager) selectLocationActivity2.getSystemService("location");
                        String provider = null;
                        if (locationManager != null) {
                            // Only enabled providers are listed. GPS is preferred over network,
                            // and with neither the provider stays null.
                            List<String> providers = locationManager.getProviders(true);
                            if (providers != null) {
                                if (providers.contains("gps")) {
                                    provider = "gps";
                                } else if (providers.contains("network")) {
                                    provider = "network";
                                }
                            }
                        }
                        // A null provider short-circuits before locationManager is used, so a
                        // missing LocationManager also leads to a null position. The position is
                        // also null when the provider has no last fix.
                        if (provider == null || (location = locationManager.getLastKnownLocation(provider)) == null) {
                            latLng = null;
                        } else {
                            latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        }
                        // currentLatLng is overwritten on every call, even with null, and a null
                        // value later skips the cache and forces the Places lookup.
                        selectLocationActivity2.currentLatLng = latLng;
                    }
                    SharedPreferences prefs = PrefsCache.getPrefs("location", 0);
                    // When cache_lat is missing, both coordinates default to 1000. Even a latitude
                    // of 90 then gives 111 × 910 = 101010, far above 5, so the cache is skipped.
                    LatLng latLng2 = new LatLng(prefs.getFloat("cache_lat", 1000.0f), prefs.getFloat("cache_lng", 1000.0f));
                    // One degree counts as 111 on both axes. For example, a shift of 0.03° in both
                    // latitude and longitude gives sqrt(3.33² + 3.33²) ≈ 4.71, which is under 5,
                    // so the cache is used. A shift of 0.04° in both gives about 6.28 and falls
                    // through to the Places lookup.
                    LatLng currentLatLng = selectLocationActivity2.currentLatLng;
                    // Reuse the cached places when the current position is within roughly 5 km of the cached one
                    if (currentLatLng != null && Math.sqrt(Math.pow(((double) 111) * (((double) currentLatLng.latitude) - ((double) latLng2.latitude)), 2.0d) + Math.pow(((double) 111) * (((double) currentLatLng.longitude) - ((double) latLng2.longitude)), 2.0d)) < 5.0d) {
                        String string = prefs.getString("location_cache", null);
                        // The cached string is JSON for a list of Location, decoded with
                        // LocationListTypeToken so the element type survives. A missing key yields
                        // null here.
                        ArrayList arrayList = string == null ? null : (ArrayList) new Gson().fromJson(string, new LocationListTypeToken().getType());
                        // A null or empty cached list falls through to the Places lookup below,
                        // the same as a position that is too far away.
                        if (!(arrayList == null || arrayList.isEmpty())) {
                            selectLocationActivity2.defaultLocations.addAll(arrayList);
                            if (selectLocationActivity2.defaultLocations.isEmpty()) {
                                ((LinearLayout) selectLocationActivity2.findCachedView(R.id.empty_view)).setVisibility(0);
                            } else {
                                ((LinearLayout) selectLocationActivity2.findCachedView(R.id.empty_view)).setVisibility(8);
                            }
                            ((LoadingImage) selectLocationActivity2.findCachedView(R.id.loading)).setVisibility(8);
                            // The loading indicator is hidden and the adapter refreshed only after
                            // the cached entries are in defaultLocations.
                            locationAdapter2.notifyDataSetChanged();
                            return;
                        }
                    }
                    // The Places request is built from the same place fields used for single-place
                    // fetches, and it is sent only while the permission is still granted.
                    if (ContextCompat.checkSelfPermission(selectLocationActivity2, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        FindCurrentPlaceRequest newInstance = FindCurrentPlaceRequest.newInstance(selectLocationActivity2.getPlaceFields());
                        Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(placeFields)");
                        PlacesClient placesClient = selectLocationActivity2.placesClient;
                        if (placesClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("placesClient");
                            throw null;
                        }
                        Task<FindCurrentPlaceResponse> findCurrentPlace = placesClient.findCurrentPlace(newInstance);
                        Intrinsics.checkNotNullExpressionValue(findCurrentPlace, "placesClient.findCurrentPlace(request)");
                        // Completion, whether success or failure, is handled by a TaskDispatcher
                        // given the activity, the location preferences and the default adapter.
                        findCurrentPlace.addOnCompleteListener(new TaskDispatcher(selectLocationActivity2, prefs, locationAdapter2));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
