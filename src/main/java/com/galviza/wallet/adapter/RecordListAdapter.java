/*
 * Shows wallet detail records from a Paging source. PagingDataAdapter diffs pages with
 * diffCallback, and each row is a RecordViewHolder built from item_record. Both onBindViewHolder
 * overloads pass the current item and a payload list to RecordViewHolder.bind, and bind decides
 * whether to redraw. refreshPayload is a shared marker that bind skips when it sees it.
 */
package com.galviza.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galviza.wallet.api.WalletDetail;
import com.galviza.wallet.databinding.ItemRecordBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecordListAdapter extends PagingDataAdapter {
    public static final RecordListAdapter placeholder = null;
    /**
     * Compared by Intrinsics.areEqual in RecordViewHolder.bind. When it is the only payload, the row's texts are
     * left unchanged.
     */
    public static final Object refreshPayload = new Object();
    public static final DiffUtil.ItemCallback<WalletDetail> diffCallback = new DiffUtil.ItemCallback<WalletDetail>() {
        @Override
        public Object getChangePayload(WalletDetail walletDetail, WalletDetail walletDetail2) {
            Intrinsics.checkNotNullParameter(walletDetail, "oldItem");
            Intrinsics.checkNotNullParameter(walletDetail2, "newItem");
            // A null payload means DiffUtil sends no partial update, so the row is rebound with an
            // empty payload list and redrawn in full.
            return null;
        }

        @Override
        public boolean areItemsTheSame(WalletDetail walletDetail, WalletDetail walletDetail2) {
            Intrinsics.checkNotNullParameter(walletDetail, "oldItem");
            Intrinsics.checkNotNullParameter(walletDetail2, "newItem");
            // Identity and content both use Intrinsics.areEqual on whole objects, so both checks always give the
            // same answer for a pair.
            return Intrinsics.areEqual(walletDetail, walletDetail2);
        }

        @Override
        public boolean areContentsTheSame(WalletDetail walletDetail, WalletDetail walletDetail2) {
            Intrinsics.checkNotNullParameter(walletDetail, "oldItem");
            Intrinsics.checkNotNullParameter(walletDetail2, "newItem");
            return Intrinsics.areEqual(walletDetail, walletDetail2);
        }
    };

    public RecordListAdapter() {
        // PagingDataAdapter runs diffCallback to work out which rows changed between submitted
        // pages.
        super(diffCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row view is not attached here; RecyclerView attaches it after the holder is
        // returned.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(com.galviza.britenex.R.layout.item_record, viewGroup, false);
        // each required child is looked up in turn; the id of the first missing one is reported
        int missingId = com.galviza.britenex.R.id.amount;
        TextView amount = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.amount);
        if (amount != null) {
            // The time id comes from a different R class than amount and type; it must match the
            // id used in item_record.
            missingId = com.appsflyer.R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.time);
            if (time != null) {
                missingId = com.galviza.britenex.R.id.type;
                TextView type = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.type);
                if (type != null) {
                    // The root is cast to ConstraintLayout; any child missing from the layout
                    // falls through to the exception below.
                    ItemRecordBinding binding = new ItemRecordBinding((ConstraintLayout) view, amount, time, type);
                    return new RecordViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        RecordViewHolder recordViewHolder = (RecordViewHolder) viewHolder;
        // The empty payload list forces a full bind. getItem can return null when paging
        // placeholders are shown, and bind then leaves the row as it was.
        recordViewHolder.bind((WalletDetail) getItem(position), new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        RecordViewHolder recordViewHolder = (RecordViewHolder) viewHolder;
        Object item = getItem(position);
        // Payloads are passed on unchanged, so bind can skip redraws that carry only
        // refreshPayload.
        recordViewHolder.bind((WalletDetail) item, list);
    }
}
