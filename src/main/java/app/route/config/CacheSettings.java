/*
 * Whether and for how long (ttl, in seconds) a route's answers are cached, and which request
 * headers, cookies, parameters and methods make them differ.
 */
package app.route.config;

import http.HttpMethod;

public final class CacheSettings {
    public boolean enabled;
    public long ttl;
    public String[] headers = new String[0];
    public String[] cookies = new String[0];
    public String[] params = new String[0];
    public HttpMethod[] methods = new HttpMethod[0];
}
