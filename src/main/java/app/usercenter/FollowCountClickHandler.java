/*
 * Handles a tap on one of the four follow counters of a user's profile page. It opens
 * VisitorsFragment for that user at the tapped index (visitors, following, followers, friends),
 * with the four counts from the UserInfo the header was bound with.
 */
package app.usercenter;

import android.content.Context;

import com.galviza.audiolive.common.data.UserInfo;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.VisitorsFragment;

import ps.q_2;

public final class FollowCountClickHandler extends zs.l_2<q_2> implements ys.l_2<Integer, q_2> {
    public final UserCenterFragment fragment;
    public final UserInfo info;

    public FollowCountClickHandler(UserCenterFragment fragment, UserInfo info) {
        super(1);
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public q_2 invoke(Integer obj) {
        int index = obj;
        Context context = fragment.requireContext();
        int[] counts = {info.getVisitorsNum(), info.getFollowingNum(), info.getFollowersNum(), info.getFriendsNum()};
        VisitorsFragment.launch(context, index, counts, fragment.getUserId());
        return q_2.a;
    }
}
