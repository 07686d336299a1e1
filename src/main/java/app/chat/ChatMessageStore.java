/*
 * Writes chat messages to the database and keeps each conversation row pointing at its newest
 * message. saveMessage inserts a row and then goes through updateMessage or updateConversation,
 * and updateMessage always ends in updateConversation, so every write path also refreshes the
 * conversation.
 */
package app.chat;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.db.ChatDatabase;

public class ChatMessageStore {


    // 保存一条消息到数据库
    public static long saveMessage(@NonNull ChatMessage message) {
        long id = ChatDatabase.getInstance(BaseApp.getAppContext2()).chatMessageDao().insertMessageAndGetId(message);
        // A message with no server id gets the negated local row id, so local row 7 becomes
        // message id -7. It keeps that id until a server reply in ChatSender.sendMessage replaces
        // it, and the update writes it back to the row.
        message.setLocalId(id);
        if (message.getMessageId() == 0) {
            message.setMessageId(-id);
            updateMessage(message);
        } else {
            updateConversation(message);
        }
        return id;
    }

    // 更新消息
    public static void updateMessage(@NonNull ChatMessage message) {
        try {
            // Status 2 is what the send paths set on failure; a failed message with no time is
            // stamped now, so it can still win the newest-message check in updateConversation.
            if (message.getStatus() == 2
                    && message.getTime() == 0) {
                message.setTime(System.currentTimeMillis());
            }
            ChatDatabase.getInstance(BaseApp.getAppContext2()).chatMessageDao().updateMessage(message);
        } catch (Exception e) {
            // 忽略数据库异常
        }
        // Runs even when the database update threw, because that exception is swallowed above.
        updateConversation(message);
    }

    // 更新消息队应的会话的状态
    public static void updateConversation(@NonNull ChatMessage message) {
        if (message.getConversationUser() != null) {
            String userId = message.getConversationUser().getUserId();

            Conversation conversation = ChatDatabase.getInstance(BaseApp.getAppContext2()).conversationDao().getConversation(userId);
            if (conversation != null) {
                // 只更新最新的消息
                if (conversation.getMessage() != null && conversation.getMessage().getTime() < message.getTime()) {
                    conversation.setMessage(message);
                    ChatDatabase.getInstance(BaseApp.getAppContext2()).conversationDao().updateConversation(conversation);
                }
            } else {
                ChatDatabase.getInstance(BaseApp.getAppContext2()).conversationDao().insertConversation(Conversation.createFromMessage(message));
            }
        }
    }
}
