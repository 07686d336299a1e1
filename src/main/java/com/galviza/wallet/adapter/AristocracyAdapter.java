/*
 * Renders AristocracyDetail items as RecyclerView rows with a name, description, image and up to
 * two action buttons. onCreateViewHolder inflates item_aristocracy_detail, binds its five required
 * views and hands the row click callback to a ViewHolder, which also gives both buttons listeners
 * built from the holder and this adapter. bind picks which of the welfare button, contact button
 * and description is visible from the item's welfare and customer values, then styles the shown
 * button from their enable and received flags.
 */
package com.galviza.wallet.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.callback3.ViewInflater;
import app.click2.ClickHandler;
import app.input.click.DispatchClickListener;
import app.storage.ImageLoader;
import wallet.click.SwitchClickListener;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.britenex.R;
import com.galviza.ui_component.adapter.SimpleAdapter;
import com.galviza.wallet.api.AristocracyDetail;
import com.galviza.wallet.api.Customer;
import com.galviza.wallet.api.Welfare;
import com.galviza.wallet.databinding.ItemAristocracyDetailBinding;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AristocracyAdapter extends SimpleAdapter {
    /**
     * Because areItemsTheSame always returns false, DiffUtil never pairs an old row with a new
     * one, so each submitted list treats every row as removed and re-inserted and
     * areContentsTheSame is not reached for matching.
     */
    public static final DiffUtil.ItemCallback<AristocracyDetail> DIFF_CALLBACK = new DiffUtil.ItemCallback<AristocracyDetail>() {
        @Override
        public boolean areItemsTheSame(AristocracyDetail oldItem, AristocracyDetail newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(AristocracyDetail oldItem, AristocracyDetail newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    /**
     * Row tap callback, passed into every ViewHolder when it is created.
     */
    public final Function1<AristocracyDetail, Unit> onItemClick;
    /**
     * Kept on the adapter rather than passed to holders; the button listeners receive the adapter
     * instance itself.
     */
    public final Function1<AristocracyDetail, Unit> onActionClick;

    public AristocracyAdapter(Function1<? super AristocracyDetail, Unit> onClick, Function1<? super AristocracyDetail, Unit> onActionClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = (Function1<AristocracyDetail, Unit>) onClick;
        this.onActionClick = (Function1<AristocracyDetail, Unit>) onActionClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = ViewInflater.inflateView(parent, "parent", R.layout.item_aristocracy_detail, parent, false);
        // id always holds the view being looked up, so the exception names the first missing one.
        int id = R.id.btn;
        TextView btn = (TextView) ViewBindings.findChildViewById(view, R.id.btn);
        if (btn != null) {
            id = R.id.contact_btn;
            GradientTextView contactBtn = (GradientTextView) ViewBindings.findChildViewById(view, R.id.contact_btn);
            if (contactBtn != null) {
                id = R.id.desc;
                TextView desc = (TextView) ViewBindings.findChildViewById(view, R.id.desc);
                if (desc != null) {
                    id = com.appsflyer.R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.image);
                    if (image != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (name != null) {
                            ItemAristocracyDetailBinding binding = new ItemAristocracyDetailBinding((ConstraintLayout) view,
                                    btn, contactBtn, desc, image, name);
                            return new ViewHolder(binding, this.onItemClick);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Any missing view aborts holder creation with a NullPointerException naming that
        // resource, for example the desc id when desc is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ViewHolder extends SimpleAdapter.BaseViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemAristocracyDetailBinding binding;

        public ViewHolder(ItemAristocracyDetailBinding binding, Function1<? super AristocracyDetail, Unit> onClick) {
            super(binding.getRoot());
            this.binding = binding;
            // Tapping anywhere on the row goes through ClickHandler with this holder and the row
            // callback.
            this.itemView.setOnClickListener(new ClickHandler(this, onClick));
            binding.btn.setOnClickListener(new DispatchClickListener(this, AristocracyAdapter.this));
            binding.contactBtn.setOnClickListener(new SwitchClickListener(this, AristocracyAdapter.this));
        }

        @Override
        public void bind(Object obj, List list) {
            AristocracyDetail item = (AristocracyDetail) obj;
            ItemAristocracyDetailBinding itemAristocracyDetailBinding = this.binding;
            itemAristocracyDetailBinding.name.setText(item.getName());
            itemAristocracyDetailBinding.desc.setText(item.getDesc());
            ImageView imageView = itemAristocracyDetailBinding.image;
            ImageLoader.load(imageView, item.getUrl(), 0, 0, 6);
            Customer customer = item.getCustomer();
            Welfare welfare = item.getWelfare();
            TextView textView = itemAristocracyDetailBinding.btn;
            // 8 is View.GONE and 0 View.VISIBLE: welfare shows btn, customer shows contactBtn, and
            // desc appears only when both are null; welfare alone gives btn visible, contactBtn
            // and desc gone.
            textView.setVisibility(welfare == null ? 8 : 0);
            GradientTextView gradientTextView = itemAristocracyDetailBinding.contactBtn;
            gradientTextView.setVisibility(customer == null ? 8 : 0);
            TextView textView2 = itemAristocracyDetailBinding.desc;
            textView2.setVisibility(welfare == null && customer == null ? 0 : 8);
            // Welfare takes precedence: when both are present only btn is styled, and contactBtn
            // is shown without its enabled state or background being set in this bind.
            if (welfare != null) {
                // Enabled only when enable is true and received false; enable true with received
                // true disables it and shows collected.
                itemAristocracyDetailBinding.btn.setEnabled(welfare.getEnable() && !welfare.getReceived());
                if (welfare.getEnable()) {
                    if (welfare.getReceived()) {
                        itemAristocracyDetailBinding.btn.setText(itemAristocracyDetailBinding.btn.getContext().getString(R.string.collected));
                        itemAristocracyDetailBinding.btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        // Returns early so the collect text and coin icon below are not applied to
                        // a collected button.
                        return;
                    }
                    // collect is a format string filled with welfare.getAmount(), shown with the
                    // ic_coins_12dp icon at the start.
                    itemAristocracyDetailBinding.btn.setText(itemAristocracyDetailBinding.btn.getResources().getString(R.string.collect, welfare.getAmount()));
                    TextView appCompatTextView = itemAristocracyDetailBinding.btn;
                    appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(appCompatTextView.getResources(), R.drawable.ic_coins_12dp, null), null, null, null);
                    return;
                }
                // Not enabled: same collect text with the amount but the ic_coins_12dp_unenabe
                // icon; the button was already disabled above.
                itemAristocracyDetailBinding.btn.setText(itemAristocracyDetailBinding.btn.getResources().getString(R.string.collect, welfare.getAmount()));
                TextView appCompatTextView2 = itemAristocracyDetailBinding.btn;
                appCompatTextView2.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(appCompatTextView2.getResources(), R.drawable.ic_coins_12dp_unenabe, null), null, null, null);
            } else if (customer != null) {
                // Reached only when welfare is null, so this is the only button styled for the
                // row.
                itemAristocracyDetailBinding.contactBtn.setEnabled(customer.getEnable());
                if (customer.getEnable()) {
                    // Enabled contact button gets the gradient_border styling and keeps its click
                    // enabled.
                    itemAristocracyDetailBinding.contactBtn.setTextEnable(R.drawable.gradient_border);
                    return;
                }
                GradientTextView applyBackground = itemAristocracyDetailBinding.contactBtn;
                // Disabled contact button gets the contact_un_enable background and the
                // color_33_30 color instead.
                applyBackground.applyBackground(R.drawable.contact_un_enable, applyBackground.getResources().getColor(R.color.color_33_30));
            }
        }
    }
}
