/*
 * Stand-in for the apkplug plug-in framework (org.spark.apkplug), which no registry serves. This
 * build has no separate plug-in APKs: every module is compiled into the app, so start() boots at
 * once, in-process, and the framework is only the OSGi service registry through which the app's
 * modules hand their services to each other. A BundleManagerService that reports the boot as
 * complete and the app's image loader (app.imageload.ImageLoader, made by GlideImageLoader, which
 * the news screens look up) are registered, and the boot broadcast that the splash screen listens
 * for is sent.
 */
package org.spark.apkplug.framework;

import android.content.Context;
import android.content.Intent;

import org.spark.apkplug.service.BundleManagerService;

public final class FrameworkFactory {
    public static final String ACTION_BOOT_COMPLETED = "org.spark.apkplugin.INTENT_ACTION_BOOT_COMPLETED";

    private static final FrameworkFactory INSTANCE = new FrameworkFactory();

    private volatile FrameworkInstance framework;

    private FrameworkFactory() {
    }

    public static FrameworkFactory getInstance() {
        return INSTANCE;
    }

    /** Boots the framework once; later calls return the running instance. */
    public synchronized FrameworkInstance start(Context context, PropertyInstance properties) {
        if (framework == null) {
            framework = new FrameworkInstance(context);
            BundleManagerService manager = () -> true;
            framework.getSystemBundleContext().registerService(BundleManagerService.class.getName(), manager, null);
            framework.getSystemBundleContext().registerService(app.imageload.ImageLoader.class.getName(), new app.imageload.GlideImageLoader(), null);
            context.sendBroadcast(new Intent(ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        }
        return framework;
    }

    /** Null until start() has run. */
    public FrameworkInstance getFramework() {
        return framework;
    }
}
