/*
 * The post's audience picker: everyone (1), followers only (2), friends only (3) or only me (0),
 * the codes PostOptionLayout.setPrivacy shows. The current choice comes in as "select" and is
 * ticked; tapping a row returns its code under "RESULT" with RESULT_OK, and back closes without
 * a result.
 */
package com.news.publication.ui;

import android.os.Bundle;
import android.view.View;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.galviza.britenex.R;

import app.group.AuthorityChoiceClickListener;
import app.group.AuthorityClickListener;

public final class SelectAuthorityActivity extends BaseAccountAuthenticatorActivity {
    /**
     * The tick of each row, indexed by the row's code.
     */
    private final View[] checks = new View[4];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity_select_authority);
        findViewById(R.id.iv_back).setOnClickListener(new AuthorityClickListener(this, 0));
        findViewById(R.id.everyone).setOnClickListener(new AuthorityClickListener(this, 2));
        findViewById(R.id.friends_only).setOnClickListener(new AuthorityClickListener(this, 1));
        findViewById(R.id.followers_only).setOnClickListener(new AuthorityChoiceClickListener(this, 0));
        findViewById(R.id.only_me).setOnClickListener(new AuthorityChoiceClickListener(this, 1));
        checks[0] = findViewById(R.id.only_me_check);
        checks[1] = findViewById(R.id.everyone_check);
        checks[2] = findViewById(R.id.followers_check);
        checks[3] = findViewById(R.id.friends_check);
        resetChoices();
        applyAuthority(getIntent().getIntExtra("select", 1));
    }

    /**
     * Clears every tick.
     */
    public final void resetChoices() {
        for (View check : checks) {
            if (check != null) {
                check.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Ticks the row of the code; a code outside 0 to 3 ticks nothing.
     */
    public final void applyAuthority(int authority) {
        if (authority >= 0 && authority < checks.length && checks[authority] != null) {
            checks[authority].setVisibility(View.VISIBLE);
        }
    }
}
