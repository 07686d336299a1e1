/*
 * Loads an ad's secondary image (the AdChoices icon and the like) from its URL into a view.
 */
package app.ad.imageload;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public class AdImageLoader {

    public static void load(String url, ImageView view, AdsDTO ad, int type) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view).load(url).into(view);
    }
}
