/*
 * Fetches the hot search words into HotSearchManager when none are loaded or they are an hour
 * old, as the main screen does.
 */
package app.context;

import com.fentedex.news.search.net.SearchApiService;

import app.dispatch.ApiFactory;
import app.search2.HotSearchManager;
import app.search2.HotSearchObserver;
import app.util9.ResponseTransformer;
import app.util9.SchedulerTransformer;

public class HotListRefresh implements Runnable {

    @Override
    public void run() {
        HotSearchManager manager = HotSearchManager.getInstance();
        if (manager.hotSearchList.getValue() == null || manager.hotSearchList.getValue().isEmpty()
                || System.currentTimeMillis() - manager.lastUpdateTime >= 60 * 60 * 1000L) {
            ApiFactory.getService(SearchApiService.class).searchHot()
                    .compose(ResponseTransformer.INSTANCE)
                    .compose(SchedulerTransformer.INSTANCE)
                    .subscribe(new HotSearchObserver(manager));
        }
    }
}
