/*
 * Campaign pop-up that ActivePopupObserver opens over a screen: the campaign image with a close
 * button. Tapping the image opens the campaign link and reports activity_popup_click
 * (ActiveDialogClickListener); the close button reports activity_popup_close; a tap on the dimmed
 * area around the image (SwitchClickListener) just dismisses it.
 */
package com.fentedex.news.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentedex.common.data.ActiveData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.galviza.britenex.R;

import app.click3.SwitchClickListener;
import t1.ActiveDialogClickListener;

public final class ActiveDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;

    public final Activity activity;
    public final ActiveData data;
    public final String channelId;
    public final String refer;

    public ActiveDialog(Activity activity, ActiveData data, String channelId, String refer) {
        super(activity);
        this.activity = activity;
        this.data = data;
        this.channelId = channelId;
        this.refer = refer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_layout_active_popupwindow);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView image = findViewById(R.id.active_image);
        Glide.with(activity).load(data.imageUrl).into(image);
        image.setOnClickListener(new ActiveDialogClickListener(this, 1));
        findViewById(R.id.active_close).setOnClickListener(new ActiveDialogClickListener(this, 0));
        findViewById(R.id.active_root).setOnClickListener(new SwitchClickListener(this));
    }

    /**
     * The close button: reports the close and dismisses.
     */
    public void onActionClick() {
        AnalyticsReporter.report(new Report.Builder().channelId(channelId).refer(refer)
                .action("activity_popup_close").build());
        dismiss();
    }

    /**
     * A tap beside the image dismisses the pop-up.
     */
    public void handleClick() {
        dismiss();
    }
}
