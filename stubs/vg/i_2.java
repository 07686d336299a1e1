/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: its
 * SVGAParser under the name the code gives it. d is the shared parser, c the count of its worker
 * threads, a_5 the application context. g(stream, cacheKey, callback, closeInputStream,
 * playCallback, alias) reads an SVGA file on a worker thread and answers on the main thread with
 * d_2.onComplete(the movie) or d_2.onError(). It reads what the stand-in player uses, the
 * movie's parameters (view box, frames per second, frame count), from either format: SVGA 2
 * (a zlib-compressed protobuf MovieEntity, or a zip holding movie.binary) and SVGA 1 (a zip
 * holding the JSON movie.spec). Every movie it makes is a PlaybackProgress.
 */
package vg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class i_2 {
    private static final String TAG = "SVGAParser";

    /** The count of the parsers' worker threads. */
    public static final AtomicInteger c = new AtomicInteger(0);
    /** The shared parser; its context is set by whoever uses it first. */
    public static final i_2 d = new i_2(null);

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "SVGAParser-Thread-" + c.getAndIncrement());
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The application context. */
    public Context a_5;

    /** The answer of a parse. */
    public interface d_2 {
        void onComplete(n_2 videoItem);

        void onError();
    }

    public i_2(Context context) {
        a_5 = context != null ? context.getApplicationContext() : null;
    }

    /** Parses the stream on a worker thread; the callback hears on the main thread. */
    public void g(InputStream stream, String cacheKey, d_2 callback, boolean closeInputStream, Object playCallback, String alias) {
        WORKERS.execute(() -> {
            PlaybackProgress movie = null;
            try {
                movie = parse(readAll(stream));
            } catch (Exception e) {
                Log.w(TAG, "cannot parse " + (alias != null ? alias : cacheKey), e);
            } finally {
                if (closeInputStream) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            deliver(movie, callback);
        });
    }

    /** Runs a job on the parsers' worker threads. */
    protected static void execute(Runnable job) {
        WORKERS.execute(job);
    }

    protected static void deliver(PlaybackProgress movie, d_2 callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> {
            if (movie != null) {
                callback.onComplete(movie);
            } else {
                callback.onError();
            }
        });
    }

    protected static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The movie in an SVGA file's bytes. */
    protected static PlaybackProgress parse(byte[] bytes) throws Exception {
        if (bytes.length >= 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    String name = entry.getName();
                    if (name.endsWith("movie.binary")) {
                        return parseMovieEntity(readAll(zip));
                    }
                    if (name.endsWith("movie.spec")) {
                        return parseSpec(new String(readAll(zip), StandardCharsets.UTF_8));
                    }
                }
            }
            throw new IOException("no movie.binary or movie.spec in the zip");
        }
        try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(bytes))) {
            return parseMovieEntity(readAll(in));
        }
    }

    /** SVGA 1: {"ver": ..., "movie": {"viewBox": {"width", "height"}, "fps", "frames"}}. */
    private static PlaybackProgress parseSpec(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        PlaybackProgress movie = new PlaybackProgress();
        movie.version = root.optString("ver", null);
        JSONObject params = root.optJSONObject("movie");
        if (params != null) {
            JSONObject box = params.optJSONObject("viewBox");
            if (box != null) {
                movie.viewBoxWidth = (float) box.optDouble("width", 0);
                movie.viewBoxHeight = (float) box.optDouble("height", 0);
            }
            setTiming(movie, params.optInt("fps", 20), params.optInt("frames", 0));
        }
        return movie;
    }

    /** SVGA 2: MovieEntity {1 version, 2 params {1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames}, ...}. */
    private static PlaybackProgress parseMovieEntity(byte[] data) throws IOException {
        PlaybackProgress movie = new PlaybackProgress();
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        while (in.hasRemaining()) {
            long key = varint(in);
            int field = (int) (key >>> 3);
            int wire = (int) (key & 7);
            if (field == 1 && wire == 2) {
                byte[] s = new byte[(int) varint(in)];
                in.get(s);
                movie.version = new String(s, StandardCharsets.UTF_8);
            } else if (field == 2 && wire == 2) {
                int end = (int) varint(in) + in.position();
                int fps = 20;
                int frames = 0;
                while (in.position() < end) {
                    long k = varint(in);
                    int f = (int) (k >>> 3);
                    int w = (int) (k & 7);
                    if (f == 1 && w == 5) {
                        movie.viewBoxWidth = in.getFloat();
                    } else if (f == 2 && w == 5) {
                        movie.viewBoxHeight = in.getFloat();
                    } else if (f == 3 && w == 0) {
                        fps = (int) varint(in);
                    } else if (f == 4 && w == 0) {
                        frames = (int) varint(in);
                    } else {
                        skip(in, w);
                    }
                }
                in.position(end);
                setTiming(movie, fps, frames);
            } else {
                skip(in, wire);
            }
        }
        return movie;
    }

    private static void setTiming(PlaybackProgress movie, int fps, int frames) {
        movie.e = fps > 0 ? fps : 20;
        movie.f = Math.max(frames, 0);
        movie.duration = movie.durationMillis();
        movie.position = 0;
    }

    private static long varint(ByteBuffer in) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = in.get();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("malformed varint");
    }

    private static void skip(ByteBuffer in, int wire) throws IOException {
        switch (wire) {
            case 0:
                varint(in);
                break;
            case 1:
                in.position(in.position() + 8);
                break;
            case 2:
                int length = (int) varint(in);
                in.position(in.position() + length);
                break;
            case 5:
                in.position(in.position() + 4);
                break;
            default:
                throw new IOException("unknown wire type " + wire);
        }
    }
}
