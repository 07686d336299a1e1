/*
 * Gson type token for List<LocationModel>, which lets Gson recover the generic element type at
 * runtime.
 */
package com.fentedex.news.activity;

import com.fentedex.news.data.LocationModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LocationListTypeToken extends TypeToken<List<LocationModel>> {
    public LocationListTypeToken(SelectCityOrStateActivity activity) {}
}
