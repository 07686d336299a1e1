/*
 * Receives the drawer config reply for MeActivity, caches it as JSON in preferences and shows it.
 * When the request fails or returns a different bizCode, it falls back to the last cached copy
 * instead. The success path and the fallback share the me_activity_config key, so each good reply
 * replaces what a later failure will show.
 */
package com.fentedex.news.activity;

import android.text.TextUtils;
import android.view.View;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.DrawerConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.util9.PrefsCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeConfigObserver implements mr.v_2 {

    public final MeActivity activity;

    public MeConfigObserver(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(or.c_2 disposable) {

    }

    @Override
    public void onNext(Object o) {
        BaseResponse<List<DrawerConfig>> response = (BaseResponse<List<DrawerConfig>>) o;
        // Only bizCode 10000 takes this path; any other code is sent into onError with a plain
        // Throwable, so the cached copy is used instead.
        if (response.bizCode == 10000) {
            List<DrawerConfig> drawerConfigs = response.data;
            // 存到本地
            String json = GsonHelper.toJson2(drawerConfigs);
            // apply writes in the background, so showing the configs below does not wait on disk.
            PrefsCache.getJsonConfigPrefs().edit().putString("me_activity_config", json).apply();
            MeActivity.showDrawerConfigs(activity, drawerConfigs);
        } else {
            Throwable throwable = new Throwable();
            onError(throwable);
        }
    }

    @Override
    public void onError(Throwable e) {
        Objects.toString(e);

        String configJson = PrefsCache.getJsonConfigPrefs().getString("me_activity_config", null);
        // The key is written only on success, so before any good reply nothing is shown and the
        // container is left as it is.
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        try {
            // Elements are turned into DrawerConfig one at a time; any parse failure lands in the
            // catch below.
            JsonArray configArray = new JsonParser().parse(configJson).getAsJsonArray();
            Gson gson = new Gson();
            List<DrawerConfig> drawerConfigs = new ArrayList<>();
            for (JsonElement element : configArray) {
                DrawerConfig drawerConfig = gson.fromJson(element, DrawerConfig.class);
                drawerConfigs.add(drawerConfig);
            }
            MeActivity.showDrawerConfigs(activity, drawerConfigs);
        } catch (Exception e2) {
            e2.getLocalizedMessage();
            // An unreadable cache hides the config area instead of showing a partial list.
            if (activity.configContainer != null) {
                activity.configContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
