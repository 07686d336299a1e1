/*
 * Observer for ConversationFragment with the type meanings reversed from ConversationObserver.
 * Type 0 forwards a PagedList to applyList; any other value tracks the pending count.
 */
package app.tasks;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.fentedex.news.activity.StartupTaskRunnable;
import com.fentedex.news.chat.ConversationFragment;

import java.util.Objects;

import app.task3.MainThreadTask;

import app.util9.AppExecutors;

public final class ConversationCountObserver implements Observer {

    public final int type;
    /**
     * Type 1: the unread total last acted on (the fragment's one observer of it keeps it).
     */
    public int pendingCount;
    public final ConversationFragment fragment;

    public ConversationCountObserver(ConversationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                ConversationFragment.applyList(fragment, (PagedList) o);
                break;

            default: {
                ConversationFragment fragment = this.fragment;
                Integer integer = (Integer) o;
                Objects.requireNonNull(fragment);
                // Only changes act. A positive count runs StartupTaskRunnable.conversationTask, and
                // zero or below runs MainThreadTask.DELETE_STRANGER_CHATS (the stranger entrance goes), both on the AppExecutors executor.
                // For example, counts 0, 2, 5, 0 starting from 0 run conversationTask twice and then
                // DELETE_STRANGER_CHATS once.
                if (integer.intValue() != this.pendingCount) {
                    this.pendingCount = integer;
                    if (integer.intValue() > 0) {
                        AppExecutors executors = AppExecutors.getInstance();
                        StartupTaskRunnable task = StartupTaskRunnable.conversationTask;
                        executors.executor.execute(task);
                    } else {
                        AppExecutors executors = AppExecutors.getInstance();
                        MainThreadTask task = MainThreadTask.DELETE_STRANGER_CHATS;
                        executors.executor.execute(task);
                    }
                }
                break;
            }
        }
    }
}
