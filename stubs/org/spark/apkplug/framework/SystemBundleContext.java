/*
 * Stand-in for the apkplug plug-in framework (org.spark.apkplug), which no registry serves: the
 * system bundle context, an in-process OSGi service registry. Services are registered and looked
 * up by class name, the most recently registered first.
 */
package org.spark.apkplug.framework;

import android.content.Context;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class SystemBundleContext implements BundleContext {
    private final Context context;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    SystemBundleContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getAPKContext() {
        return context;
    }

    @Override
    public ServiceRegistration registerService(String className, Object service, Dictionary<String, ?> properties) {
        Registration registration = new Registration(className, service, properties);
        registrations.add(0, registration);
        return registration;
    }

    @Override
    public ServiceReference getServiceReference(String className) {
        for (Registration registration : registrations) {
            if (registration.className.equals(className)) {
                return registration;
            }
        }
        return null;
    }

    @Override
    public Object getService(ServiceReference reference) {
        return registrations.contains(reference) ? ((Registration) reference).service : null;
    }

    @Override
    public boolean ungetService(ServiceReference reference) {
        return registrations.contains(reference);
    }

    /** One registered service; it is its own reference. */
    private final class Registration implements ServiceRegistration, ServiceReference {
        final String className;
        final Object service;
        final Hashtable<String, Object> properties = new Hashtable<>();

        Registration(String className, Object service, Dictionary<String, ?> dictionary) {
            this.className = className;
            this.service = service;
            if (dictionary != null) {
                for (Enumeration<String> keys = dictionary.keys(); keys.hasMoreElements(); ) {
                    String key = keys.nextElement();
                    properties.put(key, dictionary.get(key));
                }
            }
        }

        @Override
        public ServiceReference getReference() {
            return this;
        }

        @Override
        public void unregister() {
            registrations.remove(this);
        }

        @Override
        public Object getProperty(String key) {
            return properties.get(key);
        }
    }
}
