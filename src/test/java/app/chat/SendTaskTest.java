package app.chat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.db.ChatDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Executors;

/** A message is stored once under its server id, however many times it arrives. */
@RunWith(RobolectricTestRunner.class)
public class SendTaskTest {

    static ChatMessage fromAda() {
        ChatMessage message = new ChatMessage(new UserInfo("u5", "Ada", ""), new UserInfo("me"), "hi", 1, false);
        message.setMessageId(41);
        message.setTime(1_700_000_000_000L);
        return message;
    }

    @Test
    public void aPushedMessageSyncedAgainWithTheChatIsKeptOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ChatDatabase db = ChatDatabase.getInstance(context);
        int rows = Executors.newSingleThreadExecutor().submit(() -> {
            // The push stores the message (kind 1), then opening the chat syncs it from the server.
            new SendTask(fromAda(), 1).run();
            db.chatMessageDao().insert(Collections.singletonList(fromAda()));
            try (Cursor cursor = db.query("select count(*) from ChatMessage where messageId=41", null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        }).get();
        assertEquals(1, rows);
    }
}
