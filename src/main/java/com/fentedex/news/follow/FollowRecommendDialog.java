/*
 * Shows a recommended-follow panel in a dialog that spans the screen width and is pinned to the
 * top of the window. The dialog is pushed down by a caller-supplied vertical offset. The listing
 * data and the referrer are passed to the panel once the layout is inflated. The clear listener is
 * given this dialog.
 */
package com.fentedex.news.follow;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.widget.FollowRecommendPanel;
import com.galviza.britenex.R;

import app.follow3.FollowRecommendAdapterListener;

import app.util9.DensityUtils;

public class FollowRecommendDialog extends AppCompatDialog {
    public FollowRecommendListData listData;
    public int yOffset;
    public String refer;

    public FollowRecommendDialog(Context context, FollowRecommendListData listData, int yOffset, String refer) {
        super(context, R.style.FollowRecommendDialog);
        this.listData = listData;
        this.yOffset = yOffset;
        this.refer = refer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_dialog_follow_recommend);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is set to the full screen width in pixels, and the height wraps the
            // panel's content.
            layoutParams.width = DensityUtils.getScreenWidth(getContext());
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // With TOP gravity, y counts down from the top edge, so a yOffset of 200 places the
            // dialog 200 pixels below the top.
            layoutParams.y = yOffset;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.TOP);
        }
        FollowRecommendPanel panel = findViewById(R.id.panel_recommend);
        // A missing panel view leaves the dialog empty instead of crashing.
        if (panel != null) {
            panel.setRefer(refer);
            panel.setBackGroundColor(0);
            panel.setData(listData);
            panel.setClearListener(new FollowRecommendAdapterListener(this));
        }
    }
}
