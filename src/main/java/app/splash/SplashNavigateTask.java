/*
 * Wraps the splash activity as a qr.a_2 task whose run only calls afterGetDeviceId on the stored
 * activity.
 */
package app.splash;

import com.galviza.audiolive.act.SplashActivity;

public final class SplashNavigateTask implements qr.a_2 {
    public final SplashActivity activity;

    public SplashNavigateTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        this.activity.afterGetDeviceId();
    }
}
