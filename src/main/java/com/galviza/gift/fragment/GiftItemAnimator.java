/*
 * Animates gift list rows: removed rows slide out sideways, added rows start offset by their
 * width, moved rows glide back from their old spot, and changed rows pass their offset to the new
 * holder. Each animateX call settles the holder through resetAnimation and queues a record in a
 * pending list. runPendingAnimations drains these in order: removals at once, moves and changes
 * after the remove duration, additions after both. Drained work lives in the batch lists and the
 * four animation lists, which isRunning checks together, and endAnimation and endAnimations use
 * them to snap views to their end state and dispatch finish callbacks.
 */
package com.galviza.gift.fragment;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.webbridge.ConfigLoadTask;
import gift.anim.PendingAnimationsRunnable;
import gift.anim.RemoveAnimatorListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 礼物列表动画
 */
public final class GiftItemAnimator extends SimpleItemAnimator {
    /**
     * Requests gathered between animateX calls and the next runPendingAnimations, which copies
     * each non-empty list into a batch and clears it.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Batches handed to the runners in runPendingAnimations; each inner list is dropped once it is
     * empty, so an empty outer list means no batch is left.
     */
    public ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    public ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<>();
    public ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();

    /**
     * Holders whose animation is running; removeAnimations gets each row as its slide-out starts,
     * and endAnimations cancels the view animators of all four lists.
     */
    public ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();

    public TimeInterpolator interpolator;

    /**
     * All four durations are 200 ms, and runPendingAnimations builds its start delays from them,
     * so changing one also shifts when later phases begin.
     */
    public GiftItemAnimator() {
        setAddDuration(200L);
        setRemoveDuration(200L);
        setChangeDuration(200L);
        setMoveDuration(200L);
    }

    /**
     * fromX and fromY already include the view's translation at queue time, as animateMove adds it
     * before building the record.
     */
    public static final class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Either holder is set to null once its side is finished by clearChangeHolder; the record is
     * finished when both are null.
     */
    public static final class ChangeInfo {

        @Nullable
        public RecyclerView.ViewHolder oldHolder;

        @Nullable
        public RecyclerView.ViewHolder newHolder;

        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public ChangeInfo(@Nullable RecyclerView.ViewHolder oldHolder, @Nullable RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeInfo{oldHolder=" + this.oldHolder + ", newHolder=" + this.newHolder + ", fromX=" + this.fromX + ", fromY=" + this.fromY + ", toX=" + this.toX + ", toY=" + this.toY + '}';
        }
    }

    @Override
    public boolean animateRemove(@NotNull RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        // The view is not touched here; the slide-out is only started in runPendingAnimations.
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(@NotNull RecyclerView.ViewHolder holder) {
        resetAnimation(holder);

        // 进场动画
        int sign = holder.itemView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1;
        if (holder.getItemViewType() == 2) {
            sign = (-1) * sign;
        }
        // 完全不进场动画 直接显示 没有动画
        if (holder.getItemViewType() == 3) {
            sign = 0;
        }
        // The width must already be measured; with a width of 0 the row gets no offset at all,
        // just as with view type 3.
        holder.itemView.setTranslationX((-holder.itemView.getWidth() * sign));
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(@NotNull RecyclerView.ViewHolder oldHolder, @Nullable RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Same holder happens when canReuseUpdatedViewHolder allows reuse, so a payload update is
        // animated as a plain move.
        if (oldHolder == newHolder) {
            // 同一个ViewHolder 那就是move动画
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // The old view's translation, alpha and position are read before resetAnimation,
            // because ending its animation snaps them to their final values.
            float prevTranslationX = oldHolder.itemView.getTranslationX();
            float prevTranslationY = oldHolder.itemView.getTranslationY();
            float prevAlpha = oldHolder.itemView.getAlpha();
            resetAnimation(oldHolder);
            // Distance still to cover: moving from left 0 to left 100 while already shifted by 10
            // gives deltaX = 100 - 10 = 90.
            int deltaX = (int) ((float) (toLeft - fromLeft) - prevTranslationX);
            int deltaY = (int) ((float) (toTop - fromTop) - prevTranslationY);
            // recover prev translation state after ending animation
            oldHolder.itemView.setTranslationX(prevTranslationX);
            oldHolder.itemView.setTranslationY(prevTranslationY);
            oldHolder.itemView.setAlpha(prevAlpha);
            if (newHolder != null) {
                // carry over translation values
                resetAnimation(newHolder);
                // The new view starts deltaX back from its layout spot (90 in the example) and
                // fully transparent.
                newHolder.itemView.setTranslationX((-deltaX));
                newHolder.itemView.setTranslationY((-deltaY));
                newHolder.itemView.setAlpha(0F); // 新的ViewHolder
            }
            // The record keeps the layout positions, not the deltas; the change runner receives it
            // through changesList.
            pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop));
            return true;
        }
    }

    @Override
    public boolean animateMove(@NotNull RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adds any offset left from an earlier animation: layout from 100 with translation 20
        // gives fromX 120; with toX 150, deltaX is 30 and the view is set to -30, so it still
        // looks to be at 120.
        fromX += (int) holder.itemView.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        resetAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Zero distance needs no animation, so the move is finished at once and false is returned.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder); // 停止
            return false;
        } else {
            if (deltaX != 0) {
                view.setTranslationX((-deltaX));
            }
            if (deltaY != 0) {
                view.setTranslationY((float) (-deltaY));
            }
            pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
            return true;
        }
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull List<Object> payloads) {
        // Any payload lets RecyclerView reuse the same holder, so animateChange sees old and new
        // as equal and falls back to animateMove.
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, (List) payloads);
    }

    /**
     * Cancels each view's animator from the last entry back; the list itself is left as it is, and
     * an empty list does nothing.
     */
    public final void cancelAll(List<? extends RecyclerView.ViewHolder> viewHolders) {
        int position = viewHolders.size() - 1;
        if (position >= 0) {
            while(true) {
                int index = position--;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) viewHolders.get(index);
                ViewPropertyAnimator viewPropertyAnimator = viewHolder.itemView.animate();
                viewPropertyAnimator.cancel();
                if (position < 0) {
                    break;
                }
            }
        }

    }

    /**
     * Reports the end of all animations only when every pending list, batch list and animation
     * list is empty.
     */
    public final void dispatchFinishedWhenDone() {
        if (!this.isRunning()) {
            dispatchAnimationsFinished();
        }

    }

    @Override
    public void endAnimation(@NotNull RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // 停止属性动画
        ViewPropertyAnimator viewPropertyAnimator = view.animate();
        // Cancelling first stops the view animator before its pending records are cleared below.
        viewPropertyAnimator.cancel();
        int i =  pendingMoves.size() - 1;
        // 动画的位移loop停止
        if (i >= 0) {
            // Backward walk, so removing entry j leaves the indexes still to visit unchanged.
            while(true) {
                int j = i--;
                MoveInfo mv = (MoveInfo) pendingMoves.get(j);
                if (mv.holder == item) {
                    View moveView = mv.holder.itemView;
                    moveView.setTranslationY(0.0F);
                    moveView.setTranslationX(0.0F);
                    dispatchMoveFinished(item); // 停止动画完成
                    pendingMoves.remove(j);
                }

                if (i < 0) {
                    break;
                }
            }
        }

        // Pending change records are handled before the drained batches further down.
        endChangeAnimation(pendingChanges, item);
        // 动画的移除loop 停止
        if (pendingRemovals.remove(item)) {
            view.setAlpha(1.0F);
            dispatchRemoveFinished(item);  // 停止动画完成
        }

        // 添加的动画
        if (pendingAdditions.remove(item)) {
            view.setAlpha(1.0F);
            view.setTranslationX(0.0F);
            dispatchAddFinished(item);   // 停止动画完成
        }
        // Same clean-up for change batches already drained; a batch is dropped once it is empty.
        i = changesList.size() - 1;
        // 改变动画的loop停止
        if (i >= 0) {
            while(true) {
                int j = i--;
                ArrayList changes = (ArrayList) changesList.get(j);
                endChangeAnimation(changes, item);
                if (changes.isEmpty()) {
                    changesList.remove(j);
                }
                if (i < 0) {
                    break;
                }
            }
        }
        i = movesList.size() - 1;
        if (i >= 0) {
            while(true) {
                // 位移动画的loop停止
                int j = i--;
                ArrayList moves = (ArrayList) movesList.get(j);
                int k = moves.size() - 1;
                if (k >= 0) {
                    while(true) {
                        int m = k--;
                        MoveInfo mv = (MoveInfo) moves.get(m);
                        // A holder sits in a move batch at most once, so the inner loop stops at
                        // the first match.
                        if (mv.holder == item) {
                            View moveView = mv.holder.itemView;
                            moveView.setTranslationY(0.0F);
                            moveView.setTranslationX(0.0F);
                            dispatchMoveFinished(mv.holder); // 停止动画完成
                            moves.remove(m);
                            if (moves.isEmpty()) {
                                movesList.remove(j);
                            }
                            break;
                        }

                        if (k < 0) {
                            break;
                        }
                    }
                }

                if (i < 0) {
                    break;
                }
            }
        }
        i = additionsList.size() - 1;
        if (i >= 0) {
            while(true) {
                int j = i--;
                ArrayList additions = (ArrayList) additionsList.get(j);
                if (additions.remove(item)) {
                    view.setAlpha(1.0F);
                    view.setTranslationX(0.0F);
                    dispatchAddFinished(item); // 停止动画完成
                    if (additions.isEmpty()) {
                        additionsList.remove(j);
                    }
                }

                if (i < 0) {
                    break;
                }
            }
        }

        // Drops the holder from every running list before checking whether anything is still
        // running.
        removeAnimations.remove(item);
        changeAnimations.remove(item);
        moveAnimations.remove(item);
        addAnimations.remove(item);
        dispatchFinishedWhenDone(); // 动画完成
    }

    @Override
    public void endAnimations() {
        // 位移动画的loop停止
        int index = pendingMoves.size() - 1;
        if (index >= 0) {
            while(true) {
                int moveIndex = index--;
                MoveInfo item = (MoveInfo) pendingMoves.get(moveIndex);
                View view = item.holder.itemView;
                view.setTranslationY(0.0F);
                view.setTranslationX(0.0F);
                dispatchMoveFinished(item.holder); // 停止动画完成
                pendingMoves.remove(moveIndex);
                if (index < 0) {
                    break;
                }
            }
        }
        // 动画的移除loop 停止
        index = pendingRemovals.size() - 1;
        if (index >= 0) {
            while(true) {
                int removalIndex = index--;
                RecyclerView.ViewHolder item = (RecyclerView.ViewHolder) pendingRemovals.get(removalIndex);
                dispatchRemoveFinished(item); // 停止动画完成
                // Pending removals never started their slide, so only the finish is reported.
                pendingRemovals.remove(removalIndex);
                if (index < 0) {
                    break;
                }
            }
        }
        // 动画的添加loop停止
        index = pendingAdditions.size() - 1;
        if (index >= 0) {
            while(true) {
                int additionIndex = index--;
                RecyclerView.ViewHolder item = (RecyclerView.ViewHolder) pendingAdditions.get(additionIndex);
                View view = item.itemView;
                view.setAlpha(1.0F);
                view.setTranslationX(0.0F);
                dispatchAddFinished(item); // 停止动画完成
                pendingAdditions.remove(additionIndex);
                if (index < 0) {
                    break;
                }
            }
        }
        // 改变动画的loop停止
        index = pendingChanges.size() - 1;
        if (index >= 0) {
            while(true) {
                int changeIndex = index--;
                // Both holders of each record are finished; the list is cleared after the loop
                // instead of entry by entry.
                ChangeInfo item = (ChangeInfo) pendingChanges.get(changeIndex);
                if (item.oldHolder != null) {
                    this.clearChangeHolder(item, item.oldHolder);
                }
                if (item.newHolder != null) {
                    this.clearChangeHolder(item, item.newHolder);
                }
                if (index < 0) {
                    break;
                }
            }
        }

        pendingChanges.clear();
        // Checked after the pending lists are flushed, so this part runs only when drained batches
        // or running animations remain.
        if (this.isRunning()) {
            // 位移动画的loop停止
            index = movesList.size() - 1;
            if (index >= 0) {
                while(true) {
                    int listIndex = index--;
                    ArrayList moves = (ArrayList) movesList.get(listIndex);
                    int k = moves.size() - 1;
                    if (k >= 0) {
                        while(true) {
                            int m = k--;
                            MoveInfo item = (MoveInfo) moves.get(m);
                            View view = item.holder.itemView;
                            view.setTranslationY(0.0F);
                            view.setTranslationX(0.0F);
                            dispatchMoveFinished(item.holder); // 停止动画完成
                            moves.remove(m);
                            if (moves.isEmpty()) {
                                // Removed by identity, since the outer index may already point
                                // past a batch that was removed.
                                movesList.remove(moves);
                            }
                            if (k < 0) {
                                break;
                            }
                        }
                    }

                    if (index < 0) {
                        break;
                    }
                }
            }
            // 动画的添加loop停止
            index = additionsList.size() - 1;
            if (index >= 0) {
                while(true) {
                    int listIndex = index--;
                    ArrayList additions = (ArrayList) additionsList.get(listIndex);
                    int k = additions.size() - 1;
                    if (k >= 0) {
                        while(true) {
                            int m = k--;
                            RecyclerView.ViewHolder item = (RecyclerView.ViewHolder) additions.get(m);
                            View view = item.itemView;
                            view.setAlpha(1.0F);
                            view.setTranslationX(0.0F);
                            dispatchAddFinished(item); // 停止动画完成
                            additions.remove(m);
                            if (additions.isEmpty()) {
                                additionsList.remove(additions);
                            }

                            if (k < 0) {
                                break;
                            }
                        }
                    }

                    if (index < 0) {
                        break;
                    }
                }
            }

            index = changesList.size() - 1;
            // 改变动画的 loop停止
            if (index >= 0) {
                while(true) {
                    int listIndex = index--;
                    ArrayList changes = (ArrayList) changesList.get(listIndex);
                    int k = changes.size() - 1;
                    if (k >= 0) {
                        while(true) {
                            int m = k--;
                            ChangeInfo item = (ChangeInfo) changes.get(m);
                            if (item.oldHolder != null) {
                                this.clearChangeHolder(item, item.oldHolder);
                            }
                            if (item.newHolder != null) {
                                this.clearChangeHolder(item, item.newHolder);
                            }
                            if (changes.isEmpty()) {
                                changesList.remove(changes);
                            }
                            if (k < 0) {
                                break;
                            }
                        }
                    }

                    if (index < 0) {
                        break;
                    }
                }
            }

            // Cancelling the view animators comes after all batches are cleared, and the overall
            // finish is dispatched once at the end.
            this.cancelAll(removeAnimations);
            cancelAll(addAnimations);
            cancelAll(changeAnimations);
            cancelAll(moveAnimations);
            dispatchAnimationsFinished(); // 所有的动画完成
        }
    }

    // 将item从ChangeInfo中移除并复位，返回item是否属于该ChangeInfo
    public final boolean clearChangeHolder(ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
        // Reports whether item was the old side, as dispatchChangeFinished expects; an item in
        // neither slot returns false and leaves the view alone.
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
        // Alpha 1 and no translation is the resting state for both sides of a change.
        View view = item.itemView;
        view.setAlpha(1F);
        view.setTranslationX(0F);
        view.setTranslationY(0F);
        dispatchChangeFinished(item, oldItem); // 停止动画完成
        return true;
    }

    /**
     * Walks from the end and drops a record only when both of its holders are cleared, so a record
     * still waiting on its other side stays.
     */
    public final void endChangeAnimation(List<ChangeInfo> infoList, RecyclerView.ViewHolder item) {
        // 改变动画的loop停止
        int index = infoList.size() - 1;
        if (index >= 0) {
            while(true) {
                int infoIndex = index--;
                ChangeInfo changeInfo = (ChangeInfo) infoList.get(infoIndex);
                if (clearChangeHolder(changeInfo, item)) {
                    if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                        infoList.remove(changeInfo);
                    }
                }

                if (index < 0) {
                    break;
                }
            }
        }
    }

    @Override
    public boolean isRunning() {
        // True while any request waits or any batch or animation is still open.
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty() || !pendingRemovals.isEmpty() || !addAnimations.isEmpty() || !removeAnimations.isEmpty() || !changeAnimations.isEmpty() || !moveAnimations.isEmpty() || !movesList.isEmpty() || !additionsList.isEmpty() || !changesList.isEmpty();
    }

    /**
     * Any running or queued animation for the holder ends before a new one is set up, so each
     * animateX call starts from a settled view. The interpolator is taken once from a fresh
     * ValueAnimator and reused for every row.
     */
    public final void resetAnimation(RecyclerView.ViewHolder holder) {
        if (interpolator == null) {
            interpolator = (new ValueAnimator()).getInterpolator();
        }
        holder.itemView.animate().setInterpolator(interpolator);
        // endAnimation ends with dispatchFinishedWhenDone, so this can report all animations
        // finished if nothing else is queued.
        endAnimation(holder);
    }

    @Override
    public void runPendingAnimations() {
        // The flags are read before any list is cleared; the delays below depend on them.
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean additionsPending =!pendingAdditions.isEmpty();
        // 没有动画 不执行
        if (removalsPending || movesPending || additionsPending || changesPending) {
            Iterator iterator;
            // remove动画
            if (removalsPending) {
                iterator = pendingRemovals.iterator();
                while(iterator.hasNext()) {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iterator.next();
                    View view = holder.itemView;
                    ViewPropertyAnimator animation = view.animate();
                    removeAnimations.add(holder);
                    // 移出的方向
                    int sign = holder.itemView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1;
                    // Slides the row one width toward the start side with acceleration, -width
                    // when sign is 1; the listener is given the animator, the holder and this
                    // animator object.
                    animation.setDuration(getRemoveDuration())
                            .setInterpolator((TimeInterpolator)(new AccelerateInterpolator()))
                            .translationX((-holder.itemView.getWidth() * sign))
                            .setListener((Animator.AnimatorListener)(new RemoveAnimatorListener(this, holder, animation, view)))
                            .start();
                }
                // Holders now live in removeAnimations, so isRunning stays true while they slide.
                pendingRemovals.clear();
            }
            // 移动动画
            if (movesPending) {
                // A copy is kept as a batch, so pendingMoves can be cleared and filled again while
                // this batch is still waiting.
                ArrayList moves = new ArrayList();
                moves.addAll(pendingMoves);
                movesList.add(moves);
                pendingMoves.clear();
                PendingAnimationsRunnable moveRunner = new PendingAnimationsRunnable(moves, this, 0);
                // With removals running, moves wait one remove duration so they begin after the
                // removed rows are gone; the first move's view serves as the host for the delayed
                // post.
                if (removalsPending) {
                    View item = ((MoveInfo) moves.get(0)).holder.itemView;
                    ViewCompat.postOnAnimationDelayed(item, moveRunner, getRemoveDuration());
                } else {
                    moveRunner.run();
                }
            }
            // 改變的動畫
            if (changesPending) {
                ArrayList changes = new ArrayList();
                changes.addAll(pendingChanges);
                changesList.add(changes);
                pendingChanges.clear();
                ConfigLoadTask changer = new ConfigLoadTask(changes, this);
                if (removalsPending) {
                    RecyclerView.ViewHolder holder = ((ChangeInfo) changes.get(0)).oldHolder;
                    ViewCompat.postOnAnimationDelayed(holder.itemView, (Runnable)changer, getRemoveDuration());
                } else {
                    changer.run();
                }
            }
            // 增加的动画
            if (additionsPending) {
                ArrayList additions = new ArrayList();
                additions.addAll(pendingAdditions);
                additionsList.add(additions);
                pendingAdditions.clear();
                PendingAnimationsRunnable adder = new PendingAnimationsRunnable(additions, this,1);
                // Additions run at once only when nothing else was queued in this pass.
                boolean runNow = !removalsPending && !movesPending && !changesPending;
                if (runNow) {
                    adder.run();
                } else {
                    long removeDuration = removalsPending ? getRemoveDuration() : 0L;
                    long moveDuration = movesPending ? getMoveDuration() : 0L;
                    long changeDuration = changesPending ? getChangeDuration() : 0L;
                    // Example with the 200 ms defaults: removals, moves and changes all pending
                    // gives 200 + max(200, 200) = 400 ms; only moves pending gives 0 + 200 = 200
                    // ms.
                    long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                    View view = ((RecyclerView.ViewHolder) additions.get(0)).itemView;
                    ViewCompat.postOnAnimationDelayed(view, (Runnable) adder, totalDelay);
                }
            }
        }
    }

}
