/*
 * Supplies app identity values to two provider interfaces at once, mostly by forwarding to the
 * country, app-info and client-id helpers. The key is the current country id, and the secret is
 * built from the current country state, so both change whenever CountryManager reports a different
 * country.
 */
package app.bridge2;

import com.netease.tech.baseservice.AppInfoService;

import app.country.CountryManager;
import app.core2.AppConfig;
import app.device.ClientIds;

public class AppInfoProvider implements app.provider.AppInfoProvider, AppInfoService {

    @Override
    public String getAppKey() {
        return CountryManager.getCountryId();
    }

    @Override
    public String getAppSecret() {
        String country_id = CountryManager.getCountryId();
        // A country code of "none" is checked before the id, so the secret is the literal "none"
        // even when the id is "2".
        if ("none".equals(CountryManager.getCountryCode())) {
            return "none";
        }
        String secret;
        if ("2".equals(country_id)) {
            secret = "news_africa_android";
        } else {
            String country = CountryManager.getCountryCode();
            String language = CountryManager.getLanguage3();
            // For tz or et the language part is forced to en, so country tz with any language
            // gives "more_tz_en".
            if ("tz".equals(country) || "et".equals(country)) {
                language = "en";
            }
            secret = "more_" + country + "_" + language;
        }
        return secret;
    }

    @Override
    public String getChannel() {
        return app.core2.AppInfo.getChannel();
    }


    @Override
    public String getDeviceId() {
        return ClientIds.getInstallationId();
    }

    @Override
    public String getUserAgent() {
        return app.core2.AppInfo.getUserAgent2();
    }

    @Override
    public String getVersion() {
        return app.core2.AppInfo.getVersionName();
    }

    @Override
    public String getVersionCode() {
        return app.core2.AppInfo.versionCode;
    }

    @Override
    public boolean isTest() {
        return AppConfig.IS_TEST;
    }

    @Override
    public int getAPILevel() {
        return 0;
    }

    @Override
    public String getProduct() {
        return "news_africa";
    }
}
