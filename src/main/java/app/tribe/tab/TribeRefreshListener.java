/*
 * Refresh callback: when the refresh layout calls d1, it asks the tribe tab fragment to
 * refreshTab, without using the layout argument.
 */
package app.tribe.tab;

import androidx.annotation.NonNull;

import com.fentedex.news.tribe.tab.MainTribeTabFragment;

import rh.i_2;

public class TribeRefreshListener implements xh.c_2 {
    public final MainTribeTabFragment fragment;

    public TribeRefreshListener(MainTribeTabFragment mainTribeTabFragment) {
        this.fragment = mainTribeTabFragment;
    }

    @Override // xh.c_2
    public void d1(@NonNull i_2 refreshLayout) {
        this.fragment.refreshTab();
    }
}
