/*
 * The post video transcoder's decode thread (named for the track pair it serves): it decodes the
 * shared extractor's video track between startMs and endMs into an OutputSurface and draws each
 * kept frame onto the encoder's input surface (VideoTrackWorker) with its timestamp. When the
 * source runs faster than the target frame rate and dropFrames is set, frames are dropped to that
 * rate. At the end it sets decodeDone and signals the encoder's end of input. The first failure is
 * kept in error.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioTrackWorker extends Thread {
    public final VideoTrackWorker encoderWorker;
    public final MediaExtractor extractor;
    public final Integer startMs;
    public final Integer endMs;
    public final Integer srcFrameRate;
    public final Integer dstFrameRate;
    public final Float speed;
    public final boolean dropFrames;
    public final int videoTrack;
    public final AtomicBoolean decodeDone;
    public volatile Exception error;

    public AudioTrackWorker(VideoTrackWorker encoderWorker, MediaExtractor extractor, Integer startMs, Integer endMs,
            Integer srcFrameRate, Integer dstFrameRate, Float speed, boolean dropFrames, int videoTrack, AtomicBoolean decodeDone) {
        super("post-video-decode");
        this.encoderWorker = encoderWorker;
        this.extractor = extractor;
        this.startMs = startMs;
        this.endMs = endMs;
        this.srcFrameRate = srcFrameRate;
        this.dstFrameRate = dstFrameRate;
        this.speed = speed;
        this.dropFrames = dropFrames;
        this.videoTrack = videoTrack;
        this.decodeDone = decodeDone;
    }

    @Override
    public void run() {
        MediaCodec decoder = null;
        InputSurface inputSurface = null;
        OutputSurface outputSurface = null;
        try {
            encoderWorker.encoderReady.await();
            if (encoderWorker.inputSurface == null) {
                return;
            }
            inputSurface = new InputSurface(encoderWorker.inputSurface);
            inputSurface.makeCurrent();
            outputSurface = new OutputSurface();
            MediaFormat format = extractor.getTrackFormat(videoTrack);
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            decoder.configure(format, outputSurface.surface, null, 0);
            decoder.start();
            long startUs = startMs == null ? Long.MIN_VALUE : startMs * 1000L;
            long endUs = endMs == null ? Long.MAX_VALUE : endMs * 1000L;
            boolean drop = dropFrames && srcFrameRate != null && dstFrameRate != null && dstFrameRate > 0
                    && srcFrameRate > dstFrameRate;
            long frameIntervalUs = drop ? 1000000L / dstFrameRate : 0L;
            long nextKeptUs = Long.MIN_VALUE;
            boolean inputDone = false;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                if (!inputDone) {
                    int inIndex = decoder.dequeueInputBuffer(10000L);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(inIndex);
                        int size = buffer == null ? -1 : extractor.readSampleData(buffer, 0);
                        long sampleUs = extractor.getSampleTime();
                        if (size < 0 || sampleUs > endUs) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, sampleUs, 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = decoder.dequeueOutputBuffer(info, 10000L);
                if (outIndex < 0) {
                    continue;
                }
                boolean ended = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                boolean render = info.size > 0 && info.presentationTimeUs >= startUs
                        && (!drop || info.presentationTimeUs >= nextKeptUs);
                decoder.releaseOutputBuffer(outIndex, render);
                if (render) {
                    if (drop) {
                        nextKeptUs = (nextKeptUs == Long.MIN_VALUE ? info.presentationTimeUs : nextKeptUs) + frameIntervalUs;
                    }
                    outputSurface.awaitNewImage();
                    outputSurface.drawImage();
                    inputSurface.setPresentationTime(info.presentationTimeUs * 1000L);
                    inputSurface.swapBuffers();
                }
                if (ended) {
                    break;
                }
            }
        } catch (Exception e) {
            error = e;
        } finally {
            decodeDone.set(true);
            try {
                encoderWorker.signalEndOfInput();
            } catch (Exception e) {
                if (error == null) {
                    error = e;
                }
            }
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (Exception ignored) {
                    // already stopped by a failure
                }
                decoder.release();
            }
            if (outputSurface != null) {
                outputSurface.release();
            }
            if (inputSurface != null) {
                inputSurface.release();
            }
        }
    }
}
