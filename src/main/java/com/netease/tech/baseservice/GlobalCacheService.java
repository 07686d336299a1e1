/*
 * A cache shared by the host and its plug-ins, keyed by request id.
 */
package com.netease.tech.baseservice;

import java.util.Set;

public interface GlobalCacheService {
    Object get(String requestId);

    Object getAndClean(String requestId);

    void put(String requestId, Object response);

    Set<String> keySet();
}
