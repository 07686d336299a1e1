/*
 * Row holder for a message that is null or of an unknown type; it looks up no views and binds
 * nothing, so the inflated empty layout shows as is.
 */
package com.fentedex.news.chat.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.fentedex.news.chat.adapter.ChatAdapter;
import com.fentedex.news.chat.data.ChatMessage;

public class EmptyChatViewHolder extends ChatAdapter.ChatViewHolder {

    public EmptyChatViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, ChatMessage message, boolean showDate, boolean fromPayload) {
    }

    @Override
    public void initViews(View itemView) {

    }
}
