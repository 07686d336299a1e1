/*
 * Handles a load-more page of videos for LannetroVideoPresenter. A successful non-empty page is
 * trimmed to an even count, appended to the presenter's shared list, and the fragment's adapter is
 * refreshed. Failures, and responses without bizCode 10000, show a network toast, end load-more as
 * failed and are reported with sid "loadmore".
 */
package app.lannetro;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.lannetro.fragment.LannetroListFragment;
import com.galviza.britenex.R;

import app.country.EventReporter;

import java.util.List;

import mr.v_2;

import or.c_2;

public class LannetroLoadMoreObserver implements v_2<BaseResponse<List<ListVideo>>> {

    /**
     * Its view is cast to LannetroListFragment in every callback.
     */
    public final LannetroVideoPresenter parent;

    public LannetroLoadMoreObserver(LannetroVideoPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Throwable e) {
        ((LannetroListFragment) parent.view).showToast(R.string.network_failed);
        ((LannetroListFragment) parent.view).refreshLayout.finishLoadMore(false);
        AnalyticsReporter.report(
                new Report.Builder().action("action_request_api").itemId("contentQuery/lannetroVideos")
                        .progress("failed")
                        .refer("visk_list")
                        .sid("loadmore")
                        .build()
        );

    }

    @Override
    public void onSubscribe(c_2 d) {
    }

    @Override
    public void onNext(BaseResponse<List<ListVideo>> response) {
        if (10000 != response.bizCode) {
            ((LannetroListFragment) parent.view).showToast(R.string.network_failed);
            ((LannetroListFragment) parent.view).refreshLayout.finishLoadMore(false);
            AnalyticsReporter.report(
                    new Report.Builder().action("action_request_api").itemId("contentQuery/lannetroVideos")
                            .progress("failed")
                            .refer("visk_list")
                            .sid("loadmore")
                            .build()
            );
            return;
        }
        EventReporter.reportWithCount(new Report.Builder().action("action_request_api").itemId("contentQuery/lannetroVideos")
                        .progress("success")
                        .refer("visk_list")
                        .sid("loadmore"),
                response.data != null ? String.valueOf(response.data.size()) : "0"
        );
        // An empty or missing page ends loading in the no-more-data state instead of as a plain success.
        if (response.data == null || response.data.isEmpty()) {
            ((LannetroListFragment) parent.view).refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Same odd-count rule as a refresh: 5 items become 4 by dropping the first.
            if (response.data.size() % 2 != 0) {
                response.data.remove(0);
            }
            // Appends to the list the presenter shows, so nothing already loaded is removed, and
            // items repeated from earlier pages are not filtered out.
            parent.videos.addAll(response.data);
            ((LannetroListFragment) parent.view).adapter.notifyDataSetChanged();
            ((LannetroListFragment) parent.view).refreshLayout.finishRefresh();
            ((LannetroListFragment) parent.view).refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onComplete() {

    }
}
