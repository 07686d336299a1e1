/*
 * Copies cookies from OkHttp responses into the Android WebView CookieManager and never sends any
 * back with requests. Cookies from the API host are also stored under the wap host.
 */
package network;

import android.webkit.CookieManager;

import app.gameconfig.ServerConfig;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class WebViewCookieJar implements CookieJar {
    public CookieManager cm;

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Requests never carry cookies from this jar; cookies only flow from responses into the
        // CookieManager.
        return Collections.emptyList();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The CookieManager is fetched on first use. If getInstance throws, this response's
        // cookies are dropped and the next call tries again.
        if (cm == null) {
            try {
                cm = CookieManager.getInstance();
            } catch (Exception e) {
                return;
            }
        }
        if (url == null || cookies == null || cm == null) {
            return;
        }
        String u = url.toString();
        for (Cookie c : cookies) {
            try {
                c.toString();
                cm.setCookie(u, c.toString());
                // mirror cookies of the API host onto the wap host
                if (ServerConfig.apiHost.equals(url.host())) {
                    // replace swaps every occurrence of apiHost in the full URL string, not only
                    // the host part.
                    cm.setCookie(u.replace(ServerConfig.apiHost, ServerConfig.wapHost), c.toString());
                }
            } catch (Throwable ignored) {
                // One failing cookie ends the loop, so any cookies after it in the list are not
                // stored.
                break;
            }
        }
    }

}
