/*
 * Long-click listener shared as one static instance; it only logs the event and returns true, so
 * the long click counts as consumed.
 */
package app.activityactions;

import android.view.View;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import app.util3.Logger2;

public final class LongClickLogger implements View.OnLongClickListener {
    public static final LongClickLogger instance = new LongClickLogger();

    @Override
    public final boolean onLongClick(View view) {
        ActionActivity.Companion companion = ActionActivity.Companion;
        Logger2.print("long click");
        return true;
    }
}
