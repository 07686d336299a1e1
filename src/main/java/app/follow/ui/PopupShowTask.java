/*
 * One Runnable that does one of three jobs, chosen by kind, which is fixed by the constructor used.
 * Kinds 0 to 2 show the activity's postTipPopup as a drop-down on an anchor view. They place it
 * above the anchor by subtracting the anchor height and offsetY, and shift it sideways only in
 * left-to-right layouts. Kind 2 also posts a TribeHomeLayoutRunnable four seconds later. Fields
 * are stored as Object and cast back in run, so kind must match the argument types.
 */
package app.follow.ui;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.fentedex.news.follow.homepage.AbstractFollowLabelActivity;
import com.fentedex.news.follow.homepage.BaseTopicActivity;
import com.fentedex.news.tribe.TribeHomePageActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util9.AppUtilHolder;

import app.services.LayoutUtils;

import app.callbacks2.TribeHomeLayoutRunnable;


public final class PopupShowTask implements Runnable {
    /**
     * Branch selector for run: 0 for AbstractFollowLabelActivity, 1 for BaseTopicActivity, 2 for
     * TribeHomePageActivity, 3 for a TextureRenderView and 4 for a SurfaceRenderView.
     */
    public final int kind;
    public final Object target;
    public final int offsetX;
    public final Object anchor;
    public final int offsetY;

    /**
     * Argument order differs between constructors: kind 0 takes offsetX before the anchor, kinds 1
     * and 2 take it after.
     */
    public PopupShowTask(AbstractFollowLabelActivity target, int offsetX, View anchor, int offsetY) {
        this.kind = 0;
        this.target = target;
        this.offsetX = offsetX;
        this.anchor = anchor;
        this.offsetY = offsetY;
    }

    public PopupShowTask(BaseTopicActivity target, View anchor, int offsetX, int offsetY) {
        this.kind = 1;
        this.target = target;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public PopupShowTask(TribeHomePageActivity target, View anchor, int offsetX, int offsetY) {
        this.kind = 2;
        this.target = target;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int offsetX = this.offsetX;
        // horizontal offset stays 0 in RTL layouts
        int xOffset = 0;
        switch (i) {
            case 0: {
                AbstractFollowLabelActivity target = (AbstractFollowLabelActivity) this.target;
                View view = (View) this.anchor;
                int offsetY = this.offsetY;
                // Only finishing is checked in this branch; a failure while showing is absorbed by
                // the catch below.
                if (!target.isFinishing()) {
                    if (!LayoutUtils.isRtl(target)) {
                        int width = view.getWidth();
                        // Example: an anchor 200 wide with offsetX 80 gives xOffset 120; an anchor
                        // 40 high with offsetY 30 gives y = -40 - 30 - 10 = -80.
                        xOffset = width - offsetX;
                    }
                    int height = -view.getHeight();
                    int i2 = height - offsetY;
                    // Any exception from showing is swallowed, so a failure leaves no popup and
                    // reports nothing.
                    try {
                        PopupWindowCompat.showAsDropDown(target.postTipPopup, view, xOffset, i2 - 10, 8388659);
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 1: {
                BaseTopicActivity target2 = (BaseTopicActivity) this.target;
                View view2 = (View) anchor;
                Intrinsics.checkNotNullParameter(target2, "this$0");
                Intrinsics.checkNotNullParameter(view2, "$post");
                // Returns early when the activity is finishing or the anchor has no window token,
                // so the popup is shown only against an attached view.
                if (target2.isFinishing() || view2.getWindowToken() == null) {
                    return;
                }
                if (!LayoutUtils.isRtl(target2)) {
                    int width = view2.getWidth();
                    // Example: width 200 and offsetX 80 give xOffset 60, half the gap used by kind
                    // 0.
                    xOffset = (width - offsetX) / 2;
                }
                int yOffset = -view2.getHeight() - offsetY;
                PopupWindow popupWindow = target2.postTipPopup;
                Intrinsics.checkNotNull(popupWindow);
                PopupWindowCompat.showAsDropDown(popupWindow,
                        view2, xOffset, yOffset, 8388659);
                return;
            }
            case 2: {
                TribeHomePageActivity target3 = (TribeHomePageActivity) this.target;
                View view3 = (View) this.anchor;
                Intrinsics.checkNotNullParameter(target3, "this$0");
                Intrinsics.checkNotNullParameter(view3, "$post");
                if (target3.isFinishing() || view3.getWindowToken() == null) {
                    return;
                }
                if (!LayoutUtils.isRtl(target3)) {
                    // Equal to width minus offsetX: width 200 and offsetX 80 give 120.
                    xOffset = -(offsetX - view3.getWidth());
                }
                // Same value as -height - offsetY in kind 1; for example, height 40 and offsetY 30
                // give -70.
                int i7 = -(view3.getHeight() + offsetY);
                PopupWindow popupWindow2 = target3.postTipPopup;
                Intrinsics.checkNotNull(popupWindow2);
                PopupWindowCompat.showAsDropDown(popupWindow2,
                        view3, xOffset, i7, 48);

                // Queued on the main thread 4000 ms after the popup is shown.
                AppUtilHolder.postMainDelayed(new TribeHomeLayoutRunnable(target3, 4), 4000L);
                return;
            }
            default:
                return;
        }
    }
}
