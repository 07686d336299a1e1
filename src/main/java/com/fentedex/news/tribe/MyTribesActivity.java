/*
 * Opens the screen that lists a user's tribes. The static start helper puts the user id into the
 * launching intent. onCreate reads that id back, wires the back button and hosts a
 * MyTribesFragment that receives the same id as its ARG_USER_ID argument.
 */
package com.fentedex.news.tribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.click.ClickHandler;

import com.fentedex.common.BaseApp;
import com.fentedex.news.base.NewsBaseActivity;
import com.galviza.britenex.R;

public class MyTribesActivity extends NewsBaseActivity {

    public static void start(@Nullable Context context, String userId) {
        if (context == null) {
            context = BaseApp.getAppContext2();
        }
        Intent intent = new Intent(context, MyTribesActivity.class);
        // A context that is not an Activity has no task to launch into, so NEW_TASK is added. This
        // includes the application context used when none is passed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_USER_ID", userId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("KEY_USER_ID");
        setContentView(R.layout.more_activity_my_tribes);
        findViewById(R.id.btn_back).setOnClickListener(new ClickHandler(this));
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = new MyTribesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_USER_ID", userId);
        fragment.setArguments(bundle);
        transaction.replace(R.id.fragment_contents, fragment);
        // Committing while allowing state loss still adds the fragment if state has already been
        // saved.
        transaction.commitAllowingStateLoss();
    }
}
