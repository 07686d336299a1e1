/*
 * Listens for follow events and keeps the user-center follow button in step. Only events for the
 * user whose card is shown change anything. A following event switches the button to its following
 * state, which carries the unfollow click handler. Any other event switches it back to the follow
 * state, which carries the follow handler.
 */
package app.usercenter;

import android.view.View;

import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.audiolive.common.data.UserInfo;

import events.FollowEvent;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class FollowStateConsumer implements Consumer {
    /**
     * This is the user whose card is shown; its id is compared with every event's userId.
     */
    public final UserInfo data;
    public final UserCenterFragment fragment;
    /**
     * This handler is attached when the event says the user is now followed, so the next tap
     * unfollows.
     */
    public final View.OnClickListener clickToUnFollow;
    /**
     * This handler is attached when the event says the user is not followed, so the next tap
     * follows.
     */
    public final View.OnClickListener clickToFollow;

    public FollowStateConsumer(UserInfo arg1, UserCenterFragment arg2, View.OnClickListener arg3, View.OnClickListener arg4) {
        this.data = arg1;
        this.fragment = arg2;
        this.clickToUnFollow = arg3;
        this.clickToFollow = arg4;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        FollowEvent followEvent = (FollowEvent) obj;
        UserInfo data = this.data;
        UserCenterFragment fragment = this.fragment;
        View.OnClickListener onClickListener = this.clickToUnFollow;
        View.OnClickListener onClickListener2 = this.clickToFollow;
        int i = UserCenterFragment.defaultFlags;
        // Each captured value is checked before use, so a null fails here with an exception and
        // not deeper in the UI code.
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(onClickListener, "$clickToUnFollow");
        Intrinsics.checkNotNullParameter(onClickListener2, "$clickToFollow");
        // Events for any other user are ignored. For example, an event for id "7" does not change
        // the card for user "9".
        if (Intrinsics.areEqual(followEvent.userId, data.getUserId())) {
            if (followEvent.following) {
                fragment.showFollowingState(onClickListener);
            } else {
                fragment.showFollowState(onClickListener2);
            }
        }
    }
}
