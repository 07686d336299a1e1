/*
 * A dialog show listener that does nothing visible, shared through one eagerly built instance.
 */
package app.usercenter;

import android.content.DialogInterface;

import com.melnorix.user.ui.UserCenterFragment;

public final class NoOpShowListener implements DialogInterface.OnShowListener {
    /**
     * One shared instance, so callers such as the unfollow dialog need not allocate a listener per
     * dialog.
     */
    public static final NoOpShowListener INSTANCE;

    static {
        INSTANCE = new NoOpShowListener();
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Only reads the static field; the value is not used.
        int flags = UserCenterFragment.defaultFlags;
    }
}
