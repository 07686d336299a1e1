/*
 * Async event listener that only logs through z_2.o; onProgress logs the event code and drops the
 * progress value.
 */
package app.splash;

import org.spark.apkplug.service.AsyncEventListener;

import app.bundle.z_2;

public final class ApkPlugProgressListener implements AsyncEventListener {
    @Override
    public void onFinish(int what) {
        z_2.o("onFinish ", what);
    }

    @Override
    public void onProgress(int what, int progress) {
        z_2.o("onProgress ", what);
    }
}
