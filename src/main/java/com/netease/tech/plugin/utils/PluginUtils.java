/*
 * Plug-in helpers over the plug-in framework's service registry. Every plug-in of this build is
 * compiled into the app, so each one counts as started: its status is STATUS_STARTED and starting
 * it does nothing more.
 */
package com.netease.tech.plugin.utils;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;
import org.spark.apkplug.service.BundleManagerService;

public final class PluginUtils {
    public static final int STATUS_STARTED = 1;

    private PluginUtils() {
    }

    /** The service registered under that class name, or null (also before the framework starts). */
    public static Object getService(String name) {
        FrameworkInstance framework = FrameworkFactory.getInstance().getFramework();
        if (framework == null) {
            return null;
        }
        BundleContext context = framework.getSystemBundleContext();
        ServiceReference reference = context.getServiceReference(name);
        return reference != null ? context.getService(reference) : null;
    }

    public static BundleManagerService getBundleManagerService() {
        return (BundleManagerService) getService(BundleManagerService.class.getName());
    }

    public static int getPluginStatus(String pluginId) {
        return STATUS_STARTED;
    }

    /** true when the plug-in is ready to start. */
    public static boolean checkPluginStatus(String pluginId, boolean showDialog) {
        return getPluginStatus(pluginId) == STATUS_STARTED;
    }

    public static void startPlugin(String pluginId, boolean showDialog) {
    }
}
