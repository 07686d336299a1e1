/*
 * Follows the media downloads of the download manager (ExoPlayer's offline downloads): downloads
 * holds the current download of each content address, kept up to date from the manager's
 * changes. An ActiveLoadTask prepares one item's download and, once its tracks are known, starts
 * it through MyDownloadService with the item's title.
 */
package download;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.news.player.download.MyDownloadService;

import java.io.IOException;
import java.util.HashMap;

public class DownloadTracker {
    private static final String TAG = "DownloadTracker";

    public final Context context;
    public final HttpDataSource.Factory dataSourceFactory;
    public final HashMap<Uri, Download> downloads = new HashMap<>();
    public final DownloadIndex downloadIndex;
    public ActiveLoadTask activeLoadTask;

    public DownloadTracker(Context context, HttpDataSource.Factory httpDataSourceFactory, DownloadManager downloadManager) {
        this.context = context.getApplicationContext();
        this.dataSourceFactory = httpDataSourceFactory;
        this.downloadIndex = downloadManager.getDownloadIndex();
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                downloads.put(download.request.uri, download);
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                downloads.remove(download.request.uri);
            }
        });
        loadDownloads();
    }

    private void loadDownloads() {
        try (DownloadCursor cursor = downloadIndex.getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w(TAG, "Failed to query downloads", e);
        }
    }

    /** Prepares one item's download; once prepared, the download starts with every track. */
    public final class ActiveLoadTask implements DownloadHelper.Callback {
        public final FragmentManager fragmentManager;
        public final DownloadHelper downloadHelper;
        public final String title;

        public ActiveLoadTask(FragmentManager fragmentManager, DownloadHelper downloadHelper, String title) {
            this.fragmentManager = fragmentManager;
            this.downloadHelper = downloadHelper;
            this.title = title;
            downloadHelper.prepare(this);
        }

        @Override
        public void onPrepared(DownloadHelper helper) {
            DownloadRequest request = helper.getDownloadRequest(Util.getUtf8Bytes(title));
            DownloadService.sendAddDownload(context, MyDownloadService.class, request, false);
            helper.release();
            if (activeLoadTask == this) {
                activeLoadTask = null;
            }
        }

        @Override
        public void onPrepareError(DownloadHelper helper, IOException e) {
            Log.e(TAG, "Failed to start download", e);
            helper.release();
            if (activeLoadTask == this) {
                activeLoadTask = null;
            }
        }
    }
}
