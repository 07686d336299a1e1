/*
 * Routes the four menu actions of the tribe home page to their destinations: share, description,
 * post and fame hall. Every branch reads state owned by the activity: its tribeId, its presenter's
 * loaded tribe data and fame info, and its post tip popup. Description and fame hall open only
 * once the presenter has the needed data; otherwise the tap does nothing visible. The post and
 * fame hall branches always send an analytics report, even when no screen opens.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.follow.homepage.TopicDescriptionActivity;
import com.fentedex.news.tribe.TribeFameHallActivity;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.data.TribeFameInfo;
import com.fentedex.news.tribe.data.TribeHomePageData;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import app.deeplink.DeepLinkBuilder;
import app.util4.ShareUtils;
import app.util9.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

public final class TribeHomeMenuClickListener implements View.OnClickListener {
    // 0: share, 1: description, 2: post, otherwise: fame hall.
    public final int action;
    public final TribeHomePageActivity activity;

    public TribeHomeMenuClickListener(TribeHomePageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the fame hall branch; it stays null when the presenter or its tribe info is
        // missing.
        String reportItemId = null;
        switch (this.action) {
            case 0: {
                TribeHomePageActivity activity = this.activity;
                ShareUtils.showShareDialogForText(activity.getSupportFragmentManager(),
                        ShareUtils.buildShareLink(String.format("morebuzz://%s?id=%s", "tribe_home_page", activity.tribeId)));
                return;
            }
            case 1: {
                TribeHomePageActivity activity = this.activity;
                TribeHomePagePresenter presenter = activity.mPresenter;
                // The description screen needs the presenter, its data and the tribe info all
                // present; a gap at any level makes the tap a no-op.
                if (presenter != null) {
                    TribeHomePageData homePageData = presenter.homePageData;
                    if (homePageData != null) {
                        TribeInfo tribeInfo = homePageData.info;
                        if (tribeInfo != null) {
                            // Name and description are copied into a fresh FollowLabelData, which
                            // is the extra the description screen receives.
                            FollowLabelData labelData = new FollowLabelData();
                            labelData.name = tribeInfo.name;
                            labelData.desc = tribeInfo.description;
                            Intent intent = new Intent(activity, TopicDescriptionActivity.class);
                            intent.putExtra("key_follow_label_data", labelData);
                            activity.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 2: {
                TribeHomePageActivity activity = this.activity;
                // The router comes from ServiceLocator and may be null, in which case no post
                // screen opens.
                UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                TribeInfo tribeInfo = ((TribeHomePagePresenter) activity.mPresenter).getTribeInfo();
                if (router != null && tribeInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("refer", "tribe_post");
                    Intrinsics.stringPlus("info.postingCopy=", tribeInfo.postingCopy);
                    bundle.putString("postingCopy", tribeInfo.postingCopy);
                    // The post url is built from the tribe info and opened with a bundle carrying
                    // the refer tag and the posting copy.
                    String postUrl = DeepLinkBuilder.tribeUrl(tribeInfo);
                    Intrinsics.stringPlus("TribePostUrl=", postUrl);
                    router.openUri(Uri.parse(postUrl), bundle);
                }
                // The post tip is dismissed, and its field cleared, whether or not navigation
                // happened, so the tip never outlives a tap on post.
                PopupWindow postTipPopup = activity.postTipPopup;
                if (postTipPopup != null) {
                    postTipPopup.dismiss();
                    activity.postTipPopup = null;
                }
                AnalyticsReporter.report(new Report.Builder().channelId("tribe").action("button_click")
                        .refer("tab_post").build());
                return;
            }
            default: {
                TribeHomePageActivity activity = this.activity;
                Report.Builder builder = new Report.Builder();
                TribeHomePagePresenter presenter = activity.mPresenter;
                if (presenter != null) {
                    TribeInfo tribeInfo = presenter.getTribeInfo();
                    if (tribeInfo != null) {
                        reportItemId = tribeInfo.id;
                    }
                }
                // The rank click is reported before fame info is checked, so it is logged even
                // when the hall does not open.
                AnalyticsReporter.report(builder.itemId(reportItemId).action("tribe_stat_rank_click").build());
                String tribeId = activity.tribeId;
                TribeFameInfo fameInfo = ((TribeHomePagePresenter) activity.mPresenter).fameInfo;
                // The fame hall opens only after the presenter has loaded fame info, which is
                // passed along with the tribe id.
                if (fameInfo != null) {
                    Intent intent = new Intent(activity, TribeFameHallActivity.class);
                    intent.putExtra("KEY_TRIBE_ID", tribeId);
                    intent.putExtra("KEY_TRIBE_FAME_INFO", fameInfo);
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }
}
