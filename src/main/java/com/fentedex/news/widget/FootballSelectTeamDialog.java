/*
 * One-time hint that SelectTeamActivity shows on the first visit: it explains choosing favourite
 * teams and closes on its confirm button or a tap outside.
 */
package com.fentedex.news.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.galviza.britenex.R;

public class FootballSelectTeamDialog extends Dialog implements View.OnClickListener {

    public FootballSelectTeamDialog(Activity activity) {
        super(activity);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_dialog_select_team);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
