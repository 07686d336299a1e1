/*
 * Follows one item's add animation for NoSnapItemAnimator. Start reports dispatchAddStarting, and
 * cancel forces the view opaque. End detaches the listener, reports the add as finished and drops
 * the holder from addAnimations before calling dispatchFinishedWhenDone.
 */
package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.base.NoSnapItemAnimator;

public class AddAnimatorListener extends AnimatorListenerAdapter {
    public final NoSnapItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public AddAnimatorListener(NoSnapItemAnimator animator, RecyclerView.ViewHolder holder, View view,
                               ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.view = view;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchAddStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled animator still calls onAnimationEnd afterwards, so this only fixes alpha and
        // leaves the bookkeeping to the end callback.
        view.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Cleared because the ViewPropertyAnimator belongs to the view and would otherwise call
        // this listener for later animations too.
        viewAnimator.setListener(null);
        this.animator.dispatchAddFinished(holder);
        // Done before dispatchFinishedWhenDone, so that call sees addAnimations without this
        // holder.
        this.animator.addAnimations.remove(holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
