/*
 * Process-wide singleton that wraps ListOfflineDao for offline articles. Saving wraps a
 * ListArticle and inserts it. The two getOffline methods delete the cached rows they hand out and
 * then post a task through AppUtilHolder.postDaemon, which reports an offline_content_spit event,
 * so each cached entry is served once. The remaining methods pass straight through to the
 * DAO on the caller's thread.
 */
package com.fentedex.news.data;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.fentedex.common.report.AnalyticsReporter;
import app.task.ReportActions;

import java.util.ArrayList;
import java.util.List;

import app.util9.AppUtilHolder;

public class ListOfflineRepository {


    private ListOfflineDao dao;
    private static volatile ListOfflineRepository instance;

    private ListOfflineRepository(Context context) {
        // The DAO comes from DBManager's database for the context passed to the first get call.
        dao = DBManager.getInstance(context).listOfflineDao();
    }

    /**
     * Double-checked locking creates a single instance. Contexts passed after the first call are
     * ignored.
     */
    public static ListOfflineRepository get(Context context) {
        if (instance == null) {
            synchronized (ListOfflineRepository.class) {
                if (instance == null) {
                    instance = new ListOfflineRepository(context);
                }
            }
        }
        return instance;
    }

    private void deleteArticlesAndReport(List<ListOfflineArticle> articles, int forceSpit) {

        delete(articles);
        // report
        reportContentSpit(forceSpit, articles.size());
    }

    private void deleteVideoArticlesAndReport(List<ListOfflineArticle> videoArticles, int forceSpit) {

        delete(videoArticles);

        // report
        reportContentSpit(forceSpit, videoArticles.size());
    }

    /**
     * refer carries the requested limit and channelId carries how many rows were removed.
     * actionParam carries the cached count, read after the deletion has already run.
     */
    private void reportContentSpit(int forceSpit, int spitSize) {
        AnalyticsReporter.report(ReportActions
                .newActionBuilder("offline_content_spit")
                .refer(String.valueOf(forceSpit))
                .channelId(String.valueOf(spitSize))
                .actionParam(String.valueOf(getCachedCount()))
                .build());
    }

    /**
     * Deletes one row per DAO call. An empty list deletes nothing.
     */
    public void delete(List<ListOfflineArticle> listOfflineArticles) {
        for (ListOfflineArticle it : listOfflineArticles) {
            dao.delete(it);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public int getCachedCount() {
        return dao.count(true);
    }

    public LiveData<Integer> getCachedCountLive() {
        return dao.countLive(true);
    }

    public int getCount() {
        return dao.count();
    }

    public synchronized List<ListOfflineArticle> getOfflineArticles(int forceSpit) {
        // forceSpit is the SQL LIMIT here: up to that many cached rows, oldest updateTime first.
        List<ListOfflineArticle> offlineArticles = dao.getArticles(forceSpit, true);
        // The caller gets its own copy, separate from the list that is deleted here and that the
        // posted task reports on.
        ArrayList<ListOfflineArticle> offlineArticlesCopy = new ArrayList<>(offlineArticles);
        delete(offlineArticles);
        AppUtilHolder.postDaemon(() -> reportContentSpit(forceSpit, offlineArticles.size()));
        return offlineArticlesCopy;
    }

    public synchronized List<ListOfflineArticle> getOfflineVideoArticles(int count) {
        // Same hand-out-then-delete flow, restricted to cached rows whose embedded showStyle is 6.
        List<ListOfflineArticle> offlineArticles = dao.getArticlesByShowType(6, count, true);
        offlineArticles.size();
        ArrayList<ListOfflineArticle> offlineArticlesCopy = new ArrayList<>(offlineArticles);
        delete(offlineArticles);
        AppUtilHolder.postDaemon(() -> reportContentSpit(count, offlineArticles.size()));
        return offlineArticlesCopy;
    }

    public List<ListOfflineArticle> getUnCachedArticles() {
        return dao.getUnCachedArticles();
    }

    public int getUnCachedCount() {
        return dao.count(false);
    }

    /**
     * The new entry starts with isCached false and updateTime 0 unless set before saving. Its URLs
     * are converted during wrapping.
     */
    public void save(ListArticle article) {
        save(new ListOfflineArticle(article));
    }

    public void delete(String id) {
        dao.delete(id);
    }

    public void save(ListOfflineArticle article) {
        // Insert uses REPLACE, so saving an article whose id already exists overwrites that row.
        dao.insert(article);
    }

    // Entry points for ListOfflineTask, which runs the deletions off the main thread.
    public static void invokeOfflineArticleSpit(ListOfflineRepository repository, List<ListOfflineArticle> articles, int forceSpit) {
        repository.deleteArticlesAndReport(articles, forceSpit);
    }

    public static void invokeOfflineVideoSpit(ListOfflineRepository repository, List<ListOfflineArticle> videoArticles, int forceSpit) {
        repository.deleteVideoArticlesAndReport(videoArticles, forceSpit);
    }
}
