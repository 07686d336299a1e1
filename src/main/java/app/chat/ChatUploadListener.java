/*
 * Handles upload results the same way as ChatUploadCallback: failure sets status 2 and saves the
 * message, and success swaps in the URL and sends it without a second report.
 */
package app.chat;

import com.fentedex.news.chat.data.ChatMessage;

public class ChatUploadListener implements ChatSender.UploadCallback {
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
