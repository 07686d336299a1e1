/*
 * Sets up the publication module as an application. onCreate runs the base setup, then initialises
 * AppOptions and AppInfo with this application. initModules registers the post URI router and the
 * share service with the plugin framework, but only when a plugin context exists.
 */
package com.news.publication;

import android.app.Application;

import app.click3.PluginContextHolder;
import post.PostShareService;
import app.post.PostUriRouter;
import app.provider.ShareReporter;
import app.core2.AppInfo;

import com.fentedex.common.BaseApp;
import com.netease.tech.uibusimpl.UIBus;

import options.AppOptions;

import org.osgi.framework.BundleContext;

public class App extends BaseApp {

    @Override
    public void initModules(Application appContext) {
        BundleContext bundleContext = PluginContextHolder.getPluginContext();
        // With no plugin BundleContext, nothing is registered, so neither the router nor the share
        // service becomes available.
        if (bundleContext != null) {
            UIBus.init(BaseApp.getAppContext2()).register(new PostUriRouter(), -1000);
            bundleContext.registerService(ShareReporter.class.getName(), new PostShareService(), null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppOptions.init(this);
        AppInfo.init(this);
    }
}
