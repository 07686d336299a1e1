/*
 * Finds a source's tracks for the post video transcoder.
 */
package app.media;

import android.media.MediaExtractor;
import android.media.MediaFormat;

public final class MediaTrackUtils {

    /**
     * The index of the first audio track (audio true) or video track (audio false) of the
     * extractor's source, or -1 when it has none.
     */
    public static int findTrackIndex(MediaExtractor extractor, boolean audio) {
        String prefix = audio ? "audio/" : "video/";
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }
}
