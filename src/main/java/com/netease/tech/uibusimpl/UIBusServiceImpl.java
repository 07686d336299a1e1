/*
 * Routes URIs to UI screens using a JSON router config plus a priority-ordered list of registered
 * UIRouter instances. The config is loaded on a background thread at construction and can be
 * replaced later from a URL, and a newer version is persisted to the same files-dir copy. openUri
 * first consults the config to see whether a plugin must be started, then asks the registered
 * routers, and finally falls back to the config's web URL for the host. When the plugin is not
 * ready yet, the request is parked in the cache fields and replayed by continueStart.
 */
package com.netease.tech.uibusimpl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.netease.tech.plugin.utils.PluginUtils;
import com.netease.tech.plugin.utils.Tools;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

class UIBusServiceImpl implements UIBusService {
    public Context context;
    /**
     * Copy-on-write, so the for-each loops in verifyUri, openUri and continueStart iterate a
     * snapshot and never fail when register or unregister runs at the same time.
     */
    public List<UIRouter> uiRouters = new CopyOnWriteArrayList<>();
    /**
     * Priority recorded per router at registration; register reads it to find the insertion point.
     */
    public HashMap<UIRouter, Integer> priorities = new HashMap<>();

    /**
     * Written from background threads by parseConfig and refreshOnlineConfig and read without
     * locking, so it may still be null right after construction, and URI lookups then rely on the
     * registered routers alone.
     */
    public UIConfigModel uiconfig;

    public UIBusServiceImpl(Context context) {
        this.context = context;
        parseConfig();
    }

    /**
     * Pattern.matches must match the whole host, not a substring; an empty host or pattern never
     * matches.
     */
    private boolean checkHostRegExp(String host, String regExp) {
        if (TextUtils.isEmpty(regExp) || TextUtils.isEmpty(host)) {
                return false;
        }
        return Pattern.matches(regExp, host);
    }

    /**
     * Runs the load off the calling thread, so the constructor returns before any config is
     * available.
     */
    private void parseConfig() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock serialises parseConfig runs with each other and with the check and
                // save in refreshOnlineConfig.
                synchronized (UIBusServiceImpl.this) {
                    UIConfigModel uiConfigAsset = null;
                    try {

                        // 判断应用files目录有配置文件
                        File configFile = new File(context.getFilesDir(), "uiconfig.data");
                        // The files-dir copy is read first so that its version is known before the
                        // bundled asset is compared against it.
                        if(configFile.exists()) {
                            InputStream is = new FileInputStream(configFile);
                            String s = Tools.readJsonFile(is);
                            is.close();
                            UIConfigModel uiConfig = UIConfigModel.parserFromJson(s);
                            if (uiConfig != null) {
                                uiconfig = uiConfig;
                                uiConfigAsset = uiConfig;
                            }
                        }

                        // 读asset的文件资源
                        InputStream is = context.getAssets().open("uibusconfig.json");
                        String s = Tools.readJsonFile(is);
                        byte[] bytes = s.getBytes("utf-8");
                        is.close();
                        UIConfigModel uiConfig = UIConfigModel.parserFromJson(s);
                        // The asset replaces the stored copy only when no stored copy parsed or
                        // the asset's ver is strictly greater; for example stored ver 3 and asset
                        // ver 3 keeps the stored config, while asset ver 4 overwrites the file and
                        // becomes uiconfig.
                        if (uiConfig != null && (uiConfigAsset==null || uiConfig.ver > uiConfigAsset.ver)) {
                            FileOutputStream fileOutputStream = new FileOutputStream(configFile);
                            try {
                                fileOutputStream.write(bytes);
                            } finally {
                                fileOutputStream.close();
                            }
                            uiconfig = uiConfig;
                        }
                    } catch (FileNotFoundException e) {
                        // Every failure is only printed: a missing asset leaves any stored config
                        // in place, and a missing stored file just skips to the asset.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void refreshOnlineConfig(final String url) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL u = new URL(url);
                    // Wrapping the connection with FirebasePerfUrlConnection.instrument records
                    // the request for Firebase Performance Monitoring; the connect timeout is 20
                    // seconds.
                    URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
                    conn.setConnectTimeout(20000);
                    InputStream is = conn.getInputStream();
                    String s;
                    try {
                        s = Tools.readJsonFile(is);
                    } finally {
                        is.close();
                    }
                    byte[] bytes = s.getBytes("utf-8");

                    UIConfigModel uiConfigModel = UIConfigModel.parserFromJson(s);
                    // As in parseConfig, the downloaded config is kept only when its ver is
                    // strictly greater than the current one, and it is saved to uiconfig.data so
                    // the next startup compares the asset against it.
                    synchronized (UIBusServiceImpl.this) {
                        if (uiConfigModel != null && (uiconfig == null || uiConfigModel.ver > uiconfig.ver)) {
                            File configFile = new File(context.getFilesDir(), "uiconfig.data");
                            FileOutputStream fileOutputStream = new FileOutputStream(configFile);
                            try {
                                fileOutputStream.write(bytes);
                            } finally {
                                fileOutputStream.close();
                            }
                            uiconfig = uiConfigModel;
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
        // Minimum priority keeps the download from competing with UI work.
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
    }

    @Override
    public boolean verifyUri(Uri cacheUri) {
        String scheme = cacheUri.getScheme();
        String host = cacheUri.getHost();

        if (this.uiconfig != null && this.uiconfig.routers != null) {
            for (UIConfigModel.UIRouterModel model : this.uiconfig.routers) {
                // A config entry matches when the scheme is equal and either it lists no hosts or
                // the host is one of its keys; a scheme match with the host missing moves on to
                // the next entry.
                if (scheme != null && scheme.equals(model.scheme)) {
                    if (model.hosts != null && !model.hosts.containsKey(host)) {
                        continue;
                    }
                    String wap = model.hosts != null ? model.hosts.get(host) : null;
                    return true;
                }
            }
        }
        for (UIRouter uiRouter : uiRouters) {
            if (uiRouter.verifyUri(cacheUri)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void register(UIRouter router) {
        this.register(router, 0);
    }

    @Override
    public void register(UIRouter router, int priority) {
        // Counts the leading routers whose priority is strictly higher, so the new router lands
        // before any equal or lower ones; for example priorities [5, 3, 1] plus a new 3 gives
        // index 1 and [5, 3new, 3, 1], meaning the latest of equal priorities is asked first.
        int index = 0;
        for (UIRouter r : uiRouters) {
            Integer p = priorities.get(r);
            // A router with no recorded priority ends the scan, so nothing is inserted past it.
            if (p == null) {
                break;
            }
            if (p > priority) {
                index++;
            } else {
                break;
            }
        }
        uiRouters.add(index, router);
        priorities.put(router, priority);
    }

    @Override
    public void unregister(UIRouter router) {
        // Compares by identity and removes only the first occurrence.
        for (int i=0; i<uiRouters.size(); i++) {
            if (router == uiRouters.get(i)) {
                uiRouters.remove(i);
                priorities.remove(router);
                return;
            }
        }
    }

    /**
     * true表示已由路由打开
     */
    @Override
    public boolean openUri(Uri uri, Bundle bundle) {
        // Returns true only when a registered router opened the URI, or when the web fallback did.
        if(uri == null) return false;
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        String host = uri.getHost();
        String wap = null;
        if (this.uiconfig != null && this.uiconfig.routers != null) {
            for (UIConfigModel.UIRouterModel model : this.uiconfig.routers) {
                // By operator precedence a hostRegularExpression match alone selects the entry,
                // whatever the scheme; otherwise the scheme must match and the host must be listed
                // or hosts must be null.
                if(scheme.equals(model.scheme)
                        && (model.hosts == null || model.hosts.containsKey(host))
                        || checkHostRegExp(host, model.hostRegularExpression)) {
                    if (model.hosts != null) {
                        wap = model.hosts.get(host);
                    }
                    // Any earlier parked request is dropped as soon as a config entry matches.
                    this.cacheUri = null;
                    int status = PluginUtils.getPluginStatus(model.pluginId);
                    // For plugin status 2 or 5 the status check is triggered and the open is
                    // abandoned without trying routers or the web fallback.
                    if(status==2
                            ||status==5) {
                        PluginUtils.checkPluginStatus(model.pluginId, false);
                        return false;
                    }
                    // 缓存请求，插件启动后由continueStart继续打开
                    if(status==3) {
                        this.cacheUri = uri;
                        this.cachePluginId = model.pluginId;
                        this.cacheBundle = bundle;
                        this.cacheWap = wap;
                        PluginUtils.checkPluginStatus(model.pluginId, false);
                        return false;
                    }
                    // When the status check passes the plugin is started and the scan stops; when
                    // it fails the next config entry is tried.
                    if(PluginUtils.checkPluginStatus(model.pluginId, false)) {
                        PluginUtils.startPlugin(model.pluginId, false);
                        break;
                    }
                }
            }
        }

        for(UIRouter router : uiRouters) {
            if(router.verifyUri(uri) && router.openUri(uri, bundle)) {
                return true;
            }
        }

        // The host's configured value is used as a web fallback only if it begins with http in any
        // case, so a value starting with HTTPS also qualifies; it re-enters openUri through the
        // String overload.
        if(!TextUtils.isEmpty(wap) &&
                wap.toLowerCase(Locale.US).startsWith("http")) {
            return openUri(wap, bundle);
        }
        return false;
    }

    @Override
    public boolean openUri(String url, Bundle bundle) {
        if(!TextUtils.isEmpty(url)) {
            String http = "://";
            int i = url.indexOf(http);
            Uri uri;
            if(i < 0) {
                uri = Uri.parse("http://" + url);
            } else {
                uri = Uri.parse(url);
            }
            return openUri(uri, bundle);
        }
        // An empty or null string returns true even though nothing is opened.
        return true;
    }

    /**
     * Replays a request parked by openUri for plugin status 3; cacheUri is cleared first so each
     * parked request runs at most once.
     */
    public void continueStart() {
        if(this.cacheUri!=null) {
            Uri cache = this.cacheUri;
            this.cacheUri = null;
            PluginUtils.startPlugin(this.cachePluginId, false);
            for(UIRouter router : this.uiRouters) {
                if(router.verifyUri(cache) && router.openUri(cache, this.cacheBundle)) {
                    return;
                }
            }
            if(!TextUtils.isEmpty(this.cacheWap) &&
                    this.cacheWap.toLowerCase(Locale.US).startsWith("http")) {
                openUri(this.cacheWap, this.cacheBundle);
            }
        }
    }

    // for PluginUtils.startPlugin(...)
    private Uri cacheUri;
    /**
     * Filled together when openUri parks a request and read only by continueStart; a later
     * matching openUri clears cacheUri but leaves these values as they were.
     */
    private String cachePluginId;
    private Bundle cacheBundle;
    private String cacheWap;
}
