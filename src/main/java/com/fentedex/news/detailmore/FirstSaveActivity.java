/*
 * Prompt activity for the more_dialog_first_save layout. Tapping the container or the OK button
 * finishes it, and finish() applies the show_dialog enter and exit animations.
 */
package com.fentedex.news.detailmore;

import android.os.Bundle;
import android.view.View;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.galviza.britenex.R;

public class FirstSaveActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener {

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must follow finish() so these animations replace the default
        // close transition.
        overridePendingTransition(R.anim.show_dialog_in, R.anim.show_dialog_out);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.container || id == R.id.first_save_ok) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_dialog_first_save);
        findViewById(R.id.first_save_ok).setOnClickListener(this);
        findViewById(R.id.container).setOnClickListener(this);
    }
}
