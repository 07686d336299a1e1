/*
 * Background startup work of the home screen, executed once from MainActivity.onCreate: it
 * refreshes the cached splash ads for the next launch, resets interrupted download breakpoints and
 * pulls pending push messages, in that order, on the thread that runs it.
 */
package com.fentedex.news.activity;

public final class HomeTask implements Runnable {
    public final MainActivity activity;

    public HomeTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StartupTaskRunnable.adsLoadTask.run();
        StartupTaskRunnable.downloadResetTask.run();
        StartupTaskRunnable.pushPullTask.run();
    }
}
