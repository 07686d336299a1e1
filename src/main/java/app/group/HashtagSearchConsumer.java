/*
 * Clears the hashtag search results and hides search_list. Type 0 does so only when the incoming
 * query is empty; any other type does so on every value.
 */
package app.group;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import com.news.publication.ui.SelectHashtagActivity;
import com.galviza.britenex.R;

public final class HashtagSearchConsumer implements Consumer {

    public final int type;
    public final SelectHashtagActivity activity;

    public HashtagSearchConsumer(SelectHashtagActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0:
                SelectHashtagActivity activity = this.activity;

                String query;
                query = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null query throws here, before the length check.
                Intrinsics.checkNotNullExpressionValue(query, "it");
                // An empty string empties searchResults and sets search_list to GONE (8), which
                // also removes its space. Any non-empty query changes nothing in this branch.
                if (query.length() == 0) {
                    activity.searchResults.clear();
                    ((RecyclerView) activity.findCachedView(R.id.search_list)).setVisibility(8);
                }
                break;

            default:
                SelectHashtagActivity hashtagActivity = this.activity;
                Intrinsics.checkNotNullParameter(hashtagActivity, "this$0");
                // The incoming value is never read in this branch, so every emission clears and
                // hides the list.
                hashtagActivity.searchResults.clear();
                ((RecyclerView) hashtagActivity.findCachedView(R.id.search_list)).setVisibility(8);
                break;
        }
    }
}
