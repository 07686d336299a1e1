/*
 * Handles the config response for the follow tabs: each entry whose key equals configKey has its
 * JSON value parsed by Gson into channels, channels newer than the fragment's currentVersion are
 * dropped, and the JSON is cached in preferences when any channel remains. With refresh set it
 * also shows the remaining tabs, or passes the refresh-empty state when no matching entry parsed
 * to a list at all.
 */
package app.home.listeners;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.fragment.FollowRecommendFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.more.state.RefreshEmptyState;
import app.core2.PrefUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FollowRecommendConfigConsumer implements io.reactivex.functions.Consumer {
    public final FollowRecommendFragment fragment;
    public final boolean refresh;
    public final String configKey;

    public FollowRecommendConfigConsumer(FollowRecommendFragment fragment, boolean refresh, String configKey) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.configKey = configKey;
    }

    @Override
    public final void accept(Object t) {
        FollowRecommendFragment fragment = this.fragment;
        boolean refresh = this.refresh;
        String configKey = this.configKey;
        BaseResponse response = (BaseResponse) t;
        int i = FollowRecommendFragment.initialValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(configKey, "$configKey");
        fragment.hasLoadedRemote = false;
        List<CommonConfigResponse> data = (List<CommonConfigResponse>) response.data;
        Intrinsics.checkNotNullExpressionValue(data, "data");
        // Keeps the last parsed list across entries; it stays null only when no entry both matched
        // configKey and parsed to a non-null list, which the empty-state check after the loop
        // depends on.
        ArrayList arrayList = null;
        for (CommonConfigResponse configResponse : data) {
            String json;
            if (Intrinsics.areEqual(configKey, configResponse.getConfigKey()) && (json = configResponse.getConfigValue()) != null) {
                arrayList = new Gson().fromJson(json, new ChannelListTypeToken().getType());
                ArrayList channels = arrayList;
                if (channels == null) {
                    continue;
                }
                Iterator iterator = channels.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "list.iterator()");
                // drop tabs that need a newer version than the one in use
                while (iterator.hasNext()) {
                    // Example: with currentVersion 3, a channel of version 4 is removed and one of
                    // version 3 is kept.
                    if (((ChannelData) iterator.next()).version > fragment.currentVersion) {
                        iterator.remove();
                    }
                }
                if (!channels.isEmpty()) {
                    // The raw JSON is cached, not the filtered list, so channels removed above are
                    // still in the cached text.
                    PrefUtils.saveString("FOLLOW_TABS_CAHCE", json);
                    if (refresh) {
                        fragment.showTabs(channels);
                    }
                }
            }
        }
        // A list emptied by version filtering is non-null, so it shows no tabs and no empty state
        // either.
        if (arrayList == null && refresh) {
            loadstate.LoadManager loader = fragment.stateLayout;
            if (loader != null) {
                loader.layout.c(RefreshEmptyState.class);
            }
        }
    }
}
