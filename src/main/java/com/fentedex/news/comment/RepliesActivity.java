/*
 * Opens a replies screen by reading the post id, the comment id, the total reply count and a show
 * flag from the launching intent, then passes the count and the flag to ShowRepliesRunnable.
 */
package com.fentedex.news.comment;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.fentedex.news.base.NewsBaseActivity;

import replies.ShowRepliesRunnable;

public class RepliesActivity extends NewsBaseActivity {


    public String postId;
    public String commentId;
    public static final int ZERO_VALUE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postId = getIntent().getStringExtra("key_post_id");
        commentId = getIntent().getStringExtra("key_comment_id");
        int totalReplies = getIntent().getIntExtra("key_total_reply", ZERO_VALUE);
        boolean isShowPostIcon = getIntent().getBooleanExtra("key_show_comment", false);
        // Posting to a Handler runs the runnable after onCreate returns rather than inside it. If
        // the extras are missing, the count is 0 and the flag is false.
        new Handler().post(new ShowRepliesRunnable(this, totalReplies, isShowPostIcon));
    }

}
