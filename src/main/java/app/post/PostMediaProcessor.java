/*
 * Turns a local video path into a PostService.VideoInfo. It reads the source's size, bitrate and
 * duration and picks a target size and bitrate. Only when the file is over 5 MB and its bitrate
 * beats the target does it re-encode to a temporary MP4 in the cache directory; otherwise the
 * original path is used. Re-encoding runs audio, video and mux worker threads over one shared
 * MediaExtractor and MediaMuxer, and waits for all three before releasing both. A frame of the
 * result is saved as PNG and passed through PostUploader.Builder; the first processed file becomes
 * the cover.
 */
package app.post;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.text.TextUtils;

import dispatch.CallbackDispatcher;
import app.core2.AppConfig;
import app.util9.ImageLoader;

import com.fentedex.common.data.Post;
import com.news.publication.service.PostService;

import app.image.PostUploader;
import app.http.multipart.FilePart;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.functions.Function;

import app.media.AudioTrackWorker;
import app.media.MediaTrackUtils;
import app.media.MuxWorker;
import app.media.VideoTrackWorker;

import app.codec.CodecTable;
import app.codec.ProgressState;

import unnamed.StringBuilders;

/**
 * Holds the service and post used for callbacks and uploads; apply receives the video path as its
 * input object.
 */
public final class PostMediaProcessor implements Function
{
    public final PostService postService;
    public final Post post;

    @Override
    public final Object apply(final Object o) {
        try {
            final PostService postService = this.postService;
            final Post post = this.post;
            // The input must be a String path; any other type fails the cast and leaves apply
            // through sneakyThrow.
            final String path = (String)o;
            final int defaultValue = PostService.defaultValue;
            Objects.requireNonNull(postService);
            final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            final int videoWidth;
            final int videoHeight;
            final int videoBitrate;
            final int durationMs;
            try {
                mediaMetadataRetriever.setDataSource(path);
                // Each value goes through Integer.parseInt, so a missing key (null) or non-numeric
                // metadata throws and aborts the whole mapping.
                videoWidth = Integer.parseInt(mediaMetadataRetriever.extractMetadata(18));
                videoHeight = Integer.parseInt(mediaMetadataRetriever.extractMetadata(19));
                videoBitrate = Integer.parseInt(mediaMetadataRetriever.extractMetadata(20));
                durationMs = Integer.parseInt(mediaMetadataRetriever.extractMetadata(9));
                Integer.parseInt(mediaMetadataRetriever.extractMetadata(24));
            }
            finally {
                mediaMetadataRetriever.release();
            }
            final long length = new File(path).length();
            // shortSide starts as the MAX_IMAGE_HEIGHT limit and ends as the target short side:
            // the limit when the source exceeds it, otherwise the source's own short side.
            int shortSide = AppConfig.MAX_IMAGE_HEIGHT;
            final int min = Math.min(videoWidth, videoHeight);
            int longSide = Math.max(videoWidth, videoHeight);
            // Scale the long side down when the short side exceeds the limit
            if (min > shortSide) {
                // Keeps the aspect ratio by scaling with limit/min; a 1920x1080 source with a
                // limit of 720 gives 1920*720/1080 = 1280.
                longSide = (int)(longSide * 1.0f * shortSide / min);
            }
            else {
                shortSide = min;
            }
            // Each tier is proportional to the long side. An unscaled 640x360 source lands in the
            // 360 tier with 640*1.5/640 = 1.5, and a 1280x720 one gets 1280*4/1280 = 4.
            float bitrateScale;
            if (shortSide < 720) {
                if (shortSide >= 576) {
                    bitrateScale = longSide * 3.0f / 1024.0f;
                }
                else if (shortSide >= 480) {
                    bitrateScale = longSide * 2.0f / 848.0f;
                }
                else if (shortSide >= 360) {
                    bitrateScale = longSide * 1.5f / 640.0f;
                }
                else {
                    bitrateScale = longSide * 1.0f / 424.0f;
                }
            }
            else {
                bitrateScale = longSide * 4.0f / 1280.0f;
            }
            // Landscape source: the width takes the long side
            if (videoWidth > videoHeight) {
                // After the swap shortSide holds the width and longSide the height, which is how
                // they are passed as width and height below; 640x360 yields width 640, height 360.
                final int tmp = longSide;
                longSide = shortSide;
                shortSide = tmp;
            }
            // The target is MAX_IMAGE_WIDTH times bitrateScale/4 times 1024: a scale of 4 gives
            // MAX_IMAGE_WIDTH*1024, and 1.5 gives 0.375 of that.
            final int targetBitrate = (int)(AppConfig.MAX_IMAGE_WIDTH * bitrateScale / 4.0f * 1024.0f);
            String outputPath;
            // Transcode only files over 5 MB whose bitrate exceeds the target
            if (length > 5242880L && videoBitrate > targetBitrate) {
                // The millisecond timestamp keeps each run's temporary output name distinct.
                outputPath = ImageLoader.getCacheDirPath() + "/news_post_temp" + System.currentTimeMillis() + ".mp4";
                final Context applicationContext = postService.getApplicationContext();
                final Integer width = shortSide;
                final Integer height = longSide;
                // startMs is fixed at 0 and endMs at the full duration, so the whole clip is
                // re-encoded. These, like width, height and bitrate, are never null, so every null
                // check on them below takes the non-null side.
                final Integer startMs = 0;
                final CallbackDispatcher dispatcher = new CallbackDispatcher(postService, post);
                final Integer endMs = durationMs;
                Integer bitrate = targetBitrate;

                // Metadata is read a second time to get the rotation, which decides the encoder
                // orientation below.
                final MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
                mediaMetadataRetriever2.setDataSource(path);
                int encodeWidth = Integer.parseInt(mediaMetadataRetriever2.extractMetadata(18));
                int encodeHeight = Integer.parseInt(mediaMetadataRetriever2.extractMetadata(19));
                final int rotation = Integer.parseInt(mediaMetadataRetriever2.extractMetadata(24));
                final int sourceBitrate = Integer.parseInt(mediaMetadataRetriever2.extractMetadata(20));
                final int sourceDurationMs = Integer.parseInt(mediaMetadataRetriever2.extractMetadata(9));
                mediaMetadataRetriever2.release();
                if (bitrate == null) {
                    bitrate = sourceBitrate;
                }
                final Integer iFrameInterval = 1;
                if (width != null) {
                    encodeWidth = width;
                }
                if (height != null) {
                    encodeHeight = height;
                }
                // Encoders need even dimensions
                if (encodeWidth % 2 != 0) {
                    // A computed 641 becomes 642.
                    ++encodeWidth;
                }
                if (encodeHeight % 2 != 0) {
                    ++encodeHeight;
                }
                int outputHeight;
                // For 90 or 270 degrees width and height are exchanged: 640x360 with rotation 90
                // gives an encoder 360 wide by 640 high.
                if (rotation != 90 && rotation != 270) {
                    outputHeight = encodeHeight;
                }
                else {
                    outputHeight = encodeWidth;
                    encodeWidth = encodeHeight;
                }
                final MediaExtractor mediaExtractor = new MediaExtractor();
                mediaExtractor.setDataSource(path);
                // findTrackIndex takes false for the video track and true for audio; a negative
                // audio index means the file has no audio track.
                final int videoTrack = MediaTrackUtils.findTrackIndex(mediaExtractor, false);
                final int audioTrack = MediaTrackUtils.findTrackIndex(mediaExtractor, true);
                final MediaMuxer muxer = new MediaMuxer(outputPath, 0);
                int muxerAudioTrack;
                try {
                if (audioTrack >= 0) {
                    // The AAC output format copies channel count and sample rate with no fallback.
                    // Bitrate falls back to 192000 and max-input-size to 100000 when the source
                    // format lacks them.
                    final MediaFormat trackFormat = mediaExtractor.getTrackFormat(audioTrack);
                    final Map<Integer, Integer> sampleRateIndices = CodecTable.sampleRateIndices;
                    final int audioBitrate;
                    if (trackFormat.containsKey("bitrate")) {
                        audioBitrate = trackFormat.getInteger("bitrate");
                    }
                    else {
                        audioBitrate = 192000;
                    }
                    final int channelCount = trackFormat.getInteger("channel-count");
                    final int sampleRate = trackFormat.getInteger("sample-rate");
                    int maxInputSize;
                    if (trackFormat.containsKey("max-input-size")) {
                        maxInputSize = trackFormat.getInteger("max-input-size");
                    }
                    else {
                        maxInputSize = 100000;
                    }
                    final MediaFormat audioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channelCount);
                    audioFormat.setInteger("bitrate", audioBitrate);
                    audioFormat.setInteger("aac-profile", 2);
                    audioFormat.setInteger("max-input-size", maxInputSize);
                    if (startMs != null || endMs != null) {
                        // With both bounds set, durationUs becomes (endMs - startMs) * 1000, which
                        // is the full duration in microseconds here.
                        final long trackDurationUs = trackFormat.getLong("durationUs");
                        audioFormat.setLong("durationUs",
                                startMs != null && endMs != null
                                ? (endMs - startMs) * 1000L : trackDurationUs);
                    }
                    final Map<Integer, Integer> indexTable = CodecTable.sampleRateIndices;
                    final HashMap<Integer, Integer> indexMap = (HashMap<Integer, Integer>) indexTable;
                    int frequencyIndex;
                    // Sample rates missing from CodecTable.sampleRateIndices fall back to index 4.
                    if (indexMap.containsKey(sampleRate)) {
                        frequencyIndex = indexMap.get(sampleRate);
                    }
                    else {
                        frequencyIndex = 4;
                    }
                    // AAC AudioSpecificConfig: object type, frequency index and channel count
                    final ByteBuffer allocate = ByteBuffer.allocate(2);
                    // With index 4 and 2 channels, byte 0 is 4>>1 | 0x10 = 0x12 and byte 1 is 2<<3
                    // | 0<<7 = 0x10. An odd index such as 3 puts its low bit into the top bit of
                    // byte 1.
                    allocate.put(0, (byte)(frequencyIndex >> 1 | 0x10));
                    allocate.put(1, (byte)(channelCount << 3 | (frequencyIndex & 0x1) << 7));
                    audioFormat.setByteBuffer("csd-0", allocate);
                    muxerAudioTrack = muxer.addTrack(audioFormat);
                }
                else {
                    // Without audio, MuxWorker receives 0 as the audio track id.
                    muxerAudioTrack = 0;
                }
                }
                catch (RuntimeException ex) {
                    muxer.release();
                    mediaExtractor.release();
                    new File(outputPath).delete();
                    throw ex;
                }
                // Only the video track is selected on the shared extractor, positioned at startMs
                // converted to microseconds, before any worker starts.
                mediaExtractor.selectTrack(videoTrack);
                if (startMs != null) {
                    mediaExtractor.seekTo(startMs * 1000, 0);
                }
                else {
                    mediaExtractor.seekTo(0L, 0);
                }
                // One ProgressState, reporting through a CallbackDispatcher for this service and
                // post, is shared by the video and mux workers over the same startMs..endMs range.
                final ProgressState progressState = new ProgressState(dispatcher);
                progressState.extra = null;
                progressState.startMs = ((startMs == null) ? 0 : startMs);
                progressState.endMs = ((endMs == null) ? sourceDurationMs : endMs);
                // The flag goes to both the video and audio workers, and the single-count latch to
                // the video and mux workers; the three run concurrently and share these objects.
                final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                final CountDownLatch latch = new CountDownLatch(1);
                final VideoTrackWorker videoTrackWorker = new VideoTrackWorker(mediaExtractor, muxer, bitrate, encodeWidth, outputHeight, iFrameInterval, 20, videoTrack, atomicBoolean, latch);
                final MediaExtractor mediaExtractor2 = new MediaExtractor();
                // frameRate stays -1 when the format has no frame-rate or reading throws
                // IOException; the second extractor is released either way.
                int frameRate = -1;
                try {
                    mediaExtractor2.setDataSource(path);
                    final MediaFormat videoFormat = mediaExtractor2.getTrackFormat(MediaTrackUtils.findTrackIndex(mediaExtractor2, false));
                    if (videoFormat.containsKey("frame-rate")) {
                        frameRate = videoFormat.getInteger("frame-rate");
                    }
                }
                catch (IOException ex) {
                    // frame rate stays unknown
                }
                finally {
                    mediaExtractor2.release();
                }
                // Estimate the frame rate from the sample count when the format has none
                if (frameRate <= 0) {
                    final MediaExtractor mediaExtractor3 = new MediaExtractor();
                    mediaExtractor3.setDataSource(path);
                    mediaExtractor3.selectTrack(MediaTrackUtils.findTrackIndex(mediaExtractor3, false));
                    int sampleCount = 0;
                    long sampleTime = 0L;
                    while (true) {
                        final long lastSampleTime = sampleTime;
                        sampleTime = mediaExtractor3.getSampleTime();
                        if (sampleTime < 0L) {
                            mediaExtractor3.release();
                            // Once getSampleTime turns negative, lastSampleTime holds the final
                            // valid timestamp: 300 samples ending at 10,000,000 us give ceil(300 /
                            // 10.0) = 30.
                            frameRate = (int)Math.ceil(sampleCount / (lastSampleTime / 1000.0f / 1000.0f));
                            break;
                        }
                        ++sampleCount;
                        mediaExtractor3.advance();
                    }
                }
                // The audio worker gets the video worker, the shared extractor, the range and the
                // resolved frame rate.
                final AudioTrackWorker audioTrackWorker = new AudioTrackWorker(videoTrackWorker, mediaExtractor, startMs, endMs, frameRate, 20, null, true, videoTrack, atomicBoolean);
                final MuxWorker muxWorker = new MuxWorker(applicationContext, path, muxer, startMs, endMs, null, muxerAudioTrack, latch);
                videoTrackWorker.progress = progressState;
                muxWorker.progress = progressState;
                // All three workers start together. Audio and video are joined first, then the
                // muxer, so the two timings measure codec time and total time.
                audioTrackWorker.start();
                videoTrackWorker.start();
                muxWorker.start();
                try {
                    final long startTime = System.currentTimeMillis();
                    audioTrackWorker.join();
                    videoTrackWorker.join();
                    final long codecEndTime = System.currentTimeMillis();
                    muxWorker.join();
                    final long audioEndTime = System.currentTimeMillis();
                    String.format("\u7f16\u89e3\u7801:%dms,\u97f3\u9891:%dms", codecEndTime - startTime, audioEndTime - startTime);
                }
                catch (InterruptedException ex2) {
                    // An interrupt keeps the thread's interrupted status and leaves apply at once,
                    // leaving the muxer and extractor to the workers that still use them.
                    Thread.currentThread().interrupt();
                    throw ex2;
                }
                try {
                    // Release failures are swallowed; the worker errors below are still checked.
                    muxer.release();
                    mediaExtractor.release();
                }
                catch (Exception ex3) {}
                // Only the first recorded error is rethrown, checked in video, audio, mux order.
                if (videoTrackWorker.error != null) {
                    throw videoTrackWorker.error;
                }
                if (audioTrackWorker.error != null) {
                    throw audioTrackWorker.error;
                }
                if (muxWorker.error != null) {
                    throw muxWorker.error;
                }
            }
            else {
                // Small or low-bitrate files are used in place, without a copy.
                outputPath = path;
            }
            final MediaMetadataRetriever mediaMetadataRetriever3 = new MediaMetadataRetriever();
            // Duration and the thumbnail frame are read from the output, so they reflect the
            // re-encoded video when transcoding ran.
            final int outputDurationMs;
            final Bitmap frameAtTime;
            try {
                mediaMetadataRetriever3.setDataSource(outputPath);
                Integer.parseInt(mediaMetadataRetriever3.extractMetadata(20));
                outputDurationMs = Integer.parseInt(mediaMetadataRetriever3.extractMetadata(9));
                frameAtTime = mediaMetadataRetriever3.getFrameAtTime();
            } finally {
                mediaMetadataRetriever3.release();
            }
            final String thumbnailName = StringBuilders.create("news_post_temp_thumnail-").append(System.currentTimeMillis()).toString();
            File file;
            // A null frame means no thumbnail is written and file stays null.
            if (frameAtTime == null || TextUtils.isEmpty(thumbnailName)) {
                file = null;
            }
            else {
                final String cacheDir = ImageLoader.getCacheDirPath();
                if (!TextUtils.isEmpty(cacheDir)) {
                    file = new File(androidx.fragment.app.f_2.a(cacheDir, "/", thumbnailName, ".png"));
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // PNG is lossless, so the quality of 100 has no effect. Any failure while
                        // creating or writing the file sets file to null.
                        try {
                            frameAtTime.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        }
                        finally {
                            fileOutputStream.close();
                        }
                    }
                    catch (Exception ex4) {
                        ex4.printStackTrace();
                        file = null;
                    }
                }
                else {
                    file = null;
                }
            }
            // The thumbnail, possibly null, goes to a builder targeting the cache dir. The first
            // processed file becomes the cover path; with no thumbnail the video has no cover.
            final PostUploader.Builder builder = new PostUploader.Builder(postService);
            builder.targetDir = ImageLoader.getCacheDirPath();
            builder.providers.add(new PostUploader.FileInput(builder, file));
            final List<File> processed = builder.process();
            final File outputFile = new File(outputPath);
            final PostService.VideoInfo videoInfo = new PostService.VideoInfo();
            videoInfo.size = outputFile.length();
            videoInfo.duration = outputDurationMs;
            videoInfo.filePath = outputPath;
            final String coverPath = videoInfo.thumbnail = processed.isEmpty() ? null : ((ArrayList<File>) processed).get(0).getPath();
            // The raw PNG is deleted when the processed cover is a different file, and kept when
            // the builder returned that same path.
            if (file != null && file.exists() && !file.getPath().equals(coverPath)) {
                file.delete();
            }
            return videoInfo;
        }
        catch (Throwable thrown) {
            // Every throwable, including checked ones from the workers, leaves apply unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public PostMediaProcessor(PostService postService, Post post) {
        this.postService = postService;
        this.post = post;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original object is thrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(x); the method
        // never returns.
        throw (T) thrown;
    }
}
