/*
 * Handles taps on a user row in one of two modes, chosen by which constructor built the listener.
 * Mode 0 opens the user's profile through the router. It then sends an avatar click report whose
 * event name depends on the row's list type: visitors, followers, following or friends. Mode 1
 * hands the row's BlockedUserInfo to the holder's onItemClick callback.
 */
package app.userlink;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.report.ReportBuilder;

import kotlin.jvm.internal.Intrinsics;

import ps.q_2;

import app.util5.ClickUtils;
import router.Router;

public final class UserLinkItemClickListener implements View.OnClickListener {
    /**
     * The constructor fixes the mode: (holder, bean) gives 0 and (userInfo, holder) gives 1, so
     * argument order alone selects the behaviour.
     */
    public final int kind;

    public UserLinkItemClickListener(UserLinkInfoViewHolder holder, BlockedUserInfo bean) {
        this.kind = 0;
        this.holder = holder;
        this.userInfo = bean;
    }

    public UserLinkItemClickListener(BlockedUserInfo userInfo, UserLinkInfoViewHolder holder) {
        this.kind = 1;
        this.userInfo = userInfo;
        this.holder = holder;
    }

    public final UserLinkInfoViewHolder holder;
    public final BlockedUserInfo userInfo;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                UserLinkInfoViewHolder holder = this.holder;
                BlockedUserInfo userInfo = this.userInfo;
                int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Rapid repeated taps are dropped here, so neither the navigation nor the report
                // runs for them.
                if (!ClickUtils.isFastClick()) {
                    Context context = holder.binding.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    // userInfo is used without a null check, so mode 0 needs a non-null bean.
                    String userId = userInfo.getUserId();
                    // The profile is reached through a holder activity. routerStr names the
                    // fragment to host, statusBar is passed as the string false, and the user id
                    // travels inside a nested childBundle rather than as a top-level extra.
                    Postcard postcard = Router.getInstance().build("/user/EmptyHolderActivity")
                            .withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false");
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    postcard.withBundle("childBundle", bundle).navigation(context);
                    // A null or unlisted type still navigates but sends no report. Each known type
                    // sends its own event name, with every other report field left empty.
                    String type = userInfo.TYPE;
                    if (type != null) {
                        switch (type) {
                            case "typeVisitors":
                                new ReportBuilder().eventName("profile_visitor_avatar_click").itemId("").refer("")
                                        .actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                                break;
                            case "typeFollowers":
                                new ReportBuilder().eventName("profile_follower_avatar_click").itemId("").refer("")
                                        .actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                                break;
                            case "typeFollowing":
                                new ReportBuilder().eventName("profile_following_avatar_click").itemId("").refer("")
                                        .actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                                break;
                            case "typeFriends":
                                new ReportBuilder().eventName("profile_friends_avatar_click").itemId("").refer("")
                                        .actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                                break;
                            default:
                                break;
                        }
                    }
                }
                return;
            }
            default: {
                BlockedUserInfo userInfo = this.userInfo;
                UserLinkInfoViewHolder holder = this.holder;
                int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Nothing happens when the row has no data or the holder has no onItemClick set.
                if (userInfo != null) {
                    kotlin.jvm.functions.Function1<BlockedUserInfo, kotlin.Unit> onItemClick = holder.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(userInfo);
                    }
                }
                return;
            }
        }
    }
}
