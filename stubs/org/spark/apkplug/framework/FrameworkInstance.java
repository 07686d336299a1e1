/*
 * Stand-in for the apkplug plug-in framework (org.spark.apkplug), which no registry serves: the
 * running framework, which holds the system bundle context (an in-process OSGi service registry).
 */
package org.spark.apkplug.framework;

import android.content.Context;
import android.util.Log;

import org.osgi.framework.BundleContext;

public final class FrameworkInstance {
    private final SystemBundleContext systemBundleContext;
    private boolean logEnabled = true;

    FrameworkInstance(Context context) {
        this.systemBundleContext = new SystemBundleContext(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
        log("framework started");
    }

    public BundleContext getSystemBundleContext() {
        return systemBundleContext;
    }

    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    void log(String message) {
        if (logEnabled) {
            Log.d("apkplug", message);
        }
    }
}
