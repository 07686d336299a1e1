/*
 * Follows one item's move animation for NoSnapItemAnimator. A non-zero fromX or fromY marks an
 * axis whose translation the move uses. Start reports dispatchMoveStarting, and cancel resets
 * translation on those axes. End detaches the listener, reports the move as finished and drops the
 * holder from moveAnimations before calling dispatchFinishedWhenDone.
 */
package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.base.NoSnapItemAnimator;

public class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final NoSnapItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final int fromX;
    public final View view;
    public final int fromY;
    public final ViewPropertyAnimator viewAnimator;

    public MoveAnimatorListener(NoSnapItemAnimator animator, RecyclerView.ViewHolder holder, int fromX, View view, int fromY, ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.fromX = fromX;
        this.view = view;
        this.fromY = fromY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchMoveStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only axes with a non-zero value are reset; for example, fromX = -40 and fromY = 0 sets
        // translationX back to 0 and leaves translationY as it is.
        if (fromX != 0) {
            view.setTranslationX(0f);
        }
        if (fromY != 0) {
            view.setTranslationY(0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Cleared first, so the view's shared ViewPropertyAnimator does not call this listener
        // again on its next animation.
        viewAnimator.setListener(null);
        this.animator.dispatchMoveFinished(holder);
        // Done before dispatchFinishedWhenDone, so that call sees moveAnimations without this
        // holder.
        this.animator.moveAnimations.remove(holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
