/*
 * Holds values read by Gson under the keys id, imgUrl, height, width, event, link, okUrl, goodsId,
 * from and isFirstFlush, exposed read-only through getters.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class BannerInfo {

    @SerializedName("id")
    private String id;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("height")
    private int height;

    @SerializedName("width")
    private int width;

    @SerializedName("event")
    private String event;

    @SerializedName("link")
    private String link;

    @SerializedName("okUrl")
    private String okUrl;

    @SerializedName("goodsId")
    private String goodsId;

    @SerializedName("from")
    private String from;

    @SerializedName("isFirstFlush")
    private boolean isFirstFlush;

    /**
     * With no setters or constructor arguments, values come only from deserialization; absent keys
     * leave strings null, sizes 0 and the flag false.
     */
    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getEvent() {
        return event;
    }

    public String getLink() {
        return link;
    }

    public String getOkUrl() {
        return okUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public boolean isFirstFlush() {
        return isFirstFlush;
    }

    public String getFrom() {
        return from;
    }
}
