/*
 * On every global layout, re-pads the bottom of the content view so it clears an on-screen
 * keyboard. The hidden height from getContentInvisibleHeight is compared with the last value kept
 * in a one-element array. Only on a change does it measure how much of the decor view lies below
 * the visible frame, subtract a baseline kept in the activity's state field, and set the bottom
 * padding to that difference plus a fixed base.
 */
package app.activityactions;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavBarPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActionActivity activity;
    public final Window window;
    /**
     * One-element array, so the last hidden height survives between callbacks and is shared with
     * whoever created the listener.
     */
    public final int[] invisibleHeightHolder;
    public final View contentView;
    public final int basePaddingBottom;

    public NavBarPaddingListener(ActionActivity activity, Window window, int[] invisibleHeightHolder, View contentView, int basePaddingBottom) {
        this.activity = activity;
        this.window = window;
        this.invisibleHeightHolder = invisibleHeightHolder;
        this.contentView = contentView;
        this.basePaddingBottom = basePaddingBottom;
    }

    @Override
    public final void onGlobalLayout() {
        ActionActivity activity = this.activity;
        Window it = this.window;
        int[] invisibleHeightHolder = this.invisibleHeightHolder;
        View contentView = this.contentView;
        int i = this.basePaddingBottom;
        ActionActivity.Companion companion = ActionActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "$window");
        Intrinsics.checkNotNullParameter(invisibleHeightHolder, "$contentViewInvisibleHeightPre5497");
        int invisibleHeight = activity.getContentInvisibleHeight(it);
        if (invisibleHeightHolder[0] != invisibleHeight) {
            int paddingLeft = contentView.getPaddingLeft();
            int paddingTop = contentView.getPaddingTop();
            int paddingRight = contentView.getPaddingRight();
            View decorView = it.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            Intrinsics.stringPlus("getDecorViewInvisibleHeight: ", decorView.getBottom() - r.bottom);
            // Despite its name this is the hidden strip: the decor view's bottom minus the visible
            // frame's bottom, made positive.
            int visibleHeight = Math.abs(decorView.getBottom() - r.bottom);
            Intrinsics.checkNotNullParameter(activity, "context");
            Resources resources = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // Stays 0 when the platform has no such dimen, which lowers the threshold used below.
            int navBarHeight = 0;
            if (resourceId != 0) {
                navBarHeight = resources.getDimensionPixelSize(resourceId);
            }
            int statusBarHeight;
            try {
                int identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
                statusBarHeight = identifier > 0 ? Resources.getSystem().getDimensionPixelSize(identifier) : 0;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                statusBarHeight = 0;
            }
            // Up to the system bars' height the hidden area is taken as the baseline; anything beyond it is the keyboard.
            int keyboardHeight = 0;
            // Example: navigation 126 and status 63 give a threshold of 189. A hidden 126 is
            // stored as the baseline and the padding is just the base, while a later hidden 900
            // yields keyboardHeight 774.
            if (visibleHeight <= navBarHeight + statusBarHeight) {
                activity.setState(visibleHeight);
            } else {
                keyboardHeight = visibleHeight - activity.getState();
            }
            contentView.setPadding(paddingLeft, paddingTop, paddingRight, keyboardHeight + i);
            // Stored only after the padding is set, so a following layout with an unchanged height
            // skips all of this work.
            invisibleHeightHolder[0] = invisibleHeight;
        }
    }
}
