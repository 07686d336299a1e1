/*
 * Takes the value the decoder page's getUrl(key) script returned and hands it to every callback
 * waiting for that key, as the playable URL (code 10000) or as a failure (code 10001) when the
 * script gave nothing.
 */
package app.youtube;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import java.util.List;

public final class ScriptResultCallback implements ValueCallback<String> {
    public final YoutubeDecoder decoder;
    public final String key;

    public ScriptResultCallback(YoutubeDecoder decoder, String key) {
        this.decoder = decoder;
        this.key = key;
    }

    @Override
    public void onReceiveValue(String value) {
        // evaluateJavascript hands the result over as JSON: a quoted string, or null.
        String url = null;
        if (value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            url = value.substring(1, value.length() - 1).replace("\\/", "/").replace("\\u0026", "&");
        }
        List<ResultCallback> waiting;
        synchronized (decoder.callbacks) {
            waiting = decoder.callbacks.remove(key);
        }
        if (waiting == null) {
            return;
        }
        for (ResultCallback callback : waiting) {
            if (TextUtils.isEmpty(url)) {
                callback.onResult(10001, null);
            } else {
                callback.onResult(10000, url);
            }
        }
    }
}
