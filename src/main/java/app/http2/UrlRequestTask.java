/*
 * Runnable that opens a GET connection to the given URL, wrapped for Firebase Performance
 * monitoring, and hands it to the listener's handleConnection. Errors while opening are reported
 * as failure code -1, and the connection is always disconnected afterward.
 */
package app.http2;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;

public class UrlRequestTask implements Runnable {

    public final String url;

    public final ResponseHandler listener;

    public UrlRequestTask(Cancellation tokenSource, String url, ResponseHandler listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument( new URL(url).openConnection());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            // Connecting may take up to 20 seconds; each read may block up to 600000 ms, which is
            // 10 minutes.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(600000);
            connection.setRequestMethod("GET");

            if (listener != null) {
                listener.handleConnection(connection);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                // Headers are null when the failure happened before a connection object existed,
                // such as for a malformed URL.
                listener.sendFailure(-1, connection != null ? connection.getHeaderFields() : null, e);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

    }
}
