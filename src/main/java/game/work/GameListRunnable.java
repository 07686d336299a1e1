/*
 * Posted on the game list dialog's root once its list is known: kind 0 (no game tabs arrived)
 * hides the empty list; kind 1 (the adapter has applied the list) shows it from its first game.
 */
package game.work;

import android.view.View;

import com.galviza.game.fragment.GameListDialogFragment;

public final class GameListRunnable implements Runnable {
    public final GameListDialogFragment fragment;
    public final int kind;

    public GameListRunnable(GameListDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        if (kind == 0) {
            fragment.binding.list.setVisibility(View.GONE);
            return;
        }
        fragment.binding.list.setVisibility(View.VISIBLE);
        fragment.binding.list.scrollToPosition(0);
    }
}
