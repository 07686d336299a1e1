/*
 * Returns the system bundle context of the plugin framework's shared instance.
 */
package app.click3;

import org.osgi.framework.BundleContext;
import org.spark.apkplug.framework.FrameworkFactory;

public final class PluginContextHolder {
    public static BundleContext getPluginContext() {
        return FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
    }
}
