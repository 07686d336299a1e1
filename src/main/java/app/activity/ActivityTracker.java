/*
 * Keeps ActivityStack.activityRefs in step with the activities that are alive. Once registered as
 * application lifecycle callbacks, it appends each created activity as a weak reference and
 * removes each destroyed one. The other callbacks do nothing. ActivityStack.finishOtherActivities
 * later walks this shared list in creation order.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityStack activityStack = ActivityStack.instance;
        // Weak references let an activity that is still listed be garbage-collected. Entries keep
        // creation order, with the oldest at index 0.
        ActivityStack.activityRefs.add(new WeakReference(activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        ActivityStack activityStack = ActivityStack.instance;
        // Scans from the oldest entry and compares by identity, then removes only the first match.
        // It returns at once, so the cached size is never used against the shorter list. An
        // activity that is not listed leaves the list unchanged.
        int size = ActivityStack.activityRefs.size();
        int index = 0;
        while (index < size) {
            int nextIndex = index + 1;
            ActivityStack stack = ActivityStack.instance;
            ArrayList<WeakReference<Activity>> arrayList = ActivityStack.activityRefs;
            if (arrayList.get(index).get() == activity) {
                arrayList.remove(index);
                return;
            }
            index = nextIndex;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
