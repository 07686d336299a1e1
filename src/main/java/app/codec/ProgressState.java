/*
 * The progress of one video transcode between startMs and endMs: the video encoder reports the
 * time stamp it reached and the audio side its share done, and the average of the two goes to the
 * listener as a fraction from 0 to 1. extra, when set, is an already known progress that wins.
 */
package app.codec;

import upload.ProgressListener;

public class ProgressState {
    public final ProgressListener listener;
    public Float extra;
    public int startMs;
    public int endMs;
    public float videoProgress;
    public float audioProgress;

    public ProgressState(ProgressListener listener) {
        this.listener = listener;
    }

    /** The video encoder reached timeUs (microseconds from the file start). */
    public void setEncodeTimeStamp(long timeUs) {
        float span = endMs - startMs;
        videoProgress = span <= 0 ? 1f : Math.max(0f, Math.min(1f, (timeUs / 1000f - startMs) / span));
        notifyListener();
    }

    public void setAudioProgress(float progress) {
        audioProgress = Math.max(0f, Math.min(1f, progress));
        notifyListener();
    }

    public float getProgress() {
        return extra != null ? extra : (videoProgress + audioProgress) / 2f;
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onProgress(getProgress());
        }
    }
}
