/*
 * Handles clicks in an AmbassadorDialog by mode: 0 accepts the invite, 1 submits, and any other
 * mode follows the ambassador. The accept and follow branches report the click first. They then
 * act directly or go through login, which finishes through AccountCallback or
 * AmbassadorFollowCallback.
 */
package t1;

import android.view.View;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.AmbassadorUserInfo;
import com.fentedex.news.dialog.AmbassadorDialog;
import com.fentedex.news.follow.FollowHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AmbassadorFollowClickListener implements View.OnClickListener {
  public final int mode;
  public final AmbassadorDialog dialog;

  public AmbassadorFollowClickListener(AmbassadorDialog ambassadorDialog, int mode) {
    this.mode = mode;
    this.dialog = ambassadorDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        AmbassadorDialog ambassadorDialog = this.dialog;
        AmbassadorDialog.Companion companion = AmbassadorDialog.companion;
        Intrinsics.checkNotNullParameter(ambassadorDialog, "");
        AnalyticsReporter.report(new Report.Builder().action("ambassador_pop_click").refer(ambassadorDialog.getReferSource()).actionParam("accept").build());
        // With no account or only a tourist session, login runs first. AccountCallback in mode 0
        // then calls acceptInvite once an account arrives, and login that yields no account
        // accepts nothing.
        if (AccountHelper.getInstance().getAccount() == null || AccountHelper.getInstance().isTourist) {
          AccountHelper.getInstance().startLogin(ambassadorDialog.activity, new AccountCallback(ambassadorDialog), "ambassador", true);
          break;
        } else {
          ambassadorDialog.acceptInvite();
          break;
        }
      }
      case 1: {
        AmbassadorDialog ambassadorDialog = this.dialog;
        AmbassadorDialog.Companion companion = AmbassadorDialog.companion;
        Intrinsics.checkNotNullParameter(ambassadorDialog, "");
        ambassadorDialog.submit();
        break;
      }
      default: {
        AmbassadorDialog ambassadorDialog = this.dialog;
        AmbassadorDialog.Companion companion = AmbassadorDialog.companion;
        Intrinsics.checkNotNullParameter(ambassadorDialog, "");
        AnalyticsReporter.report(new Report.Builder().action("ambassador_pop_click").actionParam("follow").refer(ambassadorDialog.getReferSource()).build());
        Boolean isFollowing = ambassadorDialog.ambassadorUser.isFollowing();
        // Throws if the flag is null instead of failing while unboxing it.
        Intrinsics.checkNotNullExpressionValue(isFollowing, "originalAmbassadorUser.isFollowing");
        // An ambassador who is already followed gets only the report, and no request is made.
        if (!isFollowing) {
          FollowLabelData followLabelData = new FollowLabelData();
          AmbassadorUserInfo ambassadorUserInfo = ambassadorDialog.ambassadorUser;
          followLabelData.name = ambassadorUserInfo.nickname;
          followLabelData.id = ambassadorUserInfo.id;
          followLabelData.logo = ambassadorUserInfo.avatar;
          Boolean isFollowing2 = ambassadorUserInfo.isFollowing();
          Intrinsics.checkNotNullExpressionValue(isFollowing2, "originalAmbassadorUser.isFollowing");
          // Copied from the current state, which is false on this path.
          followLabelData.isFollowed = isFollowing2;
          followLabelData.followType = "User";
          FollowHelper.getInstance().followWithLogin(followLabelData, new AmbassadorFollowCallback(ambassadorDialog));
          break;
        }
        break;
      }
    }
  }
}
