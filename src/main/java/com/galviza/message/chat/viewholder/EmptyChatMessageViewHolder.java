/*
 * Holder for rows that draw nothing: binding only records the message, and the recycle hook has
 * nothing to release.
 */
package com.galviza.message.chat.viewholder;

import com.galviza.message.chat.ChatMessage;
import com.galviza.message.databinding.ItemEmptyBinding;

import java.util.List;

public final class EmptyChatMessageViewHolder extends ChatMessageViewHolder {
    public EmptyChatMessageViewHolder(ItemEmptyBinding binding) {
        super(binding.rootLayout);
    }

    @Override
    public void bindMessage(ChatMessage msg, List<Object> payloads) {
        this.message = msg;
    }

    @Override
    public void recycle() {
    }
}
