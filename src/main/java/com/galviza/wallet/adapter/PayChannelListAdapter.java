/*
 * Lists payment channels, one row each with a logo loaded from a URL and a channel name. A static
 * diff callback matches rows by channel code and compares their contents as whole objects.
 * onCreateViewHolder inflates item_pay_channel, finds its three child views and builds an
 * ItemPayChannelBinding. Each row gets the adapter's onItemClick through a SwitchClickListener.
 */
package com.galviza.wallet.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import billing2.PayChannel;

import wallet.click.SwitchClickListener;

import com.galviza.britenex.R;
import com.galviza.ui_component.adapter.SimpleAdapter;
import com.galviza.wallet.databinding.ItemPayChannelBinding;

import app.callback3.ViewInflater;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ps.q_2;

import app.storage.ImageLoader;

import kotlin.jvm.functions.Function1;

public final class PayChannelListAdapter extends SimpleAdapter {
    public final Function1<PayChannel, ?> onItemClick;

    public PayChannelListAdapter(Function1<? super PayChannel, ?> onItemClick) {
        // diffCallback is declared below but is static, so it is set during class initialization,
        // before any constructor runs, and is never null here.
        super(diffCallback);
        this.onItemClick = (Function1<PayChannel, ?>) onItemClick;
    }

    public static final DiffUtil.ItemCallback<PayChannel> diffCallback = new DiffUtil.ItemCallback<PayChannel>() {
        @Override
        public boolean areItemsTheSame(PayChannel payChannel, PayChannel payChannel2) {
            Intrinsics.checkNotNullParameter(payChannel, "oldItem");
            Intrinsics.checkNotNullParameter(payChannel2, "newItem");
            // Rows match by channel code alone, so a channel whose other fields change is updated
            // in place rather than removed and re-inserted; areContentsTheSame then decides
            // whether it is rebound.
            return Intrinsics.areEqual(payChannel.getPayChannelCode(), payChannel2.getPayChannelCode());
        }

        @Override
        public boolean areContentsTheSame(PayChannel payChannel, PayChannel payChannel2) {
            Intrinsics.checkNotNullParameter(payChannel, "oldItem");
            Intrinsics.checkNotNullParameter(payChannel2, "newItem");
            return Intrinsics.areEqual(payChannel, payChannel2);
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated into the parent without being attached, so RecyclerView can attach
        // it later.
        View view = ViewInflater.inflateView(viewGroup, "parent", R.layout.item_pay_channel, viewGroup, false);
        // each required child is looked up in turn; the id of the first missing one is reported
        int missingId = com.appsflyer.R.id.icon;
        // The icon id comes from a different R class than the other two ids; the lookup only needs
        // it to match the id used in item_pay_channel.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.icon);
        if (icon != null) {
            missingId = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
            if (iv != null) {
                missingId = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (name != null) {
                    // The root is cast to ConstraintLayout, so the layout root must be one.
                    ItemPayChannelBinding binding = new ItemPayChannelBinding((ConstraintLayout) view, icon, iv,
                            name);
                    return new ViewHolder(binding, this.onItemClick);
                }
            }
        }
        // Reports the first child that was not found, using the id stored just before its lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static so the ViewHolder constructor can call it inside super(...); it also runs Intrinsics.checkNotNullParameter on
     * the click callback before the root is returned.
     */
    private static ConstraintLayout checkedRoot(ItemPayChannelBinding itemPayChannelBinding, Function1<? super PayChannel, ?> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ConstraintLayout root = (ConstraintLayout) itemPayChannelBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public final class ViewHolder extends BaseViewHolder {
        public static final int $stable = 0;
        public final ItemPayChannelBinding binding;

        public ViewHolder(ItemPayChannelBinding itemPayChannelBinding, Function1<? super PayChannel, ?> onClick) {
            super(checkedRoot(itemPayChannelBinding, onClick));
            this.binding = itemPayChannelBinding;
            // The listener is built once per holder with the holder and the callback, not rebuilt
            // on each bind.
            this.itemView.setOnClickListener(new SwitchClickListener(this, onClick));
        }

        @Override
        public void bind(Object item, List list) {
            PayChannel payChannel = (PayChannel) item;
            Intrinsics.checkNotNullParameter(payChannel, "item");
            ItemPayChannelBinding itemPayChannelBinding = this.binding;
            ImageView imageView = itemPayChannelBinding.icon;
            Intrinsics.checkNotNullExpressionValue(imageView, "icon");
            // The logo URL and the name are read from the channel on every bind, so a reused row
            // always shows the item it was last bound to.
            ImageLoader.loadImage(imageView, payChannel.getPayLogoUrl(), 0, 0);
            itemPayChannelBinding.name.setText(payChannel.getPayChannelName());
        }
    }
}
