/*
 * Handles a dialog button press by asking UserInfoService to unfollow the row's user and then
 * closing the dialog. The captured user, log event, holder, row binding and click listener
 * reference are handed to an UnfollowCompletionAction. unfollowUser receives that action as its
 * completion callback, and it marks the user unfollowed and may rebind the name text. Errors are
 * passed to NoOpAction (a failed unfollow changes nothing).
 */
package app.userlink;

import android.content.DialogInterface;

import com.melnorix.user.databinding.ItemBlockedUserInfoBinding;
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;
import com.galviza.audiolive.common.data.BlockedUserInfo;

import kotlin.jvm.internal.Intrinsics;

import app.user.NoOpAction;
import app.user.UserInfoService;

import kotlin.jvm.internal.Ref;

public final class BlockedUserFollowListener implements DialogInterface.OnClickListener {
    public final BlockedUserInfo info;
    public final String logEvent;
    public final UserLinkInfoViewHolder holder;
    public final ItemBlockedUserInfoBinding binding;
    public final Ref.ObjectRef clickToFollow;

    public BlockedUserFollowListener(BlockedUserInfo blockedUserInfo, String str, UserLinkInfoViewHolder userLinkInfoViewHolder, ItemBlockedUserInfoBinding itemBlockedUserInfoBinding, Ref.ObjectRef clickToFollow) {
        this.info = blockedUserInfo;
        this.logEvent = str;
        this.holder = userLinkInfoViewHolder;
        this.binding = itemBlockedUserInfoBinding;
        this.clickToFollow = clickToFollow;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BlockedUserInfo blockedUserInfo = this.info;
        String str = this.logEvent;
        UserLinkInfoViewHolder userLinkInfoViewHolder = this.holder;
        ItemBlockedUserInfoBinding itemBlockedUserInfoBinding = this.binding;
        Ref.ObjectRef clickToFollow = this.clickToFollow;
        int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(str, "$logEvent");
        Intrinsics.checkNotNullParameter(userLinkInfoViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(itemBlockedUserInfoBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(clickToFollow, "$clickToFollow");
        // Dismiss is called right after the request is issued, so the dialog closes on the same
        // click whatever the request's later outcome.
        UserInfoService.INSTANCE.unfollowUser(blockedUserInfo.getUserId(), str, new UnfollowCompletionAction(blockedUserInfo, userLinkInfoViewHolder, itemBlockedUserInfoBinding, clickToFollow), NoOpAction.INSTANCE);
        dialogInterface.dismiss();
    }
}
