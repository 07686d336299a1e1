/*
 * Runs one queued batch of TopGiftItemAnimator animations: kind 0 animates pending moves, and any
 * other kind animates pending additions. Each holder is added to the animator's matching set
 * before its ViewPropertyAnimator starts. The Move or Add listener later removes it and calls
 * dispatchFinishedWhenDone. After every item has started, the batch list is cleared and removed
 * from movesList or additionsList.
 */
package gift.anim;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.gift.fragment.TopGiftItemAnimator;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAnimatorRunnable implements Runnable {
    public final int kind;
    public final ArrayList items;
    public final TopGiftItemAnimator itemAnimator;

    public ItemAnimatorRunnable(ArrayList arrayList, TopGiftItemAnimator topGiftItemAnimator, int kind) {
        this.kind = kind;
        this.items = arrayList;
        this.itemAnimator = topGiftItemAnimator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ArrayList moves = this.items;
                TopGiftItemAnimator moveItemAnimator = this.itemAnimator;
                Intrinsics.checkNotNullParameter(moves, "$moves");
                Intrinsics.checkNotNullParameter(moveItemAnimator, "this$0");
                Iterator<?> moveIterator = moves.iterator();
                while (moveIterator.hasNext()) {
                    Object next = moveIterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "moves");
                    TopGiftItemAnimator.MoveInfo moveInfo = (TopGiftItemAnimator.MoveInfo) next;
                    RecyclerView.ViewHolder holder = moveInfo.holder;
                    int fromX = moveInfo.fromX;
                    int fromY = moveInfo.fromY;
                    int toX = moveInfo.toX;
                    int toY = moveInfo.toY;
                    Intrinsics.checkNotNullParameter(holder, "holder");
                    View view = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    // Only axes that actually changed are animated back to zero translation, so
                    // the view slides from its current translation to its laid-out place. For
                    // example, fromY 200 and toY 80 give deltaY -120, and only translationY is
                    // animated.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    // View.animate() returns the same animator for a view, so this duration,
                    // listener and start also apply to the translation targets set above.
                    ViewPropertyAnimator propertyAnimator = view.animate();
                    moveItemAnimator.moveAnimations.add(holder);
                    // The listener keeps both deltas so that a cancel resets only the axes that
                    // moved.
                    propertyAnimator.setDuration(moveItemAnimator.getMoveDuration()).setListener(new MoveAnimationListener(moveItemAnimator, holder, deltaX, view, deltaY, propertyAnimator)).start();
                }
                moves.clear();
                moveItemAnimator.movesList.remove(moves);
                return;
            default:
                ArrayList additions = this.items;
                TopGiftItemAnimator addItemAnimator = this.itemAnimator;
                Intrinsics.checkNotNullParameter(additions, "$additions");
                Intrinsics.checkNotNullParameter(addItemAnimator, "this$0");
                Iterator<?> additionIterator = additions.iterator();
                while (additionIterator.hasNext()) {
                    Object next = additionIterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "additions");
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) next;
                    View view = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                    ViewPropertyAnimator addAnimator = view.animate();
                    addItemAnimator.addAnimations.add(holder);
                    // Additions animate only translationX back to 0, over the add duration plus
                    // 2000 ms. Alpha is not animated here, and the listener restores it only on
                    // cancel.
                    addAnimator.translationX(0.0f).setDuration(addItemAnimator.getAddDuration() + 2000).setListener(new AddAnimationListener(addItemAnimator, holder, view, addAnimator)).start();
                }
                // The batch is emptied only after every addition has started, then dropped from
                // additionsList.
                additions.clear();
                addItemAnimator.additionsList.remove(additions);
                return;
        }
    }
}
