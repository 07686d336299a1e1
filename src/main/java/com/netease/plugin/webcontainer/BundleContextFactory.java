/*
 * Holds the web container's BundleContext and the services it depends on in one eagerly created,
 * process-wide instance. setBundleContext, called from the bundle's MyActivator.onStart, must run
 * before most getters return anything: it looks up AppInfoService and UIBusService, registers the
 * WebView, JS plugin and wrapper services, fills the JSPluginServiceImpl with the "common" and
 * "ui" plugins and their JavaScript names, and applies a CUSTOM_SCHEME manifest value to
 * WebContainerUIRouter.SCHEME. The account and app info services are also fetched lazily on first
 * use.
 */
package com.netease.plugin.webcontainer;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.plugin.webcontainer.common.jsplugin.JSPluginWebViewTitleControl;
import com.netease.plugin.webcontainer.common.jsplugin.JsPluginCommon;
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService;
import com.netease.plugin.webcontainer.service.WebViewEventListener;
import com.netease.plugin.webcontainer.service.WebViewService;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.netease.plugin.webcontainer.utils.PluginUtils;
import com.netease.tech.baseservice.AccountInfoService;
import com.netease.tech.baseservice.AppInfoService;
import com.netease.tech.uibus.UIBusService;

import org.osgi.framework.BundleContext;

/**
 * 放一些需要访问BundleContext的代码.
 */
public class BundleContextFactory {

    /**
     * Null until setBundleContext runs.
     */
    private BundleContext bundleContext;
    private static BundleContextFactory instance = new BundleContextFactory();
    private AccountInfoService acccountInfoService;
    private AppInfoService appInfoService;
    /**
     * Stays null unless the manifest declares CUSTOM_SCHEME meta-data.
     */
    private String customScheme;
    private JSPluginServiceImpl jSPluginServiceImpl;
    private UIBusService uiBusService;
    /**
     * Set only through setWebViewEventListener; null until a caller such as WebMainActivity
     * supplies one.
     */
    private WebViewEventListener webViewEventListener;

    private BundleContextFactory() {
    }

    public static BundleContextFactory getInstance(){
        return instance;
    }

    /**
     * Reads the application's meta-data and, when CUSTOM_SCHEME converts to a non-empty string,
     * overwrites the static WebContainerUIRouter.SCHEME; a non-string value is turned into text
     * with toString. Any failure, such as the package not being found, is printed and ignored,
     * leaving the scheme unchanged.
     */
    private void loadCustomScheme(Context context){
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null && appInfo.metaData.get("CUSTOM_SCHEME") != null) {
                   customScheme = appInfo.metaData.get("CUSTOM_SCHEME").toString();
                   if(!TextUtils.isEmpty(customScheme)){
                       WebContainerUIRouter.SCHEME = customScheme;
                   }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Looks the service up on first call and caches it; a null result is not cached, so the lookup
     * is retried on every call until it succeeds.
     */
    public AccountInfoService getAccountInfoService() {
        if(acccountInfoService == null) {
            acccountInfoService = (AccountInfoService) PluginUtils.getService(AccountInfoService.class.getName());
        }
        return acccountInfoService;
    }

    public AppInfoService getAppInfoService() {
        if(appInfoService == null){
            appInfoService  = (AppInfoService)PluginUtils.getService(AppInfoService.class.getName());
        }
        return appInfoService;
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

    /**
     * Assigned only in setBundleContext, with no lazy lookup, so this returns null before that
     * call or when the lookup failed.
     */
    public UIBusService getUIBusService() {
        return uiBusService;
    }

    public WebViewEventListener getWebViewEventListener() {
        return webViewEventListener;
    }

    public void setBundleContext(BundleContext bundleContext) {
        this.bundleContext = bundleContext;
        appInfoService = (AppInfoService)PluginUtils.getService(AppInfoService.class.getName());
        uiBusService = (UIBusService)PluginUtils.getService(UIBusService.class.getName());
        // Created before registration so the instance registered as JSPluginService is the same
        // one configured below and returned by getJSPluginServiceImpl.
        jSPluginServiceImpl = new JSPluginServiceImpl();
        bundleContext.registerService(WebViewService.class.getName(), new WebViewServiceImpl(), null);
        bundleContext.registerService(JSPluginService.class.getName(), jSPluginServiceImpl, null);
        bundleContext.registerService(WebViewWrapperService.class.getName(), new WebViewWrapperServiceImpl(), null);
        // Each addJsMapping call names a plugin by the key given to addJSPlugin just before it,
        // followed by the action and its JavaScript name.
        jSPluginServiceImpl.addJSPlugin("common", new JsPluginCommon());
        jSPluginServiceImpl.addJsMapping("common", "isAppInstalled", "AFJsApi.common.isappinstalled", true, true);
        jSPluginServiceImpl.addJsMapping("common", "openurl", "AFJsApi.common.openurl", true, true);
        jSPluginServiceImpl.addJsMapping("common", "onPostNotification", "AFJsApi.common.postNotification", true, true);

        jSPluginServiceImpl.addJSPlugin("ui", new JSPluginWebViewTitleControl());
        jSPluginServiceImpl.addJsMapping("ui", "setOptionMenu", "AFJsApi.ui.setOptionMenu", true, false);
        jSPluginServiceImpl.addJsMapping("ui", "setToolbarMenu", "AFJsApi.ui.setToolbarMenu", true, false);
        jSPluginServiceImpl.addJsMapping("ui", "setLeftCloseBarItemWithJS", "AFJsApi.ui.setLeftCloseBarItemWithJS", false, false);
        // Uses the APK's application context, so the meta-data of that context's package is read.
        loadCustomScheme(bundleContext.getAPKContext().getApplicationContext());
    }

    public void setWebViewEventListener(WebViewEventListener webViewEventListener) {
        this.webViewEventListener = webViewEventListener;
    }

    public boolean needExchangeCookie(String pageurl) {
        return false;
    }

    public Account getAccountInfo(){
        return null;
    }

}
