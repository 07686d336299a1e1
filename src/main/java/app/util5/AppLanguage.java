/*
 * Keeps the app language in a static string backed by the sp_init preference APP_LANGUAGE,
 * defaulting to "ar" when the system locale language is Arabic and "en" otherwise. setLanguage
 * updates the cache, the data-collection service when it is registered, and the stored preference;
 * getLanguage2 re-reads storage only when the cache is empty. It also resolves a country value and
 * records whether this launch is the first of the calendar day.
 */
package app.util5;

import com.netease.plugin.datacollection.service.DataCollectionCustomService;
import com.netease.tech.uibus.UIBusService;

import app.gameconfig.CountryCodeHelper;
import com.blankj.utilcode.util.LanguageUtils;
import app.support.SharedPrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public final class AppLanguage {

    public static final AppLanguage instance = new AppLanguage();
    /** The same shared instance, under the name Kotlin-style callers use. */
    public static final AppLanguage INSTANCE = instance;

    public static String langStr;

    static {
        SharedPrefsHelper initSp = SharedPrefsHelper.getInstance("sp_init");
        boolean b = !Objects.equals(LanguageUtils.getSystemLanguage().getLanguage(), "ar");
        langStr = initSp.prefs.getString("APP_LANGUAGE", b ? "en" : "ar");
    }

    public static boolean isFirstLaunchToday;

    // Cleared when the user picks another language in settings.
    public static boolean languageLoaded;

    /**
     * A null argument is ignored, leaving both the cache and the stored value unchanged.
     */
    public final void setLanguage(String str) {
        if (str != null) {
            langStr = str;
            DataCollectionCustomService dataCollectionCustomService = (DataCollectionCustomService) ServiceLocator.getService(DataCollectionCustomService.class);
            if (dataCollectionCustomService != null) {
                dataCollectionCustomService.setLanguage(langStr);
            }
            SharedPrefsHelper.getInstance("sp_init").putString3("APP_LANGUAGE", str, true);
        }
    }

    /**
     * Prefers CountryCodeHelper.userCountry, then CountryCodeHelper.country, and returns an empty
     * string rather than null when neither is set.
     */
    public final String getChannelName() {
        String str = CountryCodeHelper.userCountry;
        if (str == null) {
            str = CountryCodeHelper.country;
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    /** getLanguage2 under the name the embedded web server's route handler calls. */
    public final String getLanguage() {
        return getLanguage2();
    }

    public final String getLanguage2() {
        CharSequence charSequence = langStr;
        if (charSequence == null || charSequence.length() == 0) {
            SharedPrefsHelper initSp = SharedPrefsHelper.getInstance("sp_init");
            boolean b = !Objects.equals(LanguageUtils.getSystemLanguage().getLanguage(), "ar");
            String string2 = initSp.prefs.getString("APP_LANGUAGE", b ? "en" : "ar");
            langStr = string2;
            return string2;
        }
        String str = langStr;
        return str;
    }
    public final UIBusService getUiBusService() {
        return (UIBusService)ServiceLocator.getService(UIBusService.class);
    }

    /**
     * Compares yyyyMMdd strings in the default time zone, so 23:59 and 00:01 the next day count as
     * different days though only two minutes apart; a stored 0 means no earlier launch. Now is
     * stored afterwards, so a second call on the same day gives false.
     */
    public final void updateFirstLaunchToday() {

        long lastBootTs = SharedPrefsHelper.getInstance("no_point_config").prefs.getLong("KEY_LAST_BOOT", 0L);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        long nowTs = System.currentTimeMillis();

        isFirstLaunchToday = lastBootTs == 0L || !Objects.equals(sdf.format(Long.valueOf(lastBootTs)), sdf.format(Long.valueOf(nowTs)));
        SharedPrefsHelper.getInstance("no_point_config").putLong2("KEY_LAST_BOOT", nowTs, false);
    }

}
