/*
 * Parses one layer description from JSON and builds the matching layer object into element. The
 * class is chosen from ui.type and the scene's major version, where a null version counts as 1.
 * The asset under root/assets is decoded up front and handed to whichever layer is built. A type 1
 * asset that does not decode as an image but has a video extension is opened as video instead.
 */
package elements;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mime.MimeTypeUtils;
import project.ProjectConfig;

public class Element {

    public final String path;
    public final int type;
    public BaseElement element;
    public LayerListener scene;

    public Element(String root, JSONObject json,ProjectConfig config,LayerListener scene) throws JSONException {
        this.scene=scene;
        path=root+"/assets/"+json.getString("name");
        Bitmap bmp = BitmapFactory.decodeFile(path);
        JSONArray arr = json.getJSONArray("size");
        Size2 size = new Size2(arr.getInt(0), arr.getInt(1));
        JSONObject ui = json.getJSONObject("ui");

        type = ui.getInt("type");

        Version2 version=scene.version;
        final int major=version==null?1:version.major;
        // path and type are already set here, so layer constructors that receive this can read
        // them; VideoElement copies owner.path.
        if (type == 2) {
            if (major>1){
                element = new TextLayer(root,json,bmp,config,size,this,scene);
            }else{
                element = new CanvasLayer(root,json,bmp,config,size,this,scene);
            }
        } else if (type == 1) {
            if (major>1){
                element = new VideoElement(root,ui,bmp,config,size,this);
            }else{
                element = new ImageElement(root,ui,bmp,config,size,this);
            }
            // no decodable image: treat the asset as a video if its extension says so
            if (bmp==null){
                // Without a dot the extension stays empty; assets/clip.mp4 yields mp4.
                int index=path.lastIndexOf(".");
                String s="";
                if (index>=0){
                    s=path.substring(index+1);
                }
                MimeTypeMap map=MimeTypeMap.getSingleton();
                String mime=map.getMimeTypeFromExtension(s);
                // loadVideo flags the layer as loaded, so the flag is cleared right after to keep
                // this starting asset reported as not loaded.
                if (MimeTypeUtils.isVideo(mime)){
                    ((MediaElement)element).loadVideo(path,false,0);
                    ((MediaElement)element).loaded=false;
                }
            }
        } else if (type == 3) {
            element = new TextLayer(root, json, bmp, config,size,this,scene);
        }else{
            // Unknown types leave element null, so callers must check it.
            element=null;
        }

    }
}
