/*
 * Supplies app-level analytics values to the data collection plugin; its MyActivator reads
 * channel, device id and upload URL from this service to configure Sprite, and falls back to
 * defaults when the service is not registered.
 */
package com.netease.plugin.datacollection.service;

public interface AnalyticsConfigService {

    /**
     * 获取channel
     */
    String getChannel();

    /**
     * 获取deviceId
     */
    String getDeviceId();


    /**
     * 获取uploadUrl
     */
    String getUploadUrl();

    String getMonkeyUrl();

    String getFirebaseInstanceId();

    String getGaid();

    /**
     * 获取当前用户的uid
     */
    String getUserId();

    /**
     * 获取当前的AB test信息
     */
    String getAbTest();

    String getActivitefrom();

    String getMcc();

    String getCountry();

    String getLanguage();

    String getUserCountry();

    void reportFirebase(Exception exception);
}
