/*
 * Loads the two parts of the listening home screen: the author list, which is fetched directly,
 * and the channel configuration. The configuration is requested through the common config endpoint
 * with a JSON array holding one query object built from the current country and language. Both
 * results pass through ResponseTransformer.TRANSFORMER and are returned without being subscribed.
 */
package com.fentedex.news.listening.model;

import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.listening.contract.ListenHomeContract$Model;
import com.fentedex.news.listening.data.ListenAuthors;
import com.fentedex.news.network.ApiService;

import app.country.CountryManager;
import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListenHomeModel implements ListenHomeContract$Model {

    @Override
    public Observable<BaseResponse<ListenAuthors>> getListenAuthors() {
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return ApiFactory.getService(ApiService.class).getListenAuthors().compose(ResponseTransformer.TRANSFORMER);
    }

    @Override
    public Observable<BaseResponse<List<CommonConfigResponse>>> getListenChannelConfig() {
        JSONObject jsonObject;
        JSONArray jsonArray = new JSONArray();

        // The query is sent as a one-element JSON array string. If any put throws, the object is
        // never added and "[]" is sent instead.
        try {
            jsonObject = new JSONObject();
            jsonObject.put("appId", "common");
            jsonObject.put("namespace", "application");
            jsonObject.put("operId", CountryManager.getCountryId());
            String language = CountryManager.getLanguage3();
            // Only ar, fr, sw and am get their own config key. Any other language, for example
            // "pt", falls back to en and gives the configKey "app_channel_listening_en".
            if (!TextUtils.equals(language, "ar")
                    && !TextUtils.equals(language, "fr")
                    && !TextUtils.equals(language, "sw")
                    && !TextUtils.equals(language, "am")) {
                language = "en";
            }
            jsonObject.put("configKey", "app_channel_listening_" + language);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return ApiFactory.getService(ApiService.class).getCommonConfigObsevable(jsonArray.toString())
                .compose(ResponseTransformer.TRANSFORMER);
    }
}
