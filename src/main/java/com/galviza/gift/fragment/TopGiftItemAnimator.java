/*
 * Runs RecyclerView item animations for the gift list: added items slide in sideways, removed
 * items slide out, moved items glide from their old offset, and changes cross old and new holders.
 * Each animateX call first resets the holder, then queues it in a pending list.
 * runPendingAnimations snapshots those lists into batches and starts them in order: removals
 * first, then moves and changes, then additions. endAnimation and endAnimations jump items to
 * their final state from any queue or batch and report completion to RecyclerView. isRunning reads
 * all of this shared state.
 */
package com.galviza.gift.fragment;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import gift.anim.ItemAnimatorRunnable;
import gift.anim.RemoveAnimationListener;
import gift.anim.GiftTaskRunnable;

public final class TopGiftItemAnimator extends SimpleItemAnimator {
    /**
     * Pending lists are filled by the animateX methods and emptied by runPendingAnimations or the
     * end methods.
     */
    public final ArrayList<ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    /**
     * The xList fields hold one snapshot per runPendingAnimations call, so the next frame's
     * pending lists can refill while older batches still wait or run.
     */
    public ArrayList<ArrayList<ViewHolder>> additionsList = new ArrayList<>();
    public ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<>();
    public ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();
    /**
     * Holders with live animators; isRunning checks them and endAnimations cancels them.
     */
    public ArrayList<ViewHolder> addAnimations = new ArrayList<>();
    public ArrayList<ViewHolder> changeAnimations = new ArrayList<>();
    public ArrayList<ViewHolder> removeAnimations = new ArrayList<>();
    public ArrayList<ViewHolder> moveAnimations = new ArrayList<>();
    /**
     * Set lazily by resetAnimation and shared by every later reset.
     */
    public TimeInterpolator interpolator;

    /**
     * Absolute start and end positions of one moved holder; the view's translation holds the
     * offset between them.
     */
    public static final class MoveInfo {
        public ViewHolder holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public MoveInfo(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * One change pairing an old and a new holder. Each holder slot is set to null as that holder
     * finishes, and the entry counts as done when both are null.
     */
    public static final class ChangeInfo {
        public ViewHolder oldHolder;
        public ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public ChangeInfo(ViewHolder oldHolder, ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        @Override
        public String toString() {
            return "ChangeInfo{oldHolder=" + oldHolder + ", newHolder=" + newHolder + ", fromX=" + fromX + ", fromY=" + fromY + ", toX=" + toX + ", toY=" + toY + '}';
        }
    }
    /**
     * The same 200 ms is used both for each animation's length and for the delays between stages
     * in runPendingAnimations.
     */
    public TopGiftItemAnimator() {
        this.setAddDuration(200L);
        this.setRemoveDuration(200L);
        this.setChangeDuration(200L);
        this.setMoveDuration(200L);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // A non-empty payload list lets RecyclerView rebind the same holder. animateChange then
        // receives identical holders and turns the change into a move.
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads);
    }

    @Override
    public boolean animateAdd(@NonNull ViewHolder holder) {
        // Resetting first drops any earlier queued or running animation for this holder before the
        // new offset is set.
        this.resetAnimation(holder);
        // Additions slide in from the side the layout direction starts on
        int direction = holder.itemView.getLayoutDirection() == 1 ? -1 : 1;
        View view = holder.itemView;
        // For a 300-pixel-wide item, the item starts at +300 in LTR and at -300 in RTL, fully off
        // screen.
        view.setTranslationX((float)view.getWidth() * (float)direction);
        this.pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(@NonNull final ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View itemView = holder.itemView;
        // The current translation is added before resetAnimation. The reset can clear that
        // translation, and the move must start from where the view is drawn.
        fromX += (int)holder.itemView.getTranslationX();
        fromY += (int)holder.itemView.getTranslationY();
        this.resetAnimation(holder);
        // Example: fromX 0 with translation 20, toX 100. fromX becomes 20 and the delta 80, so the
        // view sits at translationX -80, drawn where it was before the layout.
        toX -= fromX;
        toY -= fromY;
        // With no distance to cover, the move finishes at once. Returning false tells RecyclerView
        // no runPendingAnimations call is needed for it.
        if (toX == 0 && toY == 0) {
            this.dispatchMoveFinished(holder);
            return false;
        } else {
            if (toX != 0) {
                itemView.setTranslationX((float)(-toX));
            }

            if (toY != 0) {
                itemView.setTranslationY((float)(-toY));
            }

            // Adding fromX back stores the absolute target, 100 in the example above.
            this.pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX + fromX, toY + fromY));
            return true;
        }
    }

    @Override
    public boolean animateChange(@NonNull ViewHolder oldHolder, @Nullable ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // The same holder in both roles, as with a payload rebind, is animated as a move.
        if (oldHolder == newHolder) {
            return this.animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // Translation and alpha are saved before resetAnimation can zero them, then restored
            // so the old view stays where it is drawn.
            float prevTranslationX = oldHolder.itemView.getTranslationX();
            float prevTranslationY = oldHolder.itemView.getTranslationY();
            float prevAlpha = oldHolder.itemView.getAlpha();
            this.resetAnimation(oldHolder);
            // Example: fromLeft 0, toLeft 50, old translation 10 gives deltaX 40. The new view
            // starts at -40, hidden by alpha 0, over the old one.
            int deltaX = (int) ((float)(toLeft - fromLeft) - prevTranslationX);
            int deltaY = (int) ((float)(toTop - fromTop) - prevTranslationY);
            oldHolder.itemView.setTranslationX(prevTranslationX);
            oldHolder.itemView.setTranslationY(prevTranslationY);
            oldHolder.itemView.setAlpha(prevAlpha);
            if (newHolder != null) {
                this.resetAnimation(newHolder);
                newHolder.itemView.setTranslationX((float)(-deltaX));
                newHolder.itemView.setTranslationY((float)(-deltaY));
                newHolder.itemView.setAlpha(0.0F);
            }

            this.pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop));
            return true;
        }
    }

    @Override
    public boolean animateRemove(@NonNull ViewHolder holder) {
        // Removal only queues the holder; runPendingAnimations starts the slide out.
        this.resetAnimation(holder);
        this.pendingRemovals.add(holder);
        return true;
    }

    public final void cancelAll(List<? extends ViewHolder> viewHolders) {
        // Walking backwards matches the other loops over holders; cancel does not change the list.
        for(int i = viewHolders.size() - 1; i >= 0; --i) {
            Object holder = viewHolders.get(i);
            View view = ((ViewHolder)holder).itemView;
            view.animate().cancel();
        }

    }

    @Override
    public void runPendingAnimations() {
        boolean removalsPending = !this.pendingRemovals.isEmpty();
        boolean movesPending = !this.pendingMoves.isEmpty();
        boolean changesPending = !this.pendingChanges.isEmpty();
        boolean additionsPending = !this.pendingAdditions.isEmpty();
        // Nothing happens when all four queues are empty.
        if (removalsPending || movesPending || additionsPending || changesPending) {
            Iterator iterator = this.pendingRemovals.iterator();

            while(iterator.hasNext()) {
                Object next = iterator.next();
                final ViewHolder holder = (ViewHolder)next;
                View itemView = holder.itemView;
                final ViewPropertyAnimator animator = itemView.animate();
                this.removeAnimations.add(holder);
                // Removals slide out towards the side the layout direction starts on
                int direction = holder.itemView.getLayoutDirection() == 1 ? -1 : 1;
                // For a 300-pixel-wide LTR item, targetX is -300, off the left edge; in RTL it is
                // +300.
                float targetX = -(float)holder.itemView.getWidth() * (float)direction;
                animator.setDuration(this.getRemoveDuration()).setInterpolator(new AccelerateInterpolator()).translationX(targetX).setListener(new RemoveAnimationListener(this, holder, animator, itemView)).start();
            }

            // Removals are cleared here because their animators are now running and tracked in
            // removeAnimations.
            this.pendingRemovals.clear();
            if (movesPending) {
                // Copying into a new batch lets pendingMoves be cleared and refilled while this
                // batch waits for its delayed start.
                ArrayList moves = new ArrayList();
                moves.addAll(this.pendingMoves);
                this.movesList.add(moves);
                this.pendingMoves.clear();
                Runnable mover = new ItemAnimatorRunnable(moves, this, 0);
                // Moves wait one remove duration when removals are running, so items close the gap
                // only after the removed item has left. The runnable is posted on the first moved
                // view.
                if (removalsPending) {
                    View view = ((MoveInfo)moves.get(0)).holder.itemView;
                    ViewCompat.postOnAnimationDelayed(view, mover, this.getRemoveDuration());
                } else {
                    mover.run();
                }
            }

            if (changesPending) {
                ArrayList changes = new ArrayList();
                changes.addAll(this.pendingChanges);
                this.changesList.add(changes);
                this.pendingChanges.clear();
                // Changes follow the same rule as moves: they wait for removals when any are
                // running, otherwise they start now.
                Runnable changer = new GiftTaskRunnable(changes, this);
                if (removalsPending) {
                    ViewHolder oldHolder = ((ChangeInfo)changes.get(0)).oldHolder;
                    ViewCompat.postOnAnimationDelayed(oldHolder.itemView, changer, this.getRemoveDuration());
                } else {
                    changer.run();
                }
            }

            if (additionsPending) {
                ArrayList additions = new ArrayList();
                additions.addAll(this.pendingAdditions);
                this.additionsList.add(additions);
                this.pendingAdditions.clear();
                ItemAnimatorRunnable adder = new ItemAnimatorRunnable(additions, this, 1);
                // Additions start at once only if nothing else ran in this pass.
                if (!removalsPending && !movesPending && !changesPending) {
                    adder.run();
                } else {
                    // The delay is the remove time plus the longer of move and change. With the
                    // 200 ms defaults, a removal, move and addition give 200 + 200 = 400 ms; a
                    // removal and addition alone give 200 ms.
                    long removeDuration = removalsPending ? this.getRemoveDuration() : 0L;
                    long moveDuration = movesPending ? this.getMoveDuration() : 0L;
                    long changeDuration = changesPending ? this.getChangeDuration() : 0L;
                    long totalDelay = Math.max(moveDuration, changeDuration);
                    View view = ((ViewHolder)additions.get(0)).itemView;
                    ViewCompat.postOnAnimationDelayed(view, adder, removeDuration + totalDelay);
                }
            }

        }
    }

    @Override
    public void endAnimations() {
        int i;
        ArrayList list;
        // Queued moves never started, so their views are put straight to their final place by
        // clearing the translation. Walking from the end keeps index removal from skipping items.
        for(i = this.pendingMoves.size() - 1; i >= 0; --i) {
            list = this.pendingMoves;
            Object element = list.get(i);
            MoveInfo moveInfo = (MoveInfo)element;
            ViewHolder holder = moveInfo.holder;
            View view = holder.itemView;
            view.setTranslationY(0.0F);
            view.setTranslationX(0.0F);
            ViewHolder movedHolder = moveInfo.holder;
            this.dispatchMoveFinished(movedHolder);
            list.remove(i);
        }

        for(i = this.pendingRemovals.size() - 1; i >= 0; --i) {
            list = this.pendingRemovals;
            Object element = list.get(i);
            ViewHolder holder = (ViewHolder)element;
            this.dispatchRemoveFinished(holder);
            list.remove(i);
        }

        // Additions get alpha 1 and their sideways translation is cleared.
        for(i = this.pendingAdditions.size() - 1; i >= 0; --i) {
            list = this.pendingAdditions;
            Object element = list.get(i);
            ViewHolder holder = (ViewHolder)element;
            View view = holder.itemView;
            view.setAlpha(1.0F);
            view.setTranslationX(0.0F);
            this.dispatchAddFinished(holder);
            list.remove(i);
        }

        for(i = this.pendingChanges.size() - 1; i >= 0; --i) {
            list = this.pendingChanges;
            Object element = list.get(i);
            ChangeInfo changeInfo = (ChangeInfo)element;
            ViewHolder oldHolder = changeInfo.oldHolder;
            if (oldHolder != null) {
                // clearChangeInfo resets the view and reports that side finished. It only clears
                // the holder slots, so the entries are dropped together just below.
                this.clearChangeInfo(changeInfo, oldHolder);
            }

            ViewHolder newHolder = changeInfo.newHolder;
            if (newHolder != null) {
                this.clearChangeInfo(changeInfo, newHolder);
            }
        }

        this.pendingChanges.clear();
        // The batch lists, live animators and the final finished signal are handled only while
        // something is still tracked.
        if (this.isRunning()) {
            for(i = this.movesList.size() - 1; i >= 0; --i) {
                Object element = this.movesList.get(i);
                list = (ArrayList)element;

                for(int j = list.size() - 1; j >= 0; --j) {
                    Object move = list.get(j);
                    MoveInfo moveInfo = (MoveInfo)move;
                    ViewHolder holder = moveInfo.holder;
                    View view = holder.itemView;
                    view.setTranslationY(0.0F);
                    view.setTranslationX(0.0F);
                    this.dispatchMoveFinished(moveInfo.holder);
                    list.remove(j);
                    // An empty batch is removed from movesList as soon as its last move is
                    // finished.
                    if (list.isEmpty()) {
                        this.movesList.remove(list);
                    }
                }
            }

            for(i = this.additionsList.size() - 1; i >= 0; --i) {
                Object element = this.additionsList.get(i);
                list = (ArrayList)element;

                for(int j = list.size() - 1; j >= 0; --j) {
                    Object addition = list.get(j);
                    ViewHolder holder = (ViewHolder)addition;
                    View view = holder.itemView;
                    view.setAlpha(1.0F);
                    view.setTranslationX(0.0F);
                    this.dispatchAddFinished(holder);
                    list.remove(j);
                    if (list.isEmpty()) {
                        this.additionsList.remove(list);
                    }
                }
            }

            for(i = this.changesList.size() - 1; i >= 0; --i) {
                Object element = this.changesList.get(i);
                list = (ArrayList)element;

                for(int j = list.size() - 1; j >= 0; --j) {
                    Object change = list.get(j);
                    ChangeInfo changeInfo = (ChangeInfo)change;
                    ViewHolder changedHolder = changeInfo.oldHolder;
                    if (changedHolder != null) {
                        this.clearChangeInfo(changeInfo, changedHolder);
                    }

                    changedHolder = changeInfo.newHolder;
                    if (changedHolder != null) {
                        this.clearChangeInfo(changeInfo, changedHolder);
                    }

                    if (list.isEmpty()) {
                        this.changesList.remove(list);
                    }
                }
            }

            // Cancelling the live animators stops the started slides where they are, after all
            // queued and batched items have already been reported finished.
            this.cancelAll(this.removeAnimations);
            this.cancelAll(this.changeAnimations);
            this.cancelAll(this.addAnimations);
            this.cancelAll(this.moveAnimations);
            this.dispatchAnimationsFinished();
        }
    }

    @Override
    public boolean isRunning() {
        // Running means any queue, batch or live-animator list still holds something; an empty
        // animator reports not running.
        return (!this.pendingAdditions.isEmpty()
                || !this.pendingChanges.isEmpty()
                || !this.pendingMoves.isEmpty()
                || !this.pendingRemovals.isEmpty()
                || !this.changeAnimations.isEmpty()
                || !this.removeAnimations.isEmpty()
                || !this.addAnimations.isEmpty()
                || !this.moveAnimations.isEmpty()
                || !this.movesList.isEmpty()
                || !this.additionsList.isEmpty()
                || !this.changesList.isEmpty());
    }

    @Override
    public void endAnimation(@NonNull ViewHolder item) {
        View view = item.itemView;
        // Cancelling first stops a running slide so the resets below are not overwritten by later
        // animation frames.
        view.animate().cancel();

        int i;
        int i2;
        // Because animateMove resets its holder before queueing, pendingMoves holds each holder at
        // most once.
        for(i = this.pendingMoves.size() - 1; i >= 0; --i) {
            Object obj = this.pendingMoves.get(i);
            if (((MoveInfo)obj).holder == item) {
                item.itemView.setTranslationY(0.0F);
                item.itemView.setTranslationX(0.0F);
                this.dispatchMoveFinished(item);
                this.pendingMoves.remove(i);
            }
        }

        endChangeAnimation(this.pendingChanges, item);
        // A queued removal that never started is reported finished with its view made fully
        // opaque.
        if (this.pendingRemovals.remove(item)) {
            view.setAlpha(1.0F);
            this.dispatchRemoveFinished(item);
        }

        if (this.pendingAdditions.remove(item)) {
            view.setAlpha(1.0F);
            view.setTranslationX(0.0F);
            this.dispatchAddFinished(item);
        }

        // Change batches drop out once every entry has had both holders cleared.
        for(i = this.changesList.size() - 1; i >= 0; --i) {
            List changes = this.changesList.get(i);
            this.endChangeAnimation((ArrayList)changes, item);
            if (changes.isEmpty()) {
                this.changesList.remove(i);
            }
        }

        for(i = this.movesList.size() - 1; i >= 0; --i) {
            List moves = this.movesList.get(i);

            for(i2 = ((List)moves).size() - 1; i2 >= 0; --i2) {
                MoveInfo moveInfo = (MoveInfo)moves.get(i2);
                if (((MoveInfo)moveInfo).holder == item) {
                    item.itemView.setTranslationY(0.0F);
                    item.itemView.setTranslationX(0.0F);
                    this.dispatchMoveFinished(item);
                    moves.remove(i2);
                    if (moves.isEmpty()) {
                        this.movesList.remove(i);
                    }
                    // Break leaves this batch after the holder's one entry is found.
                    break;
                }
            }
        }

        for(i = this.additionsList.size() - 1; i >= 0; --i) {
            List additions = this.additionsList.get(i);
            if (((List)additions).remove(item)) {
                view.setAlpha(1.0F);
                view.setTranslationX(0.0F);
                this.dispatchAddFinished(item);
                if (additions.isEmpty()) {
                    this.additionsList.remove(i);
                }
            }
        }

        // Dropping the holder from the live lists lets isRunning turn false once it was the last
        // item.
        this.removeAnimations.remove(item);
        this.addAnimations.remove(item);
        this.moveAnimations.remove(item);
        this.changeAnimations.remove(item);
        // RecyclerView gets the all-finished signal only when this was the last tracked item.
        this.dispatchFinishedWhenDone();
    }

    public final void dispatchFinishedWhenDone() {
        if (!this.isRunning()) {
            this.dispatchAnimationsFinished();
        }

    }

    /**
     * An entry is removed only after both sides are cleared. Example: with old A and new B, ending
     * A keeps the entry; ending B later removes it.
     */
    public final void endChangeAnimation(List<ChangeInfo> infoList, ViewHolder item) {
        for(int i = infoList.size() - 1; i >= 0; --i) {
            ChangeInfo changeInfo = infoList.get(i);
            if (this.clearChangeInfo(changeInfo, item) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                infoList.remove(changeInfo);
            }
        }

    }

    /**
     * Returns false when the item is neither holder. oldItem is true only when the item was the
     * old holder, and that flag goes with the finished callback.
     */
    public final boolean clearChangeInfo(ChangeInfo changeInfo, ViewHolder item) {
        boolean oldItem = false;
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != item) {
                return false;
            }

            changeInfo.oldHolder = null;
            oldItem = true;
        }

        // Finishing puts the view at full opacity with no offset, whichever side it was.
        item.itemView.setAlpha(1.0F);
        item.itemView.setTranslationX(0.0F);
        item.itemView.setTranslationY(0.0F);
        this.dispatchChangeFinished(item, oldItem);
        return true;
    }
    /**
     * Every animateX call goes through here to undo earlier work on the holder.
     */
    public final void resetAnimation(ViewHolder holder) {
        if (this.interpolator == null) {
            // The default ValueAnimator interpolator is fetched once and reused for all later
            // resets.
            this.interpolator = (new ValueAnimator()).getInterpolator();
        }

        // A view's property animator keeps its interpolator between animations. Restoring it
        // undoes the AccelerateInterpolator a removal slide may have left.
        holder.itemView.animate().setInterpolator(this.interpolator);
        // endAnimation clears any queued or batched state for this holder before it is queued
        // again.
        this.endAnimation(holder);
    }
}
