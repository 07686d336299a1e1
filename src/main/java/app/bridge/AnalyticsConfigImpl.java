/*
 * Supplies the values a data-collection SDK asks for: channel, country, device and user ids,
 * language, upload URLs and error reporting. It reads them from app-wide helpers and Firebase. The
 * one piece of own state is the Firebase installation id, requested at construction. Two Firebase
 * Remote Config flags decide whether error reports go out and whether UI-exerciser runs report to
 * the test endpoint.
 */
package app.bridge;

import android.app.ActivityManager;
import android.util.Log;

import app.analytics.Analytics;
import app.bundle.AppUtils;
import app.callback2.SwitchingCallback;
import app.gameconfig.CountryCodeHelper;
import app.gameconfig.ServerConfig;
import app.user.UserInfoService;
import app.util5.AppLanguage;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.netease.plugin.datacollection.service.AnalyticsConfigService;
import com.galviza.audiolive.common.data.UserInfo;
import deviceid.DeviceIdManager;

public class AnalyticsConfigImpl implements AnalyticsConfigService {

    public String firebaseInstanceId;

    public AnalyticsConfigImpl() {
        // The installation id is fetched asynchronously with this instance handed to the callback.
        // Until firebaseInstanceId is set, getFirebaseInstanceId returns null.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener((OnCompleteListener) new SwitchingCallback(this));
    }

    @Override
    public String getAbTest() {
        return null;
    }

    @Override
    public String getActivitefrom() {
        return null;
    }

    @Override
    public String getChannel() {
        return AppUtils.getChannel();
    }

    @Override
    public String getCountry() {
        return CountryCodeHelper.country;
    }

    @Override
    public String getDeviceId() {
        return DeviceIdManager.INSTANCE.getInstallationId();
    }

    @Override
    public String getFirebaseInstanceId() {
        return firebaseInstanceId;
    }

    @Override
    public String getGaid() {
        return DeviceIdManager.INSTANCE.getGaid();
    }

    @Override
    public String getLanguage() {
        return AppLanguage.instance.getLanguage2();
    }

    @Override
    public String getMcc() {
        // Concatenating with an empty string turns whatever mcc holds into text, so this never
        // returns null.
        return CountryCodeHelper.mcc + "";
    }

    @Override
    public String getMonkeyUrl() {
        boolean isAMonkey;
        // The platform's UI-exerciser check is guarded; if it throws, the run is treated as a
        // normal user.
        try {
            isAMonkey = ActivityManager.isUserAMonkey();
        } catch (Exception e) {
            Log.e("a", Log.getStackTraceString(e));
            isAMonkey = false;
        }
        // The test report URL is returned only when both the exerciser check and the remote flag
        // are true; in every other case the result is null.
        if (isAMonkey && FirebaseRemoteConfig.getInstance().getBoolean("monkey_report_to_test")) {
            return ServerConfig.adcTestReportUrl;
        }
        return null;
    }

    @Override
    public String getUploadUrl() {
        // Test mode switches the upload target to the same test endpoint used by getMonkeyUrl.
        return ServerConfig.testMode ? ServerConfig.adcTestReportUrl : ServerConfig.reportUrl;
    }

    @Override
    public void reportFirebase(Exception e) {
        // Exceptions are forwarded to analytics only while the remote flag is on; otherwise they
        // are dropped.
        if (FirebaseRemoteConfig.getInstance().getBoolean("upload_report_error")) {
            Analytics.getInstance().reportError(e);
        }
    }

    @Override
    public String getUserCountry() {
        return CountryCodeHelper.userCountry;
    }

    @Override
    public String getUserId() {
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
        // With no signed-in user the id is null rather than an empty string.
        return userInfo != null ? userInfo.getUserId() : null;
    }

}
