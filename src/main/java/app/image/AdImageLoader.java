/*
 * The ad image loads of app.ad.imageload.AdImageLoader under the name its callers use, and a
 * download of an ad's image without a view: the callback gets the picture, or the failure.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import app.ad.callback.ImageLoadCallback;
import app.ad.image.AdImage;
import core.AppContext;

public class AdImageLoader extends app.ad.imageload.AdImageLoader {

    /** type tells the ad's kind to the image cache; the whole picture is loaded either way. */
    public static void loadImage(String url, AdsDTO ad, int type, ImageLoadCallback callback) {
        Glide.with(AppContext.getContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onLoaded(type, new AdImage(resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailed(new TaErrorCode(10003, "image load failed: " + url));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
