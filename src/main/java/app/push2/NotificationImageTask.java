/*
 * Downloads the images a push message names, then shows its notification with them. run collects
 * the non-empty icon, extra-image and small-icon URLs and starts one GET request per URL. Each
 * request gets its own ImageDownloadCallback, but all of them share one bitmap map and one
 * countdown. The callback that brings the count to zero reaches this task through
 * DownloadCompletion and shows the notification.
 */
package app.push2;

import app.assetpack.RequestTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.transsion.push.bean.PushMessage;

import http3.HttpMethod;
import http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import notification.NotificationSender;

import core.AppContext;

public class NotificationImageTask implements Runnable {

    public final PushMessage message;
    public final PushCallback callback;

    public NotificationImageTask(PushMessage message, PushCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    /** Listener handed to the image callbacks; gives them access to the owning task. */
    public class DownloadCompletion implements DownloadListener {
        /**
         * Holds the enclosing task so a callback can read its message and callback after the
         * downloads finish.
         */
        public final NotificationImageTask task = NotificationImageTask.this;
    }

    @Override
    public void run() {
        ArrayList<String> urlList = new ArrayList<>();
        if (!TextUtils.isEmpty(message.notiIcon)) {
            urlList.add(message.notiIcon);
        }

        if (!TextUtils.isEmpty(message.notiImgEx)) {
            urlList.add(message.notiImgEx);
        }

        if (!TextUtils.isEmpty(message.notiSmallIcon)) {
            urlList.add(message.notiSmallIcon);
        }
        // With no URLs the notification is shown at once with a null image map, and only when a
        // callback was given.
        if (urlList.size() <= 0) {
            if (callback != null) {
                NotificationSender.show(message, null);
            }
            return;
        }

        int notificationType = message.notiType;
        DownloadListener listener = new DownloadCompletion();
        HashMap<String, Bitmap> images = new HashMap<>();
        // Starts at the URL count. For example, it is 3 when all three fields are set, so only the
        // third finished download triggers the show.
        AtomicInteger count = new AtomicInteger(urlList.size());
        for(String url : urlList) {
            if (!TextUtils.isEmpty(url)) {
                ImageCallback callback = new ImageDownloadCallback(images, count, listener);
                Context context;
                try {
                    context = AppContext.getContext();
                } catch (Exception e) {
                    // Reporting a null bitmap keeps the countdown moving, so a failed context
                    // lookup still lets the notification appear.
                    callback.onImageDownloaded(url, null);
                    continue;
                }
                HttpRequest request = new HttpRequest(context, url, true, null, HttpMethod.GET, new LinkedHashMap<String, String>(), AppContext.debugMode, 10000, 10000, false, null, null, false, true, false);
                new RequestTask<>(request).execute(new ImageRequest(url, callback, notificationType));
            }
        }
    }
}
