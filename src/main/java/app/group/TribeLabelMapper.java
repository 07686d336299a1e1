/*
 * Three mapping functions for the tribe picker, chosen by type: type 0 turns a search query into a
 * tribe search request, type 1 labels a tribe as recently visited, and any other value labels it
 * as suggested for the user. The labelling cases wrap a localized header string with the tribe in
 * a ps.j_2, as TribeResponseMapper does for joined tribes.
 */
package app.group;

import com.fentedex.common.data.TribesBean;
import com.news.publication.net.ApiService;
import com.news.publication.ui.SelectTribeActivity;
import com.galviza.britenex.R;

import app.callback3.ResponseMapper2;
import app.dispatch.ApiFactory;
import kotlin.jvm.internal.Intrinsics;

public final class TribeLabelMapper implements io.reactivex.functions.Function {
    public final int type;
    public final SelectTribeActivity activity;

    public TribeLabelMapper(SelectTribeActivity selectTribeActivity, int type) {
        this.type = type;
        this.activity = selectTribeActivity;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                // Remembers the query and searches tribes for it
                SelectTribeActivity activity = this.activity;
                String it = (String) obj;
                SelectTribeActivity.Companion companion = SelectTribeActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // keyword is stored before the request is built, so it holds the latest query even
                // when that search fails.
                activity.keyword = it;
                // onErrorReturn makes a failed search emit an empty response (ResponseMapper2.EMPTY_RESPONSE_ON_ERROR) instead
                // of an error.
                return ApiFactory.getService(ApiService.class).searchTribe(it).onErrorReturn(ResponseMapper2.EMPTY_RESPONSE_ON_ERROR);
            }
            case 1: {
                SelectTribeActivity activity = this.activity;
                TribesBean it = (TribesBean) obj;
                SelectTribeActivity.Companion companion = SelectTribeActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ps.j_2<>(activity.getString(R.string.post_recently_visited), it);
            }
            // Any type other than 0 and 1 lands here; TribeResponseMapper passes 2 for the
            // recommended tribes.
            default: {
                SelectTribeActivity activity = this.activity;
                TribesBean it = (TribesBean) obj;
                SelectTribeActivity.Companion companion = SelectTribeActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ps.j_2<>(activity.getString(R.string.post_tribes_for_you), it);
            }
        }
    }
}
