/*
 * When run, asks the given RepliesFragment to show its comment input; it holds no other state.
 */
package app.home.listeners;

import com.fentedex.news.fragment.RepliesFragment;

public class RepliesRefreshRunnable implements Runnable {
    public final RepliesFragment fragment;

    public RepliesRefreshRunnable(RepliesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showCommentInput();
    }
}
