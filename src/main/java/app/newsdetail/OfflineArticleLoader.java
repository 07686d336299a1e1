/*
 * Loads the cached offline copy of the article that a NewsDetailActivity is showing, and also
 * listens for header pager state changes. subscribe queries the offline-article DAO by the
 * activity's newsId and takes the first row. It marks that row read in the database if needed,
 * then passes it to onNext once and completes; with no row it passes an empty list, as a stream
 * carries no null. onStateChanged forwards state 2 to the activity's reportVisibleRecommends.
 */
package app.newsdetail;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.db.entity.OfflineArticleList;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.newsdetail.view.HeaderViewPager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class OfflineArticleLoader implements ObservableOnSubscribe, HeaderViewPager.StateListener {
    public final NewsDetailActivity activity;

    @Override
    public void onStateChanged(int state) {
        NewsDetailActivity newsDetailActivity = this.activity;
        int detailFlag = NewsDetailActivity.NO_FLAG;
        Objects.requireNonNull(newsDetailActivity);
        // Only state 2 triggers the report, and every other state is ignored.
        if (state == 2) {
            newsDetailActivity.reportVisibleRecommends();
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        NewsDetailActivity newsDetailActivity = this.activity;
        int detailFlag = NewsDetailActivity.NO_FLAG;
        Objects.requireNonNull(newsDetailActivity);
        int appFlag = App.defaultFlag;
        List<OfflineArticleList> offlineArticles = DBManager.getInstance(BaseApp.getAppContext2()).offlineArticleDao().getByArticleId(newsDetailActivity.newsId);
        OfflineArticleList offlineArticleList = null;
        // A null or empty query result leaves offlineArticleList null, and an empty list goes to
        // onNext in its place before completion.
        if (offlineArticles != null && offlineArticles.size() > 0) {
            // Only the first row is used, and further rows for the same article id are ignored.
            OfflineArticleList offlineArticleList2 = offlineArticles.get(0);
            // Mark the cached article as read
            if (!offlineArticleList2.isRed()) {
                offlineArticleList2.setRed(true);
                DBManager.getInstance(BaseApp.getAppContext2()).offlineArticleDao().update(offlineArticleList2);
            }
            offlineArticleList = offlineArticleList2;
        }
        emitter.onNext(offlineArticleList != null ? offlineArticleList : Collections.emptyList());
        emitter.onComplete();
    }

    /**
     * The type argument is not stored.
     */
    public OfflineArticleLoader(NewsDetailActivity newsDetailActivity, int type) {
        this.activity = newsDetailActivity;
    }
}
