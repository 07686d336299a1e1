/*
 * Base for canvas-backed layers. It hands the "ui" object to BaseElement, prepares a dashed
 * outline paint and loads an SXTextCanvas from the whole script JSON through the overridable
 * loadCanvas hook. toJson saves the canvas as a PNG with a random name under the given directory
 * and returns that path as "main_file".
 */
package elements;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;

import com.quaveren.sxvideoengine.SXTextCanvas;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import project.ProjectConfig;

import util.PathUtils;

public class CanvasLayer extends BaseElement {
    public Paint paint;
   public SXTextCanvas canvas;
    public CanvasLayer( String workingDir, JSONObject scriptJson, Bitmap maskBitmap, ProjectConfig config, Size2 contentSize, Element layer, LayerListener listener) throws JSONException {
        super(workingDir,scriptJson.getJSONObject("ui"), config,contentSize);
        JSONObject uiJson = scriptJson.getJSONObject("ui");
        int maxChars = uiJson.getInt("max");
        int[] area = parseInts(uiJson.getJSONArray("area"));
        // "area" is x, y, width, height; [10,20,100,50] gives Rect(10,20,110,70).
        Rect rect = new Rect(area[0],area[1],area[0] + area[2],area[1] + area[3]);
        paint = new Paint();
        // The outline is a 5-pixel stroke, dashed 12 on and 8 off.
        paint.setStrokeWidth(5.0f);
        DashPathEffect pathEffect = new DashPathEffect(new float[]{12,8},0);
        paint.setPathEffect(pathEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#6360FF"));
        // Called last and dispatched virtually, so a subclass override runs before that subclass's
        // constructor body.
        loadCanvas(scriptJson.toString());
    }

    @Override
    public JSONObject toJson(String dirPath) throws JSONException {
        // A fresh UUID per call means repeated saves write separate files instead of overwriting
        // one.
        String path = PathUtils.builder(dirPath).append(File.separator).append(UUID.randomUUID()).append(".png").toString();
        canvas.saveToPath(path);
        JSONObject json = new JSONObject();
        json.put("main_file",path);
        return json;
    }

    public void loadCanvas(String scriptJson){
        canvas = new SXTextCanvas(scriptJson);
    }
}
