/*
 * One selectable country of CountryManager's list: its flag and round flag, localized name,
 * two-letter code, language and whether it is the stored choice. The id that the server's operId
 * and the preload file names use is the country code.
 */
package app.country;

import android.text.TextUtils;

public class Country2 {
    public int icon;
    public int roundIcon;
    public String name;
    public String countryCode;
    public String language;
    public String id;
    public boolean selected;

    public Country2(int icon, int roundIcon, String name, String countryCode, String language, String storedCountry) {
        this.icon = icon;
        this.roundIcon = roundIcon;
        this.name = name;
        this.countryCode = countryCode;
        this.language = language;
        this.id = countryCode;
        this.selected = TextUtils.equals(countryCode, storedCountry);
    }
}
