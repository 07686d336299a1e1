/*
 * The UI bus: routes URIs to the registered routers, in priority order, and reads the router
 * config (which plug-in serves which scheme and host) from a URL.
 */
package com.netease.tech.uibus;

public interface UIBusService extends UIRouter {
    void register(UIRouter router);

    /** A higher priority is asked first. */
    void register(UIRouter router, int priority);

    void unregister(UIRouter router);

    void refreshOnlineConfig(String url);
}
