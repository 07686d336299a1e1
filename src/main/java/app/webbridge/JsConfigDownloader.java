/*
 * A background thread that fetches a JS config's URL through the shared OkHttp client, traced by
 * Firebase Performance. It saves the body to a file named fileName in the app files directory and
 * hands the text to JsConfigManager.applyConfig. Whether it succeeds or fails, it clears the
 * manager's downloading flag so a later checkConfig may start another download.
 */
package app.webbridge;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.JsConfig;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.dispatch.HttpClientProvider;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JsConfigDownloader extends Thread {
    /**
     * The manager's downloading flag was set before start(), and this thread is what clears it.
     */
    public final JsConfigManager manager;
    public final JsConfig config;
    public final String fileName;

    public JsConfigDownloader(JsConfigManager manager, JsConfig config, String fileName) {
        super();
        this.manager = manager;
        this.config = config;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        super.run();
        OkHttpClient client = HttpClientProvider.getClient();
        Request request = new Request.Builder().url(config.getUrl()).build();
        Call call = client.newCall(request);
        Response response = null;
        FileOutputStream fileOutputStream = null;
        try {
            response = FirebasePerfOkHttpClient.execute(call);
            if (response != null && response.isSuccessful() && response.body() != null) {
                StringBuilder configBody = new StringBuilder();

                InputStream inputStream = response.body().byteStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line;
                // fileName is the MD5 of the config URL computed by JsConfigManager, which later
                // looks up the cache by that same name.
                fileOutputStream = new FileOutputStream(new File(BaseApp.getAppContext2().getFilesDir(), fileName));
                // readLine drops line terminators, so a newline is written back after each line
                // in both the saved file and the body.
                while ((line = reader.readLine()) != null) {
                    fileOutputStream.write(line.getBytes());
                    fileOutputStream.write('\n');
                    configBody.append(line).append('\n');
                }
                config.setBody(configBody.toString());
                // applyConfig saves fileName as the cached md5 and posts the load to the main
                // thread, so the next check can use the file.
                manager.applyConfig(config, fileName);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            manager.downloading = false;
            response.body().close();
        } catch (IOException e) {
            e.printStackTrace();
            manager.downloading = false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }
}
