package com.fentedex.news.chat;

import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.AppStartTest;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.db.ChatDatabase;
import com.galviza.britenex.R;

import app.chat.ChatMessageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * A signed-in user opens a chat, which reads its unread messages, and sends a text: it is stored,
 * heads the partner's conversation, and shows on the right of the list; the server refuses it
 * (result 500), so the message is marked failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.DeviceApp.class)
public class ChatActivityTest {

    static <T> T db(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    @Test
    public void sentTextIsStoredShownAndMarkedFailedWhenTheServerRefusesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppStartTest.reply("api/quanzi/chat/send", "{\"result\":500}");
        // Signed in: the account helper keeps an account of the app's type only with a stored user id.
        context.getSharedPreferences("accountHelper", Context.MODE_PRIVATE).edit().putString("userId", "me").commit();
        AccountManager.get(context).addAccountExplicitly(new Account("me", context.getString(R.string.account_type)), null, null);

        // Ada's chat waits with three unread messages; opening it reads them.
        ChatMessage received = new ChatMessage(new UserInfo("u2", "Ada", ""), new UserInfo("me"), "hi", 1, false);
        received.setMessageId(7);
        received.setUnreadCount(3);
        db(() -> ChatMessageStore.saveMessage(received));

        ChatActivity.start(context, new UserInfo("u2", "Ada", ""), "test");
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("Ada", chat.nameView.getText().toString());

        chat.fragment.inputView.setText("hello");
        tap(chat.fragment.sendButton);
        assertEquals("", chat.fragment.inputView.getText().toString());

        // The send runs on the app's thread pool, the refused request on Rx schedulers, the list
        // on Room's invalidation: let them run until the failed row shows.
        View row = null;
        for (int i = 0; i < 100 && (row == null || !row.findViewById(R.id.iv_send_failed).isShown()); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            row = chat.fragment.recyclerView.getLayoutManager().findViewByPosition(0);
        }
        assertNotNull("no row shown", row);
        assertEquals("hello", ((TextView) row.findViewById(R.id.right_tv_content)).getText().toString());
        View earlier = chat.fragment.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("hi", ((TextView) earlier.findViewById(R.id.left_tv_content)).getText().toString());
        assertFalse(earlier.findViewById(R.id.iv_send_failed).isShown());
        // Its mark sends it again, which the server refuses again.
        tap(row.findViewById(R.id.iv_send_failed));
        AppStartTest.idleUntil(() -> AppStartTest.server.requests.stream().filter(r -> r.startsWith("POST /api/quanzi/chat/send")).count() == 2
                && chat.fragment.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_send_failed).isShown());
        assertEquals(2, AppStartTest.server.requests.stream().filter(r -> r.startsWith("POST /api/quanzi/chat/send")).count());

        ChatMessage stored = db(() -> ChatDatabase.getInstance(context).chatMessageDao().getLatestMessage("u2"));
        assertNotNull("nothing stored", stored);
        assertEquals("hello", stored.getContent());
        assertTrue(stored.isSendByMe());
        assertEquals("me", stored.getUserInfo().getUserId());
        assertEquals(2, stored.getStatus());
        Conversation conversation = db(() -> ChatDatabase.getInstance(context).conversationDao().getConversation("u2"));
        assertEquals("hello", conversation.getMessage().getContent());
        assertEquals(0, conversation.getUnreadCount());
    }
}
