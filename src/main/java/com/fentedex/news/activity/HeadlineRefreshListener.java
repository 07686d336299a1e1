/*
 * Pull-to-refresh callback for HeadlineActivity. It flags the refresh as manual, asks the headline
 * view to reload, then stores the current time in milliseconds on the activity.
 */
package com.fentedex.news.activity;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HeadlineRefreshListener implements OnRefreshListener{
    public final HeadlineActivity activity;
    public HeadlineRefreshListener (HeadlineActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        activity.isManualRefresh = true;
        activity.headlineView.refresh();
        activity.lastRefreshTime = System.currentTimeMillis();

    }
}
