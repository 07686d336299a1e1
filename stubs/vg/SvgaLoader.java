/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: its
 * SVGAParser again, under the second name the code gives it (the like animation's loader):
 * decodeFromUrl(url, completion, playCallback) downloads the file on a worker thread, parses it
 * as i_2 does and answers on the main thread with ParseCompletion.onComplete(the movie) or
 * onError().
 */
package vg;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SvgaLoader extends i_2 {
    public interface ParseCompletion {
        void onComplete(PlaybackProgress videoItem);

        void onError();
    }

    public SvgaLoader(Context context) {
        super(context);
    }

    public void decodeFromUrl(URL url, ParseCompletion completion, Object playCallback) {
        d_2 answer = completion == null ? null : new d_2() {
            @Override
            public void onComplete(n_2 videoItem) {
                completion.onComplete((PlaybackProgress) videoItem);
            }

            @Override
            public void onError() {
                completion.onError();
            }
        };
        execute(() -> {
            PlaybackProgress movie = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    movie = parse(readAll(in));
                }
            } catch (Exception e) {
                Log.w("SVGAParser", "cannot load " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            deliver(movie, answer);
        });
    }
}
