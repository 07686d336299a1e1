/*
 * The process-wide store of the user's posts that are still being sent or have failed: post events
 * add and update entries by post id, the "for you" feed shows them at its top and then clears them,
 * and the retry worker sends the failed ones again. The feed subscribes to the post events once,
 * keeping that subscription in disposables.
 */
package app.post;

import com.fentedex.news.adapter.holder.PostData;

import java.util.ArrayList;

public final class PostDataStore {
    public static final ArrayList<PostData> posts = new ArrayList<>();
    public static boolean subscribed;
    public static final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private PostDataStore() {
    }
}
