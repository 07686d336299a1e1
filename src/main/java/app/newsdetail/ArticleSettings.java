/*
 * Value object for one article page's display settings: URL parts, source, mode, theme, language,
 * and a font size read from the news preferences at construction with a default of 1. equals
 * compares all ten fields and hashCode mixes the same fields, so instances can be compared or used
 * as map keys. isFastModeUrl is a standalone URL check.
 */
package app.newsdetail;

import android.net.Uri;

import app.util9.PrefsCache;

public class ArticleSettings {

    public String scheme;
    public String host;
    public String path;
    public String query;
    public String source;
    public int mode;
    public String theme;
    public String language;
    /**
     * The font size is read once per instance, so later preference changes only affect settings
     * objects created afterwards.
     */
    public int fontSize = PrefsCache.getNewsPrefs().getInt("font_size", 1);

    /**
     * Returns true only when the host contains ".newsportal.example" and the query contains
     * "fastmode=true". Host a.newsportal.example with query id=5&fastmode=true gives true, and
     * fastmode=false gives false. A null url, no host or no query gives false; with no query the
     * condition throws a NullPointerException, which the catch turns into false.
     */
    public static boolean isFastModeUrl(String url) {
        boolean isFastMode = false;
        try {
            Uri uri = Uri.parse(url);
            if (uri != null && uri.getHost() != null
                    && uri.getHost().contains(".newsportal.example")
                    && uri.getQuery().contains("fastmode=true"))
                isFastMode = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return isFastMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ArticleSettings.class != o.getClass()) return false;

        ArticleSettings settings = (ArticleSettings) o;


        // The int checks come before the string comparisons, and any single differing field makes
        // the settings unequal.
        if (fontSize != settings.fontSize) return false;
        if (mode != settings.mode) return false;
        if (scheme != null ? !scheme.equals(settings.scheme) : settings.scheme != null)
            return false;
        if (host != null ? !host.equals(settings.host) : settings.host != null) return false;
        if (path != null ? !path.equals(settings.path) : settings.path != null) return false;
        if (query != null ? !query.equals(settings.query) : settings.query != null) return false;
        if (source != null ? !source.equals(settings.source) : settings.source != null)
            return false;
        if (theme != null ? !theme.equals(settings.theme) : settings.theme != null) return false;
        return language != null ? language.equals(settings.language) : settings.language == null;
    }

    @Override
    public int hashCode() {
        // the bare "31 * result" steps are slots that always hash to 0
        int result = scheme != null ? scheme.hashCode() : 0;
        result = 31 * result;
        result = 31 * result + (host != null ? host.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (query != null ? query.hashCode() : 0);
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result;
        result = 31 * result + fontSize;
        result = 31 * result + mode;
        result = 31 * result + (theme != null ? theme.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result;

        return result;
    }
}
