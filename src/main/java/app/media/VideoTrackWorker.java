/*
 * The post video transcoder's encoder thread: an H.264 encoder fed through its input surface (the
 * decode thread, AudioTrackWorker, draws each frame there), whose output goes into the shared
 * muxer. It adds the video track and starts the muxer once the encoder's format is known, then
 * opens muxerStartLatch for the audio copy (MuxWorker). The first failure is kept in error.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.ProgressState;

public final class VideoTrackWorker extends Thread {
    public final MediaExtractor extractor;
    public final MediaMuxer muxer;
    public final int bitrate;
    public final int width;
    public final int height;
    public final int iFrameInterval;
    public final int frameRate;
    public final int videoTrack;
    public final AtomicBoolean decodeDone;
    public final CountDownLatch muxerStartLatch;
    /** Opened once the encoder and its input surface exist (or creating them failed). */
    final CountDownLatch encoderReady = new CountDownLatch(1);
    volatile Surface inputSurface;
    private volatile MediaCodec encoder;
    public ProgressState progress;
    public volatile Exception error;

    public VideoTrackWorker(MediaExtractor extractor, MediaMuxer muxer, int bitrate, int width, int height,
            int iFrameInterval, int frameRate, int videoTrack, AtomicBoolean decodeDone, CountDownLatch muxerStartLatch) {
        super("post-video-encode");
        this.extractor = extractor;
        this.muxer = muxer;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.iFrameInterval = iFrameInterval;
        this.frameRate = frameRate;
        this.videoTrack = videoTrack;
        this.decodeDone = decodeDone;
        this.muxerStartLatch = muxerStartLatch;
    }

    /** Called by the decode thread after its last frame. */
    void signalEndOfInput() {
        MediaCodec codec = encoder;
        if (codec != null) {
            codec.signalEndOfInputStream();
        }
    }

    @Override
    public void run() {
        MediaCodec codec = null;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = codec.createInputSurface();
            codec.start();
            encoder = codec;
            encoderReady.countDown();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int muxerTrack = -1;
            while (true) {
                int index = codec.dequeueOutputBuffer(info, 10000L);
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    continue;
                }
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    synchronized (muxer) {
                        muxerTrack = muxer.addTrack(codec.getOutputFormat());
                        muxer.start();
                    }
                    muxerStartLatch.countDown();
                    continue;
                }
                if (index < 0) {
                    continue;
                }
                ByteBuffer data = codec.getOutputBuffer(index);
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (!config && info.size > 0 && data != null && muxerTrack >= 0) {
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    synchronized (muxer) {
                        muxer.writeSampleData(muxerTrack, data, info);
                    }
                    if (progress != null) {
                        progress.setEncodeTimeStamp(info.presentationTimeUs);
                    }
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        } catch (Exception e) {
            error = e;
        } finally {
            encoderReady.countDown();
            // the audio copy must not wait for a muxer that will never start
            muxerStartLatch.countDown();
            if (codec != null) {
                try {
                    codec.stop();
                } catch (Exception ignored) {
                    // already stopped by a failure
                }
                codec.release();
            }
        }
    }
}
