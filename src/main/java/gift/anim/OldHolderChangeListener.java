/*
 * Listener for the outgoing old holder's side of a change animation. Start and finish are
 * dispatched with the old-item flag true. On end the view's alpha and translation are reset so it
 * is left in its resting state.
 */
package gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.galviza.gift.fragment.GiftItemAnimator;

public final class OldHolderChangeListener extends AnimatorListenerAdapter {
    public final GiftItemAnimator.ChangeInfo changeInfo;
    public final GiftItemAnimator animator;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public OldHolderChangeListener(GiftItemAnimator animator, GiftItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchChangeStarting(this.changeInfo.oldHolder, true);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.viewAnimator.setListener(null);
        // The view is reset before dispatchChangeFinished, so it is already at rest when the
        // holder is reported finished; the holder then leaves changeAnimations before the
        // completion check runs.
        this.view.setAlpha(1.0F);
        this.view.setTranslationX(0.0F);
        this.view.setTranslationY(0.0F);
        this.animator.dispatchChangeFinished(this.changeInfo.oldHolder, true);
        this.animator.changeAnimations.remove(this.changeInfo.oldHolder);
        this.animator.dispatchFinishedWhenDone();
    }
}
