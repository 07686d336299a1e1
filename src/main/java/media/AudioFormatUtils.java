/*
 * The audio episode formats (app.util6.ArticleNavigator's) under the name the article screen reads
 * them by: formatDuration for the length in seconds, formatSize for the size in megabytes.
 */
package media;

import app.util6.ArticleNavigator;

public final class AudioFormatUtils {

    private AudioFormatUtils() {
    }

    public static String formatDuration(long seconds) {
        return ArticleNavigator.formatDuration(seconds);
    }

    public static String formatSize(float megabytes) {
        return ArticleNavigator.formatSize(megabytes);
    }
}
