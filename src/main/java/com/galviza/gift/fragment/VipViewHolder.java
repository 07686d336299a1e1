/*
 * Binds a gift event into a row that plays the event's notice SVGA and shows an is_coming text
 * built from the sender's nickname. Payloads are ignored, so every bind is a full one, and release
 * has nothing to reset.
 */
package com.galviza.gift.fragment;

import android.content.res.Resources;
import android.widget.TextView;

import app.ui.action.ViewActionRunnable;
import app.bridge.GiftEvent;
import pk.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.databinding.GiftItemVipBinding;
import com.galviza.britenex.R;

import java.util.List;

public final class VipViewHolder extends GiftAdapter.ViewHolder {
    public final GiftAdapter.GiftClickListener eventListener;
    public final GiftItemVipBinding binding;

    public VipViewHolder(GiftItemVipBinding binding, GiftAdapter.GiftClickListener eventListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.binding = binding;
        this.eventListener = eventListener;
        this.itemView.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void bind(GiftEvent o, List payloads) {
        GiftEvent user = (GiftEvent) o;
        Intrinsics.checkNotNullParameter(user, "user");
        SvgaView svga = this.binding.svga;
        SvgaView.loadUrlDefault(svga, user.getNoticeUrl(), null, 2, null);
        // Because the runnable is posted to the svga view's queue, it runs only after this bind
        // has returned.
        this.binding.svga.post(new ViewActionRunnable(this));
        TextView nameText = this.binding.nameText;
        Resources resources = nameText.getResources();
        Object[] formatArgs = new Object[1];
        UserInfo from = user.getFrom();
        // If there is no sender, the text is still formatted, with a null argument in place of the
        // nickname.
        formatArgs[0] = from != null ? from.getNickName() : null;
        nameText.setText(resources.getString(R.string.is_coming, formatArgs));
    }

    @Override
    public void release() {
    }

}
