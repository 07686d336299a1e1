/*
 * The one ExoPlayer download manager of the app and what it stands on: the media database
 * (getDatabaseProvider), the download cache, the HTTP data source and the download tracker.
 * initDownloadManager (also ensureInit and ensureInitialized) builds them on first use and leaves
 * them in place afterwards; tracker and downloadTracker are the same tracker.
 */
package media.download;

import android.content.Context;

import com.fentedex.common.BaseApp;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.concurrent.Executors;

import download.DownloadTracker;

public final class DownloadManagerHolder {
    private static DownloadManagerHolder instance;

    public final Context context;
    public DatabaseProvider databaseProvider;
    public Cache downloadCache;
    public DefaultHttpDataSource.Factory httpDataSourceFactory;
    public DownloadManager downloadManager;
    public DownloadTracker tracker;
    public DownloadTracker downloadTracker;

    private DownloadManagerHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManagerHolder getInstance() {
        if (instance == null) {
            instance = new DownloadManagerHolder(BaseApp.getAppContext2());
        }
        return instance;
    }

    public synchronized DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(context);
        }
        return databaseProvider;
    }

    public synchronized void initDownloadManager() {
        if (downloadManager != null) {
            return;
        }
        File directory = context.getExternalFilesDir(null);
        if (directory == null) {
            directory = context.getFilesDir();
        }
        downloadCache = new SimpleCache(new File(directory, "downloads"), new NoOpCacheEvictor(), getDatabaseProvider());
        httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        downloadManager = new DownloadManager(context, getDatabaseProvider(), downloadCache, httpDataSourceFactory,
                Executors.newFixedThreadPool(6));
        tracker = new DownloadTracker(context, httpDataSourceFactory, downloadManager);
        downloadTracker = tracker;
    }

    public void ensureInit() {
        initDownloadManager();
    }

    public void ensureInitialized() {
        initDownloadManager();
    }
}
