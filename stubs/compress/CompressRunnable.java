/*
 * Stand-in for the chat image compressor (Luban): compresses one pending input off the main
 * thread and answers the compressor's listener on the main thread. A file at or under the size
 * threshold, or one the filter refuses, is handed on as it is; a larger one is decoded at the
 * power-of-two sample size that brings its long side to 1280 px or less and written as a JPEG
 * (quality 60) into the target folder.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CompressRunnable implements Runnable {
    private static final int MAX_LONG_SIDE = 1280;

    public final ImageCompressor compressor;
    public final Context context;
    public final CompressResult result;

    public CompressRunnable(ImageCompressor compressor, Context context, CompressResult result) {
        this.compressor = compressor;
        this.context = context;
        this.result = result;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        OnCompressListener listener = compressor.callback;
        if (listener != null) {
            main.post(listener::onStart);
        }
        try {
            File file = compress();
            if (listener != null) {
                main.post(() -> listener.onSuccess(file));
            }
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                main.post(() -> listener.onError(e));
            }
        }
    }

    private File compress() throws IOException {
        ImageCompressor.ImageCompressorBuilder builder = compressor.builder;
        CompressInput input = result.input;
        String path = input.getPath();
        boolean wanted = builder.mode == null || builder.mode.apply(path);
        if (!wanted || input.file.length() <= builder.threshold * 1024L || builder.targetDir == null) {
            return input.file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = input.open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if (longSide <= 0) {
            throw new IOException("not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / options.inSampleSize > MAX_LONG_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = input.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        File out = new File(builder.targetDir, System.currentTimeMillis() + "_" + input.file.getName().hashCode() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
