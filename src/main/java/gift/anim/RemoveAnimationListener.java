/*
 * Listener for one removal animation. It reports start and end to TopGiftItemAnimator and keeps
 * removeAnimations in step with running removals.
 */
package gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.gift.fragment.TopGiftItemAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAnimationListener extends AnimatorListenerAdapter {
    public final TopGiftItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public RemoveAnimationListener(TopGiftItemAnimator topGiftItemAnimator, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.animator = topGiftItemAnimator;
        this.holder = viewHolder;
        this.propertyAnimator = viewPropertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Only translationX is reset here; alpha and translationY keep whatever values the
        // animation left.
        this.propertyAnimator.setListener(null);
        this.view.setTranslationX(0.0f);
        this.animator.dispatchRemoveFinished(this.holder);
        // The holder leaves removeAnimations before dispatchFinishedWhenDone runs, so that check
        // no longer counts it.
        this.animator.removeAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.animator.dispatchRemoveStarting(this.holder);
    }
}
