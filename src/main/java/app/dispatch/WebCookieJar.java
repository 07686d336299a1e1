/*
 * Copies cookies from OkHttp responses into the Android WebView CookieManager. Cookies from the
 * API host are also written under other host names, so pages in a WebView see the same session.
 * loadForRequest always returns an empty list, so this jar never attaches cookies to outgoing
 * OkHttp requests.
 */
package app.dispatch;

import android.os.Build;
import android.webkit.CookieManager;

import app.core2.AppConfig;
import app.gameconfig.ServerConfig;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class WebCookieJar implements CookieJar {
    /**
     * Fetched lazily on the first save. If getInstance throws, that save is skipped and the next
     * response tries again.
     */
    public CookieManager cookieManager;
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

        if (cookieManager == null) {
            try {
                cookieManager = CookieManager.getInstance();
            } catch (Exception e) {
                return;
            }
        }

        if (url == null  || cookies == null || cookieManager == null)
            return;

        // The full request URL is both where the cookie is stored and the text whose host part is
        // swapped to build the mirrored URLs.
        String urlString = url.toString() ;
        for (Cookie cookie : cookies) {
            try {
                cookie.toString();
                cookieManager.setCookie(urlString, cookie.toString());
                String host = AppConfig.API_DOMAIN;
                // Mirroring happens only when the response came from the configured API host. The
                // copy on the next-but-one line replaces "mirror.app.example", so it writes under
                // a different URL only if that text appears in urlString.
                if (host.equals(url.host())) {
                    cookieManager.setCookie(urlString.replace(host, "www.app.example"), cookie.toString());

                    cookieManager.setCookie(urlString.replace("mirror.app.example", "www.app.example"), cookie.toString());
                    cookieManager.setCookie(urlString.replace(host, ServerConfig.wapHost), cookie.toString());

                    // flush() writes the cookies to persistent storage right away. It is only
                    // called when the SDK level is above 21.
                    if (Build.VERSION.SDK_INT > 21)
                        cookieManager.flush();

                }
            } catch (Throwable t) {

                // Any failure ends the whole save, so cookies later in the list are not written.
                return;
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Returning an empty list means request cookies come only from headers that interceptors
        // add.
        return Collections.emptyList();
    }
}
