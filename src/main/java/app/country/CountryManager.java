/*
 * Keeps the app's chosen country and language as a pair in private preferences, backed by a fixed
 * in-memory list of Country2 entries that is built lazily from resources. Lookups go through
 * getCountries, which fills the shared list on first use. findCountry or getCountriesMatching then
 * pick entries, and getCurrentCountry caches the result in currentCountry and writes it back
 * through saveCountry. saveCountry is the one place that rewrites the stored pair, marks the
 * matching entry and resets the cache; switchCountry wraps it with push-topic, account,
 * data-collection and analytics updates. Other helpers map a code to a flag drawable, a dialing
 * prefix or a language type, detect a country from the SIM's mobile country code, and read the
 * device locale. appCode must be assigned before the current country is resolved from an empty
 * store.
 */
package app.country;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelvitix.plugin.datacollection.service.DataCollectionCustomService;
import com.transsion.push.PushManager;
import com.galviza.audiolive.common.notify.MessageService;
import com.galviza.britenex.R;

import account2.AccountUnbindSuccessListener;
import account2.UnbindCallback;
import app.core2.AppConfig;
import app.provider.AppInfoProvider;
import app.task.ReportActions;
import app.util9.PrefsCache;
import app.util9.ServiceLocator;
import app.util5.CountryCodeMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class CountryManager {

    /**
     * Private preference file holding the selection under the keys "country" (default "none") and
     * "language" (default "en"). Every reader in this class uses those same defaults, so "none" is
     * the sentinel for no stored choice.
     */
    public static final SharedPreferences prefs = PrefsCache.getPrefs("com.africanews.android.country.CountryManager", Context.MODE_PRIVATE);
    /**
     * Shared country list, empty until loadCountries fills it. loadCountries and findCountry lock
     * on this object, so a scan never runs during a clear-and-refill. Entry order matters:
     * findCountry falls back to the first of two matching entries.
     */
    public static final List<Country2> countries = new CopyOnWriteArrayList<>();

    /**
     * Must be set before getCurrentCountry runs with nothing stored, because getCountriesMatching
     * calls startsWith on it unless isSpecialApp matches. isArabicRegion also compares against it.
     */
    public static String appCode;
    /**
     * Cache of the resolved entry. saveCountry clears it and reassigns it to the matching list
     * entry, and getLanguage reads it directly.
     */
    public static Country2  currentCountry;

    /**
     * "none" means detection has not run yet. detectCountry overwrites it on the first call with a
     * code or null, and from then on every call returns that stored result without reading the SIM
     * again.
     */
    public static String detectedCountry = "none";
    /**
     * isArabicRegion compares these against appCode, not against the stored country, and the match
     * is case-sensitive.
     */
    public static final List<String> countryCodes = Arrays.asList("eg", "ng", "sa", "ma", "dz");


    /**
     * Applies Arabic when isAr is true and otherwise keeps the current default Locale.
     * Locale.setDefault changes the process-wide default, which the pre-N branches of
     * getDeviceCountry and getDeviceLanguage read back.
     */
    public static void applyLocale(boolean isAr) {
        Context context = BaseApp.getAppContext2();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Locale locale = Locale.getDefault();
        if (isAr) {
            locale = new Locale("ar");
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration(resources.getConfiguration());
        // setLocale is used from API 24 on; the public locale field is set on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        resources.updateConfiguration(config, dm);
        context.createConfigurationContext(config);
    }

    /**
     * Collects every entry whose countryCode equals code, then breaks ties with lang. Example: code "tn"
     * with lang "fr" returns the second tn entry. "tn" with "en" matches neither entry, and since
     * there are exactly two, the first (the "ar" one) is returned. An unknown code, or three or
     * more matches with no lang match, yields null.
     */
    public static Country2 findCountry(String code, String lang) {
        // Called before taking the lock, because getCountries may fill the list through
        // loadCountries, which takes the same lock.
        List<Country2> list = getCountries();
        List<Country2> chosen = new ArrayList<>();
        synchronized (countries) {
            for (Country2 country : list) {
                if (TextUtils.equals(code, country.countryCode)) {
                    chosen.add(country);
                }
            }
        }
        if (chosen.size() == 0) {
            return null;
        }
        if (chosen.size() == 1) {
            return chosen.get(0);
        }
        for (Country2 country : chosen) {
            if (TextUtils.equals(country.language, lang)) {
                return country;
            }
        }
        if (chosen.size() == 2) {
            return chosen.get(0);
        }
        return null;
    }

    /**
     * Resolves the code through getCountryCode, so an empty store falls back to the current entry,
     * and returns the dialing code with a leading "+". Only fourteen countries are mapped. Any
     * other code, including "none" and "tz", returns an empty string, whereas getPhonePrefix maps
     * "tz" to "255".
     */
    public static String getCallingCode(){
        String code = CountryManager.getCountryCode();
        switch (code) {
            case "ng": {
                return "+234";
            }
            case "ci": {
                return "+225";
            }
            case "sn": {
                return "+221";
            }
            case "bf": {
                return "+226";
            }
            case "cm": {
                return "+237";
            }
            case "ke": {
                return "+254";
            }
            case "gh": {
                return "+233";
            }
            case "gn": {
                return "+224";
            }
            case "sl": {
                return "+232";
            }
            case "ml": {
                return "+223";
            }
            case "cd": {
                return "+243";
            }
            case "ne": {
                return "+227";
            }
            case "ug": {
                return "+256";
            }
            case "bj": {
                return "+229";
            }
        }
        return "";
    }

    /**
     * 根据当前语言返回语言类型
     */
    public static String getLanguageType() {
        // Only "ar" and "fr" change the result, to "2" and "4"; every other language, including
        // unlisted ones, yields "1". The language comes from getLanguage, so it follows
        // currentCountry when that is cached.
        String languageType = "1";
        if ("en".equals(getLanguage())) {
            languageType = "1";
        } else if ("ar".equals(getLanguage())) {
            languageType = "2";
        } else if ("sw".equals(getLanguage())) {
            languageType = "1";
        } else if ("fr".equals(getLanguage())) {
            languageType = "4";
        } else if ("am".equals(getLanguage())) {
            languageType = "1";
        }
        return languageType;
    }

    /**
     * Returns the live shared list itself, not a copy, loading it on first use. Callers therefore
     * see later reloads, and any change a caller makes lands in the shared list.
     */
    public static List<Country2> getCountries() {
        List<Country2> list = countries;
        if (list.size() == 0) {
            loadCountries(BaseApp.getAppContext2());
        }
        return list;
    }

    /**
     * Special app codes get the whole list; otherwise an entry is kept when appCode starts with
     * its countryCode. Example: appCode "eg" keeps the single Egypt entry. "tn" keeps both tn entries, which
     * makes getCurrentCountry give up and return null.
     */
    public static List<Country2> getCountriesMatching(@NonNull String appCode) {
        if (isSpecialApp()) {
            return getCountries();
        }
        List<Country2> list = new ArrayList<>();
        for (Country2 country : getCountries()) {
            if (appCode.startsWith(country.countryCode)) {
                list.add(country);
            }
        }
        return list;
    }

    /**
     * Prefers the stored code and resolves the current entry only when that code is "none". It
     * still returns "none" when that resolution fails.
     */
    @Deprecated
    public static String getCountryCode() {
        String country = getStoredCountry();
        if ("none".equals(country)) {
            Country2 storedCountry = getCurrentCountry();
            if (storedCountry != null) {
                country = storedCountry.countryCode;
            }
        }
        return country;
    }

    /**
     * Returns the cached entry if present. With nothing stored, it accepts an entry only when
     * appCode matches exactly one; with a stored code, it goes through findCountry. Whatever is
     * found is written back via saveCountry, which can rewrite the stored language: a stored
     * "tn"/"en" resolves to the tn/"ar" entry, so "ar" is saved.
     */
    public static Country2 getCurrentCountry() {
        if (currentCountry != null) {
            return currentCountry;
        }
        SharedPreferences prefs = CountryManager.prefs;
        String country = prefs.getString("country", "none");
        String lang = prefs.getString("language", "en");
        if ("none".equals(country)) {
            List<Country2> countries = getCountriesMatching(appCode);
            if (countries != null && countries.size() == 1) {
                currentCountry = countries.get(0);
            } else {
                // Zero or several matches leave currentCountry unset and persist nothing, so each
                // later call repeats this lookup.
                return null;
            }
        } else {
            currentCountry = findCountry(country, lang);
        }
        // saveCountry sets currentCountry to null before searching, so the local copy keeps the
        // found entry. After the call, currentCountry holds the list entry with the same countryCode and language.
        Country2 famillyCountry = currentCountry;
        if (famillyCountry != null) {
            saveCountry(famillyCountry.countryCode, famillyCountry.language);
        }
        return currentCountry;
    }

    /**
     * Raw stored code, or "none" when nothing is saved. Unlike getCountryCode, it never consults
     * the current entry.
     */
    public static String getStoredCountry() {
        return prefs.getString("country", "none");
    }

    /**
     * Maps getCountryCode's result to a flag drawable. "ng", "none" and any unmapped code all get
     * flag_ng, and "com" is matched as the three-letter code loadCountries stores.
     */
    public static int getFlagResId() {
        int resId;
        String storedCountry = getCountryCode();
        switch (storedCountry) {
            case "gh":
                resId = R.drawable.flag_gh;
                break;
            case "ne":
                resId = R.drawable.flag_niger;
                break;
            case "mu":
                resId = R.drawable.flag_mauritius;
                break;
            case "za":
                resId = R.drawable.flag_south_africa;
                break;
            case "cf":
                resId = R.drawable.flag_centrafricaine;
                break;
            case "gq":
                resId = R.drawable.flag_equatorialguinea;
                break;
            case "mr":
                resId = R.drawable.flag_mauritania;
                break;
            case "ug":
                resId = R.drawable.flag_ug;
                break;
            case "bf":
                resId = R.drawable.flag_burkina_faso;
                break;
            case "rw":
                resId = R.drawable.flag_rwanda;
                break;
            case "gn":
                resId = R.drawable.flag_guinea;
                break;
            case "lr":
                resId = R.drawable.flag_liberia;
                break;
            case "tn":
                resId = R.drawable.flag_tunisia;
                break;
            case "dz":
                resId = R.drawable.flag_algeria;
                break;
            case "bw":
                resId = R.drawable.flag_botswana;
                break;
            case "zw":
                resId = R.drawable.flag_zimbabwe;
                break;
            case "ss":
                resId = R.drawable.flag_southsudan;
                break;
            case "dj":
                resId = R.drawable.flag_djibouti;
                break;
            case "ma":
                resId = R.drawable.flag_morocco;
                break;
            case "tg":
                resId = R.drawable.flag_togo;
                break;
            case "ke":
                resId = R.drawable.flag_ke;
                break;
            case "td":
                resId = R.drawable.flag_chad;
                break;
            case "zm":
                resId = R.drawable.flag_zambia;
                break;
            case "ly":
                resId = R.drawable.flag_libya;
                break;
            case "cg":
                resId = R.drawable.flag_congo;
                break;
            case "ml":
                resId = R.drawable.flag_mali;
                break;
            case "bi":
                resId = R.drawable.flag_burundi;
                break;
            case "sd":
                resId = R.drawable.flag_sudan;
                break;
            case "bj":
                resId = R.drawable.flag_benin;
                break;
            case "so":
                resId = R.drawable.flag_somalia;
                break;
            case "et":
                resId = R.drawable.flag_ethiopia;
                break;
            case "eg":
                resId = R.drawable.flag_eg;
                break;
            case "gm":
                resId = R.drawable.flag_gambia;
                break;
            case "cm":
                resId = R.drawable.flag_cameroon;
                break;
            case "ga":
                resId = R.drawable.flag_gabon;
                break;
            case "sa":
                resId = R.drawable.flag_suadi_arabia;
                break;
            case "cd":
                resId = R.drawable.flag_drcongo;
                break;
            case "ae":
                resId = R.drawable.flag_uea;
                break;
            case "mw":
                resId = R.drawable.flag_malawi;
                break;
            case "er":
                resId = R.drawable.flag_eritrea;
                break;
            case "sl":
                resId = R.drawable.flag_sierraleone;
                break;
            case "tz":
                resId = R.drawable.flag_tanzania;
                break;
            case "mg":
                resId = R.drawable.flag_madagascar;
                break;
            case "na":
                resId = R.drawable.flag_namibia;
                break;
            case "ls":
                resId = R.drawable.flag_lesotho;
                break;
            case "sz":
                resId = R.drawable.flag_swaziland;
                break;
            case "com":
                resId = R.drawable.flag_comoros;
                break;
            case "sc":
                resId = R.drawable.flag_seychelles;
                break;
            case "ci":
                resId = R.drawable.flag_cote_divoire;
                break;
            case "sn":
                resId = R.drawable.flag_senegal;
                break;
            case "ng":
            default:
                resId = R.drawable.flag_ng;
                break;
        }
        return resId;
    }

    /**
     * Reads the cached entry's language without calling getCurrentCountry. Before anything has resolved,
     * or after saveCountry finds no match, it falls back to the stored language, which defaults to
     * "en".
     */
    public static String getLanguage() {
        if (currentCountry != null) {
            return currentCountry.language;
        }
        return prefs.getString("language", "en");
    }

    /** getLanguage under the name that the screens call. */
    public static String getLanguage3() {
        return getLanguage();
    }

    /** getCountryCode under the names that the region checks and links call. */
    public static String getCountry() {
        return getCountryCode();
    }

    public static String getRegion() {
        return getCountryCode();
    }

    /** getCountryId under the name that channel reports call. */
    public static String getChannelId() {
        return getCountryId();
    }

    /**
     * 检测国家
     */
    public static String detectCountry() {
        // Returns the outcome of an earlier run. equalsIgnoreCase with a null argument is false,
        // so a null result is returned as is.
        if (!"none".equalsIgnoreCase(detectedCountry)) {
            return detectedCountry;
        }
        // Set to null before detecting, so a failed lookup leaves null rather than "none" and
        // later calls do not retry.
        detectedCountry = null;
        int mcc = getSimMcc();
        String country = null;
        if (mcc != -1) {
            // An MCC of -1 skips the table lookup entirely.
            country = CountryCodeMap.mccToCountry.get(mcc);
        }
        // The table's code is accepted only if some loaded entry has the same countryCode, ignoring case, and the entry's own code is kept (findCountry compares codes exactly). A
        // code for a country the list does not contain leaves the result null.
        if (!TextUtils.isEmpty(country)) {
            List<Country2> countries = getCountries();
            for (Country2 item : countries) {
                if (country.equalsIgnoreCase(item.countryCode)) {
                    detectedCountry = item.countryCode;
                    break;
                }
            }
        }

        // Sent on every first-run detection, successful or not. It carries the brand and SDK
        // level, the raw MCC (possibly -1), the device language and the result, which may be null.
        EventReporter.report(ReportActions.newActionBuilder("action_mcc_detected")
                .refer(Build.BRAND + "_" + Build.VERSION.SDK_INT)
                .itemId(String.valueOf(mcc))
                .followTopics(getDeviceLanguage()), detectedCountry);

        return detectedCountry;
    }

    /**
     * 获取SIM卡网络运营商的MCC，获取不到时返回-1
     */
    public static int getSimMcc() {
        Context context = BaseApp.getAppContext2();
        //检测SIM卡是否就绪
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != telMgr && telMgr.getSimState() == TelephonyManager.SIM_STATE_READY) {
            // getNetworkOperator returns the numeric MCC followed by the MNC, and the first three
            // digits are the MCC. For example, "62130" parses to 621.
            String networkOperator = telMgr.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() >= 3) {
                // A non-numeric prefix throws NumberFormatException, which is swallowed so the
                // method falls through to -1.
                try {
                    String mcc = networkOperator.substring(0, 3);
                    return Integer.parseInt(mcc);
                } catch (Exception ignored) {
                }
            }
        }
        return -1;
    }


    /**
     * 通过当前选择的country获取国家地区id
     */
    public static String getCountryId() {
        // Goes through getCurrentCountry, so it may resolve and persist a selection as a side
        // effect. When no entry resolves, the constant "2" is returned instead of an entry's id.
        Country2 currentCountry = CountryManager.getCurrentCountry();
        if (currentCountry != null) {
            return currentCountry.id;
        } else {
            return "2";
        }
    }


    /**
     * 根据存储的国家返回电话区号，未知国家返回空串
     */
    public static String getPhonePrefix() {
        // Uses only the stored code, so an empty store ("none") yields "" even when
        // getCurrentCountry could resolve an entry. Prefixes carry no "+", unlike getCallingCode,
        // and some codes that getCallingCode maps, such as "ne" and "gn", give "" here.
        String phonePrefix = "";
        String currentCountry = CountryManager.getStoredCountry();
        switch (currentCountry) {
            case "ng":
                phonePrefix = "234";
                break;
            case "tz":
                phonePrefix = "255";
                break;
            case "ke":
                phonePrefix = "254";
                break;
            case "ci":
                phonePrefix = "225";
                break;
            case "bf":
                phonePrefix = "226";
                break;
            case "sn":
                phonePrefix = "221";
                break;
            case "cm":
                phonePrefix = "237";
                break;
            case "gh":
                phonePrefix = "233";
                break;
            case "ml":
                phonePrefix = "223";
                break;
            case "cd":
                phonePrefix = "243";
                break;
            case "ly":
                phonePrefix = "218";
                break;
            case "ug":
                phonePrefix = "256";
                break;
            case "bj":
                phonePrefix = "229";
                break;
            case "tn":
                phonePrefix = "216";
                break;
            case "eg":
                phonePrefix = "20";
                break;
            case "za":
                phonePrefix = "27";
                break;
            case "rw":
                phonePrefix = "250";
                break;
            case "sa":
                phonePrefix = "966";
                break;
            case "sl":
                phonePrefix = "232";
                break;
            case "ss":
                phonePrefix = "211";
                break;
            case "dj":
                phonePrefix = "253";
                break;
            case "sd":
                phonePrefix = "249";
                break;
            case "mr":
                phonePrefix = "222";
                break;
            case "gm":
                phonePrefix = "220";
                break;
            case "zm":
                phonePrefix = "260";
                break;
            case "ma":
                phonePrefix = "212";
                break;
            case "lr":
                phonePrefix = "231";
                break;
            case "mw":
                phonePrefix = "265";
                break;
            case "so":
                phonePrefix = "252";
                break;
            case "zw":
                phonePrefix = "263";
                break;
            case "dz":
                phonePrefix = "213";
                break;
            case "et":
                phonePrefix = "251";
                break;
            case "ga":
                phonePrefix = "241";
                break;
            case "ae":
                phonePrefix = "971";
                break;
        }
        return phonePrefix;
    }

    /**
     * On API 24 and later, takes the first entry of the user's locale list; otherwise it uses the
     * JVM default. It returns that locale's region code, independent of the stored country.
     */
    public static String getDeviceCountry() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0开始支持
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale.getCountry();
    }

    /**
     * Chooses the locale the same way as getDeviceCountry but returns its language code;
     * detectCountry includes this in its report.
     */
    public static String getDeviceLanguage() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale.getLanguage();
    }

    /**
     * Rebuilds the list under the lock. Clearing first means repeated calls never duplicate
     * entries; then every entry is added in a fixed order. Each entry gets a flag, a round flag
     * (some reuse the plain one), a localized name, code, language and the currently stored code.
     */
    public static void loadCountries(Context context) {
        synchronized (countries) {
            countries.clear();
            // Read once, so every entry in this rebuild receives the same stored code.
            String default_country = prefs.getString("country", "none");

            Country2 tmpC = new Country2(R.drawable.flag_gh, R.drawable.flag_gh_round, context.getString(R.string.ghana_english), "gh", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_ng, R.drawable.flag_ng_round, context.getString(R.string.ng_english), "ng", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_ke, R.drawable.flag_ke_round, BaseApp.getAppContext2().getString(R.string.kenya), "ke", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_ug, R.drawable.flag_ug_round, context.getString(R.string.uganda), "ug", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_sierraleone, R.drawable.flag_sierraleone_round, context.getString(R.string.sierra_leone), "sl", "en", default_country);
            countries.add(tmpC);

            tmpC = new Country2(R.drawable.flag_cote_divoire, R.drawable.flag_cote_divoire_round, BaseApp.getAppContext2().getString(R.string.cote_divoire), "ci", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_senegal, R.drawable.flag_senegal_round, BaseApp.getAppContext2().getString(R.string.senegal), "sn", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_burkina_faso, R.drawable.flag_burkina_faso_round, BaseApp.getAppContext2().getString(R.string.burkina_faso), "bf", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_cameroon, R.drawable.flag_cameroon_round, BaseApp.getAppContext2().getString(R.string.cameroun), "cm", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_niger, R.drawable.flag_niger_round, BaseApp.getAppContext2().getString(R.string.niger), "ne", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_mali, R.drawable.flag_mali_round, BaseApp.getAppContext2().getString(R.string.mali), "ml", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_drcongo, R.drawable.flag_dr_congo_round, context.getString(R.string.dr_congo), "cd", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_congo, R.drawable.flag_congo, context.getString(R.string.congo), "cg", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_guinea, R.drawable.flag_guinea_round, context.getString(R.string.guinea), "gn", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_benin, R.drawable.flag_benin_round, context.getString(R.string.benin), "bj", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_tanzania, R.drawable.flag_tanzania_round, context.getString(R.string.tanzania), "tz", "sw", default_country);
            countries.add(tmpC);

            tmpC = new Country2(R.drawable.flag_zambia, R.drawable.flag_zambia_round, context.getString(R.string.zambia), "zm", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_togo, R.drawable.flag_togo, context.getString(R.string.togo), "tg", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_ethiopia, R.drawable.flag_ethiopia_round, context.getString(R.string.ethiopia), "et", "am", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_rwanda, R.drawable.flag_rwanda_round, context.getString(R.string.rwanda), "rw", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_liberia, R.drawable.flag_liberia_round, context.getString(R.string.liberia_english), "lr", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_zimbabwe, R.drawable.flag_zimbabwe_round, context.getString(R.string.zimbabwe_english), "zw", "en", default_country);
            countries.add(tmpC);

            tmpC = new Country2(R.drawable.flag_gabon, R.drawable.flag_gabon_round, context.getString(R.string.gabon), "ga", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_chad, R.drawable.flag_chad, context.getString(R.string.tchad), "td", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_gambia, R.drawable.flag_gambia_round, context.getString(R.string.gambia_english), "gm", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_malawi, R.drawable.flag_malawi_round, context.getString(R.string.malawi_english), "mw", "en", default_country);
            countries.add(tmpC);

            tmpC = new Country2(R.drawable.flag_eg, R.drawable.flag_eg_round, context.getString(R.string.egypt_arabic), "eg", "ar", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_algeria, R.drawable.flag_algeria_round, context.getString(R.string.algeria), "dz", "ar", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_morocco, R.drawable.flag_morocco_round, context.getString(R.string.morocco), "ma", "ar", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_suadi_arabia, R.drawable.flag_suadi_arabia_round, context.getString(R.string.suadi_arabia), "sa", "ar", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_tunisia, R.drawable.flag_tunisia_round, context.getString(R.string.tunisia), "tn", "ar", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_sudan, R.drawable.flag_sudan, context.getString(R.string.sudan), "sd", "ar", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_somalia, R.drawable.flag_somalia_round, context.getString(R.string.somalia), "so", "ar", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_mauritania, R.drawable.flag_mauritania_round, context.getString(R.string.mauritania), "mr", "ar", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_djibouti, R.drawable.flag_djibouti, context.getString(R.string.djibouti), "dj", "ar", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_libya, R.drawable.flag_libya_round, context.getString(R.string.libya), "ly", "ar", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_uea, R.drawable.flag_uea_round, context.getString(R.string.uea), "ae", "ar", default_country);
            countries.add(tmpC);

            // Second tn entry, with language "fr". Because it comes after the "ar" entry, "ar" is what
            // findCountry returns for "tn" when the language matches neither.
            tmpC = new Country2(R.drawable.flag_tunisia, R.drawable.flag_tunisia_round, context.getString(R.string.tunisia_fr), "tn", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_southsudan, R.drawable.flag_southsudan_round, context.getString(R.string.south_sudan), "ss", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_burundi, R.drawable.flag_burundi, context.getString(R.string.burundi), "bi", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_za, R.drawable.flag_za_round, context.getString(R.string.south_africa), "za", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_botswana, R.drawable.flag_botswana_round, context.getString(R.string.botswana_english), "bw", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_eritrea, R.drawable.flag_eritrea_round, context.getString(R.string.eritrea_english), "er", "en", default_country);
            countries.add(tmpC);

            tmpC = new Country2(R.drawable.flag_namibia, R.drawable.flag_namibia_round, context.getString(R.string.namibia_english), "na", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_lesotho, R.drawable.flag_lesotho_round, context.getString(R.string.lesotho_english), "ls", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_seychelles, R.drawable.flag_seychelles_round, context.getString(R.string.seychelles_english), "sc", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_swaziland, R.drawable.flag_swaziland_round, context.getString(R.string.swaziland_english), "sz", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_mauritius, R.drawable.flag_mauritius_round, context.getString(R.string.mauritius_english), "mu", "en", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_centrafricaine, R.drawable.flag_centrafricaine_round, context.getString(R.string.centrafricaine), "cf", "fr", default_country);
            countries.add(tmpC);
            tmpC = new Country2(R.drawable.flag_equatorialguinea, R.drawable.flag_equatorialguinea_round, context.getString(R.string.equatorialguinea), "gq", "fr", default_country);
            countries.add(tmpC);
            // "com" is the only three-letter code. getFlagResId matches it as such, and
            // getCountriesMatching keeps it for any appCode starting with "com".
            tmpC = new Country2(R.drawable.flag_comoros, R.drawable.flag_comoros_round, context.getString(R.string.comoros), "com", "fr", default_country);
            countries.add(tmpC);
        }
    }

    /**
     * Case-insensitive. When true, getCountriesMatching skips prefix filtering and returns every
     * entry.
     */
    public static boolean isSpecialApp() {
        return "ke".equalsIgnoreCase(appCode)
                || "gh".equalsIgnoreCase(appCode)
                || "ngblog".equalsIgnoreCase(appCode)
                || "britenex".equalsIgnoreCase(appCode)
                || "common".equalsIgnoreCase(appCode)
                || "normal".equalsIgnoreCase(appCode);
    }

    /**
     * True only when appCode exactly equals one of countryCodes; a null appCode gives false.
     */
    public static boolean isArabicRegion() {
        return countryCodes.contains(appCode);
    }

    /**
     * commit writes synchronously, so the pair is persisted when this returns. It then clears
     * currentCountry, loads the list if needed and sets each entry's selected to whether both code and language
     * match. currentCountry ends as the matching entry, or null when the pair is not listed (for
     * example "tn","en"); in that case the next getCurrentCountry goes through findCountry again.
     */
    public static void saveCountry(String country, String language) {
        prefs.edit().putString("country", country).putString("language", language).commit();
        currentCountry = null;
        if (countries.size() == 0) {
            loadCountries(BaseApp.getAppContext2());
        }
        for (Country2 item : countries) {
            // equals with a null argument is false, so a null country or language marks no entry.
            boolean f = item.countryCode.equals(country) && item.language.equals(language);
            item.selected = f;
            if (f) {
                currentCountry = item;
            }
        }
    }

    /**
     * Null arguments return without changing anything. Topic names are country + "-" + lang, plus
     * a "-test" variant.
     */
    public static void switchCountry(String country, String lang, boolean postEvent) {
        if (country == null || lang == null) {
            return;
        }
        // The unsubscribe and unbind steps run only when the pair differs from the stored one.
        // Reselecting the same pair skips them but still resaves and resets everything below.
        if (!country.equals(prefs.getString("country", "none")) || !lang.equals(prefs.getString("language", "en"))) {
            // Both Firebase and PushManager are unsubscribed from topics built from the stored
            // country and lang, each in plain and "-test" form.
            String oldCountry = prefs.getString("country", "none");
            String oldLang = prefs.getString("language", "en");
            FirebaseMessaging.getInstance().unsubscribeFromTopic(oldCountry + "-" + oldLang);
            FirebaseMessaging.getInstance().unsubscribeFromTopic(oldCountry + "-" + oldLang + "-test");

            PushManager.getInstance().unsubscribeFromTopic(oldCountry + "-" + oldLang, null);
            PushManager.getInstance().unsubscribeFromTopic(oldCountry + "-" + oldLang + "-test", null);

            AccountHelper accountHelper = AccountHelper.getInstance();
            UnbindCallback unbindCallback = new UnbindCallback(accountHelper);
            // The unbind work happens asynchronously once Firebase delivers the token; this method
            // does not wait for it.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new AccountUnbindSuccessListener(accountHelper, unbindCallback));
        }

        // Saved before the account, data-collection and analytics updates, so any
        // getCurrentCountry or getLanguage call after this point sees the new pair.
        saveCountry(country, lang);
        // This flag is cleared on every switch, even when the pair is unchanged.
        PrefsCache.getNewsPrefs().edit().putBoolean("subscribe_success_transsion", false).commit();

        // The "-test" suffix is appended only when AppConfig.IS_TEST is set.
        AccountHelper.getInstance().subscribeTopic(country + "-" + lang + (AppConfig.IS_TEST ? "-test" : ""));
        // postEvent controls only the account notification and the message service restart; the
        // remaining steps always run.
        if (postEvent) {
            AccountHelper.getInstance().onCountryChanged();

            MessageService.Companion.restart();
        }

        DataCollectionCustomService service = ServiceLocator.getService(DataCollectionCustomService.class);
        AppInfoProvider appInfoProvider = ServiceLocator.getService(AppInfoProvider.class);
        // resetAppkey is skipped when either service is not registered with ServiceLocator.
        if (service != null && appInfoProvider != null) {
            service.resetAppkey(appInfoProvider.getAppSecret());
        }

        // Records the pair as "country-lang", for example "eg-ar".
        FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).setUserProperty("country", country + "-" + lang);
    }

}
