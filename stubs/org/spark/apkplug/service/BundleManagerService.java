/*
 * Stand-in for the apkplug plug-in framework (org.spark.apkplug), which no registry serves: the
 * bundle manager that FrameworkFactory registers; with every module compiled into the app its boot
 * is complete as soon as the framework starts.
 */
package org.spark.apkplug.service;

public interface BundleManagerService {
    boolean isBootCompleted();
}
