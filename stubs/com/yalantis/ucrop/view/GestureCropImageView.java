/*
 * Stand-in for uCrop (com.yalantis.ucrop), which no registry serves at a version built on androidx
 * (the served 2.2.0 uses the old support library and has no UCropFragment): the image
 * being cropped, shown centre-cropped to the view (and to the aspect ratio, when one is set); the
 * crop is the part of the picture that the view shows, scaled down to the largest result size.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GestureCropImageView extends AppCompatImageView {
    private static final int MAX_DECODE_SIZE = 2048;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private Uri outputUri;
    private float aspectRatio;
    private int maxResultWidth;
    private int maxResultHeight;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Loads the picture to crop; the crop goes to outputUri. */
    public void setImageUri(Uri inputUri, Uri outputUri) throws IOException {
        this.outputUri = outputUri;
        bitmap = decode(getContext(), inputUri);
        setImageBitmap(bitmap);
    }

    /** Width over height of the crop; 0 keeps the view's shape. */
    public void setTargetAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setMaxResultImageSizeX(int width) {
        maxResultWidth = width;
    }

    public void setMaxResultImageSizeY(int height) {
        maxResultHeight = height;
    }

    /** Saves the crop off the main thread; the callback hears of it on the main thread. */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        final Bitmap source = bitmap;
        final Uri output = outputUri;
        if (source == null || output == null) {
            callback.onCropFailure(new IllegalStateException("no picture to crop"));
            return;
        }
        final Rect area = visibleArea(source.getWidth(), source.getHeight());
        new Thread(() -> {
            try {
                Bitmap cropped = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
                float scale = 1f;
                if (maxResultWidth > 0 && cropped.getWidth() > maxResultWidth) {
                    scale = Math.min(scale, maxResultWidth / (float) cropped.getWidth());
                }
                if (maxResultHeight > 0 && cropped.getHeight() > maxResultHeight) {
                    scale = Math.min(scale, maxResultHeight / (float) cropped.getHeight());
                }
                if (scale < 1f) {
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                            Math.max(1, Math.round(cropped.getHeight() * scale)), true);
                }
                try (OutputStream out = getContext().getContentResolver().openOutputStream(output)) {
                    if (out == null || !cropped.compress(format, quality, out)) {
                        throw new IOException("cannot write " + output);
                    }
                }
                final int width = cropped.getWidth();
                final int height = cropped.getHeight();
                main.post(() -> callback.onBitmapCropped(output, area.left, area.top, width, height));
            } catch (IOException | RuntimeException e) {
                main.post(() -> callback.onCropFailure(e));
            }
        }, "ucrop-save").start();
    }

    /** The part of the picture that the centre-cropped view shows, in the picture's pixels. */
    Rect visibleArea(int imageWidth, int imageHeight) {
        float targetRatio = aspectRatio > 0 ? aspectRatio
                : getWidth() > 0 && getHeight() > 0 ? getWidth() / (float) getHeight() : imageWidth / (float) imageHeight;
        int width = imageWidth;
        int height = Math.round(width / targetRatio);
        if (height > imageHeight) {
            height = imageHeight;
            width = Math.round(height * targetRatio);
        }
        int left = (imageWidth - width) / 2;
        int top = (imageHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    private static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / options.inSampleSize > MAX_DECODE_SIZE || bounds.outHeight / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            if (decoded == null) {
                throw new IOException("cannot decode " + uri);
            }
            return decoded;
        }
    }
}
