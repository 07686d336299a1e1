/*
 * Resets a LoadingDialogImage to full scale and full opacity and redraws it when its animation is
 * cancelled. A cancelled animation therefore leaves the image fully shown, not partly faded.
 */
package t1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentedex.news.dialog.LoadingDialogImage;

public class LoadingAnimatorListener extends AnimatorListenerAdapter {

    public final LoadingDialogImage image;

    public LoadingAnimatorListener(LoadingDialogImage dialogImage) {
        this.image = dialogImage;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        image.scale = 1;
        image.setAlpha(1);
        image.invalidate();
    }
}
