/*
 * Runs on the splash screen's handler once the installation id has arrived: the loading bar that
 * waited for it goes away and the splash is set up.
 */
package app.task;

import android.view.View;

import com.fentedex.news.activity.SplashActivity;
import com.galviza.britenex.R;

public final class SplashUpdateTask implements Runnable {
    public final SplashActivity activity;
    /** What the installation-id wait reported; the splash reads the id itself. */
    public final Object payload;

    public SplashUpdateTask(SplashActivity activity, Object payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.loading_bar_container).setVisibility(View.GONE);
        activity.setupSplash();
    }
}
