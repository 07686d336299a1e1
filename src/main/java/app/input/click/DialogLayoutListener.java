/*
 * Watches layout changes and, for either of two dialog kinds, measures how far the root view
 * extends below the window's visible display frame. The type field is fixed by the constructor
 * used, so the cast applied to target always matches the object stored. Each call compares the new
 * gap with the value the previous call stored on the dialog. It dismisses when a positive gap has
 * dropped to zero or below, then stores the new gap for the next comparison.
 */
package app.input.click;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;
import app.gift.InputNumDialog;

public final class DialogLayoutListener implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public DialogLayoutListener(MentionInputDialog dialog) {
        this.type = 0;
        this.target = dialog;
    }

    public DialogLayoutListener(InputNumDialog dialog) {
        this.type = 1;
        this.target = dialog;
    }

    /**
     * Tracks the height of the screen area hidden below the visible frame (the soft keyboard)
     * and dismisses the dialog once a previously shown keyboard has closed.
     */
    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            case 0:
                MentionInputDialog this$0 = (MentionInputDialog) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Rect rect = new Rect();
                Window window = this$0.getWindow();
                Intrinsics.checkNotNull(window);
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                Window window2 = this$0.getWindow();
                Intrinsics.checkNotNull(window2);
                int height = window2.getDecorView().getRootView().getHeight();
                // Example: a root height of 2000 and a visible-frame bottom of 1200 give 800; once
                // the frame reaches the root's bottom the result is 0.
                int keyboardHeight = height - rect.bottom;
                // The stored value is positive only if an earlier call saw a gap, so a first
                // layout without a gap never dismisses.
                if (keyboardHeight <= 0 && this$0.mentionIndex > 0) {
                    this$0.dismiss();
                }
                // The gap is written after the check so the next call compares against this
                // measurement; mentionIndex serves as that store, as currentNum does below.
                this$0.mentionIndex = keyboardHeight;
                return;
            default:
                InputNumDialog this$02 = (InputNumDialog) this.target;
                int defaultNum = InputNumDialog.DEFAULT_NUM;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Rect rect2 = new Rect();
                Window window3 = this$02.getWindow();
                Intrinsics.checkNotNull(window3);
                window3.getDecorView().getWindowVisibleDisplayFrame(rect2);
                Window window4 = this$02.getWindow();
                Intrinsics.checkNotNull(window4);
                int height2 = window4.getDecorView().getRootView().getHeight();
                int keyboardHeight2 = height2 - rect2.bottom;
                if (keyboardHeight2 <= 0 && this$02.currentNum > 0) {
                    this$02.dismiss();
                }
                this$02.currentNum = keyboardHeight2;
                return;
        }
    }
}
