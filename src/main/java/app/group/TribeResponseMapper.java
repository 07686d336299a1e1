/*
 * Two mapping functions for the tribe picker, chosen by type: type 0 turns a tribe response into
 * an observable of labelled entries, and any other value labels a single joined tribe.
 */
package app.group;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.TribesBean;
import com.news.publication.data.TribeSuggestion;
import com.news.publication.ui.SelectTribeActivity;
import com.galviza.britenex.R;

import app.callback2.SwitchingCallback;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class TribeResponseMapper implements io.reactivex.functions.Function {
    public final int type;
    public final SelectTribeActivity activity;

    public TribeResponseMapper(SelectTribeActivity selectTribeActivity, int type) {
        this.type = type;
        this.activity = selectTribeActivity;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // Joined tribes first, then up to 10 recommended ones
                SelectTribeActivity activity = this.activity;
                BaseResponse response = (BaseResponse) obj;
                SelectTribeActivity.Companion companion = SelectTribeActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(response, "response");
                // The joined tribes emitted by SwitchingCallback go through a type-1 mapper of
                // this class, and concatWith appends the recommended list only after them, capped
                // by take(10) and labelled by TribeLabelMapper type 2; e.g. 15 recommendations
                // yield only the first 10.
                return Observable.create(new SwitchingCallback(response)).map(new TribeResponseMapper(activity, 1)).concatWith(Observable.fromIterable(((TribeSuggestion) response.data).recommend).take(10L).map(new TribeLabelMapper(activity, 2)));
            default:
                SelectTribeActivity this$0 = this.activity;
                TribesBean it = (TribesBean) obj;
                SelectTribeActivity.Companion companion2 = SelectTribeActivity.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Every tribe reaching this branch gets the post_joined string, wrapped with the
                // tribe in a ps.j_2.
                return new ps.j_2<>(this$0.getString(R.string.post_joined), it);
        }
    }
}
