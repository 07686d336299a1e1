/*
 * Turns the ui JSON's anchor "a", position "p", scale "s" and rotation "r" into an android Matrix
 * stored in transform. It also sets editRect when "editSize" is present. Subclasses read both
 * fields once this constructor returns. The loadCanvas override makes the superclass create its
 * SXTextCanvas with the extra argument 2.
 */
package elements;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import app.graphics.AffineMatrix;

import com.quaveren.sxvideoengine.SXTextCanvas;

import org.json.JSONException;
import org.json.JSONObject;

import project.ProjectConfig;

public class TransformLayer extends CanvasLayer {

    public Matrix transform;
    public Rect editRect;

    public TransformLayer( String workingDir, JSONObject scriptJson, Bitmap maskBitmap, ProjectConfig config, Size2 contentSize, Element layer, LayerListener listener) throws JSONException {
        super(workingDir,scriptJson, maskBitmap,config, contentSize,layer,listener);


        JSONObject uiJson = scriptJson.getJSONObject("ui");
        // "p", "a" and "s" are each read at indexes 0 and 1, so every array needs at least two
        // entries.
        int[] p = parseInts(uiJson.getJSONArray("p"));
        int[] a = parseInts(uiJson.getJSONArray("a"));
        int r = uiJson.getInt("r");
        float[] s = parseFloats(uiJson.getJSONArray("s"));
        double t = uiJson.getDouble("t");
        AffineMatrix affineMatrix = new AffineMatrix();
        // r is whole degrees; 90 becomes about 1.5708 radians.
        affineMatrix.setTransform(new PointF(a[0],a[1]), new PointF(p[0],p[1]), new PointF(s[0],s[1]),(float)Math.toRadians(r));
        Matrix matrix = affineMatrix.toMatrix();
        transform = matrix;
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        if(uiJson.has("editSize")){
            int[] size = parseInts(uiJson.getJSONArray("editSize"));
            // The rectangle starts at 0,0 with the edit size; without "editSize" editRect stays
            // null.
            editRect = new Rect(0,0,size[0],size[1]);
        }
    }

    @Override
    public void loadCanvas(String scriptJson) {
        // This runs inside the CanvasLayer constructor, before this class's fields are assigned,
        // so it must not use transform or editRect.
        canvas = new SXTextCanvas(scriptJson,2);
    }
}
