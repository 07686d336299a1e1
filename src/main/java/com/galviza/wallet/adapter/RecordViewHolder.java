/*
 * Binds one wallet record into a row: the event label, a time formatted as "MM-dd HH:mm" and a
 * signed amount. bind first checks the payloads and redraws only when the list is empty or holds
 * something other than RecordListAdapter.refreshPayload. A null record leaves the views untouched.
 */
package com.galviza.wallet.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.wallet.api.WalletDetail;
import com.galviza.wallet.databinding.ItemRecordBinding;

import app.message.conversation.ConversationClickHandler;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.storage.ImageLoader;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final ItemRecordBinding binding;
    /**
     * Created once per holder and used only by bind; Locale.US keeps the formatted digits the same
     * whatever the device locale.
     */
    public final SimpleDateFormat timeFormat;

    public RecordViewHolder(ItemRecordBinding itemRecordBinding) {
        super(itemRecordBinding.getRoot());
        this.binding = itemRecordBinding;
        // The listener is set once per holder and receives the holder itself.
        this.itemView.setOnClickListener(new ConversationClickHandler(this));
        this.timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
    }

    public final void bind(WalletDetail walletDetail, List<Object> list) {
        String str;
        // an empty payload list or any payload other than the refresh marker triggers a full bind
        boolean shouldBind = list.isEmpty();
        if (!list.isEmpty()) {
            for (Object next : list) {
                RecordListAdapter placeholder = RecordListAdapter.placeholder;
                if (Intrinsics.areEqual(next, RecordListAdapter.refreshPayload)) {
                    continue;
                }
                shouldBind = true;
            }
        }
        if (shouldBind) {
            ItemRecordBinding itemRecordBinding = this.binding;
            // A null record, such as a paging placeholder, keeps whatever the row last showed.
            if (walletDetail != null) {
                itemRecordBinding.type.setText(walletDetail.getDetailEvent());
                try {
                    // SimpleDateFormat.format accepts a Date or a Number of milliseconds; any
                    // other value, including null, throws and is caught below.
                    itemRecordBinding.time.setText(this.timeFormat.format(walletDetail.getDetailTime()));
                } catch (Exception unused) {
                    // the time text stays as it was when the value cannot be formatted
                }
                TextView textView = itemRecordBinding.amount;
                Integer detailType = walletDetail.getDetailType();
                // detailType 1 gives "+", while null or any other value gives "-". The sign and
                // the formatted detailNum both go to Intrinsics.stringPlus to build the amount text.
                if (detailType != null && detailType.intValue() == 1) {
                    str = "+";
                } else {
                    str = "-";
                }
                textView.setText(Intrinsics.stringPlus(str, ImageLoader.formatAmount(walletDetail.getDetailNum())));
            }
        }
    }
}
