/*
 * The post video transcoder's audio copy: once the encoder has started the shared muxer
 * (muxerStartLatch), it copies the source's audio samples between startMs and endMs, as they are,
 * into the muxer's audio track (added by PostMediaProcessor from the source's format). A source
 * without audio is left as it is. The first failure is kept in error.
 */
package app.media;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

import app.codec.ProgressState;

public final class MuxWorker extends Thread {
    public final Context context;
    public final String path;
    public final MediaMuxer muxer;
    public final Integer startMs;
    public final Integer endMs;
    public final Float speed;
    public final int muxerAudioTrack;
    public final CountDownLatch muxerStartLatch;
    public ProgressState progress;
    public volatile Exception error;

    public MuxWorker(Context context, String path, MediaMuxer muxer, Integer startMs, Integer endMs, Float speed,
            int muxerAudioTrack, CountDownLatch muxerStartLatch) {
        super("post-audio-copy");
        this.context = context;
        this.path = path;
        this.muxer = muxer;
        this.startMs = startMs;
        this.endMs = endMs;
        this.speed = speed;
        this.muxerAudioTrack = muxerAudioTrack;
        this.muxerStartLatch = muxerStartLatch;
    }

    @Override
    public void run() {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            int audioTrack = MediaTrackUtils.findTrackIndex(extractor, true);
            if (audioTrack < 0) {
                if (progress != null) {
                    progress.setAudioProgress(1f);
                }
                return;
            }
            extractor.selectTrack(audioTrack);
            MediaFormat format = extractor.getTrackFormat(audioTrack);
            long startUs = startMs == null ? 0L : startMs * 1000L;
            long endUs = endMs == null ? Long.MAX_VALUE : endMs * 1000L;
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            int bufferSize = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
            ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            muxerStartLatch.await();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                long sampleUs = extractor.getSampleTime();
                if (size < 0 || sampleUs > endUs) {
                    break;
                }
                if (sampleUs >= startUs) {
                    int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    info.set(0, size, sampleUs, flags);
                    synchronized (muxer) {
                        muxer.writeSampleData(muxerAudioTrack, buffer, info);
                    }
                    if (progress != null && endUs != Long.MAX_VALUE && endUs > startUs) {
                        progress.setAudioProgress((sampleUs - startUs) / (float) (endUs - startUs));
                    }
                }
                extractor.advance();
            }
            if (progress != null) {
                progress.setAudioProgress(1f);
            }
        } catch (Exception e) {
            error = e;
        } finally {
            extractor.release();
        }
    }
}
