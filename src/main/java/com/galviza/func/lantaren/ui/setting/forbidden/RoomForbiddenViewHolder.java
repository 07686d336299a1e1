/*
 * Shows one forbidden user row and wires its clicks. The constructor stores the binding, roomInfo
 * and type and sets a row click listener that holds this holder. bind fills the name, time,
 * avatar, level, aristocrat and gender views and attaches a click listener to the gradient text
 * that holds both the holder and the bound item. A recycled holder is rebound many times, so bind
 * sets every visibility on each call instead of relying on an earlier state.
 */
package com.galviza.func.lantaren.ui.setting.forbidden;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.search.click.DispatchingClickListener;

import app.newbie.ViewClickListener;

import com.galviza.func.lantaren.data.ForbiddenUserInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.ItemRoomForbiddenBinding;
import com.galviza.britenex.R;

import app.support.GlideImageLoader;

import java.util.List;
import java.util.Objects;

public final class RoomForbiddenViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_POSITION = 0;
    public final ItemRoomForbiddenBinding binding;
    public RoomInfo roomInfo;
    public Integer type;

    public RoomForbiddenViewHolder(ItemRoomForbiddenBinding binding, RoomInfo roomInfo, Integer type) {
        super(binding.rootLayout);
        this.binding = binding;
        this.roomInfo = roomInfo;
        this.type = type;
        this.itemView.setOnClickListener(new ViewClickListener(this));
    }

    /**
     * Every field read is null-guarded, so a null item, such as a paging placeholder, clears both
     * texts and hides the level and aristocrat icons, because TextUtils.isEmpty(null) is true and
     * 8 is View.GONE.
     */
    public final void bind(ForbiddenUserInfo forbiddenUserInfo, List<Object> payloads) {
        this.binding.firstText.setText(forbiddenUserInfo != null ? forbiddenUserInfo.getNickName() : null);
        this.binding.secondText.setText(forbiddenUserInfo != null ? forbiddenUserInfo.getShowTime() : null);
        GlideImageLoader.loadImageIntoView(this.binding.avatar, forbiddenUserInfo != null ? forbiddenUserInfo.getHeadAvatar() : null);
        GlideImageLoader.loadImageIntoView(this.binding.firstIcon, forbiddenUserInfo != null ? forbiddenUserInfo.getLevelUrl() : null);
        GlideImageLoader.loadImageIntoView(this.binding.thirdIcon, forbiddenUserInfo != null ? forbiddenUserInfo.getAristocratUrl() : null);
        this.binding.thirdIcon.setVisibility(TextUtils.isEmpty(forbiddenUserInfo != null ? forbiddenUserInfo.getAristocratUrl() : null) ? 8 : 0);
        this.binding.firstIcon.setVisibility(TextUtils.isEmpty(forbiddenUserInfo != null ? forbiddenUserInfo.getLevelUrl() : null) ? 8 : 0);
        // The gender icon is shown first so that the branch below only has to hide it for an
        // unknown gender; otherwise a recycled row hidden earlier would stay hidden.
        this.binding.secondIcon.setVisibility(0);
        this.binding.gradientText.setTextEnable(R.drawable.gradient_border);
        String gender = forbiddenUserInfo != null ? forbiddenUserInfo.getGender() : null;
        // "1" shows the boy icon, "0" the girl icon; any other value hides the gender icon.
        if (Objects.equals(gender, "1")) {
            this.binding.secondIcon.setImageResource(R.drawable.ic_boy);
        } else if (Objects.equals(gender, "0")) {
            this.binding.secondIcon.setImageResource(R.drawable.ic_girl);
        } else {
            this.binding.secondIcon.setVisibility(8);
        }
        // A fresh listener is made on each bind, so clicking the gradient text acts on the item
        // currently shown, not on one bound earlier.
        this.binding.gradientText.setOnClickListener(new DispatchingClickListener(this, forbiddenUserInfo));
    }
}
