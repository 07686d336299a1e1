/*
 * Feeds a paged list of chat messages into a RecyclerView and picks a text, picture or empty row
 * layout from each message's type. Every bind goes through bindItem. It reads the message at the
 * position and the one after it, and tells the holder to show a date label when the two fall on
 * different days or there is no next message. A first payload equal to PAYLOAD_PLAY_PIC_URL runs
 * the same bind with fromPayload set, so holders can skip reloading an image.
 */
package com.fentedex.news.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.chat.adapter.holder.EmptyChatViewHolder;
import com.fentedex.news.chat.adapter.holder.PicChatViewHolder;
import com.fentedex.news.chat.adapter.holder.TextChatViewHolder;
import com.fentedex.news.chat.data.ChatMessage;
import com.galviza.britenex.R;

import app.util4.TimeUtils2;

import java.util.List;

import app.callback3.LayoutInflaterUtils;

public class ChatAdapter extends PagedListAdapter<ChatMessage,ChatAdapter.ChatViewHolder> {


    public ChatAdapter() {
        super(new ChatMessage.DiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = getItem(position);
        // A null item, such as a paging placeholder, maps to -1 and gets the empty row.
        return message != null ? message.getType() : -1;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case 2:
                return new PicChatViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_msg_pic, parent, false));
            case 1:
                return new TextChatViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_msg_text, parent, false));
            case -1:
            default:
                return new EmptyChatViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_msg_empty, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        bindItem(holder, position, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is checked; any other payload list falls back to a full bind.
        if(payloads.size() > 0
                && payloads.get(0) instanceof String
                && TextUtils.equals((String) payloads.get(0), "PAYLOAD_PLAY_PIC_URL")){
            bindItem(holder, position, true);
        } else {
            // The base adapter ignores payloads and calls the two-argument bind, so this path ends
            // with fromPayload false.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public final void bindItem(@NonNull ChatViewHolder holder, int position, boolean fromPayload){
        ChatMessage currentMessage = null;
        ChatMessage nextMessage = null;
        try {
            currentMessage = getItem(position);
            // On the last row, position + 1 is past the list and getItem throws; the catch leaves
            // nextMessage null, so showDate is true. With 5 items, position 4 always shows its
            // date.
            nextMessage = getItem(position + 1);
        } catch (Exception ignored) {
        }
        // 如果当前消息的时间与下一条消息的时间不在同一天则显示日期
        boolean showDate = nextMessage == null ||
                currentMessage == null ||
                !TimeUtils2.isSameDay(nextMessage.getTime(), currentMessage.getTime());
        holder.bind(position, currentMessage, showDate, fromPayload);
    }

    public static abstract class ChatViewHolder extends RecyclerView.ViewHolder {
        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            // initViews runs inside the super constructor, before subclass field initializers, so
            // subclass view fields must have no initializers or they would wipe what it set.
            initViews(itemView);
        }
        public abstract void bind(int position, ChatMessage message, boolean showDate, boolean fromPayload);
        public abstract void initViews(View itemView);
    }

}
