package com.fentedex.news.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.activity.SplashActivity;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A news push reaches the app through the push SDK's receiver and shows its notification, whose
 * tap opens the article; a morebuzz link opened from elsewhere opens the article too. Each opens
 * the app as Android does: the splash screen, then MainActivity, which hands the link on.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsPushTest {

    /** The splash screen started with this intent, then the MainActivity that it starts. */
    private static void openApp(Intent intent) throws Exception {
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        AppStartTest.next(MainActivity.class);
    }

    @Test
    public void anArticlePushShowsItsNotificationAndATapOpensTheArticle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppStartTest.start();
        ShadowNotificationManager notifications = Shadows.shadowOf(context.getSystemService(NotificationManager.class));
        // One push without a body, which has nothing to show, then an article's.
        context.sendBroadcast(new Intent("com.transsion.push.action.MESSAGE").setPackage(context.getPackageName())
                .putExtra("messageId", 41L).putExtra("payload", "{\"title\":\"Empty\",\"url\":\"morebuzz://news_article_detail?id=a2\",\"type\":\"article\"}"));
        context.sendBroadcast(new Intent("com.transsion.push.action.MESSAGE").setPackage(context.getPackageName())
                .putExtra("messageId", 42L).putExtra("payload", "{\"title\":\"Lagos opens its new rail line\",\"body\":\"The first trains ran this morning\","
                        + "\"url\":\"morebuzz://news_article_detail?id=a1\",\"type\":\"article\",\"priority\":\"HIGH\"}"));
        AppStartTest.idleUntil(() -> !notifications.getAllNotifications().isEmpty());
        List<Notification> shown = notifications.getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("The first trains ran this morning", Shadows.shadowOf(shown.get(0)).getContentText().toString());

        openApp(Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent());
        PushNewsDetailActivity article = AppStartTest.next(PushNewsDetailActivity.class);
        AppStartTest.idleUntil(() -> AppStartTest.shown(article.getWindow().getDecorView(), "Lagos opens its new rail line") != null);
        assertNotNull("the article's page shows no title", AppStartTest.shown(article.getWindow().getDecorView(), "Lagos opens its new rail line"));
    }

    @Test
    public void aNormalPriorityPushAndAReplyPushShowTheirNotifications() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppStartTest.start();
        ShadowNotificationManager notifications = Shadows.shadowOf(context.getSystemService(NotificationManager.class));
        context.sendBroadcast(new Intent("com.transsion.push.action.MESSAGE").setPackage(context.getPackageName())
                .putExtra("messageId", 43L).putExtra("payload", "{\"title\":\"Super Eagles name their squad\",\"body\":\"Three new faces\","
                        + "\"url\":\"morebuzz://news_article_detail?id=a2\",\"type\":\"article\"}"));
        context.sendBroadcast(new Intent("com.transsion.push.action.MESSAGE").setPackage(context.getPackageName())
                .putExtra("messageId", 44L).putExtra("payload", "{\"type\":\"reply\",\"title\":\"New reply\",\"postId\":\"p1\",\"firstCommentId\":\"c1\","
                        + "\"body\":\"{'productId':'1','name':'Bola','inter':'replied','ctt':' Same here ','displayTime':1797400000000}\"}"));
        AppStartTest.idleUntil(() -> notifications.getAllNotifications().size() == 2);
        List<String> texts = new ArrayList<>();
        for (Notification shown : notifications.getAllNotifications()) {
            texts.add(String.valueOf(Shadows.shadowOf(shown).getContentText()));
        }
        assertTrue(texts.toString(), texts.contains("Three new faces") && texts.contains("Bola replied \"Same here\"."));
    }

    @Test
    public void aMorebuzzLinkOpensTheArticle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("morebuzz://news_article_detail?id=a1"));
        ResolveInfo opener = context.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity opens a morebuzz link", opener);
        assertEquals(SplashActivity.class.getName(), opener.activityInfo.name);

        openApp(link.setClassName(context, opener.activityInfo.name));
        NewsDetailActivity article = AppStartTest.next(NewsDetailActivity.class);
        assertEquals("a1", article.getIntent().getStringExtra("key_news_id"));
        AppStartTest.idleUntil(() -> AppStartTest.shown(article.getWindow().getDecorView(), "Lagos opens its new rail line") != null);
        assertNotNull("the article's page shows no title", AppStartTest.shown(article.getWindow().getDecorView(), "Lagos opens its new rail line"));
    }
}
