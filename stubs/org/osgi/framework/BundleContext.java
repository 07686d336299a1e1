/*
 * Stand-in for the OSGi framework API as the apkplug plug-in framework (org.spark.apkplug) ships it,
 * which no registry serves: apkplug's activators have onStart/onStop and its bundle context hands
 * out the Android context (getAPKContext), unlike the standard osgi.core.
 */
package org.osgi.framework;

import android.content.Context;

import java.util.Dictionary;

public interface BundleContext {
    /** The Android context of the bundle. */
    Context getAPKContext();

    ServiceRegistration registerService(String className, Object service, Dictionary<String, ?> properties);

    /** The most recently registered service under that class name, or null. */
    ServiceReference getServiceReference(String className);

    /** The service, or null once it is unregistered. */
    Object getService(ServiceReference reference);

    /** true while the service is still registered. */
    boolean ungetService(ServiceReference reference);
}
