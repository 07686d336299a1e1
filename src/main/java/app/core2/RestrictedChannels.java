/*
 * Decides whether the app runs restricted and caches the answer in the volatile restricted flag.
 * isRestricted loads the ';'-separated channel list from news preferences once and evaluates it;
 * updateRestriction recomputes the flag from the current list and channel. Preinstall builds whose
 * restriction config has not been fetched are restricted by default, and after 72 hours only
 * outside served SIM countries.
 */
package app.core2;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import app.country.Country2;
import app.country.CountryManager;
import app.util5.CountryCodeMap;
import app.task.ReportActions;
import app.util9.PrefsCache;

import com.fentedex.common.report.ReportDispatcher;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.TimeUnit;

public class RestrictedChannels {
    public static volatile boolean restricted = false;
    /**
     * Null means not loaded. If preferences hold no list it stays null, so isRestricted re-reads
     * and re-evaluates on every call.
     */
    public static String restrictedChannels = null;

    public static boolean isRestricted() {
        if (restrictedChannels == null) {
            SharedPreferences prefs = PrefsCache.getNewsPrefs();

            restrictedChannels = prefs.getString("sp_key_restrict_channels", null);

            updateRestriction();
        }

        return restricted;
    }

    public static void updateRestriction() {
        boolean isLimitedByDefault = false;
        if (AppInfo.isPreinstall(AppInfo.getChannel())) {
            SharedPreferences prefs = PrefsCache.getNewsPrefs();
            // This class only reads the success flag; while it is false, the default rules below
            // apply to preinstall builds.
            boolean getSuccess = prefs.getBoolean("RESTRICTED_CONFIG_GET_SUCCESS",
                    false);
            if (!getSuccess) {
                long whenFailed = prefs.getLong("FIRST_RESTRICTED_CONFIG_NOT_GET_TIME", 0);
                // The first failed check records the current time and restricts at once.
                if (whenFailed == 0) {
                    isLimitedByDefault = true;
                    // 保存当前时间：FIRST_RESTRICTED_CONFIG_NOT_GET_TIME
                    prefs.edit().putLong("FIRST_RESTRICTED_CONFIG_NOT_GET_TIME", System.currentTimeMillis()).commit(); // commit now
                } else {
                    // 判断gap
                    // 未超过72小时则限制；超过后仅在不属于服务国家时限制
                    if (System.currentTimeMillis() - whenFailed > TimeUnit.HOURS.toMillis(72)) { // 3 * 24 = 72hours
                        boolean inServiceCountry = false;
                        // A return of -1 means no SIM code; otherwise the table gives a country
                        // code that is compared, ignoring case, with each served country's code.
                        int mnc = CountryManager.getSimMcc();
                        String mncCode = (mnc == -1) ? null : CountryCodeMap.mccToCountry.get(mnc);
                        if (!TextUtils.isEmpty(mncCode)) {
                            for (Country2 country : CountryManager.getCountries()) {
                                if (mncCode.equalsIgnoreCase(country.countryCode)) {
                                    inServiceCountry = true;
                                    break;
                                }
                            }
                        }
                        /**
                         * 安装上报 ->限制失败()
                         */
                        ReportDispatcher.submit(ReportActions.newActionBuilder("restricted_when_get_config_failed").actionParam(inServiceCountry + "").refer(CountryManager.getSimMcc() + "").deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).systemVersion(Build.VERSION.SDK_INT + ""));
                        // After the window the country decides. If the first failure was at hour 0
                        // and this check runs at hour 80 with the SIM country served, the default
                        // gives no restriction and the channel list decides. A report is sent on
                        // every such check.
                        isLimitedByDefault = !inServiceCountry;
                    } else {
                        isLimitedByDefault = true;
                    }
                }
            }
        }

        if (isLimitedByDefault) {
            restricted = true;
            return;
        }

        String restrictedChannels = RestrictedChannels.restrictedChannels;
        if (restrictedChannels == null) {
            restricted = false;
            return;
        }

        String[] channels = restrictedChannels.split(";");

        // The remote flag chooses either the current, possibly overridden channel or the default
        // channel from the package.
        String targetChannel = FirebaseRemoteConfig.getInstance().getBoolean("restrict_first_channel") ? AppInfo.getChannel() : AppInfo.getDefaultChannel();

        for (String channel : channels) {
            // Empty entries are skipped: the list "a;;B" with target "b" restricts.
            if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(targetChannel) && channel.equalsIgnoreCase(targetChannel)) {
                restricted = true;
                return;
            }
        }
        restricted = false;
    }
}
