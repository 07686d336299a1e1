/*
 * Listener for one item's move animation. deltaX and deltaY record which axes moved, so a cancel
 * snaps only those axes back to zero, while the end handler reports completion and drops the
 * holder from moveAnimations.
 */
package gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.gift.fragment.GiftItemAnimator;

public final class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final RecyclerView.ViewHolder holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final GiftItemAnimator animator;
    public final ViewPropertyAnimator viewAnimator;

    public MoveAnimatorListener(GiftItemAnimator animator, RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchMoveStarting(this.holder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A zero delta means that axis was never animated, so its translation is left alone; for
        // example, deltaX 0 with deltaY -60 resets only Y.
        if (this.deltaX != 0) {
            this.view.setTranslationX(0.0F);
        }

        if (this.deltaY != 0) {
            this.view.setTranslationY(0.0F);
        }

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clearing the listener on the view's reused ViewPropertyAnimator stops this listener from
        // firing for later animations of the same view.
        this.viewAnimator.setListener(null);
        this.animator.dispatchMoveFinished(this.holder);
        this.animator.moveAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
