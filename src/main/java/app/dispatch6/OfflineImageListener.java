/*
 * Glide listener for one offline image preload, tied to the article that owns the image. A failed
 * load passes the cause to the handler and undoes the article's cached mark so the article is
 * prepared again later. A successful load changes nothing.
 */
package app.dispatch6;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import task.TaskRunnable;
import app.util9.AppUtilHolder;

import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.offline.OfflineRetryWorker;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Objects;

public class OfflineImageListener implements RequestListener<Drawable> {
    public final OfflineErrorHandler owner;
    public final ListOfflineArticle article;
    public final String imageUrl;

    public OfflineImageListener(OfflineErrorHandler owner, ListOfflineArticle article, String imageUrl) {
        this.owner = owner;
        this.article = article;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        final String message = "download offline image fail: ArticleId=%s,imageUrl=%s";
        // Glide may pass a null exception; then no error reaches the handler, but the cached mark
        // is still undone.
        if (e != null) {
            e.printStackTrace();
            OfflineErrorHandler handler = owner;
            Objects.toString(e.getOrigin());
            Objects.requireNonNull(handler);
            owner.handleError(e.getOrigin());
        }
        String.format(message, article.getId(), imageUrl);
        Objects.requireNonNull(owner);

        // 如果下载图片文件失败，把文件状态改为未缓存。
        if (article.isCached()) {
            article.setCached(false);
            ListOfflineArticle article = this.article;
            AppUtilHolder.postDaemon(new TaskRunnable(this, article));
            OfflineRetryWorker.enqueue();
        }
        // Returning false lets Glide continue its usual failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        final String message = "download offline image success: ArticleId=%s,imageUrl=%s";
        String.format(message, article.getId(), imageUrl);
        Objects.requireNonNull(owner);
        // Returning false lets Glide deliver the resource to the target as usual.
        return false;
    }

}
