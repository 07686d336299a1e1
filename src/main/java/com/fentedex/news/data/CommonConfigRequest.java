/*
 * Holds the four keys of a config lookup as a mutable bean. The one-argument constructor fills
 * appId, namespace and operId with fixed defaults and the current country id.
 */
package com.fentedex.news.data;

import app.country.CountryManager;

public class CommonConfigRequest {
    /**
     * configKey : string
     * appId : string
     * namespace : string
     * operId : string
     */
    private String configKey;
    private String appId;
    private String namespace;
    private String operId;

    public CommonConfigRequest(String configKey, String appId, String namespace, String operId) {
        this.configKey = configKey;
        this.appId = appId;
        this.namespace = namespace;
        this.operId = operId;
    }

    public CommonConfigRequest(String configKey) {
        // The country id is read once, when the request is built; a later country change does not
        // update an existing request.
        this(configKey, "common", "application", CountryManager.getCountryId());
    }

    public String getAppId() {
        return appId;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getOperId() {
        return operId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }
}
