/*
 * Handles the tribe fame ranking response. On bizCode 10000 it stores the data on the presenter
 * and, if the view is still live and the data carries a list, shows that list under the creator
 * ranking name. Subscriptions go to the presenter for disposal, and errors and completion do
 * nothing.
 */
package app.tribe;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.tribe.data.TribeFameInfo;
import com.fentedex.news.tribe.data.TribeRankInfo;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;

import java.util.List;

import app.tribe.view.TribeDetailView;

import mr.v_2;

import or.c_2;

public class TribeFameObserver implements v_2<BaseResponse<TribeFameInfo>> {
    public final TribeHomePagePresenter presenter;

    public TribeFameObserver(TribeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull c_2 d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(@NonNull BaseResponse<TribeFameInfo> tribeFameInfoResponse) {
        if (tribeFameInfoResponse.bizCode == 10000) {
            // Stored before the view check, so the presenter keeps the result even when nothing is
            // displayed.
            presenter.fameInfo = tribeFameInfoResponse.data;

            TribeDetailView view = presenter.getView();
            if (view == null || view.isFinishing()) {
                return;
            }
            TribeFameInfo data = presenter.fameInfo;
            if (data == null) {
                return;
            }
            List<TribeRankInfo> list = data.list;
            // A null list skips display, but an empty list is still passed to the view.
            if (list != null) {
                view.showRankWithTitle(data.creatorRankingName,list);
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
