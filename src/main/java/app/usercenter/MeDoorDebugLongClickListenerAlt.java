/*
 * A second shared long-click listener with the same effect: holding the view routes to the
 * "/app/DebugActivity" path.
 */
package app.usercenter;

import android.view.View;

import com.melnorix.user.ui.MeDoorListFragment;

import app.util6.AppUtils;

public final class MeDoorDebugLongClickListenerAlt implements View.OnLongClickListener {
    /**
     * The listener keeps no state, so a single shared instance is enough for every view it is
     * attached to.
     */
    public static final MeDoorDebugLongClickListenerAlt instance = new MeDoorDebugLongClickListenerAlt();
    /** The same shared instance, under the name Kotlin-style callers use. */
    public static final MeDoorDebugLongClickListenerAlt INSTANCE = instance;

    @Override
    public final boolean onLongClick(View view) {
        AppUtils.navigateToPath("/app/DebugActivity");
        // Returning true consumes the gesture, so the view's normal click is not also fired.
        return true;
    }
}
