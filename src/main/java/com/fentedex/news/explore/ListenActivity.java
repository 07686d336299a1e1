/*
 * Hosts ListenHomeFragment under a back-button header titled listen, using the shared
 * more_activity_with_back layout.
 */
package com.fentedex.news.explore;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.click3.SwitchClickListener;

import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.listening.fragment.ListenHomeFragment;
import com.galviza.britenex.R;

public class ListenActivity extends NewsBaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_with_back);
        AppCompatImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.listen);
        // Unlike the football and news screens, the back button here uses SwitchClickListener
        // rather than RoutingClickListener.
        ivBack.setOnClickListener(new SwitchClickListener(this));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new ListenHomeFragment();
        // replace removes any fragment already in view_content, so after each onCreate the
        // container holds one ListenHomeFragment.
        transaction.replace(R.id.view_content, fragment);
        transaction.commitAllowingStateLoss();

    }
}
