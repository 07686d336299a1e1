/*
 * Intents that open a video in the YouTube app.
 */
package intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeIntents {
    private YouTubeIntents() {
    }

    /**
     * Opens the video link in the given YouTube package, starting at startMillis, playing at once
     * when autoplay is set, in a lightbox when lightbox is set.
     */
    public static Intent createIntent(Context context, String youTubePackage, String videoUrl, int startMillis, boolean autoplay, boolean lightbox) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl == null ? "" : videoUrl));
        intent.setPackage(youTubePackage);
        intent.putExtra("start_time_millis", startMillis);
        intent.putExtra("autoplay", autoplay);
        intent.putExtra("lightbox_mode", lightbox);
        return intent;
    }
}
