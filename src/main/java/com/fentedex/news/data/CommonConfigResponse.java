/*
 * One entry of the server's common configuration: a key and its value, often JSON text.
 */
package com.fentedex.news.data;

public class CommonConfigResponse {
    private String configKey;
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }
}
