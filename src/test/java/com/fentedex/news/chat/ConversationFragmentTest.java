package com.fentedex.news.chat;

import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.db.ChatDatabase;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Executors;

import app.tasks.NotificationTask;

/**
 * The inbox's chat list as the app fills it: the server's latest message of each chat becomes a
 * conversation row (what loadData hands NotificationTask); followed users show one by one, the
 * strangers' chats behind one entrance row that counts their unread messages and opens their own
 * list; a tap on a row opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.DeviceApp.class)
public class ConversationFragmentTest {

    static ChatMessage received(String from, String name, String text, int unread, int followStatus) {
        ChatMessage message = new ChatMessage(new UserInfo(from, name, ""), new UserInfo("me"), text, 1, false);
        message.setMessageId(from.hashCode());
        message.setTime(1_700_000_000_000L);
        message.setUnreadCount(unread);
        message.setFollowStatus(followStatus);
        return message;
    }

    @Test
    public void followedChatsShowWithTheirUnreadAndStrangersBehindTheirEntrance() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("accountHelper", Context.MODE_PRIVATE).edit().putString("userId", "me").commit();
        AccountManager.get(context).addAccountExplicitly(new Account("me", context.getString(R.string.account_type)), null, null);
        Executors.newSingleThreadExecutor().submit(new NotificationTask(Arrays.asList(
                received("u3", "Bo", "hi", 2, 1), received("u4", "Cy", "hey", 3, 0)), 0)).get();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putBoolean("ARG_STRANGER", false);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.recyclerView;
        for (int i = 0; i < 100 && (list.getChildCount() < 2 || list.getAdapter().getItemViewType(0) != 1); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        View entrance = list.getLayoutManager().findViewByPosition(0);
        assertEquals("3", ((TextView) entrance.findViewById(R.id.tv_new)).getText().toString());
        View row = list.getLayoutManager().findViewByPosition(1);
        assertNotNull(row);
        assertEquals("Bo", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("hi", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_red_point).getVisibility());

        tap(row);
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u3", chat.getStringExtra("KEY_USER_ID"));
        assertEquals(View.GONE, row.findViewById(R.id.view_red_point).getVisibility());

        tap(entrance);
        Intent strangers = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StrangerListActivity strangerList = Robolectric.buildActivity(StrangerListActivity.class, strangers).setup().get();
        RecyclerView strangerRows = ((ConversationFragment) strangerList.getSupportFragmentManager().findFragmentById(R.id.fragment_contents)).recyclerView;
        for (int i = 0; i < 100 && strangerRows.getChildCount() < 1; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertEquals(1, strangerRows.getAdapter().getItemCount());
        assertEquals("Cy", ((TextView) strangerRows.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
    }
}
