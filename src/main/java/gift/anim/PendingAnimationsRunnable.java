/*
 * Starts a batch of pending RecyclerView item animations queued in a GiftItemAnimator. Mode 0
 * treats the items as MoveInfo records and animates each view back to zero translation on the axes
 * that moved. Any other mode treats them as view holders being added and animates translationX to
 * 0. Each started holder goes into the animator's running set with a listener that later removes
 * it and checks for overall completion. Afterwards the batch is emptied and taken off the
 * animator's pending list.
 */
package gift.anim;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.gift.fragment.GiftItemAnimator;

import java.util.ArrayList;

public final class PendingAnimationsRunnable implements Runnable {
    public final int mode;
    public final ArrayList items;
    public final GiftItemAnimator animator;

    public PendingAnimationsRunnable(ArrayList items, GiftItemAnimator animator, int mode) {
        this.mode = mode;
        this.items = items;
        this.animator = animator;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                for (Object item : this.items) {
                    GiftItemAnimator.MoveInfo moveInfo = (GiftItemAnimator.MoveInfo) item;
                    RecyclerView.ViewHolder holder = moveInfo.holder;
                    int fromX = moveInfo.fromX;
                    int fromY = moveInfo.fromY;
                    int toX = moveInfo.toX;
                    int toY = moveInfo.toY;

                    View view = holder.itemView;
                    // The deltas only decide which axes get animated, and they are passed to the
                    // listener so a cancel resets just those axes; for example, from (0,100) to
                    // (0,40) gives deltaX 0 and deltaY -60, so only Y animates.
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    if (deltaX != 0) {
                        view.animate().translationX(0.0F);
                    }

                    if (deltaY != 0) {
                        view.animate().translationY(0.0F);
                    }

                    ViewPropertyAnimator viewAnimator = view.animate();
                    // The holder is recorded as a running move before start, so
                    // MoveAnimatorListener's removal on end has an entry to remove.
                    this.animator.moveAnimations.add(holder);
                    viewAnimator.setDuration(this.animator.getMoveDuration()).setListener(new MoveAnimatorListener(this.animator, holder, deltaX, view, deltaY, viewAnimator)).start();
                }

                // Once every move in the batch has been started, the batch is emptied and removed
                // from movesList.
                this.items.clear();
                this.animator.movesList.remove(this.items);
                return;
            default:
                for (Object item : this.items) {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
                    View view = holder.itemView;
                    ViewPropertyAnimator viewAnimator = view.animate();
                    this.animator.addAnimations.add(holder);
                    long duration = this.animator.getAddDuration();
                    // items of view type 3 appear without an add animation
                    if (holder.getItemViewType() == 3){
                        duration = 0;
                    }
                    viewAnimator.translationX(0.0F).setDuration(duration).setListener(new AddAnimatorListener(this.animator, holder, view, viewAnimator)).start();
                }

                // As with moves, the add batch is emptied and removed from additionsList only
                // after all of its animations have started.
                this.items.clear();
                this.animator.additionsList.remove(this.items);
                return;
        }
    }

}
