/*
 * Routes RxJava emissions to many different screens, view models and helpers through a single
 * Consumer class. Each constructor stores its argument as the target and fixes an integer tag, and
 * accept switches on that tag, casting both the target and the emitted item to the types that
 * branch expects. Most branches apply a follow, join, vote or share event to in-memory list data
 * and then notify a RecyclerView adapter at the changed position. Others report analytics, fill an
 * adapter from loaded data, or only trigger a refresh and ignore the item. Tag and target are
 * final, so one instance always serves the same branch, and an item of the wrong type fails with a
 * ClassCastException.
 */
package app.dispatch6;

import android.os.Bundle;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import app.payload.KeywordPayload;
import app.payload.VotePayload;
import app.payload.TimedFlagPayload;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.Post;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.TribeTabData;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.data.WaitingUpdateData;
import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.offline.OfflineArticleListActivity;
import com.fentedex.news.offline.OfflineArticleListAdapter;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.search.fragment.SearchResultFragment;
import com.fentedex.news.search.viewmodel.BaseSearchViewModel;
import com.fentedex.news.search.viewmodel.SearchPeopleViewModel;
import com.fentedex.news.search.viewmodel.SearchTribeViewModel;
import com.fentedex.news.tribe.TribeFameHallActivity;
import com.fentedex.news.tribe.data.TribeFameInfo;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.data.TribeRankInfo;
import com.fentedex.news.tribe.tab.MainTribeTabFragment;
import com.fentedex.news.user.UserWaitingUpdateFragment;
import com.fentedex.news.video.model.VideolistModel;
import com.fentedex.news.video.presenter.VideolistPresenter;
import com.fentedex.news.video.ui.RelatedVideoActivity;
import com.fentedex.news.video.ui.VideoDetailFragment;
import com.fentedex.news.vote.activity.BaseDetailActivity;
import com.fentedex.news.vote.fragment.VoteDetailFragment;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.google.gson.Gson;
import com.news.player.newplayer.BaseView;
import com.news.publication.adapter.BackGroundAdapter;
import com.news.publication.adapter.BaseSimpleAdapter;
import com.news.publication.data.Background;
import com.fentedex.news.data.CommonConfigResponse;
import com.news.publication.ui.BasePostFragment;
import com.news.publication.ui.PostTextFragment;
import com.news.publication.ui.PostVideoFragment;
import com.news.publication.ui.SelectTribeActivity;
import com.melnorix.user.ui.setting.UserLinkFragment;
import com.melnorix.user.ui.setting.UserLinkListAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.galviza.audiolive.act.SplashActivity;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.notify.MelnoRixNotification;
import com.galviza.audiolive.fragment.BriteNexMeFragment;
import com.galviza.britenex.R;

import app.event.FollowLabelEvent;
import events.FollowEvent;
import app.tribe.TribeJoinEvent;
import app.tribe.tab.TribeTabAdapter;
import app.audio.AudioMuteManager;
import app.ui.CustomToast;
import app.ui.action.ViewActionRunnable;
import app.activity.MsgNotificationPopup;
import app.activity.NotificationEvent;
import app.support.GlideImageLoader;
import app.group.ClickDispatcher;
import app.group.ResultCallback;
import app.group.BackgroundListType;
import app.gameconfig.GameConfigManager;
import app.bundle.ShapeUtils;
import app.push.PushSession;
import media.MatisseLauncher;
import picker.MatisseMimeTypes;
import picker.PickerHost;
import event.SendGiftEvent;
import event.SeatEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ConsumerDispatcher implements Consumer {
    /**
     * Selects the branch in accept. It is set once per constructor, each constructor using its own
     * value from 0 to 29, so the target's runtime type always agrees with the branch that casts
     * it.
     */
    public final int tag;
    /**
     * The object the branch acts on, held as Object so one class can serve every branch, and cast
     * back to the constructor's parameter type inside accept.
     */
    public final Object target;


    /**
     * Tag 29 has no case label of its own, so accept reaches this target through the default
     * branch.
     */
    public ConsumerDispatcher(BriteNexMeFragment briteNexMeFragment) {
        this.tag = 29;
        this.target = briteNexMeFragment;
    }

    public ConsumerDispatcher(GameConfigManager.ConfigItem configListener) {
        this.tag = 27;
        this.target = configListener;
    }

    public ConsumerDispatcher(MsgNotificationPopup msgNotificationPopup) {
        this.tag = 28;
        this.target = msgNotificationPopup;
    }

    public ConsumerDispatcher(OfflineErrorHandler offlineErrorHandler) {
        this.tag =1;
        target = offlineErrorHandler;
    }

    public ConsumerDispatcher(OfflineArticleListActivity offlineArticleListActivity) {
        this.tag = 0;
        this.target = offlineArticleListActivity;
    }

    public ConsumerDispatcher(SearchResultFragment searchResultFragment) {
        this.tag = 2;
        this.target = searchResultFragment;
    }

    public ConsumerDispatcher(SearchPeopleViewModel searchPeopleViewModel) {
        this.tag = 3;
        this.target = searchPeopleViewModel;
    }

    public ConsumerDispatcher(SearchTribeViewModel searchTribeViewModel) {
        this.tag = 4;
        this.target = searchTribeViewModel;
    }


    public ConsumerDispatcher(TribeFameHallActivity tribeFameHallActivity) {
        this.tag = 5;
        this.target = tribeFameHallActivity;
    }

    public ConsumerDispatcher(MainTribeTabFragment mainTribeTabFragment) {
        this.tag = 6;
        this.target = mainTribeTabFragment;
    }


    public ConsumerDispatcher(UserWaitingUpdateFragment userWaitingUpdateFragment) {
        this.tag = 7;
        this.target = userWaitingUpdateFragment;
    }

    public ConsumerDispatcher(VideolistModel videolistModel) {
        this.tag = 8;
        this.target = videolistModel;
    }

    public ConsumerDispatcher(VideolistPresenter videolistPresenter) {
        this.tag = 9;
        this.target = videolistPresenter;
    }

    public ConsumerDispatcher(RelatedVideoActivity relatedVideoActivity) {
        this.tag = 10;
        this.target = relatedVideoActivity;
    }

    public ConsumerDispatcher(VideoDetailFragment videoDetailFragment) {
        this.tag = 11;
        this.target = videoDetailFragment;
    }

    public ConsumerDispatcher(BaseDetailActivity baseDetailActivity) {
        this.tag = 12;
        this.target = baseDetailActivity;
    }

    public ConsumerDispatcher(VoteDetailFragment voteDetailFragment) {
        this.tag = 13;
        this.target = voteDetailFragment;
    }

    public ConsumerDispatcher(LannetroDetailsActivity lannetroDetailsActivity) {
        this.tag = 14;
        this.target = lannetroDetailsActivity;
    }

    public ConsumerDispatcher(BaseView baseView) {
        this.tag = 15;
        this.target = baseView;
    }

    public ConsumerDispatcher(Post post) {
        this.tag = 16;
        this.target = post;
    }

    public ConsumerDispatcher(LinearLayoutCompat linearLayoutCompat) {
        this.tag = 17;
        this.target = linearLayoutCompat;
    }


    public ConsumerDispatcher(BasePostFragment basePostFragment) {
        this.tag = 18;
        this.target = basePostFragment;
    }


    public ConsumerDispatcher(PostTextFragment postTextFragment) {
        this.tag = 19;
        this.target = postTextFragment;
    }

    public ConsumerDispatcher(PostVideoFragment postVideoFragment) {
        this.tag = 20;
        this.target = postVideoFragment;
    }

    public ConsumerDispatcher(SelectTribeActivity selectTribeActivity) {
        this.tag = 21;
        this.target = selectTribeActivity;
    }

    public ConsumerDispatcher(UserLinkFragment userLinkFragment) {
        this.tag = 22;
        this.target = userLinkFragment;
    }

    public ConsumerDispatcher(TUIBaseChatFragment tUIBaseChatFragment) {
        this.tag = 23;
        this.target = tUIBaseChatFragment;
    }

    public ConsumerDispatcher(TUIConversationFragment tUIConversationFragment) {
        this.tag = 24;
        this.target = tUIConversationFragment;
    }

    public ConsumerDispatcher(SplashActivity splashActivity) {
        this.tag = 25;
        this.target = splashActivity;
    }

    public ConsumerDispatcher(BaseActivity baseActivity) {
        this.tag = 26;
        this.target = baseActivity;
    }


    /**
     * Receives each emitted item and dispatches on tag. Every branch returns right after its work,
     * so none falls through into the next. Casts are unchecked, and the branches for tags 11, 15,
     * 17, 25, 26, 27 and 29 never read obj.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.tag) {
            case 0: {
                OfflineArticleListActivity offlineArticleListActivity = (OfflineArticleListActivity) this.target;
                List list = (List) obj;
                offlineArticleListActivity.articles = list;
                // A new adapter is built for every emitted list, replacing any earlier one. The
                // loading view is dismissed only after the adapter is set, so it stays up until
                // the list can be drawn.
                OfflineArticleListAdapter offlineArticleListAdapter = new OfflineArticleListAdapter(offlineArticleListActivity, list);
                offlineArticleListActivity.recyclerView.setAdapter(offlineArticleListAdapter);
                offlineArticleListActivity.loadingView.hide();
                return;
            }
            case 1: {
                OfflineErrorHandler offlineErrorHandler = (OfflineErrorHandler) this.target;
                BaseResponse response = (BaseResponse) obj;
                // Any bizCode other than 10000 throws, which RxJava routes to the subscription's
                // error path. Only a matching code reaches the success report below.
                if (response.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                Report.Builder builder = new Report.Builder().action("request_offline_content");
                // 0 means no request type was set
                int requestType = offlineErrorHandler.state;
                // For example, requestType 0 yields an empty progress value. Any other value is
                // turned into a name by ShapeUtils.nameOf before the report is built with action
                // param "success".
                AnalyticsReporter.report(builder.progress(requestType != 0 ? ShapeUtils.nameOf(requestType) : "")
                        .actionParam("success").build());
                return;
            }
            case 2: {
                ArticleListFragment searchResultFragment = (SearchResultFragment) this.target;
                TribeJoinEvent event = (TribeJoinEvent) obj;
                ArticleListPresenter presenter = (ArticleListPresenter) searchResultFragment.listView;
                TribeInfo tribeInfo = event.tribeInfo;
                // Scans every loaded item, not just the first match, so each entry whose id equals
                // the tribe id is notified. Only SearchTribe entries have their join state and
                // member count changed; other matching entries are just redrawn.
                for (int i = 0; i < presenter.newDatas.size(); i++) {
                    BaseData data = (BaseData) presenter.newDatas.get(i);
                    if (tribeInfo.id.equals(data.getId())) {
                        if (data instanceof SearchTribe) {
                            SearchTribe tribe = (SearchTribe) data;
                            tribe.setJoined(tribeInfo.isJoined);
                            // The member count moves by one in the direction of the new state. For
                            // example, a tribe showing 41 members shows 42 after a join event and
                            // 40 after a leave event.
                            if (tribe.isJoined() == Boolean.TRUE) {
                                tribe.setMembers(tribe.getMembers().intValue() + 1);
                            } else {
                                tribe.setMembers(tribe.getMembers().intValue() - 1);
                            }
                        }
                        // The "follow" payload is handed to the adapter's partial bind for that
                        // row instead of a full rebind.
                        presenter.adapter.notifyItemChanged(i, "follow");
                    }
                }
                return;
            }
            case 3: {
                BaseSearchViewModel searchPeopleViewModel = (SearchPeopleViewModel) this.target;
                FollowLabelEvent event = (FollowLabelEvent) obj;
                MutableLiveData updatedItem = searchPeopleViewModel.getLoadState();
                String id = event.followLabelData.id;
                Boolean isFollowed = event.followed;
                // Only the id and follow state carry data; the other fields are null or zero.
                // postValue may be called off the main thread, and if several values are posted
                // before the main thread runs, observers receive only the last one.
                updatedItem.postValue(new SearchPeople(id, null, 0, null, null, null, isFollowed, null, true, null, false, 0,
                        null, null));
                return;
            }
            case 4: {
                BaseSearchViewModel searchTribeViewModel = (SearchTribeViewModel) this.target;
                TribeJoinEvent event = (TribeJoinEvent) obj;
                MutableLiveData updatedItem = searchTribeViewModel.getLoadState();
                String id = event.tribeInfo.id;
                Boolean isJoined = event.tribeInfo.isJoined;
                // A sparse SearchTribe holding only the tribe id and the new join state is posted.
                // The same postValue rules apply, so rapid events can collapse into one delivery.
                updatedItem.postValue(new SearchTribe(id, null, null, 0, null, isJoined));
                return;
            }
            case 5: {
                TribeFameHallActivity tribeFameHallActivity = (TribeFameHallActivity) this.target;
                FollowLabelEvent event = (FollowLabelEvent) obj;
                FollowLabelData followLabelData = event.followLabelData;
                // Nothing happens until both the adapter and the fame info exist. Events that
                // arrive earlier are dropped, not queued.
                if (tribeFameHallActivity.rankingAdapter != null) {
                    TribeFameInfo fameInfo = tribeFameHallActivity.fameInfo;
                    if (fameInfo != null) {
                        List<TribeRankInfo> list = fameInfo.list;
                        if (followLabelData != null && list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                TribeRankInfo info = list.get(i);
                                // Stops at the first ranked entry whose id matches, so at most one
                                // row is updated and redrawn. A null followLabelData or list skips
                                // the scan.
                                if (TextUtils.equals(followLabelData.id, info.id)) {
                                    info.isFollowed = followLabelData.isFollowed();
                                    tribeFameHallActivity.rankingAdapter.notifyItemChanged(i);
                                    return;
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                MainTribeTabFragment mainTribeTabFragment = (MainTribeTabFragment) this.target;
                TribeJoinEvent event = (TribeJoinEvent) obj;
                TribeTabAdapter tabAdapter = mainTribeTabFragment.presenter;
                TribeInfo tribeInfo = event.tribeInfo;
                // A missing tribe ends the branch before any adapter data is touched.
                if (tribeInfo == null) {
                    return;
                }
                boolean isJoined = tribeInfo.isJoined;
                ArrayList<TribeInfo> tribes = new ArrayList<>();
                // Works on a copy, so the adapter's current my-tribes list is left as it is unless
                // a change is confirmed below.
                List<TribeInfo> tribeList = tabAdapter.myTribeData.tribeList;
                if (tribeList != null) {
                    tribes.addAll(tribeList);
                }
                // Add a newly joined tribe to the front, or drop a tribe that was left
                boolean changed = false;
                // Example: with my tribes [A, B], joining C gives [C, A, B]. Joining A again
                // returns at once. Leaving A gives [B]. Leaving a tribe not in the list changes
                // nothing and skips the rebuild.
                if (isJoined) {
                    for (TribeInfo info : tribes) {
                        if (info.id.equals(tribeInfo.id)) {
                            return;
                        }
                    }
                    tribes.add(0, tribeInfo);
                    changed = true;
                } else {
                    Iterator<TribeInfo> iterator = tribes.iterator();
                    while (iterator.hasNext()) {
                        TribeInfo info = iterator.next();
                        if (info.id.equals(tribeInfo.id)) {
                            // The element is removed through the list rather than the iterator.
                            // The break right after means the iterator is never advanced past that
                            // structural change.
                            tribes.remove(info);
                            changed = true;
                            break;
                        }
                    }
                }
                if (changed) {
                    // Finds the row holding the my-tribes section by comparing types. It replaces
                    // that row with a fresh TribeTabData at the same index, so its position is
                    // kept, points the adapter's myTribeData at it, and redraws only that row.
                    for (int i = 0; i < tabAdapter.newDatas.size(); i++) {
                        BaseData data = tabAdapter.newDatas.get(i);
                        if (data.getType() == tabAdapter.myTribeData.getType()) {
                            tabAdapter.newDatas.remove(data);
                            TribeTabData myTribeData = TribeTabData.myTribeData();
                            tabAdapter.myTribeData = myTribeData;
                            myTribeData.tribeList = tribes;
                            tabAdapter.newDatas.add(i, myTribeData);
                            tabAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
                return;
            }
            case 7: {
                UserWaitingUpdateFragment userWaitingUpdateFragment = (UserWaitingUpdateFragment) this.target;
                FollowLabelEvent event = (FollowLabelEvent) obj;
                FollowLabelData followLabelData = event.followLabelData;
                if (followLabelData != null) {
                    // The size is read once before the loop, and the loop ends at the first id
                    // match. The data item is updated even when the adapter is null; only the
                    // redraw is skipped.
                    int size = userWaitingUpdateFragment.waitingUpdates.size();
                    for (int i = 0; i < size; i++) {
                        WaitingUpdateData data = userWaitingUpdateFragment.waitingUpdates.get(i);
                        if (TextUtils.equals(followLabelData.id, data.id)) {
                            data.setFollowed(followLabelData.isFollowed());
                            RecyclerView.Adapter adapter = userWaitingUpdateFragment.adapter;
                            if (adapter == null) {
                                return;
                            }
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
                return;
            }
            case 8:
                VideolistModel.onVideosLoaded((VideolistModel) this.target, (List) obj);
                return;
            case 9:
                VideolistPresenter.onSubscribed((VideolistPresenter) this.target, (Disposable) obj);
                return;
            case 10: {
                RelatedVideoActivity relatedVideoActivity = (RelatedVideoActivity) this.target;
                FollowLabelEvent event = (FollowLabelEvent) obj;
                // Each link in the chain is checked for null: event, current video, follow data
                // and publisher. The follow flag is copied only when the publisher's authorId
                // equals the followed id.
                if (event != null) {
                    ListVideo currentVideo = relatedVideoActivity.video;
                    if (currentVideo != null) {
                        FollowLabelData followLabelData = event.followLabelData;
                        if (followLabelData != null) {
                            ArticleSource publisher = currentVideo.publisher;
                            if (publisher != null && TextUtils.equals(publisher.authorId, followLabelData.id)) {
                                ListVideo video = relatedVideoActivity.video;
                                ArticleSource source = null;
                                if (video != null) {
                                    source = video.publisher;
                                }
                                if (source != null) {
                                    source.isFollow = followLabelData.isFollowed;
                                }
                                // The view refresh runs after the flag is set, so it shows the new
                                // follow state.
                                relatedVideoActivity.updateFollowState(video);
                            }
                        }
                    }
                }
                return;
            }
            case 11: {
                VideoDetailFragment videoDetailFragment = (VideoDetailFragment) this.target;
                Report.Builder builder = new Report.Builder();
                // The item id is the shown video's id, from the fragment's "VIDEO" argument (null
                // without arguments). followTopics is "push" only if the current session came from
                // a push, otherwise null. The report is sent before the comment view is opened.
                Bundle videoArgs = videoDetailFragment.getArguments();
                AnalyticsReporter.report(builder.itemId(videoArgs == null ? null : videoArgs.getString("VIDEO")).sourceType("1")
                        .action("action_comment").followTopics(PushSession.getInstance().isFromPush() ? "push" : null)
                        .refer("video_detail").build());
                videoDetailFragment.scrollToComments();
                return;
            }
            case 12: {
                BaseDetailActivity baseDetailActivity = (BaseDetailActivity) this.target;
                FollowLabelEvent event = (FollowLabelEvent) obj;
                ArticleSource source = baseDetailActivity.publisher;
                // Matches the followed id against the page's author, so follow events for other
                // authors leave the page unchanged. The new state is taken from event.isFollowed.
                if (source != null && event.followLabelData.id.equals(source.authorId)) {
                    ArticleSource currentSource = baseDetailActivity.publisher;
                    currentSource.isFollow = event.followed;
                    baseDetailActivity.bindFollowButton(currentSource);
                }
                return;
            }
            case 13: {
                VoteDetailFragment voteDetailFragment = (VoteDetailFragment) this.target;
                VotePayload payload = (VotePayload) obj;
                VoteData voteData = payload.voteData;
                // Counts are copied from the fresh vote data onto the fragment's existing option
                // objects, matched by optionId, so the adapter keeps the same item instances.
                // Options absent from the new data keep their old count, and a null new option
                // list changes no counts.
                List<VoteData.OptionsBean> options = voteDetailFragment.vote.getOptions();
                List<VoteData.OptionsBean> newOptions = voteData.getOptions();
                for (int i = 0; i < options.size(); i++) {
                    VoteData.OptionsBean bean = options.get(i);
                    if (newOptions != null) {
                        for (VoteData.OptionsBean newBean : newOptions) {
                            if (TextUtils.equals(bean.getOptionId(), newBean.getOptionId())) {
                                bean.setCount(newBean.getCount());
                            }
                        }
                    }
                }
                // Selection, vote state and percentages are rebuilt only once the user has voted.
                // Otherwise only the counts change before the rows are redrawn.
                if (voteData.isIsVoted()) {
                    int total = voteDetailFragment.sumOptionCounts(options);
                    // The last option takes whatever share is left so the total stays at 1
                    float remaining = 1.0F;
                    for (int i = 0; i < options.size(); i++) {
                        VoteData.OptionsBean bean = options.get(i);
                        bean.isSelected = TextUtils.equals(bean.getOptionId(), voteData.getSelectId());
                        bean.isVoted = voteData.isIsVoted();
                        // Within this block isIsVoted is already true, so canVoted always ends up
                        // false here.
                        bean.canVoted = !voteData.isIsVoted() && 2 != voteData.getStatus();
                        if (i == options.size() - 1) {
                            bean.percent = remaining;
                        } else {
                            // Example with counts 1, 1, 1 (total 3): the first two options each
                            // get 0.33 after HALF_UP rounding, remaining falls to about 0.34, and
                            // the last option gets that, so the shares add up to 1 despite
                            // rounding. With a zero total, every option but the last gets 0 and
                            // the last gets 1.
                            float ratio = total == 0 ? 0.0F : bean.getCount() * 1.0F / total;
                            bean.percent = new BigDecimal(ratio).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            remaining -= bean.percent;
                        }
                    }
                }
                RecyclerView.Adapter adapter = voteDetailFragment.optionList.getAdapter();
                if (adapter != null) {
                    for (int i = 0; i < options.size(); i++) {
                        // Each option is passed as the payload, so rows can rebind partially
                        // instead of fully.
                        adapter.notifyItemChanged(i, options.get(i));
                    }
                }
                return;
            }
            case 14: {
                LannetroDetailsActivity lannetroDetailsActivity = (LannetroDetailsActivity) this.target;
                KeywordPayload payload = (KeywordPayload) obj;
                // Only the first video with the matching article id is handled. The break ends the
                // loop whether or not that video had already been shared.
                for (ListVideo video : lannetroDetailsActivity.videos) {
                    if (!TextUtils.equals(video.id, payload.keyword)) {
                        continue;
                    }
                    // isShare guards the counter, so repeated events for one video raise shareNum
                    // by one at most. The report, row refresh and broadcast also happen only that
                    // once.
                    if (!video.isShare) {
                        video.shareNum++;
                        video.isShare = true;
                        AnalyticsReporter.reportExposure(video.id, "1", "22", "lannetro_detail");
                        RecyclerView.Adapter adapter = lannetroDetailsActivity.adapter;
                        if (adapter != null) {
                            // indexOf gives the video's row position in the same list the adapter
                            // was shown with.
                            adapter.notifyItemChanged(lannetroDetailsActivity.videos.indexOf(video), "share");
                        }
                        Intent intent = new Intent();
                        intent.setAction("ACTION_LANNETRO_STATUS_SHARE");
                        intent.putExtra("key_article_id", video.id);
                        // The broadcast stays inside the app process through LocalBroadcastManager
                        // and carries the article id under key_article_id.
                        LocalBroadcastManager.getInstance(BaseApp.getContext()).sendBroadcast(intent);
                    }
                    break;
                }
                return;
            }
            case 15: {
                BaseView baseView = (BaseView) this.target;
                // The mute state is read once, so both icons show the same image. Either icon may
                // be absent, and a missing one is skipped.
                boolean muted = AudioMuteManager.isMuted();
                ImageView muteIcon = baseView.getPlayingMuteView();
                if (muteIcon != null) {
                    muteIcon.setImageResource(muted ? R.drawable.ic_exo_mute : R.drawable.ic_exo_sound);
                }
                ImageView secondMuteIcon = baseView.getMuteView();
                if (secondMuteIcon != null) {
                    secondMuteIcon.setImageResource(muted ? R.drawable.ic_exo_mute : R.drawable.ic_exo_sound);
                }
                return;
            }
            case 16: {
                Post post = (Post) this.target;
                List<File> files = (List<File>) obj;
                // Each file becomes an upload task holding its path and a progress of 0. The new
                // list replaces any earlier tasks, so an empty file list leaves the post with no
                // tasks.
                ArrayList<Post.UploadTask> uploadTasks = new ArrayList<>();
                for (File file : files) {
                    Post.UploadTask task = new Post.UploadTask();
                    task.filePath = file.getPath();
                    task.progress = 0.0F;
                    uploadTasks.add(task);
                }
                post.uploadTask = uploadTasks;
                return;
            }
            case 17: {
                // The emitted item is ignored; any emission hides the layout.
                ViewGroup linearLayoutCompat = (LinearLayoutCompat) this.target;
                if (linearLayoutCompat != null) {
                    linearLayoutCompat.setVisibility(View.GONE);
                }
                return;
            }
            case 18: {
                BasePostFragment basePostFragment = (BasePostFragment) this.target;
                List list = (List) obj;
                // The emitted list is copied into a new ArrayList stored as nearbyLocations, and that copy
                // is what is passed to showNearbyLocations.
                basePostFragment.showNearbyLocations(basePostFragment.nearbyLocations = new ArrayList<>(list));
                return;
            }
            case 19: {
                PostTextFragment postTextFragment = (PostTextFragment) this.target;
                CommonConfigResponse response = (CommonConfigResponse) obj;
                String configValue = response.getConfigValue();
                // A null or empty config value leaves the current backgrounds and the UI
                // untouched.
                if (configValue != null && configValue.length() != 0) {
                    // The JSON is parsed with the list type supplied by BackgroundListType. The
                    // previous backgrounds are cleared before the parsed ones are added, so
                    // entries from earlier configs do not pile up.
                    List<Background> list = new Gson().fromJson(configValue, new BackgroundListType().getType());
                    postTextFragment.backgrounds.clear();
                    postTextFragment.backgrounds.addAll(list);
                    Collection<Background> backgrounds = postTextFragment.backgrounds;
                    // The panel is shown and filled only when parsing produced at least one
                    // background.
                    if (backgrounds != null && !backgrounds.isEmpty()) {
                        ArrayList<Background> items = new ArrayList<>();
                        // The delayed transition is started before the visibility change, so
                        // showing the background panel is animated.
                        TransitionManager.beginDelayedTransition((FrameLayout) postTextFragment._$_findCachedViewById(R.id.container));
                        ((RelativeLayout) postTextFragment._$_findCachedViewById(R.id.ll_background)).setVisibility(View.VISIBLE);
                        items.addAll(backgrounds);
                        // Leading entry without a background
                        items.add(0, new Background((String) null));
                        // Because of the leading entry, adapter position n maps to backgrounds
                        // index n - 1; position 0 stands for no background. Clicks go to a
                        // ResultCallback bound to this fragment.
                        RecyclerView view = (RecyclerView) postTextFragment._$_findCachedViewById(R.id.bg_list);
                        FragmentActivity activity = postTextFragment.getActivity();
                        BaseSimpleAdapter adapter = new BackGroundAdapter(activity, null, items);
                        adapter.itemClickListener = new ResultCallback(postTextFragment);
                        view.setAdapter(adapter);
                    }
                }
                return;
            }
            case 20: {
                PostVideoFragment postVideoFragment = (PostVideoFragment) this.target;
                // obj is the permission result. A null Boolean would throw when unboxed here.
                boolean granted = (Boolean) obj;
                if (granted) {
                    // When permission is granted, the video picker opens for one video under the
                    // fragment's request code, with the fragment as host. When it is denied, a toast
                    // shows the permission message instead.
                    MatisseLauncher.launchPicker(MatisseMimeTypes.videoTypes(), 1, postVideoFragment.REQUEST_CODE,
                            new PickerHost(postVideoFragment), postVideoFragment.getContext());
                } else {
                    CustomToast.makeText(BaseApp.getContext(), postVideoFragment.getString(R.string.post_premisson), 1).show();
                }
                return;
            }
            case 21: {
                SelectTribeActivity selectTribeActivity = (SelectTribeActivity) this.target;
                String keyword = (String) obj;
                // Only a null or empty keyword is handled here: both the search result list and
                // the no-match text are hidden. Non-empty keywords cause no change in this branch.
                if (TextUtils.isEmpty(keyword)) {
                    ((RecyclerView) selectTribeActivity.findCachedView(R.id.search_list)).setVisibility(View.GONE);
                    ((TextView) selectTribeActivity.findCachedView(R.id.no_matched_result)).setVisibility(View.GONE);
                }
                return;
            }
            case 22: {
                UserLinkFragment userLinkFragment = (UserLinkFragment) this.target;
                FollowEvent event = (FollowEvent) obj;
                UserLinkListAdapter adapter = userLinkFragment.getAdapter();
                int itemCount = adapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    BlockedUserInfo item = adapter.peek(i);
                    // Objects.equals is null-safe, so a null row compares as a null user id
                    // instead of throwing.
                    if (Objects.equals(item == null ? null : item.getUserId(), event.userId)) {
                        BlockedUserInfo followedItem = adapter.peek(i);
                        if (followedItem != null) {
                            // isFollow is stored as 1 or 0. Only the first matching row is updated
                            // and redrawn before the branch returns.
                            followedItem.setIsFollow(event.following ? 1 : 0);
                        }
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
                return;
            }
            case 23:
                // The target and the emitted SendGiftEvent are handed to a static method of the
                // fragment class.
                TUIBaseChatFragment.T1((TUIBaseChatFragment) this.target, (SendGiftEvent) obj);
                return;
            case 24:
                // The target and the emitted SeatEvent are handed to a static method of the
                // fragment class.
                TUIConversationFragment.S1((TUIConversationFragment) this.target, (SeatEvent) obj);
                return;
            case 25: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                // An error of the device-id or server-switch step moves the splash screen on just
                // as their completion does; the error itself is not read.
                splashActivity.afterGetDeviceId();
                return;
            }
            case 26: {
                BaseActivity baseActivity = (BaseActivity) this.target;
                // Any emission (a web page closed, which may have reset the process locale)
                // applies the app language again; the item's value is never read.
                baseActivity.applyLocale();
                return;
            }
            case 27: {
                GameConfigManager.ConfigItem configListener = (GameConfigManager.ConfigItem) this.target;
                // Loading failed: hand back no config
                configListener.onResult(null);
                return;
            }
            case 28: {
                MsgNotificationPopup popup = (MsgNotificationPopup) this.target;
                NotificationEvent event = (NotificationEvent) obj;
                // The popup is shown only while the activity is in the foreground and no popup is
                // already showing. Events arriving during that time are dropped, not queued.
                if (popup.getActivity().isResumed && !popup.isShowing()) {
                    popup.setShowing(true);
                    MelnoRixNotification notification = event.notification;
                    GlideImageLoader.load(popup.getActivity(), notification.getPicUrl(), popup.getBinding().avatarImage);
                    popup.getBinding().nameText.setText(notification.getTitle());
                    popup.getBinding().contentText.setText(notification.getBody());
                    Locale locale = Locale.US;
                    // The time is the current device time in 24-hour HH:mm form, for example
                    // 14:05, formatted with Locale.US.
                    String time = new SimpleDateFormat("HH:mm", locale).format(new Date());
                    popup.getBinding().timeText.setText(time);
                    popup.getBinding().getRoot().setOnClickListener(new ClickDispatcher(notification));
                    popup.getShowAnimator().start();
                    // showing was set to true above, so later events stay dropped until it is
                    // reset. A ViewActionRunnable bound to the popup is posted to run 3000 ms
                    // after the show animation starts.
                    popup.getHandler().postDelayed(new ViewActionRunnable(popup), 3000L);
                }
                return;
            }
            default: {
                BriteNexMeFragment briteNexMeFragment = (BriteNexMeFragment) this.target;
                // Reached only by the tag-29 constructor; any emission refreshes the user info,
                // and the item is never read.
                briteNexMeFragment.refreshViewModels();
                return;
            }
        }
    }
}
