/*
 * Gson model of a user profile holding identity, avatar, nickname, VIP level details and a list of
 * TagInfo entries, each mapped from the JSON key in its SerializedName. Getters expose part of
 * these fields; the others are filled by parsing and have no accessor here.
 */
package billing2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfile {
    @SerializedName("tags")
    private List<TagInfo> tags;
    @SerializedName("userId")
    private String userId;
    @SerializedName("headAvatar")
    private String headAvatar = null;
    @SerializedName("effectsUrl")
    private String effectsUrl = null;
    @SerializedName("userViewId")
    private String userViewId = null;
    @SerializedName("nickName")
    private String nickName = null;
    @SerializedName("vipLevel")
    private int vipLevel = 0;
    @SerializedName("vipLevelValue")
    private String vipLevelValue = null;
    @SerializedName("nextVipLevel")
    private int nextVipLevel = 0;
    @SerializedName("nextVipLevelValue")
    private String nextVipLevelValue = null;
    @SerializedName("vipUrl")
    private String vipUrl = null;
    @SerializedName("vipBackUrl")
    private String vipBackUrl = null;

    /**
     * Static, so an instance needs no enclosing UserProfile. Each entry holds a URL, text, two int
     * values and click target data.
     */
    public static class TagInfo {
        @SerializedName("url")
        private String url = null;
        @SerializedName("text")
        private String text = null;
        @SerializedName("have")
        private int have = 0;
        @SerializedName("textClick")
        private int textClick = 0;
        @SerializedName("clickUrl")
        private String clickUrl = null;
        @SerializedName("buttonAction")
        private String buttonAction = null;

        /**
         * Field initializers run through this constructor, setting the defaults before parsing
         * fills in values.
         */
        public TagInfo() {
        }

        public String getButtonAction() {
            return this.buttonAction;
        }

        public String getClickUrl() {
            return this.clickUrl;
        }

        public int getHave() {
            return this.have;
        }

        public String getText() {
            return this.text;
        }

        public int getTextClick() {
            return this.textClick;
        }

        public String getUrl() {
            return this.url;
        }
    }

    public String getHeadAvatar() {
        return this.headAvatar;
    }

    public String getNextVipLevelValue() {
        return this.nextVipLevelValue;
    }

    public String getNickName() {
        return this.nickName;
    }

    public List<TagInfo> getTags() {
        return this.tags;
    }

    public String getVipBackUrl() {
        return this.vipBackUrl;
    }

    public int getVipLevel() {
        return this.vipLevel;
    }

    public String getVipLevelValue() {
        return this.vipLevelValue;
    }

    public String getVipUrl() {
        return this.vipUrl;
    }
}
