/*
 * Holds the process-wide list of weakly referenced activities that ActivityTracker fills, and
 * finishes a subset of them when asked.
 */
package app.activity;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ActivityStack {
    public static final ActivityStack instance = null;
    public static final ArrayList<WeakReference<Activity>> activityRefs = new ArrayList<>();

    // Finishes every tracked activity whose class name contains none of "more", "africa" or "news".
    public static final void finishOtherActivities() {
        String className;
        // Walks from the newest entry (last index) down to index 0, and an empty list returns at
        // once. finish() does not remove entries here, since removal happens only in
        // ActivityTracker.onActivityDestroyed, so every index stays valid during the loop.
        int size = activityRefs.size() - 1;
        if (size >= 0) {
            while (true) {
                int nextIndex = size - 1;
                ArrayList<WeakReference<Activity>> arrayList = activityRefs;
                Activity activity = arrayList.get(size).get();
                if (activity == null) {
                    className = null;
                } else {
                    className = activity.getClass().getName();
                }
                // A cleared reference gives a null name, which counts as empty and so passes the
                // test. The second get() then returns null, so nothing is finished. Matching is
                // case-sensitive: a name containing "news" is kept, while "News" alone is
                // finished.
                if (!(!TextUtils.isEmpty(className) && (className.contains("more") || className.contains("africa") || className.contains("news")))) {
                    Activity activityToFinish = arrayList.get(size).get();
                    if (activityToFinish != null) {
                        activityToFinish.finish();
                    }
                }
                if (nextIndex >= 0) {
                    size = nextIndex;
                } else {
                    return;
                }
            }
        }
    }
}
