package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.db.ChatDatabase;
import com.fentedex.news.fcm.NotificationInfo;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

import java.util.concurrent.Executors;

/**
 * A chat push for the signed-in user is kept as a received message of its sender's conversation
 * and shown as one notification per sender; one meant for another user is dropped, and one from
 * the chat on screen only refreshes that chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.DeviceApp.class)
public class ChatPushTest {

    static NotificationInfo push(String from, String to, String text) {
        NotificationInfo info = new NotificationInfo();
        info.title = "Ada";
        info.content = text;
        info.actionUrl = "morebuzz://chat_detail?fromUserId=" + from;
        info.priority = "HIGH";
        info.msg_extra = "{\"messageId\":" + from.hashCode() + ",\"time\":1700000000000,\"type\":1,\"content\":\"" + text
                + "\",\"userInfo\":{\"userId\":\"" + from + "\",\"nickname\":\"Ada\"},\"toUserInfo\":{\"userId\":\"" + to + "\"}}";
        return info;
    }

    static ChatMessage latest(Context context, String userId) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> ChatDatabase.getInstance(context).chatMessageDao().getLatestMessage(userId)).get();
    }

    static ShadowNotificationManager signIn(Context context) {
        context.getSharedPreferences("accountHelper", Context.MODE_PRIVATE).edit().putString("userId", "me").commit();
        AccountManager.get(context).addAccountExplicitly(new Account("me", context.getString(R.string.account_type)), null, null);
        return Shadows.shadowOf(context.getSystemService(NotificationManager.class));
    }

    @Test
    public void chatPushForMeIsStoredAndNotifiedUnderItsSender() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = signIn(context);

        PushNotificationManager.InstanceHolder.INSTANCE.dispatchNotification(push("u6", "someone", "not mine"));
        PushNotificationManager.InstanceHolder.INSTANCE.dispatchNotification(push("u5", "me", "hi"));
        ChatMessage stored = null;
        for (int i = 0; i < 100 && (stored == null || notifications.getNotification("u5".hashCode()) == null); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            stored = latest(context, "u5");
        }
        assertNotNull("the chat push was not stored", stored);
        assertEquals("hi", stored.getContent());
        assertNotNull("no notification under the sender", notifications.getNotification("u5".hashCode()));
        assertNull(latest(context, "u6"));
        assertNull(notifications.getNotification("u6".hashCode()));
    }

    @Test
    public void chatPushFromTheChatOnScreenIsNotNotified() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = signIn(context);
        ChatActivity.startWithUserId(context, "u7", "test");
        Robolectric.buildActivity(ChatActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();

        PushNotificationManager.InstanceHolder.INSTANCE.dispatchNotification(push("u7", "me", "here"));
        PushNotificationManager.InstanceHolder.INSTANCE.dispatchNotification(push("u8", "me", "there"));
        for (int i = 0; i < 100 && notifications.getNotification("u8".hashCode()) == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertNotNull(notifications.getNotification("u8".hashCode()));
        assertNull(notifications.getNotification("u7".hashCode()));
    }
}
