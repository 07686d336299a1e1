/*
 * Icon-image counterpart of MainImageCallback: success sets iconImage.loaded, failure only counts
 * down, and the last of the two image outcomes delivers.
 */
package ads.ssp;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import app.ad.callback.ImageLoadCallback;
import app.ad.image.AdImage;

public class IconImageCallback extends ImageLoadCallback {
    public final NativeAdLoader.LoadTask task;

    public IconImageCallback(NativeAdLoader.LoadTask task) {
        this.task = task;
    }

    @Override
    public void onLoaded(int imageType, AdImage image) {
        task.ad.icon.loaded = true;
        task.ad.icon.drawable = image.drawable;
        if (task.pending.decrementAndGet() <= 0) {
            task.deliver();
        }
    }

    @Override
    public void onFailed(TaErrorCode code) {
        // A failed icon does not exclude the ad, because deliver filters only on the main image.
        NativeAdLoader.LoadTask.finishOne(task);
    }
}
