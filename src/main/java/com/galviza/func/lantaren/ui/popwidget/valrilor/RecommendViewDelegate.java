/*
 * Builds and binds rows of the default recommended list. createViewHolder inflates
 * item_lucky_pan_default, checks that both text views are present and wraps the binding in
 * RecommendViewHolder. That holder's bind writes a 1-based rank and the entry title, and sends row
 * clicks to the list's ItemClickListener.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.lannetro.adapter.LannetroItemClickListener;
import com.galviza.func.lantaren.databinding.ItemValriLorDefaultBinding;
import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleViewHolder;
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorRecommend;
import com.galviza.britenex.R;

import ui.ItemClickListener;
import ui.ViewHolderFactory;

/**
 *  默认推荐列表
 */
public final class RecommendViewDelegate extends ViewHolderFactory {
    @Override
    public SweetSimpleViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, but not attached, because the
        // list attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lucky_pan_default, parent, false);
        // missingId follows the lookup in progress, so if tv_content is found but tv_num is not,
        // the exception names tv_num.
        int missingId = R.id.tv_content;
        TextView contentText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
        if (contentText != null) {
            missingId = R.id.tv_num;
            TextView numText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_num);
            if (numText != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                ItemValriLorDefaultBinding binding = new ItemValriLorDefaultBinding(layout, contentText, numText);
                return new RecommendViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public static final class RecommendViewHolder extends SweetSimpleViewHolder {
        public static final int stable = 0;
        public final ItemValriLorDefaultBinding binding;

        public RecommendViewHolder(ItemValriLorDefaultBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        @Override
        public void bind(Object data, int position, ItemClickListener listener) {
            if (data instanceof ValriLorRecommend) {
                binding.secondText.setText(String.valueOf(position + 1));
                binding.firstText.setText(((ValriLorRecommend) data).getTitle());

                binding.root.setOnClickListener(new LannetroItemClickListener(listener, position, data));
            }
        }
    }
}
