/*
 * Appends a further page of live videos to LorvaZoListPresenter's articles. The last id of a
 * non-empty page becomes lastId, and the adapter is told about only the inserted range. The view
 * then moves to the content state, load-more-complete or no-more-data. Errors go to showError with
 * true, where the refresh subscriber passes false.
 */
package app.lorvazo.subscriber;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.lorvazo.presenter.LorvaZoListPresenter;

import java.util.ArrayList;
import java.util.List;

import app.more.state.RefreshEmptyState;
import app.ui.reload.SimpleReloadableView;
import app.lorvazo.view.LorvaZoListView;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class LiveListMoreSubscriber implements Observer<BaseResponse<List<ListArticle>>> {

    private final LorvaZoListPresenter presenter;

    public LiveListMoreSubscriber(LorvaZoListPresenter presenter) {
        this.presenter=presenter;
    }


    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(BaseResponse<List<ListArticle>> response) {
        List<ListArticle> innerList = response.data;
        if (innerList == null) {
            innerList = new ArrayList<>();
        }
        if (!innerList.isEmpty()) {
            presenter.lastId = innerList.get(innerList.size() - 1).id;
        }

        // The size is read before addAll so the range starts at the first new row; 15 items plus a
        // page of 5 notifies positions 15 to 19.
        int oldCount = presenter.articles.size();
        presenter.articles.addAll(innerList);

        if (innerList.size() > 0 && presenter.adapter != null) {
            presenter.adapter.notifyItemRangeInserted(oldCount, innerList.size());
        }
        LorvaZoListView view = presenter.getView();
        if (view != null) {
            // RefreshEmptyState appears only when the combined list is still empty.
            if (presenter.articles.isEmpty()) {
                view.showCallback(RefreshEmptyState.class);
            } else {
                // An empty page on top of existing items marks the end, so onNoMoreData is called
                // instead of onLoadMoreComplete.
                if (innerList.size() > 0) {
                    view.showCallback(SimpleReloadableView.class);
                    view.onLoadMoreFinished();
                } else {
                    view.onNoMoreData();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        LorvaZoListPresenter.showError(presenter, e, true);
    }

    @Override
    public void onComplete() {
    }
}
