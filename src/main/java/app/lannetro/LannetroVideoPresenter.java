/*
 * Loads the full video list from the API and keeps it in the videos list that the list fragment's
 * adapter displays. loadVideos subscribes to the request and handles every outcome inline,
 * reporting failed or successful requests to analytics. On failure it shows a placeholder state if
 * nothing has loaded yet, or a tip and a toast otherwise. A successful non-empty result replaces
 * the list, while load-more pages are appended by LannetroLoadMoreObserver, which shares the same
 * list.
 */
package app.lannetro;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.lannetro.fragment.LannetroListFragment;
import com.fentedex.news.lannetro.net.ApiService;
import com.galviza.britenex.R;

import app.country.EventReporter;
import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import mr.v_2;

import or.c_2;

import mvp.BasePresenter2;
import mvp.ListView;

import loadstate.NoContentItemBinder;
import loadstate.PlaceholderItemBinder;

public class LannetroVideoPresenter implements BasePresenter2 {

    /**
     * Every callback casts this to LannetroListFragment, so any other ListView implementation throws
     * ClassCastException.
     */
    public final ListView view;

    /**
     * Shared with LannetroLoadMoreObserver, which appends to it; a refresh clears and refills it.
     */
    public ArrayList<ListVideo> videos = new ArrayList<>();
    /**
     * Stays true until the first non-empty load, and while true the new-videos tip is not shown.
     */
    public boolean firstLoad = true;

    public LannetroVideoPresenter(ListView view) {
        this.view = view;
    }

    public void loadVideos() {
        // The subscription is not kept, because onSubscribe ignores the disposable, so this
        // request cannot be cancelled from here.
        Observable observable = ApiFactory.getService(ApiService.class).lannetroVideos();
        // Reads the shared executor; the value is not used here.
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        observable.compose(ResponseTransformer.INSTANCE)
                .subscribe(new v_2<BaseResponse<List<ListVideo>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // With nothing loaded yet, a placeholder state replaces the list;
                        // otherwise the existing videos stay and the user gets a tip with count 0
                        // and a toast.
                        if (videos.isEmpty()) {
                            ((LannetroListFragment)view).loadManager.stateLayout.showState(PlaceholderItemBinder.class);
                        } else {
                            ((LannetroListFragment)view).showNewVideosTip(false, 0);
                            ((LannetroListFragment)view).showToast(R.string.network_failed);
                        }
                        AnalyticsReporter.report(
                                new Report.Builder().action("action_request_api").itemId("contentQuery/lannetroVideos")
                                        .progress("failed")
                                        .refer("visk_list")
                                        .build()
                        );
                    }

                    @Override
                    public void onSubscribe(c_2 d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<ListVideo>> response) {
                        // A code other than 10000 is handled the same way as a transport error.
                        if (10000 != response.bizCode) {
                            if (videos.isEmpty()) {
                                ((LannetroListFragment)view).loadManager.stateLayout.showState(PlaceholderItemBinder.class);
                            } else {
                                ((LannetroListFragment)view).showNewVideosTip(false, 0);
                                ((LannetroListFragment)view).showToast(R.string.network_failed);
                            }
                            AnalyticsReporter.report(
                                    new Report.Builder().action("action_request_api").itemId("contentQuery/lannetroVideos")
                                            .progress("failed")
                                            .refer("visk_list")
                                            .build()
                            );
                            return;
                        }
                        // The reported count falls back to "0" when data is null.
                        EventReporter.reportWithCount(new Report.Builder().action("action_request_api").itemId("contentQuery/lannetroVideos")
                                .progress("success")
                                .refer("visk_list"), response.data != null ? String.valueOf(response.data.size()) : "0");
                        if (response.data == null || response.data.isEmpty()) {
                            // For an empty result, an empty list shows the no-content state, while
                            // a filled list keeps its items and shows the tip with 0 new videos.
                            if (videos.isEmpty()) {
                                ((LannetroListFragment)view).loadManager.stateLayout.showState(NoContentItemBinder.class);
                            } else {
                                ((LannetroListFragment)view).showNewVideosTip(true, 0);
                            }
                        } else {
                            // A non-empty result replaces the current videos rather than adding to
                            // them.
                            videos.clear();
                            // An odd count drops the first item so the list always holds an even
                            // number; for example, 7 results keep the 6 from index 1 on.
                            if (response.data.size() % 2 != 0) {
                                response.data.remove(0);
                            }
                            videos.addAll(response.data);
                            // The tip shows the count after trimming, so 7 received gives 6. It is
                            // skipped on the first load.
                            if (!firstLoad && videos.size() > 0) {
                                ((LannetroListFragment) view).showNewVideosTip(true, response.data.size());
                            }
                            ((LannetroListFragment) view).loadManager.showContent();
                            ((LannetroListFragment) view).adapter.notifyDataSetChanged();
                            ((LannetroListFragment) view).refreshLayout.finishRefresh();
                            ((LannetroListFragment) view).refreshLayout.finishLoadMore(true);
                            // Cleared only after a non-empty load, so an empty or failed first
                            // attempt keeps first-load behaviour for the next try.
                            firstLoad = false;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
