/*
 * Renders paged ChatMessage items in a RecyclerView. PagingDataAdapter supplies the items,
 * DIFF_CALLBACK decides which rows changed, and getItemViewType maps each message's type to a view
 * type. onCreateViewHolder then builds either a text message holder or an empty placeholder
 * holder. Both bind paths pass the item, which may be null for an unloaded placeholder, to the
 * holder's bindMessage along with a payload list. Only view type 1 has its own layout; every other
 * value, including the 0 used for null items, falls back to item_empty.
 */
package com.galviza.message.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galviza.message.chat.viewholder.ChatMessageViewHolder;
import com.galviza.message.chat.viewholder.EmptyChatMessageViewHolder;
import com.galviza.message.chat.viewholder.TextChatMessageViewHolder;
import com.galviza.message.databinding.ItemChatMessageTxtBinding;
import com.galviza.message.databinding.ItemEmptyBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.callback3.ViewInflater;

public final class ChatMessageListAdapter extends PagingDataAdapter<ChatMessage, ChatMessageViewHolder> {

    /**
     * Two items count as the same row when their ids match, and their contents match only when the
     * messages themselves are equal. So a message with the same id but changed fields is rebound
     * in place rather than removed and re-added.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = (DiffUtil.ItemCallback)(new DiffUtil.ItemCallback() {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            ChatMessage oldItem1 = (ChatMessage)oldItem;
            ChatMessage newItem1 = (ChatMessage)newItem;
            Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
            Intrinsics.checkNotNullParameter(newItem1, "newItem");
            return Intrinsics.areEqual(oldItem1.getId(), newItem1.getId());
        }

        
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            ChatMessage oldItem1 = (ChatMessage)oldItem;
            ChatMessage newItem1 = (ChatMessage)newItem;
            Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
            Intrinsics.checkNotNullParameter(newItem1, "newItem");
            return Intrinsics.areEqual(oldItem1, newItem1);
        }

        
        @Override
        public Object getChangePayload(Object oldItem,  Object newItem) {
            ChatMessage oldItem1 = (ChatMessage)oldItem;
            ChatMessage newItem1 = (ChatMessage)newItem;
            Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
            Intrinsics.checkNotNullParameter(newItem1, "newItem");
            // Returning null supplies no partial payload, so a changed row arrives at the
            // three-argument onBindViewHolder with an empty payload list.
            return null;
        }
    });


    @Override
    public int getItemViewType(int position) {
        // getItem can return null for a placeholder that has not loaded yet; that maps to view
        // type 0 and so to the empty layout.
        ChatMessage msg = (ChatMessage)this.getItem(position);
        return msg == null ? 0 : msg.getType();
    }

    @Override
    public void onBindViewHolder(ChatMessageViewHolder holder, int position) {
        // Passes a fresh empty list so holders see the same no-payload case as a full rebind.
        holder.bindMessage((ChatMessage)this.getItem(position), new ArrayList());
    }

    
    @Override
    public void onBindViewHolder(ChatMessageViewHolder holder, int position, List payloads) {
        List payload = (List)payloads;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payload, "payloads");
        holder.bindMessage((ChatMessage)this.getItem(position), payload);
    }

    
    @Override
    public ChatMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Checks each required child of item_chat_message_txt in order and keeps the id under
        // check in missingId, so the exception names the first view not found. For example, a
        // layout without tv_time throws naming tv_time.
        if (viewType == 1) {
            View view = ViewInflater.inflateView(parent, "parent", R.layout.item_chat_message_txt, parent, false);
            int missingId = R.id.avatar_left;
            CircleImageView avatarLeft = ViewBindings.findChildViewById(view, R.id.avatar_left);
            if (avatarLeft != null) {
                missingId = R.id.avatar_right;
                CircleImageView avatarRight = ViewBindings.findChildViewById(view, R.id.avatar_right);
                if (avatarRight != null) {
                    missingId = R.id.left_container;
                    LinearLayout leftContainer = ViewBindings.findChildViewById(view, R.id.left_container);
                    if (leftContainer != null) {
                        missingId = R.id.right_container;
                        LinearLayout rightContainer = ViewBindings.findChildViewById(view, R.id.right_container);
                        if (rightContainer != null) {
                            missingId = R.id.tv_msg_left;
                            TextView msgLeft = ViewBindings.findChildViewById(view, R.id.tv_msg_left);
                            if (msgLeft != null) {
                                missingId = R.id.tv_msg_right;
                                TextView msgRight = ViewBindings.findChildViewById(view, R.id.tv_msg_right);
                                if (msgRight != null) {
                                    missingId = R.id.tv_time;
                                    TextView time = ViewBindings.findChildViewById(view, R.id.tv_time);
                                    if (time != null) {
                                        ItemChatMessageTxtBinding binding = new ItemChatMessageTxtBinding((ConstraintLayout) view,
                                                avatarLeft, avatarRight, leftContainer, rightContainer, msgLeft, msgRight, time);
                                        return new TextChatMessageViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Every viewType other than 1 reaches this point.
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
        Objects.requireNonNull(view, "rootView");
        ItemEmptyBinding binding = new ItemEmptyBinding((FrameLayout) view);
        return new EmptyChatMessageViewHolder(binding);
    }


    public ChatMessageListAdapter() {
        // Only the diff callback is supplied here; the other constructor arguments are passed as
        // null.
        super(DIFF_CALLBACK);
    }

}
