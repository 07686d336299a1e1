/*
 * Builds a text layer from a script's "ui" object. After the superclasses set up the canvas,
 * transform and edit rectangle, it may build an outline path from that rectangle. It then reads
 * the text styling with defaults, writes the configured font file back into the JSON and hands
 * that JSON to SXTextUtils.drawText together with origin. toJson later serializes the current
 * public text fields under "attr", tagged with the ui "type".
 */
package elements;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;

import com.quaveren.sxvideoengine.SXTextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import project.ProjectConfig;

public class TextLayer extends TransformLayer {

    public final JSONObject uiJson ;
    public String text;
    public String fill;
    public String stroke;
    public float strokeWidth;
    public String fontFile;

    public final JSONObject attrJson ;

    public float[] origin = new float[]{0,0};
    public Path boxPath;
    public TextLayer(String workingDir, JSONObject scriptJson, Bitmap maskBitmap, ProjectConfig config, Size2 contentSize, Element layer, LayerListener listener) throws JSONException {
        super(workingDir,scriptJson, maskBitmap,config, contentSize, layer,listener);
        uiJson = scriptJson.getJSONObject("ui");
        Matrix m = new Matrix();
        // The outline exists only when the superclass found an "editSize" and "box_text" is not
        // explicitly false; otherwise boxPath stays null.
        if(editRect != null && uiJson.optBoolean("box_text",true)){
            boxPath = new Path();
            boxPath.addRect(editRect.left,editRect.top,editRect.right,editRect.bottom, Path.Direction.CCW);
            // The rectangle is laid out from 0,0 in edit space, so mapping it through transform
            // makes the outline follow the layer's position, scale and rotation.
            boxPath.transform(transform);
        }


        attrJson = new JSONObject();

        text = this.uiJson.getString("default");
        fill = this.uiJson.optString("fill","#000000");
        stroke = this.uiJson.optString("stroke","#000000");
        // optInt truncates a fractional "width" before it widens to float, so 2.7 becomes 2.0.
        strokeWidth = this.uiJson.optInt("width",0);
        fontFile = config.getFontFile();
        // uiJson is changed in place, so these keys must be written before it is serialized for
        // drawText.
        uiJson.put("font_file",fontFile);
        uiJson.put("strokeOverFill",false);
        SXTextUtils.drawText(uiJson.toString(),fontFile,origin);
    }

    @Override
    public JSONObject toJson(String dirPath) throws JSONException {
        // The same attrJson is reused, so each call overwrites the keys with the fields' current
        // values.
        attrJson.put("text",text);
        attrJson.put("font_file",fontFile);
        attrJson.put("fill",fill);
        attrJson.put("stroke",stroke);
        attrJson.put("stroke_width",strokeWidth);
        attrJson.put("stroke_over_fill",false);
        JSONObject json = new JSONObject();
        json.put("type",uiJson.getInt("type"));
        json.put("attr",attrJson);
        return json;
    }
}
