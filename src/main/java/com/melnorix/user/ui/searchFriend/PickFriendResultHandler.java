/*
 * When invoked with a BlockedUserInfo, puts its user id into the "userId" extra of the hosting
 * activity's own launch intent, returns that intent as an OK result and finishes the activity.
 * Each step fetches the activity again, so a fragment that is no longer attached skips both the
 * result and the finish.
 */
package com.melnorix.user.ui.searchFriend;

import android.app.Activity;
import android.content.Intent;

import com.galviza.audiolive.common.data.BlockedUserInfo;

import kotlin.jvm.internal.Intrinsics;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * 选择用户之后，把其 userId 作为结果返回并关闭页面
 */
public final class PickFriendResultHandler extends Lambda implements Function1 {
    public final UserFriendFragment fragment;

    @Override
    public Object invoke(Object obj) {
        BlockedUserInfo blockedUserInfo = (BlockedUserInfo) obj;
        Intrinsics.checkNotNullParameter(blockedUserInfo, "userInfo");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Activity activity2 = fragment.getActivity();
            Intent intent = (Intent) null;
            // If the activity has no launch intent, intent stays null and setResult below still
            // runs, so the caller gets an OK result carrying no userId.
            if (!(activity2 == null || (intent = activity2.getIntent()) == null)) {
                intent.putExtra("userId", blockedUserInfo.getUserId());
            }
            // -1 is Activity.RESULT_OK. The result is set before finish below, so it goes back
            // with the close.
            activity.setResult(-1, intent);
        }
        Activity activity3 = fragment.getActivity();
        if (activity3 != null) {
            activity3.finish();
        }
        return q_2.a;
    }

    public PickFriendResultHandler(UserFriendFragment userFriendFragment) {
        super(1);
        this.fragment = userFriendFragment;
    }
}
