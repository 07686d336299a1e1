/*
 * Receives finish codes and progress counts from an async operation and passes each to
 * Preconditions2.concat with a label; the total argument is not used.
 */
package app.britenex.home;

import org.spark.apkplug.service.AsyncEventListener;

import checks.Preconditions2;

public final class ProgressLogger implements AsyncEventListener {
    @Override
    public void onFinish(int code) {
        Preconditions2.concat("onFinish ", code);
    }

    @Override
    public void onProgress(int progress, int total) {
        Preconditions2.concat("onProgress ", progress);
    }
}
