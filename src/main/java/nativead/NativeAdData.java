/*
 * One native ad as the ad network hands it over: its texts (headline, body, advertiser, call to
 * action, star rating and price as the network sends them) and its icon and main image. An ad of
 * the SDK's own SSP also keeps its bean, its AdChoices image, material style and video, and
 * whether each image and the video have loaded.
 */
package nativead;

import android.graphics.drawable.Drawable;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public class NativeAdData {
    public String headline;
    public String body;
    public String advertiser;
    public String callToAction;
    public String starRating;
    public String price;
    public AdImage icon;
    public AdImage image;
    public AdsDTO adBean;
    public String adChoiceImageUrl;
    public String materialStyle;
    public String videoUrl;
    public boolean videoLoaded;

    public static class AdImage {
        public Drawable drawable;
        public String url;
        public boolean loaded;
    }
}
