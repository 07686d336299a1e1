/*
 * Links that share texts put before the shared page's own link: the site's home page.
 */
package app.core2;

public class UrlUtils {

    public static final String URL_LINK_SHORT = AppConfig.HOME_URL;
}
