/*
 * The web container's UI bus router: it opens http and https pages, and URIs of its own scheme
 * (SCHEME://...?url=<page>), in the container's page screen.
 */
package com.netease.plugin.webcontainer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.plugin.webcontainer.activities.WebViewActivity;
import com.netease.tech.uibus.UIRouter;

import appcontext.ContextHolder;

public class WebContainerUIRouter implements UIRouter {
    /** The container's own scheme; the manifest's CUSTOM_SCHEME meta-data replaces it. */
    public static String SCHEME = "webcontainer";

    @Override
    public boolean openUri(String uri, Bundle bundle) {
        return !TextUtils.isEmpty(uri) && openUri(Uri.parse(uri), bundle);
    }

    @Override
    public boolean verifyUri(Uri uri) {
        if (uri == null || uri.getScheme() == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || scheme.equals(SCHEME);
    }

    @Override
    public boolean openUri(Uri uri, Bundle bundle) {
        if (!verifyUri(uri)) {
            return false;
        }
        String url = uri.getScheme().equals(SCHEME) ? uri.getQueryParameter("url") : uri.toString();
        Context context = ContextHolder.instance.context;
        if (TextUtils.isEmpty(url) || context == null) {
            return false;
        }
        String urlScheme = Uri.parse(url).getScheme();
        if (!"http".equalsIgnoreCase(urlScheme) && !"https".equalsIgnoreCase(urlScheme)) {
            return false;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
