/*
 * Downloads one notification image in the background and hands the decoded Bitmap, or null when
 * the download or decoding fails, to the image request's callback. The request it is built with
 * describes the HTTP call (a GET with 10 s timeouts).
 */
package app.assetpack;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.push2.ImageRequest;

public class RequestTask<T> {

    public final T request;

    public RequestTask(T request) {
        this.request = request;
    }

    public void execute(final ImageRequest image) {
        new Thread(() -> image.callback.onImageDownloaded(image.imageUrl, download(image.imageUrl)), "notification-image").start();
    }

    static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
