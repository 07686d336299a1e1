/*
 * Listener for one item's add animation. It reports start and finish to GiftItemAnimator, drops
 * the holder from the running add set and then asks the animator to check whether everything is
 * finished.
 */
package gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.gift.fragment.GiftAdapter;
import com.galviza.gift.fragment.GiftItemAnimator;

public final class AddAnimatorListener extends AnimatorListenerAdapter {
    public final RecyclerView.ViewHolder holder;
    public final GiftItemAnimator animator;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public AddAnimatorListener(GiftItemAnimator animator, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.view = view;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchAddStarting(this.holder);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detached first because the view's ViewPropertyAnimator is reused for that view, and
        // leaving this listener set would make it fire for later animations too.
        this.viewAnimator.setListener(null);
        this.animator.dispatchAddFinished(this.holder);
        this.animator.addAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
        RecyclerView.ViewHolder current = this.holder;
        // Only holders that are GiftAdapter.ViewHolder instances get release called; other holder
        // types just finish.
        GiftAdapter.ViewHolder giftHolder = current instanceof GiftAdapter.ViewHolder ? (GiftAdapter.ViewHolder)current : null;
        if (giftHolder != null) {
            giftHolder.release();
        }

    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancel only restores full opacity here, and the Animator contract still calls
        // onAnimationEnd afterwards, which does the bookkeeping.
        this.view.setAlpha(1.0F);
    }
}
