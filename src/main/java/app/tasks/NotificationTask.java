/*
 * Runs a batch job over a list whose element type is fixed by mode. Mode 0 turns each ChatMessage
 * into a Conversation and inserts it through ChatDatabase's chatMessageDao. Every other mode walks
 * KeepAliveNotification entries to warm caches behind their links. For notifications with a url,
 * Glide preloads picUrl, and morebuzz-scheme links with a host fetch the article named by the id
 * query parameter through ArticleCacheHelper. Each such morebuzz link is followed by a random
 * sleep, so run() blocks its thread for up to nine seconds per link and belongs off the UI thread.
 */
package app.tasks;

import android.net.Uri;
import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.db.ChatDatabase;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import app.core2.AppConfig;
import app.util9.FileUtils;
import offlinepush.ArticleCacheHelper;

public final class NotificationTask implements Runnable {
    public final List items;
    public final int  mode;

    public NotificationTask(List list, int mode) {
        this.mode = mode;
        this.items = list;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Store a conversation for every received chat message
                List<ChatMessage> messages = (List<ChatMessage>) this.items;
                for (ChatMessage chatMessage : messages) {
                    // createFromMessage can return null, and those messages are skipped without an
                    // insert.
                    Conversation conversation = Conversation.createFromMessage(chatMessage);
                    if (conversation != null) {
                        int appFlag = App.defaultFlag;
                        ChatDatabase.getInstance(BaseApp.getAppContext2()).conversationDao().insertConversation(conversation);
                    }
                }
                break;
            default:
                // Preload the image and content behind each notification's deep link
                for (KeepAliveNotification notification : (List<KeepAliveNotification>) this.items) {
                    this.items.size();
                    boolean isTest = AppConfig.IS_TEST;
                    // Null notifications and those without a url are skipped entirely, so their
                    // picUrl is not preloaded either.
                    if (notification != null && !TextUtils.isEmpty(notification.url)) {
                        Uri uri = Uri.parse(notification.url);
                        if (!TextUtils.isEmpty(notification.picUrl)) {
                            int appFlag = App.defaultFlag;
                            Glide.with(BaseApp.getAppContext2()).load(notification.picUrl).preload();
                        }
                        if ("morebuzz".equals(uri.getScheme())) {
                            String host = uri.getHost();
                            if (!TextUtils.isEmpty(host)) {
                                Map<String, String> queryParameterMap = FileUtils.getQueryParameterMap(uri);
                                Objects.requireNonNull(host);
                                if (!host.equals("news_article_detail")) {
                                    if (host.equals("micro_blog_detail")) {
                                        ArticleCacheHelper.fetchArticle(queryParameterMap.get("id"), true);
                                    }
                                } else {
                                    ArticleCacheHelper.fetchArticle(queryParameterMap.get("id"), false);
                                }
                                // Random pause of up to 9 seconds before the next notification
                                try {
                                    Thread.sleep(new Random().nextInt(10) * 1000L);
                                } catch (InterruptedException interruptedException) {
                                    interruptedException.printStackTrace();
                                    Thread.currentThread().interrupt();
                                    return;
                                }
                            }
                        }
                    }
                }
        }
    }
}
