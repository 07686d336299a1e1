/*
 * Room row for one download, keyed by url, holding the file name, an int status, downloaded and
 * total byte counts, the last update time and the target path. The second constructor fills the
 * trailing fields with defaults chosen by a bitmask.
 */
package breakpoint;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "BreakPointDataBase")
public final class BreakPointEntity {
    @NonNull
    @PrimaryKey
    public String url;
    @NonNull
    public String fileName;
    public int status;
    public long downloadedBytes;
    public long lastUpdateTime;
    public long totalBytes;
    @NonNull
    public String path;

    public BreakPointEntity(@NonNull String url,
                            @NonNull String fileName,
                            int status,
                            long downloadedBytes,
                            long lastUpdateTime,
                            long totalBytes,
                            @NonNull String path) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(path, "path");
        this.url = url;
        this.fileName = fileName;
        this.status = status;
        this.downloadedBytes = downloadedBytes;
        this.lastUpdateTime = lastUpdateTime;
        this.totalBytes = totalBytes;
        this.path = path;
    }

    /**
     * Bits of i choose the defaults: 8 sets downloadedBytes to 0, 16 sets lastUpdateTime to 0, 32
     * sets totalBytes to -1 and 64 sets path to "". For example i = 40 (8 | 32) keeps the given
     * lastUpdateTime and path but uses 0 and -1 for the byte counts, while url, fileName and
     * status are always used as passed.
     */
    public BreakPointEntity(String url, String fileName, int status, long downloadedBytes, long lastUpdateTime, long totalBytes, String path, int i) {
        this(url, fileName, status, (i & 8) != 0 ? 0L : downloadedBytes, (i & 16) != 0 ? 0L : lastUpdateTime,
                (i & 32) != 0 ? -1L : totalBytes, (i & 64) != 0 ? "" : path);
    }
}
