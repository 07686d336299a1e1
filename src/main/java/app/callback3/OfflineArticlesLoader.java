/*
 * A stateless Callable that returns ListOfflineRepository.getOfflineArticles(5) for the
 * application context. Because it holds no state, the single INSTANCE can be shared by every
 * caller.
 */
package app.callback3;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListOfflineRepository;

import java.util.List;
import java.util.concurrent.Callable;

public final class OfflineArticlesLoader implements Callable {
    public static final OfflineArticlesLoader INSTANCE = new OfflineArticlesLoader();

    @Override
    public final Object call() {
        List<BaseData> dataList = ArticleRepository.baseDataCache;
        int defaultFlag = App.defaultFlag;
        return ListOfflineRepository.get(BaseApp.getAppContext()).getOfflineArticles(5);
    }
}
