/*
 * Listener for one addition animation started by ItemAnimatorRunnable. On start it reports the add
 * to TopGiftItemAnimator. On end it detaches itself from the shared animator, reports the add as
 * finished, removes the holder from addAnimations and lets the animator check for overall
 * completion. It finally releases the holder when it is a GiftAdapter.ViewHolder.
 */
package gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.gift.fragment.GiftAdapter;
import com.galviza.gift.fragment.TopGiftItemAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class AddAnimationListener extends AnimatorListenerAdapter {
    public final TopGiftItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public AddAnimationListener(TopGiftItemAnimator topGiftItemAnimator, RecyclerView.ViewHolder viewHolder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.animator = topGiftItemAnimator;
        this.holder = viewHolder;
        this.view = view;
        this.propertyAnimator = viewPropertyAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Cancel only restores full alpha; bookkeeping stays in onAnimationEnd, which the
        // animation framework also calls after a cancel.
        this.view.setAlpha(1.0f);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The view's ViewPropertyAnimator is shared, so the listener must be cleared or a later
        // animation on the same view would call it again.
        this.propertyAnimator.setListener(null);
        this.animator.dispatchAddFinished(this.holder);
        this.animator.addAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Only gift adapter holders are released; any other holder type ends here.
        GiftAdapter.ViewHolder giftHolder = viewHolder instanceof GiftAdapter.ViewHolder ? (GiftAdapter.ViewHolder) viewHolder : null;
        if (giftHolder == null) {
            return;
        }
        giftHolder.release();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.animator.dispatchAddStarting(this.holder);
    }
}
