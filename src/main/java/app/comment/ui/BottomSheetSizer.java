/*
 * A runnable that makes the bottom sheet holding a view transparent and sets the sheet's peek
 * height to the view's measured height. With skipCollapsed also set, the sheet opens fully and
 * skips the collapsed state.
 */
package app.comment.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetSizer implements Runnable {
    public final View view;
    public BottomSheetSizer(CommnetListDialogFragment commentFragment, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        View sheet = (View) this.view.getParent();
        sheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
        final BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).getBehavior();
        if (behavior != null) {
            // The measured height is read when this runs, so it must run after layout; before the
            // view is measured, the height would be 0.
            behavior.setPeekHeight(this.view.getMeasuredHeight());
            behavior.setSkipCollapsed(true);
        }
    }
}
