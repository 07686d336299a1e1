/*
 * The goods of one mall tab: each row shows the item's picture, name and price, and has a buy
 * button (onBuyClick) and a send-to-a-friend button (onPurchaseClick); tapping the row opens its
 * preview (onItemClick).
 */
package com.galviza.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galviza.britenex.R;
import com.galviza.mall.data.MallDetails;
import com.galviza.ui_component.adapter.SimpleAdapter;

import java.util.List;
import java.util.Objects;

import app.input.click.DispatchClickListener;
import app.support.GlideImageLoader;
import mall.MallItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MallListAdapter extends SimpleAdapter<MallDetails> {
    public final Function1<MallDetails, Unit> onItemClick;
    public final Function1<MallDetails, Unit> onPurchaseClick;
    public final Function1<MallDetails, Unit> onBuyClick;

    public MallListAdapter(Function1 onItemClick, Function1 onPurchaseClick, Function1 onBuyClick) {
        super(new DiffUtil.ItemCallback<MallDetails>() {
            @Override
            public boolean areItemsTheSame(@NonNull MallDetails oldItem, @NonNull MallDetails newItem) {
                return Objects.equals(oldItem.getPurchaseId(), newItem.getPurchaseId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull MallDetails oldItem, @NonNull MallDetails newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.onItemClick = onItemClick;
        this.onPurchaseClick = onPurchaseClick;
        this.onBuyClick = onBuyClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall, parent, false));
    }

    public final class ViewHolder extends SimpleAdapter.BaseViewHolder<MallDetails> {
        final ImageView icon;
        final TextView name;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            itemView.setOnClickListener(new MallItemClickListener(this, MallListAdapter.this, 1));
            itemView.findViewById(R.id.send).setOnClickListener(new MallItemClickListener(this, MallListAdapter.this, 0));
            itemView.findViewById(R.id.buy).setOnClickListener(new DispatchClickListener(this, MallListAdapter.this));
        }

        @Override
        public void bind(MallDetails item, List<Object> payloads) {
            name.setText(item.getDisplayName());
            price.setText(String.valueOf((long) item.getPrice()));
            GlideImageLoader.loadImageWithPlaceholder(itemView.getContext(), item.getUrl(), icon,
                    com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
        }
    }
}
