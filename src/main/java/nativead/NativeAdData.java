/*
 * One native ad as the ad network hands it over: its texts (headline, body, advertiser, call to
 * action, star rating and price as the network sends them) and its icon and main image.
 */
package nativead;

import android.graphics.drawable.Drawable;

public class NativeAdData {
    public String headline;
    public String body;
    public String advertiser;
    public String callToAction;
    public String starRating;
    public String price;
    public AdImage icon;
    public AdImage image;

    public static class AdImage {
        public Drawable drawable;
        public String url;
    }
}
