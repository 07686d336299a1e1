/*
 * Listener for the gift flight started by GiftTaskRunnable. The view is made visible when the
 * animation starts and set to GONE when it ends, while cancel and repeat do nothing.
 */
package gift.anim;

import android.animation.Animator;

import androidx.appcompat.widget.AppCompatImageView;

public final class ViewHideListener implements Animator.AnimatorListener {
    public final AppCompatImageView view;

    public ViewHideListener(AppCompatImageView appCompatImageView) {
        this.view = appCompatImageView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // The view stays hidden until its next flight starts.
        this.view.setVisibility(8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.view.setVisibility(0);
    }
}
