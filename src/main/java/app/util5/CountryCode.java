/*
 * Works out an upper-case country code once, when the class loads, trying each source in turn
 * until one is non-empty: the mobile country code mapped through CountryCodeMap, the network
 * country ISO, the system locale, then the app's own locale. If every source fails the code is an
 * empty string.
 */
package app.util5;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galviza.framework.base.FwApp;

import java.util.Locale;

public final class CountryCode {

    /**
     * Declared before the static block, so it already exists when that block calls getMcc.
     */
    public static final CountryCode instance = new CountryCode();
    /** The same shared instance, under the name Kotlin-style callers use. */
    public static final CountryCode INSTANCE = instance;

    public static final String countryCode;

    /**
     * Returns the first three characters of the network operator as a number, e.g. "12345" gives
     * 123, or -1 when there is no telephony service, the SIM is not ready, the operator is shorter
     * than three characters, or parsing fails.
     */
    public final int getMcc() {
        int MCC_INVALID = -1;
        Object systemService = FwApp.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        TelephonyManager telephonyManager = null;
        if (systemService instanceof TelephonyManager) {
            telephonyManager = (TelephonyManager) systemService;
        }
        if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            String networkOperator = telephonyManager.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() >= 3) {
                try {
                    String substring = networkOperator.substring(0, 3);
                    String str = substring;
                    MCC_INVALID = Integer.parseInt(str);
                } catch (Exception e) {
                }
            }
        }
        return MCC_INVALID;
    }

    static {
        String country = CountryCodeMap.mccToCountry.get(instance.getMcc());
        if (country == null || country.length() == 0) {
            Object systemService = FwApp.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            TelephonyManager telephonyManager = null;
            if (systemService instanceof TelephonyManager) {
                telephonyManager = (TelephonyManager) systemService;
            }
            // The network ISO is used only while the SIM is ready; otherwise the search moves on
            // to the locales.
            if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                country = telephonyManager.getNetworkCountryIso();
            } else {
                country = null;
            }
        }

        if (country == null || country.length() == 0) {
            country = Resources.getSystem().getConfiguration().locale.getCountry();
        }

        if (country == null || country.length() == 0) {
            // From API 24 the configuration holds a locale list, and its first entry is used.
            if(Build.VERSION.SDK_INT >= 24){
                country = FwApp.appContext.getResources().getConfiguration().getLocales().get(0).getCountry();
            } else {
                country = FwApp.appContext.getResources().getConfiguration().locale.getCountry();
            }
        }

        if (country == null) {
            country = "";
        } else {
            // Locale.US keeps upper-casing free of language-specific rules such as the Turkish
            // dotted i.
            Locale locale = Locale.US;
            country = country.toUpperCase(locale);
        }

        countryCode = country;

    }
}
