/*
 * Builds one animation frame's drawing state (opacity, layout rectangle, affine transform,
 * optional clip path and shape list) from either a JSON object or a decoded FrameEntity protobuf
 * message. Both constructors start from the instance initializer's values and overwrite only the
 * parts the input supplies. Any missing section therefore keeps a zero rectangle, an identity
 * matrix, a null clip or the initial shape list.
 */
package app.svga.frame;

import android.graphics.Matrix;

import app.geometry.DoublePoint;
import app.util9.AppUtilHolder;

import com.opensource.svgaplayer.proto.FrameEntity;
import com.opensource.svgaplayer.proto.Layout;
import com.opensource.svgaplayer.proto.ShapeEntity;
import com.opensource.svgaplayer.proto.Transform;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import qs.k_2;
import qs.o_2;
import qs.q_2;

public final class FrameModel {
    /**
     * Holds x, y, width and height in that order, and stays all zero when the input has no layout.
     */
    public DoublePoint bounds;
    public Matrix transform;
    public double alpha;
    /**
     * Null unless the input carries a non-empty clip path string.
     */
    public AppUtilHolder clipPath;
    public List<ShapeModel> shapes;

    {
        bounds = new DoublePoint(0.0, 0.0, 0.0, 0.0);
        transform = new Matrix();
        shapes = q_2.a;
    }

    public FrameModel(JSONObject json) throws JSONException {
        // A missing key yields 0.0 rather than an opaque 1.0.
        alpha = json.optDouble("alpha", 0.0);

        JSONObject layout = json.optJSONObject("layout");
        if (layout != null) {
            bounds = new DoublePoint(
                    layout.optDouble("x", 0.0),
                    layout.optDouble("y", 0.0),
                    layout.optDouble("width", 0.0),
                    layout.optDouble("height", 0.0)
            );
        }

        JSONObject trans = json.optJSONObject("transform");
        if (trans != null) {
            // Affine transform (a, b, c, d, tx, ty) laid out as a row-major 3x3 matrix
            transform.setValues(new float[]{
                    (float) trans.optDouble("a", 1.0),
                    (float) trans.optDouble("c", 0.0),
                    (float) trans.optDouble("tx", 0.0),
                    (float) trans.optDouble("b", 0.0),
                    (float) trans.optDouble("d", 1.0),
                    (float) trans.optDouble("ty", 0.0),
                    0.0f, 0.0f, 1.0f
            });
        }

        String clip = json.optString("clipPath");
        if (clip != null && clip.length() > 0) {
            clipPath = new AppUtilHolder(clip, 11);
        }

        JSONArray shapesArr = json.optJSONArray("shapes");
        if (shapesArr != null) {
            ArrayList<ShapeModel> shapesList = new ArrayList<>();
            int length = shapesArr.length();
            // Entries that are not JSON objects are skipped, so shapes can end up shorter than the
            // array.
            for (int i = 0; i < length; i++) {
                JSONObject shape = shapesArr.optJSONObject(i);
                if (shape != null) {
                    shapesList.add(new ShapeModel(shape));
                }
            }
            // shapes is replaced only when a shapes array is present, and otherwise keeps its
            // initial value.
            shapes = o_2.U(shapesList);
        }
    }

    public FrameModel(FrameEntity entity) {
        // Proto fields are boxed and may be null, and each null falls back to the same default as
        // the JSON path. Values pass through float here, so they carry less precision than the
        // JSON doubles.
        alpha = entity.alpha != null ? entity.alpha.floatValue() : 0.0f;

        Layout layout = entity.layout;
        if (layout != null) {
            bounds = new DoublePoint(
                    layout.x != null ? layout.x.floatValue() : 0.0f,
                    layout.y != null ? layout.y.floatValue() : 0.0f,
                    layout.width != null ? layout.width.floatValue() : 0.0f,
                    layout.height != null ? layout.height.floatValue() : 0.0f
            );
        }

        Transform trans = entity.transform;
        if (trans != null) {
            // Affine transform (a, b, c, d, tx, ty) laid out as a row-major 3x3 matrix
            transform.setValues(new float[]{
                    trans.a != null ? trans.a.floatValue() : 1.0f,
                    trans.c != null ? trans.c.floatValue() : 0.0f,
                    trans.tx != null ? trans.tx.floatValue() : 0.0f,
                    trans.b != null ? trans.b.floatValue() : 0.0f,
                    trans.d != null ? trans.d.floatValue() : 1.0f,
                    trans.ty != null ? trans.ty.floatValue() : 0.0f,
                    0.0f, 0.0f, 1.0f
            });
        }

        String clip = entity.clipPath;
        if (clip != null && clip.length() > 0) {
            clipPath = new AppUtilHolder(clip, 11);
        }

        Iterable<ShapeEntity> shapeEntities = entity.shapes;
        Intrinsics.checkNotNullExpressionValue(shapeEntities, "obj.shapes");
        ArrayList<ShapeModel> shapesList = new ArrayList<>(k_2.D(shapeEntities, 10));
        // Unlike the JSON path, every entry becomes a ShapeModel, and shapes is always replaced by
        // the new list.
        for (ShapeEntity shapeEntity : shapeEntities) {
            Intrinsics.checkNotNullExpressionValue(shapeEntity, "it");
            shapesList.add(new ShapeModel(shapeEntity));
        }
        shapes = shapesList;
    }
}
