/*
 * Takes a single frame out of a video file at a given time. retriever reads the file set as path;
 * fallback, when present, is a second retriever on the same file that answers when the first
 * returns no frame.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class FrameExtractor {

    public static class Fallback {
        public final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    }

    public final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    public Fallback fallback;
    public String path;

    /** The frame at timeUs (microseconds); option is a MediaMetadataRetriever OPTION_ constant. */
    public Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap frame = retriever.getFrameAtTime(timeUs, option);
        if (frame == null && fallback != null) {
            frame = fallback.retriever.getFrameAtTime(timeUs, option);
        }
        return frame;
    }
}
