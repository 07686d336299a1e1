/*
 * Stand-in for the OSGi framework API as the apkplug plug-in framework (org.spark.apkplug) ships it,
 * which no registry serves: apkplug's activators have onStart/onStop and its bundle context hands
 * out the Android context (getAPKContext), unlike the standard osgi.core.
 */
package org.osgi.framework;

public interface ServiceRegistration {
    ServiceReference getReference();

    void unregister();
}
