/*
 * Resolves the device country from the SIM mobile country code, falling back to a cached
 * IP-derived code. It upper-cases that and the user profile country, then pushes mcc, country and
 * userCountry into the data-collection service when one is registered.
 */
package app.gameconfig;

import com.netease.plugin.datacollection.service.DataCollectionCustomService;

import app.support.SharedPrefsHelper;
import app.user.UserInfoService;
import app.util5.CountryCode;
import app.util5.CountryCodeMap;
import app.util5.ServiceLocator;

import java.util.Locale;

public final class CountryCodeHelper {
    public static int mcc = -1;
    public static String simCountryCode;
    public static String networkCountry;
    public static String ipCountryCode;
    public static String country;
    public static String userCountry;

    public static void updateCountryInfo() {
        CountryCode countryCode = CountryCode.instance;
        mcc = countryCode.getMcc();
        int currentMcc = countryCode.getMcc();
        String simCountry = CountryCodeMap.mccToCountry.get(currentMcc);
        // Locale.US keeps case mapping independent of the device locale, so a lowercase entry such
        // as "ke" always becomes "KE".
        simCountryCode = simCountry == null ? null : (String) simCountry.toUpperCase(Locale.US);
        // The cached IP code is read from "sp_init" only while the field is null; the empty-string
        // default makes it non-null, so later calls keep the first value.
        if (ipCountryCode == null) {
            ipCountryCode = SharedPrefsHelper.getInstance("sp_init").preferences.getString("ipCountryCode", "");
        }

        // This local shadows the static ipCountryCode; it holds the SIM country and takes the IP
        // code only when the MCC has no map entry.
        String ipCountryCode = simCountryCode;
        if (ipCountryCode == null) {
            ipCountryCode = CountryCodeHelper.ipCountryCode;
        }

        country = ipCountryCode == null ? null : (String) ipCountryCode.toUpperCase(Locale.US);

        UserInfoService userInfoService = UserInfoService.INSTANCE;
        String rawUserCountry = UserInfoService.INSTANCE.getCountry();
        userCountry = rawUserCountry == null ? null : (String) rawUserCountry.toUpperCase(Locale.US);

        DataCollectionCustomService service = ServiceLocator.getService(DataCollectionCustomService.class);
        if (service != null) {
            service.setMcc(String.valueOf(mcc));
        }
        if (service != null) {
            service.setCountry(country);
        }
        if (service != null) {
            service.setUserCountry(userCountry);
        }
    }
}
