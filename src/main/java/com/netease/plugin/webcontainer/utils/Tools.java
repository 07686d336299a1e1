/*
 * Small helpers of the web container: a URI's query as a map.
 */
package com.netease.plugin.webcontainer.utils;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Tools {
    private Tools() {
    }

    /** The query's key=value pairs as they stand in the URI, still URL-encoded; a later key wins. */
    public static Map<String, String> parseParams(Uri uri) {
        Map<String, String> params = new LinkedHashMap<>();
        String query = uri != null ? uri.getEncodedQuery() : null;
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
