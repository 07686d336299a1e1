/*
 * Shows an article author's page as a single news list with no tab strip, opened through start
 * with the author's name stored under "author_id". It supplies the fragments, titles and share
 * text the base activity asks for, while loading the author comes from BaseAuthorActivity.
 */
package com.fentedex.news.follow.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.galviza.britenex.R;

import app.core2.AppConfig;
import app.util4.ShareUtils;
import app.tasks.IntentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArticleAuthorActivity extends BaseAuthorActivity {

    public static void start(Context context, String name) {
        // An empty name opens nothing.
        if (TextUtils.isEmpty(name)) return;
        Intent intent = IntentUtils.createIntent(context, ArticleAuthorActivity
                .class, "author_id", name);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NewsListFragment.newInstance(authorId, 1));
        return fragments;
    }

    @Override
    public String buildShareText() {
        StringBuilder builder = new StringBuilder();
        FollowLabelData label = ((LeaguePresenter)mPresenter).followLabel;
        if (label != null) {
            builder.append(getString(R.string.follow_label_share_default, label.name));
        }
        builder.append("\n");
        builder.append(AppConfig.HOME_URL);
        if (label != null) {
            builder.append(ShareUtils.buildAuthorShareLink(label,
                    String.format("morebuzz://%s?id=%s", "article_author", authorId)));
        }
        return builder.toString();
    }

    @Override
    public List<String> getTabTitles() {
        return Collections.emptyList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
