/*
 * Click listener for a BaseTopicActivity, with three behaviours chosen by the action fixed at
 * construction. Action 0 opens the topic description: through the activity's uiBusService router
 * when both it and descUrl are present, otherwise TopicDescriptionActivity with the label as an
 * extra. Action 1 reports a hashtag post click, opens the post composer through the UIBusService
 * from ServiceLocator with the label's fields in a Bundle, and dismisses postTipPopup. Any other
 * action opens SearchActivity with the label name as the search text. Every branch reads
 * followLabel from mPresenter cast to LeaguePresenter.
 */
package app.follow.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.follow.homepage.BaseTopicActivity;
import com.fentedex.news.follow.homepage.TopicDescriptionActivity;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.search.ui.SearchActivity;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.util9.ServiceLocator;

public final class TopicClickHandler implements View.OnClickListener {
    public final int action;
    public final BaseTopicActivity activity;

    public TopicClickHandler(BaseTopicActivity baseTopicActivity, int action) {
        this.action = action;

        this.activity = baseTopicActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BaseTopicActivity topicActivity = activity;
                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                BasePresenter mPresenter = topicActivity.mPresenter;
                Intrinsics.checkNotNull(mPresenter);
                FollowLabelData labelData = ((LeaguePresenter) mPresenter).followLabel;
                // A null label counts as an empty descUrl, so control falls through to the in-app
                // description screen.
                if (!TextUtils.isEmpty(labelData == null ? null : labelData.descUrl)) {
                    UIRouter router = topicActivity.uiBusService;
                    // With no router, descUrl is skipped and the fallback below runs.
                    if (router != null) {
                        BasePresenter mPresenter1 = topicActivity.mPresenter;
                        Intrinsics.checkNotNull(mPresenter1);
                        FollowLabelData currentLabel = ((LeaguePresenter) mPresenter1).followLabel;
                        router.openUri(currentLabel == null ? null : currentLabel.descUrl, null);
                        return;
                    }
                }
                BasePresenter mPresenter2 = topicActivity.mPresenter;
                Intrinsics.checkNotNull(mPresenter2);
                FollowLabelData followLabel = ((LeaguePresenter) mPresenter2).followLabel;
                // With no label, the click opens nothing.
                if (followLabel != null) {
                    Intent intent = new Intent(topicActivity, TopicDescriptionActivity.class);
                    intent.putExtra("key_follow_label_data", followLabel);
                    topicActivity.startActivity(intent);
                    return;
                }
                return;
            }
            case 1: {
                BaseTopicActivity topicActivity = activity;
                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                BasePresenter mPresenter = topicActivity.mPresenter;
                Intrinsics.checkNotNull(mPresenter);
                FollowLabelData followLabelData2 = ((LeaguePresenter) mPresenter).followLabel;
                // Both id and name are required; without them there is no report and no
                // navigation, but the popup below is still dismissed.
                if ((followLabelData2 == null ? null : followLabelData2.id) != null && followLabelData2.name != null) {
                    AnalyticsReporter.report(new Report.Builder().channelId("hashtag").action("button_click").refer("tab_post").build());
                    // This branch looks up the router in ServiceLocator instead of using the
                    // activity's uiBusService field.
                    UIRouter router2 = (UIBusService) ServiceLocator.getService(UIBusService.class);
                    if (router2 != null) {
                        String str = followLabelData2.id;
                        String str2 = followLabelData2.name;
                        String str3 = followLabelData2.relatedTribeId;
                        String str4 = followLabelData2.relatedTribeName;
                        String str5 = followLabelData2.followType;
                        String str6 = followLabelData2.bizType;
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", str);
                        bundle.putString("NAME", str2);
                        bundle.putString("TRIBE_ID", str3);
                        bundle.putString("TRIBE_NAME", str4);
                        bundle.putString("FOLLOW_TYPE", str5);
                        bundle.putString("BIZ_TYPE", str6);
                        // refer is fixed to hashtag; label fields that are null go into the Bundle
                        // as null values.
                        bundle.putString("refer", "hashtag");
                        router2.openUri(Uri.parse("morebuzz://post_text"), bundle);
                    }
                }
                // The field is set to null after dismissing, so later null checks find no popup.
                PopupWindow popupWindow = topicActivity.postTipPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    topicActivity.postTipPopup = null;
                    return;
                }
                return;
            }
            default: {
                BaseTopicActivity topicActivity = activity;
                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                BasePresenter mPresenter = topicActivity.mPresenter;
                LeaguePresenter leaguePresenter = (LeaguePresenter) mPresenter;
                // A null presenter or label makes the click do nothing.
                if (leaguePresenter != null) {
                    FollowLabelData followLabelData3 = leaguePresenter.followLabel;
                    if (followLabelData3 != null) {
                        Intrinsics.checkNotNull(mPresenter);
                        String searchText;
                        // SpCoverage and Tag labels get a leading #, and all others use the bare
                        // name. Example: the name Football with type Tag gives #Football.
                        if (!TextUtils.equals("SpCoverage", ((LeaguePresenter) mPresenter).followLabel.followType)) {
                            BasePresenter mPresenter1 = topicActivity.mPresenter;
                            Intrinsics.checkNotNull(mPresenter1);
                            if (TextUtils.equals("Tag", ((LeaguePresenter) mPresenter1).followLabel.followType)) {
                                String format = String.format("#%s", Arrays.copyOf(new Object[]{followLabelData3.name}, 1));
                                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                                searchText = format;
                            } else {
                                searchText = followLabelData3.name;
                            }
                        } else {
                            String format2 = String.format("#%s", Arrays.copyOf(new Object[]{followLabelData3.name}, 1));
                            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                            searchText = format2;
                        }
                        // searchText2 is set to null explicitly and search_type is 1.
                        Intent putExtra = new Intent(topicActivity, SearchActivity.class).putExtra("searchText", searchText).putExtra("searchText2", (String) null).putExtra("search_type", 1);
                        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, SearchAc\u2026tExtra(SEARCH_TYPE, type)");
                        putExtra.addFlags(131072);
                        // Started with a scene transition bundle built from the activity itself.
                        topicActivity.startActivity(putExtra, ActivityOptions.makeSceneTransitionAnimation(topicActivity).toBundle());
                        // actionParam is the final search text, including any # prefix.
                        AnalyticsReporter.report(new Report.Builder().action("button_click").actionParam(searchText).channelId("hashtag").refer("search_bar").build());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
