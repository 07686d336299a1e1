/*
 * Formats a media length in seconds as the episode formats do (app.util6.ArticleNavigator's
 * formatDuration), for the posts that show a video or audio length.
 */
package media;

import app.util6.ArticleNavigator;

public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String formatVideoDuration(long seconds) {
        return ArticleNavigator.formatDuration(seconds);
    }
}
