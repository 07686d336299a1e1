/*
 * Represents one row of the conversation list, keyed by the other user's id. Each row holds that
 * user's name and avatar, an unread count, a follow status and the latest ChatMessage embedded
 * under a msg_ prefix. createFromMessage turns a sent or received message into such a row, and
 * consults the message DAO so an older message never replaces a newer stored one.
 * createStrangerEntrance builds a placeholder row for the stranger group, and DiffCallback matches
 * rows by conversationId and compares them with equals.
 */
package com.fentedex.news.chat.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fentedex.common.BaseApp;
import com.fentedex.news.db.ChatDatabase;

import java.util.Objects;

@Entity
public class Conversation {

    /**
     * Conversation id of the placeholder row made by createStrangerEntrance; it is not a user id.
     */
    public static final String STRANGER_GROUP_ID = "stranger";
    @PrimaryKey
    @NonNull
    private String conversationId;
    private String name;
    private String avatar;

    private int unreadCount;
    @Embedded(prefix = "msg_")
    private ChatMessage message;

    private int followStatus;

    @NonNull
    public String getConversationId() {
        return conversationId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public ChatMessage getMessage() {
        return message;
    }

    public void setConversationId(@NonNull String conversationId) {
        this.conversationId = conversationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setMessage(ChatMessage message) {
        this.message = message;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    /**
     * Returns null unless the message has a conversation user with a non-empty user id. The unread
     * count and follow status come from the message's in-memory fields, not from the database.
     */
    public static Conversation createFromMessage(ChatMessage message) {
        if (message != null
                && message.getConversationUser() != null
                && !TextUtils.isEmpty(message.getConversationUser().getUserId())) {
            Conversation conversation = new Conversation();
            conversation.setConversationId(message.getConversationUser().getUserId());
            conversation.setName(message.getConversationUser().getNickname());
            conversation.setAvatar(message.getConversationUser().getAvatar());
            conversation.setUnreadCount(message.getUnreadCount());
            conversation.setFollowStatus(message.getFollowStatus());

            // 最新会话一直需要更新
            ChatMessage chatMessage = ChatDatabase.getInstance(BaseApp.getAppContext()).chatMessageDao().getLatestMessage(conversation.getConversationId());
            // The DAO query runs synchronously on the calling thread. A stored message wins only
            // if it is strictly newer: a stored time of 200 against an incoming 150 keeps the
            // stored message, while a tie or no stored message uses the incoming one.
            if (chatMessage != null && chatMessage.getTime() > message.getTime()) {
                conversation.setMessage(chatMessage);
            } else {
                conversation.setMessage(message);
            }
            return conversation;
        }
        return null;
    }

    /**
     * Builds a row with only the id and the stranger unread count from the DAO. Name, avatar and
     * message stay null, and the DAO is queried on the calling thread.
     */
    public static Conversation createStrangerEntrance() {
        Conversation conversation = new Conversation();
        conversation.setUnreadCount(ChatDatabase.getInstance(BaseApp.getAppContext()).conversationDao().getStrangerUnreadCount());
        conversation.setConversationId(STRANGER_GROUP_ID);
        return conversation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Conversation that = (Conversation) o;
        // conversationId is dereferenced directly, which relies on the @NonNull id always being
        // set. The embedded message is compared with ChatMessage.equals.
        return unreadCount == that.unreadCount
                && followStatus == that.followStatus
                && conversationId.equals(that.conversationId)
                && Objects.equals(name, that.name)
                && Objects.equals(avatar, that.avatar)
                && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(conversationId, name, avatar, unreadCount, message, followStatus);
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<Conversation> {

        @Override
        public boolean areItemsTheSame(@NonNull Conversation oldItem, @NonNull Conversation newItem) {
            return TextUtils.equals(oldItem.conversationId, newItem.conversationId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Conversation oldItem, @NonNull Conversation newItem) {
            return oldItem.equals(newItem);
        }
    }
}
