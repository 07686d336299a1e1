package com.fentedex.news.activity;

import static com.fentedex.news.AppStartTest.idleUntil;
import static com.fentedex.news.AppStartTest.next;
import static com.fentedex.news.AppStartTest.reply;
import static com.fentedex.news.AppStartTest.settle;
import static com.fentedex.news.AppStartTest.shown;
import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.follow.FollowRecommendListActivity;
import com.fentedex.news.fragment.InboxFragment;
import com.galviza.britenex.R;
import com.netease.tech.uibus.UIBusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util9.ServiceLocator;

/**
 * A signed-in user's messages from the start: the News tab's message icon opens the inbox with the
 * server's replies and likes and, on its second page, the chats; a chat shows what it received and
 * sends a text; the messages link opens the replies and likes with their push settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.DeviceApp.class)
public class MessagesTest {

    static final String MESSAGES = "{\"result\":100,\"messages\":["
            + "{\"messageId\":\"m1\",\"type\":1,\"detail\":{\"contentId\":\"a1\",\"info\":{\"name\":\"Ada\",\"displayTime\":1700000000000,\"inter\":\"replied to your comment\",\"reply\":\"Well said\",\"ctt\":\"The new line is fast\"}}},"
            + "{\"messageId\":\"m2\",\"type\":4,\"detail\":{\"contentId\":\"a1\",\"info\":{\"name\":\"Bo\",\"displayTime\":1700000000000,\"inter\":\"liked your comment\",\"ctt\":\"The new line is fast\"}}},"
            + "{\"messageId\":\"m3\",\"type\":1,\"detail\":{\"contentId\":\"a2\",\"info\":{\"name\":\"Cy\",\"displayTime\":1700000000000,\"inter\":\"replied to your comment\",\"reply\":\"Not so sure\",\"ctt\":\"A fair squad\"}}},"
            + "{\"messageId\":\"m4\",\"type\":4,\"detail\":{\"contentId\":\"a2\",\"info\":{\"name\":\"Dee\",\"displayTime\":1700000000000,\"inter\":\"liked your comment\",\"ctt\":\"A fair squad\"}}}]}";

    /** What a finished sign-in leaves: the account helper's stored user and the app's account. */
    static void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("accountHelper", Context.MODE_PRIVATE).edit().putString("userId", "me")
                .putString("userToken", "at-1").putString("lastNickName", "Me").putString("lastAccount", "me").putString("lastUserId", "me").commit();
        Account account = new Account("me", context.getString(R.string.account_type));
        AccountManager.get(context).addAccountExplicitly(account, "rt-1", null);
        AccountManager.get(context).setAuthToken(account, "access_token", "at-1");
    }

    static MessageAndNotificationActivity inbox() throws Exception {
        MainActivity main = AppStartTest.start();
        AppStartTest.tipAway(main);
        tap(main.getWindow().getDecorView().findViewById(R.id.home_message));
        return next(MessageAndNotificationActivity.class);
    }

    static long sent(String start) {
        return AppStartTest.server.requests.stream().filter(r -> r.startsWith(start)).count();
    }

    @Test
    public void messageIconOpensTheServersRepliesAndLikes() throws Exception {
        signIn();
        reply("api/quanzi/messages", MESSAGES);
        View root = inbox().getWindow().getDecorView();
        idleUntil(() -> shown(root, "Dee") != null);
        for (String name : new String[]{"Ada", "Bo", "Cy", "Dee"}) {
            assertNotNull(name + " is not listed", shown(root, name));
        }
        assertNotNull(shown(root, "Well said"));
        assertNotNull(shown(root, "liked your comment"));
        // the follow entrance beside the tabs opens the list of people to follow
        tap(root.findViewById(R.id.iv_follow));
        next(FollowRecommendListActivity.class);
    }

    @Test
    public void signedOutInboxOffersTheLogin() throws Exception {
        MainActivity main = AppStartTest.start();
        AppStartTest.tipAway(main);
        View root = main.getWindow().getDecorView();
        View tab = shown(root, main.getString(R.string.chat_rooms));
        while (!(tab instanceof com.fentedex.news.widget.TabViewMain)) {
            tab = (View) tab.getParent();
        }
        tap(tab);
        settle();
        View login = root.findViewById(R.id.join_in_btn);
        assertTrue("the inbox offers no log-in", login != null && login.isShown());
        tap(login);
        next(com.fentedex.news.auth.LoginActivity.class);
    }

    @Test
    public void inboxListsChatsWhoseChatShowsWhatItReceivedAndSendsText() throws Exception {
        signIn();
        reply("api/quanzi/chat/list", "{\"result\":100,\"data\":["
                + "{\"messageId\":31,\"time\":1700000060000,\"type\":1,\"content\":\"See you there\",\"followStatus\":1,\"unreadCount\":2,\"userInfo\":{\"userId\":\"u21\",\"nickname\":\"Ada\"},\"toUserInfo\":{\"userId\":\"me\"}},"
                + "{\"messageId\":32,\"time\":1700000000000,\"type\":1,\"content\":\"Thanks\",\"followStatus\":1,\"unreadCount\":1,\"userInfo\":{\"userId\":\"u22\",\"nickname\":\"Bo\"},\"toUserInfo\":{\"userId\":\"me\"}}]}");
        reply("api/quanzi/chat/session", "{\"result\":100,\"data\":["
                + "{\"messageId\":31,\"time\":1700000060000,\"type\":1,\"content\":\"See you there\",\"userInfo\":{\"userId\":\"u21\",\"nickname\":\"Ada\"},\"toUserInfo\":{\"userId\":\"me\"}},"
                + "{\"messageId\":30,\"time\":1700000000000,\"type\":1,\"content\":\"Hello from Lagos\",\"userInfo\":{\"userId\":\"u21\",\"nickname\":\"Ada\"},\"toUserInfo\":{\"userId\":\"me\"}}]}");
        reply("api/quanzi/chat/send", "{\"result\":100,\"data\":{\"messageId\":33,\"time\":1700000120000,\"type\":1,\"content\":\"On my way\","
                + "\"userInfo\":{\"userId\":\"me\"},\"toUserInfo\":{\"userId\":\"u21\",\"nickname\":\"Ada\"}}}");
        MessageAndNotificationActivity inbox = inbox();
        InboxFragment pages = (InboxFragment) inbox.getSupportFragmentManager().findFragmentById(R.id.fragment_contents);
        tap(pages.tabLayout.getTabAt(1).view);
        View root = inbox.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Bo") != null && shown(root, "Ada") != null);
        assertNotNull("the chats are not listed", shown(root, "Bo"));
        assertNotNull(shown(root, "Thanks"));

        View row = shown(root, "See you there");
        while (row.getParent() != pages.conversationFragment.recyclerView) {
            row = (View) row.getParent();
        }
        tap(row);
        ChatActivity chat = next(ChatActivity.class);
        View screen = chat.getWindow().getDecorView();
        idleUntil(() -> shown(screen, "Hello from Lagos") != null && shown(screen, "See you there") != null);
        assertNotNull("the received messages are not shown", shown(screen, "Hello from Lagos"));
        assertNotNull(shown(screen, "See you there"));

        tap(chat.fragment.sendButton);
        settle();
        assertEquals("an empty text was sent", 0, sent("POST /api/quanzi/chat/send"));
        chat.fragment.inputView.setText("On my way");
        tap(chat.fragment.sendButton);
        idleUntil(() -> shown(screen, "On my way") != null && !shown(screen, "On my way").getRootView()
                .findViewById(R.id.progress_bar).isShown());
        assertEquals(1, sent("POST /api/quanzi/chat/send"));
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("POST /api/quanzi/chat/send") && r.contains("On my way")));
        TextView mine = shown(screen, "On my way");
        assertEquals(R.id.right_tv_content, mine.getId());
        assertFalse(((View) mine.getParent()).findViewById(R.id.iv_send_failed).isShown());
    }

    @Test
    public void messagesLinkListsRepliesAndLikesWhosePushSettingsAreSent() throws Exception {
        signIn();
        reply("api/quanzi/messages", MESSAGES);
        reply("api/quanzi/messages?lastId=m4&country=ng&lang=en", "{\"result\":100,\"messages\":[]}"); // the next page
        reply("api/quanzi/userConfig", "{\"result\":100,\"isPush\":1}");
        AppStartTest.start();
        // What a reply push in another language opens when tapped.
        ((UIBusService) ServiceLocator.getService(UIBusService.class)).openUri("morebuzz://language_not_match", null);
        MessageActivity messages = next(MessageActivity.class);
        View root = messages.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Dee") != null);
        for (String name : new String[]{"Ada", "Bo", "Cy", "Dee"}) {
            assertNotNull(name + " is not listed", shown(root, name));
        }
        assertNotNull(shown(root, "Me: A fair squad"));
        idleUntil(() -> sent("GET /api/quanzi/messages?lastId=m4") > 0);
        settle();
        assertEquals(5, messages.recyclerView.getAdapter().getItemCount()); // the four and the footer

        tap(messages.findViewById(R.id.message_settings));
        MessageSettingActivity settings = next(MessageSettingActivity.class);
        SwitchCompat replies = settings.findViewById(R.id.reply_switch);
        idleUntil(() -> replies.isChecked());
        assertTrue(replies.isChecked());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.like_switch)).isChecked());
        tap(replies);
        idleUntil(() -> sent("GET /api/quanzi/userConfig?isPush=2") > 0);
        assertEquals(1, sent("GET /api/quanzi/userConfig?isPush=2"));
        assertFalse(replies.isChecked());

        // a setting that the server doesn't take goes back to what the server holds
        settle();
        AppStartTest.server.refused.add("api/quanzi/userConfig");
        SwitchCompat likes = settings.findViewById(R.id.like_switch);
        tap(likes);
        idleUntil(() -> sent("GET /api/quanzi/userConfig?isPush=0") > 0);
        idleUntil(() -> likes.isChecked());
        assertTrue("the refused like setting shows as taken", likes.isChecked());
        assertFalse(replies.isChecked());
    }

    @Test
    public void aRefusedNextPageOfMessagesShowsFailedInsteadOfLoading() throws Exception {
        signIn();
        reply("api/quanzi/messages", MESSAGES);
        reply("api/quanzi/messages?lastId=m4&country=ng&lang=en", "{\"result\":500}");
        AppStartTest.start();
        ((UIBusService) ServiceLocator.getService(UIBusService.class)).openUri("morebuzz://language_not_match", null);
        View root = next(MessageActivity.class).getWindow().getDecorView();
        idleUntil(() -> shown(root, "Failed") != null);
        assertNotNull("the footer keeps loading after the next page was refused", shown(root, "Failed"));
    }
}
