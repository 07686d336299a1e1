/*
 * Turns a list into a JSON string with a fresh default Gson; MeConfigObserver uses it to cache
 * drawer configs.
 */
package com.fentedex.news.activity;

import com.google.gson.Gson;

import java.util.List;

public final class GsonHelper {

    public static String toJson2(List drawerConfigs) {
        Gson gson = new Gson();
        return gson.toJson(drawerConfigs);
    }
}
