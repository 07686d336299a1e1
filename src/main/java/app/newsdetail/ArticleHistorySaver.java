/*
 * Records one reading-history row for an article in the local history table when subscribe is
 * called. The constructor fixes the article and a type selector, and subscribe picks a branch by
 * that type. Each branch builds a ListHistory stamped with the current wall-clock time and inserts
 * it through the history DAO from DBManager. The emitter argument is not touched, and the insert
 * runs on whichever thread calls subscribe.
 */
package app.newsdetail;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.HistoryDao;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListHistory;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.lorvazo.LorvaZoActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ArticleHistorySaver implements ObservableOnSubscribe {
    public final int type;
    public final ListArticle article;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Type 0 stores the article as history type 0, and every other value takes the default
        // branch.
        switch (this.type) {
            case 0:
                // History entry for a news article
                ListArticle listArticle = this.article;
                int detailFlag = NewsDetailActivity.NO_FLAG;
                int appFlag = App.defaultFlag;
                HistoryDao historyDao = DBManager.getInstance(BaseApp.getAppContext2()).historyDao();
                ListHistory listHistory = new ListHistory();
                listHistory.setType(0);
                listHistory.setHistoryId(listArticle.id);
                // readTime is epoch milliseconds taken at insert time, so reading the same article
                // again stamps a new time on its new row.
                listHistory.setReadTime(System.currentTimeMillis());
                listHistory.setArticle(listArticle);
                historyDao.insert(listHistory);
                return;
            default:
                // History entry for a live video
                ListArticle listArticle2 = this.article;
                // The passed article object is itself changed, with showStyle set to 500 before
                // storing, so the caller's instance carries that value afterwards; the row is then
                // saved with history type 3.
                listArticle2.showStyle = 500;
                int liveAppFlag = App.defaultFlag;
                HistoryDao historyDao2 = DBManager.getInstance(BaseApp.getAppContext2()).historyDao();
                ListHistory listHistory2 = new ListHistory();
                listHistory2.setType(3);
                listHistory2.setHistoryId(listArticle2.id);
                listHistory2.setReadTime(System.currentTimeMillis());
                listHistory2.setArticle(listArticle2);
                historyDao2.insert(listHistory2);
                return;
        }
    }

    /**
     * The parameter order is article then type, the reverse of the field order.
     */
    public ArticleHistorySaver(ListArticle listArticle, int type) {
        this.type = type;
        this.article = listArticle;
    }
}
