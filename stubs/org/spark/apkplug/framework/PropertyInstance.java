/*
 * Stand-in for the apkplug plug-in framework (org.spark.apkplug), which no registry serves: the
 * start-up properties that the host hands to FrameworkFactory.start.
 */
package org.spark.apkplug.framework;

public interface PropertyInstance {
    String[] AutoInstall();

    String[] AutoStart();

    boolean Debug();

    String getProperty(String name);

    void setProperty(String name, String value);
}
