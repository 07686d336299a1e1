/*
 * Listener for one item's remove animation. It reports start to the animator. On end it detaches
 * itself, resets the view's X translation, reports the holder removed and drops it from
 * removeAnimations before the completion check.
 */
package gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.gift.fragment.GiftItemAnimator;

public final class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final GiftItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public RemoveAnimatorListener(GiftItemAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchRemoveStarting(this.holder);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.viewAnimator.setListener(null);
        // Only translationX is put back to 0 here, and alpha and translationY keep whatever values
        // the animation left.
        this.view.setTranslationX(0.0F);
        this.animator.dispatchRemoveFinished(this.holder);
        this.animator.removeAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
