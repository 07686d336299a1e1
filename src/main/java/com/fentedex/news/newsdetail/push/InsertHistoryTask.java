/*
 * Writes one read-history record for an article. saveToHistory passes a task for the article to
 * the view model scope; create and invoke each build a fresh task bound to the given continuation.
 * invokeSuspend builds a ListHistory of type 0 from the article id, the current time and the
 * article itself, and inserts it through the history DAO of the app database.
 */
package com.fentedex.news.newsdetail.push;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.HistoryDao;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListHistory;

import g8.e_2;

import ps.q_2;

import rs.d_2;

import ts.f_2;
import ts.k_2;

import kotlin.jvm.functions.Function2;

@f_2(c = "com.fentedex.news.newsdetail.push.PushNewsDetailsViewModel$insertToHistoryDb$1$1", f = "PushNewsDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertHistoryTask extends k_2 implements Function2<Object, Object, Object> {
    public final ListArticle $article;

    public InsertHistoryTask(ListArticle article, d_2<? super InsertHistoryTask> continuation) {
        super(2, (d_2) continuation);
        this.$article = article;
    }

    @Override
    public final d_2<q_2> create(Object obj, d_2<?> continuation) {
        return (d_2<q_2>) (d_2) new InsertHistoryTask(this.$article, (d_2) continuation);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        d_2 continuation = (d_2) o1;
        // invoke builds a fresh task for the continuation, runs its body at once and returns
        // q_2.a.
        InsertHistoryTask task = new InsertHistoryTask(this.$article, continuation);
        q_2 unit = q_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e_2.s(obj);
        int flag = App.defaultFlag;
        HistoryDao historyDao = DBManager.getInstance(BaseApp.getAppContext()).historyDao();
        ListHistory history = new ListHistory();
        ListArticle article = this.$article;
        history.setType(0);
        history.setHistoryId(article.id);
        history.setReadTime(System.currentTimeMillis());
        history.setArticle(article);
        // Each run inserts a new record; whether an earlier record for the same article is
        // replaced is up to the DAO.
        historyDao.insert(history);
        return q_2.a;
    }
}
