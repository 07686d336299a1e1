/*
 * Vote-specific detail screen that gives the base activity VoteDetailFragment as its content and a
 * fixed page name, and provides start as the launch entry point.
 */
package com.fentedex.news.vote.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fentedex.news.data.VoteData;
import com.fentedex.news.vote.fragment.VoteDetailFragment;
import app.util4.TimeUtils2;
import app.tasks.IntentUtils;

public class VoteDetailActivity extends BaseDetailActivity {
    /**
     * Ignores a repeated rapid call, as judged by TimeUtils2.isDoubleClick, and a null id;
     * otherwise it sets the key_id and show_comment extras that BaseDetailActivity reads.
     */
    public static void start(Context context, String id, boolean showComment) {
        if (TimeUtils2.isDoubleClick()) {
            return;
        }
        if (id == null) {
            return;
        }
        Intent intent = IntentUtils.createIntent(context, VoteDetailActivity.class, "key_id", id);
        intent.putExtra("show_comment", showComment);
        context.startActivity(intent);
    }

    @Override
    public Fragment createDetailFragment(VoteData voteData) {
        Fragment detailFragment = new VoteDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("key_data", voteData);
        detailFragment.setArguments(arguments);
        return detailFragment;
    }

    @Override
    public String getPageName() {
        return "vote_page";
    }
}
