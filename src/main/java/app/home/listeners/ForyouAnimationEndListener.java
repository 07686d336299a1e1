/*
 * Clears the fragment's iconAnimating flag when the animation it is attached to ends, undoing what
 * ForyouAnimationStartListener sets; start and repeat callbacks do nothing here.
 */
package app.home.listeners;

import android.view.animation.Animation;

import com.fentedex.news.fragment.ForyouFragment;

public class ForyouAnimationEndListener implements Animation.AnimationListener {
    public final ForyouFragment fragment;

    public ForyouAnimationEndListener(ForyouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.iconAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
