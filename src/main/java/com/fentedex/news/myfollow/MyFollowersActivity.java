/*
 * One user's followers, in a MyFollowersFragment.
 */
package com.fentedex.news.myfollow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fentedex.news.base.NewsBaseActivity;
import com.galviza.britenex.R;

public class MyFollowersActivity extends NewsBaseActivity {

    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, MyFollowersActivity.class);
        intent.putExtra("KEY_USER_ID", userId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_my_followers);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, MyFollowersFragment.newInstance(getIntent().getStringExtra("KEY_USER_ID")))
                    .commitAllowingStateLoss();
        }
    }
}
