/*
 * The ad's end of its lifecycle: a listener that destroys it, run as a LifecycleHost task.
 */
package helper;

import ads.LifecycleHost;

public final class AdLifecycle {
    private AdLifecycle() {
    }

    public interface OnDestroyListener extends LifecycleHost.DestroyCallback {
        @Override
        void onDestroy();
    }
}
