/*
 * Manages the user's local city: it requests the local area list (regions with cities), resolves
 * which location to show, and keeps a short history of shown locations, all as JSON in
 * SharedPreferences. Selection and history keys are prefixed with the stored cn_per and lan_per
 * values, so each country and language pair keeps its own, and saveUserPrefs switches which are
 * read. Resolution and list checks read the list cached under local_area_list;
 * resolveDefaultLocation stores the fallback default, and show_location, written once a location
 * resolves, feeds markSelectedCities and getShowLocation.
 */
package app.util4;

import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.OnStateChangedListener;
import com.fentedex.news.data.CityModel;
import com.fentedex.news.data.LocationModel;
import com.fentedex.news.data.RegionModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback3.ErrorCallback;

import app.country.CountryManager;

import app.util9.AppUtilHolder;

import app.util9.PrefsCache;

import retrofit2.Call;

public class LocationUtils {
    public static Call<BaseResponse<JsonArray>> pendingCall;
    /**
     * One shared Gson instance for every read and write of the stored JSON.
     */
    public static Gson gson = new Gson();

    /**
     * Builds a one-item JSON array asking for the local_city_list config of the common app and
     * application namespace for the current country id, then hands it with the listener to
     * AppUtilHolder.postDaemon.
     */
    public static void requestLocalCities(ErrorCallback listener){
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("appId", "common");
            object.put("namespace", "application");
            object.put("configKey", "local_city_list");
            object.put("operId", CountryManager.getCountryId());
        } catch (JSONException ignore) {}
        jsonArray.put(object);
        AppUtilHolder.postDaemon(new androidx.constraintlayout.motion.widget.a_2(jsonArray, listener));
    }


    /**
     * Parses the cached local_area_list JSON into regions; null when nothing is cached.
     */
    public static List<RegionModel> getLocalAreaList() {
        String json = PrefsCache.getJsonConfigPrefs().getString("local_area_list", null);
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, new TypeToken<List<RegionModel>>(){}.getType());
        }
        return null;
    }

    /**
     * Picks the location to show and returns the followId of its city in the cached list, or null
     * when the location lacks a region or city name, the list is empty, or no city matches.
     */
    public static String resolveCurrentLocation(OnStateChangedListener listener) {
        // The user's selection for the current country and language; before saveUserPrefs runs,
        // the key is built from the text "null", giving nullnullselected_location.
        String currentLocationStr = PrefsCache.getNewsPrefs().getString(PrefsCache.getNewsPrefs().getString("cn_per", null) + PrefsCache.getNewsPrefs().getString("lan_per", null) + "selected_location", null);
        String localLocationStr = PrefsCache.getNewsPrefs().getString("current_location", null);
        // A selection equal to the stored current location is removed from preferences, but the
        // local copy keeps its value for the rest of this call; two nulls also count as equal.
        if (TextUtils.equals(localLocationStr, currentLocationStr)) {
            clearSelectedLocation();
        }
        // Gson returns null for a null string, so a missing current location gives a null model.
        LocationModel currentLocation = gson.fromJson(localLocationStr, LocationModel.class);
        if (currentLocation != null && !TextUtils.isEmpty(currentLocationStr)) {
            LocationModel selectLocation = gson.fromJson(currentLocationStr, LocationModel.class);
            // Reports whether the current location is listed and a different selection exists; the
            // listener must be non-null whenever both stored values are present.
            listener.onStateChanged(isLocationInList(currentLocation) && selectLocation != null && !selectLocation.equals(currentLocation));
        }
        boolean isInList = isLocationInList(currentLocation);
        String cityNameParam = isInList && currentLocation != null ? currentLocation.getCityName() : null;
        // The exposure report carries the city name only when the current location is in the list,
        // otherwise null.
        AnalyticsReporter.reportExposure(cityNameParam, "0", "user_num", "local_auto_city");
        // With no selection, falls back to the current location when it is listed, else to the
        // stored default location.
        if (TextUtils.isEmpty(currentLocationStr)) {
            if (!isInList) {
                currentLocationStr = PrefsCache.getNewsPrefs().getString("local_default_location", null);
            } else {
                currentLocationStr = localLocationStr;
            }
        }
        currentLocation = gson.fromJson(currentLocationStr, LocationModel.class);
        /*确保所有{"region": null, "city": null} {"region": "", "city": ""} 都不命中*/
        String regionName, cityName;
        if (currentLocation == null || TextUtils.isEmpty(regionName = currentLocation.getRegionName())
                || TextUtils.isEmpty(cityName = currentLocation.getCityName())) {
            return null;
        }

        List<RegionModel> list = getLocalAreaList();
        if (list == null || list.size() <= 0) {
            return null;
        }

        // From here the variable holds the matched city's followId instead of location JSON, and
        // stays null when no city matches.
        currentLocationStr = null;
        boolean isFounded = false;
        // Matches the region name first, then the city name within that region, and stops at the
        // first match.
        for (int i = 0; i < list.size(); i++) {
            if (!regionName.equals(list.get(i).getRegion())) {
                continue;
            }
            List<CityModel> citys = list.get(i).getCity();
            if (citys == null || citys.size() <= 0) {
                continue;
            }
            for (int j = 0; j < citys.size(); j++) {
                if (!cityName.equals(citys.get(j).getName())) {
                    continue;
                }
                isFounded = true;
                currentLocationStr = citys.get(j).getFollowId();
                break;
            }
            if (isFounded) {
                break;
            }
        }
        if (isFounded) {
            // Records the resolved location as the one on display, which markSelectedCities and
            // getShowLocation read.
            PrefsCache.getNewsPrefs().edit()
                    .putString("show_location", gson.toJson(currentLocation))
                    .apply();

            String historyLocation = PrefsCache.getNewsPrefs()
                    .getString(PrefsCache.getNewsPrefs().getString("cn_per", null) + PrefsCache.getNewsPrefs().getString("lan_per", null) + "history_location", null);
            List<LocationModel> locationList;
            if (!TextUtils.isEmpty(historyLocation)){
                locationList = gson.fromJson(historyLocation, new LocationListType().getType());
            } else {
                locationList = new ArrayList<>();
            }
            // History keeps at most five entries, newest first: with [A,B,C,D,E], resolving C
            // gives [C,A,B,D,E] and resolving F gives [F,A,B,C,D].
            List<LocationModel> validLocationInfos = new ArrayList<>();
            // A stored value that parses to null leaves this list empty, so an empty history is
            // written.
            if (locationList != null) {
                if (locationList.size() != 0) {
                    boolean isContains = false;
                    for (int i = 0; i < locationList.size(); i++) {
                        if (currentLocation.equals(locationList.get(i))) {
                            LocationModel temp = locationList.remove(i);
                            locationList.add(0, temp);
                            validLocationInfos.addAll(locationList);
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        if (locationList.size() >= 5) {
                            // Trimming to four before the insert keeps the size at five.
                            locationList = locationList.subList(0, 4);
                        }
                        locationList.add(0, currentLocation);
                        validLocationInfos.addAll(locationList);
                    }
                } else {
                    validLocationInfos.add(currentLocation);
                }
            }
            // History is saved under the same country and language prefix as the selection.
            PrefsCache.getNewsPrefs().edit()
                    .putString(PrefsCache.getNewsPrefs().getString("cn_per", null) + PrefsCache.getNewsPrefs().getString("lan_per", null) + "history_location", gson.toJson(validLocationInfos))
                    .apply();
        }
        return currentLocationStr;
    }

    /**
     * Sets the selected flag in place on each city: true only for the city whose region and name
     * match show_location, false for all others.
     */
    public static void markSelectedCities(final List<RegionModel> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        LocationModel currentLocation = gson.fromJson(PrefsCache.getNewsPrefs().getString("show_location", null), LocationModel.class);
        // With no list or an incomplete show_location, flags are left as they were.
        if (currentLocation == null ||  currentLocation.getRegionName() == null || currentLocation.getCityName() == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCity() == null || list.get(i).getCity().size() <= 0) {
                continue;
            }
            for (int j = 0; j < list.get(i).getCity().size(); j++) {
                if (currentLocation.getRegionName().equals(list.get(i).getRegion()) && currentLocation.getCityName().equals(list.get(i).getCity().get(j).getName())) {
                    list.get(i).getCity().get(j).setSelected(true);
                } else {
                    list.get(i).getCity().get(j).setSelected(false);
                }
            }
        }
    }

    /**
     * 设置语言和国家
     * @param country 国家
     * @param language 语言
     * */
    public static void saveUserPrefs(String country, String language) {
        // These values form the prefix of the selected_location and history_location keys, so
        // changing them switches to another stored selection and history.
        PrefsCache.getNewsPrefs().edit().putString("cn_per", country).putString("lan_per", language).apply();
    }

    /**
     * 清除选定的本地地区缓存数据
     * */
    public static void clearSelectedLocation(){
        // Removes only the selection stored under the current country and language prefix.
        PrefsCache.getNewsPrefs().edit().remove(PrefsCache.getNewsPrefs().getString("cn_per", null) + PrefsCache.getNewsPrefs().getString("lan_per", null) + "selected_location").apply();
    }

    public static LocationModel getShowLocation() {
       // Null when no location has been resolved and stored yet.
       return gson.fromJson(PrefsCache.getNewsPrefs().getString("show_location", null), LocationModel.class);
    }

    /**
     * True only when both names are non-empty and match a region and one of its cities in the
     * cached list; false for null input or no list.
     */
    public static boolean isLocationInList(LocationModel locationModel) {
        List<RegionModel> localList = getLocalAreaList();
        if (locationModel != null && localList != null && localList.size() > 0
                && !TextUtils.isEmpty(locationModel.getRegionName())
                && !TextUtils.isEmpty(locationModel.getCityName())) {
            for (int i = 0; i < localList.size(); i++) {
                if (locationModel.getRegionName().equals(localList.get(i).getRegion()) &&
                        (localList.get(i).getCity() != null && localList.get(i).getCity().size() > 0)) {
                    for (int j = 0; j < localList.get(i).getCity().size(); j++) {
                        if (locationModel.getCityName().equals(localList.get(i).getCity().get(j).getName())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Fills in display names from the cached list when region and city match; if none matches, it
     * replaces the model's names and display names with a city marked default.
     */
    public static void fillDisplayNames(LocationModel locationModel) {
        List<RegionModel> localList = getLocalAreaList();
        // Input without a region or city name, or no cached list, leaves the model unchanged.
        if (localList != null && localList.size() > 0 && locationModel != null
                && !TextUtils.isEmpty(locationModel.getRegionName())
                && !TextUtils.isEmpty(locationModel.getCityName())) {
            for (int i = 0; i < localList.size(); i++) {
                if (locationModel.getRegionName().equals(localList.get(i).getRegion()) &&
                        (localList.get(i).getCity() != null && localList.get(i).getCity().size() > 0)) {
                    for (int j = 0; j < localList.get(i).getCity().size(); j++) {
                        if (locationModel.getCityName().equals(localList.get(i).getCity().get(j).getName())) {
                            locationModel.setRegionDisplayName(localList.get(i).getDisplayName());
                            locationModel.setCityDisplayName(localList.get(i).getCity().get(j).getDisplayName());
                            return;
                        }
                    }
                }
            }
            // This loop does not stop at the first default city, so with several the last one in
            // list order wins.
            for (int i = 0; i < localList.size(); i++) {
                if (localList.get(i).getCity() != null && localList.get(i).getCity().size() > 0) {
                    for (int j = 0; j < localList.get(i).getCity().size(); j++) {
                        if (localList.get(i).getCity().get(j).isDefault()) {
                            locationModel.setCityName(localList.get(i).getCity().get(j).getName());
                            locationModel.setCityDisplayName(localList.get(i).getCity().get(j).getDisplayName());
                            locationModel.setRegionName(localList.get(i).getRegion());
                            locationModel.setRegionDisplayName(localList.get(i).getDisplayName());
                        }
                    }
                }
            }
        }
    }

    /**
     * 保存用户选择的本地地区
     * */
    public static void saveSelectedLocation(LocationModel locationModel){
        // Stored as JSON under the current country and language prefix, where
        // resolveCurrentLocation reads it as the selection.
        PrefsCache.getNewsPrefs().edit().putString(PrefsCache.getNewsPrefs().getString("cn_per", null) + PrefsCache.getNewsPrefs().getString("lan_per", null) + "selected_location", gson.toJson(locationModel)).apply();
    }

    /**
     * 获取默认选中的地区
     * */
    public static LocationModel resolveDefaultLocation(){
        // Returns the first city marked default, scanning regions then cities in list order, and
        // stores it as local_default_location; with none it returns null and leaves any earlier
        // stored default.
        List<RegionModel> localList = getLocalAreaList();

        if (localList != null && localList.size() != 0) {
            for (int i = 0; i < localList.size(); i++) {
                RegionModel regionModel = localList.get(i);
                if (regionModel != null && regionModel.getCity() != null && regionModel.getCity().size() > 0) {
                    for (int j = 0; j < regionModel.getCity().size(); j++) {
                        CityModel cityModel = regionModel.getCity().get(j);
                        if (cityModel.isDefault()) {
                            LocationModel locationModel =new LocationModel();
                            locationModel.setRegionName(regionModel.getRegion());
                            locationModel.setCityName(cityModel.getName());
                            locationModel.setRegionDisplayName(regionModel.getDisplayName());
                            locationModel.setCityDisplayName(cityModel.getDisplayName());
                            PrefsCache.getNewsPrefs().edit().putString("local_default_location", gson.toJson(locationModel)).apply();
                            return locationModel;
                        }
                    }
                }
            }
        }
        return null;
    }
}
