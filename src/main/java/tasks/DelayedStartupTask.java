/*
 * Startup work that the start screens defer until they are showing (the main screen posts it 300
 * ms after onCreate while delayed start is on, the live splash 5 s after routing): the app-wide
 * init job that no other start runs (keep-alive, hot list, the local area list's move to the JSON
 * config store).
 */
package tasks;

import com.fentedex.news.activity.MainActivity;

import app.click3.StartupTask;

public final class DelayedStartupTask implements Runnable {
    public static final DelayedStartupTask INSTANCE = new DelayedStartupTask(null);

    public final MainActivity activity;

    public DelayedStartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StartupTask.initTask.run();
    }
}
