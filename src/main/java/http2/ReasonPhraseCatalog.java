/*
 * Looks up a reason phrase for a status code and locale.
 */
package http2;

import java.util.Locale;

public interface ReasonPhraseCatalog {

    String getReason(int status, Locale locale);

}
