/*
 * Stand-in for a media slot of the video-template SDK's UI model (see model.TemplateModel): one
 * replaceable picture or clip of the template, which records the file that replaces it.
 */
package model;

public class ReplaceableMedia {
    public final String id;
    /** A slot that the template fills itself; the photo filler leaves it alone. */
    public boolean replaceAuto;
    public String path;
    public boolean video;
    public boolean mute;
    public float startTime;
    public boolean center;

    public ReplaceableMedia(String id) {
        this.id = id;
    }

    public void setImage(String path) {
        this.path = path;
        this.video = false;
    }

    public void setVideo(String path, Boolean mute, Float startTime) {
        this.path = path;
        this.video = true;
        this.mute = Boolean.TRUE.equals(mute);
        this.startTime = startTime == null ? 0f : startTime;
    }

    public void setCenter(Boolean center) {
        this.center = Boolean.TRUE.equals(center);
    }
}
