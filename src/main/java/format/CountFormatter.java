/*
 * The count and text formatters (1.2k style counts, capped counts, formatted string resources)
 * under the name the list rows and pages call them by: FormatUtils holds them.
 */
package format;

import app.util4.FormatUtils;

public class CountFormatter extends FormatUtils {
}
