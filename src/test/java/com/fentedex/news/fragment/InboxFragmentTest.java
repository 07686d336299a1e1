package com.fentedex.news.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Looper;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MessageAndNotificationActivity;
import com.fentedex.news.chat.data.InboxUnRead;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

import app.inbox.InboxUnreadManager;

/**
 * The inbox screen of a signed-in user: notifications and chats on two pages, the chat tab
 * marked while the server counts unread chat messages, and the chat page showing the chat list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.DeviceApp.class)
public class InboxFragmentTest {

    @Test
    public void unreadChatsMarkTheChatTabWhoseListOpensOnTheSecondPage() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("accountHelper", Context.MODE_PRIVATE).edit().putString("userId", "me").commit();
        AccountManager.get(context).addAccountExplicitly(new Account("me", context.getString(R.string.account_type)), null, null);

        MessageAndNotificationActivity activity = Robolectric.buildActivity(MessageAndNotificationActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        InboxFragment inbox = (InboxFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_contents);

        // What a successful statistics reply leaves in the manager.
        InboxUnRead chats = new InboxUnRead();
        chats.type = "chat";
        chats.count = 2;
        InboxUnreadManager.getInstance().unreadCount.setValue(Collections.singletonList(chats));
        assertNull(inbox.tabLayout.getTabAt(0).getIcon());
        assertNotNull(inbox.tabLayout.getTabAt(1).getIcon());

        inbox.viewPager.setCurrentItem(1, false);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(inbox.conversationFragment.isResumed());
        assertTrue(inbox.conversationFragment.getView().isShown());
    }
}
