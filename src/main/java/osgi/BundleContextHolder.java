/*
 * Holds one shared OSGi BundleContext that is null until some caller assigns it.
 */
package osgi;

import org.osgi.framework.BundleContext;

public class BundleContextHolder {
    public static BundleContextHolder INSTANCE = new BundleContextHolder();
    public BundleContext bundleContext;
}
