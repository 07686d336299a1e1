/*
 * Looks up a service in the apkplug framework's system bundle by the requested class's name and
 * casts it to that type. It returns null when the framework or its bundle context is absent or no
 * service is registered under that name, so callers must check the result, as AppLanguage does.
 */
package app.util5;

import androidx.annotation.Nullable;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;

 public abstract class ServiceLocator {

    @Nullable
    public static <T> T getService(Class<T> clazz) {
        FrameworkInstance mFramework = FrameworkFactory.getInstance()
                .getFramework();

        if (mFramework == null) {
            return null;
        }

        BundleContext bundleContext = mFramework.getSystemBundleContext();
        if (bundleContext == null) {
            return null;
        }

        ServiceReference serviceReference = bundleContext
                .getServiceReference(clazz.getName());
        if (serviceReference != null) {
            return (T) bundleContext.getService(serviceReference);
        }

        return null;
    }
}
