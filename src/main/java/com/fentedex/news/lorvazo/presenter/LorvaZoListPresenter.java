/*
 * Presenter of a live event's updates list: holds the loaded updates for the list's adapter, the
 * last update's id from which the next page goes on, and the chosen order. The subscribers fill
 * the list; showError tells the page about a failed load.
 */
package com.fentedex.news.lorvazo.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.lorvazo.contract.LorvaZoListContract$Presenter;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import app.lorvazo.view.LorvaZoListView;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;

public final class LorvaZoListPresenter extends LorvaZoListContract$Presenter {
    public final List<ListArticle> articles = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public String lastId = "first";
    public int sortType;

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public ListArticle getItem(int position) {
        return articles.get(position);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * With nothing listed the page shows the network or general error; otherwise the list stays
     * and only the refresh or load-more in progress ends.
     */
    public static void showError(LorvaZoListPresenter presenter, Throwable e, boolean loadMore) {
        LorvaZoListView view = presenter.getView();
        if (view == null) {
            return;
        }
        if (presenter.articles.isEmpty()) {
            view.showCallback(e instanceof ConnectException ? NetworkErrorState.class : OopsEmptyState.class);
        } else if (loadMore) {
            view.onLoadMoreFinished();
        } else {
            view.onRefreshFinished();
        }
    }
}
