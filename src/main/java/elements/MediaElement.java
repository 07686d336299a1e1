/*
 * Abstract layer whose image or video can be replaced at runtime. It tracks the owning Element,
 * the current media path, a loaded flag and a matting flag, and subclasses supply loadImage and
 * loadVideo.
 */
package elements;

import org.json.JSONException;
import org.json.JSONObject;

import project.ProjectConfig;

public abstract class MediaElement extends BaseElement {

    public boolean loaded = false;
    public boolean matting = false;
    public Element owner;
    public String path;

    public MediaElement(String root, JSONObject json, ProjectConfig config, Size2 size, Element owner) throws JSONException {
        super(root, json, config, size);

        this.owner = owner;

    }


    public abstract void loadImage(String imagePath);

    public abstract void loadVideo(String videoPath, boolean mute, float time);

    /**
     * The default only records the flag; VideoElement also runs matting on its bitmap.
     */
    public void setMatting(boolean v) {
        matting = v;
    }
}
