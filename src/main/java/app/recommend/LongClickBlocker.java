/*
 * Shared long-click listener that returns true, so the press counts as handled and default
 * behavior does not run.
 */
package app.recommend;

import android.view.View;

/**
 * 消费长按事件, 不触发默认行为
 */
public final class LongClickBlocker implements View.OnLongClickListener {
    public static final LongClickBlocker INSTANCE = new LongClickBlocker();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
