/*
 * Stand-in for the apkplug plug-in framework (org.spark.apkplug), which no registry serves: a
 * running task that can be cancelled.
 */
package org.spark.apkplug.service;

public interface Cancelable {
    void cancel();
}
