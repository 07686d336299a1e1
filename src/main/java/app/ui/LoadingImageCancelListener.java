/*
 * When the animation is cancelled, puts the LoadingImage back to full scale and opacity and
 * redraws it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentedex.common.widget.LoadingImage;

public class LoadingImageCancelListener extends AnimatorListenerAdapter {
    public final LoadingImage image;
    public LoadingImageCancelListener(LoadingImage loadingImage) {
        this.image = loadingImage;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        image.scale = 1f;
        image.setAlpha(1f);
        image.invalidate();
    }
}
