/*
 * The vote bar of a match: the home share, a bar split between the two teams, and the away share.
 * The views are made here.
 */
package com.fentedex.news.football.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.news.widget.VoteProgressView;

public class VoteViewGroup extends LinearLayout {
    public final TextView homePercentText;
    public final VoteProgressView progressView;
    public final TextView awayPercentText;

    public VoteViewGroup(Context context) {
        this(context, null);
    }

    public VoteViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        homePercentText = new TextView(context);
        progressView = new VoteProgressView(context, null);
        awayPercentText = new TextView(context);
        int barHeight = (int) (8 * getResources().getDisplayMetrics().density);
        addView(homePercentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(progressView, new LayoutParams(0, barHeight, 1));
        addView(awayPercentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
