/*
 * Response handler variant that streams a successful download straight into a file instead of
 * memory. On success it posts a BundleInstallTask to the owning manager's handler. It relies on
 * the base class for status checks, progress messages and cancellation.
 */
package app.http2;

import app.telriren.BundleDownloadCallback;
import app.telriren.BundleInstallTask;

import file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public abstract class FileResponseHandler extends ResponseHandler {

    public File file;

    public FileResponseHandler(File file) {
        this.file = file;
    }

    @Override
    public byte[] readBody(HttpURLConnection connection) throws IOException {
        InputStream instream = connection.getInputStream();
        if (instream != null) {
            long contentLength = connection.getContentLength();
            if (contentLength > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
            }
            FileOutputStream fileout = null;
            try {
                fileout = new FileOutputStream(file);
                try {
                    byte[] tmp = new byte[1024 * 4];
                    int l, count = 0;
                    // do not send messages if request has been cancelled
                    while ((l = instream.read(tmp)) != -1 && !canceled) {
                        count += l;
                        fileout.write(tmp, 0, l);
                        sendProgress(count, (int) (contentLength <= 0 ? 1 : contentLength));
                    }
                } finally {
                    FileUtils.closeQuietly(instream);
                }
                fileout.flush();
            } catch (OutOfMemoryError e) {
                System.gc();
                throw new IOException("File too large to fit into available memory");
            } finally {
                FileUtils.closeQuietly(fileout);
            }
        }
        return null;
    }

    @Override
    public final void onSuccess(int httpcode, Map<String, List<String>> headers, byte[] body) {
        // This handler must be a BundleDownloadCallback subclass or the cast throws. The install
        // is queued to the manager's worker handler rather than run inline.
        BundleDownloadCallback callback = (BundleDownloadCallback) this;
        callback.manager.workerHandler.post(new BundleInstallTask(callback));
    }
}
