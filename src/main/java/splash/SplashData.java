/*
 * The live app's opening page (an activity splash) as the server sends it and the splash screen
 * caches it under KEY_SPLASH: the activity's id, its image, the activity data a tap opens, and the
 * time until which the cached page may still be shown.
 */
package splash;

public class SplashData {
    public String activeId;
    public String imageUrl;
    public String activeData;
    public long expireTime;

    public String getActiveId() {
        return activeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getActiveData() {
        return activeData;
    }

    public long expireAt() {
        return expireTime;
    }
}
