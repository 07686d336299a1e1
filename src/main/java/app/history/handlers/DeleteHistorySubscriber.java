/*
 * Receives the number of history rows deleted for the fragment's selection and updates the list
 * to match: the selected entries leave the shown list, the selection is cleared and the delete
 * label reset, and an emptied list shows the no-content state.
 */
package app.history.handlers;

import com.fentedex.news.history.HistoryFragment;

import loadstate.NoContentItemBinder;
import io.reactivex.functions.Consumer;

public class DeleteHistorySubscriber implements Consumer {
    public final HistoryFragment fragment;

    public DeleteHistorySubscriber(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object deletedCount) {
        fragment.histories.removeAll(fragment.selectedHistories);
        fragment.selectedHistories.clear();
        fragment.updateDeleteButtonText();
        fragment.adapter.notifyDataSetChanged();
        if (fragment.histories.isEmpty()) {
            fragment.stateManager.loadLayout.showState(NoContentItemBinder.class);
        }
    }
}
