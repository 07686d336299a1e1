/*
 * Bottom-sheet dialog offering save draft, discard draft or cancel. It reports each tap to
 * analytics with the action "draft_pop_click" and a parameter naming the choice. Save and discard
 * are forwarded to the parent fragment when that parent implements DraftListener. After layout, it
 * makes the sheet background transparent and opens the sheet at its full height.
 */
package com.news.publication.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galviza.britenex.R;

import app.ui.CustomToast;

public class SaveDraftFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public interface DraftListener {
        void onSaveDraft();

        void onDiscardDraft();
    }

    public TextView saveButton;
    public TextView discardButton;
    public TextView cancelButton;

    /**
     * Set in onAttach only when the parent fragment implements DraftListener; otherwise it stays
     * null and taps are only reported.
     */
    public DraftListener listener;

    /**
     * Sends a "draft_pop_click" report with the choice as its parameter.
     */
    public void reportAction(String value) {
        AnalyticsReporter.report(new Report.Builder()
                .action("draft_pop_click").actionParam(value)
                .build());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // An activity host is not checked, so a dialog shown from an activity has no listener.
        if (parent instanceof DraftListener) {
            listener = (DraftListener) parent;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.save) {
            reportAction("save_draft");

            // The tip toast appears even when no listener is set.
            CustomToast.showNormalToast(getContext(), getString(R.string.post_save_draft_tip), Toast.LENGTH_LONG).show();

            if (listener != null) {
                listener.onSaveDraft();
            }

        } else if (id == R.id.discard) {
            reportAction("discard_draft");
            if (listener != null) {
                listener.onDiscardDraft();
            }
        } else if (id == R.id.cancel) {
            reportAction("cancel");
            // Only cancel dismisses the dialog here; save and discard do not dismiss it in this
            // method.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_dialog_save_draft, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View v, @Nullable Bundle savedInstanceState) {
        saveButton = v.findViewById(R.id.save);
        discardButton = v.findViewById(R.id.discard);
        cancelButton = v.findViewById(R.id.cancel);

        saveButton.setOnClickListener(this);
        discardButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Posting defers the work until the sheet has been laid out, so the parent container
        // exists and the measured height is valid.
        v.post(new Runnable() {
            @Override
            public void run() {
                View background = (View) v.getParent();
                background.setBackground(new ColorDrawable(Color.TRANSPARENT));

                // The cast expects the sheet container to sit in a CoordinatorLayout, which is how
                // its behavior is reached.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) background.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

                if (behavior != null) {
                    // The peek height is set to the whole content height, and skipping the
                    // collapsed state makes the sheet open fully and hide without a half step.
                    behavior.setPeekHeight(v.getMeasuredHeight());
                    behavior.setSkipCollapsed(true);
                }
            }
        });
    }
}
