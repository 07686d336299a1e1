/*
 * Holds one history row and fills it from a ValriLorHisModel: a 1-based rank, the avatar, the user
 * name, the item won, and how long ago the spin was. A null name or item shows as empty text.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.databinding.ItemValriLorHisBinding;
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorHisModel;
import com.galviza.britenex.R;

import java.util.List;

import app.newbie.ViewClickListener;

public final class DataViewHolder extends RecyclerView.ViewHolder {

    public static final int $stable = 0;

    public final ItemValriLorHisBinding binding;

    public DataViewHolder(ItemValriLorHisBinding itemValriLorHisBinding) {
        super(itemValriLorHisBinding.getRoot());
        this.binding = itemValriLorHisBinding;
        // The whole row is clickable, and clicks go to a ViewClickListener that is given this
        // holder.
        itemValriLorHisBinding.getRoot().setOnClickListener(new ViewClickListener(this));
    }

    public final void bind(ValriLorHisModel valriLorHisModel, List<Object> payloads, int position) {
        // A null model leaves the views as they were, so a recycled row keeps whatever it showed
        // before.
        if (valriLorHisModel != null) {
            ItemValriLorHisBinding itemValriLorHisBinding = this.binding;
            // Position 0 shows "1" and position 4 shows "5".
            itemValriLorHisBinding.tvKey.setText(String.valueOf(position + 1));
            EffectsHeaderView effectsHeaderView = itemValriLorHisBinding.ehv;
            // Time since the spin: seconds below one minute, whole minutes otherwise.
            long secondsPerMinute = 60;
            // The difference is divided by 1000, so both timestamps are treated as milliseconds.
            // For example, 125000 gives 125 seconds, which is 2 minutes and 5 seconds.
            long elapsedSeconds = (valriLorHisModel.getSystemTimeStamp() - valriLorHisModel.getTurntableTime()) / 1000;
            long minutes = elapsedSeconds / secondsPerMinute;
            long seconds = elapsedSeconds % secondsPerMinute;
            effectsHeaderView.setHeaderUrl(valriLorHisModel.getHeadAvatar());
            String userName = valriLorHisModel.getUserName();
            itemValriLorHisBinding.tvName.setText(userName == null ? "" : userName);
            String turntableItem = valriLorHisModel.getTurntableItem();
            itemValriLorHisBinding.tvContent.setText(turntableItem == null ? "" : turntableItem);
            // With 125 seconds the minute branch shows "2m " followed by pan_ago. With 45 seconds
            // it shows "45s " followed by pan_ago, because 45 % 60 is 45.
            itemValriLorHisBinding.tvTime.setText(elapsedSeconds < secondsPerMinute ? seconds + "s " + FwApp.appContext.getResources().getString(R.string.pan_ago) : minutes + "m " + FwApp.appContext.getResources().getString(R.string.pan_ago));
        }
    }
}
