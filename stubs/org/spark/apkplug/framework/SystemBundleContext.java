/*
 * Stand-in for the apkplug plug-in framework (org.spark.apkplug), which no registry serves: the
 * system bundle context, an in-process OSGi service registry. Services are registered and looked
 * up by class name, the most recently registered first; there are no bundles to install, since
 * every module is compiled into the app.
 */
package org.spark.apkplug.framework;

import android.content.Context;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.BundleListener;
import org.osgi.framework.Filter;
import org.osgi.framework.FrameworkListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceFactory;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceObjects;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class SystemBundleContext implements BundleContext {
    private final Context context;
    private final PropertyInstance properties;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final AtomicLong nextId = new AtomicLong(1);

    SystemBundleContext(Context context, PropertyInstance properties) {
        this.context = context;
        this.properties = properties;
    }

    @Override
    public String getProperty(String key) {
        return properties != null ? properties.getProperty(key) : null;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public Bundle installBundle(String location, InputStream input) throws BundleException {
        throw new BundleException("no plug-in bundles in this build: " + location);
    }

    @Override
    public Bundle installBundle(String location) throws BundleException {
        throw new BundleException("no plug-in bundles in this build: " + location);
    }

    @Override
    public Bundle getBundle(long id) {
        return null;
    }

    @Override
    public Bundle[] getBundles() {
        return new Bundle[0];
    }

    @Override
    public Bundle getBundle(String location) {
        return null;
    }

    @Override
    public void addServiceListener(ServiceListener listener, String filter) {
    }

    @Override
    public void addServiceListener(ServiceListener listener) {
    }

    @Override
    public void removeServiceListener(ServiceListener listener) {
    }

    @Override
    public void addBundleListener(BundleListener listener) {
    }

    @Override
    public void removeBundleListener(BundleListener listener) {
    }

    @Override
    public void addFrameworkListener(FrameworkListener listener) {
    }

    @Override
    public void removeFrameworkListener(FrameworkListener listener) {
    }

    @Override
    public ServiceRegistration<?> registerService(String[] classNames, Object service, Dictionary<String, ?> props) {
        Registration registration = new Registration(classNames, service, props, nextId.getAndIncrement());
        registrations.add(0, registration);
        return registration;
    }

    @Override
    public ServiceRegistration<?> registerService(String className, Object service, Dictionary<String, ?> props) {
        return registerService(new String[] {className}, service, props);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> ServiceRegistration<S> registerService(Class<S> clazz, S service, Dictionary<String, ?> props) {
        return (ServiceRegistration<S>) registerService(clazz.getName(), service, props);
    }

    @Override
    public <S> ServiceRegistration<S> registerService(Class<S> clazz, ServiceFactory<S> factory, Dictionary<String, ?> props) {
        throw new UnsupportedOperationException("service factories are not supported");
    }

    @Override
    public ServiceReference<?>[] getServiceReferences(String className, String filter) throws InvalidSyntaxException {
        Filter f = filter != null ? FrameworkUtil.createFilter(filter) : null;
        List<ServiceReference<?>> found = new ArrayList<>();
        for (Registration registration : registrations) {
            if ((className == null || registration.names.contains(className))
                    && (f == null || f.match(registration.reference))) {
                found.add(registration.reference);
            }
        }
        return found.isEmpty() ? null : found.toArray(new ServiceReference<?>[0]);
    }

    @Override
    public ServiceReference<?>[] getAllServiceReferences(String className, String filter) throws InvalidSyntaxException {
        return getServiceReferences(className, filter);
    }

    @Override
    public ServiceReference<?> getServiceReference(String className) {
        for (Registration registration : registrations) {
            if (registration.names.contains(className)) {
                return registration.reference;
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> ServiceReference<S> getServiceReference(Class<S> clazz) {
        return (ServiceReference<S>) getServiceReference(clazz.getName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> Collection<ServiceReference<S>> getServiceReferences(Class<S> clazz, String filter) throws InvalidSyntaxException {
        ServiceReference<?>[] refs = getServiceReferences(clazz.getName(), filter);
        List<ServiceReference<S>> list = new ArrayList<>();
        if (refs != null) {
            for (ServiceReference<?> ref : refs) {
                list.add((ServiceReference<S>) ref);
            }
        }
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> S getService(ServiceReference<S> reference) {
        if (reference instanceof Registration.Reference) {
            Registration registration = ((Registration.Reference) reference).registration();
            return registrations.contains(registration) ? (S) registration.service : null;
        }
        return null;
    }

    @Override
    public boolean ungetService(ServiceReference<?> reference) {
        return reference instanceof Registration.Reference
                && registrations.contains(((Registration.Reference) reference).registration());
    }

    @Override
    public <S> ServiceObjects<S> getServiceObjects(ServiceReference<S> reference) {
        return null;
    }

    @Override
    public File getDataFile(String filename) {
        return new File(context.getFilesDir(), filename);
    }

    @Override
    public Filter createFilter(String filter) throws InvalidSyntaxException {
        return FrameworkUtil.createFilter(filter);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class Registration implements ServiceRegistration {
        final List<String> names;
        final Object service;
        final Hashtable<String, Object> props = new Hashtable<>();
        final long id;
        final Reference reference = new Reference();

        Registration(String[] names, Object service, Dictionary<String, ?> props, long id) {
            this.names = Collections.unmodifiableList(java.util.Arrays.asList(names));
            this.service = service;
            this.id = id;
            setProperties(props);
        }

        @Override
        public ServiceReference getReference() {
            return reference;
        }

        @Override
        public void setProperties(Dictionary dictionary) {
            props.clear();
            if (dictionary != null) {
                for (Enumeration<?> keys = dictionary.keys(); keys.hasMoreElements(); ) {
                    String key = (String) keys.nextElement();
                    props.put(key, dictionary.get(key));
                }
            }
            props.put("objectClass", names.toArray(new String[0]));
            props.put("service.id", id);
        }

        @Override
        public void unregister() {
            if (!registrations.remove(this)) {
                throw new IllegalStateException("already unregistered");
            }
        }

        final class Reference implements ServiceReference {
            Registration registration() {
                return Registration.this;
            }

            @Override
            public Object getProperty(String key) {
                return props.get(key);
            }

            @Override
            public String[] getPropertyKeys() {
                return props.keySet().toArray(new String[0]);
            }

            @Override
            public Bundle getBundle() {
                return null;
            }

            @Override
            public Bundle[] getUsingBundles() {
                return null;
            }

            @Override
            public boolean isAssignableTo(Bundle bundle, String className) {
                return true;
            }

            @Override
            public int compareTo(Object other) {
                // a later registration ranks lower, as in OSGi
                return Long.compare(((Reference) other).registration().id, id);
            }

            @Override
            public Dictionary<String, Object> getProperties() {
                return new Hashtable<>(props);
            }

            @Override
            public Object adapt(Class type) {
                return null;
            }
        }
    }
}
