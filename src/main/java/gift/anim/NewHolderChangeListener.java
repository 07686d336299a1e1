/*
 * Counterpart of OldHolderChangeListener for the incoming new holder of a change. Start and finish
 * are dispatched with the old-item flag false, and the end handler restores alpha 1 and zero
 * translation.
 */
package gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.galviza.gift.fragment.GiftItemAnimator;

public final class NewHolderChangeListener extends AnimatorListenerAdapter {
    public final GiftItemAnimator.ChangeInfo changeInfo;
    public final GiftItemAnimator animator;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public NewHolderChangeListener(GiftItemAnimator animator, GiftItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchChangeStarting(this.changeInfo.newHolder, false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.viewAnimator.setListener(null);
        // Order matters here: the view is reset, the holder is reported and removed from
        // changeAnimations, and only then is the animator asked to check for overall completion.
        this.view.setAlpha(1.0F);
        this.view.setTranslationX(0.0F);
        this.view.setTranslationY(0.0F);
        this.animator.dispatchChangeFinished(this.changeInfo.newHolder, false);
        this.animator.changeAnimations.remove(this.changeInfo.newHolder);
        this.animator.dispatchFinishedWhenDone();
    }
}
