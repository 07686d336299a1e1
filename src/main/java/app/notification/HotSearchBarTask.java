/*
 * Supplies the hot search words for the notification bar. Each run either replays the cached value
 * from key-value prefs or asks the common config API for the "notification_hot_bar" entry. Either
 * way the value reaches CoreReceiver.sendHotSearchList. A fresh value is stored with its fetch
 * time so later runs can reuse it. KeepAliveManager.needsRefresh is shared with other code and is
 * cleared on every run, so the cached path is tried at most once until something sets the flag
 * again.
 */
package app.notification;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.data.CommonConfigRequest;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.receiver.CoreReceiver;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.country.CountryManager;
import app.dispatch.ApiFactory;
import io.reactivex.Observable;
import reactive.Observer2;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public class HotSearchBarTask implements Runnable {

    /**
     * The caller's list is changed by this task: each network run appends one more request before
     * the whole list is serialized, so reusing one list for several tasks makes the body grow.
     */
    public final ArrayList requests;

    public HotSearchBarTask(ArrayList requests) {
        this.requests = requests;
    }

    @Override
    public void run() {
        SharedPreferences prefs = PrefsCache.getKeyValuePrefs();
        long now = System.currentTimeMillis();
        long last = prefs.getLong("last_time", 0);
        // Remote config gives the duration in seconds, so 3600 becomes a limit of 3600000 ms.
        long limit = FirebaseRemoteConfig.getInstance().getLong("common_config_duration") * 1000;

        // Within the configured duration the cached hot word is reused instead of fetching it again
        if (KeepAliveManager.needsRefresh && (now - last < limit)) {
            // With a limit of 3600000 and a fetch 600000 ms ago, 600000 < 3600000, so this cached
            // value is sent. An empty or absent value falls through to a network fetch instead.
            String value = prefs.getString("hot_word", null);
            if (!TextUtils.isEmpty(value)) {
                int defaultFlag = App.defaultFlag;
                CoreReceiver.sendHotSearchList(BaseApp.getAppContext2(), value);
                KeepAliveManager.needsRefresh = false;
                return;
            }
        }
        // Cleared on this path too, so the next run goes straight to the network unless other code
        // sets the flag again.
        KeepAliveManager.needsRefresh = false;
        requests.add(new CommonConfigRequest("notification_hot_bar", "common", "application", CountryManager.getCountryId()));
        // The whole list is sent as one JSON body, including any entries the caller already added.
        String body = new Gson().toJson(requests);
        Observable observable = ApiFactory.getService(ApiService.class).getCommonConfigObsevable(body);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        observable.compose(ResponseTransformer.TRANSFORMER)
                .subscribe(new Observer2<BaseResponse<List<CommonConfigResponse>>>() {

                    @Override
                    public void onSubscribe(or.c_2 request) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CommonConfigResponse>> body) {
                        List<CommonConfigResponse> data = body.data;
                        // Only business code 10000 with a non-null list is accepted. Anything else
                        // is dropped silently and leaves the stored word and time as they were.
                        if (body.bizCode != 10000 || data == null) {
                            return;
                        }
                        for (int i = 0; i < data.size(); ++i) {
                            CommonConfigResponse item = data.get(i);
                            if ("notification_hot_bar".equals(item.getConfigKey())) {
                                try {
                                    String configValue = item.getConfigValue();
                                    if (!TextUtils.isEmpty(configValue)) {
                                        int defaultFlag = App.defaultFlag;
                                        CoreReceiver.sendHotSearchList(BaseApp.getAppContext2(), configValue);
                                        // hot_word and last_time are written only after a
                                        // non-empty value was sent, so an empty config never
                                        // resets the reuse window. The two separate commit() calls
                                        // write synchronously on the callback's thread.
                                        prefs.edit().putString("hot_word", configValue).commit();
                                        prefs.edit().putLong("last_time", System.currentTimeMillis()).commit();
                                    }
                                } catch (Exception e) {
                                    // A failure while sending or saving one entry is logged, and
                                    // the loop goes on with the rest.
                                    Log.e("HotSearchBar", Log.getStackTraceString(e));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
