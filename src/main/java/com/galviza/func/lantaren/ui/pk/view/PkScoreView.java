/*
 * Shows the blue and red PK scores as two bars whose widths follow the score ratio and whose
 * colors and heights mark the leader. setScores stores the scores and updates text, colors and
 * heights, then sets widths from this view's current width. Before the first layout, that width is
 * zero, and setScores stops short of the widths. Runnables given this view are posted once after
 * construction and again after every size change.
 */
package com.galviza.func.lantaren.ui.pk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.dispatch3.DispatchRunnable;
import app.ui.action.ViewActionRunnable;
import app.util5.ScreenUtils;

import com.galviza.func.lantaren.databinding.WidgetPkScoreBinding;
import com.galviza.britenex.R;

public class PkScoreView extends FrameLayout {
    public WidgetPkScoreBinding binding;

    /**
     * The last scores given to setScores, both starting at 0.
     */
    public long blueScore = 0;
    public long redScore = 0;

    public PkScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.widget_pk_score, this, false);
        // Tracks which lookup is in progress, so the exception names the missing view.
        int missingId = R.id.tv_blue_score;
        TextView blueScoreText = ViewBindings.findChildViewById(root, R.id.tv_blue_score);
        if (blueScoreText != null) {
            missingId = R.id.tv_red_score;
            TextView redScoreText = ViewBindings.findChildViewById(root, R.id.tv_red_score);
            if (redScoreText != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                binding = new WidgetPkScoreBinding(rootLayout, blueScoreText, redScoreText);
                addView(rootLayout);

                // Queued with post, so it runs on the main thread after the constructor has
                // returned.
                post(new ViewActionRunnable(PkScoreView.this));
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Expects the view to already have layout params; only the height is replaced.
     */
    public final void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public void setScores(long blue, long red) {
        blueScore = blue;
        redScore = red;

        binding.tvBlueScore.setText(String.valueOf(blueScore));
        binding.tvRedScore.setText(String.valueOf(redScore));

        // The leader gets the opaque color and a 22dp height, and the other bar gets the "#99"
        // alpha variant and 18dp. On a tie, both bars get the translucent color and 18dp.
        if (blueScore > redScore) {
            binding.tvBlueScore.setBackgroundColor(Color.parseColor("#766dff"));
            binding.tvRedScore.setBackgroundColor(Color.parseColor("#99ff4ea9"));
            setViewHeight(binding.tvBlueScore,  ScreenUtils.dpToPx(getContext(), 22));
            setViewHeight(binding.tvRedScore,  ScreenUtils.dpToPx(getContext(), 18));
        } else if (blueScore < redScore) {
            binding.tvBlueScore.setBackgroundColor(Color.parseColor("#99766dff"));
            binding.tvRedScore.setBackgroundColor(Color.parseColor("#ff4ea9"));
            setViewHeight(binding.tvBlueScore,  ScreenUtils.dpToPx(getContext(), 18));
            setViewHeight(binding.tvRedScore,  ScreenUtils.dpToPx(getContext(), 22));
        } else {
            binding.tvBlueScore.setBackgroundColor(Color.parseColor("#99766dff"));
            binding.tvRedScore.setBackgroundColor(Color.parseColor("#99ff4ea9"));
            setViewHeight(binding.tvBlueScore,  ScreenUtils.dpToPx(getContext(), 18));
            setViewHeight(binding.tvRedScore,  ScreenUtils.dpToPx(getContext(), 18));
        }

        // Split the available width between both bars in proportion to the scores
        int totalWidth = getWidth();
        // Before the first layout, getWidth is 0, so widths are left for a later call.
        if (totalWidth <= 0) {
            return;
        }

        // With both scores at 0, the ratio would divide by zero, so each bar gets half the width.
        if (blueScore == 0 && redScore == 0) {
            setViewWidth(binding.tvBlueScore, totalWidth / 2);
            setViewWidth(binding.tvRedScore, totalWidth / 2);
        } else {
            // For example, blue 30 and red 10 on a width of 400 px give ratios 0.75 and 0.25,
            // targets of 300 and 100 px before clamping.
            float blueRatio = blueScore*1.0f / (blueScore+redScore);

            float redRatio = redScore*1.0f / (blueScore+redScore);

            setViewWidth(binding.tvBlueScore, (int) (blueRatio * totalWidth));
            setViewWidth(binding.tvRedScore, (int) (redRatio * totalWidth));
        }
    }


    /**
     * Clamps the width to at least 56dp and at most the screen width minus 56dp. The limit uses
     * the screen width, not this view's width, so two clamped bars can together exceed the view.
     * For example, a 20dp target is widened to 56dp.
     */
    public final void setViewWidth(View view, int targetWidth) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (targetWidth < ScreenUtils.dpToPx(getContext(), 56)) {
            layoutParams.width = ScreenUtils.dpToPx(getContext(), 56);
        } else if (targetWidth > ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 56)) {
            layoutParams.width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 56);
        } else {
            layoutParams.width = targetWidth;
        }

        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new DispatchRunnable(PkScoreView.this));
    }

}
