/*
 * Base RecyclerView holder for chat rows: it keeps the last bound message in a public field, and
 * the click listener set in the constructor is handed this holder. Subclasses override binding and
 * recycling.
 */
package com.galviza.message.chat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.message.chat.ChatMessage;

import java.util.List;

import app.newbie.ViewClickListener;

public abstract class ChatMessageViewHolder extends RecyclerView.ViewHolder {

    public ChatMessage message;
    public static final int VIEW_TYPE = 0;

    public ChatMessageViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new ViewClickListener(this));
    }

    public void bindMessage(ChatMessage msg, List<Object> payloads) {
        this.message = msg;
    }

    public void recycle(){}
}
