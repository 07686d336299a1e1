/*
 * Screen that lists the topics a user follows: it reads the user id from the intent and hosts a
 * MyTopicFragment in the fragment_contents container, with the back button wired to
 * HistoryClickHandler.
 */
package com.fentedex.news.mytopic;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.news.base.NewsBaseActivity;
import com.galviza.britenex.R;

import app.history.handlers.HistoryClickHandler;

public class MyTopicActivity extends NewsBaseActivity {

    public static final int DEFAULT_VALUE = 0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId=getIntent().getStringExtra("KEY_USER_ID");
        setContentView(R.layout.more_activity_my_topics);
        findViewById(R.id.btn_back).setOnClickListener(new HistoryClickHandler(this));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new MyTopicFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("ARG_USER_ID", userId);
        // The fragment gets the user id and a fixed "my_topics" channel id.
        fragmentArgs.putString("channel_id", "my_topics");
        fragment.setArguments(fragmentArgs);

        transaction.replace(R.id.fragment_contents, fragment);
        // The replace runs on every onCreate, and commitAllowingStateLoss lets it commit even
        // after state has been saved.
        transaction.commitAllowingStateLoss();
    }
}
