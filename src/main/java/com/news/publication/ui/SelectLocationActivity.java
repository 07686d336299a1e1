/*
 * The post's location picker (opened once the location permission is granted and GPS is on). The
 * default list shows the places around the current position, from a cache of the last lookup when
 * the position moved less than about 5 km, else from the Places SDK; typing searches places near
 * the position (debounced, the latest query wins). Picking a place returns it under "RESULT"
 * (a search pick fetches the place's details first); the no-location row returns none, and back
 * cancels.
 */
package com.news.publication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.data.Location;
import com.fentedex.news.widget.ViewClickListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.news.publication.adapter.LocationAdapter;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.group.ClickDispatcher;
import app.group.LocationResultConsumer;
import app.group.PlaceSelectedHandler;
import app.group.ResultCallback;
import app.group.SearchResultConsumer;
import app.util9.KeyboardHelper;
import dispatch.CallbackDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public final class SelectLocationActivity extends BaseAccountAuthenticatorActivity implements TextWatcher {
    private static final io.reactivex.functions.Consumer<Throwable> LOG_ERROR = Throwable::printStackTrace;

    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;

    public final Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final PublishSubject<String> searchSubject = PublishSubject.create();
    /**
     * Null until onCreate, and stays null while the Places SDK has no key.
     */
    public PlacesClient placesClient;
    /**
     * The text the place search looks for.
     */
    public String searchKeyword;
    /**
     * The last known position, set by the nearby lookup; null when there is none.
     */
    public LatLng currentLatLng;
    public final ArrayList<Location> searchResults = new ArrayList<>();
    /**
     * The places around the current position.
     */
    public final ArrayList<Location> defaultLocations = new ArrayList<>();

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * The place attributes every lookup asks for: what toLocation reads.
     */
    public final List<Place.Field> getPlaceFields() {
        return Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
    }

    public final Location toLocation(Place place) {
        Location location = new Location();
        location.id = place.getId();
        location.name = place.getName();
        location.detail = place.getAddress();
        LatLng latLng = place.getLatLng();
        if (latLng != null) {
            location.latitude = latLng.latitude;
            location.longitude = latLng.longitude;
        }
        return location;
    }

    /**
     * The no-location row: the post gets no location.
     */
    public final void confirmSelection() {
        Intent intent = getIntent();
        intent.putExtra("RESULT", (Location) null);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity_select_location);
        findCachedView(R.id.iv_back).setOnClickListener(new ViewClickListener(this));
        findCachedView(R.id.no_location).setOnClickListener(new ClickDispatcher(this));
        if (Places.isInitialized()) {
            placesClient = Places.createClient(this);
        }
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        LocationAdapter defaultAdapter = new LocationAdapter(this, null, defaultLocations);
        defaultAdapter.itemClickListener = new ResultCallback(this);
        ((RecyclerView) findCachedView(R.id.default_list)).setAdapter(defaultAdapter);
        if (placesClient != null) {
            try {
                new LocationResultConsumer(this, defaultAdapter, 1).accept(Boolean.TRUE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LocationAdapter searchAdapter = new LocationAdapter(this, null, searchResults);
        searchAdapter.itemClickListener = new PlaceSelectedHandler(this, token);
        ((RecyclerView) findCachedView(R.id.search_list)).setAdapter(searchAdapter);
        LocationResultConsumer showResults = new LocationResultConsumer(this, searchAdapter, 0);
        // An emptied field hides the results at once; a query is searched 600 ms after the last
        // edit, and a newer query drops the older search.
        disposables.add(searchSubject
                .doOnNext(query -> new SearchResultConsumer(this, 0).accept(query))
                .doOnNext(query -> searchKeyword = query)
                .debounce(600L, TimeUnit.MILLISECONDS)
                .filter(query -> query.length() > 0 && placesClient != null)
                .switchMap(query -> Observable.<Object>create(new CallbackDispatcher(this, token)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(showResults, LOG_ERROR));
        ((EditText) findCachedView(R.id.et_search)).addTextChangedListener(this);
        KeyboardHelper.showKeyboard((EditText) findCachedView(R.id.et_search));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            searchSubject.onNext(s.toString());
        }
    }
}
