/*
 * Reports the cold start once, from the first app screen that resumes (the splash screen does the
 * same): the time since the app process started, as the "cold_start" action.
 */
package launch;

import android.app.Activity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.App;

import app.task.ReportActions;

public final class ResumeTracker {
    private ResumeTracker() {
    }

    public static void track(Activity activity) {
        if (App.launchTimeMillis > 0) {
            AnalyticsReporter.report(ReportActions.newActionBuilder("cold_start")
                    .intervalTime(System.currentTimeMillis() - App.launchTimeMillis).build());
            App.launchTimeMillis = 0;
        }
    }
}
