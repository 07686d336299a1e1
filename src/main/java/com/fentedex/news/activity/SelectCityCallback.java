/*
 * Fills SelectCityOrStateActivity's region list from a JSON response. The activity's Gson parses
 * it into RegionModel objects, LocationUtils.markSelectedCities processes them, and they are
 * copied into the area adapter, which is then refreshed. Errors are ignored.
 */
package com.fentedex.news.activity;

import com.fentedex.news.adapter.AreaSelectAdapter;
import com.fentedex.news.data.RegionModel;
import com.google.gson.reflect.TypeToken;

import app.callback3.ErrorCallback;
import app.util4.LocationUtils;

import java.util.List;
import java.util.Objects;

public class SelectCityCallback implements ErrorCallback {

    public final SelectCityOrStateActivity activity;

    public SelectCityCallback(SelectCityOrStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // A response that arrives after the activity has begun finishing is dropped.
        if (this.activity.isFinishing()) {
            return;
        }
        SelectCityOrStateActivity activity = this.activity;

        activity.regionList = activity.gson.fromJson(json, new TypeToken<List<RegionModel>>(){}.getType());
        LocationUtils.markSelectedCities(activity.regionList);
        AreaSelectAdapter adapter = activity.areaAdapter;
        List<RegionModel> regionList = activity.regionList;
        Objects.requireNonNull(adapter);
        // If parsing yields null, the adapter keeps its old rows but is still notified.
        if (regionList != null) {
            adapter.regions.clear();
            adapter.regions.addAll(regionList);
        }
        activity.areaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable error) {
    }
}
