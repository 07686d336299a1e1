/*
 * Screen for reposting an article with an optional comment. initData decodes the article from the
 * JSON "source" intent extra and stores it in listArticle. It then shows the article and, for
 * articles with showStyle 52, pre-fills the comment with the publisher name and title and adds the
 * publisher and hashtags as mentions. getPreSource later reads the stored article to build the
 * repost reference. Views are looked up through the findViewCached map.
 */
package com.news.publication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentedex.common.data.Post;
import com.google.gson.Gson;
import com.news.publication.data.UserSearch;
import com.fentedex.news.data.ArticleSource;
import com.news.publication.data.repost.HashTag;
import com.fentedex.news.data.ListArticle;
import com.news.publication.widget.MentionEditText;
import com.news.publication.widget.OriginContentLayout;
import com.galviza.britenex.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.pushdetail.listeners.TaskRunnable;

public final class RepostActivity extends BasePostActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Set only by initData; getPreSource dereferences it and needs it to be non-null.
     */
    public ListArticle listArticle;

    public final ListArticle getListArticle() {
        return listArticle;
    }


    @Override
    public String getPageName() {
        return "5";
    }

    @Override
    public boolean hasContent() {
        // Returns true unconditionally, whatever the comment field holds.
        return true;
    }

    @Override
    public Post.PreSource getPreSource() {
        Post.PreSource preSource = new Post.PreSource();
        // The repost reference carries only the article id and content type.
        preSource.id = getListArticle().id;
        preSource.contentType = getListArticle().contentType;
        return preSource;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity_repost);
    }

    @Override
    public void initData() {
        ((MentionEditText) findViewCached(R.id.et_content)).setHint(getString(R.string.post_add_a_comment));
        Intent intent = getIntent();
        String sourceStr = intent == null ? null : intent.getStringExtra("source");
        if (sourceStr != null) {
            // Invalid JSON throws from Gson, and a null result closes the screen before any view
            // is filled.
            ListArticle listArticle1 = new Gson().fromJson(sourceStr, ListArticle.class);
            if (listArticle1 == null) {
                finish();
                return;
            } else {
                listArticle = listArticle1;
            }
            ListArticle listArticle = getListArticle();
            ((OriginContentLayout) findViewCached(R.id.originalContentLayout)).setMdata(listArticle);
            // Only this show style gets the pre-filled text and mentions; other articles are shown
            // with an empty comment.
            if (listArticle.showStyle == 52) {
                ArticleSource publisher = listArticle.publisher;
                if (publisher != null) {
                    String publisherName = publisher.name;
                    String title = listArticle.title == null ? "" : listArticle.title;
                    StringBuilder publisher1 = new StringBuilder();
                    // Builds "name : title"; for example, a publisher "Daily" and the title "Goal"
                    // give "Daily : Goal", and a null title leaves "Daily : ".
                    publisher1.append(publisherName).append(" : ").append(title);
                    ((MentionEditText) findViewCached(R.id.et_content)).setText(publisher1);
                    UserSearch userSearch = new UserSearch();
                    // The publisher becomes a mention built from its author id, name and type.
                    userSearch.setId(publisher.authorId);
                    userSearch.setNickname(publisher.name);
                    userSearch.setType(publisher.type);
                    ((MentionEditText) findViewCached(R.id.et_content)).addMention(userSearch);
                }
                List<HashTag> hashTag = listArticle.hashTag;
                if (hashTag != null) {
                    for (HashTag tag : hashTag) {
                        ((MentionEditText) findViewCached(R.id.et_content)).addMention(tag);
                    }
                }
                MentionEditText et_content = (MentionEditText) findViewCached(R.id.et_content);
                // The runnable is posted to the edit text, so it runs on the UI thread after the
                // current layout pass.
                et_content.post(new TaskRunnable(this));
            }
        }
        // Also runs when there is no "source" extra, so the submit state matches the empty form.
        updateSubmitState();

    }

    public View findViewCached(int id) {
        Map<Integer, View> map = cachedViews;
        View findViewById = map.get(id);
        if (findViewById == null) {
            View findViewById2 = findViewById(id);
            // Misses are not cached, so a view that was absent is looked up again on the next
            // call.
            if (findViewById2 == null) {
                findViewById = null;
            } else {
                View findViewById3 = findViewById2;
                map.put(id, findViewById3);
                findViewById = findViewById3;
            }
        }
        return findViewById;
    }

    public Map<Integer, View> cachedViews = new LinkedHashMap();
}
