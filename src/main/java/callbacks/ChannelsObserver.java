/*
 * The tribe tabs' remote config reply: the entry of this config key holds the tabs as JSON; tabs
 * that need a newer app (version above 0) are dropped, the JSON is kept as the tabs cache when any
 * tab remains, and, when no tabs are on screen yet, the tabs are shown. With nothing usable, or on
 * a failure, a page without tabs shows its empty or error state.
 */
package callbacks;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.tribe.TribesFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.more.state.NetworkErrorState;
import app.more.state.RefreshEmptyState;
import app.util9.PrefsCache;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ChannelsObserver implements Observer<Object> {
    public final TribesFragment fragment;
    public final String configKey;
    public final boolean needRefresh;

    public ChannelsObserver(TribesFragment fragment, String configKey, boolean needRefresh) {
        this.fragment = fragment;
        this.configKey = configKey;
        this.needRefresh = needRefresh;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        ArrayList<ChannelData> shown = null;
        List<CommonConfigResponse> entries = (List<CommonConfigResponse>) ((BaseResponse) value).data;
        if (entries != null) {
            for (CommonConfigResponse entry : entries) {
                String json = entry.getConfigValue();
                if (!configKey.equals(entry.getConfigKey()) || json == null) {
                    continue;
                }
                ArrayList<ChannelData> channels = new Gson().fromJson(json, new TypeToken<ArrayList<ChannelData>>() {}.getType());
                if (channels == null) {
                    continue;
                }
                Iterator<ChannelData> iterator = channels.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().version > 0) {
                        iterator.remove();
                    }
                }
                if (!channels.isEmpty()) {
                    PrefsCache.getNewsPrefs().edit().putString("TRIBE_TABS_CACHE", json).apply();
                    shown = channels;
                }
            }
        }
        if (!needRefresh) {
            return;
        }
        if (shown != null) {
            fragment.showChannels(shown);
        } else if (fragment.stateLayout != null) {
            fragment.stateLayout.layout.c(RefreshEmptyState.class);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (needRefresh && fragment.stateLayout != null) {
            fragment.stateLayout.layout.c(NetworkErrorState.class);
        }
    }

    @Override
    public void onComplete() {
    }
}
