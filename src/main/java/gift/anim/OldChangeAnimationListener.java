/*
 * Listener for the outgoing half of a change animation, in which the old holder's view moves by
 * the recorded offset and fades out. Start and end are reported to TopGiftItemAnimator with the
 * oldItem flag true.
 */
package gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.galviza.gift.fragment.TopGiftItemAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class OldChangeAnimationListener extends AnimatorListenerAdapter {
    public final TopGiftItemAnimator animator;
    public final TopGiftItemAnimator.ChangeInfo changeInfo;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public OldChangeAnimationListener(TopGiftItemAnimator topGiftItemAnimator, TopGiftItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.animator = topGiftItemAnimator;
        this.changeInfo = changeInfo;
        this.propertyAnimator = viewPropertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The listener detaches itself from the shared animator and puts alpha and translation
        // back to resting values so the view can be shown again normally. It then removes the old
        // holder from changeAnimations before dispatchFinishedWhenDone checks for completion.
        this.propertyAnimator.setListener(null);
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        this.animator.dispatchChangeFinished(this.changeInfo.oldHolder, true);
        this.animator.changeAnimations.remove(this.changeInfo.oldHolder);
        this.animator.dispatchFinishedWhenDone();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.animator.dispatchChangeStarting(this.changeInfo.oldHolder, true);
    }
}
