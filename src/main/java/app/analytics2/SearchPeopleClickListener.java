/*
 * A tap on a person suggested while typing a search: opens their page, reports it and keeps them
 * in the people history, as app.callback3.ActionClickListener does for these rows.
 */
package app.analytics2;

import android.view.View;

import com.fentedex.news.search.adapter.SearchPeopleViewHolder;
import com.fentedex.news.search.data.SearchAutoComplete;

import app.callback3.ActionClickListener;

public class SearchPeopleClickListener implements View.OnClickListener {

    private final ActionClickListener delegate;

    public SearchPeopleClickListener(SearchPeopleViewHolder holder, SearchAutoComplete data) {
        this.delegate = new ActionClickListener(holder, data);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
