/*
 * Abstract cache source whose constructor requires a non-empty index file name, kept in a final
 * field. It adds a helper that makes a directory path end with the platform separator, and
 * subclasses still have to implement createStream.
 */
package cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util7.Preconditions2;

import java.io.File;

/**
 * [IndexedFileStore] a file index store( 缓存文件依赖一个索引文件 )
 */
public abstract class IndexedFileStore extends AbstractCacheSource {

    /**
     * @see #IndexedFileStore(String)
     */
    public final String indexFileName;


    /**
     * @param indexFileName 索引文件名
     */
    public IndexedFileStore(@NonNull String indexFileName) {
        // TextUtils.isEmpty is true for both null and "", so either value fails this check before
        // the field is set.
        Preconditions2.checkArgument(!TextUtils.isEmpty(indexFileName),
                "The indexFileName cannot be empty.");

        this.indexFileName = indexFileName;
    }


    /**
     * 在指定的路径上附加默认的文件分隔符
     * <p>
     * 例如以下路径都是正确的：
     * <ul>
     * <li>/folder_a/folder_b</li>
     * <li>/folder_a/folder_b/</li>
     * </ul>
     *
     * @param path 指定的路径
     * @return 以文件分隔符结尾的路径
     */
    public String withTrailingSeparator(@NonNull String path) {
        // For example, "/a/b" becomes "/a/b/" while "/a/b/" is returned unchanged; an empty path
        // becomes just the separator.
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
