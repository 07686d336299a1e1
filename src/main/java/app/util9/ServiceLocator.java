/*
 * Looks up a service in the OSGi framework held by FrameworkFactory, by the requested class's
 * name, through the system bundle context. It returns null when the framework, the context, the
 * reference or the service object is missing.
 */
package app.util9;

import androidx.annotation.Nullable;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;

public abstract class ServiceLocator {

    @Nullable
    public static <T> T getService(Class<T> clazz) {
        FrameworkFactory frameworkFactory = FrameworkFactory.getInstance();
        FrameworkInstance framework = frameworkFactory.getFramework();
        if (framework == null) {
            return null;
        }

        BundleContext context = framework.getSystemBundleContext();
        if (context == null) {
            return null;
        }

        ServiceReference serviceReference = context.getServiceReference(clazz.getName());
        if (serviceReference != null) {
            // The cast is unchecked, so a registered object of another type fails only where the
            // caller uses it as T.
            T service = (T) context.getService(serviceReference);
            if (service != null) {
                return service;
            }
        }

        return null;
    }

}
