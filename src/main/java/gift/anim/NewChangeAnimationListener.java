/*
 * Listener for the incoming half of a change animation, in which the new holder's view returns to
 * zero translation and full alpha. Start and end are reported to TopGiftItemAnimator with the
 * oldItem flag false.
 */
package gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.galviza.gift.fragment.TopGiftItemAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class NewChangeAnimationListener extends AnimatorListenerAdapter {
    public final TopGiftItemAnimator animator;
    public final TopGiftItemAnimator.ChangeInfo changeInfo;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public NewChangeAnimationListener(TopGiftItemAnimator topGiftItemAnimator, TopGiftItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.animator = topGiftItemAnimator;
        this.changeInfo = changeInfo;
        this.propertyAnimator = viewPropertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The listener detaches from the shared animator and forces the final alpha and
        // translation even if the animation stopped early. It drops the new holder from
        // changeAnimations, then lets the animator test whether everything has finished.
        this.propertyAnimator.setListener(null);
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        this.animator.dispatchChangeFinished(this.changeInfo.newHolder, false);
        this.animator.changeAnimations.remove(this.changeInfo.newHolder);
        this.animator.dispatchFinishedWhenDone();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.animator.dispatchChangeStarting(this.changeInfo.newHolder, false);
    }
}
