/*
 * Lets the user pick a local-news area from a list, with a header for the current and past
 * locations. The region list comes from LocationUtils' local cache. When that is empty, it comes
 * from a network request whose result is cached, passed to markSelectedCities and copied into
 * AreaSelectAdapter. The current location is read from preferences or a default, and the history
 * is read from a per-country-and-language key. Both feed AreaCurrentLocationProducer, which is
 * handed to the adapter. Every exit goes through finish, which adds a bottom slide animation.
 */
package com.fentedex.news.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.AreaCurrentLocationProducer;
import com.fentedex.news.adapter.AreaSelectAdapter;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.data.CurrentAndHistoryLocationModel;
import com.fentedex.news.data.LocationModel;
import com.fentedex.news.data.RegionModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galviza.britenex.R;
import app.util4.LocationUtils;
import app.util9.PrefsCache;

import java.util.ArrayList;
import java.util.List;


public class SelectCityOrStateActivity extends NewsBaseActivity implements View.OnClickListener, AreaSelectAdapter.AreaSelectListener {

    public AreaSelectAdapter areaAdapter;
    public List<RegionModel> regionList = new ArrayList<>();
    public Gson gson;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from forcing portrait is swallowed so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {

        }
        setContentView(R.layout.more_activity_select_city_or_state);
        gson = new Gson();
        findViewById(R.id.iv_close).setOnClickListener(this);
        RecyclerView rvAreaList = findViewById(R.id.rv_area_list);

        rvAreaList.setLayoutManager(new LinearLayoutManager(this));
        this.areaAdapter = new AreaSelectAdapter();
        this.areaAdapter.selectListener = this;
        rvAreaList.setAdapter(areaAdapter);

        regionList = LocationUtils.getLocalAreaList();
        // Only a missing or empty cache triggers the request; SelectCityCallback parses the
        // answer, marks the selected cities and fills the adapter. If the request fails, the
        // adapter's area list stays empty.
        if (regionList == null || regionList.size() == 0) {
            LocationUtils.requestLocalCities(new SelectCityCallback(this));
        } else {
            LocationUtils.markSelectedCities(regionList);
            if (regionList != null) {
                areaAdapter.regions.clear();
                areaAdapter.regions.addAll(regionList);
            }
            areaAdapter.notifyDataSetChanged();
        }

        CurrentAndHistoryLocationModel currentAndHistoryLocationModel = new CurrentAndHistoryLocationModel();
        String currentLoc = PrefsCache.getNewsPrefs().getString("current_location", null);
        // A missing preference passes null to Gson, which returns null, so the default location
        // below is used.
        LocationModel currentLocationModel = LocationUtils.gson.fromJson(currentLoc, LocationModel.class);
        LocationUtils.fillDisplayNames(currentLocationModel);
        if (currentLocationModel == null) {
            currentLocationModel = LocationUtils.resolveDefaultLocation();
        }
        // If neither a stored nor a default location exists, the adapter gets no producer and no
        // history is read.
        if (currentLocationModel != null) {
            currentAndHistoryLocationModel.setCurrentLocation(currentLocationModel);

            List<LocationModel> historyLocations = null;
            String country = PrefsCache.getNewsPrefs().getString("cn_per", null);
            String language = PrefsCache.getNewsPrefs().getString("lan_per", null);
            // The key is the country and language values followed by history_location; a missing
            // value concatenates as the text null, so with neither stored the key is
            // nullnullhistory_location.
            String hisStr = PrefsCache.getNewsPrefs().getString(country + language + "history_location", null);
            if (hisStr != null) {
                historyLocations = gson.fromJson(hisStr, new TypeToken<List<LocationModel>>() {
                }.getType());
            } else {
                historyLocations = new ArrayList<>();
            }
            currentAndHistoryLocationModel.setHistoryLocations(historyLocations);

            // This screen is the producer's listener: a picked location returns with
            // is_area_changed, as a picked city does.
            AreaCurrentLocationProducer locationProducer = new AreaCurrentLocationProducer(this, currentLocationModel,
                    currentAndHistoryLocationModel, this);
            // The producer was created just above, so this check always passes and the adapter is
            // rebound with it.
            if (areaAdapter.locationProducer != locationProducer) {
                areaAdapter.locationProducer = locationProducer;
                areaAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            onBackPressed();
        }
    }

    @Override
    public void onSelectedChanged(boolean hasChangeSelectedCity) {
        Gson locationGson = LocationUtils.gson;
        boolean isChanged = hasChangeSelectedCity;
        // A changed area removes the cached local news article list from the channel cache
        // preferences.
        if (hasChangeSelectedCity) {
            PrefsCache.getChannelCachePrefs().edit().remove("local_news_article_list").apply();
        }
        // Returns the launching intent with is_area_changed added and RESULT_OK even when nothing
        // changed, so the caller tells the two cases apart by the extra.
        setResult(RESULT_OK, getIntent().putExtra("is_area_changed", isChanged));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the bottom slide transition applies to every way out: the
        // close button, back, an area selection and a header selection.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

}
