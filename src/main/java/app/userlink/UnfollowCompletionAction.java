/*
 * Runs as the completion action that UserInfoService.unfollowUser receives. It sets the captured
 * user's follow flag to 0. Only when the view holder's blockedUser has the same user id does it
 * replace the name text click listener with the one held in clickListenerRef. A holder now showing
 * another user is left untouched.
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

public final class UnfollowCompletionAction extends Lambda implements Function0 {
    public final BlockedUserInfo info;
    public final UserLinkInfoViewHolder holder;

    public final ItemBlockedUserInfoBinding binding;

    public final Ref.ObjectRef<View.OnClickListener> clickListenerRef;

    public UnfollowCompletionAction(BlockedUserInfo blockedUserInfo, UserLinkInfoViewHolder userLinkInfoViewHolder, ItemBlockedUserInfoBinding itemBlockedUserInfoBinding, Ref.ObjectRef<View.OnClickListener> clickListenerRef) {
        super(0);
        this.info = blockedUserInfo;
        this.holder = userLinkInfoViewHolder;
        this.binding = itemBlockedUserInfoBinding;
        this.clickListenerRef = clickListenerRef;
    }

    @Override
    public Object invoke() {
        // The flag is written before and regardless of the id check. For example, if the holder
        // now shows a different user id, isFollow still ends at 0, but nameText keeps its current
        // listener.
        this.info.setIsFollow(0);
        String userId = this.info.getUserId();
        BlockedUserInfo blockedUser = this.holder.blockedUser;
        if (Intrinsics.areEqual(userId, blockedUser == null ? null : blockedUser.getUserId())) {
            this.binding.nameText.setOnClickListener(this.clickListenerRef.element);
        }
        return q_2.a;
    }
}
