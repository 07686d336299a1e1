/*
 * Stand-in for the apkplug plug-in framework (org.spark.apkplug), which no registry serves: the
 * progress and end of an asynchronous bundle task.
 */
package org.spark.apkplug.service;

public interface AsyncEventListener {
    void onFinish(int what);

    void onProgress(int what, int progress);
}
