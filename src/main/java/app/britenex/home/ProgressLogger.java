/*
 * Receives finish codes and progress counts from an async operation and passes each to
 * Intrinsics.stringPlus with a label; the total argument is not used.
 */
package app.britenex.home;

import org.spark.apkplug.service.AsyncEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressLogger implements AsyncEventListener {
    @Override
    public void onFinish(int code) {
        Intrinsics.stringPlus("onFinish ", code);
    }

    @Override
    public void onProgress(int progress, int total) {
        Intrinsics.stringPlus("onProgress ", progress);
    }
}
