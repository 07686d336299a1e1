/*
 * Runs the newbie float ball's pulse while the ball is on screen: the animator set starts when the
 * ball's background is attached to a window and is cancelled when it is detached.
 */
package app.newbie;

import android.animation.AnimatorSet;
import android.view.View;

public final class EmptyDismissListener implements View.OnAttachStateChangeListener {
    public final AnimatorSet animatorSet;

    public EmptyDismissListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        animatorSet.start();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        animatorSet.cancel();
    }
}
