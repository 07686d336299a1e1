/*
 * Observer for ConversationFragment whose meaning depends on type. Type 0 tracks the unread count;
 * any other value forwards a PagedList to ConversationFragment.applyList.
 */
package app.tasks;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.fentedex.news.chat.ConversationFragment;

import java.util.Objects;

import app.DispatchTask;

import app.util9.AppExecutors;

public final class ConversationObserver implements Observer {

    public final int type;
    public final ConversationFragment fragment;
    /**
     * Type 0: the stranger unread count last dispatched (the fragment's one observer of it keeps it).
     */
    public int unreadCount;

    public ConversationObserver(ConversationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: {
                ConversationFragment fragment = this.fragment;
                Integer integer = (Integer) o;
                Objects.requireNonNull(fragment);
                // A null count is treated as 0.
                if (integer == null) {
                    integer = 0;
                }
                // Work runs only when the count changes. Counts 3, 3, 5 arriving after 0 store and
                // dispatch 3 and then 5, skipping the repeated 3. Each DispatchTask runs on the
                // AppExecutors executor.
                if (integer.intValue() != this.unreadCount) {
                    this.unreadCount = integer;
                    AppExecutors executors = AppExecutors.getInstance();
                    DispatchTask task = new DispatchTask(integer);
                    executors.executor.execute(task);
                }
                break;
            }

            default:
                ConversationFragment.applyList(fragment, (PagedList) o);
                break;
        }
    }
}
