/*
 * Follows one item's remove animation for NoSnapItemAnimator. Start reports
 * dispatchRemoveStarting. End detaches the listener, restores the view's alpha, reports the
 * removal as finished and drops the holder from removeAnimations before calling
 * dispatchFinishedWhenDone.
 */
package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.base.NoSnapItemAnimator;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final NoSnapItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public RemoveAnimatorListener(NoSnapItemAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view's ViewPropertyAnimator is reused for its later animations, so the listener is
        // cleared to keep it from firing for them.
        viewAnimator.setListener(null);
        // Alpha is reset to 1 so the view is fully visible if the holder is shown again.
        view.setAlpha(1f);
        animator.dispatchRemoveFinished(holder);
        // Done before dispatchFinishedWhenDone, so that call sees removeAnimations without this
        // holder.
        animator.removeAnimations.remove(holder);
        animator.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchRemoveStarting(holder);
    }
}
