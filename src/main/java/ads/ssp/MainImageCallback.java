/*
 * Main-image callback of a LoadTask. Success marks the image loaded, and either outcome counts
 * down the task's pending counter so the last one to finish delivers.
 */
package ads.ssp;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import app.ad.callback.ImageLoadCallback;
import app.ad.image.AdImage;

public class MainImageCallback extends ImageLoadCallback {
    public final NativeAdLoader.LoadTask task;

    public MainImageCallback(NativeAdLoader.LoadTask task) {
        this.task = task;
    }

    @Override
    public void onLoaded(int imageType, AdImage image) {
        task.ad.image.loaded = true;
        task.ad.image.drawable = image.drawable;
        if (task.pending.decrementAndGet() <= 0) {
            task.deliver();
        }
    }

    @Override
    public void onFailed(TaErrorCode code) {
        // Failure counts down the same way but leaves loaded false, so deliver drops this ad.
        NativeAdLoader.LoadTask.finishOne(task);
    }
}
