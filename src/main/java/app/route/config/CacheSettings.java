/*
 * A route's cross-origin (CORS) rules: the allowed origins (headers), allowed request headers
 * (cookies), exposed headers (params) and methods, whether credentials are allowed (enabled) and
 * how long, in seconds, a browser may keep the answer to its preflight (ttl). It is AndServer's
 * CrossOrigin, which reads them through its getters.
 */
package app.route.config;

import com.yanzhenjie.andserver.framework.cross.CrossOrigin;

import http.HttpMethod;

public final class CacheSettings extends CrossOrigin {
    public boolean enabled;
    public long ttl;
    public String[] headers = new String[0];
    public String[] cookies = new String[0];
    public String[] params = new String[0];
    public HttpMethod[] methods = new HttpMethod[0];

    @Override
    public String[] getOrigins() {
        return headers;
    }

    @Override
    public String[] getAllowedHeaders() {
        return cookies;
    }

    @Override
    public String[] getExposedHeaders() {
        return params;
    }

    @Override
    public com.yanzhenjie.andserver.http.HttpMethod[] getMethods() {
        com.yanzhenjie.andserver.http.HttpMethod[] list = new com.yanzhenjie.andserver.http.HttpMethod[methods.length];
        for (int i = 0; i < methods.length; i++) {
            list[i] = com.yanzhenjie.andserver.http.HttpMethod.reverse(methods[i].name());
        }
        return list;
    }

    @Override
    public boolean isAllowCredentials() {
        return enabled;
    }

    @Override
    public long getMaxAge() {
        return ttl;
    }
}
