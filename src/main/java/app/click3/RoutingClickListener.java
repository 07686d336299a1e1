/*
 * Turns one shared click callback into the right action for each of many screens, list rows and
 * dialogs. Each constructor takes one kind of owner, stores it as the target and fixes a matching
 * numeric kind, so the type of the argument alone decides the branch. When the view is clicked,
 * onClick switches on kind, casts the target back to that same type and reads or calls its fields
 * and methods. Depending on the branch it saves preferences, sends a hobby update request, starts
 * or closes screens, swaps fragments, opens links or switches search tabs. Most branches also send
 * an analytics report.
 */
package app.click3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.InterestGenderFragment;
import com.fentedex.news.InterestHobbiesFragment;
import com.fentedex.news.activity.ExitFeedbackActivity;
import com.fentedex.news.activity.HeadlineActivity;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.adapter.FeaturedTopicsAdapter;
import com.fentedex.news.adapter.FootballMyTeamAdapter;
import com.fentedex.news.adapter.UserMessageAdapter;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.BigPicViewHolder;
import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder;
import com.fentedex.news.adapter.holder.FootballRecommendMatchFollowViewHolder;
import com.fentedex.news.adapter.holder.MicroBlogFeedBaseViewHolder;
import com.fentedex.news.adapter.holder.MidRefreshViewHolder;
import com.fentedex.news.adapter.holder.ReadMoreViewHolder;
import com.fentedex.news.adapter.holder.SearchPeopleViewHolder;
import com.fentedex.news.adapter.holder.SearchTopicViewHolder;
import com.fentedex.news.adapter.holder.SearchTribeViewHolder;
import com.fentedex.news.adapter.holder.SearchViewAllViewHolder;
import com.fentedex.news.adapter.holder.UserCenterAdViewHolder;
import com.fentedex.news.adapter.holder.VideoFeedViewHolder;
import com.fentedex.news.auth.account.EnterPasswordFragment;
import com.fentedex.news.chat.StrangerListActivity;
import com.fentedex.news.data.InterestEntity;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.UserCenterAdData;
import com.fentedex.news.detailmore.MoreDialogFragment;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.fentedex.news.explore.FootballActivity;
import com.fentedex.news.explore.NewsActivity;
import com.fentedex.news.explore.LannetroActivity;
import com.fentedex.news.fcm.PopupSettingsDialogFragment;
import com.fentedex.news.follow.homepage.TopicDescriptionActivity;
import com.fentedex.news.football.activity.MatchListActivity;
import com.fentedex.news.football.activity.SelectTeamActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.search.data.SearchSeeAll;
import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.search.fragment.SearchResultFragment;
import com.fentedex.news.specialtopic.SpecialTopicSubListActivity;
import com.fentedex.news.specialtopic.data.ReadMoreData;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import retrofit2.Callback;

import app.callback3.ArticleListView;
import app.callback3.EmptyMarker;
import app.dispatch.ApiFactory;
import app.download3.ConfirmDialog;
import app.follow.ui.FollowLabelRouter;
import app.interest.InterestCommitCallback;
import app.interest.InterestHelper;
import app.search.SearchTabAdapter;
import app.search.history.HistoryUtils;
import app.util4.ToastUtils;
import app.util9.PrefsCache;
import app.util9.ServiceLocator;

public final class RoutingClickListener implements View.OnClickListener {
    // selects which screen's click handling runs for the held target
    public final int kind;
    /**
     * Held as Object, so each branch in onClick casts it back to the type its kind implies; the
     * kind and the target are only ever set together in one constructor, which keeps that cast
     * valid.
     */
    public final Object target;

    /**
     * Each constructor pairs one owner type with a fixed kind number, and the number picks the
     * branch in onClick that handles the click.
     */
    public RoutingClickListener(InterestGenderFragment interestGenderFragment) {
        this.kind = 0;
        this.target = interestGenderFragment;
    }

    public RoutingClickListener(InterestHobbiesFragment interestHobbiesFragment) {
        this.kind = 1;
        this.target = interestHobbiesFragment;
    }

    public RoutingClickListener(ExitFeedbackActivity exitFeedbackActivity) {
        this.kind = 2;
        this.target = exitFeedbackActivity;
    }

    public RoutingClickListener(HeadlineActivity headlineActivity) {
        this.kind = 3;
        this.target = headlineActivity;
    }

    public RoutingClickListener(FeaturedTopicsAdapter.FeaturedTopicHolder featuredTopicHolder) {
        this.kind = 4;
        this.target = featuredTopicHolder;
    }

    public RoutingClickListener(FootballMyTeamAdapter.MyTeamViewHolder2 myTeamViewHolder2) {
        this.kind = 5;
        this.target = myTeamViewHolder2;
    }

    public RoutingClickListener(UserMessageAdapter userMessageAdapter) {
        this.kind = 6;
        this.target = userMessageAdapter;
    }

    public RoutingClickListener(BigPicViewHolder bigPicViewHolder) {
        this.kind = 7;
        this.target = bigPicViewHolder;
    }

    /**
     * This adapter constructor takes kind 9 and the holder below takes kind 8, even though the
     * adapter is declared first; both branches open the same download screen.
     */
    public RoutingClickListener(DownloadEnterMeViewHolder.DownloadEnterAdapter downloadEnterAdapter) {
        this.kind = 9;
        this.target = downloadEnterAdapter;
    }

    public RoutingClickListener(DownloadEnterMeViewHolder downloadEnterMeViewHolder) {
        this.kind = 8;
        this.target = downloadEnterMeViewHolder;
    }

    public RoutingClickListener(FootballRecommendMatchFollowViewHolder footballRecommendMatchFollowViewHolder) {
        this.kind = 10;
        this.target = footballRecommendMatchFollowViewHolder;
    }

    public RoutingClickListener(MicroBlogFeedBaseViewHolder microBlogFeedBaseViewHolder) {
        this.kind = 11;
        this.target = microBlogFeedBaseViewHolder;
    }

    public RoutingClickListener(MidRefreshViewHolder midRefreshViewHolder) {
        this.kind = 12;
        this.target = midRefreshViewHolder;
    }

    public RoutingClickListener(ReadMoreViewHolder readMoreViewHolder) {
        this.kind = 13;
        this.target = readMoreViewHolder;
    }

    public RoutingClickListener(SearchPeopleViewHolder searchPeopleViewHolder) {
        this.kind = 14;
        this.target = searchPeopleViewHolder;
    }

    public RoutingClickListener(SearchTopicViewHolder searchTopicViewHolder) {
        this.kind = 15;
        this.target = searchTopicViewHolder;
    }

    public RoutingClickListener(SearchTribeViewHolder searchTribeViewHolder) {
        this.kind = 16;
        this.target = searchTribeViewHolder;
    }

    public RoutingClickListener(SearchViewAllViewHolder searchViewAllViewHolder) {
        this.kind = 17;
        this.target = searchViewAllViewHolder;
    }

    public RoutingClickListener(UserCenterAdViewHolder userCenterAdViewHolder) {
        this.kind = 18;
        this.target = userCenterAdViewHolder;
    }

    public RoutingClickListener(VideoFeedViewHolder videoFeedViewHolder) {
        this.kind = 19;
        this.target = videoFeedViewHolder;
    }

    public RoutingClickListener(EnterPasswordFragment enterPasswordFragment) {
        this.kind = 20;
        this.target = enterPasswordFragment;
    }

    public RoutingClickListener(StrangerListActivity strangerListActivity) {
        this.kind = 21;
        this.target = strangerListActivity;
    }

    /**
     * A plain View target gets kind 22 and is used only as the entrance whose context starts the
     * stranger list screen.
     */
    public RoutingClickListener(View view) {
        this.kind = 22;
        this.target = view;
    }

    public RoutingClickListener(MoreDialogFragment moreDialogFragment) {
        this.kind = 23;
        this.target = moreDialogFragment;
    }

    public RoutingClickListener(ConfirmDialog confirmDialog) {
        this.kind = 24;
        this.target = confirmDialog;
    }

    public RoutingClickListener(FootballActivity footballActivity) {
        this.kind = 25;
        this.target = footballActivity;
    }

    public RoutingClickListener(NewsActivity newsActivity) {
        this.kind = 26;
        this.target = newsActivity;
    }

    public RoutingClickListener(LannetroActivity lannetroActivity) {
        this.kind = 27;
        this.target = lannetroActivity;
    }

    public RoutingClickListener(PopupSettingsDialogFragment popupSettingsDialogFragment) {
        this.kind = 28;
        this.target = popupSettingsDialogFragment;
    }

    /**
     * Kind 29 has no case label of its own and is handled by the default branch of onClick.
     */
    public RoutingClickListener(TopicDescriptionActivity topicDescriptionActivity) {
        this.kind = 29;
        this.target = topicDescriptionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch ends in return, so exactly one action runs per click, and no branch falls
        // through into the next.
        switch (this.kind) {
            case 0: {
                InterestGenderFragment fragment = (InterestGenderFragment) this.target;
                DatePicker datePicker = fragment.getBinding().datePicker;
                // DatePicker months count from zero, so one is added; for example year 1995, month
                // 2 and day 7 become "1995-03-07".
                String birthday = String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                        datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                PrefsCache.getNewsPrefs().edit().putString("interest_birthday", birthday).apply();
                // The commit flag is set before any request is sent, so it is recorded even when
                // no hobby parameter exists and no request goes out.
                InterestHelper.setExtraInterestsEnabled(true);
                // With null passed here, the hobby parameter is built without any newly selected
                // list; an empty result means no request is sent.
                String hobbies = InterestHelper.buildInterestJson(null);
                if (!TextUtils.isEmpty(hobbies)) {
                    // The request runs asynchronously through enqueue, and the true flag given to
                    // the callback tells this gender step apart from the hobbies step, which
                    // passes false.
                    ApiFactory.create(ApiService.class).updateUserHobbies(hobbies)
                            .enqueue((Callback<BaseResponse>) (Callback) new InterestCommitCallback(true));
                }
                // Each null check along this chain skips the swap quietly, for example when the
                // fragment is no longer attached. The birthday is still saved and the report is
                // still sent.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        if (transaction != null) {
                            // Replacing the content container moves the flow on to the hobbies
                            // step, which is handled by kind 1.
                            FragmentTransaction replaced = transaction.replace(R.id.view_content,
                                    new InterestHobbiesFragment());
                            if (replaced != null) {
                                replaced.commit();
                            }
                        }
                    }
                }
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("pop_Interest_s1")
                        .build());
                return;
            }
            case 1: {
                InterestHobbiesFragment fragment = (InterestHobbiesFragment) this.target;
                ArrayList<InterestEntity> selected = new ArrayList<>();
                // Only entries whose isSelected flag is set are kept. If none are, an empty JSON
                // array is stored and the same empty list is used to build the hobby parameter.
                for (InterestEntity entity : fragment.getInterests()) {
                    if (entity.isSelected) {
                        selected.add(entity);
                    }
                }
                // The stored JSON and the request parameter both come from the same filtered list,
                // so the saved picks match what is sent.
                String json = InterestHelper.gson.toJson(selected);
                PrefsCache.getNewsPrefs().edit().putString("pick_interest_list", json).apply();
                InterestHelper.setExtraInterestsEnabled(true);
                String hobbies = InterestHelper.buildInterestJson(selected);
                if (!TextUtils.isEmpty(hobbies)) {
                    ApiFactory.create(ApiService.class).updateUserHobbies(hobbies)
                            .enqueue((Callback<BaseResponse>) (Callback) new InterestCommitCallback(false));
                }
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("pop_Interest_s2")
                        .build());
                // The hosting activity is closed only after the request is queued and the report
                // is sent, which ends the interest flow.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 2: {
                ExitFeedbackActivity activity = (ExitFeedbackActivity) this.target;
                StringBuilder builder = new StringBuilder();
                // Every reason is followed by a comma, trailing one included; for example the
                // reasons "a" and "b" become "a,b,", and an empty set gives an empty string.
                Iterator<String> iterator = activity.selectedOptions.iterator();
                while (iterator.hasNext()) {
                    builder.append(iterator.next());
                    builder.append(",");
                }
                // The report carries the joined reasons together with the activity's pendingText,
                // and then the thanks toast is shown before the screen closes.
                AnalyticsReporter.report(new Report.Builder().action("popup_survey_submit")
                        .actionParam(builder.toString()).followTopics(activity.pendingText).build());
                ToastUtils.showToastRes(R.string.feedback_thanks);
                activity.finish();
                return;
            }
            case 3: {
                HeadlineActivity activity = (HeadlineActivity) this.target;
                // The loading view is shown and userRefresh is set before autoRefresh() is called, so
                // the flag is already true while the refresh runs.
                activity.loadingView.showLoading();
                activity.userRefresh = true;
                activity.refreshLayout.autoRefresh();
                // The time is stamped after the refresh has been started, in milliseconds since
                // the epoch.
                activity.lastRefreshTime = System.currentTimeMillis();
                return;
            }
            case 4: {
                FeaturedTopicsAdapter.FeaturedTopicHolder holder = (FeaturedTopicsAdapter.FeaturedTopicHolder) this.target;
                Intent intent = new Intent(holder.itemView.getContext(), MainActivity.class);
                // Navigation item 1 and channel "topic" are read by MainActivity to choose its
                // starting tab and channel.
                intent.putExtra("DEFAULT_NAVIGATION_ITEM", 1);
                intent.putExtra("default_channel_item", "topic");
                // FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity in the task come to the
                // front, and the activities above it are closed instead of a new copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                holder.itemView.getContext().startActivity(intent);
                return;
            }
            case 5: {
                FootballMyTeamAdapter.MyTeamViewHolder2 holder = (FootballMyTeamAdapter.MyTeamViewHolder2) this.target;
                AnalyticsReporter.report(new Report.Builder().itemId("add").action("button_click")
                        .refer("my_team").sourceType("3").build());
                // The picker is started from the adapter's fragment with request code 100, so the
                // result comes back to that fragment. When the fragment is null, only the report
                // is sent.
                Fragment fragment = holder.getAdapter().fragment;
                if (fragment != null) {
                    fragment.startActivityForResult(new Intent(fragment.getContext(), SelectTeamActivity.class), 100);
                }
                return;
            }
            case 6: {
                UserMessageAdapter adapter = (UserMessageAdapter) this.target;
                // The adapter's activity starts the login, and "refer_message" marks where the
                // login came from.
                AccountHelper.getInstance().startLogin(adapter.activity, null, "refer_message", true);
                return;
            }
            case 7: {
                BigPicViewHolder detailHolder = (BigPicViewHolder) this.target;
                // A tap on the comment preview opens the card's article.
                detailHolder.openArticle((ListArticle) detailHolder.item);
                return;
            }
            case 8: {
                // Kinds 8 and 9 build the same intent, with "EXTRA_FROM" set to "download_me", and
                // differ only in whether the activity comes from the holder or from the adapter.
                BaseViewHolder holder = (DownloadEnterMeViewHolder) this.target;
                Activity activity = holder.activity;
                Intent intent = new Intent(holder.activity, DownloadCenterActivity.class);
                intent.putExtra("EXTRA_FROM", "download_me");
                activity.startActivity(intent);
                return;
            }
            case 9: {
                DownloadEnterMeViewHolder.DownloadEnterAdapter adapter = (DownloadEnterMeViewHolder.DownloadEnterAdapter) this.target;
                Activity activity = adapter.activity;
                Intent intent = new Intent(adapter.activity, DownloadCenterActivity.class);
                intent.putExtra("EXTRA_FROM", "download_me");
                activity.startActivity(intent);
                return;
            }
            case 10: {
                BaseViewHolder holder = (FootballRecommendMatchFollowViewHolder) this.target;
                // The click is reported before the match list is opened from the holder's
                // activity.
                AnalyticsReporter.reportExposure(null, "3", "football_view_more", null);
                MatchListActivity.start(holder.activity);
                return;
            }
            case 11: {
                MicroBlogFeedBaseViewHolder detailHolder = (MicroBlogFeedBaseViewHolder) this.target;
                // A tap on the comment preview opens the card's article.
                detailHolder.openArticle((ListArticle) detailHolder.item);
                return;
            }
            case 12: {
                BaseViewHolder holder = (MidRefreshViewHolder) this.target;
                // The refresh is handed to the list view that owns this row and is not done by the
                // holder itself.
                holder.presenter.midRefresh();
                return;
            }
            case 13: {
                BaseViewHolder holder = (ReadMoreViewHolder) this.target;
                EmptyMarker data = holder.item;
                // If there is no data or no group, nothing is opened and nothing is reported.
                if (data != null && ((ReadMoreData) data).getGroup() != null) {
                    String hashtagId = ((ReadMoreData) holder.item).getGroup().hashtagId;
                    // An empty hashtagId sends the click to the special topic sub list; a
                    // non-empty one opens that hashtag as a "Tag" label page instead.
                    if (TextUtils.isEmpty(hashtagId)) {
                        Context context = holder.activity;
                        String specialTopicId = ((ReadMoreData) holder.item).getSpecialTopicId();
                        String subtitleId = ((ReadMoreData) holder.item).getGroup().subtitleId;
                        String subtitleName = ((ReadMoreData) holder.item).getGroup().subtitleName;
                        // The sub list opens only when both the special topic id and the subtitle
                        // id are non-empty. The subtitle name is passed as it is, even if empty.
                        if (!TextUtils.isEmpty(specialTopicId) && !TextUtils.isEmpty(subtitleId)) {
                            Intent intent = new Intent(context, SpecialTopicSubListActivity.class);
                            intent.putExtra("KEY_ID", specialTopicId);
                            intent.putExtra("subtitle_id", subtitleId);
                            intent.putExtra("KEY_NAME", subtitleName);
                            context.startActivity(intent);
                        }
                    } else {
                        FollowLabelData labelData = new FollowLabelData();
                        labelData.id = hashtagId;
                        labelData.followType = "Tag";
                        FollowLabelRouter.open(holder.activity, labelData, "sp_read_more");
                    }
                    // This report is sent for any group that is present, even when the id check
                    // above kept the sub list from opening.
                    AnalyticsReporter.report(new Report.Builder()
                            .channelId(((ReadMoreData) holder.item).getSpecialTopicId())
                            .itemId(((ReadMoreData) holder.item).getGroup().subtitleId).sourceType("8").action("10")
                            .refer(holder.getRefer()).build());
                }
                return;
            }
            case 14: {
                SearchPeopleViewHolder holder = (SearchPeopleViewHolder) this.target;
                SearchPeople people = holder.person;
                if (people != null) {
                    AnalyticsReporter.report(new Report.Builder().itemId(people.getId()).action("10")
                            .refer("search_all_people").build());
                    // Each opened person is also written to search history as an autocomplete
                    // entry, with the name, type, id, follower count and logo. The remaining
                    // fields are filled with null, zero or false.
                    HistoryUtils.INSTANCE.addPeopleHistory(new SearchAutoComplete(people.getName(), null, 0, people.component6(), people.getId(),
                            people.getFollower().intValue(), people.getLogo(), false, null, null, 0, null, null));
                    FragmentActivity activity = holder.activity;
                    FollowLabelData labelData = new FollowLabelData();
                    labelData.id = people.getId();
                    // The person's own type becomes the follow type, so the label router decides
                    // which profile page fits.
                    // component6() is the person's type string (the data class's getType() clashes
                    // with BaseData's item type code for Java callers).
                    labelData.followType = people.component6();
                    FollowLabelRouter.open(activity, labelData, "search_all_people");
                }
                return;
            }
            case 15: {
                SearchTopicViewHolder holder = (SearchTopicViewHolder) this.target;
                SearchTopic topic = holder.topic;
                if (topic != null) {
                    AnalyticsReporter.report(new Report.Builder().itemId(topic.getId()).action("10")
                            .refer("search_all_topics").build());
                    FragmentActivity activity = holder.activity;
                    FollowLabelData labelData = new FollowLabelData();
                    labelData.id = topic.getId();
                    // Unlike the people branch, topics also pass their bizType along to the label
                    // router.
                    labelData.bizType = topic.getBizType();
                    labelData.followType = topic.component7();
                    FollowLabelRouter.open(activity, labelData, "search_all_topics");
                }
                return;
            }
            case 16: {
                SearchTribeViewHolder holder = (SearchTribeViewHolder) this.target;
                SearchTribe tribe = holder.tribe;
                if (tribe != null) {
                    AnalyticsReporter.report(new Report.Builder().itemId(tribe.getId()).action("10")
                            .refer("search_all_tribes").build());
                    // The tribe page opens with the tribe's id, and false is passed as the flag.
                    TribeHomePageActivity.Navigator.start(holder.activity, tribe.getId(), false);
                }
                return;
            }
            case 17: {
                BaseViewHolder holder = (SearchViewAllViewHolder) this.target;
                ArticleListView listView = holder.presenter;
                // Only a list view that is a SearchTabAdapter can switch tabs; in any other list
                // this click does nothing.
                if (listView instanceof SearchTabAdapter) {
                    SearchTabAdapter tabAdapter = (SearchTabAdapter) listView;
                    // The row data is cast to SearchSeeAll, and its index chooses the result tab
                    // to jump to, which the fragment's tabSwitcher then shows when one is set.
                    int index = ((SearchSeeAll) holder.item).index;
                    SearchResultFragment.TabSwitcher tabSwitcher = ((SearchResultFragment) tabAdapter.presenter).tabSwitcher;
                    if (tabSwitcher != null) {
                        tabSwitcher.switchTab(index);
                    }
                }
                return;
            }
            case 18: {
                BaseViewHolder holder = (UserCenterAdViewHolder) this.target;
                if (holder.item != null) {
                    // The router is looked up through the service locator on each click. When it
                    // cannot be found, the link is not opened but the banner click is still
                    // reported.
                    UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                    if (router != null) {
                        // The banner's linkUrl is handed to the router as a URI, and the same URL
                        // is used as the report's item id.
                        router.openUri(((UserCenterAdData) holder.item).linkUrl, null);
                    }
                    AnalyticsReporter.report(new Report.Builder().action("button_click").refer("me_banner")
                            .itemId(((UserCenterAdData) holder.item).linkUrl).build());
                }
                return;
            }
            case 19: {
                VideoFeedViewHolder detailHolder = (VideoFeedViewHolder) this.target;
                // A tap on the comment preview opens the card's article.
                detailHolder.openArticle((ListArticle) detailHolder.item);
                return;
            }
            case 20: {
                Fragment current = (EnterPasswordFragment) this.target;
                // A new password fragment is built with "is_email" set to true, and it replaces
                // the whole activity content.
                Fragment fragment = new EnterPasswordFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_email", true);
                fragment.setArguments(bundle);
                // The four animations cover enter and exit, then pop enter and pop exit.
                // addToBackStack lets Back bring back the current screen, and
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state.
                current.getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
                                R.anim.slide_out_right).replace(android.R.id.content, fragment).addToBackStack(null)
                        .commitAllowingStateLoss();
                return;
            }
            case 21:
                ((ComponentActivity) (StrangerListActivity) this.target).onBackPressed();
                return;
            case 22: {
                View entrance = (View) this.target;
                Context context = entrance.getContext();
                // When the entrance view has no context, the application context is used as a
                // fallback.
                if (context == null) {
                    context = BaseApp.getAppContext();
                }
                Intent intent = new Intent(context, StrangerListActivity.class);
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
                // not an Activity, such as the application context above.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
            case 23:
                ((MoreDialogFragment) this.target).closeFeedbackPopup();
                return;
            case 24:
            {
                // The clicked view tells which of the dialog's two buttons was pressed; the
                // dialog closes either way.
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                if (confirmDialog.getBuilder().listener != null) {
                    if (view.getId() == R.id.confirm) {
                        confirmDialog.getBuilder().listener.onConfirm();
                    } else {
                        confirmDialog.getBuilder().listener.onCancel();
                    }
                }
                confirmDialog.dismiss();
                return;
            }
            case 25:
                ((ComponentActivity) (FootballActivity) this.target).onBackPressed();
                return;
            case 26:
                ((ComponentActivity) (NewsActivity) this.target).onBackPressed();
                return;
            case 27:
                ((ComponentActivity) (LannetroActivity) this.target).onBackPressed();
                return;
            case 28: {
                PopupSettingsDialogFragment fragment = (PopupSettingsDialogFragment) this.target;
                // The close action is reported before the dialog is closed.
                AnalyticsReporter.report(new Report.Builder().action("button_click")
                        .refer("pop_up_permission_close").build());
                fragment.dismissSelf();
                return;
            }
            // Only kind 29 reaches this branch, because the constructors set no other kind outside
            // 0 to 28.
            default:
                ((ComponentActivity) (TopicDescriptionActivity) this.target).onBackPressed();
                return;
        }
    }
}
