/*
 * Measures the first plugin cold start. When loading finishes, it logs the time since the given
 * start as a Plugin_Cold_Start Firebase event, and a flag in the plugin_cold_start preferences
 * makes sure this happens only once.
 */
package app.click3;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import com.fentedex.news.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.spark.apkplug.service.AsyncEventListener;

import app.util9.PrefsCache;

public class PluginColdStartListener implements AsyncEventListener {
    public final App application;
    public final long startElapsedTime;

    public PluginColdStartListener(App app, long j) {
        this.application = app;
        this.startElapsedTime = j;
    }

    @Override
    public void onProgress(int i, int i2) {
    }

    @Override
    public void onFinish(int i) {
        SharedPreferences prefs = PrefsCache.getPrefs("plugin_cold_start", 0);
        if (prefs.getBoolean("first", true)) {
            Bundle bundle = new Bundle();
            // The end time comes from elapsedRealtime, so the start value must come from it as
            // well; the result is in milliseconds and is not moved by wall-clock changes.
            bundle.putLong("time", SystemClock.elapsedRealtime() - this.startElapsedTime);
            FirebaseAnalytics.getInstance(this.application).logEvent("Plugin_Cold_Start", bundle);
            // The flag is cleared only after the event is logged, so later finishes skip the
            // report.
            prefs.edit().putBoolean("first", false).apply();
        }
    }
}
