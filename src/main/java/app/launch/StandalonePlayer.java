/*
 * Opens a YouTube video outside the app: an intent that shows the video page in the YouTube app,
 * or in the browser when the app isn't installed, starting at startTimeMillis.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class StandalonePlayer {

    private StandalonePlayer() {
    }

    /** developerKey, autoplay and lightboxMode are for the YouTube player; the page plays itself. */
    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
                                           int startTimeMillis, boolean autoplay, boolean lightboxMode) {
        Uri uri = Uri.parse("https://www.youtube.com/watch").buildUpon()
                .appendQueryParameter("v", videoId)
                .appendQueryParameter("t", (startTimeMillis / 1000) + "s")
                .build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
