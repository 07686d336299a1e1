/*
 * Routes values from a reactive stream to one of about thirty screens, presenters or managers,
 * each with its own small handler. The constructor overload that is called decides both the target
 * object and the integer kind. accept then switches on that kind, casts the stored target back to
 * its real type, casts the incoming value to the payload type that branch expects, and applies it.
 * Each instance serves a single target for its whole life, so one event type always reaches one
 * handler. A kind with no case of its own, which only the OriginalCommentsFragment constructor
 * sets (29), falls through to the default branch.
 */
package app.dispatch4;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import app.DispatchTask;
import app.bundle.AppUtils;
import app.payload.ArticleListPayload;
import app.payload.CommentPayload;
import app.payload.MatchFlagPayload;
import app.payload.MatchPostPayload;
import app.payload.UrlPayload;

import app.event.BundleEvent;
import app.event.EnabledEvent;
import app.event.FollowLabelEvent;

import app.inbox.InboxUnreadManager;
import app.util4.FormatUtils;
import app.util9.AppUtilHolder;
import app.util9.DensityUtils;
import app.util9.SelfKillManager;
import app.listening2.CountHolder;
import app.listening2.ProgressHolder;
import app.listening2.StringPair;
import app.loader.PlayerServiceConnector;
import app.callback3.ArticleSelectListener;
import app.callback3.FootballView;
import app.podcast.ui.FollowLabelProvider;
import app.newsdetail.comments.TypedItem;

import io.reactivex.functions.Consumer;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.activity.AutoFinishActivity;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseFragment;
import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.news.activity.HeadlineActivity;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.auth.LoginActivity;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.data.OriginalCommentLoadResult;
import com.fentedex.news.data.Post;
import com.fentedex.news.follow.homepage.BaseTopicActivity;
import com.fentedex.news.football.activity.MatchDetailsActivity;
import com.fentedex.news.football.data.SubscribeMatch;
import com.fentedex.news.football.fragment.MatchFragment;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.fragment.FollowRecommendFragment;
import com.fentedex.news.fragment.FootballTabFragment;
import com.fentedex.news.fragment.InboxMainFragment;
import com.fentedex.news.fragment.MeMainTabFragment;
import com.fentedex.news.fragment.MessageFragment;
import com.fentedex.news.listening.activity.ListenChannelActivity;
import com.fentedex.news.listening.activity.PodCastCategoryActivity;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.listening.fragment.ListenHomeFragment;
import com.fentedex.news.listening.fragment.PodcastAuthorListFragment;
import com.fentedex.news.listening.presenter.ListenDetailPresenter;
import com.fentedex.news.listening.presenter.PodcastAuthorPresenter;
import com.fentedex.news.listening.service.AudioPlayerService;
import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.microblog.ui.RepostListFragment;
import com.fentedex.news.myfollow.MyFollowersFragment;
import com.fentedex.news.mytopic.MyTopicFragment;
import com.fentedex.news.newsdetail.original.OriginalCommentPageActivity;
import com.fentedex.news.newsdetail.original.OriginalCommentsFragment;
import com.fentedex.news.widget.CommentBottomView;
import com.google.android.material.tabs.TabLayout;
import com.galviza.britenex.R;

import java.util.Objects;

/**
 * Consumer that hands each received event to one target, chosen by {@code kind}.
 */
public final class ActionConsumer implements Consumer {
    /**
     * Chosen only by the constructors: 0 to 28 each have their own case, and 29 is handled by
     * default. It is final, so an instance never changes branch.
     */
    public final int kind;
    /**
     * Stored as Object and cast back in accept. If a constructor's kind and the cast in its case
     * disagree, the result is a ClassCastException when an event arrives, not a compile error.
     */
    public final Object target;

    /**
     * Handles one emitted value and always returns once its branch finishes. Several branches read
     * fields of t without a null check, so a null value there raises NullPointerException. A
     * non-success bizCode in kind 9 raises RuntimeException.
     */
    @Override
    public final void accept(Object t) throws ListenDetailPresenter.BizCodeException {
        // Each case reads only the fields it needs and then returns, so cases never fall through
        // into one another.
        switch (kind) {
            case 0: {
                AutoFinishActivity target = (AutoFinishActivity) this.target;

                // postDelayed takes milliseconds, so the DispatchTask runs on the activity's
                // handler about 30 seconds after each event. The incoming value is ignored, and
                // every event schedules another task without cancelling earlier ones.
                target.handler.postDelayed(new DispatchTask(target), 30000L);

                return;
            }

            case 1: {
                BaseAccountAuthenticatorActivity target1 = (BaseAccountAuthenticatorActivity) this.target;
                BundleEvent event1 = (BundleEvent) t;
                // Replaces any bundle stored earlier; the last event received wins.
                target1.resultBundle = event1.bundle;

                return;
            }

            case 2: {
                SelfKillManager target2 = (SelfKillManager) this.target;
                // The static flag is checked before touching the instance, so while it is false a
                // queued kill callback stays in place.
                if (!SelfKillManager.killSelfEnabled) {
                    return;
                } else {
                    Runnable pendingKill = target2.pendingKill;
                    if (pendingKill != null) {
                        AppUtilHolder.removeDaemonCallbacks(pendingKill);
                        // Cleared after removal so a later event does not try to remove the same
                        // runnable again.
                        target2.pendingKill = null;
                    }

                    return;
                }
            }

            case 3: {
                HeadlineActivity target3 = (HeadlineActivity) this.target;
                StringPair event3 = (StringPair) t;
                // Both the listener and the pair may be null; in either case the event is dropped
                // quietly.
                if (target3.playerChangeListener != null && event3 != null) {
                    target3.playerChangeListener.notifyPlayerChanged(event3.key, event3.value);
                }

                return;
            }

            case 4:
                // Passes the target and the raw value to the static helper with no cast here, so
                // any type check happens inside invokeDeleteItemDone.
                ArticleListPresenter.invokeDeleteItemDone((ArticleListPresenter) this.target, t);

                return;

            case 5: {
                LoginActivity target4 = (LoginActivity) this.target;
                // Finishes the referenced activity only if it is still reachable and not already
                // finishing, so repeated events do not call finish twice.
                if (target4.activityRef != null && target4.activityRef.get() != null && !target4.activityRef.get().isFinishing()) {
                    target4.activityRef.get().finish();
                }

                return;
            }

            case 6: {
                InboxUnreadManager target5 = (InboxUnreadManager) this.target;
                // The value is ignored; any event simply triggers a new unread-count fetch.
                target5.fetchUnreadCount();

                return;
            }

            case 7: {
                BaseTopicActivity target6 = (BaseTopicActivity) this.target;
                FollowLabelEvent event6 = (FollowLabelEvent) t;
                BasePresenter p = target6.mPresenter;
                // A missing presenter fails here with NullPointerException. The next line also
                // requires the presenter to be a LeaguePresenter.
                Objects.requireNonNull(p);
                FollowLabelData label = ((LeaguePresenter) p).followLabel;
                if (label != null) {
                    String id = label.id;
                    // Only an event for the same label id changes the local follow state. Events
                    // for other labels, or a null local label, leave the screen untouched.
                    if (TextUtils.equals(event6.followLabelData.id, id)) {
                        label.setFollowed(event6.followLabelData.isFollowed);
                        target6.setFollowEnabled(label.isFollowed);
                    }
                }

                return;
            }

            case 8: {
                MatchDetailsActivity target7 = (MatchDetailsActivity) this.target;
                MatchPostPayload r = (MatchPostPayload) t;
                // Ignores posts for other matches. The tab at index 1 is assumed to exist once a
                // match is loaded.
                if (target7.match != null && TextUtils.equals(r.postId, target7.match.getPostId())) {
                    TabLayout.Tab tab = target7.tabLayout.getTabAt(1);
                    MatchPostInfoResponse matchPost = r.matchPost;
                    Post post = matchPost.post;
                    int count;
                    // A missing post, or a commentCount that is not a decimal integer, counts as 0
                    // comments.
                    if (post == null) {
                        count = 0;
                    } else {
                        count = AppUtils.parseIntOrDefault(post.commentCount, 0);
                    }

                    // With 0 comments the tab keeps its current text, so a count is never shown as
                    // zero.
                    if (count > 0) {
                        tab.setText(target7.getString(R.string.football_comments, FormatUtils.formatIntK(count)));
                    }

                    String selectType = matchPost.selectType;
                    // The two booleans come from exact string matches on selectType, so "3" gives
                    // (true, false) and "0" gives (false, true); any other value gives (false,
                    // false). Missing statistics count as 0 support on both sides.
                    target7.showMatchStatus(
                            "3".equals(selectType),
                            "0".equals(selectType),
                            Integer.parseInt(matchPost.matchStatistics == null ? "0" : matchPost.matchStatistics.winSupp),
                            Integer.parseInt(matchPost.matchStatistics == null ? "0" : matchPost.matchStatistics.loseSupp)
                    );
                }

                return;
            }

            case 9: {
                MatchFragment target8 = (MatchFragment) this.target;
                BaseResponse<SubscribeMatch> response = (BaseResponse) t;
                // Only bizCode 10000 updates pageFlag and notifies the listener.
                if (response.bizCode == 10000) {
                    int count = response.data.getCount();
                    target8.pageFlag = count;
                    if (target8.countListener != null) {
                        target8.countListener.onCountChanged(count);
                    }

                    return;
                } else {
                    // Any other code throws here, which the subscribing stream sees as an error
                    // rather than a value.
                    throw new RuntimeException("bizCode err");
                }
            }

            case 10: {
                // Works only when the fragment's listView also implements
                // ArticleSelectListener; otherwise the cast throws ClassCastException.
                ArticleListFragment target9 = (NewsListFragment) this.target;
                ArticleListPayload payload = (ArticleListPayload) t;
                ((ArticleSelectListener) target9.listView).onArticleSelected(payload.articles);

                return;
            }

            case 11: {
                FollowRecommendFragment target10 = (FollowRecommendFragment) this.target;
                target10.updateTopicsFollowing();

                return;
            }

            case 12: {
                // Same pattern as kind 10, but here the presenter must implement FootballView and
                // receives the whole payload.
                ArticleListFragment target11 = (FootballTabFragment) this.target;
                MatchFlagPayload event8 = (MatchFlagPayload) t;
                ((FootballView) target11.listView).updateMatchSubscribe(event8);

                return;
            }

            case 13: {
                InboxMainFragment target12 = (InboxMainFragment) this.target;
                // The view choice depends only on whether the account holds a non-null userId at
                // the moment the event arrives.
                target12.switchFragment(AccountHelper.getInstance().userId != null);

                return;
            }

            case 14: {
                MeMainTabFragment target13 = (MeMainTabFragment) this.target;
                // Opens the drawer for any value received; t is not read.
                target13.drawerLayout.openDrawer(8388613);

                return;
            }

            case 15: {
                MessageFragment target14 = (MessageFragment) this.target;
                EnabledEvent event11 = (EnabledEvent) t;
                // Forwards the event's enabled flag unchanged to reload.
                target14.reload(event11.enabled);

                return;
            }

            case 16: {
                ListenChannelActivity target15 = (ListenChannelActivity) this.target;
                CountHolder holder = (CountHolder) t;
                int count = holder.count;
                // Count 1 inflates the ViewStub on the first event only. A ViewStub can be
                // inflated once, so the inflated view is cached and reused: the first event
                // inflates and shows it, and a later count of 1 only calls show again.
                if (count == 1) {
                    if (target15.audioPlayerView == null) {
                        target15.audioPlayerView = (AudioPlayerView) ((ViewStub) target15.findViewById(R.id.listening_audio_player_view)).inflate();
                    }

                    target15.audioPlayerView.show();
                } else if (count == 2) {
                    AudioPlayerView p2 = target15.audioPlayerView;
                    if (p2 != null) {
                        p2.setPlayer(PlayerServiceConnector.getInstance().service);
                    }
                }

                return;
            }

            case 17: {
                PodCastCategoryActivity activity = (PodCastCategoryActivity) this.target;
                FollowLabelEvent event = (FollowLabelEvent) t;
                if (event != null) {
                    FollowLabelData label = event.followLabelData;
                    // The label type must be exactly "Audio", case-sensitive, before the list is
                    // refreshed. Null events, labels or presenters are skipped.
                    if (label != null && "Audio".equals(label.followType)) {
                        FollowLabelProvider provider = activity.presenter;
                        if (provider != null) {
                            provider.refresh();
                        }
                    }
                }

                return;
            }

            case 18: {
                PodcastAuthorActivity activity = (PodcastAuthorActivity) this.target;
                FollowLabelEvent event = (FollowLabelEvent) t;
                FollowLabelData label = ((LeaguePresenter) activity.mPresenter).followLabel;
                if (label != null) {
                    String id = label.id;
                    // Mirrors kind 7 without the requireNonNull check. A null presenter or a
                    // non-LeaguePresenter fails at the cast or field access on the line above.
                    if (TextUtils.equals(event.followLabelData.id, id)) {
                        label.setFollowed(event.followLabelData.isFollowed);
                        activity.setFollowEnabled(label.isFollowed);
                    }
                }

                return;
            }

            case 19: {
                PodcastDetailActivity activity = (PodcastDetailActivity) this.target;
                MatchPostPayload r = (MatchPostPayload) t;
                String postId = r.postId;
                AudioVO audio = activity.audioVO;
                String topicId = audio == null ? null : audio.topicId;
                // Objects.equals treats two nulls as equal, so a payload with no postId matches an
                // activity that has no audio loaded.
                if (Objects.equals(postId, topicId)) {
                    // The UI is touched only when the activity is still usable and in comment
                    // mode. The a_2 runnable, holding the activity and payload, then runs about
                    // 100 ms later on the comment bar.
                    if (!DensityUtils.isUnavailable(activity)) {
                        if (activity.isComment) {
                            ((CommentBottomView) activity.getCachedView(R.id.commentBottomView)).postDelayed(new androidx.constraintlayout.motion.widget.a_2(activity, r), 100L);
                        }
                    }

                    return;
                } else {
                    return;
                }
            }

            case 20: {
                ListenHomeFragment fragment = (ListenHomeFragment) this.target;
                // Row 0 is refreshed only when the adapter exists and the subscribed list is
                // non-empty. The presenter itself is not null-checked.
                if (fragment.adapter != null && fragment.mPresenter.getSubscribedList() != null
                        && fragment.mPresenter.getSubscribedList().followLabelDataList != null
                        && fragment.mPresenter.getSubscribedList().followLabelDataList.size() > 0) {
                    fragment.adapter.notifyItemChanged(0);
                }

                return;
            }

            case 21: {
                BaseFragment fragment = (PodcastAuthorListFragment) this.target;
                StringPair pair = (StringPair) t;
                // Unlike kind 3, this checks the presenter first, then the pair, and drops the
                // event if either is null.
                if (fragment.mPresenter == null) {
                    return;
                } else {
                    if (pair == null) {
                        return;
                    } else {
                        ((PodcastAuthorPresenter) fragment.mPresenter).notifyPlayerChanged(pair.key, pair.value);

                        return;
                    }
                }
            }

            case 22:
                // The static helper receives the presenter and the response. Its declared
                // BizCodeException is why accept lists that exception.
                ListenDetailPresenter.checkRecommendBizCode((ListenDetailPresenter) this.target, (BaseResponse) t);

                return;

            case 23: {
                AudioPlayerService.PlayerBinder.PlayerCallback playerCallback =
                        (AudioPlayerService.PlayerBinder.PlayerCallback) this.target;
                // Marks the binder as loading ahead, so no second paging request starts; the value
                // is ignored.
                playerCallback.binder.loadingMore = true;

                return;
            }

            case 24: {
                ProgressHolder obj = (ProgressHolder) t;
                // Writes a static field shared by every AudioPlayerView, not the instance passed
                // to the constructor.
                AudioPlayerView.playState = obj.progress;

                return;
            }

            case 25: {
                RepostListFragment fragment = (RepostListFragment) this.target;
                UrlPayload payload = (UrlPayload) t;
                // Reloads only when the payload url equals the shown article's id. A null payload
                // or article returns without loading.
                if (payload == null) {
                    return;
                } else if (fragment.article == null) {
                    return;
                } else if (!TextUtils.equals(payload.url, fragment.article.id)) {
                    return;
                } else {
                    fragment.loadData();

                    return;
                }
            }

            case 26: {
                MyFollowersFragment fragment = (MyFollowersFragment) this.target;
                FollowLabelEvent event = (FollowLabelEvent) t;
                FollowLabelData changed = event.followLabelData;
                if (changed != null) {
                    // Stops at the first follower whose id matches and redraws only that row. A
                    // null label in the event changes nothing.
                    for (int i = 0; i < fragment.followers.size(); i++) {
                        FollowLabelData data = fragment.followers.get(i);
                        if (TextUtils.equals(changed.id, data.id)) {
                            data.setFollowed(changed.isFollowed());
                            fragment.adapter.notifyItemChanged(i);

                            return;
                        }
                    }
                }

                return;
            }

            case 27: {
                ArticleListFragment fragment = (MyTopicFragment) this.target;
                fragment.listView.refresh();

                return;
            }

            case 28: {
                OriginalCommentPageActivity activity = (OriginalCommentPageActivity) this.target;
                // Hides the comment area after a failed load and shows it after a successful one,
                // so each result overrides the previous state.
                if (!((OriginalCommentLoadResult) t).isLoadSuccess()) {
                    activity.commentLayout.setVisibility(View.GONE);

                    return;
                } else {
                    activity.commentLayout.setVisibility(View.VISIBLE);

                    return;
                }
            }

            // Reached only for kind 29. The payload comment must be non-null, or reading its id
            // throws.
            default: {
                OriginalCommentsFragment fragment = (OriginalCommentsFragment) this.target;
                CommentPayload payload = (CommentPayload) t;
                Comment changed = payload.comment;
                String commentId = changed.commentId;
                // The loop does not stop at the first match. If several items share the comment
                // id, each gets the new like count and like state.
                for (TypedItem item : fragment.displayItems) {
                    Object data = item.data;
                    if (data instanceof Comment) {
                        Comment comment = (Comment) data;
                        if (TextUtils.equals(commentId, comment.commentId)) {
                            comment.likeCount = changed.likeCount;
                            comment.like = changed.like;
                            // indexOf searches the list again, so the redraw goes to the first
                            // item equal to this one. Each refresh costs a linear scan.
                            fragment.adapter.notifyItemChanged(fragment.displayItems.indexOf(item));
                        }
                    }
                }

                return;
            }
        }
    }

    /**
     * Each overload fixes the kind its target type is handled under. Kind 2 and kind 6 are set by
     * the last two constructors, out of numeric order.
     */
    public ActionConsumer(AutoFinishActivity target) {
        kind = 0;
        this.target = target;
    }

    public ActionConsumer(BaseAccountAuthenticatorActivity target) {
        kind = 1;
        this.target = target;
    }

    public ActionConsumer(HeadlineActivity target) {
        kind = 3;
        this.target = target;
    }

    public ActionConsumer(ArticleListPresenter target) {
        kind = 4;
        this.target = target;
    }

    public ActionConsumer(LoginActivity target) {
        kind = 5;
        this.target = target;
    }

    public ActionConsumer(BaseTopicActivity target) {
        kind = 7;
        this.target = target;
    }

    public ActionConsumer(MatchDetailsActivity target) {
        kind = 8;
        this.target = target;
    }

    public ActionConsumer(MatchFragment target) {
        kind = 9;
        this.target = target;
    }

    public ActionConsumer(NewsListFragment target) {
        kind = 10;
        this.target = target;
    }

    public ActionConsumer(FollowRecommendFragment target) {
        kind = 11;
        this.target = target;
    }

    public ActionConsumer(FootballTabFragment target) {
        kind = 12;
        this.target = target;
    }

    public ActionConsumer(InboxMainFragment target) {
        kind = 13;
        this.target = target;
    }

    public ActionConsumer(MeMainTabFragment target) {
        kind = 14;
        this.target = target;
    }

    public ActionConsumer(MessageFragment target) {
        kind = 15;
        this.target = target;
    }

    public ActionConsumer(ListenChannelActivity target) {
        kind = 16;
        this.target = target;
    }

    public ActionConsumer(PodCastCategoryActivity target) {
        kind = 17;
        this.target = target;
    }

    public ActionConsumer(PodcastAuthorActivity target) {
        kind = 18;
        this.target = target;
    }

    public ActionConsumer(PodcastDetailActivity target) {
        kind = 19;
        this.target = target;
    }

    public ActionConsumer(ListenHomeFragment target) {
        kind = 20;
        this.target = target;
    }

    public ActionConsumer(PodcastAuthorListFragment target) {
        kind = 21;
        this.target = target;
    }

    public ActionConsumer(ListenDetailPresenter target) {
        kind = 22;
        this.target = target;
    }

    public ActionConsumer(AudioPlayerService.PlayerBinder.PlayerCallback target) {
        kind = 23;
        this.target = target;
    }

    public ActionConsumer(AudioPlayerView target) {
        kind = 24;
        this.target = target;
    }

    public ActionConsumer(RepostListFragment target) {
        kind = 25;
        this.target = target;
    }

    public ActionConsumer(MyFollowersFragment target) {
        kind = 26;
        this.target = target;
    }

    public ActionConsumer(MyTopicFragment target) {
        kind = 27;
        this.target = target;
    }

    public ActionConsumer(OriginalCommentPageActivity target) {
        kind = 28;
        this.target = target;
    }

    public ActionConsumer(OriginalCommentsFragment target) {
        kind = 29;
        this.target = target;
    }

    /**
     * Kind 6: every event asks this manager to fetch the unread count again.
     */
    public ActionConsumer(InboxUnreadManager target) {
        kind = 6;
        this.target = target;
    }

    /**
     * Kind 2: events cancel this manager's pending kill callback when the static flag allows it.
     */
    public ActionConsumer(SelfKillManager target) {
        kind = 2;
        this.target = target;
    }
}
