/*
 * Keeps the dot data in DynamicDotManager current and cached. onNext saves each non-empty list as
 * JSON under "dynamic_dot_mark" in the JSON config preferences and then applies it. onError reads
 * that cached JSON back and applies it. A null or empty list in onNext changes neither the cache
 * nor the manager, so the last good data remains.
 */
package app.home.listeners;

import android.text.TextUtils;

import app.util4.DynamicDotManager;
import app.util9.PrefsCache;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.DynamicDotBaseData;
import com.fentedex.news.fragment.BriteNexHomeFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import mr.v_2;
import or.c_2;

import java.lang.reflect.Type;
import java.util.List;

public class BriteNexErrorObserver implements v_2<BaseResponse<List<DynamicDotBaseData>>> {

    /**
     * The fragment argument is not kept; both callbacks use only PrefsCache and DynamicDotManager.
     */
    public BriteNexErrorObserver(BriteNexHomeFragment fragment) {
    }

    @Override
    public void onComplete() {

    }

    // Falls back to the cached dot data when the request fails
    @Override
    public void onError(Throwable e) {
        String dot = PrefsCache.getJsonConfigPrefs().getString("dynamic_dot_mark", null);
        if (!TextUtils.isEmpty(dot)) {
            try {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type
                // List<DynamicDotBaseData>, which Gson needs to build DynamicDotBaseData elements
                // instead of untyped maps.
                Type type = new TypeToken<List<DynamicDotBaseData>>() {
                }.getType();
                List<DynamicDotBaseData> data = gson.fromJson(dot, type);
                DynamicDotManager.getInstance().setDynamicDotData(data);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onNext(BaseResponse<List<DynamicDotBaseData>> listBaseResponse) {
        List<DynamicDotBaseData> data = listBaseResponse.data;
        if (data != null) {
            if (data.size() > 0) {
                Gson gson = new Gson();
                // The cache is written before the manager is updated, so a later onError reloads
                // exactly this list.
                PrefsCache.getJsonConfigPrefs().edit().putString("dynamic_dot_mark", gson.toJson(data)).apply();
                DynamicDotManager.getInstance().setDynamicDotData(data);
            }
        }
    }

    @Override
    public void onSubscribe(c_2 d) {
    }
}
