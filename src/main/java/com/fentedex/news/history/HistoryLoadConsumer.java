/*
 * Takes one page of history loaded by HistoryFragment.onRefresh. An empty page calls
 * refreshLayout.finishLoadMoreWithNoMoreData(). Otherwise the entries are appended to the shared histories list and the
 * adapter is notified.
 */
package com.fentedex.news.history;

import java.util.List;

import io.reactivex.functions.Consumer;

public class HistoryLoadConsumer implements Consumer {
    public final HistoryFragment fragment;

    public HistoryLoadConsumer(HistoryFragment historyFragment) {
        fragment = historyFragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        List bookmarks = (List) o;
        if (bookmarks.isEmpty()) {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            fragment.histories.addAll(bookmarks);
            fragment.refreshLayout.finishLoadMore(true);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
