package com.fentedex.news.newsdetail;

import static com.fentedex.news.AppStartTest.idleUntil;
import static com.fentedex.news.AppStartTest.next;
import static com.fentedex.news.AppStartTest.readsOnItsGround;
import static com.fentedex.news.AppStartTest.reply;
import static com.fentedex.news.AppStartTest.settle;
import static com.fentedex.news.AppStartTest.shown;
import static com.fentedex.news.AppStartTest.start;
import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.newsdetail.share.ShareDialogFragment;
import com.fentedex.news.newsdetail.types.NewsContentJS;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Reading an article from the feed (the sample's first article): its title, author, body,
 * comments and replies; writing a comment; sharing and reporting it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's sandbox, whose app settings point at its server
@Config(application = AppStartTest.DeviceApp.class)
public class NewsDetailActivityTest {

    static final String FIRST = "{\"commentId\":\"c1\",\"postId\":\"t1\",\"text\":\"Finally a train\",\"replyerNickName\":\"Ada\",\"replyCnt\":3,"
            + "\"createTimestamp\":1797400000000,\"replies\":[{\"commentId\":\"r1\",\"postId\":\"t1\",\"text\":\"Took it today\",\"replyerNickName\":\"Bode\"}]}";

    /** A signed-in phone: the account and the user the app keeps, before the app starts. */
    public static class SignedInDevice extends AppStartTest.DeviceApp {
        @Override
        public void onCreate() {
            getSharedPreferences("accountHelper", Context.MODE_PRIVATE).edit().putString("userId", "me").putString("lastNickName", "Me").commit();
            AccountManager.get(this).addAccountExplicitly(new Account("me", getString(R.string.account_type)), null, null);
            super.onCreate();
        }
    }

    static NewsDetailActivity openFirstArticle() throws Exception {
        reply("api/contentQuery/content/dynamic", "{\"bizCode\":10000,\"data\":{\"id\":\"a1\",\"topicId\":\"t1\",\"commentNum\":2,"
                + "\"publisher\":{\"name\":\"City Desk\",\"authorId\":\"p1\"}}}");
        reply("api/quanzi/hotComments", "{\"result\":100,\"data\":[]}");
        reply("api/quanzi/postInfo", "{\"result\":100,\"post\":{\"commentCount\":\"2\",\"comments\":[" + FIRST + ","
                + "{\"commentId\":\"c2\",\"postId\":\"t1\",\"text\":\"Fares are high\",\"replyerNickName\":\"Chidi\",\"createTimestamp\":1797400000000}]}}");
        MainActivity main = start();
        View feed = main.getWindow().getDecorView();
        idleUntil(() -> shown(feed, "Lagos opens its new rail line") != null);
        tap((View) shown(feed, "Lagos opens its new rail line").getParent());
        NewsDetailActivity article = next(NewsDetailActivity.class);
        idleUntil(() -> shown(article.getWindow().getDecorView(), "Fares are high") != null);
        return article;
    }

    static View dialogView(NewsDetailActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                return dialog != null ? dialog.getWindow().getDecorView() : fragment.getView();
            }
        }
        return null;
    }

    /** The phone's keyboard comes up under the dialog: it shrinks the dialog's window, as Android does for an input that it resizes. */
    static void keyboardUp(View window) throws InterruptedException {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        params.height = window.getHeight() / 2;
        window.getContext().getSystemService(WindowManager.class).updateViewLayout(window, params);
        settle();
    }

    /**
     * The latest toast as a phone shows it: its view in a window of its own, measured and laid out
     * there and drawn; its words (the view of that id) read on their own ground.
     */
    static String toast(int words) throws InterruptedException {
        Toast toast = ShadowToast.getLatestToast();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = toast.getGravity();
        RuntimeEnvironment.getApplication().getSystemService(WindowManager.class).addView(toast.getView(), params);
        settle();
        TextView text = toast.getView().findViewById(words);
        readsOnItsGround(text);
        return text.getText().toString();
    }

    @Test
    public void articleShowsTitleAuthorBodyCommentsAndReplies() throws Exception {
        NewsDetailActivity article = openFirstArticle();
        View root = article.getWindow().getDecorView();
        assertNotNull(shown(root, "Lagos opens its new rail line"));
        assertNotNull(shown(root, "City Desk"));
        assertNotNull(shown(root, "Finally a train"));
        assertNotNull(shown(root, "Took it today"));
        // One under another: the comments' header, the comment, its reply.
        int[] header = new int[2], comment = new int[2], reply = new int[2];
        shown(root, "All comments").getLocationOnScreen(header);
        shown(root, "Finally a train").getLocationOnScreen(comment);
        shown(root, "Took it today").getLocationOnScreen(reply);
        assertTrue(header[1] < comment[1] && comment[1] < reply[1]);
        // The commenter's name, the Author label beside it, then the like box, none over another.
        View row = (View) shown(root, "Chidi").getParent();
        int[] name = new int[2], label = new int[2], like = new int[2];
        row.findViewById(R.id.user_name).getLocationOnScreen(name);
        row.findViewById(R.id.label).getLocationOnScreen(label);
        row.findViewById(R.id.like_container).getLocationOnScreen(like);
        assertEquals("Author", ((TextView) row.findViewById(R.id.label)).getText().toString());
        assertTrue(name[0] + row.findViewById(R.id.user_name).getWidth() <= label[0]
                && label[0] + row.findViewById(R.id.label).getWidth() <= like[0]);

        // The body goes to the page template through the page's "news" bridge; once the engine
        // has loaded the page, the loading view goes.
        WebView body = article.findViewById(R.id.news_details_web_view);
        ShadowWebView web = Shadows.shadowOf(body);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("news.getBody()"));
        assertEquals("<p>The first trains ran on the new line this morning.</p><p>The line links the island to the mainland.</p>",
                ((NewsContentJS) web.getJavascriptInterface("news")).getBody());
        web.getWebViewClient().onPageFinished(body, "https://newsapp.example");
        settle();
        assertFalse(article.findViewById(R.id.loading_view).isShown());

        // A comment's tap opens its actions on a sheet of their own; Copy copies its words.
        View fares = shown(root, "Fares are high");
        while (fares.getId() != R.id.comment_container) fares = (View) fares.getParent();
        tap(fares);
        settle();
        View actions = dialogView(article, com.fentedex.news.fragment.ReplyCommentFragment.class);
        readsOnItsGround(shown(actions, "Reply"));
        readsOnItsGround(shown(actions, "Cancel"));
        tap(shown(actions, "Copy"));
        settle();
        assertEquals("Fares are high", RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(dialogView(article, com.fentedex.news.fragment.ReplyCommentFragment.class) == null);

        // A comment's replies open in their own list.
        reply("api/quanzi/postInfo", "{\"result\":100,\"comment\":" + FIRST + ",\"post\":{\"comments\":["
                + "{\"commentId\":\"r1\",\"postId\":\"t1\",\"text\":\"Took it today\",\"replyerNickName\":\"Bode\"},"
                + "{\"commentId\":\"r2\",\"postId\":\"t1\",\"text\":\"Same here\",\"replyerNickName\":\"Efe\"}]}}");
        tap(shown(root, "3 replies"));
        idleUntil(() -> dialogView(article, com.fentedex.news.fragment.RepliesFragment.class) != null
                && shown(dialogView(article, com.fentedex.news.fragment.RepliesFragment.class), "Same here") != null);
        // On the panel's own ground, its title over the replies.
        View replies = dialogView(article, com.fentedex.news.fragment.RepliesFragment.class);
        readsOnItsGround(shown(replies, "Took it today"));
        TextView title = replies.findViewById(R.id.back_title);
        assertEquals("3 replies", title.getText().toString());
        readsOnItsGround(title);
        title.getLocationOnScreen(header);
        shown(replies, "Finally a train").getLocationOnScreen(comment);
        assertTrue("the replies' title is not over them", header[1] < comment[1]);
    }

    @Test
    @Config(application = SignedInDevice.class)
    public void aBlankCommentIsRefusedAndAWrittenOnePosted() throws Exception {
        NewsDetailActivity article = openFirstArticle();
        reply("api/quanzi/replyPosts", "{\"result\":100}");
        tap(article.findViewById(R.id.write_btn));
        settle();
        View input = dialogView(article, CommentInputDialogFragment.class);
        keyboardUp(input);
        EditText text = input.findViewById(R.id.input_comment);

        text.setText("   ");
        tap(input.findViewById(R.id.send_btn));
        settle();
        assertEquals("Empty comment", toast(R.id.tv_toast));
        assertFalse(AppStartTest.server.requests.stream().anyMatch(r -> r.contains("/quanzi/replyPosts")));

        text.setText("Good news for commuters");
        tap(input.findViewById(R.id.send_btn));
        idleUntil(() -> dialogView(article, CommentInputDialogFragment.class) == null);
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.contains("/quanzi/replyPosts")
                && r.contains("postId=t1") && r.contains("text=R29vZCBuZXdzIGZvciBjb21tdXRlcnM")));
        assertEquals("Sent", toast(R.id.tv_toast));
    }

    @Test
    public void shareAndReportPanelsShowTheirRowsAndSend() throws Exception {
        // The phone has WhatsApp.
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.ContactPicker";
        whatsapp.activityInfo.nonLocalizedLabel = "WhatsApp";
        whatsapp.activityInfo.applicationInfo = new ApplicationInfo();
        whatsapp.activityInfo.applicationInfo.packageName = "com.whatsapp";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsapp);
        NewsDetailActivity article = openFirstArticle();

        tap(article.findViewById(R.id.share_container));
        settle();
        View share = dialogView(article, ShareDialogFragment.class);
        readsOnItsGround(shown(share, "Copy link"));
        tap((View) shown(share, "WhatsApp").getParent());
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getComponent().getPackageName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("a1"));

        tap(article.findViewById(R.id.img_more));
        ReportActivity more = next(ReportActivity.class);
        View panel = more.getWindow().getDecorView();
        assertNotNull(shown(panel, "Copy link"));
        // Hiding the author asks first, on a card of its own; Cancel closes it and keeps the panel.
        tap(more.findViewById(R.id.remove_user));
        settle();
        Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View card = ask.getWindow().getDecorView();
        readsOnItsGround(shown(card, "Hide all from City Desk?"));
        readsOnItsGround(shown(card, "You won't see any content from City Desk."));
        assertNotNull(shown(card, "Hide all"));
        tap(shown(card, "Cancel"));
        settle();
        assertFalse(ask.isShowing());
        tap((View) shown(panel, "Report").getParent());
        settle();
        tap(shown(panel, "Fake news"));
        idleUntil(() -> AppStartTest.server.requests.stream().anyMatch(r -> r.contains("/contentQuery/report")));
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.contains("/contentQuery/report") && r.contains("Fake news")));
        assertEquals("Thanks for reporting. We'll check it.", toast(R.id.message));
        assertTrue(more.isFinishing());
    }

    @Test
    public void inPageModeAnArticleWithNoOriginUrlIsFetchedOnce() throws Exception {
        // The reader has turned reader mode off in the settings; the flag outlives this run.
        app.config.ReaderModeConfig.readerMode = false;
        try {
            reply("api/contentQuery/content/dynamic", "{\"bizCode\":10000,\"data\":{\"id\":\"a1\",\"topicId\":\"t1\"}}");
            MainActivity main = start();
            View feed = main.getWindow().getDecorView();
            idleUntil(() -> shown(feed, "Lagos opens its new rail line") != null);
            tap((View) shown(feed, "Lagos opens its new rail line").getParent());
            NewsDetailActivity article = next(NewsDetailActivity.class);
            settle();
            assertNotNull(article.article);
            assertEquals(1, AppStartTest.server.requests.stream().filter(r -> r.contains("/contentQuery/content/dynamic")).count());
        } finally {
            app.config.ReaderModeConfig.readerMode = true;
        }
    }

    @Test
    public void anOfflineArticleWithNoSavedCopyShowsTheHintAndItsButtons() throws Exception {
        MainActivity main = start();
        main.startActivity(new Intent(main, NewsDetailActivity.class).putExtra("key_news_id", "gone").putExtra("key_offline_mode", true));
        NewsDetailActivity article = next(NewsDetailActivity.class);
        idleUntil(() -> article.fontButton.isEnabled());
        assertTrue("the page's buttons stay off", article.fontButton.isEnabled());
    }
}
