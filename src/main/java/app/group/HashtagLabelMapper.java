/*
 * Turns a FollowLabelData into a ps.j_2 that pairs a localized section heading with the label. One
 * class serves two streams, chosen by kind: 0 for recently used labels and any other value for
 * trending ones.
 */
package app.group;

import com.fentedex.common.data.FollowLabelData;
import com.news.publication.ui.SelectHashtagActivity;
import com.galviza.britenex.R;
import kotlin.jvm.internal.Intrinsics;

public final class HashtagLabelMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final SelectHashtagActivity activity;

    public HashtagLabelMapper(SelectHashtagActivity selectHashtagActivity, int kind) {
        this.kind = kind;
        this.activity = selectHashtagActivity;
    }

    @Override
    public final Object apply(Object obj) {
        // Any kind other than 0 takes the default branch, so 1 or any larger value gets the
        // trending heading.
        switch (this.kind) {
            case 0:
                SelectHashtagActivity selectHashtagActivity = this.activity;
                FollowLabelData followLabelData = (FollowLabelData) obj;
                int stable = SelectHashtagActivity.$stable;
                Intrinsics.checkNotNullParameter(selectHashtagActivity, "this$0");
                Intrinsics.checkNotNullParameter(followLabelData, "it");
                // Recently used labels have num set to -1 before pairing, while trending labels
                // keep their num unchanged.
                followLabelData.num = -1;
                // The heading is read from the activity's string resources, so it follows the
                // activity's current locale.
                return new ps.j_2<>(selectHashtagActivity.getString(R.string.post_recently_used), followLabelData);
            default:
                SelectHashtagActivity selectHashtagActivity2 = this.activity;
                FollowLabelData followLabelData2 = (FollowLabelData) obj;
                int stable2 = SelectHashtagActivity.$stable;
                Intrinsics.checkNotNullParameter(selectHashtagActivity2, "this$0");
                Intrinsics.checkNotNullParameter(followLabelData2, "it");
                return new ps.j_2<>(selectHashtagActivity2.getString(R.string.post_trending), followLabelData2);
        }
    }
}
