/*
 * Hosts only the share dialog: it reads the text, imageUrl and linkUrl extras from its intent and
 * shows a ShareDialogFragment built from them, with an empty string as the fourth argument.
 */
package com.fentedex.news.newsdetail.share;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

public class ShareActivity extends FragmentActivity {
    public Handler handler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("text");
        String stringExtra2 = getIntent().getStringExtra("imageUrl");
        String stringExtra3 = getIntent().getStringExtra("linkUrl");
        this.handler = new Handler();
        Runnable runnable = new Runnable(){
            @Override
            public void run() {
                ShareDialogFragment.newInstance(stringExtra, stringExtra2, stringExtra3, "").show(ShareActivity.this.getSupportFragmentManager(), "ShareDialogFragment");
                ShareActivity.this.handler.removeCallbacks(this);
            }
        };
        // Posting defers showing the dialog until after onCreate has returned.
        if (bundle == null) {
            this.handler.post(runnable);
        }
    }
}
