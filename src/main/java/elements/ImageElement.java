/*
 * Places an image or video frame as a layer using a transform read from JSON, and exports it as a
 * rendered PNG or composited MP4. The constructor builds matrix from anchor, position, scale and
 * rotation. It also records bounds, the layer rectangle after that transform. Loading media
 * replaces matrix with a cover fit of the new bitmap into bounds, which toJson then renders with.
 * isVideo, set by the last load call, decides which export branch runs.
 */
package elements;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;

import com.quaveren.sxvideoengine.SXCompositor;
import com.quaveren.sxvideoengine.SXRenderListener;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.graphics.AffineMatrix;
import project.ProjectConfig;

public class ImageElement extends MediaElement {

    public boolean isVideo;
    public float startTime;

    public Bitmap bitmap;
    public final RectF bounds;
    public final Matrix matrix;
    public final Matrix inverseMatrix;
    public final int duration;
    public final Paint paint;
    public String videoPath;
    public boolean mute;

    public ImageElement(String root, JSONObject json, Bitmap raw, ProjectConfig config, Size2 size, Element owner) throws JSONException {
        super(root, json, config, size,owner);
        bitmap = raw;

        // duration is later divided by the scene frame rate for video export, e.g. 75 with
        // frameRate 25 gives 3.
        duration = json.getInt("duration");

        int[] p = parseInts(json.getJSONArray("p"));

        int[] a = parseInts(json.getJSONArray("a"));

        double r = json.getDouble("r");

        float[] s = parseFloats(json.getJSONArray("s"));

        double t = json.getDouble("t");

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // t is opacity as a fraction; 0.5 gives alpha 127 because the cast truncates 127.5.
        // Loading new media resets alpha to 255.
        paint.setAlpha((int) (t * 255));

        AffineMatrix affineMatrix = new AffineMatrix();
        affineMatrix.setTransform(new PointF(a[0], a[1]), new PointF(p[0], p[1]), new PointF(s[0], s[1]), (float) Math.toRadians(r));

        matrix = affineMatrix.toMatrix();
        inverseMatrix = new Matrix();
        // inverseMatrix keeps the inverse of this constructor-time transform even after
        // updateMatrix rewrites matrix. A singular transform, such as zero scale, makes invert
        // return false and leaves it as identity.
        matrix.invert(inverseMatrix);

        bounds = new RectF(0, 0, size.width, size.height);
        // bounds is the layer rectangle after the transform; updateMatrix fits loaded media into
        // it.
        matrix.mapRect(bounds);
        Paint debugPaint = new Paint();
        debugPaint.setAlpha(102);
    }

    @Override
    public JSONObject toJson(String out) throws JSONException {
        String resultPath;
        if (!isVideo) {
            // Paints bitmap through matrix onto a transparent canvas of the layer size, so
            // anything outside that area is cut off, and saves it under a random name.
            Bitmap target = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            canvas.drawBitmap(bitmap, matrix, paint);
            resultPath = out + File.separator + UUID.randomUUID() + ".png";
            saveBitmap(target, resultPath);
        } else {
            resultPath = out + File.separator + UUID.randomUUID() + ".mp4";
            Matrix m = new Matrix(matrix);
            // Maps through the current matrix and then undoes the constructor transform; before
            // any load this product is about the identity.
            m.postConcat(inverseMatrix);
            // The audio track is kept unless mute was set.
            SXCompositor compositor = new SXCompositor(videoPath, resultPath, m, !mute);
            compositor.setWidth(size.width);
            compositor.setHeight(size.height);
            compositor.setStartTime(startTime);
            compositor.setDuration(duration / owner.scene.frameRate);

            compositor.setBitrateFactor(1f);
            SXRenderListener sxRenderListener = new ImageRenderListener(this, resultPath);
            compositor.setRenderListener(sxRenderListener);
            compositor.run();
        }

        JSONObject result = new JSONObject();
        JSONObject attr = new JSONObject();
        result.put("main_file", resultPath);
        attr.put("matting", matting);
        result.put("attr", attr);
        return result;
    }

    @Override
    public void loadImage(String imagePath) {
        // Switches to image mode, resets opacity to fully visible, stores the new path and refits
        // the bitmap into bounds before flagging the layer loaded.
        isVideo = false;
        bitmap = BitmapFactory.decodeFile(imagePath);
        paint.setAlpha(255);
        path = imagePath;
        Objects.requireNonNull(owner);
        updateMatrix();
        loaded = true;
    }

    @Override
    public void loadVideo(String videoPath, boolean mute, float time) {
        try {
            this.videoPath = videoPath;
            this.mute = mute;
            path = videoPath;
            startTime = time;
            isVideo = true;
            paint.setAlpha(255);
            Objects.requireNonNull(owner);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                // time is in seconds and getFrameAtTime takes microseconds, e.g. 1.5 becomes 1500000;
                // the single-argument form picks the closest sync frame.
                bitmap = retriever.getFrameAtTime((long) (time * 1000.0F * 1000.0F));
            } finally {
                retriever.release();
            }
            updateMatrix();
            loaded = true;
        } catch (Throwable t) {
            // Any failure, including checked exceptions from the retriever, reaches the caller
            // unwrapped through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Cover fit: scaling by the larger ratio makes the bitmap fill bounds, centred, with overflow
     * on one axis. E.g. bounds 200x100 at (0,0) and a 100x100 bitmap give factor 2 and offsets 0
     * and -50. Because preScale follows postTranslate, the scale applies first. bitmap must be
     * non-null.
     */
    public final void updateMatrix() {
        float viewWidth = bounds.width();
        float viewHeight = bounds.height();
        float bmpWidth = bitmap.getWidth();
        float bmpHeight = bitmap.getHeight();

        float factor = Math.max(viewWidth / bmpWidth, viewHeight / bmpHeight);

        matrix.reset();

        matrix.postTranslate((viewWidth - bmpWidth * factor) / 2 + bounds.left, (viewHeight - bmpHeight * factor) / 2 + bounds.top);
        matrix.preScale(factor, factor);

    }

    // rethrows any throwable (checked ones included) without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
