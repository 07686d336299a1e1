/*
 * Shows the region-change screen by inflating the more_change_region layout; the activity adds no
 * behavior of its own beyond that.
 */
package com.fentedex.news.auth.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fentedex.news.base.NewsBaseActivity;
import com.galviza.britenex.R;

public class ChangeRegionActivity extends NewsBaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_change_region);

    }
}
