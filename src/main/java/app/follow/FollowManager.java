/*
 * FollowHelper under the name that the template preview follows authors through: toggleFollow
 * follows or unfollows a label and answers on a FollowListener.
 */
package app.follow;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.follow.FollowHelper;

public class FollowManager extends FollowHelper {

    public static volatile FollowManager instance;

    public interface FollowListener extends FollowHelper.FollowCallback {
    }

    public void toggleFollow(FollowLabelData data, FollowListener listener) {
        follow(data, listener);
    }
}
