package com.fentedex.news.base;

import android.os.Bundle;

import app.annotation.NoFlashDetect;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;

@NoFlashDetect
public class NewsBaseActivity extends BaseAccountAuthenticatorActivity {

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save an empty bundle instead of the real state
        super.onSaveInstanceState(new Bundle());
    }
}
