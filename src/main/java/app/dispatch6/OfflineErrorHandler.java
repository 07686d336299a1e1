/*
 * Caches "for_you" articles for reading without a network. A run first fetches a batch sized by
 * the free capacity and today's quota (OfflineCacheTask tag 0); once that batch has settled,
 * finish prepares the stored uncached articles: bodies, images and videos (tag 1). Runs are
 * started by the main screen (state 1), a received notification (state 2) and the retry worker
 * (state 3), and state names the trigger in the request reports. One shared instance; all its
 * work runs on one background thread.
 */
package app.dispatch6;

import android.util.Log;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.network.ApiService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dispatch.ApiFactory;
import io.reactivex.functions.Predicate;

public class OfflineErrorHandler {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static volatile OfflineErrorHandler instance;

    public final ApiService newsService = ApiFactory.getService(ApiService.class);

    /** Keeps only the article types that can be prepared for offline reading. */
    public final Predicate articleFilter = article -> {
        int type = ((ListArticle) article).getType();
        return isMicroBlog(type) || isImageArticle(type);
    };

    /** What started the current run: 1 app start, 2 notification, 3 retry; 0 none. */
    public int state;

    /** Articles requested by fetch jobs that have not settled yet. */
    public int pendingCount;

    public static OfflineErrorHandler getInstance() {
        if (instance == null) {
            synchronized (OfflineErrorHandler.class) {
                if (instance == null) {
                    instance = new OfflineErrorHandler();
                }
            }
        }
        return instance;
    }

    /** Micro-blogs, with or without a video (type 16). */
    public static boolean isMicroBlog(int type) {
        return ListOfflineArticle.isMicroBlogWithoutVideo(type) || type == 16;
    }

    public static boolean isImageArticle(int type) {
        return ListOfflineArticle.isNews(type);
    }

    public void check() {
        update();
    }

    /** Starts a fetch job; its end, whatever the outcome, calls finish. */
    public void update() {
        executor.execute(new OfflineCacheTask(this, 0));
    }

    public void retry() {
        state = 3;
        update();
    }

    /** Prepares what the fetch stored. */
    public void finish() {
        executor.execute(new OfflineCacheTask(this, 1));
    }

    public void handleError(Throwable e) {
        Log.e("offline", String.valueOf(e));
    }

    public void onDownloadError(Exception e) {
        handleError(e);
    }
}
