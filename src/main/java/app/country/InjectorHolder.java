/*
 * Applies the app's chosen language to a screen's resources, so that its strings and layout
 * direction follow the selected country rather than the device, and names countries in it. One
 * shared instance; the several apply names are the forms that the screens call.
 */
package app.country;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import app.activity.LocaleHelper;

public class InjectorHolder {

    private static final InjectorHolder INSTANCE = new InjectorHolder();

    public static InjectorHolder getInstance() {
        return INSTANCE;
    }

    public static InjectorHolder getInjector() {
        return INSTANCE;
    }

    /** An empty language keeps the device default locale. */
    public void updateLocale(Context context, String language) {
        if (context == null) {
            return;
        }
        Locale locale = TextUtils.isEmpty(language) ? Locale.getDefault() : new Locale(language);
        LocaleHelper.setLocale(context, locale);
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            LocaleHelper.setLocale(context.getApplicationContext(), locale);
        }
    }

    public void switchLanguage(Context context, String language) {
        updateLocale(context, language);
    }

    public void inject(Context context, String language) {
        updateLocale(context, language);
    }

    public void attach(Context context, String language) {
        updateLocale(context, language);
    }

    public void applyLanguage(Context context, String language) {
        updateLocale(context, language);
    }

    /** The name of the listed country with this code, or the locale's name for an unlisted one. */
    public String getCountryName(String code) {
        for (Country2 country : CountryManager.getCountries()) {
            if (TextUtils.equals(country.countryCode, code)) {
                return country.name;
            }
        }
        return new Locale("", code == null ? "" : code).getDisplayCountry();
    }
}
