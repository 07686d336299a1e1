/*
 * Represents one chat message as a Room row, with the sender and recipient UserInfo flattened into
 * columns prefixed from_ and to_, and a unique index on messageId. unreadCount and followStatus
 * live only in memory, and Conversation.createFromMessage copies them into a conversation.
 * DiffCallback lets a RecyclerView list match messages by localId, compare them with equals, and
 * report a picture message's content change as a small payload instead of a full rebind.
 */
package com.fentedex.news.chat.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;

import java.util.Objects;

@Entity(
        indices = @Index(unique = true, value = "messageId")
)
public class ChatMessage {

    private long time;
    private String content;
    private int type;
    private int status;
    private boolean sendByMe;
    @Embedded(prefix = "from_")
    private UserInfo userInfo;
    @Embedded(prefix = "to_")
    private UserInfo toUserInfo;
    @Ignore
    private int unreadCount;
    @Ignore
    private int followStatus;

    /**
     * Payload that DiffCallback.getChangePayload returns when a picture message's content changes,
     * so an adapter can redraw just the image.
     */
    public static final String PAYLOAD_PLAY_PIC_URL = "PAYLOAD_PLAY_PIC_URL";

    /**
     * Room assigns this on insert while it is still 0. DiffCallback uses it as the row identity,
     * so it must not change for a given message.
     */
    @PrimaryKey(autoGenerate = true)
    private long localId;

    private long messageId;

    public ChatMessage() {
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSendByMe() {
        return sendByMe;
    }

    public UserInfo getToUserInfo() {
        return toUserInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getLocalId() {
        return localId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSendByMe(boolean sendByMe) {
        this.sendByMe = sendByMe;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setToUserInfo(UserInfo toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Ignore
    public ChatMessage(UserInfo fromUserInfo, UserInfo toUserInfo, String content, int type, boolean sendByMe) {
        this.userInfo = fromUserInfo;
        this.toUserInfo = toUserInfo;
        this.content = content;
        this.type = type;
        this.sendByMe = sendByMe;
    }

    public UserInfo getConversationUser() {
        return isSendByMe() ? getToUserInfo() : getUserInfo();
    }

    /**
     * Maps type 1 to "text" and type 2 to "pic". Any other type yields null, so callers must allow
     * for it.
     */
    public String actionParam() {
        switch (type) {
            case 1:
                return "text";
            case 2:
                return "pic";
            default:
                return null;
        }
    }

    /**
     * Picture messages show a localized image label instead of their content. Every other type
     * returns the raw content, which may be null.
     */
    public String getDes() {
        if (type == 2) {
            return BaseApp.getAppContext().getString(R.string.msg_type_image);
        }
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatMessage message = (ChatMessage) o;
        return localId == message.localId
                && messageId == message.messageId
                && time == message.time
                && type == message.type
                && status == message.status
                && sendByMe == message.sendByMe
                && unreadCount == message.unreadCount
                && followStatus == message.followStatus
                && Objects.equals(content, message.content)
                && Objects.equals(userInfo, message.userInfo)
                && Objects.equals(toUserInfo, message.toUserInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(localId, messageId, time, content, type, status, sendByMe, userInfo, toUserInfo, unreadCount, followStatus);
    }


    public static class DiffCallback extends DiffUtil.ItemCallback<ChatMessage> {

        @Override
        public boolean areItemsTheSame(@NonNull ChatMessage oldItem, @NonNull ChatMessage newItem) {
            return oldItem.localId == newItem.localId;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChatMessage oldItem, @NonNull ChatMessage newItem) {
            return oldItem.equals(newItem);
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull ChatMessage oldItem, @NonNull ChatMessage newItem) {
            // Only the old item's type is checked. A type 2 message whose content changed from one
            // string to another yields PAYLOAD_PLAY_PIC_URL. A text change or an unchanged picture
            // falls through to the default null, which asks for a full rebind.
            if (oldItem.type == 2 && !TextUtils.equals(oldItem.content, newItem.content)) {
                return PAYLOAD_PLAY_PIC_URL;
            }
            return super.getChangePayload(oldItem, newItem);
        }
    }
}
