/*
 * Sends the Google Play services availability result to analytics as a checkGMS event, with the
 * numeric result code converted to a string as the action parameter. An Exception from either the
 * check or the report is caught, so it does not escape run.
 */
package com.fentedex.news.activity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.google.android.gms.common.GoogleApiAvailability;

public class GmsCheckTask implements Runnable {
    public final SplashActivity fActivity;
    public GmsCheckTask(SplashActivity act) {
        fActivity = act;
    }

    @Override
    public void run() {
        try {
            int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(fActivity);
            AnalyticsReporter.report(new Report.Builder().action("checkGMS").actionParam(result + "").build());
        } catch (Exception e) {
        }
    }
}
