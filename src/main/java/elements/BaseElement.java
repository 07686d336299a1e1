/*
 * Abstract base for all layer types: it reads the group and index every layer must carry and keeps
 * the project config and size. It also offers JSON array parsers and a PNG writer that subclasses
 * use when exporting through toJson.
 */
package elements;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import project.ProjectConfig;

public abstract class BaseElement {

    public final Size2 size;
    public final int group;
    public final int index;
    public final ProjectConfig config;

    public BaseElement(String root, JSONObject json, ProjectConfig config,Size2 size) throws JSONException {
        json.toString();
        // group and index are required: getInt throws JSONException when either key is missing or
        // not numeric.
        group = json.getInt("group");
        index = json.getInt("index");
        this.config=config;
        this.size=size;


        String url;

        // The optional f and b names are resolved under root/ui; optString returns an empty string
        // for a missing key, so that decode is skipped.
        url = json.optString("f");
        if (!TextUtils.isEmpty(url)) {
            BitmapFactory.decodeFile(root + "/ui/" + url);

        }

        url = json.optString("b");
        if (!TextUtils.isEmpty(url)) {
            BitmapFactory.decodeFile(root + "/ui/" + url);

        }
    }

    /**
     * Exports the layer into outputDirectory and returns its description as JSON.
     */
    public abstract JSONObject toJson(String outputDirectory) throws JSONException;

    /**
     * Each entry is read as a double and narrowed to float, e.g. [1, 2.5] gives {1.0f, 2.5f}; a
     * non-numeric entry throws JSONException.
     */
    public float[] parseFloats(JSONArray arr) throws JSONException {
        float[] m = new float[arr.length()];
        for (int i = 0; i < arr.length(); i++) {
            m[i] = (float) arr.getDouble(i);
        }
        return m;
    }

    public int[] parseInts(JSONArray arr) throws JSONException {
        int[] m = new int[arr.length()];
        for (int i = 0; i < arr.length(); i++) {
            m[i] = arr.getInt(i);
        }
        return m;
    }

    /**
     * Only a .png or .PNG suffix is accepted; .Png throws IllegalArgumentException. Any existing
     * file is deleted first, write failures are printed and swallowed, and the same bitmap
     * instance is returned.
     */
    public Bitmap saveBitmap(Bitmap bm, String path) {
        if (!(path.endsWith(".png") || path.endsWith(".PNG"))) {
            throw new IllegalArgumentException();
        }
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bm;
    }
}
