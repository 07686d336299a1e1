/*
 * Handles a server response that lists chat messages by inserting a conversation built from each
 * message into the local database. Only onNext does any work, and subscribe, error and completion
 * are ignored. A failed fetch therefore leaves the stored conversations unchanged.
 */
package app.chat;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.db.ChatDatabase;

import java.util.List;

import mr.v_2;

public class ConversationSyncCallback implements v_2 {
    @Override
    public void onSubscribe(or.c_2 d) {

    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onNext(Object object) {
        // The response must be a CircleBaseResponse whose data is a list of ChatMessage. An
        // unsuccessful, null or empty response writes nothing.
        CircleBaseResponse response = (CircleBaseResponse) object;
        if (response.isSuccessful()) {
            List<ChatMessage> list = (List<ChatMessage>) response.data;
            if (list == null || list.isEmpty()) {
                return;
            }
            for (ChatMessage message : list) {
                Conversation conversation = Conversation.createFromMessage(message);
                // createFromMessage may return null, and such messages are skipped.
                if (conversation != null) {
                    ChatDatabase.getInstance(BaseApp.getAppContext2()).conversationDao().insertConversation(conversation);
                }
            }
        }


    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
