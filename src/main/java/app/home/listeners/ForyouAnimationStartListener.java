/*
 * Sets the fragment's iconAnimating flag as soon as the animation it is attached to starts;
 * ForyouAnimationEndListener clears the same flag, and end and repeat callbacks are ignored here.
 */
package app.home.listeners;

import android.view.animation.Animation;

import com.fentedex.news.fragment.ForyouFragment;

public class ForyouAnimationStartListener implements Animation.AnimationListener {
    public final ForyouFragment fragment;

    public ForyouAnimationStartListener(ForyouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.iconAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
