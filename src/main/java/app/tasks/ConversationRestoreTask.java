/*
 * Ends the fragment's refresh, then gives the saved listState back to the layout manager if one
 * exists.
 */
package app.tasks;

import com.fentedex.news.chat.ConversationFragment;

public class ConversationRestoreTask implements Runnable {

    public final ConversationFragment fragment;

    public ConversationRestoreTask(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ConversationFragment.finishRefresh(fragment);
        // Skipped when listState is null, which leaves the list where it is.
        if (null != fragment.listState) {
            fragment.recyclerView.getLayoutManager().onRestoreInstanceState(fragment.listState);
        }
    }
}
