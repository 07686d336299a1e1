/*
 * On upload failure, sets the message to status 2 and saves it. On success, replaces the content
 * with the uploaded URL and sends the message without a second chat_send report.
 */
package app.chat;

import com.fentedex.news.chat.data.ChatMessage;

public class ChatUploadCallback implements ChatSender.UploadCallback {
    @Override
    public void onUploadFailure(ChatMessage message, Throwable throwable) {

        message.setStatus(2);
        ChatMessageStore.updateMessage(message);
    }

    @Override
    public void onUploadSuccess(ChatMessage message, String url) {

        message.setContent(url);
        ChatSender.sendMessage(message, false);
    }
};
