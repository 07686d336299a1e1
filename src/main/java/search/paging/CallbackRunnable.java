/*
 * Runnable that invokes a Function0 action and ignores its result, letting a stored retry run on
 * an executor.
 */
package search.paging;

import com.fentedex.news.search.repository.inMemory.byPage.PageKeyedSubredditDataSource;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 action;
    public final int kind;

    @Override
    public final void run() {
        // Both branches invoke the action; kind only selects which class's DEFAULT_INDEX is read
        // first, with 0 for the paging data source.
        switch (this.kind) {
            case 0: {
                Function0 it = this.action;
                int defaultIndex = PageKeyedSubredditDataSource.DEFAULT_INDEX;
                it.invoke();
                return;
            }
            default: {
                Function0 it = this.action;
                int defaultIndex = ValriLorFragment.DEFAULT_INDEX;
                it.invoke();
                return;
            }
        }
    }

    public CallbackRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
