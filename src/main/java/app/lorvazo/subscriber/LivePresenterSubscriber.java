/*
 * Loads the single live article for LorvaZoPresenter. A response with bizCode 10000 stores
 * non-null data in liveArticle and shows it. Any other code or a stream error changes the page
 * only while no article has been loaded, so an article already on screen stays through later
 * failures. Connection failures show NetworkErrorState; other errors and other codes show
 * OopsEmptyState.
 */
package app.lorvazo.subscriber;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.lorvazo.presenter.LorvaZoPresenter;

import java.net.ConnectException;

import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.ui.reload.SimpleReloadableView;
import app.lorvazo.view.LorvaZoView;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class LivePresenterSubscriber implements Observer<BaseResponse<ListArticle>> {

    private final LorvaZoPresenter presenter;

    public LivePresenterSubscriber(LorvaZoPresenter presenter) {
        this.presenter=presenter;
    }


    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(BaseResponse<ListArticle> response) {
        if (response.bizCode == 10000) {
            // Null data on a success keeps the previous liveArticle, so an earlier article is
            // shown again; with none stored, RefreshEmptyState appears.
            if(response.data!=null){
                presenter.liveArticle = response.data;
            }
            LorvaZoView view = presenter.getView();
            if(view!= null){
                ListArticle article = presenter.liveArticle;
                if (article != null) {
                    view.showLiveArticle(article);
                    view.showCallback(SimpleReloadableView.class);
                } else {
                    view.showCallback(RefreshEmptyState.class);
                }
            }
        } else {
            // A non-10000 code is ignored when an article is already stored.
            if (presenter.liveArticle == null) {
                LorvaZoView view = presenter.getView();
                if (view != null) {
                    view.showCallback(OopsEmptyState.class);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.liveArticle != null) {
            return;
        }
        LorvaZoView view = presenter.getView();
        if (view != null) {
            // Only ConnectException and its subclasses count as a network error; any other
            // exception shows OopsEmptyState.
            if (e instanceof ConnectException) {
                view.showCallback(NetworkErrorState.class);
            } else {
                view.showCallback(OopsEmptyState.class);
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
