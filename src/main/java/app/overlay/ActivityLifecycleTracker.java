/*
 * Reduces application-wide activity callbacks to two signals for one optional listener. Resume
 * counts as visible, and pause or destroy count as hidden. Create, start, stop and state saving
 * are ignored. Each callback copies the listener into a local and null-checks it, so events that
 * arrive before a listener is set are dropped.
 */
package app.overlay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until a caller assigns it; it can be swapped at any time, and the next callback uses
     * the new value.
     */
    public ActivityVisibilityListener listener;

    public interface ActivityVisibilityListener {
        void onActivityVisible(Activity activity);

        void onActivityHidden(Activity activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    /**
     * Destroy is also reported as hidden, so a listener normally hears hidden twice for one
     * activity: once at pause, again at destroy.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityVisibilityListener activityVisibilityListener = this.listener;
        if (activityVisibilityListener != null) {
            activityVisibilityListener.onActivityHidden(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityVisibilityListener activityVisibilityListener = this.listener;
        if (activityVisibilityListener != null) {
            activityVisibilityListener.onActivityHidden(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityVisibilityListener activityVisibilityListener = this.listener;
        if (activityVisibilityListener != null) {
            activityVisibilityListener.onActivityVisible(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
