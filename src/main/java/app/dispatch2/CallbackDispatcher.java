/*
 * Routes many event subscriptions through one Consumer type. Each constructor stores a receiver in
 * target and fixes branch to a number from 0 to 29. Later, accept switches on that number, casts
 * both target and the incoming event to the types that branch expects, and runs the matching
 * reaction. The pairing of constructor and branch is all that keeps those casts valid, so a
 * dispatcher must only be fed the event type its branch casts to, or accept throws
 * ClassCastException. Reactions include reloading lists, refreshing presenters, editing a tab
 * list, launching media pickers and dismissing dialogs, and the two final fields are the only
 * state involved.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EnabledEvent;
import app.event.FollowLabelEvent;
import app.event.PayloadEvent;
import app.event.PostEvent;
import event.VisibilityEvent;

import app.audio.AudioMuteManager;
import audio.AudioMuteObserver;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import kotlin.jvm.internal.Intrinsics;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.Post;
import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.search.viewmodel.SearchTopicsViewModel;
import com.fentedex.news.search.viewmodel.SearchViewModel;
import com.fentedex.news.tribe.MyTribesFragment;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.TribeListFragment;
import com.fentedex.news.tribe.TribesFragment;
import com.fentedex.news.tribe.contract.TribeHomePageContract$Model;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;
import com.fentedex.news.tribe.tab.MainTribeTabFragment;
import com.fentedex.news.video.model.VideolistModel;
import com.fentedex.news.video.presenter.MicroBlogVideoListPresenter;
import com.fentedex.news.video.ui.VideoDetailFragment;
import com.fentedex.news.vote.activity.BaseDetailActivity;
import com.fentedex.news.vote.presenter.VotePresenter;
import com.fentedex.news.lannetro.fragment.CommentsFragment;
import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.google.gson.JsonObject;
import com.news.player.newplayer.BaseVideoView;
import com.news.player.newplayer.BaseView;
import com.news.publication.adapter.PostPhotosAdapter;
import com.news.publication.adapter.PostPhotosOrVideoAdapter;
import com.news.publication.ui.PostCommonActivity;
import com.news.publication.ui.SelectUserActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment;
import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.fragment.BriteNexRoomFragment;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.func.lantaren.fentatia.FentaTiaService;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoDialogFragment;
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment;
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment;
import com.galviza.britenex.R;
import com.zhihu.matisse.ui.MatisseActivity;

import app.core2.AppInfo;

import app.gameconfig.GameConfigManager;


import app.im.ForegroundCallback;
import app.im.ImSessionManager;

import engine.DefaultImageEngine;

import app.callback2.ViewBase;

import picker.MatisseMimeTypes;
import picker.PickerHost;

import media.MatisseLauncher;

import mediafilter.PostMediaFilter;

import app.newbie.NewbieTaskViewHelper;

import app.payload.CommentPayload;
import article.ArticleRefreshEvent;
import app.payload.MatchPostPayload;

import io.reactivex.functions.Consumer;


import event.BalanceEvent;
import event.EmojiEvent;
import event.FlagReasonEvent;
import event.MicEvent;
import event.RoomExitEvent;

import app.search.history.HistoryClearedEvent;

import selection.SelectionSpec;

import event.LogoutEvent;

import events.StringEvent;

import app.tribe.TribeJoinEvent;

import app.tribe.TribeHomePageObserver;

import app.ui.CustomToast;

import app.util9.DensityUtils;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Consumer that forwards each received event to the handler captured at construction;
 * {@link #branch} selects which handler logic runs.
 */
public final class CallbackDispatcher implements Consumer {
    /**
     * Declared as Object so one field serves every receiver type; each case casts it back to the
     * type its constructor accepted.
     */
    public final Object target;
    /**
     * Set once per constructor and never changed afterwards; the value alone decides which case of
     * accept runs, so two constructors must never share a number.
     */
    public final int branch;

    /**
     * MyRoomFragment gets 29, which has no case label in accept and is handled by the default
     * branch. A new receiver needs both a constructor with an unused number and matching handling
     * in accept.
     */
    public CallbackDispatcher(MyRoomFragment v) { this.target = v; this.branch = 29; }
    public CallbackDispatcher(EmojiDialogFragment v) { this.target = v; this.branch = 28; }
    public CallbackDispatcher(RoomInfoDialogFragment v) { this.target = v; this.branch = 27; }
    public CallbackDispatcher(ItemProfileFragment v) { this.target = v; this.branch = 26; }
    public CallbackDispatcher(NewbieTaskViewHelper v) { this.target = v; this.branch = 25; }
    public CallbackDispatcher(ImSessionManager v) { this.target = v; this.branch = 24; }
    public CallbackDispatcher(FentaTiaService v) { this.target = v; this.branch = 23; }
    public CallbackDispatcher(RoomFragment v) { this.target = v; this.branch = 22; }
    public CallbackDispatcher(BriteNexRoomFragment v) { this.target = v; this.branch = 21; }
    public CallbackDispatcher(GameConfigManager.ConfigItem v) { this.target = v; this.branch = 20; }
    public CallbackDispatcher(TUIBaseChatFragment v) { this.target = v; this.branch = 19; }
    public CallbackDispatcher(SelectUserActivity v) { this.target = v; this.branch = 18; }
    public CallbackDispatcher(PostCommonActivity v) { this.target = v; this.branch = 17; }
    public CallbackDispatcher(PostPhotosOrVideoAdapter v) { this.target = v; this.branch = 16; }
    public CallbackDispatcher(PostPhotosAdapter v) { this.target = v; this.branch = 15; }
    public CallbackDispatcher(AudioMuteObserver v) { this.target = v; this.branch = 14; }
    public CallbackDispatcher(BaseView v) { this.target = v; this.branch = 13; }
    public CallbackDispatcher(LorvaZoActivity v) { this.target = v; this.branch = 12; }
    public CallbackDispatcher(CommentsFragment v) { this.target = v; this.branch = 11; }
    public CallbackDispatcher(BaseDetailActivity v) { this.target = v; this.branch = 10; }
    public CallbackDispatcher(VideoDetailFragment v) { this.target = v; this.branch = 9; }
    public CallbackDispatcher(MicroBlogVideoListPresenter v) { this.target = v; this.branch = 8; }
    public CallbackDispatcher(VideolistModel v) { this.target = v; this.branch = 7; }
    public CallbackDispatcher(MainTribeTabFragment v) { this.target = v; this.branch = 6; }
    public CallbackDispatcher(TribesFragment v) { this.target = v; this.branch = 5; }
    public CallbackDispatcher(TribeListFragment v) { this.target = v; this.branch = 4; }
    public CallbackDispatcher(TribeHomePageActivity v) { this.target = v; this.branch = 3; }
    public CallbackDispatcher(MyTribesFragment v) { this.target = v; this.branch = 2; }
    public CallbackDispatcher(SearchViewModel v) { this.target = v; this.branch = 1; }
    public CallbackDispatcher(SearchTopicsViewModel v) { this.target = v; this.branch = 0; }

    /**
     * Any branch value not listed as a case lands in the MyRoomFragment handling; with the
     * constructors shown, only 29 can get there.
     */
    @Override
    public void accept(Object e) {
        switch (branch) {
            // The follow state of a topic changed. A SearchTopic is built that carries only the
            // label id and the followed flag (every other field at its default), then
            // handed to observers through loadState's postValue.
            case 0:
                SearchTopicsViewModel vm0 = (SearchTopicsViewModel) target;
                FollowLabelEvent event0 = (FollowLabelEvent) e;
                vm0.getLoadState().postValue(new SearchTopic(
                        event0.followLabelData.id, null, 0, event0.followed, null, null, null));
                return;
            // The cleared-history event carries nothing that is read here; the view model just
            // rebuilds its history rows.
            case 1:
                SearchViewModel vm1 = (SearchViewModel) target;
                HistoryClearedEvent event1 = (HistoryClearedEvent) e;
                vm1.loadHistory();
                return;
            // Any tribe join triggers a full reload of this list; the event's fields are not read.
            case 2:
                MyTribesFragment vm2 = (MyTribesFragment) target;
                TribeJoinEvent event2 = (TribeJoinEvent) e;
                vm2.loadData();
                return;
            // Acts only when status is 2, the post exists, it belongs to this page's tribe, the
            // presenter already holds a tribe, and that tribe is not joined; every other
            // combination returns without doing anything.
            case 3:
                TribeHomePageActivity vm3 = (TribeHomePageActivity) target;
                PostEvent event3 = (PostEvent) e;
                Post post = event3.post;
                int status = event3.status;
                // TextUtils.equals treats two nulls as equal. Example: status 2 with a post whose
                // tribeId differs from the page's tribeId fails this test and returns at once.
                if (status == 2 && post != null && TextUtils.equals(post.tribeId, vm3.tribeId)) {
                    BasePresenter basePresenter = vm3.mPresenter;
                    Intrinsics.checkNotNull(basePresenter);
                    // The presenter is re-read from mPresenter and checked before each use instead
                    // of being kept in one local.
                    if (((TribeHomePagePresenter) basePresenter).getTribeInfo() != null) {
                        BasePresenter basePresenter2 = vm3.mPresenter;
                        Intrinsics.checkNotNull(basePresenter2);
                        if (!((TribeHomePagePresenter) basePresenter2).getTribeInfo().isJoined) {
                            BasePresenter basePresenter3 = vm3.mPresenter;
                            Intrinsics.checkNotNull(basePresenter3);
                            TribeHomePagePresenter tribeHomePagePresenter = (TribeHomePagePresenter) basePresenter3;
                            // The tribe info request is started by subscribing, and its result
                            // goes to a TribeHomePageObserver bound to this presenter and tribe
                            // id.
                            String tribeId = vm3.tribeId;
                            ((TribeHomePageContract$Model) tribeHomePagePresenter.model).getTribeInfo(tribeId).subscribe(new TribeHomePageObserver(tribeHomePagePresenter, tribeId));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // A join event makes the tribe list reload through loadTribes with false; the event's
            // fields are not read.
            case 4:
                TribeListFragment vm4 = (TribeListFragment) target;
                TribeJoinEvent event4 = (TribeJoinEvent) e;
                vm4.loadTribes(false);
                return;
            // Shows or hides the "my_tribes" tab depending on whether an account user id is
            // present. The EnabledEvent's own fields are not read.
            case 5:
                TribesFragment vm5 = (TribesFragment) target;
                EnabledEvent enabledEvent = (EnabledEvent) e;
                int tribesUnset = TribesFragment.UNSET;
                // Stays -1 when no "popular_on_more" channel exists, and then nothing is inserted.
                int insertIndex = -1;
                if (AccountHelper.getInstance().userId != null) {
                    // Insert "my_tribes" right after the last "popular_on_more" tab unless it is already present
                    for (int index = 0; index < vm5.channels.size(); index++) {
                        ChannelData channelData = vm5.channels.get(index);
                        if (TextUtils.equals(channelData.channelId, "popular_on_more")) {
                            // Later matches overwrite earlier ones. Example: "popular_on_more" at
                            // index 2 gives insertIndex 3, so the new tab lands directly after it.
                            insertIndex = index + 1;
                        }
                        if (TextUtils.equals(channelData.channelId, "my_tribes")) {
                            // Leaving as soon as "my_tribes" is seen prevents a duplicate tab,
                            // even if a later popular channel would have moved the insert
                            // position.
                            return;
                        }
                    }
                    if (insertIndex >= 0) {
                        // The tab title comes from a string resource resolved through the
                        // application context.
                        vm5.channels.add(insertIndex, new ChannelData("my_tribes", BaseApp.getAppContext2().getString(R.string.my_tribes)));
                        RecyclerView.Adapter<?> adapter = vm5.tabAdapter;
                        // When no adapter exists yet, only the channel list changes and no redraw
                        // is requested.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    return;
                }
                // Signed out: the iterator's own remove is used so the list can shrink during the
                // loop without a ConcurrentModificationException.
                Iterator<ChannelData> iterator = vm5.channels.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().channelId, "my_tribes")) {
                        iterator.remove();
                        // The cached fragment entry leaves the map together with the tab; the
                        // fragment itself is removed only if the weak reference still holds it.
                        WeakReference<Fragment> removedRef = vm5.cachedFragments.remove("my_tribes");
                        RecyclerView.Adapter<?> adapter3 = vm5.tabAdapter;
                        if (adapter3 != null) {
                            adapter3.notifyDataSetChanged();
                        }
                        if (removedRef != null) {
                            Fragment fragment = removedRef.get();
                            if (fragment != null) {
                                FragmentTransaction beginTransaction = vm5.getChildFragmentManager().beginTransaction();
                                beginTransaction.remove(fragment);
                                // commitAllowingStateLoss lets the removal go through even after
                                // the fragment's state was saved, where commit would throw
                                // IllegalStateException.
                                beginTransaction.commitAllowingStateLoss();
                            }
                        }
                        // Only the first "my_tribes" entry is removed, since the tab is never
                        // inserted twice by the branch above.
                        break;
                    }
                }
                return;
            // Only an enabled event refreshes the presenter; a disabled one is ignored.
            case 6:
                MainTribeTabFragment vm6 = (MainTribeTabFragment) target;
                EnabledEvent tabEvent = (EnabledEvent) e;
                int tabPosition = MainTribeTabFragment.DEFAULT_POSITION;
                if (tabEvent.enabled) {
                    vm6.presenter.refresh();
                    return;
                }
                return;
            case 7:
                // The payload arrives as a raw List and is passed with the receiver to a static
                // helper on VideolistModel.
                VideolistModel.appendRelatedVideos((VideolistModel) target, (List) e);
                return;
            case 8:
                // The loaded ListArticle and the presenter are passed to a static helper on the
                // presenter class.
                MicroBlogVideoListPresenter.onListArticleLoaded((MicroBlogVideoListPresenter) target, (ListArticle) e);
                return;
            case 9:
                // A comment event makes the detail page reload its comments; the payload is not
                // read.
                VideoDetailFragment vm7 = (VideoDetailFragment) target;
                CommentPayload commentPayload = (CommentPayload) e;
                vm7.loadComments();
                return;
            case 10:
                // Reacts only when the presenter's vote data exists, its topic id matches the
                // message, the activity is not finished and showComment is set.
                BaseDetailActivity vm8 = (BaseDetailActivity) target;
                MatchPostPayload messageBuilder = (MatchPostPayload) e;
                int detailValue = BaseDetailActivity.DEFAULT_VALUE;
                // mPresenter is cast to VotePresenter, so this branch relies on detail activities
                // always holding that presenter type.
                VoteData voteData = ((VotePresenter) vm8.mPresenter).voteData;
                if (voteData != null && TextUtils.equals(messageBuilder.postId, voteData.getTopicId()) && !DensityUtils.isActivityFinished(vm8) && vm8.showComment) {
                    // View.postDelayed queues the a_2 runnable, built from the activity and the
                    // message, to run 100 ms later on commentBottomView's message thread.
                    vm8.commentBottomView.postDelayed(new androidx.constraintlayout.motion.widget.a_2(vm8, messageBuilder), 100L);
                    return;
                }
                return;
            case 11:
                // Copies a like change onto a matching reply. Only replies nested under displayed
                // Comment entries are compared; a top-level comment with the same id is never
                // touched.
                CommentsFragment vm9 = (CommentsFragment) target;
                // CommentView posts the changed comment as an ArticleRefreshEvent.
                Comment comment = ((ArticleRefreshEvent) e).data;
                int initialCount = CommentsFragment.INITIAL_COUNT;
                String commentId = comment.commentId;
                // The scan does not stop at the first match, so if the same reply id sits under
                // several parents, each of them is updated and redrawn.
                Iterator<? extends Pair<?, ?>> pairs = vm9.displayList.iterator();
                while (pairs.hasNext()) {
                    Pair<?, ?> pair = pairs.next();
                    Object second = pair.second;
                    if (second instanceof Comment) {
                        Comment parent = (Comment) second;
                        if (parent.replies != null) {
                            for (Comment reply : parent.replies) {
                                if (TextUtils.equals(commentId, reply.commentId)) {
                                    reply.likeCount = comment.likeCount;
                                    reply.like = comment.like;
                                    // An analytics exposure is reported only when the updated like
                                    // flag is the string "1"; an unlike is not reported.
                                    if (TextUtils.equals(reply.like, "1")) {
                                        AnalyticsReporter.reportExposure(commentId, "1", "button_click", "lannetro_comment_like");
                                    }
                                    RecyclerView.Adapter<?> adapter4 = vm9.adapter;
                                    Intrinsics.checkNotNull(adapter4);
                                    // indexOf finds the parent pair's position, so the whole
                                    // parent row is redrawn. Because this reuses the list being
                                    // iterated, it searches it again on every match.
                                    adapter4.notifyItemChanged(vm9.displayList.indexOf(pair));
                                }
                            }
                        }
                    }
                }
                return;
            case 12:
                // The payload is not read; the event only pauses the YouTube player when one
                // exists and is playing.
                LorvaZoActivity vm10 = (LorvaZoActivity) target;
                ViewBase viewBase = (ViewBase) e;
                com.google.android.youtube.player.YouTubePlayer player = vm10.player;
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                return;
            case 13:
                // Coordinates video views sharing one event stream. Other tags are ignored.
                BaseView vm11 = (BaseView) target;
                PayloadEvent payloadEvent = (PayloadEvent) e;
                if (Intrinsics.areEqual(payloadEvent.tag, "reset")) {
                    // The payload is compared by identity, so the view that sent "reset" keeps
                    // playing while every other view stops.
                    if (payloadEvent.payload != vm11) {
                        ((BaseVideoView) vm11).stopPlayback();
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(payloadEvent.tag, "onBackPressed") && vm11.getFullScreen()) {
                    vm11.exitFullScreen();
                    return;
                } else {
                    return;
                }
            case 14:
                // A visibility change makes the observer re-read the global mute state; the event
                // itself is not read.
                AudioMuteObserver vm12 = (AudioMuteObserver) target;
                VisibilityEvent visibilityEvent = (VisibilityEvent) e;
                vm12.state.update(AudioMuteManager.isMuted());
                return;
            case 15:
                // The Boolean is a permission result: true opens the image picker, false shows the
                // permission toast.
                PostPhotosAdapter vm13 = (PostPhotosAdapter) target;
                boolean booleanValue = ((Boolean) e).booleanValue();
                if (booleanValue) {
                    // The picker may return up to nine images minus what the adapter holds,
                    // counting one adapter item as not a photo. Example: 4 items give 9 - 3 = 6
                    // more images.
                    int itemCount = 9 - (vm13.getItemCount() - 1);
                    Fragment fragment2 = vm13.fragment;
                    // A set fragment is used for both the launcher and its context; otherwise the
                    // activity is used.
                    if (fragment2 != null) {
                        MatisseLauncher.launchPicker(MatisseMimeTypes.imageTypes(), itemCount, 1002, new PickerHost(fragment2), fragment2.getContext());
                        return;
                    }
                    FragmentActivity fragmentActivity = vm13.activity;
                    MatisseLauncher.launchPicker(MatisseMimeTypes.imageTypes(), itemCount, 1002, new PickerHost(fragmentActivity), fragmentActivity);
                    return;
                }
                // The toast text comes from the activity's resources, while the toast itself uses
                // the application context.
                CustomToast.showNormalToast(BaseApp.getAppContext2(), vm13.activity.getString(R.string.post_premisson), 1).show();
                return;
            case 16:
                // Same permission gate, but the picker allows photos and one video, and its
                // selection spec is configured here field by field before launching.
                PostPhotosOrVideoAdapter vm14 = (PostPhotosOrVideoAdapter) target;
                boolean booleanValue2 = ((Boolean) e).booleanValue();
                if (booleanValue2) {
                    PickerHost launcher = vm14.fragment != null ? new PickerHost(vm14.fragment) : new PickerHost(vm14.activity);
                    int itemCount2 = 9 - (vm14.getItemCount() - 1);
                    // Every constant of the MatisseMimeTypes enum is allowed.
                    Set<MatisseMimeTypes> mimeTypes = EnumSet.allOf(MatisseMimeTypes.class);
                    // The spec id is every mime type name concatenated, followed by "true"
                    StringBuilder specIdBuilder = new StringBuilder();
                    for (MatisseMimeTypes mimeType : mimeTypes) {
                        specIdBuilder.append(mimeType.mimeTypeName);
                    }
                    String specId = specIdBuilder.append(true).toString();
                    // The id is built only from the enum contents, so every launch from here asks
                    // getInstance for the same id and gets a spec configured by the steps below.
                    SelectionSpec spec = SelectionSpec.getInstance(specId);
                    // Reset every option before applying this picker's configuration
                    spec.mimeTypeSet = null;
                    spec.mediaTypeExclusive = true;
                    spec.showSingleMediaType = false;
                    spec.themeId = R.style.Matisse_Zhihu;
                    spec.orientation = 0;
                    spec.countable = false;
                    spec.maxSelectable = 1;
                    spec.maxImageSelectable = 0;
                    spec.maxVideoSelectable = 0;
                    spec.filters = null;
                    spec.capture = false;
                    spec.captureStrategy = null;
                    spec.spanCount = 3;
                    spec.gridExpectedSize = 0;
                    spec.thumbnailScale = 0.5f;
                    spec.imageEngine = new DefaultImageEngine();
                    spec.hasInited = true;
                    spec.originalable = false;
                    spec.autoHideToolbar = false;
                    spec.originalMaxSize = Integer.MAX_VALUE;
                    spec.showPreview = true;
                    spec.previewCheckable = true;
                    spec.pickMode = 1;
                    // From here on, the picker's own values override the reset ones. Later
                    // assignments win: orientation ends as 1, thumbnailScale as 0.85, and the
                    // image engine is a fresh DefaultImageEngine.
                    spec.id = specId;
                    spec.mimeTypeSet = mimeTypes;
                    spec.mediaTypeExclusive = true;
                    spec.orientation = -1;
                    spec.countable = true;
                    spec.capture = true;
                    // The grid cell size is 90 dp converted to pixels for the activity's screen
                    // density.
                    spec.gridExpectedSize = DensityUtils.dp2px(vm14.activity, 90);
                    // The capture strategy receives the app's package name plus ".fileprovider",
                    // together with "capture".
                    spec.captureStrategy = new CaptureStrategy(true, AppInfo.packageName + ".fileprovider", "capture");
                    spec.orientation = 1;
                    spec.thumbnailScale = 0.85f;
                    spec.imageEngine = new DefaultImageEngine();
                    // filters was set to null during the reset, so the list is created before the
                    // PostMediaFilter for this adapter is added.
                    PostMediaFilter filter = new PostMediaFilter(vm14);
                    if (spec.filters == null) {
                        spec.filters = new ArrayList<>();
                    }
                    spec.filters.add(filter);
                    // Once the adapter holds ten or more items, the remaining count drops below
                    // one and the launch fails here before any activity starts. Example: 10 items
                    // give 9 - 9 = 0.
                    if (itemCount2 < 1) {
                        throw new IllegalArgumentException("max selectable must be greater than or equal to one");
                    }
                    // Limits are split by media kind: images up to the remaining slots and at most
                    // one video, with maxSelectable set to -1.
                    spec.maxSelectable = -1;
                    spec.maxImageSelectable = itemCount2;
                    spec.maxVideoSelectable = 1;
                    spec.showSingleMediaType = false;
                    spec.originalable = false;
                    spec.originalMaxSize = 10;
                    spec.autoHideToolbar = true;
                    // If the launcher has no activity, nothing is launched and no error is raised.
                    Activity activity = launcher.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, MatisseActivity.class);
                        // Only the spec id travels in the intent, under the extra "id".
                        intent.putExtra("id", spec.id);
                        WeakReference<Fragment> fragmentRef = launcher.fragmentRef;
                        Fragment fragment3 = fragmentRef != null ? fragmentRef.get() : null;
                        // When the weak reference still holds a fragment, the fragment starts the
                        // picker, so Android delivers request code 201's result to that fragment
                        // rather than to the activity.
                        if (fragment3 != null) {
                            fragment3.startActivityForResult(intent, 201);
                            return;
                        } else {
                            activity.startActivityForResult(intent, 201);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    CustomToast.showNormalToast(BaseApp.getAppContext2(), vm14.activity.getString(R.string.post_premisson), 1).show();
                    return;
                }
            case 17:
                PostCommonActivity vm15 = (PostCommonActivity) target;
                // The Boolean selects which post-type radio button is checked: true checks
                // rb_template, false checks rb_text.
                boolean booleanValue3 = ((Boolean) e).booleanValue();
                int postDefault = PostCommonActivity.defaultValue;
                if (booleanValue3) {
                    ((RadioButton) vm15.findViewCached(R.id.rb_template)).setChecked(true);
                    return;
                } else {
                    ((RadioButton) vm15.findViewCached(R.id.rb_text)).setChecked(true);
                    return;
                }
            case 18:
                SelectUserActivity vm16 = (SelectUserActivity) target;
                String query = (String) e;
                // TextUtils.isEmpty also accepts null. An empty query hides the result list and
                // the no-match label (8 is View.GONE); non-empty text does nothing here.
                if (TextUtils.isEmpty(query)) {
                    ((RecyclerView) vm16.findCachedView(R.id.search_list)).setVisibility(8);
                    ((TextView) vm16.findCachedView(R.id.no_matched_result)).setVisibility(8);
                    return;
                }
                return;
            case 19:
                // Receiver and emoji event are passed to the static U1 on the chat fragment.
                TUIBaseChatFragment.U1((TUIBaseChatFragment) target, (EmojiEvent) e);
                return;
            case 20:
                GameConfigManager.ConfigItem configCallback = (GameConfigManager.ConfigItem) target;
                ResponseEntity entity = (ResponseEntity) e;
                // Gson's JsonObject.get returns null for a missing key, so a body without
                // "game_store_list" makes getAsString fail with NullPointerException.
                String gameStoreList = ((JsonObject) entity.body).get("game_store_list").getAsString();
                configCallback.onResult(gameStoreList);
                return;
            case 21:
                BriteNexRoomFragment vm17 = (BriteNexRoomFragment) target;
                FlagReasonEvent flagReasonEvent = (FlagReasonEvent) e;
                // Only events whose reason is "BriteNexRoomFragment" affect this badge.
                if (TextUtils.equals("BriteNexRoomFragment", flagReasonEvent.reason)) {
                    // Only a flag equal to Boolean.TRUE shows the badge (0 is View.VISIBLE); false
                    // or null hides it.
                    if (Intrinsics.areEqual(flagReasonEvent.flag, Boolean.TRUE)) {
                        vm17.getBinding().badgeView.setVisibility(0);
                        return;
                    } else {
                        vm17.getBinding().badgeView.setVisibility(8);
                        return;
                    }
                } else {
                    return;
                }
            case 22:
                RoomFragment vm18 = (RoomFragment) target;
                VisibilityEvent taskUpdateEvent = (VisibilityEvent) e;
                int tabRelatedIndex = RoomFragment.TAB_RELATED_INDEX;
                // Any task update refreshes the task button; the event's fields are not read.
                vm18.updateTaskButton();
                return;
            case 23:
                FentaTiaService vm19 = (FentaTiaService) target;
                RoomExitEvent roomExitEvent = (RoomExitEvent) e;
                // Leaving a room recomputes whether the floating room window is shown.
                vm19.updateVisibility();
                return;
            case 24:
                ImSessionManager vm20 = (ImSessionManager) target;
                RoomExitEvent roomExitEvent2 = (RoomExitEvent) e;
                // On room exit, the login is refreshed with false, and then the IM offline push
                // manager is told the app is in the foreground, with a ForegroundCallback bound to
                // this manager.
                vm20.refreshLogin(false);
                V2TIMManager.getOfflinePushManager().doForeground(new ForegroundCallback(vm20));
                return;
            case 25:
                NewbieTaskViewHelper vm21 = (NewbieTaskViewHelper) target;
                LogoutEvent logoutEvent = (LogoutEvent) e;
                // Gift bindings are cleared on logout, and any exception from clear is swallowed
                // so logout handling never fails here.
                try {
                    vm21.getGiftBindings().clear();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 26:
                ItemProfileFragment vm22 = (ItemProfileFragment) target;
                BalanceEvent balanceEvent = (BalanceEvent) e;
                // A balance change refetches the room info shown in the profile pop-up.
                vm22.fetchRoomInfo();
                return;
            case 27:
                RoomInfoDialogFragment vm23 = (RoomInfoDialogFragment) target;
                MicEvent micEvent = (MicEvent) e;
                // dismissAllowingStateLoss closes the dialog even after its host saved state,
                // where dismiss would throw IllegalStateException.
                vm23.dismissAllowingStateLoss();
                return;
            case 28:
                EmojiDialogFragment vm24 = (EmojiDialogFragment) target;
                EmojiEvent emojiEvent = (EmojiEvent) e;
                // Closed the same way as the room info dialog, so a late close event cannot fail
                // after state was saved.
                vm24.dismissAllowingStateLoss();
                return;
            default:
                MyRoomFragment vm25 = (MyRoomFragment) target;
                StringEvent stringEvent = (StringEvent) e;
                MyRoomFragment.Companion companion = MyRoomFragment.Companion;
                // Only the "recently", "joined" and "following" texts refresh the shared room list
                // view model; every other text is ignored.
                if (Intrinsics.areEqual("recently", stringEvent.text) || Intrinsics.areEqual("joined", stringEvent.text) || Intrinsics.areEqual("following", stringEvent.text)) {
                    vm25.getSingletonViewModel().refresh();
                    return;
                }
                return;
        }
    }
}
