/*
 * Handles a full refresh of the live list held by LorvaZoListPresenter. The response replaces
 * the presenter's articles, the last item's id is stored as lastId, the adapter is redrawn, the
 * player is stopped and the view's page state is set. Subscriptions are handed to the presenter
 * through addDisposable, and errors go to showError with false.
 */
package app.lorvazo.subscriber;

import app.player.PlayerManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.lorvazo.presenter.LorvaZoListPresenter;

import java.util.ArrayList;
import java.util.List;

import app.more.state.RefreshEmptyState;
import app.ui.reload.SimpleReloadableView;
import app.lorvazo.view.LorvaZoListView;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class LiveListSubscriber implements Observer<BaseResponse<List<ListArticle>>> {
    private final LorvaZoListPresenter presenter;

    public LiveListSubscriber(LorvaZoListPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(BaseResponse<List<ListArticle>> response) {
        List<ListArticle> bizListMessage = response.data;
        // Null data is treated as an empty list, so it clears the current articles and leads to
        // the empty state.
        if (bizListMessage == null) {
            bizListMessage = new ArrayList<>();
        }
        presenter.lastId = "first";
        if (!bizListMessage.isEmpty()) {
            presenter.lastId = bizListMessage.get(bizListMessage.size() - 1).id;
        }
        // Clearing before addAll makes this a replacement, unlike the load-more subscriber, which
        // appends.
        presenter.articles.clear();
        presenter.articles.addAll(bizListMessage);
        if (presenter.adapter != null) {
            presenter.adapter.notifyDataSetChanged();
            int defaultFlag = App.defaultFlag;
            // The player is stopped only when an adapter exists, after the list has been redrawn.
            PlayerManager.getInstance(BaseApp.getAppContext()).stop();
        }
        LorvaZoListView view = presenter.getView();
        if (view != null) {
            // An empty list after the replacement shows RefreshEmptyState; otherwise the content
            // state is shown and onRefreshComplete is called.
            if (presenter.articles.isEmpty()) {
                view.showCallback(RefreshEmptyState.class);
            } else {
                view.showCallback(SimpleReloadableView.class);
                view.onRefreshFinished();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        LorvaZoListPresenter.showError(presenter, e, false);
    }

    @Override
    public void onComplete() {
    }
}
