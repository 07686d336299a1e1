/*
 * Wraps the splash activity as an RxJava Action task whose run only calls afterGetDeviceId on the stored
 * activity.
 */
package app.splash;

import com.galviza.audiolive.act.SplashActivity;

public final class SplashNavigateTask implements io.reactivex.functions.Action {
    public final SplashActivity activity;

    public SplashNavigateTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        this.activity.afterGetDeviceId();
    }
}
