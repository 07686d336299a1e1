/*
 * Binds a text chat message into a row that holds both a sent and a received layout. It shows one
 * layout and hides the other depending on whether the message was sent by the local user, then
 * fills that side's text and loads its avatar from the IM message's face URL.
 */
package com.galviza.message.chat.viewholder;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.galviza.message.chat.ChatMessage;
import com.galviza.message.databinding.ItemChatMessageTxtBinding;

import java.util.List;

import app.support.GlideImageLoader;

public final class TextChatMessageViewHolder extends ChatMessageViewHolder {

    public final ItemChatMessageTxtBinding binding;

    public TextChatMessageViewHolder(ItemChatMessageTxtBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }

    @Override
    public void bindMessage(ChatMessage msg, List<Object> payloads) {
        this.message = msg;
        // A null message returns before any view is touched, so the row keeps whatever the
        // previous bind drew and only the stored message is cleared.
        if(msg==null){
            return;
        }

        ItemChatMessageTxtBinding binding = this.binding;
        binding.timeText.setText(msg.formatTime());
        if (msg.isSendByMe()) {
            binding.receivedGroup.setVisibility(View.GONE);
            binding.sentGroup.setVisibility(View.VISIBLE);
            binding.sentText.setText(msg.getStr());
            V2TIMMessage imMessage = msg.getImMessage();
            // A missing IM message still calls the loader, passing a null URL instead of skipping
            // the call.
            GlideImageLoader.loadImage(itemView.getContext(), imMessage != null ? imMessage.getFaceUrl() : null, binding.sentAvatar);
        } else {
            binding.receivedGroup.setVisibility(View.VISIBLE);
            binding.sentGroup.setVisibility(View.GONE);
            binding.receivedText.setText(msg.getStr());
            V2TIMMessage imMessage = msg.getImMessage();
            GlideImageLoader.loadImage(itemView.getContext(), imMessage != null ? imMessage.getFaceUrl() : null, binding.receivedAvatar);
        }
    }
}
