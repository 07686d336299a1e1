package search.paging;

import com.fentedex.news.search.repository.inMemory.byPage.PageKeyedSubredditDataSource;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;

public final class CallbackRunnable implements Runnable {
    public final ys.a_2 action;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ys.a_2 it = this.action;
                int defaultIndex = PageKeyedSubredditDataSource.DEFAULT_INDEX;
                it.invoke();
                return;
            }
            default: {
                ys.a_2 it = this.action;
                int defaultIndex = ValriLorFragment.DEFAULT_INDEX;
                it.invoke();
                return;
            }
        }
    }

    public CallbackRunnable(ys.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
