/*
 * Bottom sheet dialog fragment that can nest: while a child sheet shows, its parent sheet's view
 * is hidden, and it is made visible again when the child is dismissed. Dismissal cascades upward,
 * because dismiss() cancels the dialog and onCancel then dismisses a parent of this same type. The
 * back key instead closes only the child, through superDismiss, which skips the cancel path. A
 * drag callback is also provided that forces the sheet back to collapsed.
 */
package com.fentedex.news.detailmore;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomDialogFragment extends BottomSheetDialogFragment implements
        DialogInterface.OnShowListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Returns true to consume the key. Example: back on a child whose parent is this type
     * dismisses the child alone and returns true. Back with no parent, or with a parent of another
     * type, returns false, so the dialog's default back handling runs.
     */
    public static boolean handleBackKey(BaseBottomDialogFragment frag, DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean flag = KeyEvent.KEYCODE_BACK == keyCode;
        if (flag) {
            Fragment parentFragment = frag.getParentFragment();
            if (parentFragment == null) return false;
            flag = parentFragment instanceof BaseBottomDialogFragment;
            if (flag) {
                frag.superDismiss();
            }
        }
        return flag;
    }

    public BottomSheetBehavior bottomSheetBehavior;

    public final void setParentVisibility(int hidden) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) return;
        if (parentFragment instanceof BaseBottomDialogFragment) {
            View view = parentFragment.getView();
            if (view == null) return;
            view.setVisibility(hidden);
        }
    }

    @Override
    public void dismiss() {
        final Dialog dialog = getDialog();
        // Cancelling rather than dismissing goes through onCancel, which carries the close up to
        // the parent sheet.
        dialog.cancel();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) return;
        if (parentFragment instanceof BaseBottomDialogFragment) {
            ((BaseBottomDialogFragment) parentFragment).dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this);
        dialog.setOnKeyListener((d, k, e) -> handleBackKey(this, d, k, e));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        setParentVisibility(View.VISIBLE);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        setParentVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view == null) return;
        // Runs only once a view exists, and is posted so it executes later on the view's queue
        // rather than inside onStart.
        view.post(new androidx.constraintlayout.motion.widget.a_2(this, view));
    }

    // Dismisses through the base class, bypassing the cancel-based dismiss() above
    private void superDismiss() {
        super.dismiss();
    }

    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Any drag is answered by forcing the collapsed state. bottomSheetBehavior must be
            // assigned before a drag reaches this callback.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
}
