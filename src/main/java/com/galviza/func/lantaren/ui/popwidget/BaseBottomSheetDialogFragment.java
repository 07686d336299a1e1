/*
 * Base bottom sheet fragment that, on every start, locates the sheet container, clears the
 * content's parent background, sizes the sheet from getScreenHeight, expands it and pins the
 * window to the bottom. Subclasses change the sheet height by overriding getScreenHeight.
 * onViewCreated must store contentView before onStart for the background step to apply.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galviza.britenex.R;

import app.dispatch5.TaskRunnable;

/**
 * 宿主 BottomSheetDialog 的 Fragment，实现动画，高度控制
 */
public class BaseBottomSheetDialogFragment extends BaseLogDialogFragment {

    /**
     * True only between onCreate and the first onStart that follows it.
     */
    public boolean isNewlyCreated = false;

    public FrameLayout bottomSheetLayout;

    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    public View contentView;

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getTheme() {
        return R.style.base_dialog_anim_style;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNewlyCreated = true;
    }

    @Override
    public void onStart() {
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Starts after the first one switch the window animations to outAnimation instead of the
        // theme's animation.
        if (!isNewlyCreated) {
            dialog.getWindow().setWindowAnimations(R.style.outAnimation);
        }
        isNewlyCreated = false;
        super.onStart();

        // design_bottom_sheet is the Material sheet container id. When it is absent, the sizing
        // block is skipped and only gravity is applied.
        bottomSheetLayout = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        dialog.show();

        // 控制了整个 Window Dialog 的大小
        if (bottomSheetLayout != null) {

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetLayout.getLayoutParams();
            bottomSheetLayout.setLayoutParams(layoutParams);
            //content view 的parent 是 coordinator view
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

            if (contentView != null && contentView.getParent() != null) {
                ((View) contentView.getParent()).setBackground(new ColorDrawable(Color.TRANSPARENT));
            }

            // The default getScreenHeight is the display height in pixels, which is positive, so
            // the else branch runs. For example, 2340 gives a sheet height and peek height of
            // 2340.
            if (getScreenHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {

                bottomSheetLayout.post(new TaskRunnable(this, layoutParams));

            } else {
                // This mutates the same params object taken above rather than a copy.
                layoutParams.height = getScreenHeight();
                bottomSheetBehavior.setPeekHeight(getScreenHeight());

            }
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.contentView = view;
        super.onViewCreated(view, savedInstanceState);
    }
}
