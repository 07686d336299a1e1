/*
 * Told whether an ad image loaded: onLoaded gets its size in bytes and the image, onFailed the
 * error.
 */
package app.ad.callback;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import app.ad.image.AdImage;

public abstract class ImageLoadCallback {
    public abstract void onLoaded(int resourceSize, AdImage resource);

    public abstract void onFailed(TaErrorCode taErrorCode);
}
