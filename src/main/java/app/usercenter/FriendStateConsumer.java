/*
 * Listens for friend events and keeps the user-center friend controls in step. Events for other
 * users are ignored. When the user becomes a friend, the unfriend menu is shown with the remove
 * handler. Otherwise the add-friend actions are set up with the add handler, which is a function
 * rather than a click listener.
 */
package app.usercenter;

import android.view.View;

import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.audiolive.common.data.UserInfo;

import events.FriendEvent;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class FriendStateConsumer implements Consumer {
    /**
     * This is the user whose card is shown; its id is matched against each event's userId.
     */
    public final UserInfo data;
    public final UserCenterFragment fragment;
    /**
     * This handler is passed to the unfriend menu when the event reports that the two users are
     * friends.
     */
    public final View.OnClickListener clickToRemoveFriend;
    /**
     * This function is passed to setFriendActions when the event reports that the two users are
     * not friends.
     */
    public final Function1 clickToAddFriend;

    public FriendStateConsumer(UserInfo arg1, UserCenterFragment arg2, View.OnClickListener arg3, Function1 arg4) {
        this.data = arg1;
        this.fragment = arg2;
        this.clickToRemoveFriend = arg3;
        this.clickToAddFriend = arg4;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        FriendEvent friendEvent = (FriendEvent) obj;
        UserInfo data = this.data;
        UserCenterFragment fragment = this.fragment;
        View.OnClickListener onClickListener = this.clickToRemoveFriend;
        Function1 function1 = this.clickToAddFriend;
        int i = UserCenterFragment.defaultFlags;
        // Each captured value is checked before use, so a null fails here with an exception.
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(onClickListener, "$clickToRemoveFriend");
        Intrinsics.checkNotNullParameter(function1, "$clickToAddFriend");
        // Only events whose userId equals this card's user id change the controls; events for
        // other users leave them untouched.
        if (Intrinsics.areEqual(friendEvent.userId, data.getUserId())) {
            if (friendEvent.friend) {
                fragment.showUnfriendMenu(onClickListener);
            } else {
                fragment.setFriendActions(function1);
            }
        }
    }
}
