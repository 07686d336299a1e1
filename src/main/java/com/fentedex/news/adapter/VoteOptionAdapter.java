/*
 * Shows the options of one vote, each row in either a votable state or a result state with a
 * percentage and a progress bar. A full bind picks the state from option.canVoted, and the result
 * state reuses the constraints of the end layout on the existing container. A partial rebind whose
 * first payload is an OptionsBean animates a row from votable to result. ChangeBounds moves the
 * constraints over 330 ms, then a ValueAnimator fills the progress from 0 to the percent, starting
 * 330 ms later.
 */
package com.fentedex.news.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.AnimatorUpdateHandler;

import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.widget.VoteProgressView;
import com.galviza.britenex.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class VoteOptionAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public Fragment fragment;
    /**
     * Fixed at construction. When true, rows are inflated directly from the end layout instead of
     * the votable one.
     */
    public boolean endLayout;

    public VoteOptionAdapter(boolean endLayout, Activity activity, Fragment fragment, List<VoteData.OptionsBean> options) {
        this.endLayout = endLayout;
        this.activity = activity;
        this.fragment = fragment;
        this.options = options;
    }

    public List<VoteData.OptionsBean> options;
    public OnOptionClickListener listener;

    public interface OnOptionClickListener {
        void onOptionSelected(VoteData.OptionsBean option);
    }

    @Override
    public int getItemCount() {
        // A null option list counts as zero rows rather than failing.
        return options == null ? 0 : options.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates OptionViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseOptionViewHolder) holder).bind(options.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(endLayout ? R.layout.more_item_vote_option_end : R.layout.more_item_vote_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        BaseOptionViewHolder optionHolder = (BaseOptionViewHolder) holder;
        if (payloads.isEmpty()) {
            super.onBindViewHolder(optionHolder, position, payloads);
        } else {
            optionHolder.bindPayload(payloads);
        }
    }

    public abstract class BaseOptionViewHolder extends RecyclerView.ViewHolder {
        public BaseOptionViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(VoteData.OptionsBean option);

        public abstract void bindPayload(List<Object> payloads);
    }

    public class OptionViewHolder extends BaseOptionViewHolder {
        public ConstraintLayout container;
        public TextView percentView;
        public VoteProgressView progressView;
        public TextView textView;
        public ImageView buttonView;
        public final VoteOptionAdapter adapter = VoteOptionAdapter.this;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            percentView = itemView.findViewById(R.id.percent);
            progressView = itemView.findViewById(R.id.progress);
            textView = itemView.findViewById(R.id.text);
            buttonView = itemView.findViewById(R.id.btn);
            // The pivot is set in a posted Runnable so it runs after layout, when the width is
            // known. It is placed at the reading start edge: the right edge in RTL and the left
            // edge otherwise.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        textView.setPivotX(textView.getWidth());
                    } else {
                        textView.setPivotX(0);
                    }
                }
            });
        }

        @Override
        public void bind(VoteData.OptionsBean option) {
            // A votable option is reset to empty progress, blank percent and a fully opaque
            // button, undoing any result state left in a recycled row.
            if (option.canVoted) {
                ConstraintSet startSet = new ConstraintSet();
                startSet.clone(activity, endLayout ? R.layout.more_item_vote_option_end : R.layout.more_item_vote_option);
                startSet.applyTo(container);
                progressView.setIsSelected(false);
                buttonView.setAlpha(1f);
                progressView.setProgress(0);
                percentView.setText("");
                textView.setText(option.getOptionDesc());
            } else {
                // Cloning the end layout's constraints and applying them to container switches the
                // row to the result arrangement without inflating a new view.
                ConstraintSet endSet = new ConstraintSet();
                endSet.clone(activity, R.layout.more_item_vote_option_end);
                endSet.applyTo(container);
                if (option.isSelected) {
                    textView.setText(String.format("%s(%s)", option.getOptionDesc(), textView.getResources().getString(R.string.voted)));
                } else {
                    textView.setText(option.getOptionDesc());
                }
                progressView.setIsSelected(option.isSelected);
                float curPercent = option.percent;
                // Locale.US symbols keep the digits and percent sign fixed. The "0%" pattern
                // multiplies by 100 and rounds, so a percent of 0.456f shows "46%", and
                // option.percent is read as a fraction.
                DecimalFormat format = new DecimalFormat("0%", DecimalFormatSymbols.getInstance(Locale.US));
                percentView.setText(format.format(curPercent));
                progressView.setProgress(curPercent);
                buttonView.setAlpha(0);
            }
            itemView.setOnClickListener(new ActionClickListener(this, option));
        }

        @Override
        public void bindPayload(List<Object> payloads) {
            // Only the first payload is read. Anything other than an OptionsBean leaves the row
            // unchanged.
            Object payload = payloads.get(0);
            if (payload instanceof VoteData.OptionsBean) {
                VoteData.OptionsBean option = (VoteData.OptionsBean) payload;
                float percent = option.percent;
                progressView.setIsSelected(option.isSelected);
                if (option.isSelected) {
                    // The voted label is appended to the text already shown, not rebuilt from the
                    // option description.
                    textView.setText(String.format("%s(%s)", textView.getText(), textView.getResources().getString(R.string.voted)));
                }
                ConstraintSet endSet = new ConstraintSet();
                endSet.clone(activity, R.layout.more_item_vote_option_end);
                ChangeBounds changeBounds = new ChangeBounds();
                changeBounds.setDuration(330);
                changeBounds.addListener(new DownloadStateUpdater(this));
                changeBounds.setInterpolator(new AccelerateDecelerateInterpolator());
                // beginDelayedTransition must run before applyTo, so the transition records the
                // old bounds and animates to the new constraints.
                TransitionManager.beginDelayedTransition(container, changeBounds);
                endSet.applyTo(container);
                // The start delay equals the ChangeBounds duration, so the progress starts filling
                // only after the layout change has finished. AnimatorUpdateHandler receives each
                // animated value.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, percent);
                valueAnimator.setDuration(330);
                valueAnimator.setStartDelay(330);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.addUpdateListener(new AnimatorUpdateHandler(this));
                valueAnimator.start();
            }
        }
    }
}
