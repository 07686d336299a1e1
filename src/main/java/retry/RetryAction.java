/*
 * The retry callback of a paged list's load-state row: after a load error the row's retry button
 * runs it, and the paged data adapter retries the failed load.
 */
package retry;

import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryAction implements Function0<Unit> {
    public final PostsLoadStateAdapter adapter;

    public RetryAction(PostsLoadStateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Unit invoke() {
        adapter.adapter.retry();
        return Unit.INSTANCE;
    }
}
