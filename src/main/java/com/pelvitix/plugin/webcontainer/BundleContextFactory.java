/*
 * Holds the web container plugin's process-wide state in an eagerly created singleton: the OSGi
 * BundleContext, resolved host services, and the JSPluginServiceImpl that maps JavaScript calls to
 * native plugins. setBundleContext must run first, as MyActivator.onStart does; until then,
 * getBundleContext, getUIBusService and getJSPluginServiceImpl return null. The account and
 * app-info providers are also resolved lazily on first use while still null.
 */
package com.pelvitix.plugin.webcontainer;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pelvitix.plugin.webcontainer.common.jsplugin.JSPluginWebViewTitleControl;
import com.pelvitix.plugin.webcontainer.common.jsplugin.JsPluginCommon;
import com.pelvitix.plugin.webcontainer.jsbridge.service.JSPluginService;
import com.pelvitix.plugin.webcontainer.service.WebViewEventListener;
import com.pelvitix.plugin.webcontainer.service.WebViewService;
import com.pelvitix.plugin.webcontainer.service.WebViewWrapperService;
import com.pelvitix.plugin.webcontainer.utils.PluginUtils;
import com.netease.tech.uibus.UIBusService;

import app.provider.AccountProvider2;
import app.provider.AppInfoProvider;

import org.osgi.framework.BundleContext;

public class BundleContextFactory {
    private static BundleContextFactory instance = new BundleContextFactory();
    private BundleContext bundleContext;
    private AppInfoProvider appInfoService;
    private AccountProvider2 acccountInfoService;
    private UIBusService uiBusService;

    private JSPluginServiceImpl jSPluginServiceImpl;

    private WebViewEventListener webViewEventListener;

    private BundleContextFactory() {
    }

    public static BundleContextFactory getInstance() {
        return instance;
    }

    private String customScheme;

    /**
     * Reads CUSTOM_SCHEME from the application's manifest meta-data; toString lets a non-string
     * value be used as well. The field is set even to an empty value, but the static
     * WebContainerUIRouter.SCHEME changes only for a non-empty one. Without the entry, both keep
     * their previous values, and lookup errors are printed and ignored.
     */
    private void loadCustomScheme(Context context) {

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null && applicationInfo.metaData.get("CUSTOM_SCHEME") != null) {
                customScheme = applicationInfo.metaData.get("CUSTOM_SCHEME").toString();

                if (!TextUtils.isEmpty(customScheme)) {
                    WebContainerUIRouter.SCHEME = customScheme;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Account getAccountInfo() {
        // Returns null rather than throwing when no account provider can be resolved.
        if (getAccountInfoService() == null) return null;
        return getAccountInfoService().getAccount();
    }

    public AccountProvider2 getAccountInfoService() {
        // The assignment inside the ternary caches a provider once found; a null result is not
        // cached, so the lookup repeats on the next call.
        return acccountInfoService == null ?
                acccountInfoService = (AccountProvider2) PluginUtils.getService(AccountProvider2.class.getName()) : acccountInfoService;
    }

    public AppInfoProvider getAppInfoService() {
        return appInfoService == null ?
                appInfoService = (AppInfoProvider) PluginUtils.getService(AppInfoProvider.class.getName()) : appInfoService;
    }

    public BundleContext getBundleContext() {
        return bundleContext;
    }

    public String getCustomScheme() {
        return customScheme;
    }

    public JSPluginServiceImpl getJSPluginServiceImpl() {
        return jSPluginServiceImpl;
    }

    public UIBusService getUIBusService() {
        return uiBusService;
    }

    public WebViewEventListener getWebViewEventListener() {
        return webViewEventListener;
    }

    public void setBundleContext(BundleContext bundleContext) {
        this.bundleContext = bundleContext;
        // appInfoService is re-resolved here unconditionally, replacing any value cached earlier
        // by getAppInfoService.
        appInfoService = (AppInfoProvider) PluginUtils.getService(AppInfoProvider.class.getName());
        uiBusService = (UIBusService) PluginUtils.getService(UIBusService.class.getName());
        // The same JSPluginServiceImpl instance is registered and then given its plugins and
        // mappings, so mappings added after registration are present on the registered object.
        jSPluginServiceImpl = new JSPluginServiceImpl();
        bundleContext.registerService(WebViewService.class.getName(), new WebViewServiceImpl(), null);
        bundleContext.registerService(JSPluginService.class.getName(), jSPluginServiceImpl, null);
        bundleContext.registerService(WebViewWrapperService.class.getName(), new WebViewWrapperServiceImpl(), null);

        // Each mapping names a plugin added just above, a method, and the JavaScript path it is
        // exposed under, such as AFJsApi.common.openurl.
        jSPluginServiceImpl.addJSPlugin("common", new JsPluginCommon());
        jSPluginServiceImpl.addJsMapping("common", "isAppInstalled", "AFJsApi.common.isappinstalled", true, true);
        jSPluginServiceImpl.addJsMapping("common", "openurl", "AFJsApi.common.openurl", true, true);
        jSPluginServiceImpl.addJsMapping("common", "onPostNotification", "AFJsApi.common.postNotification", true, true);

        jSPluginServiceImpl.addJSPlugin("ui", new JSPluginWebViewTitleControl());
        jSPluginServiceImpl.addJsMapping("ui", "setOptionMenu", "AFJsApi.ui.setOptionMenu", true, false);
        jSPluginServiceImpl.addJsMapping("ui", "setToolbarMenu", "AFJsApi.ui.setToolbarMenu", true, false);
        jSPluginServiceImpl.addJsMapping("ui", "setLeftCloseBarItemWithJS", "AFJsApi.ui.setLeftCloseBarItemWithJS", false, false);

        // Runs last and needs getAPKContext to be non-null, since its application context supplies
        // the package manager.
        loadCustomScheme(bundleContext.getAPKContext().getApplicationContext());
    }

    public void setWebViewEventListener(WebViewEventListener webViewEventListener) {
        this.webViewEventListener = webViewEventListener;
    }

    /**
     * Always returns false whatever the url, so no cookie exchange is ever requested.
     */
    public boolean needExchangeCookie(String url) {
        return false;
    }
}
