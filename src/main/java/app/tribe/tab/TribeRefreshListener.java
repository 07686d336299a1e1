/*
 * Refresh callback: when the refresh layout calls onRefresh, it asks the tribe tab fragment to
 * refreshTab, without using the layout argument.
 */
package app.tribe.tab;

import androidx.annotation.NonNull;

import com.fentedex.news.tribe.tab.MainTribeTabFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TribeRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final MainTribeTabFragment fragment;

    public TribeRefreshListener(MainTribeTabFragment mainTribeTabFragment) {
        this.fragment = mainTribeTabFragment;
    }

    @Override // OnRefreshListener
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.fragment.refreshTab();
    }
}
