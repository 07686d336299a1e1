/*
 * Paging adapter for conversation rows. Each row is inflated from the item layout, its child views
 * are looked up by id into a binding, and the binding goes to a ConversationViewHolder. Both bind
 * paths pass the item at the position to that holder, and the two-argument path passes an empty
 * payload list. The diff callback matches rows by conversation id, compares their contents with
 * equals, and reports no change payload.
 */
package com.galviza.message.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galviza.message.databinding.ItemConversationBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ConversationListAdapter extends PagingDataAdapter {

    public static final ConversationListAdapter NONE = null;
    /**
     * Marker payload: the view holder skips its full rebind when every payload is this object.
     */
    public static final Object EMPTY_PAYLOAD;
    public static final DiffUtil.ItemCallback<Conversation> DIFF_CALLBACK;

    public ConversationListAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationViewHolder conversationHolder = (ConversationViewHolder)holder;
        // The empty list makes the holder do a full rebind.
        conversationHolder.bindConversation((Conversation)this.getItem(position), new ArrayList<>());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
        // id tracks the view being looked up, so the lookups stop at the first missing view and
        // the exception names it.
        int id = R.id.iv_avatar;
        CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.tv_des;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText != null) {
                id = R.id.tv_time;
                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (timeText != null) {
                    id = R.id.tv_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new ConversationViewHolder(new ItemConversationBinding((CardView) rootView, avatarImage, bodyText, timeText, titleText));
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,  List payloads) {
        ConversationViewHolder conversationHolder = (ConversationViewHolder)holder;
        // Payloads pass through unchanged. getItem can return null while a page is still loading,
        // and the holder handles a null conversation.
        conversationHolder.bindConversation((Conversation)this.getItem(position), payloads);
    }

    static {
        EMPTY_PAYLOAD = new Object();
        DIFF_CALLBACK = new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame( Object oldItem,  Object newItem) {
                Conversation oldConversation = (Conversation) oldItem;
                Conversation newConversation = (Conversation) newItem;
                // The same id means the same row, so a changed conversation is rebound in place
                // instead of being removed and inserted.
                return Objects.equals(oldConversation.getId(), newConversation.getId());
            }

            @Override
            public boolean areContentsTheSame(Object oldItem,  Object newItem) {
                Conversation oldConversation = (Conversation)oldItem;
                Conversation newConversation = (Conversation)newItem;
                // Relies on Conversation's equals; when it reports a difference, the row is
                // rebound.
                return Objects.equals(oldConversation, newConversation);
            }

            @Override
            public Object getChangePayload( Object oldItem,  Object newItem) {
                // With no payload, the holder receives an empty list and rebinds everything.
                return null;
            }
        };
    }
}
