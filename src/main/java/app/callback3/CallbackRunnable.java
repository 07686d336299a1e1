/*
 * A Runnable bound to a RefreshCallback. Kind 0 posts a main-thread task built from that callback.
 * Any other kind tells the presenter's view that the refresh failed by calling
 * notifyDataLoaded(false, 0).
 */
package app.callback3;

import app.util9.AppUtilHolder;

import java.util.Objects;

public final class CallbackRunnable implements Runnable {
    public final HeadlineListAdapter.RefreshCallback owner;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DataCallback callback = owner;
                Objects.requireNonNull(callback);
                AppUtilHolder.postMain(new androidx.constraintlayout.helper.widget.a_2(callback));
                break;
            }
            default: {
                owner.presenter.view.notifyDataLoaded(false, 0);
            }
        }
    }

    public CallbackRunnable(HeadlineListAdapter.RefreshCallback callback, int n) {
        this.kind = n;
        this.owner = callback;
    }
}
