/*
 * A repository that pages headline articles for one channel. getData requests 20 headlines keyed
 * by a category cursor and passes the response through validation, flattening, mapping, filtering
 * and copying steps. It collects the results into one list and hands it to the callback through
 * CallbackDispatcher2. The lastCategory cursor is inherited, and a refresh always restarts from
 * "first".
 */
package app.callback3;

import android.text.TextUtils;

import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.BaseData;
import io.reactivex.Observable;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class HeadlineDataSource extends ArticleRepository {

    public static final int START_INDEX = 0;

    // Id of the last item of the latest page: the cursor a load-more asks from.
    public String lastCategory;

    public HeadlineDataSource(String channel) {
        super(channel);
    }

    @Override
    public void getData(boolean isRefresh, DataCallback<List<BaseData>> callback) {
        // A load-more with no stored cursor gets an empty list at once and sends no request.
        if (!isRefresh && TextUtils.isEmpty(lastCategory)) {
            callback.onGetData(new ArrayList<>(START_INDEX));
            return;
        }

        // 重置
        String category = isRefresh ? "first" : lastCategory;

        // The page size is fixed at 20, the same threshold FixedHeadlineList uses before adding
        // common items.
        Observable headlineList = apiService.getHeadlineList(channel, category, 20);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        headlineList.compose(ResponseTransformer.INSTANCE)
                .doOnNext(TaskDispatchConsumer.CHECK_BIZ_CODE)
                .flatMap(ResponseMapper.mapTwo)
                .map(new ListArticleMapper())
                .map(ResponseMapper2.MARK_ARTICLE_STYLE)
                .filter(ArticleFilterFunction.ARTICLE_FILTER_ZERO)
                .map(RxMapper.articleCopy)
                .toList()
                .subscribe(new CallbackDispatcher2(this, callback));
    }

}
