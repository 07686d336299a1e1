/*
 * Serializable holder for a gesture's down and up touch coordinates plus an image height and
 * width. ShowReportTask passes it to the show request builder.
 */
package ssp.track;

import java.io.Serializable;

public class DownUpPointBean implements Serializable {

    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public int imageH;
    public int imageW;


    public DownUpPointBean() {
    }

    /**
     * The parameter order puts height before width, matching the field order, so callers must not
     * swap them.
     */
    public DownUpPointBean(float downX, float downY, float upX, float upY, int imageH, int imageW) {
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
        this.imageH = imageH;
        this.imageW = imageW;
    }

    @Override
    public String toString() {
        return "DownUpPointBean{" +
                "downX=" + downX +
                ", downY=" + downY +
                ", upX=" + upX +
                ", upY=" + upY +
                ", imageH=" + imageH +
                ", imageW=" + imageW +
                '}';
    }
}
