/*
 * Renders CoinListResponse purchase options as RecyclerView rows showing price, amount and an
 * optional bonus. onCreateViewHolder inflates item_gift, binds its six required views and gives
 * the ViewHolder the row click callback. bind writes the price, then takes one of two layouts: a
 * discounted one with a percentage label, gold bonus text and backgrounds chosen by the activity
 * value, or a plain one. Rows are matched across list updates by product id and rebound when any
 * field differs.
 */
package com.galviza.wallet.adapter;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.callback3.ViewInflater;
import app.input.click.DispatchClickListener;

import com.galviza.britenex.R;
import com.galviza.ui_component.adapter.SimpleAdapter;
import com.galviza.wallet.api.CoinListResponse;
import com.galviza.wallet.databinding.ItemGiftBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CoinListAdapter extends SimpleAdapter {
    public static final DiffUtil.ItemCallback<CoinListResponse> DIFF_CALLBACK = new DiffUtil.ItemCallback<CoinListResponse>() {
        @Override
        public boolean areItemsTheSame(CoinListResponse oldItem, CoinListResponse newItem) {
            // Same row when product ids are equal, so a changed price or amount rebinds the row in
            // place rather than replacing it.
            return Intrinsics.areEqual(oldItem.getProductId(), newItem.getProductId());
        }

        @Override
        public boolean areContentsTheSame(CoinListResponse oldItem, CoinListResponse newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    public final Function1<CoinListResponse, Unit> onItemClick;

    public CoinListAdapter(Function1<? super CoinListResponse, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = (Function1<CoinListResponse, Unit>) onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = ViewInflater.inflateView(parent, "parent", R.layout.item_gift, parent, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // one.
        int id = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            id = R.id.count;
            TextView count = (TextView) ViewBindings.findChildViewById(view, R.id.count);
            if (count != null) {
                id = R.id.first;
                View first = ViewBindings.findChildViewById(view, R.id.first);
                if (first != null) {
                    id = com.appsflyer.R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.icon);
                    if (icon != null) {
                        id = androidx.appcompat.R.id.off;
                        TextView off = (TextView) ViewBindings.findChildViewById(view, androidx.appcompat.R.id.off);
                        if (off != null) {
                            id = R.id.price;
                            TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                            if (price != null) {
                                ItemGiftBinding binding = new ItemGiftBinding((ConstraintLayout) view, card, count,
                                        first, icon, off, price);
                                return new ViewHolder(binding, this.onItemClick);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Any missing view aborts holder creation with a NullPointerException naming that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ViewHolder extends SimpleAdapter.BaseViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemGiftBinding binding;

        public ViewHolder(ItemGiftBinding binding, Function1<? super CoinListResponse, Unit> onClick) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is the click target; there is no separate button.
            this.itemView.setOnClickListener(new DispatchClickListener(this, onClick));
        }

        @Override
        public void bind(Object obj, List list) {
            CoinListResponse item = (CoinListResponse) obj;
            ItemGiftBinding itemGiftBinding = this.binding;
            // Currency and price joined by one space, e.g. USD and 0.99 give USD 0.99.
            String str = item.getCurrency() + ' ' + item.getPrice();
            itemGiftBinding.price.setText(str);
            // Any positive discount takes the bonus layout; 0 or less takes the plain branch at
            // the end.
            boolean hasDiscount = item.getDiscount() > 0.0;
            View first = itemGiftBinding.first;
            // first is reset to gone on every bind so a recycled row does not keep it; only the
            // activity 6 branch shows it again.
            first.setVisibility(8);
            if (hasDiscount) {
                TextView off = itemGiftBinding.off;
                off.setVisibility(0);
                Integer activity = item.getActivity();
                // A null activity or any value other than 6 uses the off backgrounds.
                if (activity == null || activity.intValue() != 6) {
                    itemGiftBinding.off.setBackgroundResource(R.drawable.bg_gift_off);
                    itemGiftBinding.price.setBackgroundResource(R.drawable.bg_gift_off_price);
                } else {
                    itemGiftBinding.off.setBackgroundResource(R.drawable.bg_gift_on_sale);
                    itemGiftBinding.price.setBackgroundResource(R.drawable.bg_gift_on_sale_price);
                    View first2 = itemGiftBinding.first;
                    first2.setVisibility(0);
                }
                Integer amount = item.getAmount();
                // A null amount counts as 0, which skips the percentage so nothing is divided by
                // zero and the off label's text is left unchanged.
                int intValue = amount == null ? 0 : amount.intValue();
                if (intValue > 0) {
                    // Bonus as a fraction of amount: discount 50 on amount 100 gives 0.5.
                    double discount = item.getDiscount() / intValue;
                    // The percent sign multiplies by 100 and there are no fraction digits, so 0.5
                    // prints +50% and one third prints +33%; US symbols keep the digits and
                    // percent sign the same on every device locale.
                    itemGiftBinding.off.setText(new DecimalFormat("+######%", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(discount)));
                }
                TextView textView = itemGiftBinding.count;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // First line is the amount; a null amount is written as the text null.
                spannableStringBuilder.append((CharSequence) String.valueOf(item.getAmount()));
                spannableStringBuilder.append((CharSequence) "\n");
                ForegroundColorSpan span = new ForegroundColorSpan(itemGiftBinding.count.getResources().getColor(R.color.gold));
                // Marks where the second line starts so the gold span covers only the bonus text.
                int length = spannableStringBuilder.length();
                // The bonus is cast to int, dropping any fraction, so 50.9 shows +50; amount 100
                // with discount 50 reads 100, a line break, then +50 in gold.
                spannableStringBuilder.append(Intrinsics.stringPlus("+", Integer.valueOf((int) item.getDiscount())));
                spannableStringBuilder.setSpan(span, length, spannableStringBuilder.length(), 17);
                textView.setText(new SpannedString(spannableStringBuilder));
                return;
            }
            // Plain layout: default price background, no off label, and count shows just the
            // amount.
            itemGiftBinding.price.setBackgroundResource(R.drawable.bg_gift_price);
            TextView off2 = itemGiftBinding.off;
            off2.setVisibility(8);
            itemGiftBinding.count.setText(String.valueOf(item.getAmount()));
        }
    }
}
