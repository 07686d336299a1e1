/*
 * Starts the web container bundle: it stores the APK context in ContextHolder, hands the bundle
 * context to BundleContextFactory, then registers a WebContainerUIRouter with UIBusService if that
 * service was found; onStop unregisters the same router.
 */
package com.netease.plugin.webcontainer;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import appcontext.ContextHolder;

public class MyActivator implements BundleActivator{

    @Override
    public void onStart(BundleContext bundleContext) {
        ContextHolder.instance.context = bundleContext.getAPKContext();
        // Must precede getUIBusService, which is only filled in by setBundleContext.
        BundleContextFactory.getInstance().setBundleContext(bundleContext);
        UIBusService uiBusService = BundleContextFactory.getInstance().getUIBusService();
        if (uiBusService != null) {
            webUIRouter = new WebContainerUIRouter();
            uiBusService.register(webUIRouter);
        }

    }

    @Override
    public void onStop(BundleContext context) {
        UIBusService uiBusService = BundleContextFactory.getInstance().getUIBusService();
        if (uiBusService != null) {
            uiBusService.unregister(webUIRouter);
        }
    }

    public UIRouter webUIRouter;

}
