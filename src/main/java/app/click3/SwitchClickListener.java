/*
 * Routes clicks from about thirty unrelated screens, dialogs, views and list holders through one
 * listener class. Each constructor overload stores its argument in switchTarget and fixes switchId
 * to a number from 0 to 29. onClick switches on that number and casts switchTarget back to the
 * matching type, so the id and the target's type always agree. The actions are small: finishing or
 * backing out of a screen, dismissing a popup or dialog, starting an activity with extras, paging
 * a trends list or opening a router URI. Many branches also write a flag to the news preferences
 * or send an analytics event through AnalyticsReporter after acting.
 */
package app.click3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.InterestGenderFragment;
import com.fentedex.news.InterestHobbiesFragment;
import com.fentedex.news.activity.ExitFeedbackActivity;
import com.fentedex.news.activity.FollowExploreActivity;
import com.fentedex.news.activity.HeadlineActivity;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.adapter.TrendsForYouAdapter;
import com.fentedex.news.adapter.holder.CommentsGroupViewHolder;
import com.fentedex.news.adapter.holder.FeaturedTopicsViewHolder;
import com.fentedex.news.adapter.holder.HeadlineSmallPicHolder;
import com.fentedex.news.adapter.holder.MicroBlogFeedVideoPlayViewHolder;
import com.fentedex.news.adapter.holder.MyTopicsViewHolder;
import com.fentedex.news.adapter.holder.RelatedTopicsViewHolder;
import com.fentedex.news.adapter.holder.TrendsForYouViewHolder;
import com.fentedex.news.adapter.holder.UserCenterAdViewHolder;
import com.fentedex.news.adapter.holder.VideoYoutubeViewHolder;
import com.fentedex.news.adapter.holder.VoteViewHolder;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.TrendsForYouData;
import com.fentedex.news.debug.DebugActivity;
import com.fentedex.news.dialog.ActiveDialog;
import com.fentedex.news.explore.ListenActivity;
import com.fentedex.news.explore.VideoActivity;
import com.fentedex.news.fcm.PopupSettingsDialogFragment;
import com.fentedex.news.follow.FollowRecommendListActivity;
import com.fentedex.news.follow.homepage.AbstractFollowLabelActivity;
import com.fentedex.news.follow.homepage.BaseTopicActivity;
import com.fentedex.news.fragment.FollowRecommendFragment;
import com.fentedex.news.fragment.InboxFragment;
import com.fentedex.news.listening.activity.ListenChannelActivity;
import com.fentedex.news.listening.activity.PlaylistListDialogFragment;
import com.fentedex.news.listening.activity.PodCastCategoryActivity;
import com.fentedex.news.listening.adapter.ListenHomeSubscribedAdapter;
import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.microblog.ui.MicroBlogVideoListActivity;
import com.fentedex.news.myfollow.MyFollowingActivity;
import com.fentedex.news.mytopic.MyTopicActivity;
import com.fentedex.news.video.data.CommentsGroupData;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import app.util9.PrefsCache;
import app.util9.ServiceLocator;
import app.util6.ArticleNavigator;
import app.core2.AppConfig;
import app.country.CountryManager;
import app.download3.ConfirmDialog;
import app.callback3.ArticleListView;
import app.follow.league.FollowListAdapter;
import app.loader.PlayerServiceConnector;
import app.listening2.PlayerControl;
import app.services.LayoutUtils;

/**
 * Click listener shared by many screens; the id given by the constructor picks the action.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Set by the constructor and never changed afterwards. onClick uses it as the only selector of
     * the branch to run, and it also decides which type switchTarget is cast to.
     */
    public final int switchId;
    /**
     * The object the click acts on, held as Object. Only the constructor that set switchId stores
     * it, so each cast in onClick matches the type that constructor accepted.
     */
    public final Object switchTarget;

    /**
     * Every overload follows one pattern: a distinct parameter type is mapped to a fixed id, from
     * 0 here up to 29 for AudioPlayerView. Adding a target means a new overload with an unused id
     * and a matching case in onClick.
     */
    public SwitchClickListener(InterestGenderFragment interestGenderFragment) {
        this.switchId = 0;
        this.switchTarget = interestGenderFragment;
    }

    public SwitchClickListener(InterestHobbiesFragment interestHobbiesFragment) {
        this.switchId = 1;
        this.switchTarget = interestHobbiesFragment;
    }

    public SwitchClickListener(ExitFeedbackActivity exitFeedbackActivity) {
        this.switchId = 2;
        this.switchTarget = exitFeedbackActivity;
    }

    public SwitchClickListener(HeadlineActivity headlineActivity) {
        this.switchId = 3;
        this.switchTarget = headlineActivity;
    }

    public SwitchClickListener(MainActivity mainActivity) {
        this.switchId = 4;
        this.switchTarget = mainActivity;
    }

    public SwitchClickListener(CommentsGroupViewHolder commentsGroupViewHolder) {
        this.switchId = 5;
        this.switchTarget = commentsGroupViewHolder;
    }

    public SwitchClickListener(FeaturedTopicsViewHolder featuredTopicsViewHolder) {
        this.switchId = 6;
        this.switchTarget = featuredTopicsViewHolder;
    }

    public SwitchClickListener(HeadlineSmallPicHolder headlineSmallPicHolder) {
        this.switchId = 7;
        this.switchTarget = headlineSmallPicHolder;
    }

    public SwitchClickListener(MicroBlogFeedVideoPlayViewHolder microBlogFeedVideoPlayViewHolder) {
        this.switchId = 8;
        this.switchTarget = microBlogFeedVideoPlayViewHolder;
    }

    public SwitchClickListener(MyTopicsViewHolder myTopicsViewHolder) {
        this.switchId = 9;
        this.switchTarget = myTopicsViewHolder;
    }

    public SwitchClickListener(RelatedTopicsViewHolder relatedTopicsViewHolder) {
        this.switchId = 10;
        this.switchTarget = relatedTopicsViewHolder;
    }

    public SwitchClickListener(TrendsForYouViewHolder trendsForYouViewHolder) {
        this.switchId = 11;
        this.switchTarget = trendsForYouViewHolder;
    }

    public SwitchClickListener(UserCenterAdViewHolder userCenterAdViewHolder) {
        this.switchId = 12;
        this.switchTarget = userCenterAdViewHolder;
    }

    public SwitchClickListener(VideoYoutubeViewHolder videoYoutubeViewHolder) {
        this.switchId = 13;
        this.switchTarget = videoYoutubeViewHolder;
    }

    public SwitchClickListener(VoteViewHolder voteViewHolder) {
        this.switchId = 14;
        this.switchTarget = voteViewHolder;
    }

    public SwitchClickListener(DebugActivity debugActivity) {
        this.switchId = 15;
        this.switchTarget = debugActivity;
    }

    public SwitchClickListener(ActiveDialog activeDialog) {
        this.switchId = 16;
        this.switchTarget = activeDialog;
    }

    public SwitchClickListener(ConfirmDialog confirmDialog) {
        this.switchId = 17;
        this.switchTarget = confirmDialog;
    }

    public SwitchClickListener(ListenActivity listenActivity) {
        this.switchId = 18;
        this.switchTarget = listenActivity;
    }

    public SwitchClickListener(VideoActivity videoActivity) {
        this.switchId = 19;
        this.switchTarget = videoActivity;
    }

    public SwitchClickListener(PopupSettingsDialogFragment popupSettingsDialogFragment) {
        this.switchId = 20;
        this.switchTarget = popupSettingsDialogFragment;
    }

    public SwitchClickListener(FollowRecommendListActivity followRecommendListActivity) {
        this.switchId = 21;
        this.switchTarget = followRecommendListActivity;
    }

    public SwitchClickListener(AbstractFollowLabelActivity abstractFollowLabelActivity) {
        this.switchId = 22;
        this.switchTarget = abstractFollowLabelActivity;
    }

    public SwitchClickListener(BaseTopicActivity baseTopicActivity) {
        this.switchId = 23;
        this.switchTarget = baseTopicActivity;
    }

    public SwitchClickListener(FollowRecommendFragment followRecommendFragment) {
        this.switchId = 24;
        this.switchTarget = followRecommendFragment;
    }

    public SwitchClickListener(InboxFragment inboxFragment) {
        this.switchId = 25;
        this.switchTarget = inboxFragment;
    }

    public SwitchClickListener(ListenChannelActivity listenChannelActivity) {
        this.switchId = 26;
        this.switchTarget = listenChannelActivity;
    }

    public SwitchClickListener(PlaylistListDialogFragment playlistListDialogFragment) {
        this.switchId = 27;
        this.switchTarget = playlistListDialogFragment;
    }

    public SwitchClickListener(ListenHomeSubscribedAdapter.SubscribedLabelViewHolder subscribedLabelViewHolder) {
        this.switchId = 28;
        this.switchTarget = subscribedLabelViewHolder;
    }

    public SwitchClickListener(AudioPlayerView audioPlayerView) {
        this.switchId = 29;
        this.switchTarget = audioPlayerView;
    }

    @Override
    public final void onClick(View view) {
        // Read once into a local; the switch below has one case per constructor id.
        int id = this.switchId;
        // Only case 20 assigns this. It stays null when the fragment has no context, and that null
        // then skips the settings intent.
        String packageName = null;
        switch (id) {
            // Cases 0 and 1 close the host activity. A fragment that is no longer attached returns
            // null from getActivity(), so the click then does nothing.
            case 0:
                InterestGenderFragment interestGenderFragment = (InterestGenderFragment) this.switchTarget;
                androidx.fragment.app.FragmentActivity activity = interestGenderFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                InterestHobbiesFragment interestHobbiesFragment = (InterestHobbiesFragment) this.switchTarget;
                androidx.fragment.app.FragmentActivity activity2 = interestHobbiesFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            // Cases 2 and 3 finish the activity that owns the listener directly, with no further
            // bookkeeping.
            case 2:
                ExitFeedbackActivity exitFeedbackActivity = (ExitFeedbackActivity) this.switchTarget;
                exitFeedbackActivity.finish();
                return;
            case 3:
                HeadlineActivity headlineActivity = (HeadlineActivity) this.switchTarget;
                headlineActivity.finish();
                return;
            // Dismisses the main screen's popup window and stores show_select_pop as false.
            // apply() writes asynchronously, so the click returns without waiting on disk.
            case 4:
                ((MainActivity) this.switchTarget).popupWindow.dismiss();
                PrefsCache.getNewsPrefs().edit().putBoolean("show_select_pop", false).apply();
                return;
            // Opens the comment list for the group's circle as a dialog on the holder's activity.
            case 5:
                CommentsGroupViewHolder commentsGroupViewHolder = (CommentsGroupViewHolder) this.switchTarget;
                CommentsGroupData commentsGroupData = (CommentsGroupData) commentsGroupViewHolder.item;
                ICircle circle = commentsGroupData.circle;
                commentsGroupData.getId();
                DialogFragment newInstance = CommnetListDialogFragment.newInstance(circle, false, "TAG_VIDEO");
                FragmentActivity fragmentActivity = commentsGroupViewHolder.activity;
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    // show() can throw IllegalStateException, for example once the activity has
                    // saved its state. The exception is swallowed, so the click then simply shows
                    // no dialog.
                    try {
                        newInstance.show(supportFragmentManager, "");
                    } catch (IllegalStateException unused) {
                    }
                }
                // The analytics event is sent even when no activity was available for the dialog,
                // as long as the holder still has data. It carries the article id and the holder's
                // refer.
                if (commentsGroupViewHolder.item != null) {
                    AnalyticsReporter.report(new Report.Builder().itemId(((CommentsGroupData) commentsGroupViewHolder.item).getArticleId()).action("view_all_cmt").refer(commentsGroupViewHolder.getRefer()).build());
                    return;
                }
                return;
            // Returns to MainActivity with navigation item 1 and the topic channel selected.
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task
            // is brought forward and the activities above it are cleared, rather than a new copy
            // being stacked.
            case 6:
                FeaturedTopicsViewHolder featuredTopicsViewHolder = (FeaturedTopicsViewHolder) this.switchTarget;
                Intent intent = new Intent(featuredTopicsViewHolder.activity, MainActivity.class);
                intent.putExtra("DEFAULT_NAVIGATION_ITEM", 1);
                intent.putExtra("default_channel_item", "topic");
                intent.setFlags(67108864);
                featuredTopicsViewHolder.activity.startActivity(intent);
                return;
            // Reports headline_read_more first, then opens HeadlineActivity for the list's current
            // channel. The channel name is looked up from the same channel id, so both extras
            // describe one channel.
            case 7:
                HeadlineSmallPicHolder headlineSmallPicHolder = (HeadlineSmallPicHolder) this.switchTarget;
                AnalyticsReporter.report(new Report.Builder().channelId(headlineSmallPicHolder.channelId).sourceType("0").action("headline_read_more").refer("headline").build());
                Activity activity3 = headlineSmallPicHolder.activity;
                String channelId = headlineSmallPicHolder.presenter.getChannelId();
                String channelName = LayoutUtils.getChannelName(headlineSmallPicHolder.presenter.getChannelId());
                Intent intent2 = new Intent(activity3, HeadlineActivity.class);
                intent2.putExtra("key_channel_id", channelId);
                intent2.putExtra("key_channel_name", channelName);
                activity3.startActivity(intent2);
                return;
            // Cases 8 and 13 open the holder's article through ArticleNavigator. The exception is
            // a host that is already MicroBlogVideoListActivity, where the click is ignored.
            case 8:
                MicroBlogFeedVideoPlayViewHolder microBlogFeedVideoPlayViewHolder = (MicroBlogFeedVideoPlayViewHolder) this.switchTarget;
                FragmentActivity fragmentActivity2 = microBlogFeedVideoPlayViewHolder.activity;
                if (!(fragmentActivity2 instanceof MicroBlogVideoListActivity)) {
                    ArticleNavigator.openArticle(fragmentActivity2, (ListArticle) microBlogFeedVideoPlayViewHolder.item, microBlogFeedVideoPlayViewHolder.getRefer());
                    return;
                }
                return;
            // Opens the signed-in user's topics. When the holder has no activity, the application
            // context is used instead.
            case 9:
                MyTopicsViewHolder myTopicsViewHolder = (MyTopicsViewHolder) this.switchTarget;
                Context context = myTopicsViewHolder.activity;
                String userId = AccountHelper.getInstance().userId;
                if (context == null) {
                    context = BaseApp.getAppContext2();
                }
                Intent intent3 = new Intent(context, MyTopicActivity.class);
                // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK
                // (268435456), so the flag is added only on the fallback path.
                if (!(context instanceof Activity)) {
                    intent3.addFlags(268435456);
                }
                intent3.putExtra("KEY_USER_ID", userId);
                context.startActivity(intent3);
                return;
            case 10:
                RelatedTopicsViewHolder relatedTopicsViewHolder = (RelatedTopicsViewHolder) this.switchTarget;
                FollowExploreActivity.start(relatedTopicsViewHolder.activity);
                return;
            // On the last page the button leaves the list. It opens the trending page for the
            // stored language and country through the UI bus router, if one is registered, and
            // reports trending_viewall either way.
            case 11:
                TrendsForYouViewHolder trendsForYouViewHolder = (TrendsForYouViewHolder) this.switchTarget;
                if (trendsForYouViewHolder.data.isLastPage()) {
                    UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                    if (router != null) {
                        router.openUri(Uri.parse(AppConfig.TRENDING_URL + "?lang=" + CountryManager.getLanguage3() + "&country=" + CountryManager.getStoredCountry()), null);
                    }
                    AnalyticsReporter.report(new Report.Builder().action("button_click").refer("trending_viewall").build());
                    return;
                }
                // Otherwise it advances one page and re-binds the adapter. For example, with
                // current page 2 the data moves to page 3, the adapter's labels become that page's
                // data, and the list and bottom button are refreshed. Without an adapter nothing
                // is paged, but trending_refresh is still reported.
                if (trendsForYouViewHolder.adapter != null) {
                    TrendsForYouData trendsForYouData = trendsForYouViewHolder.data;
                    trendsForYouData.setCurrentPage(trendsForYouData.getCurrentPage() + 1);
                    TrendsForYouAdapter trendsForYouAdapter = trendsForYouViewHolder.adapter;
                    TrendsForYouData trendsForYouData2 = trendsForYouViewHolder.data;
                    trendsForYouAdapter.trendsData = trendsForYouData2;
                    if (trendsForYouData2 != null) {
                        trendsForYouAdapter.labels = trendsForYouData2.getCurrentPageData();
                    }
                    trendsForYouAdapter.notifyDataSetChanged();
                    trendsForYouViewHolder.updateBottomButton();
                }
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("trending_refresh").build());
                return;
            // Acts only when the holder's list view is a FollowListAdapter; for any other list
            // view the click is ignored.
            case 12:
                UserCenterAdViewHolder userCenterAdViewHolder = (UserCenterAdViewHolder) this.switchTarget;
                ArticleListView articleListView = userCenterAdViewHolder.presenter;
                FollowListAdapter followListAdapter = articleListView instanceof FollowListAdapter ? (FollowListAdapter) articleListView : null;
                if (followListAdapter != null) {
                    followListAdapter.userCenterAd = null;
                    followListAdapter.notifyDataChange();
                    return;
                }
                return;
            case 13:
                VideoYoutubeViewHolder videoYoutubeViewHolder = (VideoYoutubeViewHolder) this.switchTarget;
                FragmentActivity fragmentActivity3 = videoYoutubeViewHolder.activity;
                if (!(fragmentActivity3 instanceof MicroBlogVideoListActivity)) {
                    ArticleNavigator.openArticle(fragmentActivity3, (ListArticle) videoYoutubeViewHolder.item, videoYoutubeViewHolder.getRefer());
                    return;
                }
                return;
            case 14:
                VoteViewHolder voteViewHolder = (VoteViewHolder) this.switchTarget;
                voteViewHolder.shouldIntercept();
                return;
            // Opens the typed URL through the debug activity's router. Both a router and non-empty
            // input text are required; otherwise nothing happens.
            case 15:
                DebugActivity debugActivity = (DebugActivity) this.switchTarget;
                if (debugActivity.router != null && !TextUtils.isEmpty(debugActivity.binding.urlInput.getText().toString())) {
                    UIRouter router = debugActivity.router;
                    String url = debugActivity.binding.urlInput.getText().toString();
                    router.openUri(url, null);
                    return;
                }
                return;
            case 16:
                ((ActiveDialog) this.switchTarget).handleClick();
                return;
            // The dialog's cancel button: its listener hears onCancel and the dialog closes.
            case 17: {
                ConfirmDialog confirmDialog = (ConfirmDialog) this.switchTarget;
                if (confirmDialog.getBuilder().listener != null) {
                    confirmDialog.getBuilder().listener.onCancel();
                }
                confirmDialog.dismiss();
                return;
            }
            // Cases 18, 19 and 21 behave like the system back button on their activity.
            case 18:
                ((ListenActivity) this.switchTarget).onBackPressed();
                return;
            case 19:
                ((VideoActivity) this.switchTarget).onBackPressed();
                return;
            // Reports the turn-on click, then sends the user to the system screen that grants
            // drawing over other apps for this package.
            case 20:
                PopupSettingsDialogFragment popupSettingsDialogFragment = (PopupSettingsDialogFragment) this.switchTarget;
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("pop_up_permission_turn_on").build());
                Context context2 = popupSettingsDialogFragment.getContext();
                if (context2 != null) {
                    packageName = context2.getPackageName();
                }
                // ACTION_MANAGE_OVERLAY_PERMISSION exists only from API 23, so older devices and a
                // detached fragment get just the report. The result comes back to the fragment
                // under request code 1010. If starting the intent throws, the dialog dismisses
                // itself instead.
                if (Build.VERSION.SDK_INT >= 23 && packageName != null) {
                    Intent intent4 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + packageName));
                    try {
                        popupSettingsDialogFragment.startActivityForResult(intent4, 1010);
                        return;
                    } catch (Exception e) {
                        popupSettingsDialogFragment.dismissSelf();
                        return;
                    }
                }
                return;
            case 21:
                ((FollowRecommendListActivity) this.switchTarget).onBackPressed();
                return;
            // Cases 22 and 23 dismiss the post tip popup and then clear the field so the activity
            // no longer holds it. The field must be non-null when this runs.
            case 22:
                AbstractFollowLabelActivity abstractFollowLabelActivity = (AbstractFollowLabelActivity) this.switchTarget;
                abstractFollowLabelActivity.postTipPopup.dismiss();
                abstractFollowLabelActivity.postTipPopup = null;
                return;
            case 23:
                BaseTopicActivity baseTopicActivity = (BaseTopicActivity) this.switchTarget;
                PopupWindow popupWindow = baseTopicActivity.postTipPopup;
                popupWindow.dismiss();
                baseTopicActivity.postTipPopup = null;
                return;
            // Opens MyFollowingActivity for the signed-in user, started from the fragment's
            // activity.
            case 24:
                FollowRecommendFragment followRecommendFragment = (FollowRecommendFragment) this.switchTarget;
                Context context3 = followRecommendFragment.getActivity();
                String currentUserId = AccountHelper.getInstance().userId;
                Intent intent5 = new Intent(context3, MyFollowingActivity.class);
                intent5.putExtra("KEY_USER_ID", currentUserId);
                context3.startActivity(intent5);
                return;
            // The follow red point is hidden (8 is View.GONE) only while it is visible (0 is
            // View.VISIBLE), and that click is remembered in preferences. The recommend list opens
            // and more_btn_click is reported on every click.
            case 25:
                InboxFragment inboxFragment = (InboxFragment) this.switchTarget;
                if (inboxFragment.followRedPoint.getVisibility() == 0) {
                    PrefsCache.getNewsPrefs().edit().putBoolean("sp_key_inbox_follow_entrance_click", true).apply();
                    inboxFragment.followRedPoint.setVisibility(8);
                }
                FollowRecommendListActivity.start(inboxFragment.getContext(), null);
                AnalyticsReporter.report(new Report.Builder().action("more_btn_click").refer("inbox_recommend").build());
                return;
            // Shows the loading view before asking the presenter to refresh the channel.
            case 26:
                ListenChannelActivity listenChannelActivity = (ListenChannelActivity) this.switchTarget;
                listenChannelActivity.loadingView.showLoading();
                listenChannelActivity.presenter.refresh();
                return;
            case 27:
                PlaylistListDialogFragment playlistListDialogFragment = (PlaylistListDialogFragment) this.switchTarget;
                playlistListDialogFragment.dismiss();
                return;
            // Opens PodCastCategoryActivity with is_pod_cast false from the row's context (the
            // adapter's activity that inflated it), then reports listen_sub_viewall.
            case 28:
                ListenHomeSubscribedAdapter.SubscribedLabelViewHolder subscribedLabelViewHolder = (ListenHomeSubscribedAdapter.SubscribedLabelViewHolder) this.switchTarget;
                Context rowContext = subscribedLabelViewHolder.itemView.getContext();
                Intent intent6 = new Intent(rowContext, PodCastCategoryActivity.class);
                intent6.putExtra("is_pod_cast", false);
                rowContext.startActivity(intent6);
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("listen_sub_viewall").build());
                return;
            // Handles id 29, the AudioPlayerView target. Any id without its own case would also
            // land here and fail the cast, so a new constructor id needs a case above.
            default:
                AudioPlayerView audioPlayerView = (AudioPlayerView) this.switchTarget;
                // Marks the shared player connector as connected, then starts playback only if the
                // view has a player.
                PlayerServiceConnector.getInstance().connected = true;
                PlayerControl playerControl = audioPlayerView.player;
                if (playerControl != null) {
                    playerControl.play();
                }
                // The pending dismissTipTask is removed before the tip popup is dismissed here, so
                // it does not run later against a popup that is already closed.
                audioPlayerView.removeCallbacks(audioPlayerView.dismissTipTask);
                audioPlayerView.tipPopup.dismiss();
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("listen_player_notification_autoplay").build());
                return;
        }
    }
}
