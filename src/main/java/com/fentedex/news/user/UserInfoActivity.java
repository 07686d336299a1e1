/*
 * Opens a user's profile page. start validates the user id, builds the intent and records an
 * open_me_page analytics event, and onCreate places a UserProfileFragment for that id into the
 * content area. The follow flag travels from start to the fragment through the KEY_IS_FOLLOW
 * extra, and the status bar hooks apply this screen's own colors.
 */
package com.fentedex.news.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.base.NewsBaseActivity;
import com.galviza.britenex.R;

import app.tasks.IntentUtils;

import app.util9.StatusBarUtils;

public class UserInfoActivity extends NewsBaseActivity {

    public String userId;
    public boolean isFollow;

    /**
     * Optional trailing strings are read by position: referring item id, action parameter, then
     * source, where only the exact source "isFollow" sets the follow flag; e.g. start(ctx, "u1",
     * "i9", null, "isFollow") opens with follow true and reports refer i9. An empty user id
     * returns without starting anything or reporting.
     */
    public static void start(Context context, String userId, @Nullable String... str) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Intent intent = IntentUtils.createIntent(context, UserInfoActivity.class, "KEY_USER_ID", userId);
        if (!(context instanceof Activity)) {
            // A non-Activity context has no task to join, so Android requires a new-task flag to
            // start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        String itemsid = null;
        if (str.length > 0) {
            itemsid = str[0];
        }
        String action_param = null;
        if (str.length > 1) {
            action_param = str[1];
        }

        String from = null;
        if (str.length > 2) {
            from = str[2];
        }
        boolean isFollow = TextUtils.equals("isFollow", from);
        intent.putExtra("KEY_IS_FOLLOW", isFollow);
        context.startActivity(intent);
        AnalyticsReporter.report(new Report.Builder().itemId(userId).action("open_me_page").refer(itemsid).actionParam(action_param).build());
    }

    @Override
    public boolean interceptUpdateStatusBarColor() {
        StatusBarUtils.applyStatusBarColor(this, null);
        // Returning true marks the status bar color as already set here.
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.applyStatusBarTextColor(this);
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_user_info);
        userId = getIntent().getStringExtra("KEY_USER_ID");
        isFollow=getIntent().getBooleanExtra("KEY_IS_FOLLOW",false);
        // With no user id no fragment is added and the content area stays empty.
        if (!TextUtils.isEmpty(userId)) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            UserProfileFragment profileFragment = UserProfileFragment.newInstance2(userId,isFollow,false);
            transaction.replace(R.id.view_content, profileFragment);
            // Lets the commit go through even after state has been saved, at the cost of losing
            // the transaction if the activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }
}
