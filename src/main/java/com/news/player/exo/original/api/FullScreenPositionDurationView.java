package com.news.player.exo.original.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.britenex.R;

import player.PlayerManager;

/**
 * Shows the current playback position and duration as two text views inflated from
 * layout_position_duration2. The strings passed in are displayed only when both numeric values are
 * positive, so a zero or negative position or duration leaves whatever text was shown before.
 */
public final class FullScreenPositionDurationView extends LinearLayout implements PlayerManager {
    public final TextView positionView;
    public final TextView durationView;

    public FullScreenPositionDurationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout.inflate(context, R.layout.layout_position_duration2, this);
        View view = this.findViewById(R.id.tv_position);
        positionView = (TextView) view;
        view = this.findViewById(R.id.tv_duration);
        durationView = (TextView) view;
    }

    @Override
    public void setPositionAndDuration(long position, long duration, String positionStr, String durationStr) {
        updatePositionDuration(position, duration, positionStr, durationStr);
    }

    public void updatePositionDuration(Long position, Long duration, String positionStr, String durationStr) {
        if (position > 0 && duration > 0) {
            positionView.setText(positionStr);
            durationView.setText(durationStr);
        }
    }
}
