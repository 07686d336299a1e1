/*
 * Reads the app's chosen language and pushes a locale into a context's resources, so that
 * strings and layout direction resolved through that context follow it.
 */
package app.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.country.CountryManager;

public class LocaleHelper {

    public static String getLanguage() {
        return CountryManager.getLanguage();
    }

    public static void setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
