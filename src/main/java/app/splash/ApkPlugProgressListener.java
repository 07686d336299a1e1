/*
 * Async event listener that only logs through Intrinsics.stringPlus; onProgress logs the event code and drops the
 * progress value.
 */
package app.splash;

import org.spark.apkplug.service.AsyncEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class ApkPlugProgressListener implements AsyncEventListener {
    @Override
    public void onFinish(int what) {
        Intrinsics.stringPlus("onFinish ", what);
    }

    @Override
    public void onProgress(int what, int progress) {
        Intrinsics.stringPlus("onProgress ", what);
    }
}
