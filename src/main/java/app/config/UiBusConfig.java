/*
 * Holds the config JSON location, built by appending a fixed path to AppConfig.CDN_URL.
 */
package app.config;

import app.core2.AppConfig;

public class UiBusConfig {

    public static final String PATH = AppConfig.CDN_URL + "app/plugin/uibusconfig.json";

}
