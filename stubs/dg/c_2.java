/*
 * Stand-in for android-youtubeExtractor's YouTubeExtractor (JitPack only, no registry serves it)
 * under the code's short name: a task that is given a video page URL and hands the streams it
 * found to c(streams by itag, video meta). Reading YouTube's pages and ciphers is not rebuilt:
 * the background step finds no streams, so c gets null and the caller falls back.
 */
package dg;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

public abstract class c_2 extends AsyncTask<String, Void, SparseArray<d_2>> {
    public final Context context;
    /** Set by the caller once it has started the task. */
    public boolean started;
    private b_2 meta;

    public c_2(Context context) {
        this.context = context;
    }

    @Override
    protected SparseArray<d_2> doInBackground(String... urls) {
        return null;
    }

    @Override
    protected void onPostExecute(SparseArray<d_2> streams) {
        c(streams, meta);
    }

    /** The streams found (null when none) and the video's meta data. */
    public abstract void c(SparseArray<d_2> streams, b_2 meta);
}
