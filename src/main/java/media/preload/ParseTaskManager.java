/*
 * Starts URL decoding through a shared WebView-backed decoder for a video item and reports the
 * start and end to analytics. startParse rejects empty input and any URL that is pending, cached
 * or already in parseTasks, then registers a callback and adds a request keyed by the URL. The
 * callback reports elapsed time and the result code, relays the result to the caller, caches
 * successful URLs, which also starts a preload, and then removes the URL's requests.
 */
package media.preload;

import android.os.Build;
import android.text.TextUtils;

import app.dispatch.ApiFactory;
import app.util9.ObservableTransformer;
import app.youtube.KeyedRequest;
import app.youtube.ResultCallback;
import app.youtube.ScriptResultCallback;
import app.youtube.YoutubeDecoder;

import com.fentedex.common.BaseApp;
import com.fentedex.common.network.ApiService;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ParseTaskManager {
    public static volatile ParseTaskManager instance;
    /**
     * In-flight decode requests; a URL found here by key is not started again until
     * onParseFinished removes it.
     */
    public final ArrayList<KeyedRequest> parseTasks = new ArrayList<>();
    public final ArrayList<String> pendingUrls = new ArrayList<>();

    public static ParseTaskManager getInstance() {
        if (instance == null) {
            synchronized (ParseTaskManager.class) {
                if (instance == null) {
                    instance = new ParseTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * str is the item id used in reports, str2 is the URL to decode and the duplicate key, and z
     * picks "play" or "pause" as the report parameter.
     */
    public void startParse(final String str, final String str2, final boolean z, final ResultCallback resultCallback) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return;
        }
        if (this.pendingUrls.contains(str2)) {
            return;
        }
        if (ParsedUrlCache.getCachedUrl(str2) != null) {
            return;
        }
        Iterator<KeyedRequest> it = this.parseTasks.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(it.next().getKey(), str2)) {
                return;
            }
        }
        // The start report puts the video cache size in KB into hasNavigationBar and the brand,
        // model and SDK level into deviceModel, e.g. "brand_model_33".
        AnalyticsReporter.report(new Report.Builder().action("ytb_parse_start").itemId(str).actionParam(z ? "play" : "pause").hasNavigationBar(String.valueOf(cacheSizeKb())).systemVersion(ConnectivityMonitor.getInstance().deviceInfo).deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).build());
        YoutubeDecoder decoder = YoutubeDecoder.instance;
        ResultCallback callback = new ResultCallback() {
            public final long startTime = System.currentTimeMillis();

            @Override // app.youtube.ResultCallback
            public void onResult(int i, String str3) {
                ParseTaskManager unused = ParseTaskManager.instance;
                // Elapsed time runs from when this callback object was made, just before the
                // request is issued.
                long currentTimeMillis = System.currentTimeMillis() - this.startTime;
                String str4 = str;
                String str5 = z ? "play" : "pause";
                Report.Builder channelId = new Report.Builder().action("ytb_parse_end").itemId(str4).intervalTime(currentTimeMillis).channelId(String.valueOf(i));
                AnalyticsReporter.report(channelId.actionParam(str5).hasNavigationBar(String.valueOf(cacheSizeKb())).systemVersion(ConnectivityMonitor.getInstance().deviceInfo).deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).build());
                ResultCallback resultCallback2 = resultCallback;
                if (resultCallback2 != null) {
                    resultCallback2.onResult(i, str3);
                }
                // Only code 10000 with a non-null URL counts as success: the URL is cached under
                // str2 and a decoding report is sent to the API.
                if (i == 10000 && str3 != null) {
                    ParsedUrlCache.cacheUrl(str2, str3);
                    ApiFactory.getService(ApiService.class).decoding(str, str3).compose(ObservableTransformer.defaultTransformer).subscribe();
                }
                // Runs for every result code, so afterwards the URL no longer blocks a later
                // startParse through parseTasks.
                ParseTaskManager.this.onParseFinished(str2);
            }
        };
        if (!decoder.initialized) {
            decoder.init(BaseApp.getAppContext2(), null);
        }
        YoutubeDecoder.DecodeRequest request;
        if (!decoder.ready) {
            // Decoder page is not loaded yet: trigger loading and report the failure right away
            decoder.handler.sendEmptyMessage(1000);
            // The callback runs synchronously below, so the 10006 result reaches onParseFinished
            // and removes this request right after it is added.
            request = decoder.new DecodeRequest(str2, callback);
            this.parseTasks.add(request);
            callback.onResult(10006, null);
            return;
        } else if (str2 != null) {
            // Callbacks are grouped per URL in the decoder's map: a missing list is created and
            // stored under the map's lock, and an existing one is appended to.
            List<ResultCallback> list = decoder.callbacks.get(str2);
            if (list == null) {
                LinkedList<ResultCallback> newList = new LinkedList<>();
                synchronized (decoder.callbacks) {
                    newList.add(callback);
                    decoder.callbacks.put(str2, newList);
                }
            } else {
                list.add(callback);
            }
            // The URL is inserted between double quotes into the script call; the
            // ScriptResultCallback gets the decoder and the URL.
            decoder.webView.evaluateJavascript("javascript:getUrl(\"" + str2 + "\")", new ScriptResultCallback(decoder, str2));
            request = decoder.new DecodeRequest(str2, callback);
        } else {
            request = decoder.new DecodeRequest(str2, callback);
        }
        this.parseTasks.add(request);
    }

    /**
     * Removes every task whose key equals the URL through the iterator, which avoids
     * ConcurrentModificationException during the loop.
     */
    private void onParseFinished(String str) {
        ArrayList<KeyedRequest> arrayList = this.parseTasks;
        Iterator<KeyedRequest> it = arrayList.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(it.next().getKey(), str)) {
                it.remove();
            }
        }
    }

    /** The size of the shared video cache in KB; 0 before the cache is made. */
    static long cacheSizeKb() {
        com.google.android.exoplayer2.upstream.cache.SimpleCache cache = app.player.VideoCacheFactory.sharedCache;
        // Integer division truncates, e.g. 1,500,000 bytes gives 1464 KB.
        return cache == null ? 0L : cache.getCacheSpace() / 1024;
    }
}
