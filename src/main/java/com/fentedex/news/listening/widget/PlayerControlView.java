/*
 * The episode player's controls: ExoPlayer's control view with a row below it holding the
 * playlist button, the file size, the duration and the download button. Pressing play while the
 * player is idle (nothing prepared) calls the listener set with setOnPlayWhenIDLEListener.
 */
package com.fentedex.news.listening.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.britenex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PlayerControlView extends com.google.android.exoplayer2.ui.PlayerControlView {
    private final ImageView playListView;
    private final TextView fileSizeTextView;
    private final TextView durationTextView;
    private final ImageView downLoadView;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowTimeoutMs(0);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        playListView = new ImageView(context);
        playListView.setImageResource(R.drawable.ic_menu);
        fileSizeTextView = new TextView(context);
        fileSizeTextView.setTextColor(context.getColor(R.color.pale_grey_four));
        durationTextView = new TextView(context);
        durationTextView.setTextColor(context.getColor(R.color.pale_grey_four));
        downLoadView = new ImageView(context);
        downLoadView.setImageResource(R.drawable.ic_download);
        row.addView(playListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(fileSizeTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(durationTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(downLoadView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The row lies under the controls: they leave its height free at the frame's foot.
        int rowHeight = Math.round(40 * getResources().getDisplayMetrics().density);
        ((LayoutParams) getChildAt(0).getLayoutParams()).bottomMargin = rowHeight;
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight, Gravity.BOTTOM));
    }

    public ImageView getPlayListView() {
        return playListView;
    }

    public TextView getFileSizeTextView() {
        return fileSizeTextView;
    }

    public TextView getDurationTextView() {
        return durationTextView;
    }

    public ImageView getDownLoadView() {
        return downLoadView;
    }

    public void setOnPlayWhenIDLEListener(Function0<Unit> listener) {
        setPlaybackPreparer(listener::invoke);
    }
}
