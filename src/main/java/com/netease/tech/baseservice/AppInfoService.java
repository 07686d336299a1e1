/*
 * The host app's facts that plug-ins read through the service registry.
 */
package com.netease.tech.baseservice;

public interface AppInfoService {
    String getVersion();

    String getVersionCode();

    String getProduct();

    int getAPILevel();

    String getChannel();

    boolean isTest();

    String getUserAgent();
}
