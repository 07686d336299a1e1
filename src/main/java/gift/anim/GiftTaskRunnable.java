/*
 * Bundles seven small UI jobs into one Runnable. Each constructor fixes kind and stores its two
 * arguments in first and second, and run() casts them back according to kind. Kind 1 gathers
 * target rects for a gift event from the fragment's GiftViewModel. It then reuses or creates one
 * image view per rect in animContainer, loads the gift image and posts a kind 0 task on that view.
 * Kind 0 flies the view to its rect and hides it afterwards through ViewHideListener. Kind 2
 * starts one batch of change animations, and kinds 3 to 6 show a callback class on a mall or
 * wallet screen.
 */
package gift.anim;

import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.GiftEvent;
import app.storage.ImageLoader;
import app.util6.AppUtils;

import com.kingja.loadsir.core.LoadService;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.GiftInfo;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;
import com.galviza.audiolive.common.viewmodel.GiftViewModel;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.gift.fragment.TopGiftItemAnimator;
import com.galviza.mall.MallActivity;
import com.galviza.mall.fragment.MallSubFragment;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.fragment.GameCoinsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable for several UI tasks; {@code kind} selects which one runs.
 */
public final class GiftTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). The constructors only produce 0 to 6, and any value other than
     * 0 to 5 falls to the GameCoinsFragment branch.
     */
    public final int kind;
    /**
     * first and second hold the constructor arguments untyped, so the pair must match what run()
     * casts for this kind.
     */
    public final Object first;
    public final Object second;

    /**
     * Built by the kind 1 branch and posted through View.post, so it runs later on the UI thread
     * rather than inside the loop that added or reset the view.
     */
    public GiftTaskRunnable(AppCompatImageView appCompatImageView, Rect rect) {
        this.kind = 0;
        this.first = appCompatImageView;
        this.second = rect;
    }

    /**
     * Carries one gift event and the fragment whose view model holds the target rects and whose
     * binding holds animContainer.
     */
    public GiftTaskRunnable(GiftEvent giftEvent, GiftPlayerFragment giftPlayerFragment) {
        this.kind = 1;
        this.first = giftEvent;
        this.second = giftPlayerFragment;
    }

    /**
     * Carries one pending batch of change records and the animator that owns the batch list.
     */
    public GiftTaskRunnable(ArrayList arrayList, TopGiftItemAnimator topGiftItemAnimator) {
        this.kind = 2;
        this.first = arrayList;
        this.second = topGiftItemAnimator;
    }

    /**
     * Kinds 3 to 6 carry a screen and the callback class to show on it.
     */
    public GiftTaskRunnable(MallActivity mallActivity, Class cls) {
        this.kind = 3;
        this.first = mallActivity;
        this.second = cls;
    }

    public GiftTaskRunnable(MallSubFragment mallSubFragment, Class cls) {
        this.kind = 4;
        this.first = mallSubFragment;
        this.second = cls;
    }

    public GiftTaskRunnable(CoinsFragment coinsFragment, Class cls) {
        this.kind = 5;
        this.first = coinsFragment;
        this.second = cls;
    }

    public GiftTaskRunnable(GameCoinsFragment gameCoinsFragment, Class cls) {
        this.kind = 6;
        this.first = gameCoinsFragment;
        this.second = cls;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Rect rect;
        Map<String, Rect> map;
        Rect userRect;
        Map<String, Rect> rectMap;
        int taskKind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (taskKind) {
            case 0:
                AppCompatImageView view = (AppCompatImageView) first;
                Rect get = (Rect) second;
                int noFlags = 0;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(get, "$get");
                // Receives the view's top-left corner in window coordinates; both offsets below
                // are measured from it.
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int width = view.getWidth();
                ViewPropertyAnimator animate = view.animate();
                // The view's left edge is moved onto the rect's left edge and then centred with
                // integer division. For example, a view at x=100 with width 40 and a rect with
                // left=300 and width 120 gives translationX = (120-40)/2 + 200 = 240. translationY
                // only aligns the top edges.
                int offsetX = get.left - location[0];
                // Over one second the view fades to 0.6 alpha while it travels. ViewHideListener
                // shows it at start and hides it at end, so the kind 1 branch must reset alpha and
                // translation before reusing it.
                animate.translationX((get.width() - width) / 2 + offsetX).translationY(get.top - location[1]).setDuration(1000L).alpha(0.6f).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new ViewHideListener(view)).start();
                return;
            case 1:
                GiftEvent giftEvent = (GiftEvent) first;
                GiftPlayerFragment giftPlayerFragment = (GiftPlayerFragment) second;
                Intrinsics.checkNotNullParameter(giftEvent, "$giftEvent");
                Intrinsics.checkNotNullParameter(giftPlayerFragment, "this$0");
                // One image view is animated per entry, in list order.
                ArrayList<Rect> arrayList = new ArrayList<>();
                // sendType 0 targets the current rect plus every cached rect with a non-empty key.
                // sendType 1 targets the listed mic users, and 2 targets the single receiver. A
                // null or any other value leaves the list empty, so the method returns below.
                Integer num = giftEvent.getSendType();
                if (num == null || num.intValue() != 0) {
                    if (num != null && num.intValue() == 1) {
                        Iterable<UserSimpleInfoVO> users = giftEvent.getMicUserInfo();
                        if (users != null) {
                            for (UserSimpleInfoVO userSimpleInfoVO : users) {
                                String userId = userSimpleInfoVO.getUserId();
                                int noFlagsForUser = 0;
                                GiftViewModel userModel = null;
                                try {
                                    // Any exception while reading the view model is swallowed, and
                                    // this user is skipped.
                                    userModel = new ViewModelProvider(giftPlayerFragment.requireActivity()).get(GiftViewModel.class);
                                } catch (Exception ignored) {
                                    // no view model available: no target rect
                                }
                                // A user without a cached rect is skipped, so fewer views than
                                // users may fly.
                                userRect = (userModel == null || (rectMap = userModel.rectCache) == null) ? null : rectMap.get(userId);
                                if (userRect != null) {
                                    arrayList.add(userRect);
                                }
                            }
                        }
                    } else if (num != null && num.intValue() == 2) {
                        // Only the event's to user is looked up here.
                        UserInfo userInfo = giftEvent.getTo();
                        String targetUserId = userInfo == null ? null : userInfo.getUserId();
                        int noFlagsForTarget = 0;
                        GiftViewModel targetModel = null;
                        try {
                            targetModel = new ViewModelProvider(giftPlayerFragment.requireActivity()).get(GiftViewModel.class);
                        } catch (Exception ignored) {
                            // no view model available: no target rect
                        }
                        userRect = (targetModel == null || (rectMap = targetModel.rectCache) == null) ? null : rectMap.get(targetUserId);
                        if (userRect != null) {
                            arrayList.add(userRect);
                        }
                    }
                } else {
                    int noFlagsForAll = 0;
                    GiftViewModel currentModel = null;
                    try {
                        currentModel = new ViewModelProvider(giftPlayerFragment.requireActivity()).get(GiftViewModel.class);
                    } catch (Exception ignored) {
                        // no view model available: no current rect
                    }
                    // The current rect is added first, so it is paired with the first child of the
                    // container.
                    if (currentModel != null && (rect = currentModel.currentRect) != null) {
                        arrayList.add(rect);
                    }
                    GiftViewModel cacheModel = null;
                    try {
                        cacheModel = new ViewModelProvider(giftPlayerFragment.requireActivity()).get(GiftViewModel.class);
                    } catch (Exception ignored) {
                        // no view model available: no cached rects
                    }
                    if (cacheModel != null && (map = cacheModel.rectCache) != null) {
                        for (Map.Entry<String, Rect> entry : map.entrySet()) {
                            // Cached entries whose key is empty are skipped.
                            if (entry.getKey().length() > 0) {
                                arrayList.add(entry.getValue());
                            }
                        }
                    }
                }
                GiftInfo giftInfo = giftEvent.getGiftInfo();
                String imgUrl = giftInfo == null ? null : giftInfo.getImgUrl();
                // Nothing runs without an image URL or at least one target rect.
                if (imgUrl == null || arrayList.isEmpty()) {
                    return;
                }
                int noFlagsForContext = 0;
                Context context = giftPlayerFragment.getContext();
                // A fragment without a context cannot create views, so the event is dropped.
                if (context == null) {
                    return;
                }
                // childIndex pairs each rect with the container child at the same index, so the
                // children act as a pool that grows to the largest target count seen.
                int childIndex = 0;
                for (Rect targetRect : arrayList) {
                    int nextIndex = childIndex + 1;
                    if (childIndex < 0) {
                        n0.a_2.A();
                        throw null;
                    }
                    View childAt = giftPlayerFragment.getBinding().container.getChildAt(childIndex);
                    // Only AppCompatImageView children are reused; any other child at this index
                    // leads to a new view being added.
                    AppCompatImageView childView = childAt instanceof AppCompatImageView ? (AppCompatImageView) childAt : null;
                    // A reused view still carries the translation and 0.6 alpha of its last
                    // flight, and it was hidden at the end. These values are reset here, and the
                    // next flight's start makes it visible again.
                    if (childView != null) {
                        childView.setTranslationX(0.0f);
                        childView.setTranslationY(0.0f);
                        childView.setAlpha(1.0f);
                    } else {
                        childView = new AppCompatImageView(context);
                        ViewGroup container = giftPlayerFragment.getBinding().container;
                        // New views are 40dp squares constrained to the parent on all four sides,
                        // which centres them in animContainer before they fly out.
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(AppUtils.dipToPx(40), AppUtils.dipToPx(40));
                        layoutParams.topToTop = 0;
                        layoutParams.startToStart = 0;
                        layoutParams.endToEnd = 0;
                        layoutParams.bottomToBottom = 0;
                        container.addView(childView, layoutParams);
                    }
                    // Each view gets the gift image, then a kind 0 task carrying its own target
                    // rect.
                    ImageLoader.load(childView, imgUrl, 0, 0);
                    childView.post(new GiftTaskRunnable(childView, targetRect));
                    childIndex = nextIndex;
                }
                return;
            case 2:
                ArrayList changes = (ArrayList) first;
                TopGiftItemAnimator itemAnimator = (TopGiftItemAnimator) second;
                Intrinsics.checkNotNullParameter(changes, "$changes");
                Intrinsics.checkNotNullParameter(itemAnimator, "this$0");
                // For each change, the old item view moves by the recorded offset and fades out.
                // The new item view returns to zero translation and full alpha. Both use the
                // animator's change duration.
                Iterator changeIterator = changes.iterator();
                while (changeIterator.hasNext()) {
                    Object next = changeIterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "changes");
                    TopGiftItemAnimator.ChangeInfo changeInfo = (TopGiftItemAnimator.ChangeInfo) next;
                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    View newView = newHolder == null ? null : newHolder.itemView;
                    if (oldView != null) {
                        ViewPropertyAnimator duration = oldView.animate().setDuration(itemAnimator.getChangeDuration());
                        // The holder is registered in changeAnimations before starting. The
                        // listener removes it on end and then calls dispatchFinishedWhenDone.
                        itemAnimator.changeAnimations.add(changeInfo.oldHolder);
                        // For example, fromX 0 and toX 120 move the old view 120 px right while it
                        // fades to 0.
                        duration.translationX(changeInfo.toX - changeInfo.fromX);
                        duration.translationY(changeInfo.toY - changeInfo.fromY);
                        duration.alpha(0.0f).setListener(new OldChangeAnimationListener(itemAnimator, changeInfo, duration, oldView)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newAnimator = newView.animate();
                        itemAnimator.changeAnimations.add(changeInfo.newHolder);
                        newAnimator.translationX(0.0f).translationY(0.0f).setDuration(itemAnimator.getChangeDuration()).alpha(1.0f).setListener(new NewChangeAnimationListener(itemAnimator, changeInfo, newAnimator, newView)).start();
                    }
                }
                // The batch is emptied and dropped from changesList only after all of its
                // animations have been started.
                changes.clear();
                itemAnimator.changesList.remove(changes);
                return;
            case 3:
                MallActivity mallActivity = (MallActivity) first;
                Class cls = (Class) second;
                int initialTab = MallActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(mallActivity, "this$0");
                // Without a loadService nothing is shown.
                LoadService loadService = mallActivity.loadService;
                if (loadService == null) {
                    return;
                }
                // Switches the LoadSir-managed page to the callback of the given class.
                loadService.showCallback(cls);
                return;
            // Kinds 4 to 6 forward the callback class to the fragment's own showCallBack instead
            // of using a LoadService field.
            case 4:
                MallSubFragment mallSubFragment = (MallSubFragment) first;
                Class subCallback = (Class) second;
                MallSubFragment.Companion subCompanion = MallSubFragment.Companion;
                Intrinsics.checkNotNullParameter(mallSubFragment, "this$0");
                mallSubFragment.showCallBack(subCallback);
                return;
            case 5:
                CoinsFragment coinsFragment = (CoinsFragment) first;
                Class coinsCallback = (Class) second;
                CoinsFragment.Companion coinsCompanion = CoinsFragment.Companion;
                Intrinsics.checkNotNullParameter(coinsFragment, "this$0");
                coinsFragment.showCallBack(coinsCallback);
                return;
            // Reached by kind 6.
            default:
                GameCoinsFragment gameCoinsFragment = (GameCoinsFragment) first;
                Class gameCoinsCallback = (Class) second;
                GameCoinsFragment.Companion gameCoinsCompanion = GameCoinsFragment.Companion;
                Intrinsics.checkNotNullParameter(gameCoinsFragment, "this$0");
                gameCoinsFragment.showCallBack(gameCoinsCallback);
                return;
        }
    }
}
