/*
 * Hosts NewsFragment under a back-button header titled news, with a RoutingClickListener on the
 * back icon.
 */
package com.fentedex.news.explore;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;

import app.click3.RoutingClickListener;

import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.fragment.NewsFragment;
import com.galviza.britenex.R;

public class NewsActivity extends NewsBaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_with_back);
        AppCompatImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.news);
        ivBack.setOnClickListener(new RoutingClickListener(this));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.view_content, new NewsFragment());
        // Allowing state loss avoids an IllegalStateException if the commit comes after state has
        // been saved; the transaction may then be missing after a restore.
        fragmentTransaction.commitAllowingStateLoss();

    }
}
