/*
 * Builds URLs and request headers for a WebView login flow. URLs on the configured hosts are
 * loaded through an intermediate page that sets cookies, with device, token and client headers
 * attached. Query parameters can also be merged into a URL while its fragment is kept.
 */
package com.pelvitix.plugin.webcontainer.utils;

import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.pelvitix.plugin.webcontainer.BundleContextFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.provider.AccountProvider2;
import app.provider.AppInfoProvider;

import app.core2.AppConfig;

/**
 * Url相关验证
 */
public class UrlTool {
    //用于登录自动附加cookie
    public static String AUTO_LOGIN_STRING = "autologin=yes";

    public static String HOST = "news-portal.example";
    public static String HOST2 = "portal.example";
    public static String HOST_CDN = "cdn-portal.example";

    static {
        // 主域名取自配置的API域名，去掉第一级
        HOST = AppConfig.API_DOMAIN.substring(AppConfig.API_DOMAIN.indexOf(".") + 1);
    }

    private static String getRedirectWapUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        // Only the subdomain depends on the test flag; the scheme, base domain and path are fixed.
        if (AppConfig.IS_TEST) {
            // 开发环境跳到测试环境wap
            sb.append("test");
        } else {
            // 线上环境到wap
            sb.append("www");
        }
        sb.append(".").append("portal.example").append("/api/patron/accessToken/extend");
        return sb.toString();
    }

    /**
     * Computed once when the class loads, so later changes to the test flag do not affect it.
     */
    private static final String redirectWapUrl = getRedirectWapUrl();

    private static boolean isInsertIframeForAutoLogin(String url) {
        if (url == null)
            return false;
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        // Both parts are null-safe and lower-cased, so matching is a case-insensitive substring
        // test on the host, or on the path for the auto-login marker.
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        return host.contains(HOST) || host.contains(HOST_CDN)
                || path.contains(AUTO_LOGIN_STRING) || host.contains(HOST2);
    }

    /**
     * 如果满足条件，并且没有redirect字段，就换成跳到中间页来种cookie的链接
     *
     * @param view
     * @param targetUrl
     */
    public static void appendCookieRedirect(WebView view, String targetUrl) {
        // The second check keeps a URL that already goes through the redirect page from being
        // wrapped again.
        if (isInsertIframeForAutoLogin(targetUrl) && !targetUrl.contains("accessToken/extend?location=")) {
            String urlEncode = null;
            try {
                // The whole target, including its query and fragment, is percent-encoded so it can
                // be passed as one location value.
                urlEncode = URLEncoder.encode(targetUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If encoding fails, nothing is loaded.
                return;
            }
            String redirect = redirectWapUrl + "?location=" + urlEncode;
            view.loadUrl(redirect, createHeaders());
            return;
        }
        view.loadUrl(targetUrl);
    }

    /**
     * Each provider value is added only when its provider exists, and the token and refresh
     * entries only when they are non-null. Platform, ClientId and PhoneModel are always set, and
     * the providers are fetched again on each call.
     */
    public static Map<String, String> createHeaders() {
        AccountProvider2 accountInfoService = BundleContextFactory.getInstance().getAccountInfoService();
        AppInfoProvider appInfoService = BundleContextFactory.getInstance().getAppInfoService();
        Map<String, String> map = new HashMap<>();
        if (appInfoService != null) {
            map.put("DeviceId", appInfoService.getDeviceId());
        }
        if (accountInfoService != null && accountInfoService.getAuthToken() != null) {
            map.put("Authorization", accountInfoService.getAuthToken());
        }
        if (accountInfoService != null && accountInfoService.getAccount() != null) {
            Context context = BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext();
            AccountManager accountManager = AccountManager.get(context);
            // The refresh token is read as the stored password of the current account in the
            // system AccountManager.
            String pwd = accountManager.getPassword(accountInfoService.getAccount());
            if (pwd != null) {
                map.put("RefreshToken", pwd);
            }
        }
        // 校验参数加入
        String phoneModel = Build.MODEL;
        map.put("Platform", "wap");
        map.put("ClientId", "app");
        map.put("PhoneModel", phoneModel);
        if (appInfoService != null) {
            map.put("AppVersion", appInfoService.getVersion());
            map.put("ApiLevel", appInfoService.getAPILevel() + "");
            map.put("OperId", appInfoService.getAppKey());
        }
        return map;
    }

    public static void exchangeCookieUrl(WebView view, String url) {
        StringBuilder sbUrl = new StringBuilder();
        // Builds a javascript: URL that adds a hidden iframe loading the redirect page. On load
        // the iframe is removed and the url argument runs as script text.
        sbUrl.append("javascript:");
        sbUrl.append("var iframe = document.createElement('iframe'); iframe.id='__newsapp_loginredirect';");
        sbUrl.append("iframe.style.display = 'none'; iframe.src = '");
        sbUrl.append(redirectWapUrl);

        sbUrl.append("?");
        sbUrl.append("&location=");
        sbUrl.append("';");
        sbUrl.append(" document.body.appendChild(iframe);");

        sbUrl.append("iframe.onload = iframe.onreadystatechange =function(){document.body.removeChild(iframe);");
        sbUrl.append(url == null ? "" : url);
        sbUrl.append("};");
        view.loadUrl(sbUrl.toString(), createHeaders());
    }

    private static final String PARAM_TIME = "time";

    public static String addTimeAndLoginState(String url, boolean time, boolean isLogin) {
        if (!TextUtils.isEmpty(url)) {
            HashMap<String, String> map = new HashMap<String, String>();
            if (time) {
                StringBuilder sb = new StringBuilder();
                // Milliseconds divided by 10000 change once every 10 seconds; for example,
                // 123456789 ms gives 12345.
                sb.append(System.currentTimeMillis() / 10000);
                map.put(PARAM_TIME, sb.toString());
            }
            // With time false the map is empty, so addParams returns url unchanged.
            url = addParams(url, map);
        }
        return url;
    }

    public static String addParams(String url, HashMap<String, String> params) {
        // Query pairs already on the URL are copied into params, so the caller's map is changed; a
        // key given in params keeps its value over the URL's own.
        if (params == null || params.size() == 0) {
            return url;
        }
        String noHashUrl = url;
        String hashLinkUrl = null;
        int hashLinkIndex = noHashUrl.indexOf("#");
        // The fragment is split off only when '#' comes after index 0, and it is added back at the
        // end.
        if (hashLinkIndex > 0) {
            noHashUrl = url.substring(0, hashLinkIndex);
            hashLinkUrl = url.substring(hashLinkIndex);
        }
        Uri uri = Uri.parse(noHashUrl);
        String path = uri.getEncodedPath();
        String schem = uri.getScheme();
        String host = uri.getEncodedAuthority();
        String query = uri.getEncodedQuery();
        StringBuffer sb = new StringBuffer();
        sb.append(schem).append("://").append(host).append(path);
        if (params.size() > 0) {
            if (!TextUtils.isEmpty(query)) {
                String[] split = query.split("&");
                for (String line : split) {
                    if (line != null) {
                        String[] temp = line.split("=", 2);
                        // Splitting with a limit of 2 keeps any '=' inside a value. A key with no
                        // '=' gets an empty value, and an empty key is dropped.
                        if (temp != null && temp[0].length() > 0) {
                            if (params.get(temp[0]) == null) {
                                params.put(temp[0], temp.length == 2 ? temp[1] : "");
                            }
                        }
                    }
                }
            }
        }
        if (params.size() > 0) {
            sb.append("?");
            // Keys follow HashMap order, so parameter order is not stable; values are written
            // without further encoding.
            for (String key : params.keySet()) {
                sb.append(key).append("=").append(params.get(key)).append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        if (hashLinkUrl != null) {
            sb.append(hashLinkUrl);
        }
        return sb.toString();
    }

}
