/*
 * Tables of the world's countries by ISO 3166 code (upper case, "SA"): the dialling code ("966",
 * from libphonenumber's region table, which its readers write after a "+"), the flag emoji made of
 * the code's two regional indicator letters, and the country's name, in English and in the
 * device's language. Each table is one HashMap under the names its callers read.
 */
package app.util5;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.HashMap;
import java.util.Locale;

public final class CountryCodes {
    public static final HashMap<String, String> phoneCodes = new HashMap<>();
    public static final HashMap<String, String> flags = new HashMap<>();
    public static final HashMap<String, String> englishNames = new HashMap<>();
    public static final HashMap<String, String> countryNames = new HashMap<>();

    /** The same tables under the names the other screens use. */
    public static final HashMap<String, String> names = countryNames;
    public static final HashMap<String, String> countryMap = countryNames;
    public static final HashMap<String, String> countries = countryNames;
    /** The phone-code list reads a country's dialling code, name and flag through these. */
    public static final HashMap<String, String> codeMap = phoneCodes;
    public static final HashMap<String, String> groupMap = countryNames;
    public static final HashMap<String, String> dialCodeMap = flags;

    static {
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        for (String code : Locale.getISOCountries()) {
            int dialCode = phoneNumbers.getCountryCodeForRegion(code);
            if (dialCode == 0) {
                continue;
            }
            Locale country = new Locale("", code);
            phoneCodes.put(code, String.valueOf(dialCode));
            flags.put(code, flagOf(code));
            englishNames.put(code, country.getDisplayCountry(Locale.ENGLISH));
            countryNames.put(code, country.getDisplayCountry());
        }
    }

    private CountryCodes() {
    }

    /** "SA" gives the two regional indicator symbols that fonts draw as Saudi Arabia's flag. */
    private static String flagOf(String code) {
        StringBuilder flag = new StringBuilder();
        for (char letter : code.toCharArray()) {
            flag.appendCodePoint(0x1F1E6 + (letter - 'A'));
        }
        return flag.toString();
    }
}
