/*
 * Keeps a static builder slot. Creating a builder registers a new ActivityLifecycleTracker with
 * the application and starts an empty list of excluded activity classes. Registration happens in
 * the constructor, so every builder that is made adds one more set of callbacks to the
 * application.
 */
package app.overlay;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

import qs.h_2;

public final class FloatingViewManager {
    /**
     * Nothing in this class assigns it, so it starts as null.
     */
    public static FloatingViewManager.FloatingViewBuilder instance;

    public static final class FloatingViewBuilder {
        public int position;
        public FloatingView floatingView;
        public Application application;
        public ActivityLifecycleTracker lifecycleCallbacks;
        public ArrayList<Class<? extends Activity>> excludedActivities;

        public FloatingViewBuilder(Application app) {
            this.application = app;
            ActivityLifecycleTracker activityLifecycleTracker = new ActivityLifecycleTracker();
            app.registerActivityLifecycleCallbacks(activityLifecycleTracker);
            this.lifecycleCallbacks = activityLifecycleTracker;
            this.excludedActivities = new ArrayList<>();
        }

        /**
         * Returns this for chaining; each call appends to the same list instead of replacing
         * earlier exclusions.
         */
        public final FloatingViewManager.FloatingViewBuilder exclude(@NonNull Class<? extends Activity>... activities) {
            Collection excluded = this.excludedActivities;
            excluded.addAll(h_2.d(activities));
            return this;
        }
    }
}
