/*
 * A tap on a match row's league name: opens that league's page, as app.callback3.ActionClickListener
 * does for these rows.
 */
package app.analytics2;

import android.view.View;

import com.fentedex.news.adapter.holder.MainMatchViewHolder;
import com.fentedex.news.adapter.holder.MatchViewHolder;
import com.fentedex.news.football.data.Match;

import app.callback3.ActionClickListener;

public class CompetitionClickListener implements View.OnClickListener {

    private final ActionClickListener delegate;

    public CompetitionClickListener(MainMatchViewHolder holder, Match match) {
        this.delegate = new ActionClickListener(holder, match);
    }

    public CompetitionClickListener(MatchViewHolder holder, Match match) {
        this.delegate = new ActionClickListener(holder, match);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
