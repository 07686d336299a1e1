/*
 * Preload callback for the video of one offline micro-blog article. When the download finishes, it
 * records the URL used, reports a "video_cache" success event, and posts an a_2 built from this
 * callback and the offline article through AppUtilHolder.postDaemon.
 */
package app.dispatch6;

import androidx.constraintlayout.motion.widget.a_2;

import app.util9.AppUtilHolder;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.data.ListOfflineRepository;
import com.fentedex.news.data.MicroBlog;

import media.preload.PreloadManager;

public class OfflineVideoCallback implements PreloadManager.PreloadCallback {
    /**
     * Handler shared with the preload job that created this callback.
     */
    public final OfflineErrorHandler owner;
    public final MicroBlog blog;
    public final String videoUrl;
    public final ListArticle article;
    public final ListOfflineArticle offlineArticle;


    public OfflineVideoCallback(OfflineErrorHandler owner, MicroBlog blog, String playUrl, ListArticle listArticle, ListOfflineArticle offlineArticle) {
        this.owner = owner;
        this.blog = blog;
        this.videoUrl = playUrl;
        this.article = listArticle;
        this.offlineArticle = offlineArticle;
    }

    public void onDownloaded() {
        // The micro-blog's originUrl is replaced by the URL that was preloaded, the one chosen by
        // getBestVideoUrl.
        blog.originUrl = videoUrl;

        final String message = "download offline video success: ArticleId=%s,originUrl=%s, current cached count(未消费)=%d";
        int i10 = App.defaultFlag;
        String.format(message, article.id, blog.originUrl, ListOfflineRepository.get(BaseApp.getAppContext()).getCachedCount());
        AnalyticsReporter.report(new Report.Builder().action("video_cache").actionParam("success").build());
        ListOfflineArticle offlineArticle = this.offlineArticle;
        // Passes the same ListOfflineArticle instance that the preload job saved and marked
        // cached.
        AppUtilHolder.postDaemon(new a_2(this, offlineArticle));
    }

}
