/*
 * A single click listener that performs one of fourteen unrelated actions, chosen by the kind code
 * each constructor fixes. Every constructor stores its three arguments in first, second and third.
 * onClick casts them back to that constructor's types, so kind and argument types always match.
 * The actions cover a pop-up ad, country and city selection, football league shortcuts, podcast
 * playlists, reposts, votes, a city picker, blocked-user pop-ups, splash clicks, music items and
 * gift tips. Most pair navigation with an analytics report, and nothing is reset after a click.
 */
package com.fentedex.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.AreaSelectAdapter;
import com.fentedex.news.adapter.FootballFollowAdapter;
import com.fentedex.news.adapter.FootballTabDiamondAdapter;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.CityModel;
import com.fentedex.news.data.HomeAd;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.LocationModel;
import com.fentedex.news.data.RegionModel;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.follow.homepage.LeagueFollowLableActivity;
import com.fentedex.news.listening.activity.PlaylistListDialogFragment;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.microblog.ui.view.RepostAdapter;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.vote.fragment.VoteDetailFragment;
import com.fentedex.news.widget.ListLoadingMoreNew;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.melnorix.user.databinding.ItemDarkBlockedUserInfoBinding;
import com.melnorix.user.ui.setting.UserLinkInfoViewDarkHolder;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.service.ChatService;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.audiolive.common.service.NewbieTaskService;
import com.galviza.audiolive.common.service.RoomPopService;
import com.galviza.audiolive.common.user.UserRouterService;
import com.galviza.func.lantaren.ui.room.adapter.MusicListAdapter;
import com.galviza.gift.data.Tip;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.britenex.R;
import app.country.Country2;
import app.country.CountryManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import app.util4.LocationUtils;
import app.model3.MusicData;
import app.util6.ArticleNavigator;
import app.listening2.PlayerControl;
import app.loader.PlayerServiceConnector;
import app.push.PushNotificationManager;
import splash.SplashData;
import splashstate.SplashState;
import app.ui.CustomToast;
import app.util5.ClickUtils;
import app.util9.AppUtilHolder;
import app.util9.PrefsCache;
import app.util9.ServiceLocator;

import java.util.List;
import java.util.Objects;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * This constructor sets kind 6 for the podcast detail playlist button. Kind values do not
     * follow constructor order, so match a constructor by the number it assigns.
     */
    public ActionClickListener2(AudioVO audioVO, PodcastDetailActivity podcastDetailActivity, String finalListId) {
        this.kind = 6;
        this.first = audioVO;
        this.second = podcastDetailActivity;
        this.third = finalListId;
    }


    /**
     * This value selects the branch in onClick. It is final, so one listener performs one action
     * for its whole life.
     */
    public final int kind;
    /**
     * These untyped slots hold the constructor arguments, and their meaning depends on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 uses the link URL from ad and reports the item id from finalAd.
     */
    public ActionClickListener2(HomeAd ad, HomeAd finalAd, HomePopActivity homePopActivity) {
        this.kind = 0;
        first = ad;
        second = finalAd;
        third = homePopActivity;
    }

    /**
     * Kind 1 takes countries as the full list on screen and country as the entry that was tapped.
     */
    public ActionClickListener2(MainActivity mainActivity, List<Country2> countries, Country2 country) {
        this.kind = 1;
        first = mainActivity;
        second = countries;
        third = country;
    }

    public ActionClickListener2(AreaSelectAdapter adapter, RegionModel region, CityModel city) {
        this.kind = 2;
        first = adapter;
        second = region;
        third = city;
    }

    /**
     * Kinds 3 and 4 open the same league page and differ only in how the click is reported.
     */
    public ActionClickListener2(FootballFollowAdapter.FootballFollowViewHolder2 holder, FollowLabelData labelData, String teamName) {
        this.kind = 3;
        first = holder;
        second = labelData;
        third = teamName;
    }

    public ActionClickListener2(FootballTabDiamondAdapter.FootballDiamondViewHolder holder, FollowLabelData labelData, String teamName) {
        this.kind = 4;
        first = holder;
        second = labelData;
        third = teamName;
    }

    public ActionClickListener2(ListArticle listArticle, RepostAdapter repostAdapter, RepostAdapter.ViewHolder viewHolder) {
        this.kind = 7;
        first = listArticle;
        second = repostAdapter;
        third = viewHolder;
    }

    /**
     * Kind 5 handles one row of the playlist dialog.
     */
    public ActionClickListener2(PlaylistListDialogFragment.ItemViewHolder itemViewHolder, AudioVO audioVO, PlaylistListDialogFragment playlistListDialogFragment) {
        this.kind = 5;
        first = itemViewHolder;
        second = audioVO;
        third = playlistListDialogFragment;
    }

    public ActionClickListener2(VoteDetailFragment voteDetailFragment, VoteData voteData, ListArticle article) {
        this.kind = 8;
        first = voteDetailFragment;
        second = voteData;
        third = article;
    }

    /**
     * For kind 9 the fragment receives the picker result, while the host activity only supplies
     * the transition animation.
     */
    public ActionClickListener2(ListLoadingMoreNew loadingMore, Fragment fragment, Activity activity) {
        this.kind = 9;
        first = loadingMore;
        second = fragment;
        third = activity;
    }

    public ActionClickListener2(BlockedUserInfo userInfo, ItemDarkBlockedUserInfoBinding binding, UserLinkInfoViewDarkHolder darkHolder) {
        this.kind = 10;
        first = userInfo;
        second = binding;
        third = darkHolder;
    }

    public ActionClickListener2(MusicListAdapter.ViewHolder musicHolder, Function2 onClick, MusicListAdapter musicAdapter) {
        this.kind = 12;
        first = musicHolder;
        second = onClick;
        third = musicAdapter;
    }

    /**
     * Kind 11 handles a splash click. The callback runs after the job is cancelled.
     */
    public ActionClickListener2(SplashData spData, Job job, Function0 callback) {
        this.kind = 11;
        first = spData;
        second = job;
        third = callback;
    }

    /**
     * Kind 13 has no case label of its own and is handled by default, as would any kind value
     * outside 0 to 12.
     */
    public ActionClickListener2(String text, GiftListDialogFragment giftListDialogFragment, Tip tip) {
        this.kind = 13;
        first = text;
        second = giftListDialogFragment;
        third = tip;
    }

    @Override
    public final void onClick(View p1) {
        switch (this.kind) {
            case 0:{
                HomeAd ad = (HomeAd) first;
                HomeAd finalAd = (HomeAd) second;
                HomePopActivity homePopActivity = (HomePopActivity) third;
                // With no UIBusService registered the link is not opened, but the report and
                // finish still run, so the pop-up always closes.
                String linkUrl = ad.getLinkUrl();
                UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (router != null) {
                    router.openUri(linkUrl, null);
                }
                AnalyticsReporter.report(new Report.Builder()
                        .action("button_click")
                        .refer("in_app_pop_up")
                        .itemId(finalAd.getId())
                        .build());
                homePopActivity.finish();
                break;
            }

            case 1:{
                MainActivity activity = (MainActivity) first;
                List<Country2> countries = (List<Country2>) second;
                Country2 selected = (Country2) third;
                // Every entry is unchecked first, so exactly one entry is checked afterwards when
                // selected belongs to the list.
                for (Country2 item : countries) {
                    item.selected = false;
                }
                selected.selected = true;
                // Country and saved preferences are updated synchronously before any background
                // task is posted.
                CountryManager.switchCountry(selected.countryCode, selected.language, false);
                LocationUtils.saveUserPrefs(selected.countryCode, selected.language);
                LocationUtils.requestLocalCities(null);
                AppUtilHolder.postDaemon(new ClearCacheTask(activity));
                // A third-party login stays signed in, and any other account is logged out when
                // the country changes.
                if (!AccountHelper.getInstance().isThirdPartLogin()) {
                    AccountHelper.getInstance().logout2(true);
                }
                AppUtilHolder.postDaemon(new ClearNotificationsTask(activity));
                // Every country switch removes the stored video_channel entry from the news
                // preferences.
                PrefsCache.getNewsPrefs().edit().remove("video_channel").apply();
                AppUtilHolder.postDaemon(new androidx.constraintlayout.helper.widget.a_2(PushNotificationManager.InstanceHolder.INSTANCE));
                // The Handler binds to the looper of the thread running onClick, which is the main
                // thread for view clicks. The relaunch runs 500 ms later, after all tasks above
                // have been queued.
                Handler handler = new Handler();
                CountrySelectRelaunchTask task = new CountrySelectRelaunchTask(activity, activity);
                handler.postDelayed(task, 500);
                break;
            }
            case 2:
                AreaSelectAdapter adapter = (AreaSelectAdapter) first;
                RegionModel region = (RegionModel) second;
                CityModel city = (CityModel) third;
                // A new LocationModel is built from both the raw and display names of the region
                // and city, then saved.
                LocationModel showLocation = new LocationModel();
                showLocation.setRegionName(region.getRegion());
                showLocation.setCityName(city.getName());
                showLocation.setRegionDisplayName(region.getDisplayName());
                showLocation.setCityDisplayName(city.getDisplayName());
                LocationUtils.saveSelectedLocation(showLocation);
                AreaSelectAdapter.AreaSelectListener listener = adapter.selectListener;
                if (listener != null) {
                    // The changed flag is computed after the save, by comparing the new model with
                    // what getShowLocation now returns. With no listener set, only the save and
                    // the report happen.
                    listener.onSelectedChanged(!showLocation.equals(LocationUtils.getShowLocation()));
                }
                AnalyticsReporter.reportExposure(showLocation.getCityName(), "0", "button_click",
                        "local_area_area_list");//点击城市上报
                break;
            case 3: {
                FootballFollowAdapter.FootballFollowViewHolder2 holder = (FootballFollowAdapter.FootballFollowViewHolder2) first;

                FollowLabelData labelData = (FollowLabelData) second;
                String teamName = (String) third;

                final String leagueId = labelData.getId();
                LeagueFollowLableActivity.start(holder.activity, leagueId);
                // Spaces in the team name become underscores, so "Team A" logs ff_new_Team_A.
                // teamName must be non-null.
                AnalyticsReporter.logEvent3("ff_new_" + teamName.replace(" ", "_"));
                // The values match the source type, action and refer that case 4 sends through
                // Report.Builder.
                AnalyticsReporter.reportExposure(null, "3", "first_leagues", "refer_first_accent");
                break;
            }
            case 4: {
                FootballTabDiamondAdapter.FootballDiamondViewHolder holder = (FootballTabDiamondAdapter.FootballDiamondViewHolder) first;

                FollowLabelData labelData = (FollowLabelData) second;
                String teamName = (String) third;

                final String leagueId = labelData.getId();
                LeagueFollowLableActivity.start(holder.activity, leagueId);
                AnalyticsReporter.logEvent3("ff_new_" + teamName.replace(" ", "_"));
                AnalyticsReporter.report(new Report.Builder()
                        .sourceType("3")
                        .action("first_leagues")
                        .refer("refer_first_accent")
                        .build());
                break;
            }
            case 5:{
                PlaylistListDialogFragment.ItemViewHolder itemViewHolder = (PlaylistListDialogFragment.ItemViewHolder) first;
                AudioVO podcastDetailData = (AudioVO) second;
                PlaylistListDialogFragment playlistListDialogFragment = (PlaylistListDialogFragment) third;
                // Disabling the item view stops repeat taps on this row.
                itemViewHolder.itemView.setEnabled(false);
                PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
                // The detail page opens when no player service is connected or the episode id is
                // not in its playlist. An episode already queued opens nothing.
                if (playerControl == null || !playerControl.isInPlaylist(podcastDetailData.id)) {
                    PodcastDetailActivity.Starter.start(playlistListDialogFragment.getContext(), podcastDetailData);
                }
                break;
            }
            case 6:{
                AudioVO audioVO = (AudioVO) first;
                PodcastDetailActivity podcastDetailActivity = (PodcastDetailActivity) second;
                String finalListId = (String) third;
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(audioVO.id)
                        .sourceType("6")
                        .action("button_click")
                        .refer("podcast_detail_playlist")
                        .build());
                PlaylistListDialogFragment playlistDialog = new PlaylistListDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog receives the playlist id under LIST_ID. The activity keeps a
                // reference to it before it is shown.
                bundle.putString("LIST_ID", finalListId);
                playlistDialog.setArguments(bundle);
                podcastDetailActivity.playlistDialog = playlistDialog;
                playlistDialog.show(podcastDetailActivity.getSupportFragmentManager(), "dialog");
                break;
            }
            case 7:
                ListArticle listArticle = (ListArticle) first;
                RepostAdapter adapter1 = (RepostAdapter) second;
                RepostAdapter.ViewHolder viewHolder = (RepostAdapter.ViewHolder) third;
                // A repost whose originContent is null counts as deleted, and a short post_deleted
                // toast replaces navigation.
                if (listArticle.originContent != null) {
                    ArticleNavigator.openArticle(adapter1.activity, listArticle, null);
                } else {
                    CustomToast.showNormalToast(BaseApp.getAppContext(), viewHolder.rootView.getResources().getString(R.string.post_deleted), Toast.LENGTH_SHORT).show();
                }
                break;
            case 8: {
                VoteDetailFragment voteDetailFragment = (VoteDetailFragment) first;
                VoteData voteData = (VoteData) second;
                ListArticle article = (ListArticle) third;
                // articles of type 19 are not handed to the special topic page
                SpecialTopicActivity.Launcher.launchWithArticle(voteDetailFragment.getActivity(), voteData.specialCoverageVO.getId(),
                        19 != article.getType() ? article : null, "vote_page");
                break;
            }
            case 9: {
                ListLoadingMoreNew loadingMore = (ListLoadingMoreNew) first;
                Fragment fragment = (Fragment) second;
                Activity hostActivity = (Activity) third;
                // Request code 1001 sends the picker result to this fragment. The slide animation
                // is applied on the host activity right after the start.
                fragment.startActivityForResult(new Intent(loadingMore.getContext(), SelectCityOrStateActivity.class), 1001);
                hostActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            }
            case 10: {
                BlockedUserInfo userInfo = (BlockedUserInfo) first;
                ItemDarkBlockedUserInfoBinding binding = (ItemDarkBlockedUserInfoBinding) second;
                UserLinkInfoViewDarkHolder darkHolder = (UserLinkInfoViewDarkHolder) third;
                // A fast repeat click is dropped entirely: neither the pop-up nor the report
                // happens.
                if (!ClickUtils.isFastClick()) {
                    // route path of the requested service class
                    String path = Objects.equals(RoomPopService.class, UserRouterService.class) ? "/user/UserRouterService"
                            : Objects.equals(RoomPopService.class, EnterRoomService.class) ? "/LantaRen/EnterRoomService"
                            : Objects.equals(RoomPopService.class, ChatService.class) ? "/tuichat/ChatService"
                            : Objects.equals(RoomPopService.class, RoomPopService.class) ? "/LantaRen/RoomPopService"
                            : Objects.equals(RoomPopService.class, EquipmentPreviewService.class)
                            ? "/mall_func/EquipmentPreviewService"
                            : Objects.equals(RoomPopService.class, NewbieTaskService.class)
                            ? "/LantaRen/NewbieTaskServiceImpl" : "";
                    // Only the RoomPopService comparison in the chain above is true, so the path
                    // is always /LantaRen/RoomPopService. If navigation yields no service, the
                    // pop-up is skipped but the report below still runs.
                    RoomPopService service = (RoomPopService) ARouter.getInstance().build(path).navigation();
                    if (service != null) {
                        String userId = userInfo.getUserId();
                        String headAvatar = userInfo.getHeadAvatar();
                        String nickName = userInfo.getNickName();
                        Context context = binding.rootView.getContext();
                        FragmentActivity fragmentActivity;
                        // The pop-up gets a fragment manager only when the binding's root view
                        // context is a FragmentActivity. Otherwise null is passed.
                        if (context instanceof FragmentActivity) {
                            fragmentActivity = (FragmentActivity) context;
                        } else {
                            fragmentActivity = null;
                        }
                        service.showUserCard(userId, nickName, headAvatar,
                                fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null);
                    }
                    String type = userInfo.TYPE;
                    // Member rows and online-user rows send different event names with the same
                    // fields. Any other TYPE sends nothing.
                    // The rows report the room's id and title, as the room screen's shared view model holds them.
                    FragmentActivity roomActivity = findFragmentActivity(darkHolder.itemView.getContext());
                    LantaRenCommonViewModel roomModel = roomActivity == null ? null : new ViewModelProvider(roomActivity).get(LantaRenCommonViewModel.class);
                    if (roomModel != null && Objects.equals(type, "typeMember")) {
                        String itemId = (roomModel.roomId.getValue() == null ? "" : roomModel.roomId.getValue());
                        String refer = (roomModel.roomTitle.getValue() == null ? "" : roomModel.roomTitle.getValue());
                        String userId = userInfo.getUserId();
                        new ReportBuilder().eventName("room_member_click").itemId(itemId).refer(refer)
                                .actionParam(userId).label("").extra("").extra1("").extra2("").extra3("").send();
                    } else if (roomModel != null && Objects.equals(type, "typeOnlineUsers")) {
                        String itemId = (roomModel.roomId.getValue() == null ? "" : roomModel.roomId.getValue());
                        String refer = (roomModel.roomTitle.getValue() == null ? "" : roomModel.roomTitle.getValue());
                        String userId = userInfo.getUserId();
                        new ReportBuilder().eventName("room_online_click_avatar").itemId(itemId).refer(refer)
                                .actionParam(userId).label("").extra("").extra1("").extra2("").extra3("").send();
                    }
                }
                break;
            }
            case 11: {
                SplashData spData = (SplashData) first;
                Job job = (Job) second;
                Function0 callback = (Function0) third;
                String activeId = spData.getActiveId();
                new ReportBuilder().eventName("splash_active_click").itemId(activeId).refer("").actionParam("").label("")
                        .extra("").extra1("").extra2("").extra3("").send();
                // The active data is stored in SplashState before the job is cancelled and the
                // callback runs, so the callback already sees it.
                SplashState.activeData = spData.getActiveData();
                // The coroutine Job is cancelled with no explicit cause.
                job.cancel(null);
                callback.invoke();
                break;
            }
            case 12: {
                MusicListAdapter.ViewHolder musicHolder = (MusicListAdapter.ViewHolder) first;
                Function2 onClick = (Function2) second;
                MusicListAdapter musicAdapter = (MusicListAdapter) third;
                MusicData music = (MusicData) musicHolder.item;
                // A holder with no bound item ignores the click. Otherwise the music and the
                // adapter's current editMode go to onClick.
                if (music != null) {
                    onClick.invoke(music, musicAdapter.editMode);
                }
                break;
            }
            default: {
                String text = (String) first;
                GiftListDialogFragment giftListDialogFragment = (GiftListDialogFragment) second;
                Tip tip = (Tip) third;
                // A null or empty text dismisses the dialog. With text present, only a tip that
                // has a descUrl leads anywhere: the URL opens through UIBusService if one is
                // registered, and the dialog stays open.
                if (text == null || text.length() == 0) {
                    giftListDialogFragment.dismiss();
                } else if (tip != null) {
                    String descUrl = tip.getDescUrl();
                    if (descUrl != null) {
                        UIRouter tipRouter = (UIBusService) ServiceLocator.getService(UIBusService.class);
                        if (tipRouter != null) {
                            tipRouter.openUri(descUrl, null);
                        }
                    }
                }
                break;
            }
        }
    }

    private static FragmentActivity findFragmentActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
