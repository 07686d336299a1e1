/*
 * One click listener class used for two controls on the search result screen, picked by the type
 * fixed at construction. Type 0 reopens SearchActivity with the current query and a scene
 * transition. Any other type closes the result screen and plays the reverse transition.
 */
package app.search3;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.fentedex.news.search.ui.SearchActivity;
import com.fentedex.news.search.ui.SearchResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultActivity activity;
    public final int type;

    public SearchResultClickListener(SearchResultActivity searchResultActivity, int type) {
        this.type = type;
        this.activity = searchResultActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SearchResultActivity searchResultActivity = this.activity;
                Intrinsics.checkNotNullParameter(searchResultActivity, "this$0");
                String str = searchResultActivity.queryStr;
                // Reopening needs the current query. If queryStr is null, Intrinsics.throwUninitializedPropertyAccessException is called, and if
                // it returns, throw null raises a NullPointerException.
                if (str != null) {
                    // The extras carry the query as "searchText", a null "searchText2", and search
                    // type 0.
                    Intent putExtra = new Intent(searchResultActivity, SearchActivity.class).putExtra("searchText", str).putExtra("searchText2", (String) null).putExtra("search_type", 0);
                    Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, SearchAc\u2026tExtra(SEARCH_TYPE, type)");
                    // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    putExtra.addFlags(131072);
                    // Passing the scene-transition bundle lets shared elements animate between the
                    // two screens.
                    searchResultActivity.startActivity(putExtra, ActivityOptions.makeSceneTransitionAnimation(searchResultActivity).toBundle());
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("queryStr");
                throw null;
            default:
                SearchResultActivity searchResultActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(searchResultActivity2, "this$0");
                // finishAfterTransition plays the return transition where the platform supports it
                // and otherwise just finishes.
                ActivityCompat.finishAfterTransition(searchResultActivity2);
                return;
        }
    }
}
