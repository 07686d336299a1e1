/*
 * Handles one page of recommended articles requested by
 * FollowArticleListPresenter.onLoadMoreFailed after the followed feed is exhausted. It writes
 * straight into the presenter's shared lists and diff buffers, and every outcome sets
 * presenter.isLoadingMore back to true so the next load-more can start.
 */
package app.callback3;

import androidx.recyclerview.widget.DiffUtil;

import app.task.ReportActions;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.adapter.DiffCallback;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;
import app.util9.NetworkUtils;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

public class FollowLoadMoreCallback implements DataCallback {

    /**
     * Request start time, used for the interval in the failure report.
     */
    public final long startTime;
    public final FollowArticleListPresenter presenter;
    public final StatusView statusView;

    public FollowLoadMoreCallback(FollowArticleListPresenter presenter, StatusView statusView, long startTime) {
        this.presenter = presenter;
        this.statusView = statusView;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.isLoadingMore = true;
        AnalyticsReporter.report(ReportActions.newActionBuilder("request_for_you_failed")
                .actionParam(NetworkUtils.getExceptionName(throwable))
                .intervalTime(System.currentTimeMillis() - startTime)
                .channelId(NetworkUtils.getNetworkTypeName())
                .refer("load_more")
                .build());
        // A ConnectException gets the no-internet toast and the Wi-Fi error state; any other
        // failure shows the generic error.
        if (throwable instanceof ConnectException) {
            presenter.view.showToastRes(R.string.no_internet);
            statusView.showWifiError();
        } else {
            statusView.showErr(R.string.failed);
        }
    }

    @Override
    public void onGetData(Object data) {
        List<BaseData> newList = ((List<BaseData>) data);
        presenter.isLoadingMore = true;
        ArrayList<ListArticle> listArticles = new ArrayList<>();
        for (BaseData baseData : newList) {
            if (baseData instanceof ListArticle) {
                listArticles.add((ListArticle) baseData);
            }
        }
        presenter.updatePlayerPlayList(listArticles, false);
        // An empty page shows the empty state and leaves the list unchanged.
        if (CollectionUtils.isEmpty(newList)) {
            statusView.showEmpty(R.string.follow_feed_entity);
        } else {
            statusView.hide();
            // Same order as the presenter's loadMore: copy the current items, rebuild newDatas
            // from listArticles, then dispatch the diff.
            presenter.oldDatas.clear();
            presenter.oldDatas.addAll(presenter.newDatas);
            presenter.newDatas.clear();
            // The page is added to listRecommendArticles as well as listArticles, so the
            // recommendation segment tracks everything shown below the divider.
            presenter.listRecommendArticles.addAll(newList);
            presenter.listArticles.addAll(newList);

            presenter.updateLoadedData(newList);
            presenter.addMoveItem(presenter.listArticles);
            presenter.newDatas.addAll(presenter.listArticles);
            presenter.addStableItem(presenter.newDatas);
            presenter.addCommonItem(presenter.newDatas);
            DiffUtil.calculateDiff(new DiffCallback(presenter.oldDatas, presenter.newDatas)).dispatchUpdatesTo(presenter.adapter);
        }
    }
}
