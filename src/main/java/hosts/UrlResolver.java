/*
 * The base address of the device-id service: the address that the caller passes, over https when
 * secure is set.
 */
package hosts;

public final class UrlResolver {
    private UrlResolver() {
    }

    public static String resolve(String defaultBaseUrl, boolean secure) {
        if (secure && defaultBaseUrl.startsWith("http://")) {
            return "https://" + defaultBaseUrl.substring("http://".length());
        }
        return defaultBaseUrl;
    }
}
