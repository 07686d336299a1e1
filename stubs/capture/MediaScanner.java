/*
 * Stand-in for Matisse's SingleMediaScanner (com.zhihu.matisse, the image picker, which no
 * registry serves) under the code's name: adds one file to the media store and tells the callback
 * when the scan is done.
 */
package capture;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public interface MediaScanCallback {
        void onScanFinish();
    }

    private final MediaScannerConnection connection;
    private final String path;
    private final MediaScanCallback callback;

    public MediaScanner(Context context, String path, MediaScanCallback callback) {
        this.path = path;
        this.callback = callback;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
        if (callback != null) {
            callback.onScanFinish();
        }
    }
}
