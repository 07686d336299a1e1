/*
 * Places an image or video frame inside an editWidth by editHeight box that a JSON affine
 * transform positions in the scene. It exports the result either as the original file plus a
 * transform or as a newly rendered file. The constructor fixes baseMatrix and its inverse.
 * loadImage and loadVideo set bitmap, path and isVideo and then call updateMatrix, which stores
 * baseMatrix combined with a cover fit of the bitmap into the box. toJson renders when scaled is
 * set and passes the file through otherwise; both branches use the fit alone, because
 * inverseMatrix cancels baseMatrix.
 */
package elements;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.ExifInterface;

import com.quaveren.sxvideoengine.SXCompositor;
import com.quaveren.sxvideoengine.SXRenderListener;
import com.quaveren.sxvideoengine.SXVideo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.graphics.AffineMatrix;
import app.graphics.FrameExtractor;
import math.MathUtil;
import project.ProjectConfig;

public class VideoElement extends MediaElement {

    public boolean isVideo;

    public Bitmap bitmap;

    /**
     * Built from anchor a, position p, scale s and rotation r in degrees; never changed after
     * construction.
     */
    public final Matrix baseMatrix;

    /**
     * baseMatrix followed by the fit from updateMatrix; until media is loaded it is a plain copy
     * of baseMatrix.
     */
    public final Matrix matrix;
    /**
     * Inverse of baseMatrix, so matrix followed by inverseMatrix leaves only the fit in edit-box
     * coordinates.
     */
    public final Matrix inverseMatrix;

    public final Paint paint;

    public final int editWidth;
    public final int editHeight;
    public float startTime;
    public final int duration;
    /**
     * Selects rendering in toJson: loadImage sets it when the image was downsampled, and toJson
     * recomputes it for video frames.
     */
    public boolean scaled;
    public boolean mute;

    public VideoElement(String root, JSONObject json, Bitmap bmp, ProjectConfig config, Size2 size, Element owner) throws JSONException {
        super(root, json, config, size, owner);


        bitmap = bmp;

        // editSize is the [width, height] of the box that media is fitted into.
        int[] editSize = parseInts(json.getJSONArray("editSize"));
        editWidth = editSize[0];
        editHeight = editSize[1];


        int[] p = parseInts(json.getJSONArray("p"));
        int[] a = parseInts(json.getJSONArray("a"));
        float[] s = parseFloats(json.getJSONArray("s"));
        double t = json.getDouble("t");
        double r = json.getDouble("r");
        duration = json.getInt("duration");

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // t is opacity as a fraction of 255, truncated, e.g. 0.4 gives 102.
        paint.setAlpha((int) (t * 255));

        AffineMatrix affineMatrix = new AffineMatrix();
        affineMatrix.setTransform(new PointF(a[0], a[1]), new PointF(p[0], p[1]), new PointF(s[0], s[1]), (float) Math.toRadians(r));
        baseMatrix = affineMatrix.toMatrix();
        // No fit is applied yet, because the constructor never calls updateMatrix.
        matrix = new Matrix(baseMatrix);

        inverseMatrix = new Matrix();
        baseMatrix.invert(inverseMatrix);

        int[] area = parseInts(json.getJSONArray("area"));
        Rect areaBounds = new Rect(area[0], area[1], area[0] + area[2], area[1] + area[3]);
        Paint debugPaint = new Paint();
        debugPaint.setAlpha(102);

        Path clip = new Path();
        clip.addRect(0, 0, editWidth, editHeight, Path.Direction.CCW);
        clip.transform(matrix);

        // The layer starts out pointing at the asset file that the owning Element resolved.
        path = owner.path;
    }


    /**
     * Returns a new filtered bitmap rotated by angle degrees; for 90 or 270 the sides swap, e.g.
     * 400x300 becomes 300x400.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }


    @Override
    public JSONObject toJson(String out) throws JSONException {
        if (isVideo) {
            // A video frame larger than 1288 pixels on either side, such as 1920x1080, forces a
            // re-render; an image keeps the value loadImage set.
            scaled = (bitmap.getWidth() > 1288 || bitmap.getHeight() > 1288);
        }
        final JSONObject result = new JSONObject();
        JSONObject attr = new JSONObject();
        if (scaled) {
            String resultPath;
            if (!isVideo) {
                Bitmap target = Bitmap.createBitmap(editWidth, editHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(target);
                // Matrix then inverseMatrix cancels baseMatrix, so only the fit is drawn onto the
                // edit-box canvas, which is saved as a PNG under a random name.
                Matrix m = new Matrix(matrix);
                m.postConcat(inverseMatrix);
                canvas.drawBitmap(bitmap, m, paint);
                resultPath = out + File.separator + UUID.randomUUID() + ".png";
                saveBitmap(target, resultPath);
            } else {
                resultPath = out + File.separator + UUID.randomUUID() + ".mp4";
                Matrix m = new Matrix(matrix);
                m.postConcat(inverseMatrix);
                // Composites the same fit into an MP4 of edit-box size starting at startTime,
                // keeping audio unless muted; duration is divided by the scene frame rate.
                SXCompositor compositor = new SXCompositor(path, resultPath, m, !mute);
                compositor.setWidth(editWidth);
                compositor.setHeight(editHeight);
                compositor.setStartTime(startTime);
                compositor.setDuration(duration / owner.scene.frameRate);

                compositor.setBitrateFactor(1f);
                SXRenderListener sxRenderListener = new VideoRenderListener(this, resultPath);
                compositor.setRenderListener(sxRenderListener);
                compositor.run();
            }

            result.put("main_file", resultPath);
            attr.put("matting", matting);
            result.put("attr", attr);
            return result;
        }
        // Without re-rendering, the original file is referenced directly and its placement is
        // described by attributes.
        result.put("main_file", path);

        if (isVideo) {
            attr.put("clip_start", startTime);
            // Playback starts at clip_start and loops; volume 0 is only written when muted.
            attr.put("loop", 1);
            if (mute) {
                attr.put("volume", 0);
            }
        }

        attr.put("adapt_type", 4);
        JSONArray transform = new JSONArray();
        float[] m = new float[9];
        Matrix mat = new Matrix(matrix);
        mat.postConcat(inverseMatrix);
        // getValues fills the nine entries row by row: scaleX, skewX, transX, skewY, scaleY,
        // transY, then perspective. E.g. a fit of 2 with offsets 0 and -50 exports [2, 0, 0, 0, 2,
        // -50].
        mat.getValues(m);
        // only the first six values (the affine part) are exported
        for (int i = 0; i < 6; i++) {
            transform.put(m[i]);
        }
        attr.put("transform", transform);
        attr.put("matting", matting);
        result.put("attr", attr);

        return result;
    }

    @Override
    public void setMatting(boolean v) {
        matting = v;
        if (v) {
            // Matting runs on a mutable ARGB_8888 copy, so the held bitmap itself is not passed to
            // the engine.
            SXVideo.portraitMatting(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        }
    }

    @Override
    public void loadImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode reads the dimensions without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > 1920 || options.outHeight > 1920) {
            int sampleSize = 2;
            // The sample size doubles until both sides fit within 1920. E.g. 5000x3000 tries 2,
            // which is still 2500 wide, and settles on 4, decoding about 1250x750.
            while (options.outWidth / sampleSize > 1920 || options.outHeight / sampleSize > 1920) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            scaled = true;
        } else {
            scaled = false;
        }
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);
        int degree;
        ExifInterface newExif = null;
        try {
            newExif = new ExifInterface(path);
            int orientation = newExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degree = 0;
            // Only the three plain rotations are honoured; mirrored or other EXIF orientations,
            // and read errors, leave the bitmap unrotated.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            degree = 0;
            e.printStackTrace();
        }
        if (degree != 0) {
            bitmap = rotateBitmap(degree, bitmap);
        }
        isVideo = false;
        paint.setAlpha(255);
        this.path = path;
        Objects.requireNonNull(owner);
        // The new bitmap is fitted into the edit box before the layer is flagged loaded.
        updateMatrix();
        loaded = true;
    }

    @Override
    public void loadVideo(String videoPath, boolean mute, float time) {
        path = videoPath;
        this.mute = mute;
        startTime = time;
        isVideo = true;
        paint.setAlpha(255);
        Objects.requireNonNull(owner);
        // Seconds to microseconds, e.g. 2.5 gives 2500000.
        long timeUs = (long) (time * 1000.0F * 1000.0F);
        Bitmap frame;
        FrameExtractor extractor = null;
        try {
            extractor = new FrameExtractor();
            File videoFile = new File(videoPath);
            if (!videoFile.exists()) {
                // A missing file jumps to the catch below, so frame becomes null and the error
                // reaches the caller after the extractor is released.
                throw new FileNotFoundException();
            }
            // The absolute path is stored on the extractor and is also fed to its fallback
            // retriever when one exists.
            String absolutePath = extractor.path = videoFile.getAbsolutePath();
            extractor.retriever.setDataSource(absolutePath);
            FrameExtractor.Fallback fallback = extractor.fallback;
            if (fallback != null) {
                fallback.retriever.setDataSource(extractor.path);
            }
            frame = extractor.getFrameAtTime(timeUs, 3);
        } catch (Exception e) {
            e.printStackTrace();
            frame = null;
        } finally {
            if (extractor != null) {
                try {
                    extractor.retriever.release();
                    if (extractor.fallback != null) {
                        extractor.fallback.retriever.release();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no frame the error reaches the caller, as ImageElement's does; the layer keeps its
        // bitmap and is not flagged loaded.
        if (frame == null) {
            throw new IllegalStateException("no frame at " + timeUs + " us in " + videoPath);
        }
        this.bitmap = frame;
        updateMatrix();
        loaded = true;
    }


    public final void updateMatrix() {
        float editWidth = this.editWidth;
        float editHeight = this.editHeight;
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            // With no bitmap, matrix keeps its previous value.
            return;
        }
        float bmpWidth = bitmap.getWidth();
        float bmpHeight = bitmap.getHeight();
        // Cover fit: the larger ratio fills the box and crops the other axis. E.g. a 1920x1080 box
        // and a 1000x500 bitmap give factor 2.16, a scaled height of 1080 and a vertical offset of
        // 0. The horizontal offset comes from MathUtil.solveForX.
        float factor = Math.max(editWidth / bmpWidth, editHeight / bmpHeight);
        Matrix m = new Matrix();
        m.postTranslate(MathUtil.solveForX(bmpWidth, factor, editWidth, 2.0F), (editHeight - bmpHeight * factor) / 2);

        // Because preScale follows postTranslate, points are scaled first and then shifted.
        m.preScale(factor, factor);

        matrix.set(baseMatrix);
        // preConcat applies the fit before baseMatrix, so media is laid out in edit-box
        // coordinates and then placed by the JSON transform.
        matrix.preConcat(m);
    }

}
