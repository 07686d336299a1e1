/*
 * Listener for one move animation started by ItemAnimatorRunnable. It holds the horizontal and
 * vertical deltas so it knows which axes were animated. Start and end are reported to
 * TopGiftItemAnimator, and the end also clears the holder from moveAnimations.
 */
package gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.gift.fragment.TopGiftItemAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class MoveAnimationListener extends AnimatorListenerAdapter {
    public final TopGiftItemAnimator animator;
    public final int deltaX;
    public final int deltaY;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public MoveAnimationListener(TopGiftItemAnimator topGiftItemAnimator, RecyclerView.ViewHolder viewHolder, int deltaX, View view, int deltaY, ViewPropertyAnimator viewPropertyAnimator) {
        this.animator = topGiftItemAnimator;
        this.holder = viewHolder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.propertyAnimator = viewPropertyAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // On cancel only the axes that moved are snapped to zero translation. For example, deltaX
        // 0 and deltaY -120 reset translationY alone and leave any horizontal translation in
        // place.
        if (this.deltaX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Detaching first keeps this listener from firing for later animations of the same view.
        // The order then matches the other listeners: finish callback, set removal, completion
        // check.
        this.propertyAnimator.setListener(null);
        this.animator.dispatchMoveFinished(this.holder);
        this.animator.moveAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.animator.dispatchMoveStarting(this.holder);
    }
}
