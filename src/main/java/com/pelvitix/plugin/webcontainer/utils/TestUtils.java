/*
 * Starts the plugin framework if none is running, and registers app info, UI routing and JS plugin
 * services on its system bundle context. It then runs the activator's start with that same
 * context.
 */
package com.pelvitix.plugin.webcontainer.utils;

import android.content.Context;

import com.pelvitix.plugin.webcontainer.JSPluginServiceImpl;
import com.pelvitix.plugin.webcontainer.MyActivator;
import com.pelvitix.plugin.webcontainer.jsbridge.service.JSPluginService;
import com.netease.tech.baseservice.AppInfoService;
import com.netease.tech.uibus.UIBusService;

import org.osgi.framework.BundleContext;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;

public class TestUtils {
	
	public static void regTestService(Context context) {
		FrameworkFactory frameworkFactory = FrameworkFactory.getInstance();
		FrameworkInstance framework = frameworkFactory.getFramework();
        if (framework == null) {
            // Passes the application context, which lives as long as the process, rather than the
            // context passed in.
            framework = frameworkFactory.start(context.getApplicationContext(), null);
        }
        BundleContext sysBunContext = framework.getSystemBundleContext();
        
		// Each service is registered under its interface name. They are all registered before
		// onStart, so they already exist when it runs.
		sysBunContext.registerService(AppInfoService.class.getName(), new TestAppInfo(context), null);
		sysBunContext.registerService(UIBusService.class.getName(), new TestUIBus(context), null);
		sysBunContext.registerService(JSPluginService.class.getName(), new JSPluginServiceImpl(), null);
		new MyActivator().onStart(sysBunContext);
	}
	
	
}
