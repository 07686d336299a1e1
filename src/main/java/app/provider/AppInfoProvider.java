/*
 * Extends AppInfoService with device id, app key and app secret accessors alongside version and
 * API level.
 */
package app.provider;

import com.netease.tech.baseservice.AppInfoService;

public interface AppInfoProvider extends AppInfoService {

    @Override
    String getVersion();

    @Override
    int getAPILevel();

    String getDeviceId();

    String getAppKey();

    String getAppSecret();

}
