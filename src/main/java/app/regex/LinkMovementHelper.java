/*
 * Kotlin's string functions of StringUtils under the name its callers use.
 */
package app.regex;

public final class LinkMovementHelper extends StringUtils {
}
