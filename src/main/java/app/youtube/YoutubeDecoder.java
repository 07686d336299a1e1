/*
 * Turns a video page URL into a playable stream URL by running the decoder script (the remote
 * config's youtube_decoder_js) in a hidden WebView: the script's getUrl(key) gives the URL, which
 * ScriptResultCallback hands to the callbacks waiting for that key. init keeps the script (a null
 * script keeps the last stored one) and loads the page; ready turns true once the page has loaded.
 * Message 1000 on handler (re)loads the page.
 */
package app.youtube;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YoutubeDecoder {
    public static final YoutubeDecoder instance = new YoutubeDecoder();

    private static final String PREFS = "youtube_decoder";
    private static final String KEY_SCRIPT = "script";

    public final Map<String, List<ResultCallback>> callbacks = new HashMap<>();
    public volatile boolean initialized;
    public volatile boolean ready;
    public WebView webView;
    private Context appContext;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                loadPage();
            }
        }
    };

    private YoutubeDecoder() {
    }

    public void init(Context context, String script) {
        appContext = context.getApplicationContext();
        if (!TextUtils.isEmpty(script)) {
            prefs().edit().putString(KEY_SCRIPT, script).apply();
        }
        initialized = true;
        handler.sendEmptyMessage(1000);
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage() {
        if (appContext == null) {
            return;
        }
        String script = prefs().getString(KEY_SCRIPT, null);
        if (TextUtils.isEmpty(script)) {
            return;
        }
        ready = false;
        if (webView == null) {
            webView = new WebView(appContext);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    ready = true;
                }
            });
        }
        webView.loadDataWithBaseURL(null, "<html><head><script>" + script + "</script></head><body></body></html>",
                "text/html", "utf-8", null);
    }

    /** A decode started for key, with the callback that gets its result. */
    public final class DecodeRequest implements KeyedRequest {
        public final String key;
        public final ResultCallback callback;

        public DecodeRequest(String key, ResultCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public String getKey() {
            return key;
        }
    }
}
