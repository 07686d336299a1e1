/*
 * Click listener that ignores its constructor argument and does nothing when clicked.
 */
package com.fentedex.news.football.adapter;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(CupStandingsAdapter.StandingsViewHolder adapter) {
    }

    @Override
    public void onClick(View view) {
    }
}
