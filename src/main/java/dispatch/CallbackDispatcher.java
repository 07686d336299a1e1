/*
 * Packs many small, unrelated callbacks into one class. Each instance stores a kind number, a
 * target and an argument, and every interface method either switches on kind or assumes a single
 * kind, then casts the two stored objects and runs the matching body. The constructor used fixes
 * the kind, so only the methods tied to that kind are meaningful for an instance. The bodies cover
 * article loading and audio playback, notification and offline data streams, place search,
 * voice-room seat reports, tab setup, ad revenue reports, upload progress, and event-store and
 * remote-config task handling. Two instances cooperate in one place: the kind 17 place search
 * creates a kind 19 instance as its failure listener, so the success and failure paths both
 * deliver the same list to the same emitter.
 */
package dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.Location;
import com.fentedex.common.data.Post;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.HeadlineHorizontalAdapter;
import com.fentedex.news.adapter.RelatedNewsAdapter;
import com.fentedex.news.chat.adapter.ConversationAdapter;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.NotificationDao;
import com.fentedex.news.db.entity.OfflineArticleList;
import com.fentedex.news.fcm.NotificationListFragment;
import com.fentedex.news.fcm.NotificationLoader;
import com.fentedex.news.football.model.NewsAdapterModel;

import app.callback3.DataCallback;
import app.callback3.LocalNewsPresenter;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.offline.OfflineSubFragment;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.EnhancedIntentService;
import com.news.publication.adapter.UserDefaultAdapter;
import com.news.publication.service.PostService;
import com.news.publication.ui.SelectLocationActivity;
import com.news.publication.ui.SelectUserActivity;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;

import app.callback3.HeadlineDataSource;
import app.callback3.ListMapper;
import app.callback3.RxMapper;
import app.dispatch.ApiFactory;
import app.util5.RxBus;
import app.chat.ui.DialogClickListener;
import event.GameEvent;
import login3.TouristLogin;
import unnamed.StringBuilders;
import app.listening2.PlayerControl;
import app.loader.PlayerServiceConnector;
import app.util5.PoolToMainTransformer;
import app.util9.ThreadPools;
import app.util9.UiEventHandler;
import upload.ProgressListener;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Implements every callback interface its kinds need, so one object can be passed wherever any of
 * them is expected. Each method's default branch casts for one particular kind, so calling it on
 * an instance built for another kind fails with a ClassCastException instead of quietly doing
 * nothing.
 */
public final class CallbackDispatcher implements io.reactivex.functions.Action, ObservableOnSubscribe, PlayerServiceConnector.ConnectionCallback, io.reactivex.functions.BiConsumer, PopupMenu.OnMenuItemClickListener, FlowableOnSubscribe, ProgressListener, OnFailureListener, OnPaidEventListener, TabLayoutMediator.TabConfigurationStrategy, TRTCVoiceRoomCallback.ActionCallback {
    /**
     * Set only by the constructors and never changed. It picks the branch in methods that switch,
     * such as 2, 6 and 20 in accept, or 8 and 9 in execute.
     */
    public final int kind;
    /**
     * The main object a branch acts on. Its runtime type depends on kind, for example a view
     * holder for kind 1 or a voice-room activity for kinds 23 and 24.
     */
    public final Object target;
    /**
     * The second captured value for the branch, such as an article, a callback, a list or an
     * intent. Its type is likewise fixed by kind.
     */
    public final Object argument;

    /**
     * Receives a pair of (result, error) for kinds 2, 6 and 20. Kind 2 checks the error before it
     * touches the list. The kind 20 branch never checks the error at all.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 2:
                HeadlineDataSource headlineHorizontalAdapterBase = (HeadlineDataSource) this.target;
                DataCallback dataCallback = (DataCallback) this.argument;
                List<ListArticle> list = (List) obj;
                Throwable throwable = (Throwable) obj2;
                int baseDefault = HeadlineDataSource.START_INDEX;
                Objects.requireNonNull(headlineHorizontalAdapterBase);
                // On error, the callback gets only onFailure and the adapter state is left as it
                // was. The list is not read, because it may be absent when an error is present.
                if (throwable != null) {
                    dataCallback.onFailure(throwable);
                    return;
                }
                // Stores the id of the last article as lastCategory. For three articles with ids
                // a, b and c, lastCategory becomes c. An empty list leaves the previous value in
                // place.
                int size = list.size();
                if (size > 0) {
                    headlineHorizontalAdapterBase.lastCategory = list.get(size - 1).id;
                }
                AnalyticsReporter.logEvent3("news_loaded_success");
                // The adapter is updated before the callback runs, so a callback that reads the
                // adapter sees the new articles.
                headlineHorizontalAdapterBase.updateArticleList(list);
                // Copies the articles into a fresh ArrayList for onGetData, so the callback gets
                // its own list object rather than the one passed to updateArticleList.
                ArrayList arrayList = new ArrayList();
                for (ListArticle listArticle : list) {
                    arrayList.add(listArticle);
                }
                dataCallback.onGetData(arrayList);
                return;
            case 6: {
                // The news model's load: an error goes to onFailure, the list to onGetData.
                DataCallback modelCallback = (DataCallback) this.argument;
                if (obj2 != null) {
                    modelCallback.onFailure((Throwable) obj2);
                } else {
                    modelCallback.onGetData(obj);
                }
                return;
            }
            case 25: {
                // The local news presenter's followed articles: an error goes to onFailure, the
                // list to onGetData.
                DataCallback localCallback = (DataCallback) this.argument;
                if (obj2 != null) {
                    localCallback.onFailure((Throwable) obj2);
                } else {
                    localCallback.onGetData(obj);
                }
                return;
            }
            // Kind 20 lands here. The loaded users are appended to the activity's existing
            // userGroups, not used to replace them, so each call grows the list, and the adapter
            // then redraws everything.
            default:
                SelectUserActivity selectUserActivity = (SelectUserActivity) this.target;
                UserDefaultAdapter userDefaultAdapter = (UserDefaultAdapter) this.argument;
                List users = (List) obj;
                Throwable error = (Throwable) obj2;
                int activityDefault = SelectUserActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectUserActivity, "this$0");
                Intrinsics.checkNotNullParameter(userDefaultAdapter, "$defaultAdapter");
                List userGroups = selectUserActivity.userGroups;
                Intrinsics.checkNotNullExpressionValue(users, "t1");
                userGroups.addAll(users);
                userDefaultAdapter.notifyDataSetChanged();
                return;
        }
    }




    /**
     * Called once the player service is connected. Kind 1 plays from a headline row and kind 3
     * plays from a related-news row.
     */
    @Override
    public void onConnected(PlayerControl playerControl) {
        switch (this.kind) {
            case 1:
                HeadlineHorizontalAdapter.HeadlineHorizontalViewHolder headlineHorizontalViewHolder = (HeadlineHorizontalAdapter.HeadlineHorizontalViewHolder) this.target;
                ListArticle listArticle = (ListArticle) this.argument;
                // Loads the playlist only when a play was requested. The name is
                // "HEADLINE_HORIZONTAL_LIST" followed by the channel id, so channel 12 gives
                // "HEADLINE_HORIZONTAL_LIST12". Clearing the flag afterwards stops a later
                // connection from loading the playlist again.
                if (headlineHorizontalViewHolder.playRequested) {
                    playerControl.setPlaylist(StringBuilders.newBuilder("HEADLINE_HORIZONTAL_LIST").append(headlineHorizontalViewHolder.adapter.channelId).toString(), HeadlineHorizontalAdapter.getAudioArticles(headlineHorizontalViewHolder.adapter));
                    headlineHorizontalViewHolder.playRequested = false;
                }
                // Searches the adapter's audio articles for the clicked article's id, then seeks
                // to the first match and starts playback. If the id is not found, the player is
                // left where it was. The list is fetched again on every pass of the loop.
                for (int index = 0; index < ((ArrayList) HeadlineHorizontalAdapter.getAudioArticles(headlineHorizontalViewHolder.adapter)).size(); index++) {
                    if (TextUtils.equals(listArticle.id, ((ListArticle) ((ArrayList) HeadlineHorizontalAdapter.getAudioArticles(headlineHorizontalViewHolder.adapter)).get(index)).id)) {
                        playerControl.seekTo(index);
                        playerControl.play();
                        return;
                    }
                }
                return;
            // Kind 3. It plays the single article under a playlist named "RELATED_LIST" plus the
            // channel id, again only once per request flag.
            default:
                RelatedNewsAdapter.RelatedNewsViewHolder2 relatedNewsViewHolder = (RelatedNewsAdapter.RelatedNewsViewHolder2) this.target;
                ListArticle relatedArticle = (ListArticle) this.argument;
                if (relatedNewsViewHolder.isAudioRequested) {
                    playerControl.playArticle(StringBuilders.newBuilder("RELATED_LIST").append(relatedNewsViewHolder.adapter.channelId).toString(), relatedArticle);
                    relatedNewsViewHolder.isAudioRequested = false;
                }
                // Releases one count on the adapter's audioLoadLatch, if it has one. The release
                // happens on every connection, whether or not a play was requested.
                CountDownLatch countDownLatch = relatedNewsViewHolder.adapter.audioLoadLatch;
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                // Looks the article up in the player's current playlist and not in the adapter. An
                // index of -1 means it is missing, and playback is then left unchanged.
                int indexOfArticle = relatedNewsViewHolder.indexOfArticle(playerControl.getPlaylistArticles(), relatedArticle.id);
                if (indexOfArticle != -1) {
                    playerControl.seekTo(indexOfArticle);
                    playerControl.play();
                    return;
                }
                return;
        }
    }

    /**
     * Handles the result of a seat request in the voice room. Kind 23 uses a seat index and kind
     * 24 uses a position object. Both clear isTakingSeat at the end, whatever the code is.
     */
    @Override
    public void onCallback(int code, String message) {
        Integer num = null;
        switch (this.kind) {
            case 23:
                LantaRenActivity lantaRenActivity = (LantaRenActivity) this.target;
                Integer seatIndex = (Integer) this.argument;
                LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                Intrinsics.checkNotNullParameter(lantaRenActivity, "this$0");
                // Only a code of 6014 posts a new GameEvent to the shared RxBus subject. The seat
                // report below is still sent as well.
                if (code == 6014) {
                    ThreadPoolExecutor ioPool = RxBus.ioPool;
                    RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                    GameEvent gameEvent = new GameEvent();
                    rxBus.bus.onNext(gameEvent);
                }
                // A code of 0 also sends a "take_mic" report, tagged "invite", with the role and
                // the room's takeMicPermission. When roomInfo is null, String.valueOf sends the
                // text "null".
                if (code == 0) {
                    String roomIdText = String.valueOf(lantaRenActivity.roomId);
                    String role = lantaRenActivity.getLantaRenViewModel().getRole();
                    RoomInfo roomInfo = lantaRenActivity.getLantaRenViewModel().roomInfo.getValue();
                    ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("take_mic", roomIdText, role, String.valueOf(roomInfo == null ? null : roomInfo.takeMicPermission), "invite"), "", "", "", "");
                }
                // The "take_mic_result" report is sent for every code. It carries the code, the
                // message (a null message becomes an empty string), the seat index and the room
                // type. The seat Integer must not be null, or intValue throws.
                String resultRoomId = String.valueOf(lantaRenActivity.roomId);
                String codeText = String.valueOf(code);
                String messageText = message == null ? "" : message;
                String seatText = String.valueOf(seatIndex.intValue());
                RoomInfo resultRoomInfo = lantaRenActivity.getLantaRenViewModel().roomInfo.getValue();
                if (resultRoomInfo != null) {
                    num = resultRoomInfo.type;
                }
                ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("take_mic_result", resultRoomId, "", "", String.valueOf(num)), codeText, messageText, seatText, "");
                lantaRenActivity.isTakingSeat = false;
                return;
            // Kind 24. It behaves like kind 23 except that there is no 6014 branch, and it reports
            // micPosition.element in the slot where kind 23 reports the seat index.
            default:
                LantaRenActivity micRoomActivity = (LantaRenActivity) this.target;
                Ref.IntRef micPosition = (Ref.IntRef) this.argument;
                Intrinsics.checkNotNullParameter(micRoomActivity, "this$0");
                Intrinsics.checkNotNullParameter(micPosition, "$micPosition");
                if (code == 0) {
                    String micRoomId = String.valueOf(micRoomActivity.roomId);
                    String micRole = micRoomActivity.getLantaRenViewModel().getRole();
                    RoomInfo micRoomInfo = micRoomActivity.getLantaRenViewModel().roomInfo.getValue();
                    ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("take_mic", micRoomId, micRole, String.valueOf(micRoomInfo == null ? null : micRoomInfo.takeMicPermission), "invite"), "", "", "", "");
                }
                String micResultRoomId = String.valueOf(micRoomActivity.roomId);
                String micCodeText = String.valueOf(code);
                String micMessageText = message == null ? "" : message;
                String positionText = String.valueOf(micPosition.element);
                RoomInfo micResultRoomInfo = micRoomActivity.getLantaRenViewModel().roomInfo.getValue();
                if (micResultRoomInfo != null) {
                    num = micResultRoomInfo.type;
                }
                ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("take_mic_result", micResultRoomId, "", "", String.valueOf(num)), micCodeText, micMessageText, positionText, "");
                micRoomActivity.isTakingSeat = false;
                return;
        }
    }

    /**
     * Kind 22. It fills each tab of a TabLayoutMediator with the custom tab layout, using the
     * title at the same position in the captured array.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        CustomTabLayout customTabLayout = (CustomTabLayout) this.target;
        String[] strArr = (String[]) this.argument;
        int defaultFlag = CustomTabLayout.DEFAULT_FLAG;
        Objects.requireNonNull(customTabLayout);
        tab.setCustomView(R.layout.layout_custom_tab);
        if (tab.getCustomView() != null) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
            View customView = tab.getCustomView();
            View findViewById = customView.findViewById(R.id.iv_indicator);
            Drawable drawable = customTabLayout.indicatorDrawable;
            // A custom indicator drawable is used only when one is set and the view is an
            // ImageView. Otherwise the built-in indicator resource is applied, and only in the
            // isMoreApp case.
            if (drawable == null || !(findViewById instanceof ImageView)) {
                if (TouristLogin.isMoreApp()) {
                    ((ImageView) findViewById).setImageResource(R.drawable.ic_tab_indicator_britenex);
                }
            } else {
                ((ImageView) findViewById).setImageDrawable(drawable);
            }
            int selectedColor = customTabLayout.selectedColor;
            // Text colors change only when both colors are nonzero. The first state set, with a
            // negated state, maps to the unselected color and the plain state maps to the selected
            // color.
            if (!(selectedColor == 0 || customTabLayout.unselectedColor == 0)) {
                textView.setTextColor(new ColorStateList(new int[][]{new int[]{-16842913}, new int[]{16842913}}, new int[]{customTabLayout.unselectedColor, selectedColor}));
            }
            View findViewById2 = tab.getCustomView().findViewById(R.id.tab_divider);
            textView.setText(strArr[position]);
            // The divider starts as GONE (8) and becomes VISIBLE (0) only when showIndicator is
            // set and the tab is not the last. With three titles, tabs 0 and 1 show a divider and
            // tab 2 does not.
            int visibility = 8;
            if (customTabLayout.showIndicator && position < strArr.length - 1) {
                visibility = 0;
            }
            findViewById2.setVisibility(visibility);
        }
    }

    /**
     * Kind 19, the failure listener that the kind 17 place search attaches. Every exception is
     * turned into a normal end of the stream: the shared list, which may be empty, is emitted once
     * and then the stream completes, so subscribers never get an error.
     */
    @Override
    public void onFailure(Exception exc) {
        ObservableEmitter emitter = (ObservableEmitter) this.target;
        ArrayList arrayList = (ArrayList) this.argument;
        int locationDefault = SelectLocationActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(arrayList, "$arrayListOf");
        Intrinsics.checkNotNullParameter(exc, "exception");
        boolean isApiException = exc instanceof ApiException;
        emitter.onNext(arrayList);
        emitter.onComplete();
    }

    /**
     * Kind 4. Only the delete item opens a confirmation dialog. The positive button hands the
     * conversation to DialogClickListener, and cancel just closes the dialog.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ConversationAdapter.ConversationViewHolder conversationViewHolder = (ConversationAdapter.ConversationViewHolder) this.target;
        Conversation conversation = (Conversation) this.argument;
        int defaultType = ConversationAdapter.ConversationViewHolder.DEFAULT_TYPE;
        Objects.requireNonNull(conversationViewHolder);
        if (menuItem.getItemId() == R.id.action_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(conversationViewHolder.itemView.getContext());
            builder.setMessage(R.string.delete_chat_alert).setPositiveButton(R.string.delete, new DialogClickListener(conversation)).setNegativeButton(R.string.cancel, null);
            builder.show();
        }
        // Returns true for every item, so each click counts as handled, including items that do
        // nothing here.
        return true;
    }

    /**
     * Kind 21. It reports the ad's paid value, with the advertising id in the argument field and
     * the ad in the target field; the constructor's parameter order is the other way round.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        String str = (String) this.argument;
        NativeAd nativeAd = (NativeAd) this.target;
        Intrinsics.checkNotNullParameter(str, "$advertisingId");
        Intrinsics.stringPlus("onPaidEvent, AdValue:", adValue.getValueMicros());
        // The device model joins brand, model and SDK level with underscores, for example brand B,
        // model M and level 30 give "B_M_30". The value in micros is sent as text in refer.
        Report.Builder refer = new Report.Builder().deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).actionParam("AdManager").itemId(str).refer(String.valueOf(adValue.getValueMicros())).action("onPaidEvent");
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        // The mediation adapter class name is sent only when the ad has response info, and null
        // otherwise. The currency code goes in bottom.
        AnalyticsReporter.report(refer.top(responseInfo == null ? null : responseInfo.getMediationAdapterClassName()).bottom(adValue.getCurrencyCode().toString()).build());
    }

    /**
     * Kind 16. It reports half of the raw progress for the post. A progress of 0.8 is sent as 0.4,
     * so this callback alone never reports more than half of the full scale.
     */
    @Override
    public void onProgress(float progress) {
        PostService postService = (PostService) this.target;
        Post post = (Post) this.argument;
        int defaultValue = PostService.defaultValue;
        postService.updateUploadProgress(post, null, progress * 0.5f);
    }

    /**
     * Source body for kinds 0, 5, 17 and 18. Each branch delivers its results through the emitter
     * it is given.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            case 0:
                ArticleListPresenter.invokeDeleteItem((ArticleListPresenter) this.target, (String) this.argument, emitter);
                return;
            case 5:
                // Kind 5. The emitter is not completed here. It goes to a NotificationLoader
                // together with the fragment and the DAO, and the loader is passed on to the end
                // of the network chain.
                NotificationListFragment notificationListFragment = (NotificationListFragment) this.target;
                NotificationDao notificationDao = (NotificationDao) this.argument;
                int notificationType = NotificationListFragment.defaultType;
                Objects.requireNonNull(notificationListFragment);
                NotificationLoader notificationLoader = new NotificationLoader(notificationListFragment, notificationDao, emitter);
                Observable pullNotificationMessage = ApiFactory.getService(ApiService.class).pullNotificationMessage();
                ThreadPoolExecutor threadPoolExecutor = ThreadPools.executor;
                // Pulls notification messages on the io pool, observed on the main thread, runs UiEventHandler
                // on each emission, flattens and maps the items, collects them into one list and
                // hands it to a ListenerAdapter built from the fragment and the loader.
                pullNotificationMessage.compose(PoolToMainTransformer.INSTANCE).doOnNext(new UiEventHandler(notificationListFragment)).flatMap(ListMapper.mapOne).map(RxMapper.pullToNotification).toList().subscribe(new ListenerAdapter(notificationListFragment, notificationLoader));
                return;
            case 17:
                SelectLocationActivity selectLocationActivity = (SelectLocationActivity) this.target;
                AutocompleteSessionToken autocompleteSessionToken = (AutocompleteSessionToken) this.argument;
                int locationDefault = SelectLocationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectLocationActivity, "this$0");
                Intrinsics.checkNotNullParameter(autocompleteSessionToken, "$token");
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                // Shared with the kind 19 failure listener created below. Success and failure both
                // emit this same list object.
                ArrayList arrayList = new ArrayList();
                FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder();
                Intrinsics.checkNotNullExpressionValue(builder, "builder()");
                LatLng latLng = selectLocationActivity.currentLatLng;
                // Limits the search to a box around the current position only when a position is
                // known. The offset 11/111 is about 0.0991 degrees, so the point (6.5, 3.4) gives
                // corners near (6.4009, 3.3009) and (6.5991, 3.4991).
                if (latLng != null) {
                    float offset = 11.0f / 111.0f;
                    RectangularBounds newInstance = RectangularBounds.newInstance(new LatLng(latLng.latitude - ((double) offset), latLng.longitude - ((double) offset)), new LatLng(latLng.latitude + ((double) offset), latLng.longitude + ((double) offset)));
                    Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(\n           …tLng.longitude + offset))");
                    builder.setLocationBias(newInstance);
                }
                // Sets the origin only when a position is known. With no position, the request has
                // neither a bias nor an origin.
                if (latLng != null) {
                    builder.setOrigin(latLng);
                }
                // Attaches the session token captured at construction together with the activity's
                // current search text.
                FindAutocompletePredictionsRequest build = builder.setSessionToken(autocompleteSessionToken).setQuery(selectLocationActivity.searchKeyword).build();
                Intrinsics.checkNotNullExpressionValue(build, "countries\n              …                 .build()");
                PlacesClient placesClient = selectLocationActivity.placesClient;
                if (placesClient != null) {
                    // Success goes to a ListenerAdapter over the shared list and the emitter.
                    // Failure goes to a new kind 19 instance over the same pair, which still emits
                    // the list and completes.
                    placesClient.findAutocompletePredictions(build).addOnSuccessListener(new ListenerAdapter(arrayList, emitter)).addOnFailureListener(new CallbackDispatcher(emitter, arrayList));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("placesClient");
                    throw null;
                }
            // Kind 18. It converts the captured place with toLocation, then emits exactly one
            // Location and completes.
            default:
                SelectLocationActivity placeActivity = (SelectLocationActivity) this.target;
                Place place = (Place) this.argument;
                int placeDefault = SelectLocationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(placeActivity, "this$0");
                Intrinsics.checkNotNullParameter(place, "$place");
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                Location location = placeActivity.toLocation(place);
                emitter.onNext(location);
                emitter.onComplete();
                return;
        }
    }


    /**
     * Kind 7. It queries offline articles for each channel on the subscribing thread, fills the
     * fragment's articlesByChannel map, and then emits that map once and completes.
     */
    @Override
    public void subscribe(FlowableEmitter listEmitter) {
        OfflineSubFragment offlineSubFragment = (OfflineSubFragment) this.target;
        List list = (List) this.argument;
        int defaultValue = OfflineSubFragment.defaultValue;
        Objects.requireNonNull(offlineSubFragment);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String channelId = ((ChannelData) iterator.next()).channelId;
            int defaultFlag = App.defaultFlag;
            List<OfflineArticleList> articles = DBManager.getInstance(BaseApp.getAppContext()).offlineArticleDao().getByChannel(channelId);
            // Only channels that have articles are stored. A channel whose lookup comes back empty
            // is skipped, and any entry it already had in the shared map from an earlier run
            // stays.
            if (articles.size() > 0) {
                offlineSubFragment.articlesByChannel.put(channelId, articles);
            }
        }
        listEmitter.onNext(offlineSubFragment.articlesByChannel);
        listEmitter.onComplete();
    }



    /**
     * Kind 1, used by onConnected for playback from a headline row.
     */
    public CallbackDispatcher(HeadlineHorizontalAdapter.HeadlineHorizontalViewHolder headlineHorizontalViewHolder, ListArticle listArticle) {
        this.kind = 1;
        this.target = headlineHorizontalViewHolder;
        this.argument = listArticle;
    }

    /**
     * Kind 3, handled by the default branch of onConnected.
     */
    public CallbackDispatcher(RelatedNewsAdapter.RelatedNewsViewHolder2 relatedNewsViewHolder, ListArticle listArticle) {
        this.kind = 3;
        this.target = relatedNewsViewHolder;
        this.argument = listArticle;
    }

    /**
     * Kind 0, which subscribe hands to ArticleListPresenter.invokeDeleteItem along with the string
     * and the emitter.
     */
    public CallbackDispatcher(ArticleListPresenter articleListPresenter, String str) {
        this.kind = 0;
        this.target = articleListPresenter;
        this.argument = str;
    }

    /**
     * Kind 4, used by onMenuItemClick, which does not switch on kind.
     */
    public CallbackDispatcher(ConversationAdapter.ConversationViewHolder conversationViewHolder, Conversation conversation) {
        this.kind = 4;
        this.target = conversationViewHolder;
        this.argument = conversation;
    }

    /**
     * Kind 5, used by subscribe to load notifications.
     */
    public CallbackDispatcher(NotificationListFragment notificationListFragment, NotificationDao notificationDao) {
        this.kind = 5;
        this.target = notificationListFragment;
        this.argument = notificationDao;
    }

    /**
     * Kind 26, the completion of an offline tab's load: the tab shows what was loaded.
     */
    public CallbackDispatcher(OfflineSubFragment offlineSubFragment) {
        this.kind = 26;
        this.target = offlineSubFragment;
        this.argument = null;
    }

    /**
     * Completion action (kind 26): the offline tab shows the articles that its load filled in.
     */
    @Override
    public void run() {
        ((OfflineSubFragment) this.target).refreshContent();
    }

    /**
     * Kind 25, the (list, error) consumer of LocalNewsPresenter's followed articles.
     */
    public CallbackDispatcher(LocalNewsPresenter localNewsPresenter, DataCallback dataCallback) {
        this.kind = 25;
        this.target = localNewsPresenter;
        this.argument = dataCallback;
    }

    /**
     * Kind 6: accept hands the news model's loaded list, or its error, to the callback.
     */
    public CallbackDispatcher(NewsAdapterModel newsAdapterModel, DataCallback dataCallback) {
        this.kind = 6;
        this.target = newsAdapterModel;
        this.argument = dataCallback;
    }

    /**
     * Kind 7, used by the subscribe overload that takes a FlowableEmitter.
     */
    public CallbackDispatcher(OfflineSubFragment offlineSubFragment, List list) {
        this.kind = 7;
        this.target = offlineSubFragment;
        this.argument = list;
    }



    /**
     * Kind 16, used by onProgress.
     */
    public CallbackDispatcher(PostService postService, Post post) {
        this.kind = 16;
        this.target = postService;
        this.argument = post;
    }

    /**
     * Kind 17, used by subscribe for autocomplete search.
     */
    public CallbackDispatcher(SelectLocationActivity selectLocationActivity, AutocompleteSessionToken autocompleteSessionToken) {
        this.kind = 17;
        this.target = selectLocationActivity;
        this.argument = autocompleteSessionToken;
    }

    /**
     * Kind 18, handled by the default branch of subscribe.
     */
    public CallbackDispatcher(SelectLocationActivity selectLocationActivity, Place place) {
        this.kind = 18;
        this.target = selectLocationActivity;
        this.argument = place;
    }

    /**
     * Kind 20, handled by the default branch of accept.
     */
    public CallbackDispatcher(SelectUserActivity selectUserActivity, UserDefaultAdapter userDefaultAdapter) {
        this.kind = 20;
        this.target = selectUserActivity;
        this.argument = userDefaultAdapter;
    }

    /**
     * Kind 22, used by onConfigureTab. The array must have an entry for every tab position.
     */
    public CallbackDispatcher(CustomTabLayout customTabLayout, String[] strArr) {
        this.kind = 22;
        this.target = customTabLayout;
        this.argument = strArr;
    }

    /**
     * Kind 23, used by onCallback together with the seat index.
     */
    public CallbackDispatcher(LantaRenActivity lantaRenActivity, Integer num) {
        this.kind = 23;
        this.target = lantaRenActivity;
        this.argument = num;
    }

    /**
     * Kind 24, handled by the default branch of onCallback.
     */
    public CallbackDispatcher(LantaRenActivity lantaRenActivity, Ref.IntRef micPosition) {
        this.kind = 24;
        this.target = lantaRenActivity;
        this.argument = micPosition;
    }

    /**
     * Kind 21. The fields are assigned in the reverse of parameter order: the string becomes the
     * argument and the ad becomes the target.
     */
    public CallbackDispatcher(String str, NativeAd nativeAd) {
        this.kind = 21;
        this.argument = str;
        this.target = nativeAd;
    }

    /**
     * Kind 19, created by the kind 17 search as its failure listener over the shared list.
     */
    public CallbackDispatcher(ObservableEmitter emitter, ArrayList arrayList) {
        this.kind = 19;
        this.target = emitter;
        this.argument = arrayList;
    }





    /**
     * Kind 2, used by accept for headline loading.
     */
    public CallbackDispatcher(HeadlineDataSource headlineHorizontalAdapterBase, DataCallback dataCallback) {
        this.kind = 2;
        this.target = headlineHorizontalAdapterBase;
        this.argument = dataCallback;
    }

}
