/*
 * Answers app-info queries for a base-services SDK. Version name and code are read lazily from the
 * package manager and cached in fields, and a user-agent string is built from those plus country,
 * language, device, user, session and login-mode details. Channel is fixed, and product, API level
 * and test flag return constant placeholders.
 */
package app.bridge;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.gameconfig.CountryCodeHelper;
import app.user.UserInfoService;
import app.util5.AppLanguage;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.tech.baseservice.AppInfoService;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.framework.base.FwApp;
import deviceid.DeviceIdManager;
import login3.TouristLogin;
import unnamed.StringBuilders;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppInfoImpl implements AppInfoService {

    /**
     * Holds the last built user agent; getUserAgent rebuilds and overwrites it on every call.
     */
    public String userAgent;
    public String versionName;
    /**
     * Zero means not loaded yet, which is why loadVersionCode re-queries while it stays 0.
     */
    public int versionCode;

    public final String loadVersionName(Context context) {
        // A cached non-empty name short-circuits the lookup; null or empty leads to a fresh query.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        try {
            Context applicationContext = context.getApplicationContext();
            String pkName = applicationContext.getPackageName();
            versionName = applicationContext.getPackageManager().getPackageInfo(pkName, 0).versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the field stays unset, so the empty string is returned and the next call
        // tries again.
        return "";
    }

    public final int loadVersionCode(Context context) {
        if(versionCode != 0) {
            return versionCode;
        }
        try {
            Context applicationContext = context.getApplicationContext();
            String pkName = applicationContext.getPackageName();
            // The package's int version code is cached only when the lookup succeeds.
            versionCode = applicationContext.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the lookup failed this is still 0, and later calls will retry.
        return versionCode;
    }

    @Override
    public String getVersion() {
        return loadVersionName(FwApp.appContext);
    }

    @Override
    public String getVersionCode() {
        // The int is turned into text by concatenation, e.g. 0 becomes "0".
        return loadVersionCode(FwApp.appContext) + "";
    }

    @Override
    public String getProduct() {
        return null;
    }

    @Override
    public int getAPILevel() {
        return 0;
    }

    @Override
    public String getChannel() {
        return "googleplay";
    }

    @Override
    public boolean isTest() {
        return false;
    }

    @Override
    @NonNull
    public String getUserAgent() {
        // Tokens are space separated in key/value form, starting with the fixed client prefix.
        StringBuilder builder = StringBuilders.create(" company/melnorix client/melnorix");
        try {
            // An empty configured country falls back to the network country.
            if (TextUtils.isEmpty(CountryCodeHelper.country)) {
                builder.append(" country/" + CountryCodeHelper.networkCountry);
            } else {
                builder.append(" country/" + CountryCodeHelper.country);
            }
            builder.append(" lang/" + AppLanguage.instance.getLanguage2());
            builder.append(" version/" + loadVersionName(FwApp.appContext));
            builder.append(" versionInt/" + loadVersionCode(FwApp.appContext));
            // Release, manufacturer and model are URL-encoded because a space would split a token.
            // For example, a model "Pixel 7" becomes "Pixel+7".
            builder.append(" android/" + URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
            builder.append(" manufacturer/" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8"));
            builder.append(" model/" + URLEncoder.encode(Build.MODEL, "UTF-8"));
            builder.append(" channel/googleplay");
            builder.append(" deviceId/" + DeviceIdManager.INSTANCE.getInstallationId());
            builder.append(" apiLevel/5");
            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
            // The userid token appears only when a user is signed in.
            if(userInfo != null) {
                builder.append(" userid/" + userInfo.getUserId());
            }

            builder.append(" sessionId/" + Sprite.getInstance().getSessionId());

            // In the other-app mode, the account-center flag picks between a game-client token
            // with one area and a different area alone. Outside that mode neither token is added.
            if (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter) {
                builder.append(" gameclient/newTT");
                builder.append(" area/BlackAfrica");
            } else if (TouristLogin.isMoreApp()) {
                builder.append(" area/NorthAfrica");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        userAgent = builder.toString();
        return userAgent;
    }

}
