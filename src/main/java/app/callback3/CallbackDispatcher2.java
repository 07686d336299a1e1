/*
 * Adapts one object to many listener interfaces so that each call site can pass a small callback
 * that holds two captured values. Each constructor fixes the kind and stores a target and an
 * argument. Each interface method casts those two values back to the types its caller used and
 * then runs its logic. Methods that serve more than one caller switch on kind, and their default
 * branch takes every kind not matched earlier. The callbacks cover headline and notification
 * paging, audio player connection, voice-room seat and mic results, place autocomplete, history
 * paging and several click handlers. An instance holds no mutable state of its own, so any state
 * change happens on the captured target.
 */
package app.callback3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.palette.graphics.Palette;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.Location;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.HeadlineSmallPicHolder;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.CommonBannerData;
import com.fentedex.news.data.FeedComment;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.HistoryDao;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListHistory;
import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.fcm.NotificationInsertTask;
import com.fentedex.news.fcm.NotificationListFragment;
import com.fentedex.news.fcm.NotificationLoader;
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity;
import com.fentedex.news.history.HistoryFragment;
import com.fentedex.news.listening.activity.PlaylistListDialogFragment;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.listening.widget.PlayerControlView;
import com.fentedex.news.microblog.ui.MicroBlogPhotoActivity;
import com.fentedex.news.microblog.ui.view.PhotoGroupView;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.newsdetail.push.NewsDetailAdapterKt;
import com.fentedex.news.newsdetail.push.PushNewsDetailAdapter;
import com.fentedex.news.offline.FlowLayout;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.adapter.TribesForYouAdapter;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.user.UserInfoActivity;
import com.fentedex.news.util.ColoredTextBuilder;
import com.fentedex.news.widget.CommentInfoView;
import com.fentedex.news.widget.base.exposure.view.ExConstraintLayout;
import com.fentedex.news.lorvazo.adapter.LorvaZoListItemViewHolder;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.tornetra.admob.ad.TornetraInterstitial;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;

import app.util6.ArticleNavigator;
import loadstate.PlaceholderItemBinder;
import app.util5.RxBus;
import app.coroutines.CoroutineBuilders;
import app.listening2.PlayerControl;
import app.loader.PlayerServiceConnector;
import app.regex.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.BiConsumer;
import app.util9.AppUtilHolder;
import app.util9.ServiceLocator;
import app.lantaren.task.FetchAudienceList;
import event.GameEvent;
import events.EmptyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

// One class backs many callbacks; kind selects which captured target/argument pair is used and which branch runs.
public final class CallbackDispatcher2 implements BiConsumer, PlayerServiceConnector.ConnectionCallback, ExConstraintLayout.VisibilityChangeListener,
    Predicate, ObservableOnSubscribe, FlowLayout.OnFlowItemClickListener, BannerViewPager.OnPageClickListener, Palette.PaletteAsyncListener, ColoredTextBuilder.ActionClickListener, PhotoGroupView.OnPhotoClickListener,
    Runnable, OnSuccessListener, TRTCVoiceRoomCallback.ActionCallback, TRTCVoiceRoomCallback.UserListCallback {

  /**
   * Set only by the constructors and never changed. It selects the branch inside methods that
   * switch, and it must match the types stored in target and argument or the casts throw
   * ClassCastException.
   */
  public final int kind;
  /**
   * Usually the object the callback acts on, such as a fragment, holder, activity or store; it is
   * cast to a different type in each method.
   */
  public final Object target;
  /**
   * The second captured value, often the data item or listener paired with target; it is cast to
   * the type the running branch expects.
   */
  public final Object argument;

  /**
   * Completion callback that receives either a result list in x or a Throwable in y; a non-null y
   * is treated as failure and the list is not read.
   */
  @Override
  public void accept(Object x, Object y) {
    switch (kind) {
      case 0:
        HeadlineDataSource repo = ((HeadlineDataSource) target);
        DataCallback callback = ((DataCallback) argument);
        List<BaseData> articles = ((List<BaseData>) x);
        Throwable throwable = ((Throwable) y);

        if (throwable != null) {
          callback.onFailure(throwable);
        } else {
          int size = articles.size();
          // An empty page leaves lastCategory at its earlier value; otherwise it takes the id of
          // the last item, so a page ending in an item with id "abc" stores "abc".
          if (size > 0) {
            repo.lastCategory = articles.get(size - 1).getId();
          }
          // Listeners get the page before the repository update, and each element must be a
          // ListArticle or the cast in the loop below throws after onGetData has already run.
          callback.onGetData(articles);

          ArrayList<ListArticle> list2 = new ArrayList<>();
          for (BaseData bean : articles) {
            ListArticle article = ((ListArticle) bean);
            list2.add(article);
          }
          repo.updateArticleList(list2);
        }

        break;
      case 1:
        HeadlineListAdapter adapter = (HeadlineListAdapter) target;
        callback = ((DataCallback) argument);
        List<ListArticle> articles2 = (List<ListArticle>) x;
        Throwable throwable2 = (Throwable) y;

        // In this branch the callback may be null, so both outcomes check it, and the loading
        // indicator is hidden only when data arrives.
        if (throwable2 != null) {
          if (callback != null) {
            callback.onFailure(throwable2);
          }
        } else {
          int size = articles2.size();
          if (size > 0) {
            adapter.currentKey = articles2.get(size - 1).getId();
          }
          adapter.view.hideLoading();
          if (callback != null) {
            callback.onGetData(articles2);
          }
        }

        break;
      // Covers kind 4, the notification-list case built from a fragment and its
      // NotificationSource.
      default:
        NotificationListFragment fragment = ((NotificationListFragment) target);
        NotificationListFragment.NotificationSource source = ((NotificationListFragment.NotificationSource) argument);
        List data = ((List) x);
        Throwable throwable3 = ((Throwable) y);

        if (throwable3 == null) {
          // A non-empty result goes to a NotificationInsertTask on the daemon poster, and an empty
          // result makes the source load again; that second path needs the source to be a
          // NotificationLoader.
          if (data.size() > 0) {
            AppUtilHolder.postDaemon(new NotificationInsertTask(fragment, source, data));
          } else {
            NotificationLoader loader2 = (NotificationLoader) source;
            loader2.loadNotifications();
          }
        } else {
          // Any error swaps the fragment's state view to the placeholder binder state instead of
          // showing partial data.
          fragment.stateView.loadLayout.showState(PlaceholderItemBinder.class);
        }
        break;
    }
  }

  /**
   * The index i picks the clicked topic, so it must stay within the captured list or get throws
   * IndexOutOfBoundsException.
   */
  @Override
  public void onItemClick(View view, int i, FlowLayout flowLayout) {
    switch (kind) {
      case 9:
        List<RelatedTopicsBean> relatedTopicsBeans = (List<RelatedTopicsBean>) argument;

        // Kind 9 passes no activity to the launcher, and this branch does not read the captured
        // target.
        NewsTopicHomepageActivity.Launcher.start(null, relatedTopicsBeans.get(i).getTopicId(), "related_topics_detail");
        break;
      // Covers kind 10, which starts the topic page from the push adapter's activity.
      default:
        PushNewsDetailAdapter pushNewsDetailAdapter = (PushNewsDetailAdapter) target;
        List<RelatedTopicsBean> relatedTopicsBeans2 = (List<RelatedTopicsBean>) argument;

        NewsTopicHomepageActivity.Launcher.start(pushNewsDetailAdapter.getActivity(), relatedTopicsBeans2.get(i).getTopicId(),
            "related_topics_detail");
        break;
    }
  }

  /**
   * Opens the photo viewer for the captured article, starting at the tapped photo index and using
   * the holder's view context.
   */
  @Override
  public void onItemClick(int i) {
    LorvaZoListItemViewHolder lorvaZoListItemViewHolder = (LorvaZoListItemViewHolder) target;
    ListArticle richMedia = (ListArticle) argument;

    MicroBlogPhotoActivity.start(lorvaZoListItemViewHolder.itemView.getContext(), richMedia, i);
  }

  /**
   * Settles the task only once. A non-null exception fails it, and a null one completes it with
   * the captured report; the trySet calls return false rather than throw when the task is already
   * settled.
   */
  /**
   * Runs when the player service connects. Kind 2 hands off to the holder's static helper, kind 7
   * binds the podcast screen, and the default case, kind 8, drives the news-detail listen button.
   */
  @Override
  public void onConnected(PlayerControl playerControl) {
    switch (kind) {
      case 2:
        BaseViewHolder holder = (BaseViewHolder) target;
        ListArticle article = (ListArticle) argument;
        BaseViewHolder.playListenItem(holder, article, playerControl);
        return;
      case 7:
        PodcastDetailActivity podcastDetailActivity = (PodcastDetailActivity) target;
        AudioVO audioVO = (AudioVO) argument;

        ((PlayerControlView) podcastDetailActivity.getCachedView(R.id.playerControl)).setPlayer(playerControl.getPlayer());
        playerControl.getPlayer().b(podcastDetailActivity.playerListener);
        playerControl.getPlayer().f(podcastDetailActivity.playerListener);

        // A sortType of zero or less leaves the player's repeat mode unchanged; a positive value
        // is passed straight through as the mode.
        if (podcastDetailActivity.sortType > 0) {
          playerControl.setPlayMode(podcastDetailActivity.sortType);
        }

        // Starts the podcast only when it is neither the current playlist id nor inside the
        // playlist, so reconnecting while it already plays does not restart it.
        if (!Intrinsics.areEqual(playerControl.getCurrentPlaylistId(), audioVO.id) &&
            !playerControl.isInPlaylist(audioVO.id)) {

          ArticleSource publisher = audioVO.publisher;
          // A missing publisher sends the literal text "null" as the author id.
          String authorId = publisher == null ? "null" : publisher.authorId;

          playerControl.playArticle(authorId, ArticleNavigator.toListArticle(audioVO));
          playerControl.play();

          PlaylistListDialogFragment playlistListDialogFragment = podcastDetailActivity.playlistDialog;
          if (playlistListDialogFragment != null) {
            playlistListDialogFragment.scrollToPlayingAudio();
          }
        }
        return;
      default:
        NewsDetailActivity newsDetailActivity = (NewsDetailActivity) target;
        ListArticle article2 = (ListArticle) argument;

        // One-shot setup that plays the single article when the cached list is empty and loads the
        // cached list otherwise; clearing the flag keeps later connections from resetting the
        // playlist.
        if (newsDetailActivity.isPendingLoad) {
          if (newsDetailActivity.isCachedListEmpty()) {
            playerControl.playArticle(newsDetailActivity.playListName, article2);
          } else {
            playerControl.setPlaylist(newsDetailActivity.playListName, newsDetailActivity.cachedArticles);
          }
          newsDetailActivity.isPendingLoad = false;
        }

        // Counted down on every connection, so any thread waiting on this latch is released once
        // the player is available.
        CountDownLatch countDownLatch = newsDetailActivity.audioListLatch;
        if (countDownLatch != null) {
          countDownLatch.countDown();
        }
        // When the current playlist id equals this article's id, the button toggles: a prepared
        // player pauses, and an unprepared one resumes at its stored position.
        if (TextUtils.equals(playerControl.getCurrentPlaylistId(), article2.id)) {
          if (playerControl.isPrepared()) {
            playerControl.pause();
            newsDetailActivity.listenPlayButton.setImageResource(R.drawable.svg_detail_listening_play);
            ItemActionReporter.reportItemAction(new Report.Builder(), article2.id, "button_click",
                "listen_detail_pausebutton");
          } else {
            long currentPosition = playerControl.getCurrentPosition();
            int findArticleIndex = newsDetailActivity.findArticleIndex(playerControl.getPlaylistArticles(), article2.id);

            // Both values must be non-negative, so an article not found (index -1) or a position
            // of -1 skips the seek and play, while the play report below is still sent.
            if (currentPosition >= 0 && findArticleIndex >= 0) {
              playerControl.seekToPosition(findArticleIndex, currentPosition);
              playerControl.play();
            }
            ItemActionReporter.reportItemAction(new Report.Builder(), article2.id, "button_click", "listen_detail_playbutton");
          }
        } else {
          int findArticleIndex = newsDetailActivity.findArticleIndex(playerControl.getPlaylistArticles(), article2.id);
          // Here -1 means the article is not in the player's list, and then nothing plays, though
          // the click is still reported.
          if (findArticleIndex != -1) {
            playerControl.seekTo(findArticleIndex);
            playerControl.play();
          }
          ItemActionReporter.reportItemAction(new Report.Builder(), article2.id, "button_click", "listen_detail_playbutton");
        }
        return;
    }
  }

  /**
   * The report reads the activity's current bannerList with null checks, while the link comes from
   * the captured list without one, so index i must be valid in the captured list.
   */
  @Override
  public void onPageClick(View view, int i) {
    final TribeHomePageActivity this$0 = ((TribeHomePageActivity) target);
    List<CommonBannerData> bannerList = (List<CommonBannerData>) argument;

    UIRouter uIRouter = (UIBusService) ServiceLocator.getService(UIBusService.class);
    CommonBannerData commonBannerData = this$0.bannerList == null ? null : this$0.bannerList.get(i);
    AnalyticsReporter.report(new Report.Builder()
        .itemId(commonBannerData == null ? null : commonBannerData.bannerId)
        .action("activity_banner_click")
        .actionParam(commonBannerData == null ? null : commonBannerData.imageHref)
        .channelId(String.valueOf(i))
        .refer("tribe_detail")
        .build());
    String str = bannerList.get(i).imageHref;
    // Navigation happens only with a router available and a non-blank href; the banner click
    // report above is sent in every case.
    if (uIRouter != null && str != null && !StringUtils.isBlank(str)) {
      uIRouter.openUri(str, null);
    }
  }

  /**
   * State 0 starts the headline rotation once and shows the current headline, and any other value
   * stops the animation and the pending messages.
   */
  public void onVisibilityChanged(int i2) {
    HeadlineSmallPicHolder headlineSmallPicHolder = (HeadlineSmallPicHolder) target;
    HeadlineBean headlineBean = (HeadlineBean) argument;

    if (i2 == 0) {
      if (!headlineSmallPicHolder.hasStarted) {
        if (headlineSmallPicHolder.rotateHandler != null) {
          Message obtain = Message.obtain();
          // The message code is the next index, sent 5000 ms later; with currentIndex 2, message 3
          // arrives after five seconds.
          obtain.what = headlineSmallPicHolder.currentIndex + 1;
          headlineSmallPicHolder.rotateHandler.sendMessageDelayed(obtain, 5000L);
          // hasStarted turns true only when a handler exists, so a holder without one tries again
          // on every state-0 call.
          headlineSmallPicHolder.hasStarted = true;
        }
        if (!CollectionUtils.isEmpty(headlineBean.headlines)) {
          // Wraps a stale index back to 0 when the list has shrunk, so currentIndex 5 with 3
          // headlines shows headline 0 instead of throwing.
          if (headlineSmallPicHolder.currentIndex >= headlineBean.headlines.size()) {
            headlineSmallPicHolder.currentIndex = 0;
          }
          headlineSmallPicHolder.showArticle(headlineBean.headlines.get(headlineSmallPicHolder.currentIndex));
        }
      }
    } else {
      ValueAnimator valueAnimator = headlineSmallPicHolder.rotateAnimator;
      if (valueAnimator != null) {
        valueAnimator.cancel();
        headlineSmallPicHolder.rotateAnimator.removeAllUpdateListeners();
      }
      Handler handler = headlineSmallPicHolder.rotateHandler;
      if (handler != null) {
        handler.removeCallbacksAndMessages(null);
      }

      // Resetting hasStarted lets the next state-0 call schedule the rotation again after
      // everything was cancelled.
      headlineSmallPicHolder.hasStarted = false;
    }
  }

  /**
   * Receives user details for the captured seat list and copies them onto the view model's seat
   * entities by matching position and user id, then publishes the list.
   */
  @Override
  public void onCallback(int i, String str, List list) {
    List<TRTCVoiceRoomDef.SeatInfo> list2 = ((List<TRTCVoiceRoomDef.SeatInfo>) target);
    final LantaRenViewModel this$0 = (LantaRenViewModel) argument;

    HashMap<String, TRTCVoiceRoomDef.UserInfo> map = new HashMap<>();
    // Indexed by user id, so when the list holds duplicate ids the last entry wins.
    for (TRTCVoiceRoomDef.UserInfo userInfo : (List<TRTCVoiceRoomDef.UserInfo>) list) {
      String userId = userInfo.userId;
      map.put(userId, userInfo);
    }
    int size = list2.size();
    int i2 = 0;
    while (i2 < size) {
      int oldIndex = i2 + 1;

      TRTCVoiceRoomDef.UserInfo userInfo2 = map.get(list2.get(i2).userId);
      if (userInfo2 != null) {
        // Seat positions are paired by index with seatList, and the loop ends early once the view
        // model holds fewer seats than the captured list.
        if (i2 >= this$0.seatList.size()) {
          break;
        }
        LantaRenSeatEntity lantaRenSeatEntity = this$0.seatList.get(i2);
        // Updates a seat only when the entity at the same index still holds that user, so a seat
        // that changed hands between request and reply is left alone.
        if (Intrinsics.areEqual(userInfo2.userId, lantaRenSeatEntity.userId)) {
          lantaRenSeatEntity.userName = userInfo2.userName;
          lantaRenSeatEntity.userAvatar = userInfo2.userAvatar;
          lantaRenSeatEntity.effectUrl = userInfo2.effectURL;
          lantaRenSeatEntity.gender = userInfo2.getGender();
          lantaRenSeatEntity.aristocratUrl = userInfo2.getAristocratUrl();
          lantaRenSeatEntity.levelUrl = userInfo2.getLevelUrl();
          String seatUserId = userInfo2.userId;

          boolean muted = false;
          // Mute state comes from the shared voice-room instance's map, and a user with no entry
          // counts as not muted.
          Boolean bool = TRTCVoiceRoom.sharedInstance(FwApp.appContext).userMuteMap.get(seatUserId);
          if (bool != null && bool.booleanValue()) {
            muted = true;
          }
          lantaRenSeatEntity.isUserMute = muted;
        }
      }
      i2 = oldIndex;
    }
    // postValue can be called from a background thread, and observers then get the whole seat list
    // at once.
    this$0.seatListLive.postValue(this$0.seatList);

    ThreadPoolExecutor threadPoolExecutor = RxBus.ioPool;
    RxBus rxBus = RxBus.SingletonHolder.INSTANCE;

    EmptyEvent emptyEvent = new EmptyEvent();
    rxBus.bus.onNext(emptyEvent);

    // Launches the audience fetch only while micMuted is false and then sets it true, so later
    // seat updates on the same view model do not start it again.
    if (!this$0.micMuted) {
      CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this$0), null, null, (Function2<Object, Object, Object>) (scope, continuation) -> new FetchAudienceList(this$0).fetch((Continuation<? super Unit>) continuation), 3, null);
      this$0.micMuted = true;
    }
  }

  @Override
  public void onClick() {
    final CommentInfoView this$0 = ((CommentInfoView) target);
    FeedComment feedComment = (FeedComment) argument;

    // Comments whose isAnonymous field is "1" do nothing on tap, so neither the profile nor the
    // report opens for them.
    if (!"1".equals(feedComment.isAnonymous)) {
      UserInfoActivity.start(this$0.getContext(), feedComment.postUserId, "comment");
      ReferReporter.report(new Report.Builder()
          .channelId(this$0.channelId)
          .itemId(feedComment.commentId)
          .action("hot_cmt_head_click")
          .actionParam(this$0.article.id), this$0.sourcePage);
    }
  }

  @Override
  public void onGenerated(Palette palette) {
    TribesForYouAdapter.MyViewHolder holder = (TribesForYouAdapter.MyViewHolder) target;
    TribeInfo tribeInfo = (TribeInfo) argument;
    // Colors the logo background only when a light vibrant swatch exists and the container's tag
    // still equals this tribe's logo, so a recycled holder now showing another tribe is left
    // unchanged.
    if (palette != null) {
      Palette.Swatch lightVibrantSwatch = palette.getLightVibrantSwatch();
      if (lightVibrantSwatch != null && Objects.equals(holder.colorView.getTag(), tribeInfo.logo)) {
        holder.colorView.setBackgroundColor(lightVibrantSwatch.getRgb());
      }
    }
  }

  @Override
  public void onSuccess(Object obj) {
    ArrayList arrayList = (ArrayList) target;
    final ObservableEmitter itemEmitter = ((ObservableEmitter) argument);
    FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = (FindAutocompletePredictionsResponse) obj;

    // Maps each place prediction to a Location of id, primary text and secondary text; the null
    // argument asks the Places API for unstyled text.
    Iterator<AutocompletePrediction> it = findAutocompletePredictionsResponse.getAutocompletePredictions().iterator();
    while (it.hasNext()) {
      AutocompletePrediction next = it.next();
      Location location = new Location();
      location.id = next.getPlaceId();
      location.name = next.getPrimaryText(null).toString();
      location.detail = next.getSecondaryText(null).toString();
      // The captured list is appended to and never cleared, so the emitted list holds whatever it
      // held before plus these predictions.
      arrayList.add(location);
    }
    // Emits the whole list as one item and completes, so subscribers get a single value per
    // response.
    itemEmitter.onNext(arrayList);
    itemEmitter.onComplete();
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    HistoryFragment historyFragment = (HistoryFragment) target;
    HistoryDao historyDao = (HistoryDao) argument;

    // Reads history with the count already held by the fragment and 20; with 40 histories held the
    // call is getData(40, 20).
    List<ListHistory> data = historyDao.getData(historyFragment.histories.size(), 20);

    emitter.onNext(data);
    emitter.onComplete();
  }

  /**
   * Keeps every item unless the target string equals "recommended"; in that case it drops items
   * found in the captured list, and contains compares with equals.
   */
  @Override
  public boolean test(Object x) {
    final String locale = ((String) target);
    List<FollowLabelData> blockedArticleIds = (List<FollowLabelData>) argument;
    FollowLabelData followLabelData = (FollowLabelData) x;

    return !Intrinsics.areEqual("recommended", locale) || (!blockedArticleIds.contains(followLabelData));
  }

  /**
   * Handles the take-mic reply for a voice room. Code 6014 also posts a GameEvent, and code 0 also
   * sends the "apply" report.
   */
  @Override
  public void onCallback(int i, String str) {
    LantaRenActivity this$0 = (LantaRenActivity) target;
    Integer num = (Integer) argument;

    if (i == 6014) {
      ThreadPoolExecutor threadPoolExecutor = RxBus.ioPool;
      RxBus rxBus = RxBus.SingletonHolder.INSTANCE;

      GameEvent event = new GameEvent();
      rxBus.bus.onNext(event);
    }

    if (i == 0) {
      String roomId = String.valueOf(this$0.roomId);
      String userRole = this$0.getLantaRenViewModel().getRole();
      RoomInfo roomInfo = this$0.getLantaRenViewModel().roomInfo.getValue();
      ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("take_mic", roomId, userRole,
          String.valueOf(roomInfo == null ? null : roomInfo.takeMicPermission), "apply"), "", "", "", "");
    }

    // Every code sends the result report with the code, the message (null becomes ""), and the
    // captured number, and isTakingSeat is cleared whatever the outcome.
    String valueOf = String.valueOf(this$0.roomId);
    String valueOf2 = String.valueOf(i);
    if (str == null) {
      str = "";
    }
    String valueOf3 = String.valueOf(num.intValue());

    RoomInfo value = this$0.getLantaRenViewModel().roomInfo.getValue();

    ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("take_mic_result", valueOf, "", "",
        String.valueOf(value == null ? null : value.type)), valueOf2, str, valueOf3, "");
    this$0.isTakingSeat = false;
  }

  /**
   * Each constructor fixes kind from its parameter types.
   */
  public CallbackDispatcher2(BaseViewHolder baseViewHolder, ListArticle listArticle) {
    this.kind = 2;
    this.target = baseViewHolder;
    this.argument = listArticle;
  }

  public CallbackDispatcher2(HeadlineSmallPicHolder headlineSmallPicHolder, HeadlineBean headlineBean) {
    this.kind = 3;
    this.target = headlineSmallPicHolder;
    this.argument = headlineBean;
  }

  public CallbackDispatcher2(NotificationListFragment notificationListFragment, NotificationListFragment.NotificationSource notificationSource) {
    this.kind = 4;
    this.target = notificationListFragment;
    this.argument = notificationSource;
  }

  public CallbackDispatcher2(HistoryFragment historyFragment, HistoryDao historyDao) {
    this.kind = 6;
    this.target = historyFragment;
    this.argument = historyDao;
  }

  public CallbackDispatcher2(PodcastDetailActivity podcastDetailActivity, AudioVO audioVO) {
    this.kind = 7;
    this.target = podcastDetailActivity;
    this.argument = audioVO;
  }

  public CallbackDispatcher2(NewsDetailActivity newsDetailActivity, ListArticle listArticle) {
    this.kind = 8;
    this.target = newsDetailActivity;
    this.argument = listArticle;
  }

  public CallbackDispatcher2(NewsDetailAdapterKt newsDetailAdapterKt, List list) {
    this.kind = 9;
    this.target = newsDetailAdapterKt;
    this.argument = list;
  }

  public CallbackDispatcher2(PushNewsDetailAdapter pushNewsDetailAdapter, List list) {
    this.kind = 10;
    this.target = pushNewsDetailAdapter;
    this.argument = list;
  }

  public CallbackDispatcher2(TribeHomePageActivity tribeHomePageActivity, List list) {
    this.kind = 11;
    this.target = tribeHomePageActivity;
    this.argument = list;
  }

  public CallbackDispatcher2(TribesForYouAdapter.MyViewHolder holder, TribeInfo tribeInfo) {
    this.kind = 12;
    this.target = holder;
    this.argument = tribeInfo;
  }

  public CallbackDispatcher2(CommentInfoView commentInfoView, FeedComment feedComment) {
    this.kind = 13;
    this.target = commentInfoView;
    this.argument = feedComment;
  }

  public CallbackDispatcher2(LorvaZoListItemViewHolder lorvaZoListItemViewHolder, ListArticle listArticle) {
    this.kind = 14;
    this.target = lorvaZoListItemViewHolder;
    this.argument = listArticle;
  }

  public CallbackDispatcher2(TornetraInterstitial tornetraInterstitial, CustomEventInterstitialListener customEventInterstitialListener) {
    this.kind = 20;
    this.target = tornetraInterstitial;
    this.argument = customEventInterstitialListener;
  }

  public CallbackDispatcher2(ArrayList arrayList, ObservableEmitter emitter) {
    this.kind = 21;
    this.target = arrayList;
    this.argument = emitter;
  }

  public CallbackDispatcher2(LantaRenActivity lantaRenActivity, Integer num) {
    this.kind = 22;
    this.target = lantaRenActivity;
    this.argument = num;
  }

  /**
   * Here the seat list is the target and the view model is the argument, the reverse of most
   * overloads; onCallback with a user list casts in that order.
   */
  public CallbackDispatcher2(List list, LantaRenViewModel lantaRenViewModel) {
    this.kind = 23;
    this.target = list;
    this.argument = lantaRenViewModel;
  }

  /**
   * Kind 5 serves test: the string is the feed name compared with "recommended", and the list
   * holds the labels to drop.
   */
  public CallbackDispatcher2(String str, List list) {
    this.kind = 5;
    this.target = str;
    this.argument = list;
  }

  public CallbackDispatcher2(HeadlineDataSource headlineDataSource, DataCallback dataCallback) {
    this.kind = 0;
    this.target = headlineDataSource;
    this.argument = dataCallback;
  }

  public CallbackDispatcher2(HeadlineListAdapter headlineListAdapter, DataCallback dataCallback) {
    this.kind = 1;
    this.target = headlineListAdapter;
    this.argument = dataCallback;
  }

  /**
   * Passes the captured interstitial and listener to the static method on TornetraInterstitial;
   * kind is not checked, so this must only run on a kind 20 instance.
   */
  @Override
  public void run() {
    TornetraInterstitial.runInterstitialLoad((TornetraInterstitial) target, ((CustomEventInterstitialListener) argument));
  }
}
