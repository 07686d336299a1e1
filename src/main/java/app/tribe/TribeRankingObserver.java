/*
 * Untyped stream observer for tribe ranking data. Results reach the view through the presenter's
 * viewOf accessor, and every path does nothing when that view is null.
 */
package app.tribe;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.tribe.presenter.TribeRankingPresenter;

import java.util.List;

import mr.v_2;

import or.c_2;

import app.tribe.view.TribeListView;

public final class TribeRankingObserver implements v_2 {
    public final TribeRankingPresenter presenter;

    public TribeRankingObserver(TribeRankingPresenter presenter) {
        this.presenter = presenter;
    }

    public void onError(Throwable e) {
        // The message is built but not logged.
        String message = "getRankingData err=" + e.getMessage();
        // Any error shows the empty view.
        TribeListView view = TribeRankingPresenter.viewOf(presenter);
        if (view != null) {
            view.showEmptyView();
        }
    }

    public void onNext(Object obj) {
        BaseResponse ts = (BaseResponse) obj;
        // Data is shown only when bizCode is 10000 and data is non-null, and it is cast to List
        // unchecked; any other response shows the empty view instead.
        if (ts.bizCode == 10000 && ts.data != null) {
            TribeListView view = TribeRankingPresenter.viewOf(presenter);
            if (view != null) {
                view.showTribeList((List) ts.data);
            }
        } else {
            TribeListView view = TribeRankingPresenter.viewOf(presenter);
            if (view != null) {
                view.showEmptyView();
            }
        }
    }

    public void onComplete() {
    }

    /**
     * The subscription is not kept, so this observer never disposes of it.
     */
    public void onSubscribe(c_2 disposable) {
    }
}
