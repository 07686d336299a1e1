/*
 * Entry point of the web container plugin. Start stores the APK context globally, initialises
 * BundleContextFactory, and registers a WebContainerUIRouter on the UI bus when one exists; stop
 * unregisters that same router instance.
 */
package com.pelvitix.plugin.webcontainer;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import appcontext.AppContextHolder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class MyActivator implements BundleActivator {
    public UIRouter webUIRouter;

    @Override
    public void onStart(BundleContext bundleContext) {
        AppContextHolder.instance.apkContext = bundleContext.getAPKContext();
        AppContextHolder.instance.context = bundleContext.getAPKContext();
        // setBundleContext must come before getUIBusService, which otherwise returns null.
        BundleContextFactory.getInstance().setBundleContext(bundleContext);
        UIBusService bus = BundleContextFactory.getInstance().getUIBusService();
        if (bus != null) {
            webUIRouter = new WebContainerUIRouter();
            bus.register(webUIRouter);
        }
    }

    @Override
    public void onStop(BundleContext bundleContext) {
        UIBusService bus = BundleContextFactory.getInstance().getUIBusService();
        if (bus != null) {
            bus.unregister(webUIRouter);
        }
    }
}
