/*
 * Receives the drawer config reply for the Me tab, caches it as JSON in preferences and shows its
 * rows. When the request fails or returns a different bizCode, it falls back to the last cached
 * copy instead; an unreadable cache hides the custom rows.
 */
package app.home.listeners;

import android.text.TextUtils;
import android.view.View;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.activity.GsonHelper;
import com.fentedex.news.data.DrawerConfig;
import com.fentedex.news.fragment.MeMainTabFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.util9.PrefsCache;

import java.util.ArrayList;
import java.util.List;

public class MeActivityConfigObserver implements mr.v_2 {

    public final MeMainTabFragment fragment;

    public MeActivityConfigObserver(MeMainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(or.c_2 disposable) {
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<List<DrawerConfig>> response = (BaseResponse<List<DrawerConfig>>) o;
        if (response.bizCode == 10000) {
            List<DrawerConfig> drawerConfigs = response.data;
            PrefsCache.getJsonConfigPrefs().edit().putString("me_activity_config", GsonHelper.toJson2(drawerConfigs)).apply();
            MeMainTabFragment.populateDrawerItems(fragment, drawerConfigs);
        } else {
            onError(new Throwable());
        }
    }

    @Override
    public void onError(Throwable e) {
        String configJson = PrefsCache.getJsonConfigPrefs().getString("me_activity_config", null);
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        try {
            JsonArray configArray = new JsonParser().parse(configJson).getAsJsonArray();
            Gson gson = new Gson();
            List<DrawerConfig> drawerConfigs = new ArrayList<>();
            for (JsonElement element : configArray) {
                drawerConfigs.add(gson.fromJson(element, DrawerConfig.class));
            }
            MeMainTabFragment.populateDrawerItems(fragment, drawerConfigs);
        } catch (Exception e2) {
            if (fragment.customItemsLayout != null) {
                fragment.customItemsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
