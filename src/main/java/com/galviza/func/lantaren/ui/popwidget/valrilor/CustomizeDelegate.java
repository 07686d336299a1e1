/*
 * Builds and binds the rows of the lucky pan customisation list. createViewHolder inflates
 * item_lucky_pan_cus, checks the required child views and wraps them in a binding for
 * CustomizeViewHolder. On bind, a row shows a ValriLorCusModel title in an editable field whose
 * edits flow back into that model through TitleTextWatcher, plus a delete icon whose look and
 * listener depend on how many rows the adapter holds.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.lannetro.adapter.LannetroItemClickListener;
import com.galviza.func.lantaren.databinding.ItemValriLorCusBinding;
import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleViewHolder;
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel;
import com.galviza.britenex.R;

import pk.ClickDispatcher;

import ui.ItemClickListener;
import ui.ViewHolderFactory;

public final class CustomizeDelegate extends ViewHolderFactory {
    @Override
    public SweetSimpleViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lucky_pan_cus,
                        viewGroup, false);
        // missingId always holds the id being checked, so the exception below names the first view
        // not found, checking et and then iv_icon.
        int missingId = R.id.et;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, missingId);
        if (editText != null) {
            missingId = R.id.iv_icon;
            AppCompatImageView imageView =
                    (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
            if (imageView != null) {
                return new CustomizeViewHolder(new ItemValriLorCusBinding((ConstraintLayout) inflate, editText, imageView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public static final class CustomizeViewHolder extends SweetSimpleViewHolder {

        public static final int STABILITY = 0;

        public final ItemValriLorCusBinding binding;

        public CustomizeViewHolder(ItemValriLorCusBinding itemView) {
            super(itemView.rootView);
            this.binding = itemView;
            // Marked not recyclable, so RecyclerView does not reuse this holder for another
            // position.
            setIsRecyclable(false);
        }

        @Override
        public void bind(Object data, final int position, final ItemClickListener listener) {

            // Data of any other type leaves the row unchanged.
            if (!(data instanceof ValriLorCusModel)) {
                return;
            }

            binding.et.setText(((ValriLorCusModel) data).getTitle());
            // Each edit writes the full field text into this same model object.
            binding.et.addTextChangedListener(new TitleTextWatcher(data));

            // The count is of the adapter's whole data list: with 4 rows, every row gets
            // ic_lucky_pan_delete and a listener holding position, listener and data; with 3 or
            // fewer, it gets ic_lucky_pan_delete_non and a ClickDispatcher holding only this
            // holder.
            if (getAdapter().items.size() > 3) {
                binding.ivIcon.setImageResource(R.drawable.ic_lucky_pan_delete);
                binding.ivIcon.setOnClickListener(new LannetroItemClickListener(listener, position, data));
            } else {
                binding.ivIcon.setImageResource(R.drawable.ic_lucky_pan_delete_non);
                binding.ivIcon.setOnClickListener(new ClickDispatcher(this));
            }
        }
    }
}
