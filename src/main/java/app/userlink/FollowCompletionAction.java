/*
 * Runs as the completion action that UserInfoService.followUser receives. It sets the captured
 * user's follow flag to 1. Only when the view holder's blockedUser still has the same user id does
 * it replace the name text click listener with the one held in clickListenerRef. A holder now
 * bound to a different user therefore keeps its own listener.
 */
package app.userlink;

import android.view.View;

import com.melnorix.user.databinding.ItemBlockedUserInfoBinding;
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;
import com.galviza.audiolive.common.data.BlockedUserInfo;

import kotlin.jvm.internal.Intrinsics;

import ps.q_2;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowCompletionAction extends Lambda implements Function0 {
    public final BlockedUserInfo info;
    public final UserLinkInfoViewHolder holder;
    public final ItemBlockedUserInfoBinding binding;

    public final Ref.ObjectRef<View.OnClickListener> clickListenerRef;

    public FollowCompletionAction(BlockedUserInfo blockedUserInfo, UserLinkInfoViewHolder userLinkInfoViewHolder, ItemBlockedUserInfoBinding itemBlockedUserInfoBinding, Ref.ObjectRef<View.OnClickListener> clickListenerRef) {
        super(0);
        this.info = blockedUserInfo;
        this.holder = userLinkInfoViewHolder;
        this.binding = itemBlockedUserInfoBinding;
        this.clickListenerRef = clickListenerRef;
    }

    @Override
    public Object invoke() {
        // The flag changes first and unconditionally, so the data is updated even when the id
        // check below leaves the views alone.
        this.info.setIsFollow(1);
        String userId = this.info.getUserId();
        BlockedUserInfo blockedUser = this.holder.blockedUser;
        if (Intrinsics.areEqual(userId, blockedUser == null ? null : blockedUser.getUserId())) {
            this.binding.nameText.setOnClickListener(this.clickListenerRef.element);
        }
        return q_2.a;
    }
}
