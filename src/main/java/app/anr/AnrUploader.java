/*
 * Uploads saved ANR archives from files/anr/ one at a time on a dedicated handler thread. The
 * constructor starts that thread, queues creation of the directory and builds an HTTP client whose
 * interceptor adds a device header to every request. uploadFile posts one file as a multipart form
 * and waits for the response. After a successful upload it deletes the file and queues an
 * AnrUploadTask for the next file from findNextFile, so the directory drains one file per
 * successful request. A failed request or failed delete ends the chain until something else starts
 * an upload.
 */
package app.anr;

import app.core2.AppConfig;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AnrUploader {

    public OkHttpClient client;

    /**
     * Runnables posted to handler run in order on uploadThread, so the directory-creation task
     * runs before any upload work posted later.
     */
    public HandlerThread uploadThread;
    public Handler handler;

    public Context context;

    public AnrUploader(Context context) {
        uploadThread = new HandlerThread("ANR_UPLOAD");
        this.context = context;

        // The thread must be started before getLooper, which waits until its looper exists.
        uploadThread.start();
        handler = new Handler(uploadThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                File dir = new File(AnrUploader.this.context.getFilesDir() + "/anr/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
        });

        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new DeviceHeaderInterceptor())
                .build();
    }

    /**
     * Returns the first plain file in listFiles order, which is unsorted, so files are not
     * guaranteed to upload oldest first.
     */
    public final File findNextFile() {
        File dir = new File(context.getFilesDir() + "/anr/");
        File[] files = dir.listFiles();
        for (File file : files) {
            if (!file.isDirectory()) {
                return file;
            }
        }
        return null;
    }

    /**
     * The HTTP call is synchronous and blocks the calling thread until the response or an
     * IOException arrives.
     */
    public static void uploadFile(final AnrUploader client, final File file) {
        Objects.requireNonNull(client);
        // The log upload goes to the app's own API server (AppConfig's host).
        final String url = AppConfig.API_SCHEME + "://" + AppConfig.API_DOMAIN + "/api/marketing/appLog/upload";

        Request.Builder builder = new Request.Builder().url(url);
        Map<String, Object> params = new HashMap<>();
        params.put("file", file);
        params.put("name", file.getName());
        MultipartBody.Builder requests = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Each value becomes a form part by type; params holds only the File and its name, so only
        // the first two branches are used here.
        Iterator iterator = params.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Object value = params.get(key);
            if (value instanceof File) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), (File) value);

                try {
                    // The file part's filename is URL-encoded; if encoding throws, the file part
                    // is left out of the request.
                    requests.addFormDataPart(key, URLEncoder.encode(((File) value).getName(), "UTF-8"), requestBody);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else if (value instanceof String) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), (String) value);
                requests.addFormDataPart(key, null, requestBody);
            } else if (value instanceof Integer) {
                requests.addFormDataPart(key, String.valueOf(value));
            } else {
                if (value == null) {
                    requests.addFormDataPart(key, "");
                } else {
                    requests.addFormDataPart(key, value.toString());
                }
            }
        }

        Request request = builder.post(requests.build()).build();
        Call call = client.client.newCall(request);

        try {
            Response response = call.execute();
            Log.e("ANRDetector", "after upload file:" + response.isSuccessful());
            response.close();
            if (response.isSuccessful()) {
                // The chain continues only if the delete succeeds, because otherwise findNextFile
                // could return the same file and upload it again.
                if (file.delete()) {
                    final File next = client.findNextFile();
                    if (next != null) {
                        Log.e("ANRDetector", "before upload next file:" + next.getName());
                        client.handler.post(new AnrUploadTask(client, next));
                    }
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Adds a deviceId header built from model and SDK with spaces turned into underscores,
     * followed by the process name unchanged: model "Pixel 5", SDK 33 and process "com.app" give
     * "Pixel_5_33_com.app".
     */
    public static class DeviceHeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request newRequest = original.newBuilder()
                    .header("deviceId", (Build.MODEL + "_" + Build.VERSION.SDK_INT).replace(" ", "_") + "_" + AnrDetector.getInstance().processName)
                    .build();
            return chain.proceed(newRequest);
        }
    }
}
