/*
 * On cancel, resets the LoadingAnimationImage to full scale and opacity and redraws it, so a
 * stopped animation leaves it neither shrunk nor faded.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentedex.common.widget.LoadingAnimationImage;

public class LoadingAnimationCancelListener extends AnimatorListenerAdapter {
    public final LoadingAnimationImage image;
    public LoadingAnimationCancelListener(LoadingAnimationImage loadingImage) {
        this.image = loadingImage;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        image.scale = 1f;
        image.setAlpha(1f);
        image.invalidate();
    }
}
