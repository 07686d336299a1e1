/*
 * A Room table row for one downloaded article, keyed by its URL, with the article's columns
 * embedded. It also carries in-memory state that is never stored.
 */
package app.model2;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fentedex.news.data.ListArticle;

import kotlin.jvm.internal.Intrinsics;

import breakpoint.BreakPointEntity;

@Entity(tableName = "DownloadDataBase")
public final class DownloadEntity implements Cloneable {
    @PrimaryKey
    public final String url;

    @Embedded
    public final ListArticle article;

    public final String parentPath;
    public final long timestamp;

    @Ignore
    public BreakPointEntity breakPoint;
    @Ignore
    public int retryCount;
    @Ignore
    public boolean flag;

    /**
     * Construction fails on a null url, article or parentPath.
     */
    public DownloadEntity(String url, ListArticle article, String parentPath, long timestamp) {
        Intrinsics.checkNotNull(url, "url");
        Intrinsics.checkNotNull(article, "listArticle");
        Intrinsics.checkNotNull(parentPath, "parentPath");
        this.url = url;
        this.article = article;
        this.parentPath = parentPath;
        this.timestamp = timestamp;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so a clone shares the same article and breakPoint
        // objects.
        return super.clone();
    }
}
