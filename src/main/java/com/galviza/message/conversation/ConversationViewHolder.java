/*
 * Binds one conversation into its row and keeps the last bound conversation for the click handler,
 * which is given this holder. A full rebind clears the avatar, fills in the title, time and last
 * message, and hides the message line when it is empty. It then shows either a bundled icon or an
 * image loaded from the avatar URL.
 */
package com.galviza.message.conversation;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.message.databinding.ItemConversationBinding;

import java.util.List;
import java.util.Objects;

import app.message.conversation.ConversationClickHandler;

import app.support.GlideImageLoader;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {

    public Conversation conversation;
    public final ItemConversationBinding binding;

    public static final int VIEW_TYPE = 0;
    public ConversationViewHolder(ItemConversationBinding binding) {
        super(binding.rootCard);
        this.binding = binding;
        this.itemView.setOnClickListener(new ConversationClickHandler(this));
    }


    public final void bindConversation( Conversation conversation, List<Object> payloads) {
        this.conversation = conversation;
        // An empty payload list comes from a plain bind. For example, payloads [EMPTY_PAYLOAD]
        // leave fullBind false and the row untouched, while [EMPTY_PAYLOAD, other] set it to true.
        boolean fullBind = payloads.isEmpty();
        if (!payloads.isEmpty()) {
            // any payload other than EMPTY_PAYLOAD forces a full rebind
            for (Object item : payloads) {
                if (!Objects.equals(item, ConversationListAdapter.EMPTY_PAYLOAD)) {
                    fullBind = true;
                    break;
                }
            }
        }

        if (fullBind) {

            // Clearing first keeps a recycled row from showing the previous conversation's avatar
            // while the new one loads.
            this.binding.avatarImage.setImageResource(0);
            this.binding.avatarImage.setImageBitmap(null);
            this.binding.avatarImage.setImageDrawable(null);
            binding.titleText.setText(conversation == null? null : conversation.getName());

            binding.timeText.setText(conversation == null? null : conversation.getTimeStr());

            binding.bodyText.setText(conversation == null? null : conversation.getLastMsg());

            binding.bodyText.setVisibility(TextUtils.isEmpty(conversation == null? null : conversation.getLastMsg()) ? View.GONE : View.VISIBLE);

            // A bundled icon takes priority over the avatar URL. A null conversation falls through
            // to the loader with a null URL.
            if ((conversation == null? null : conversation.iconRes) != null) {
                binding.avatarImage.setImageResource(conversation.iconRes);
            }else {
                AppCompatImageView avatarView = binding.avatarImage;
                String avatarUrl = conversation != null? conversation.getAvatar() : null;
                GlideImageLoader.loadImageIntoView(avatarView, avatarUrl);

            }
        }
    }


}
