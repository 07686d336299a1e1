/*
 * When invoked with a BlockedUserInfo, adds its user id as the "userId" extra on the hosting
 * activity's launch intent, sets that intent as an OK result and then finishes the activity. Every
 * step re-reads getActivity, so nothing happens once the fragment has no activity.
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
public final class PickFriendResultRelay extends Lambda implements Function1 {
    public final UserFriendFragment fragment;

    @Override
    public Object invoke(Object obj) {
        BlockedUserInfo blockedUserInfo = (BlockedUserInfo) obj;
        Intrinsics.checkNotNullParameter(blockedUserInfo, "userInfo");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Activity activity2 = fragment.getActivity();
            Intent intent = (Intent) null;
            // A missing launch intent leaves intent null, and the OK result below is still sent,
            // with no data.
            if (!(activity2 == null || (intent = activity2.getIntent()) == null)) {
                intent.putExtra("userId", blockedUserInfo.getUserId());
            }
            // -1 equals Activity.RESULT_OK. It has to be set before finish so the caller receives
            // it.
            activity.setResult(-1, intent);
        }
        Activity activity3 = fragment.getActivity();
        if (activity3 != null) {
            activity3.finish();
        }
        return q_2.a;
    }

    public PickFriendResultRelay(UserFriendFragment userFriendFragment) {
        super(1);
        this.fragment = userFriendFragment;
    }
}
