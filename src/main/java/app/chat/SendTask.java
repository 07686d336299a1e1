/*
 * Runnable that either stores a chat message or stores and sends it, depending on kind. Sending
 * first sets status 1 and saves the message. A type 2 message whose content is a local file path
 * is then uploaded before it is sent; every other message is sent directly.
 */
package app.chat;

import com.fentedex.news.chat.data.ChatMessage;

import java.io.File;

public final class SendTask implements Runnable {
    public final int kind;
    public final ChatMessage message;

    void run1() {
        ChatMessage chatMessage = this.message;
        chatMessage.setStatus(1);
        // A local id of 0 means the message was never saved, so it is inserted; a retried message
        // already has a row and is updated.
        if (chatMessage.getLocalId() == 0) {
            ChatMessageStore.saveMessage(chatMessage);
        } else {
            ChatMessageStore.updateMessage(chatMessage);
        }
        if (chatMessage.getType() == 2) {
            String content = chatMessage.getContent();
            // Null content, or content starting with http, is sent as it is; only a local path
            // goes through upload.
            if (!(content == null || content.startsWith("http"))) {
                File file = new File(content);
                if (!file.exists()) {
                    // A missing file marks the message status 2 and stops without any network
                    // call.
                    chatMessage.setStatus(2);
                    ChatMessageStore.updateMessage(chatMessage);
                    return;
                } else {
                    ChatSender.uploadChatImage(file, chatMessage, new ChatUploadCallback());
                    return;
                }
            }
        }
        ChatSender.sendMessage(chatMessage, true);
    }

    void run0() {
        ChatMessage chatMessage = this.message;
        ChatMessageStore.saveMessage(chatMessage);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                run1();
                break;
            default:
                run0();
                break;
        }
    }

    /**
     * kind 0 stores and sends the message; any other value only stores it.
     */
    public SendTask(ChatMessage chatMessage, int i) {
        kind = i;
        this.message = chatMessage;
    }
}
