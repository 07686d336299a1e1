/*
 * What a new follow adds beyond the followed-labels list: a followed podcast author (a label of
 * type "Audio") becomes a subscription of the podcast store, as an unfollow removes it there.
 */
package label;

import com.fentedex.common.data.FollowLabelData;

import app.follow.FollowLabelStore;

public final class FollowLabelRegistry {
    private FollowLabelRegistry() {
    }

    public static void register(FollowLabelData data) {
        if (data != null && "Audio".equals(data.followType)) {
            FollowLabelStore.addAudioSubscription(data);
        }
    }
}
