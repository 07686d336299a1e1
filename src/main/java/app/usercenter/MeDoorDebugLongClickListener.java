/*
 * A shared long-click listener that routes to the "/app/DebugActivity" path when the view is held.
 */
package app.usercenter;

import android.view.View;

import com.melnorix.user.ui.MeDoorListFragment;

import app.util6.AppUtils;

public final class MeDoorDebugLongClickListener implements View.OnLongClickListener {
    /**
     * The listener keeps no state, so one shared instance can be attached to many views.
     */
    public static final MeDoorDebugLongClickListener instance = new MeDoorDebugLongClickListener();
    /** The same shared instance, under the name Kotlin-style callers use. */
    public static final MeDoorDebugLongClickListener INSTANCE = instance;

    @Override
    public final boolean onLongClick(View view) {
        AppUtils.navigateToPath("/app/DebugActivity");
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
