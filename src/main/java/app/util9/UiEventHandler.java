/*
 * Adapts a single Consumer callback to about thirty different receivers. Each constructor stores a
 * target and fixes type. accept then casts the target, and usually the incoming object, to the
 * classes that branch expects. Most branches react to a follow, login, playback, download or
 * comment event by changing fields on the target and asking its adapter, presenter or view model
 * to redraw or reload. SelfKillManager builds one with itself as target and subscribes it to
 * ReloadEvent, which lands in case 0. An event object of another class fails with
 * ClassCastException at the branch's cast.
 */
package app.util9;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewStub;

import app.action.FollowClickListener;
import app.callback3.ArticleListView;
import app.callback3.FollowArticleListPresenter;
import app.callback3.FootballView;
import app.chat.ChatCancelListener;
import app.chat.ChatSender;
import app.chat.DialogClickListener;
import app.core2.AppInfo;
import app.defaults.EmptyDefaults;
import app.event.EnabledEvent;
import app.event.FlagEvent;
import app.event.FollowLabelEvent;
import app.event.LoginEvent;
import app.event.ReloadEvent;
import app.follow.league.MicroBlogRecommendAdapter;
import app.inbox.InboxUnreadManager;
import app.listening2.CountHolder;
import app.listening2.EmptyBean;
import app.listening2.IndexHolder;
import app.listening2.ProgressHolder;
import app.loader.PlayerNotification;
import app.loader.PlayerServiceConnector;
import app.newsdetail.ValueHolder;
import app.newsdetail.comments.PostCommentsCallback;
import app.payload.ChannelIdPayload;
import app.payload.CommentPayload;
import app.payload.MatchFlagPayload;
import app.payload.MatchPostPayload;
import app.payload.TimedFlagPayload;
import app.search.SearchTabAdapter;
import app.tasks.GifSizeFilter;
import app.ui.CustomToast;
import loadstate.PlaceholderItemBinder;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.activity.HeadlineActivity;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.chat.ChatFragment;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.Comment;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.fentedex.news.explore.ExploreFragment;
import com.fentedex.news.fcm.NotificationListFragment;
import com.fentedex.news.follow.FollowRecommendListActivity;
import com.fentedex.news.follow.homepage.AbstractFollowLabelActivity;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.fragment.MatchFragment;
import com.fentedex.news.football.fragment.MicroBlogListFragment;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.fragment.FollowFragment;
import com.fentedex.news.fragment.FollowRecommendFragment;
import com.fentedex.news.fragment.FootballTabFragment;
import com.fentedex.news.fragment.HomeArticleListFragment;
import com.fentedex.news.fragment.MeFragment;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.listening.fragment.ListenHomeFragment;
import com.fentedex.news.listening.presenter.ListenDetailPresenter;
import com.fentedex.news.listening.presenter.ListenHomePagePresenter;
import com.fentedex.news.listening.service.AudioPlayerService;
import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.microblog.ui.MicroBlogPhotoActivity;
import com.fentedex.news.myfollow.MyFollowingFragment;
import com.fentedex.news.newsdetail.original.OriginalCommentsFragment;
import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;
import com.fentedex.news.newsdetail.push.PushNewsDetailsViewModel;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.search.fragment.SearchResultFragment;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Set;

import picker.PickerHost;
import picker.MatisseMimeTypes;
import picker.SelectionBuilder;
import engine.DefaultImageEngine;
import io.reactivex.disposables.Disposable;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import selection.SelectionSpec;

/**
 * Event consumer shared by many screens; {@code type} selects which target handles the event.
 */
public final class UiEventHandler implements Consumer {
    /**
     * Chooses the branch in accept. Constructors set values 0 to 29, and 29 has no case label, so
     * it falls to default.
     */
    public final int type;
    /**
     * Receiver of the event, held as Object and cast back in each branch. Each constructor pairs
     * its parameter class with the type whose branch casts to that class, so objects built through
     * these constructors always have a matching pair.
     */
    public final Object target;

    /**
     * The throws clause covers ListenDetailPresenter.BizCodeException. The only branch that hands
     * work to ListenDetailPresenter is case 22.
     */
    @Override
    public final void accept(Object obj) throws ListenDetailPresenter.BizCodeException {
        // Every branch ends in return, so no case falls through. flag is read only by case 17.
        // index is used only by case 8 and default, and both start it at 0 because each call runs
        // one branch.
        boolean flag = true;
        int index = 0;
        switch (this.type) {
            case 0:
                SelfKillManager selfKillManager = (SelfKillManager) this.target;
                ReloadEvent reloadEvent = (ReloadEvent) obj;
                // Every ReloadEvent restarts the countdown with the background delay. scheduleKill
                // drops the earlier pending kill first, so repeated events push the kill later
                // instead of stacking several.
                selfKillManager.scheduleKill(SelfKillManager.killSelfDelayBackground);
                return;
            case 1:
                HeadlineActivity headlineActivity = (HeadlineActivity) this.target;
                CountHolder countHolder = (CountHolder) obj;
                // State 1 shows the mini player, inflating it on first use. State 2 only
                // reattaches the player when the view already exists. Any other state is ignored.
                int state = countHolder.count;
                if (state != 1) {
                    if (state == 2 && headlineActivity.audioPlayerView != null) {
                        // Takes the player from PlayerServiceConnector.getInstance() at the moment
                        // of the event rather than keeping one in this activity.
                        headlineActivity.audioPlayerView.setPlayer(PlayerServiceConnector.getInstance().service);
                    }
                } else {
                    if (headlineActivity.audioPlayerView == null) {
                        // A ViewStub leaves the layout on its first inflate. The null check on the
                        // field keeps it from being looked up and inflated a second time.
                        headlineActivity.audioPlayerView = (AudioPlayerView) ((ViewStub) headlineActivity.findViewById(R.id.listening_audio_player_view)).inflate();
                    }
                    headlineActivity.audioPlayerView.show();
                }
                return;
            case 2:
                ChatFragment chatFragment = (ChatFragment) this.target;
                Boolean granted = (Boolean) obj;
                int chatState = ChatFragment.DEFAULT_STATE;
                // A true value runs the selection setup below. false shows the post_premisson
                // toast instead and opens nothing.
                if (granted.booleanValue()) {
                    // Open the image picker with the chat's selection settings
                    Set<MatisseMimeTypes> mimeTypes = MatisseMimeTypes.imageTypes();
                    PickerHost matisse = new PickerHost(chatFragment);
                    Context context = chatFragment.getContext();
                    SelectionBuilder selectionCreator = new SelectionBuilder(matisse, mimeTypes, false);
                    // All settings are written onto selectionCreator.spec before
                    // selectionCreator.forResult(123), the final call of this branch, so any new
                    // setting must stay above that call.
                    SelectionSpec spec = selectionCreator.spec;
                    spec.countable = true;
                    spec.capture = true;
                    int gridSize = DensityUtils.dp2px(context, 90);
                    selectionCreator.spec.gridExpectedSize = gridSize;
                    // The authority string is AppInfo.packageName followed by ".fileprovider"; for
                    // example, package a.b gives a.b.fileprovider.
                    CaptureStrategy captureStrategy = new CaptureStrategy(true, AppInfo.packageName + ".fileprovider", "capture");
                    selectionCreator.spec.captureStrategy = captureStrategy;
                    selectionCreator.maxSelectable(9);
                    selectionCreator.spec.orientation = 1;
                    selectionCreator.thumbnailScale(0.85F);
                    DefaultImageEngine imageEngine = new DefaultImageEngine();
                    selectionCreator.spec.imageEngine = imageEngine;
                    selectionCreator.addFilter(new GifSizeFilter());
                    SelectionSpec spec2 = selectionCreator.spec;
                    spec2.showSingleMediaType = true;
                    spec2.originalable = false;
                    spec2.originalMaxSize = 10;
                    spec2.autoHideToolbar = true;
                    selectionCreator.forResult(123);
                    return;
                }
                CustomToast.makeText(BaseApp.getAppContext(), chatFragment.getString(R.string.post_premisson), 1).show();
                return;
            case 3:
                ((InboxUnreadManager) this.target).fetchUnreadCount();
                return;
            case 4:
                ChatMessage chatMessage = (ChatMessage) this.target;
                CircleBaseResponse circleBaseResponse = (CircleBaseResponse) obj;
                // Only results 427, 428 and 429 produce UI. Any other result returns with nothing
                // shown.
                int result = circleBaseResponse.result;
                if (result == 427 || result == 429) {
                    String message;
                    // A non-empty resultDesc from the response wins over the bundled
                    // send_failed_reason_not_following text. The 428 branch below uses the same
                    // rule with its own string.
                    if (TextUtils.isEmpty(circleBaseResponse.resultDesc)) {
                        int defaultFlag = App.defaultFlag;
                        message = BaseApp.getAppContext().getString(R.string.send_failed_reason_not_following);
                    } else {
                        message = circleBaseResponse.resultDesc;
                    }
                    // The follow button, the cancel button and the cancel listener each receive
                    // the same failed chatMessage.
                    ChatSender.showSendDialog(message, chatMessage, R.string.follow, new FollowClickListener(chatMessage), R.string.cancel, new DialogClickListener(chatMessage), new ChatCancelListener(chatMessage));
                    // The report uses the recipient's user id as channelId, so getToUserInfo()
                    // must be non-null on this path.
                    AnalyticsReporter.report(new Report.Builder().channelId(chatMessage.getToUserInfo().getUserId()).refer("chat_follow_dialog").action("01").build());
                    return;
                }
                if (result == 428) {
                    String message;
                    if (TextUtils.isEmpty(circleBaseResponse.resultDesc)) {
                        int defaultFlag = App.defaultFlag;
                        message = BaseApp.getAppContext().getString(R.string.send_failed_reason_not_be_followed);
                    } else {
                        message = circleBaseResponse.resultDesc;
                    }
                    // Unlike 427 and 429, this dialog has only an OK button, no listeners and no
                    // analytics report.
                    ChatSender.showSendDialog(message, chatMessage, R.string.ok, null, 0, null, null);
                    return;
                }
                return;
            case 5:
                DownloadCenterActivity downloadCenterActivity = (DownloadCenterActivity) this.target;
                EmptyDefaults emptyDefaults = (EmptyDefaults) obj;
                int countSelected = downloadCenterActivity.countSelected();
                // Equal counts mean every item is selected. With 3 items, 3 selected tags the icon
                // 1 and shows ic_download_sel, while 2 selected tags it 0. An empty list with 0
                // selected also counts as all selected.
                if (countSelected == downloadCenterActivity.getTaskAdapter().tasks.size()) {
                    downloadCenterActivity.getSelectAllIcon().setTag(1);
                    downloadCenterActivity.getSelectAllIcon().setImageResource(R.drawable.ic_download_sel);
                } else {
                    downloadCenterActivity.getSelectAllIcon().setTag(0);
                    downloadCenterActivity.getSelectAllIcon().setImageResource(R.drawable.ic_download_unsel);
                }
                // Runs after the icon update in both branches and receives the same selected
                // count.
                downloadCenterActivity.updateDeleteButton(countSelected);
                return;
            case 6:
                ((ExploreFragment) this.target).presenter.refresh();
                return;
            case 7:
                NotificationListFragment notificationListFragment = (NotificationListFragment) this.target;
                BaseResponse baseResponse = (BaseResponse) obj;
                // bizCode 10000 leaves the page unchanged. Every other code shows the
                // PlaceholderItemBinder state (the failed-load page) in the fragment's state view.
                if (baseResponse.bizCode == 10000) {
                    return;
                }
                notificationListFragment.stateView.layout.c(PlaceholderItemBinder.class);
                return;
            case 8:
                FollowRecommendListActivity followRecommendListActivity = (FollowRecommendListActivity) this.target;
                FollowLabelEvent followLabelEvent = (FollowLabelEvent) obj;
                FollowLabelData followLabelData = followLabelEvent.followLabelData;
                // Events without followLabelData are ignored.
                if (followLabelData != null) {
                    // Linear search by id. Only the first matching entry is updated and redrawn;
                    // later entries with the same id keep their old state.
                    while (index < followRecommendListActivity.followList.size()) {
                        FollowLabelData item = followRecommendListActivity.followList.get(index);
                        if (TextUtils.equals(followLabelData.id, item.id)) {
                            item.setFollowed(followLabelData.isFollowed());
                            followRecommendListActivity.adapter.notifyItemChanged(index);
                            return;
                        }
                        index++;
                    }
                    return;
                }
                return;
            case 9:
                AbstractFollowLabelActivity abstractFollowLabelActivity = (AbstractFollowLabelActivity) this.target;
                FollowLabelEvent labelEvent = (FollowLabelEvent) obj;
                // mPresenter is cast to LeaguePresenter, so this branch needs the activity's
                // presenter to be one.
                FollowLabelData currentLabel = ((LeaguePresenter) abstractFollowLabelActivity.mPresenter).followLabel;
                if (currentLabel != null) {
                    String currentId = currentLabel.id;
                    // Only an event for the label this screen shows changes anything. The activity
                    // is then told the label's new followed state.
                    if (TextUtils.equals(labelEvent.followLabelData.id, currentId)) {
                        currentLabel.setFollowed(labelEvent.followLabelData.isFollowed);
                        abstractFollowLabelActivity.setFollowEnabled(currentLabel.isFollowed);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                MatchFragment matchFragment = (MatchFragment) this.target;
                MatchFlagPayload matchFlagPayload = (MatchFlagPayload) obj;
                // pendingRefresh is set for every event, even when no listed match carries the id.
                matchFragment.pendingRefresh = true;
                String matchId = matchFlagPayload.match.getMatchId();
                // isLive true marks matching entries subscribed and counts up. false unsubscribes
                // them and counts down.
                if (matchFlagPayload.isLive) {
                    for (Match match : matchFragment.matches) {
                        // Every match with the id is updated, and notifyDataSetChanged runs once
                        // per hit rather than once after the loop.
                        if (match.getMatchId().equals(matchId)) {
                            match.setSubscribe(true);
                            matchFragment.adapter.notifyDataSetChanged();
                        }
                    }
                    // Only the tab titled "Subscribed" keeps a count. pageFlag changes only when
                    // countListener is set, because the increment sits inside the call. For
                    // example, pageFlag 3 becomes 4 and 4 is reported.
                    if (matchFragment.title.equals("Subscribed")) {
                        MatchFragment.OnCountListener onCountListener = matchFragment.countListener;
                        if (onCountListener != null) {
                            onCountListener.onCountChanged(++matchFragment.pageFlag);
                            return;
                        }
                        return;
                    }
                    return;
                }
                for (Match match : matchFragment.matches) {
                    if (match.getMatchId().equals(matchId)) {
                        match.setSubscribe(false);
                        matchFragment.adapter.notifyDataSetChanged();
                    }
                }
                // Mirrors the branch above: pageFlag 4 becomes 3 and 3 is reported, again only
                // when a listener is present.
                if (matchFragment.title.equals("Subscribed")) {
                    MatchFragment.OnCountListener onCountListener = matchFragment.countListener;
                    if (onCountListener != null) {
                        onCountListener.onCountChanged(--matchFragment.pageFlag);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                MicroBlogListFragment microBlogListFragment = (MicroBlogListFragment) this.target;
                TimedFlagPayload timedFlagPayload = (TimedFlagPayload) obj;
                int microBlogDefault = MicroBlogListFragment.DEFAULT_INT;
                // A null payload, or a tag that differs from the article's topicId, is ignored. A
                // match reloads comments through the list view cast to MicroBlogRecommendAdapter.
                if (timedFlagPayload != null && TextUtils.equals(timedFlagPayload.tag, microBlogListFragment.article.topicId)) {
                    ((MicroBlogRecommendAdapter) microBlogListFragment.listView).loadComments();
                    return;
                }
                return;
            case 12:
                NewsListFragment newsListFragment = (NewsListFragment) this.target;
                ChannelIdPayload channelIdPayload = (ChannelIdPayload) obj;
                int newsDefault = NewsListFragment.DEFAULT_INT;
                // Removes the item keyed by the payload's channelId from the list view.
                newsListFragment.listView.deleteItem(channelIdPayload.channelId);
                return;
            case 13:
                FollowFragment followFragment = (FollowFragment) this.target;
                FlagEvent flagEvent = (FlagEvent) obj;
                ArticleListView listView = followFragment.listView;
                // Acts only when all of these hold: the list view exists, it is a
                // FollowArticleListPresenter, and the event carries a true flag. All other events
                // are dropped.
                if (listView != null && (listView instanceof FollowArticleListPresenter) && flagEvent != null && flagEvent.flag) {
                    ((FollowArticleListPresenter) listView).updateDividerItem();
                    return;
                }
                return;
            case 14:
                FollowRecommendFragment followRecommendFragment = (FollowRecommendFragment) this.target;
                EnabledEvent enabledEvent = (EnabledEvent) obj;
                // The event content is not read; any EnabledEvent re-reads the followed topics.
                followRecommendFragment.updateTopicsFollowing();
                return;
            case 15:
                FootballTabFragment footballTabFragment = (FootballTabFragment) this.target;
                FollowLabelEvent footballEvent = (FollowLabelEvent) obj;
                // Only bizType "2" reaches updateMyTeam, with the whole event passed on. The
                // constant is written first, so a null bizType simply compares false.
                if ("2".equals(footballEvent.followLabelData.bizType)) {
                    ((FootballView) footballTabFragment.listView).updateMyTeam(footballEvent);
                    return;
                }
                return;
            case 16:
                HomeArticleListFragment homeArticleListFragment = (HomeArticleListFragment) this.target;
                LoginEvent loginEvent = (LoginEvent) obj;
                // Any LoginEvent re-checks unread messages; the event fields are not read.
                homeArticleListFragment.checkUnreadMessages();
                return;
            case 17:
                MeFragment meFragment = (MeFragment) this.target;
                EnabledEvent accountEvent = (EnabledEvent) obj;
                FollowRecommendListData recommendData = MeFragment.recommendData;
                // switchContent gets true when AccountHelper holds an account and false when it
                // holds none.
                if (AccountHelper.getInstance().getAccount() == null) {
                    flag = false;
                }
                meFragment.switchContent(flag);
                return;
            case 18:
                PodcastAuthorActivity podcastAuthorActivity = (PodcastAuthorActivity) this.target;
                CountHolder authorCountHolder = (CountHolder) obj;
                int authorDefault = PodcastAuthorActivity.defaultIndex;
                int authorState = authorCountHolder.count;
                // Uses the same states as the headline branch. Here state 2 also inflates the view
                // if needed, attaches the player and shows it.
                if (authorState != 1) {
                    if (authorState == 2) {
                        if (podcastAuthorActivity.audioPlayerView == null) {
                            podcastAuthorActivity.audioPlayerView = (AudioPlayerView) ((ViewStub) podcastAuthorActivity.findViewById(R.id.listening_audio_player_view)).inflate();
                        }
                        AudioPlayerView playerView = podcastAuthorActivity.audioPlayerView;
                        if (playerView != null) {
                            playerView.setPlayer(PlayerServiceConnector.getInstance().service);
                            podcastAuthorActivity.audioPlayerView.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (podcastAuthorActivity.audioPlayerView == null) {
                    podcastAuthorActivity.audioPlayerView = (AudioPlayerView) ((ViewStub) podcastAuthorActivity.findViewById(R.id.listening_audio_player_view)).inflate();
                }
                podcastAuthorActivity.audioPlayerView.show();
                return;
            case 19:
                PodcastDetailActivity podcastDetailActivity = (PodcastDetailActivity) this.target;
                IndexHolder indexHolder = (IndexHolder) obj;
                // Finishes this activity unless the event's index (the owner's hash) equals its own hashCode. For
                // example, an event carrying another instance's hash closes this one while the
                // owner stays open.
                if (podcastDetailActivity.hashCode() != indexHolder.index) {
                    podcastDetailActivity.finish();
                    return;
                }
                return;
            case 20:
                ListenHomeFragment listenHomeFragment = (ListenHomeFragment) this.target;
                FollowLabelEvent listenEvent = (FollowLabelEvent) obj;
                int defaultTab = ListenHomeFragment.DEFAULT_TAB;
                FollowLabelData listenLabel = listenEvent.followLabelData;
                // Reloads audio authors only for labels whose followType is exactly "Audio". Null
                // labels and other types are ignored.
                if (listenLabel != null && TextUtils.equals(listenLabel.followType, "Audio")) {
                    ((ListenHomePagePresenter) listenHomeFragment.mPresenter).getListenAuthors();
                    return;
                }
                return;
            case 21:
                PlayerNotification playerNotification = (PlayerNotification) this.target;
                ProgressHolder progressHolder = (ProgressHolder) obj;
                int notificationNone = PlayerNotification.NONE;
                // Copies the holder's state. While skipRequested is true, state 2 is reported as 3;
                // for example, state 2 becomes 3 and state 1 stays 1. Then the foreground
                // notification is rebuilt.
                playerNotification.playerState = progressHolder.progress;
                if (playerNotification.skipRequested && playerNotification.playerState == 2) {
                    playerNotification.playerState = 3;
                }
                playerNotification.startForegroundNotification();
                return;
            case 22:
                // Checks the response's biz code inside ListenDetailPresenter; any exception it
                // raises propagates out of accept.
                ListenDetailPresenter.checkInitDataBizCode((ListenDetailPresenter) this.target, (BaseResponse) obj);
                return;
            case 23:
                AudioPlayerService.PlayerBinder.PlayerCallback listener = (AudioPlayerService.PlayerBinder.PlayerCallback) this.target;
                // The batch of audios after the last playlist item has arrived: the binder's
                // loadingAll guard is set (the list's own consumer then sets it from the batch
                // size).
                listener.binder.loadingAll = true;
                return;
            case 24:
                AudioPlayerView playerWidget = (AudioPlayerView) this.target;
                EmptyBean emptyBean = (EmptyBean) obj;
                boolean showing = AudioPlayerView.notificationShown;
                // Recomputes the player view's layout side on every emission; nothing in the bean
                // is read.
                playerWidget.updateLayoutSide();
                return;
            case 25:
                MicroBlogPhotoActivity microBlogPhotoActivity = (MicroBlogPhotoActivity) this.target;
                MatchPostPayload matchPostPayload = (MatchPostPayload) obj;
                // Only the post matching the article's topicId is updated. Its position value is
                // written into commentNum and the count view is redrawn.
                if (matchPostPayload != null && TextUtils.equals(matchPostPayload.postId, microBlogPhotoActivity.article.topicId)) {
                    microBlogPhotoActivity.article.commentNum = matchPostPayload.position;
                    microBlogPhotoActivity.updateCommentCount();
                    return;
                }
                return;
            case 26:
                MyFollowingFragment myFollowingFragment = (MyFollowingFragment) this.target;
                FollowLabelEvent followingEvent = (FollowLabelEvent) obj;
                // Any follow-label change reloads the whole following list.
                myFollowingFragment.refreshData();
                return;
            case 27:
                OriginalCommentsFragment originalCommentsFragment = (OriginalCommentsFragment) this.target;
                TimedFlagPayload commentsPayload = (TimedFlagPayload) obj;
                // Refetches all comments for postId with the arguments null, null and "3". The
                // response goes to a PostCommentsCallback bound to this fragment.
                originalCommentsFragment.apiService.getAllComments(originalCommentsFragment.postId, null, null, "3").enqueue(new PostCommentsCallback(originalCommentsFragment));
                return;
            case 28:
                PushNewsDetailActivity pushNewsDetailActivity = (PushNewsDetailActivity) this.target;
                CommentPayload commentPayload = (CommentPayload) obj;
                int defaultPosition = PushNewsDetailActivity.DEFAULT_POSITION;
                PushNewsDetailsViewModel viewModel = pushNewsDetailActivity.getViewModel();
                // Copy the liked state onto every matching comment in both lists
                Iterable items = viewModel.commentItems;
                ArrayList updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (ValueHolder valueHolder : (Iterable<ValueHolder>) items) {
                    String commentId = commentPayload.comment.commentId;
                    Comment comment = (Comment) valueHolder.value;
                    // Matching is by commentId. A holder with a null value compares as null, so it
                    // matches only when the payload's commentId is also null. The null checks
                    // below then skip it.
                    if (TextUtils.equals(commentId, comment == null ? null : comment.commentId)) {
                        Comment target = (Comment) valueHolder.value;
                        if (target != null) {
                            target.like = commentPayload.comment.like;
                        }
                        if (target != null) {
                            target.likeCount = commentPayload.comment.likeCount;
                        }
                    }
                    updatedItems.add(valueHolder);
                }
                Iterable moreItems = viewModel.hotCommentItems;
                ArrayList updatedMoreItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(moreItems, 10));
                for (ValueHolder valueHolder : (Iterable<ValueHolder>) moreItems) {
                    String commentId = commentPayload.comment.commentId;
                    Comment comment = (Comment) valueHolder.value;
                    if (TextUtils.equals(commentId, comment == null ? null : comment.commentId)) {
                        Comment target = (Comment) valueHolder.value;
                        if (target != null) {
                            target.like = commentPayload.comment.like;
                        }
                        if (target != null) {
                            target.likeCount = commentPayload.comment.likeCount;
                        }
                    }
                    updatedMoreItems.add(valueHolder);
                }
                // The comments are changed in place inside commentItems and hotCommentItems, so refreshItems
                // runs only after both loops have finished.
                viewModel.refreshItems();
                return;
            default:
                // Reached by type 29, which only the SearchResultFragment constructor sets.
                SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
                FollowLabelEvent searchEvent = (FollowLabelEvent) obj;
                int noValue = SearchResultFragment.NO_VALUE;
                SearchTabAdapter searchTabAdapter = (SearchTabAdapter) searchResultFragment.listView;
                FollowLabelData searchLabel = searchEvent.followLabelData;
                // Scans every entry without stopping, so each entry carrying the label's id is
                // updated. followLabelData must be non-null here.
                while (index < searchTabAdapter.newDatas.size()) {
                    BaseData baseData = (BaseData) searchTabAdapter.newDatas.get(index);
                    if (searchLabel.id.equals(baseData.getId())) {
                        if (baseData instanceof SearchPeople) {
                            SearchPeople searchPeople = (SearchPeople) baseData;
                            // The new state comes from the event's followed field, not from
                            // followLabelData.
                            searchPeople.setFollowed(searchEvent.followed);
                            // The count moves with the new state. 10 followers becomes 11 when
                            // isFollowed() returns Boolean.TRUE, and 9 otherwise.
                            if (searchPeople.isFollowed() == Boolean.TRUE) {
                                searchPeople.setFollower(Integer.valueOf(searchPeople.getFollower().intValue() + 1));
                            } else {
                                searchPeople.setFollower(Integer.valueOf(searchPeople.getFollower().intValue() - 1));
                            }
                        } else if (baseData instanceof SearchTopic) {
                            SearchTopic searchTopic = (SearchTopic) baseData;
                            searchTopic.setFollowed(searchEvent.followed);
                            if (searchTopic.isFollowed() == Boolean.TRUE) {
                                searchTopic.setFollower(Integer.valueOf(searchTopic.getFollower().intValue() + 1));
                            } else {
                                searchTopic.setFollower(Integer.valueOf(searchTopic.getFollower().intValue() - 1));
                            }
                        }
                        // Each matching entry is redrawn at its own position with the payload
                        // "follow".
                        searchTabAdapter.adapter.notifyItemChanged(index, "follow");
                    }
                    index++;
                }
                return;
        }
    }

    /**
     * Overload resolution picks a constructor by the argument's static type. Each one sets type to
     * the branch that casts target to that class. The order here does not follow the type numbers.
     */
    public UiEventHandler(PlayerNotification target) {
        type = 21;
        this.target = target;
    }

    public UiEventHandler(HeadlineActivity target) {
        type = 1;
        this.target = target;
    }

    public UiEventHandler(ChatFragment target) {
        type = 2;
        this.target = target;
    }

    public UiEventHandler(ChatMessage target) {
        type = 4;
        this.target = target;
    }

    public UiEventHandler(DownloadCenterActivity target) {
        type = 5;
        this.target = target;
    }

    public UiEventHandler(ExploreFragment target) {
        type = 6;
        this.target = target;
    }

    public UiEventHandler(NotificationListFragment target) {
        type = 7;
        this.target = target;
    }

    public UiEventHandler(FollowRecommendListActivity target) {
        type = 8;
        this.target = target;
    }

    public UiEventHandler(AbstractFollowLabelActivity target) {
        type = 9;
        this.target = target;
    }

    public UiEventHandler(MatchFragment target) {
        type = 10;
        this.target = target;
    }

    public UiEventHandler(MicroBlogListFragment target) {
        type = 11;
        this.target = target;
    }

    public UiEventHandler(NewsListFragment target) {
        type = 12;
        this.target = target;
    }

    public UiEventHandler(FollowFragment target) {
        type = 13;
        this.target = target;
    }

    public UiEventHandler(FollowRecommendFragment target) {
        type = 14;
        this.target = target;
    }

    public UiEventHandler(FootballTabFragment target) {
        type = 15;
        this.target = target;
    }

    public UiEventHandler(HomeArticleListFragment target) {
        type = 16;
        this.target = target;
    }

    public UiEventHandler(MeFragment target) {
        type = 17;
        this.target = target;
    }

    public UiEventHandler(PodcastAuthorActivity target) {
        type = 18;
        this.target = target;
    }

    public UiEventHandler(PodcastDetailActivity target) {
        type = 19;
        this.target = target;
    }

    public UiEventHandler(ListenHomeFragment target) {
        type = 20;
        this.target = target;
    }

    public UiEventHandler(ListenDetailPresenter target) {
        type = 22;
        this.target = target;
    }

    public UiEventHandler(AudioPlayerService.PlayerBinder.PlayerCallback target) {
        type = 23;
        this.target = target;
    }

    public UiEventHandler(AudioPlayerView target) {
        type = 24;
        this.target = target;
    }

    public UiEventHandler(MicroBlogPhotoActivity target) {
        type = 25;
        this.target = target;
    }

    public UiEventHandler(MyFollowingFragment target) {
        type = 26;
        this.target = target;
    }

    public UiEventHandler(OriginalCommentsFragment target) {
        type = 27;
        this.target = target;
    }

    public UiEventHandler(PushNewsDetailActivity target) {
        type = 28;
        this.target = target;
    }

    /**
     * 29 has no case label, so accept sends this target to the default branch.
     */
    public UiEventHandler(SearchResultFragment target) {
        type = 29;
        this.target = target;
    }

    public UiEventHandler(InboxUnreadManager target) {
        type = 3;
        this.target = target;
    }

    public UiEventHandler(SelfKillManager target) {
        type = 0;
        this.target = target;
    }
}
