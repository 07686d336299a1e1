/*
 * Wraps stored offline articles in a synthetic BaseResponse with bizCode 10000, the code that
 * CallbackConsumer's kind 0 accepts. It emits that one response and then completes.
 */
package app.callback3;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.data.ListOfflineRepository;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public final class OfflineArticlesSource implements ObservableSource {
    public static final OfflineArticlesSource INSTANCE = new OfflineArticlesSource();

    @Override
    public final void subscribe(Observer observer) {
        List<BaseData> dataList = ArticleRepository.baseDataCache;
        BaseResponse response = new BaseResponse();
        response.bizCode = 10000;
        ArrayList<ListArticle> arrayList = new ArrayList<>();
        int defaultFlag = App.defaultFlag;
        List<ListOfflineArticle> offlineList = ListOfflineRepository.get(BaseApp.getAppContext()).getOfflineArticles(5);
        // Entries whose getArticle returns null are skipped, so the list may be shorter than what
        // was loaded. An empty store still produces a response holding an empty list.
        for (int i = 0; i < offlineList.size(); i++) {
            ListArticle article = offlineList.get(i).getArticle();
            if (article == null) continue;
            arrayList.add(article);
        }
        response.data = arrayList;
        // Both signals are delivered synchronously inside subscribe; an exception while loading
        // propagates out of subscribe and never reaches the observer.
        observer.onNext(response);
        observer.onComplete();
    }
}
