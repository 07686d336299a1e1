/*
 * Runnable that shows the replies fragment in a RepliesActivity. It reuses the fragment if one is
 * already attached under the tag, and otherwise adds a new one built from the activity's article
 * and comment ids.
 */
package replies;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.news.comment.RepliesActivity;
import com.fentedex.news.fragment.RepliesFragment;

public final class ShowRepliesRunnable implements Runnable {

    public final RepliesActivity activity;
    public final int position;
    public final boolean highlight;

    public ShowRepliesRunnable(RepliesActivity activity, int position, boolean highlight) {
        this.activity = activity;
        this.position = position;
        this.highlight = highlight;
    }

    @Override
    public void run() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag lookup keeps repeated runs from stacking a second replies fragment: a later run
        // finds this one and shows it.
        Fragment fragment = fragmentManager.findFragmentByTag("replies_activity");
        if (fragment == null) {
            // Added with a tag but no container id, so the tag is the only handle used to find it
            // again.
            transaction.add(RepliesFragment.newInstance(0, activity.postId, activity.commentId, position, highlight,
                    "repliesActivity"), "replies_activity");
        } else {
            transaction.show(fragment);
        }
        // Commits even after the activity has saved its state, so this change can be lost if the
        // activity is later restored from that state.
        transaction.commitAllowingStateLoss();
    }
}
