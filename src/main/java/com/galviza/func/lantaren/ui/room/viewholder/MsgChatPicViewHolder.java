/*
 * Shows a picture interaction message as a circular image that loads the message's picture URL and
 * reacts to clicks through ClickHandler. createContentView builds the binding from the single
 * iv_pic child. bind fills it only when the message carries interaction info.
 */
package com.galviza.func.lantaren.ui.room.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.data.custommsg.HudongInfo;
import com.galviza.func.lantaren.databinding.RoomMsgChatPicBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

import app.click2.ClickHandler;

import app.support.GlideImageLoader;

public final class MsgChatPicViewHolder extends com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder {
    public com.galviza.func.lantaren.databinding.RoomMsgChatPicBinding binding;
    public android.view.ViewGroup parent;

    public MsgChatPicViewHolder(android.view.ViewGroup parent) {
        super(parent);


        this.parent = parent;
    }

    public static final int ordinal = 0;

    @Override
    public android.view.View createContentView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.room_msg_chat_pic, parent, false);
        int i = R.id.iv_pic;
        CircleImageView ivPic = (CircleImageView) ViewBindings.findChildViewById(inflate, i);
        // The layout must contain iv_pic; otherwise creation fails with an exception naming that
        // id.
        if (ivPic == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        FrameLayout root = (FrameLayout) inflate;
        binding = new RoomMsgChatPicBinding(root, ivPic);
        return root;
    }


    @Override
    public void bind(com.galviza.func.lantaren.ui.base.MsgEntity msgEntity) {

        super.bind(msgEntity);
        HudongInfo hudong = msgEntity.hudong;
        // Without interaction info the method shows the default image, clears the click
        // listener and returns before loading.
        if (hudong == null) {
            binding.avatarImage.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
            binding.avatarImage.setOnClickListener(null);
            return;
        }

        GlideImageLoader.loadImageWithPlaceholder(
                binding.avatarImage.getContext(),
                hudong.getPicUrl(),
                binding.avatarImage,
                com.tencent.qcloud.tuicore.R.drawable.ic_default,
                com.tencent.qcloud.tuicore.R.drawable.ic_default);

        // The handler receives the interaction info and this holder, and each bind replaces the
        // listener set by the previous one.
        binding.avatarImage.setOnClickListener(new ClickHandler(hudong, this));


    }
}
