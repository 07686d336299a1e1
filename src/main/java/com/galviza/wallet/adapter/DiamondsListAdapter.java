/*
 * Shows exchange offers (DiamondList.DiamondExchange) as cards in a RecyclerView. The constructor
 * fixes a numeric type and a click callback, and every ViewHolder the adapter creates gets those
 * same two values. onCreateViewHolder inflates item_exchange, finds each required child view and
 * wraps them in an ItemExchangeBinding. bind then uses the type to choose a product icon and a
 * price icon. It fills the large row with the amount and price, or, for exchange products, shows
 * an "exchange all" label and moves the real figures to the small row.
 */
package com.galviza.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.galviza.ui_component.adapter.SimpleAdapter;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.databinding.ItemExchangeBinding;

import ui.handlers.ViewClickHandler;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ps.q_2;

import app.storage.ImageLoader;


/**
 * Rows are diffed with an inline item callback, so changes to the list are applied by
 * SimpleAdapter rather than by manual notify calls.
 */
public final class DiamondsListAdapter extends SimpleAdapter {
    /**
     * Never changes after construction; onCreateViewHolder passes this same instance to every
     * holder, so all rows report clicks to one callback.
     */
    public final kotlin.jvm.functions.Function1<DiamondList.DiamondExchange, ?> onClick;
    /**
     * Read only in bind to choose drawables: 1, 2 and 3 map to icon pairs, and any other value
     * leaves both drawable ids at 0.
     */
    public final int type;

    public DiamondsListAdapter(int type, kotlin.jvm.functions.Function1<? super DiamondList.DiamondExchange, ?> onClick) {
        // Both areItemsTheSame and areContentsTheSame return the same Intrinsics.areEqual result over the whole
        // objects, so any pair that counts as the same item is also always counted as unchanged.
        super(new DiffUtil.ItemCallback<DiamondList.DiamondExchange>() {
            @Override
            public boolean areContentsTheSame(DiamondList.DiamondExchange diamondExchange, DiamondList.DiamondExchange diamondExchange2) {
                Intrinsics.checkNotNullParameter(diamondExchange, "oldItem");
                Intrinsics.checkNotNullParameter(diamondExchange2, "newItem");
                return Intrinsics.areEqual(diamondExchange, diamondExchange2);
            }

            @Override
            public boolean areItemsTheSame(DiamondList.DiamondExchange diamondExchange, DiamondList.DiamondExchange diamondExchange2) {
                Intrinsics.checkNotNullParameter(diamondExchange, "oldItem");
                Intrinsics.checkNotNullParameter(diamondExchange2, "newItem");
                return Intrinsics.areEqual(diamondExchange, diamondExchange2);
            }

            @Override
            public Object getChangePayload(DiamondList.DiamondExchange diamondExchange, DiamondList.DiamondExchange diamondExchange2) {
                Intrinsics.checkNotNullParameter(diamondExchange, "oldItem");
                Intrinsics.checkNotNullParameter(diamondExchange2, "newItem");
                // A null payload tells DiffUtil there is no partial update, so a changed row is
                // rebound in full.
                return null;
            }
        });
        this.type = type;
        // The cast only narrows the wildcard so the field can be stored and passed on; it is
        // unchecked and does nothing at run time.
        this.onClick = (kotlin.jvm.functions.Function1<DiamondList.DiamondExchange, ?>) onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The type and callback are copied into locals and passed to the new holder, which keeps
        // its own copies from then on.
        int type = this.type;
        kotlin.jvm.functions.Function1<DiamondList.DiamondExchange, ?> onClick = this.onClick;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(onClick, "click");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the root's layout params are applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_exchange, viewGroup, false);
        // each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btn_ll;
        LinearLayout btnLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_ll);
        if (btnLl != null) {
            missingId = R.id.ll_type;
            LinearLayout llType = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_type);
            if (llType != null) {
                missingId = R.id.price;
                TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                if (price != null) {
                    missingId = R.id.price_icon;
                    ImageView priceIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.price_icon);
                    if (priceIcon != null) {
                        missingId = R.id.product_count;
                        TextView productCount = (TextView) ViewBindings.findChildViewById(view, R.id.product_count);
                        if (productCount != null) {
                            missingId = R.id.product_icon;
                            ImageView productIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.product_icon);
                            if (productIcon != null) {
                                missingId = R.id.small_price;
                                TextView smallPrice = (TextView) ViewBindings.findChildViewById(view, R.id.small_price);
                                if (smallPrice != null) {
                                    missingId = R.id.small_price_icon;
                                    ImageView smallPriceIcon = (ImageView) ViewBindings.findChildViewById(view,
                                            R.id.small_price_icon);
                                    if (smallPriceIcon != null) {
                                        missingId = R.id.small_product_count;
                                        TextView smallProductCount = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.small_product_count);
                                        if (smallProductCount != null) {
                                            missingId = R.id.small_product_icon;
                                            ImageView smallProductIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.small_product_icon);
                                            if (smallProductIcon != null) {
                                                // The layout root is cast to CardView, so
                                                // item_exchange must have a CardView at its root or
                                                // this line throws ClassCastException.
                                                ItemExchangeBinding binding = new ItemExchangeBinding((CardView) view,
                                                        btnLl, llType, price, priceIcon, productCount, productIcon,
                                                        smallPrice, smallPriceIcon, smallProductCount, smallProductIcon);
                                                return new ViewHolder(binding, type, onClick);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId is set just before each lookup, so
        // if price is absent, missingId already holds R.id.price and the message names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static nested class: it keeps its own copies of type and onClick instead of reading them
     * from the adapter.
     */
    public static final class ViewHolder extends BaseViewHolder {
        public static final int $stable = 0;
        public final ItemExchangeBinding binding;
        public final kotlin.jvm.functions.Function1<DiamondList.DiamondExchange, ?> onClick;
        public final int type;

        public ViewHolder(ItemExchangeBinding itemExchangeBinding, int type, kotlin.jvm.functions.Function1<? super DiamondList.DiamondExchange, ?> onClick) {
            // checkedRoot is static because it must run inside the super call, before any instance
            // field exists.
            super(checkedRoot(itemExchangeBinding));
            this.binding = itemExchangeBinding;
            this.type = type;
            this.onClick = (kotlin.jvm.functions.Function1<DiamondList.DiamondExchange, ?>) onClick;
            // The listener is set once when the holder is created, not in bind; ViewClickHandler
            // receives the holder itself.
            this.itemView.setOnClickListener(new ViewClickHandler(this));
        }

        private static CardView checkedRoot(ItemExchangeBinding itemExchangeBinding) {
            CardView root = (CardView) itemExchangeBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        @Override
        public void bind(Object item, List list) {
            DiamondList.DiamondExchange diamondExchange = (DiamondList.DiamondExchange) item;
            Intrinsics.checkNotNullParameter(diamondExchange, "item");
            LinearLayout linearLayout = this.binding.llType;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llType");
            boolean isExchange = true;
            // llType is hidden (GONE) for items that are not exchange products and shown for those
            // that are.
            linearLayout.setVisibility(diamondExchange.isExchangeProduct() ^ true ? 8 : 0);
            int type = this.type;
            int productIconRes = 0;
            // Worked mapping for priceIconRes then productIconRes: type 1 gives icon_diamonds and
            // ic_coins, type 2 gives ic_coins and icon_game_coin, type 3 gives icon_game_coin and
            // ic_red_diamond, and any other type gives 0 for both.
            int priceIconRes = type != 1 ? type != 2 ? type != 3 ? 0 : R.drawable.icon_game_coin : R.drawable.ic_coins : R.drawable.icon_diamonds;
            int productType = this.type;
            if (productType == 1) {
                productIconRes = R.drawable.ic_coins;
            } else if (productType == 2) {
                productIconRes = R.drawable.icon_game_coin;
            } else if (productType == 3) {
                productIconRes = R.drawable.ic_red_diamond;
            }
            // After this step isExchange always equals isExchangeProduct(), so the same test
            // decides which layout is filled.
            if (!diamondExchange.isExchangeProduct()) {
                isExchange = false;
            }
            // Exchange layout: the large row shows the price icon with a fixed count of "0", hides
            // the price icon and puts the exchange_all string in place of the price. The small row
            // carries the real amount and price. The return keeps the normal-row code from
            // overwriting these views.
            if (isExchange) {
                this.binding.productIcon.setImageResource(priceIconRes);
                this.binding.productCount.setText("0");
                ImageView imageView = this.binding.priceIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "priceIcon");
                imageView.setVisibility(8);
                TextView textView = this.binding.price;
                textView.setText(textView.getResources().getString(R.string.exchange_all));
                this.binding.smallProductIcon.setImageResource(productIconRes);
                this.binding.smallProductCount.setText(ImageLoader.formatAmount(diamondExchange.getAmount()));
                this.binding.smallPriceIcon.setImageResource(priceIconRes);
                this.binding.smallPrice.setText(ImageLoader.formatAmount(diamondExchange.getPrice()));
                return;
            }
            // Normal layout: the large row shows the product icon with the formatted amount, and
            // the price icon with the formatted price; the small row is not touched here.
            this.binding.productIcon.setImageResource(productIconRes);
            this.binding.productCount.setText(ImageLoader.formatAmount(diamondExchange.getAmount()));
            this.binding.priceIcon.setImageResource(priceIconRes);
            this.binding.priceIcon.setVisibility(0);
            this.binding.price.setText(ImageLoader.formatAmount(diamondExchange.getPrice()));
        }
    }
}
