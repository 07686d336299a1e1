/*
 * Observer for the remote tribe configuration that fills TribeTabAdapter's tribe and banner lists.
 * A success response replaces both lists and caches the config as JSON. A failure rebuilds the
 * same lists from the cached JSON, or stores the error on the adapter when there is no cache. In
 * both cases only effective tribe classifications are kept, and banner classifications are copied
 * unfiltered. Completion clears configLoading and rebuilds the adapter's items.
 */
package app.tribe.tab;

import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ConfigTribeData;
import com.fentedex.news.data.TribeTabData;

import java.util.List;

import mr.v_2;

import app.util9.GsonUtils;
import app.util9.PrefsCache;

public class RemoteTribeConfigObserver implements v_2 {
    public final TribeTabAdapter owner;
    /**
     * Scratch list that collects converted tribes before they are copied into the adapter. It is
     * never cleared here, so refresh supplies a new one for each request.
     */
    public final List tribeList;

    public RemoteTribeConfigObserver(TribeTabAdapter adapter, List list) {
        this.owner = adapter;
        this.tribeList = list;
    }

    @Override // mr.v_2
    public void onComplete() {
        TribeTabAdapter adapter = this.owner;
        // The flag is cleared so that the next refresh can start another config request.
        adapter.configLoading = false;
        adapter.notifyDataChange();
    }

    @Override // mr.v_2
    public void onError(Throwable error) {
        String string = PrefsCache.getNewsPrefs().getString("last_remote_tribe_config_data", null);
        if (TextUtils.isEmpty(string)) {
            // With lastError set, notifyDataChange only hides progress until refresh clears the
            // error; onComplete is not called on this path.
            this.owner.lastError = error;
            return;
        }
        // Both lists are cleared first so that cached data replaces the current items instead of
        // being appended to them.
        this.owner.tribeDataList.clear();
        this.owner.bannerClassifyList.clear();
        ConfigTribeData configTribeData = GsonUtils.fromJson(string, ConfigTribeData.class);
        List<ConfigTribeData.TribeClassifyData> classifyList = configTribeData.tribeClassifyList;
        if (classifyList != null && !classifyList.isEmpty()) {
            for (ConfigTribeData.TribeClassifyData tribeClassifyData : configTribeData.tribeClassifyList) {
                // Classifications that are not effective are dropped here. Banner classifications
                // are filtered later, in addStableItem.
                if (tribeClassifyData.isEffective()) {
                    this.tribeList.add(TribeTabData.tribeData(tribeClassifyData.tribeName, tribeClassifyData.tribeList));
                }
            }
        }
        this.owner.tribeDataList.addAll(this.tribeList);
        List<ConfigTribeData.BannerClassify> bannerList = configTribeData.bannerClassifyList;
        if (bannerList != null) {
            this.owner.bannerClassifyList.addAll(bannerList);
        }
        onComplete();
    }

    @Override // mr.v_2
    public void onNext(Object value) {
        BaseResponse baseResponse = (BaseResponse) value;
        // Success requires bizCode 10000 and non-null data.
        if (baseResponse.bizCode == 10000 && baseResponse.data != null) {
            this.owner.tribeDataList.clear();
            this.owner.bannerClassifyList.clear();
            ConfigTribeData configTribeData = (ConfigTribeData) baseResponse.data;
            // The whole config is cached before filtering, so the fallback path applies the same
            // filter to it again.
            PrefsCache.getNewsPrefs().edit().putString("last_remote_tribe_config_data", GsonUtils.toJson(configTribeData)).apply();
            List<ConfigTribeData.TribeClassifyData> classifyList = configTribeData.tribeClassifyList;
            if (classifyList != null && !classifyList.isEmpty()) {
                for (ConfigTribeData.TribeClassifyData tribeClassifyData : configTribeData.tribeClassifyList) {
                    if (tribeClassifyData.isEffective()) {
                        this.tribeList.add(TribeTabData.tribeData(tribeClassifyData.tribeName, tribeClassifyData.tribeList));
                    }
                }
            }
            this.owner.tribeDataList.addAll(this.tribeList);
            List<ConfigTribeData.BannerClassify> bannerList = configTribeData.bannerClassifyList;
            if (bannerList != null) {
                this.owner.bannerClassifyList.addAll(bannerList);
            }
        } else {
            // A new Throwable is passed so that lastError ends up non-null when there is no cache.
            onError(new Throwable());
        }
    }

    @Override // mr.v_2
    public void onSubscribe(or.c_2 disposable) {
    }
}
