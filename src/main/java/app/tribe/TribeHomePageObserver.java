/*
 * Receives the tribe home-page response from a reactive stream, stores its data on the presenter,
 * and pushes the tribe info into the detail view. Each subscription is handed to the presenter so
 * it can dispose of it along with its others. Errors and completion are ignored.
 */
package app.tribe;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.tribe.data.TribeHomePageData;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;

import app.provider.ShareReporter;
import app.tribe.view.TribeDetailView;
import app.util9.ServiceLocator;

import mr.v_2;

import or.c_2;

public class TribeHomePageObserver implements v_2<BaseResponse<TribeHomePageData>> {
    public final TribeHomePagePresenter presenter;
    public final String tribeId;

    public TribeHomePageObserver(TribeHomePagePresenter presenter, String tribeId) {
        this.presenter = presenter;
        this.tribeId = tribeId;
    }

    @Override
    public void onSubscribe(@NonNull c_2 d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(@NonNull BaseResponse<TribeHomePageData> tribeHomePageDataResponse) {
        // Only bizCode 10000 is handled; any other code leaves both the presenter's stored data
        // and the view untouched.
        if (tribeHomePageDataResponse.bizCode == 10000) {
            // The data is stored before the view checks, so the presenter keeps it even when the
            // view is gone or finishing.
            presenter.homePageData = tribeHomePageDataResponse.data;
            TribeDetailView view = presenter.getView();
            if (view == null || view.isFinishing()) {
                return;
            }
            TribeHomePageData data = presenter.homePageData;
            if (data == null) {
                return;
            }
            TribeInfo info = data.info;
            // Without an info object nothing is shown, not even the admin list held in the data.
            if (info == null) {
                new Error("tribe info is null");
                return;
            }
            // The share reporter is optional; when the locator returns null, the view update still
            // goes ahead.
            ShareReporter shareReporter = ServiceLocator.getService(ShareReporter.class);
            if (shareReporter != null) {
                shareReporter.trackEvent(tribeId, info.name, info.logo);
            }
            view.showTribeInfo(info);
            view.showTribeError(info.logo);
            view.showToast3(info.background);
            view.showTribeDescription(info.name);
            // Member count and today's new posts go to the view together in one call.
            view.updateFollowCount(info.members, info.todayNewPosts);
            view.setRefreshing(info.isJoined);
            view.showRefreshComplete();
            view.showFollowLabels(data.adminList);
            view.hideContent();
            view.showRankingList(info.rankingList);
            view.showTribeTitle(info.description);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
