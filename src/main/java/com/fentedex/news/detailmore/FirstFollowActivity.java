/*
 * Full-screen prompt using the more_dialog_first_follow layout. Tapping its container or the
 * got-it button finishes it, and finish() plays the show_dialog animation pair instead of the
 * default transition.
 */
package com.fentedex.news.detailmore;

import android.os.Bundle;
import android.view.View;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.galviza.britenex.R;

public class FirstFollowActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 0;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.show_dialog_in, R.anim.show_dialog_out);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.container || id == R.id.gotit) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_dialog_first_follow);
        // Both the button and the outer container close the prompt, so a tap anywhere on the
        // container dismisses it.
        findViewById(R.id.gotit).setOnClickListener(this);
        findViewById(R.id.container).setOnClickListener(this);
    }
}
