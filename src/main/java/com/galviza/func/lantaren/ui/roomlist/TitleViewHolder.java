/*
 * Binds a section title row: bind puts the RoomInfo's roomName into the title text, and attaching
 * the row sends an ExploreRecommend report.
 */
package com.galviza.func.lantaren.ui.roomlist;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.callback3.ReportHelper;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.ItemTitleBinding;

import java.util.List;

public final class TitleViewHolder extends RoomInfoListAdapter.BaseViewHolder {
    public final ItemTitleBinding binding;
    public final String source;

    public TitleViewHolder(ItemTitleBinding itemTitleBinding, String source, LifecycleCoroutineScope lifecycleCoroutineScope) {
        super(itemTitleBinding.rootLayout);
        this.binding = itemTitleBinding;
        this.source = source;
    }

    @Override
    public void bind(RoomInfo roomInfo, List<Object> list) {
        this.binding.titleText.setText(roomInfo == null ? null : roomInfo.roomName);
    }

    @Override
    public void onViewAttachedToWindow() {
        RoomInfo roomInfo = this.roomInfo;
        // The report needs a non-null roomInfo on the base holder and a non-empty source. Unlike
        // the room row it carries no item id, only the source label and the adapter position.
        if (roomInfo != null && !TextUtils.isEmpty(this.source)) {
            ReportHelper.newReport("ExploreRecommend").label(this.source).extra(String.valueOf(getBindingAdapterPosition())).send();
        }
    }
}
