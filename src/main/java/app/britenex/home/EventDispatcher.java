/*
 * Routes one event-stream callback to one of many screens, view models and services, with the
 * behaviour chosen by an integer kind fixed at construction. Each constructor pairs a target type
 * with its kind, and accept casts both the target and the incoming object by that kind, so the two
 * must stay matched. Some branches ignore the event and just refresh, reload, dismiss or reset
 * their target. Others read room ids, user ids or flags from a typed event and act only when these
 * match state the target already holds. The last two branches handle a Boolean result for the two
 * Matisse screens.
 */
package app.britenex.home;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingDataAdapter;

import active.ActiveSearchTask;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineBuilders;
import event.MuteEvent;
import event.RoomSystemEvent;
import event.TargetsEvent;
import event.TextEvent;
import events.IdEvent;
import events.NamedFlagEvent;
import events.RoomInfoUpdate;
import ludo.GameState;
import router.Router;
import app.im.ImSessionManager;
import storage.KeyValueStore;
import picker.MatisseMimeTypes;
import app.newbie.NewbieTaskViewHelper;
import newbie.TaskLoadedCallback;
import app.norsavik.RoomGiftRecorder;
import app.dispatch3.DispatchRunnable;
import roomedit.LoadRoomSettingTask;
import roomsetting.RoomSettingRefreshListener;
import io.reactivex.functions.Consumer;
import storage.StorageManager;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melnorix.user.viewmodel.HomepageMeViewModel;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.audiolive.fragment.BriteNexTTMainFragment;
import com.galviza.func.backpack.list.BackpackListFragment;
import com.galviza.func.lantaren.data.ForbiddenUserInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.fentatia.FentaTiaService;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RankDialogFragment;
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment;
import com.galviza.func.lantaren.ui.room.fragment.LudoSeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment;
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment;
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment;
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListAdapter;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;
import com.galviza.func.lantaren.ui.widget.active.ActiveFragment;
import com.galviza.func.lantaren.ui.widget.active.ActiveViewModel;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;
import com.galviza.game.LudoFragment;
import com.galviza.game.webview.GameWebView;
import com.galviza.login.act.LoginActivity;
import com.galviza.britenex.R;
import com.galviza.melnorix.bundle.game.api.TelriRenManagerService;
import com.zhihu.matisse.ui.MatisseActivity;
import com.zhihu.matisse.ui.MatisseWithPreviewFragment;

import java.util.List;

public final class EventDispatcher implements Consumer {
    /**
     * Selects the branch of accept: values 0 through 20 each have their own case, and every other
     * value falls to the default branch.
     */
    public final int kind;
    /**
     * The object the branch acts on; accept casts it to the type that the matching constructor
     * paired with kind.
     */
    public final Object target;

    /**
     * Each constructor fixes the kind for its target type; kinds 3, 4 and 5 belong to the last
     * three constructors, so the numbering does not follow source order.
     */
    public EventDispatcher(BriteNexTTMainFragment briteNexTTMainFragment) {
        this.kind = 0;
        this.target = briteNexTTMainFragment;
    }

    public EventDispatcher(BackpackListFragment backpackListFragment) {
        this.kind = 1;
        this.target = backpackListFragment;
    }

    public EventDispatcher(FentaTiaService fentaTiaService) {
        this.kind = 2;
        this.target = fentaTiaService;
    }

    public EventDispatcher(ItemProfileFragment itemProfileFragment) {
        this.kind = 6;
        this.target = itemProfileFragment;
    }

    public EventDispatcher(MiniUserCardDialogFragment miniUserCardDialogFragment) {
        this.kind = 7;
        this.target = miniUserCardDialogFragment;
    }

    public EventDispatcher(RankDialogFragment rankDialogFragment) {
        this.kind = 8;
        this.target = rankDialogFragment;
    }

    public EventDispatcher(EmojiDialogFragment emojiDialogFragment) {
        this.kind = 9;
        this.target = emojiDialogFragment;
    }

    public EventDispatcher(LudoSeatListFragment ludoSeatListFragment) {
        this.kind = 10;
        this.target = ludoSeatListFragment;
    }

    public EventDispatcher(MyRoomFragment myRoomFragment) {
        this.kind = 11;
        this.target = myRoomFragment;
    }

    public EventDispatcher(RoomMusicViewModel roomMusicViewModel) {
        this.kind = 12;
        this.target = roomMusicViewModel;
    }

    public EventDispatcher(ExploreFragment exploreFragment) {
        this.kind = 13;
        this.target = exploreFragment;
    }

    public EventDispatcher(RoomListFragment roomListFragment) {
        this.kind = 14;
        this.target = roomListFragment;
    }

    public EventDispatcher(RoomSettingFragment roomSettingFragment) {
        this.kind = 15;
        this.target = roomSettingFragment;
    }

    public EventDispatcher(RoomForbiddenListAdapter roomForbiddenListAdapter) {
        this.kind = 16;
        this.target = roomForbiddenListAdapter;
    }

    public EventDispatcher(ActiveFragment activeFragment) {
        this.kind = 17;
        this.target = activeFragment;
    }

    public EventDispatcher(LudoFragment ludoFragment) {
        this.kind = 18;
        this.target = ludoFragment;
    }

    public EventDispatcher(LoginActivity loginActivity) {
        this.kind = 19;
        this.target = loginActivity;
    }

    public EventDispatcher(MatisseActivity matisseActivity) {
        this.kind = 20;
        this.target = matisseActivity;
    }

    /**
     * No case label matches kind 21, so this pairing relies on the default branch of accept.
     */
    public EventDispatcher(MatisseWithPreviewFragment matisseWithPreviewFragment) {
        this.kind = 21;
        this.target = matisseWithPreviewFragment;
    }

    public EventDispatcher(RoomGiftRecorder roomGiftRecorder) {
        this.kind = 3;
        this.target = roomGiftRecorder;
    }

    public EventDispatcher(ImSessionManager imSessionManager) {
        this.kind = 4;
        this.target = imSessionManager;
    }

    public EventDispatcher(NewbieTaskViewHelper newbieTaskViewHelper) {
        this.kind = 5;
        this.target = newbieTaskViewHelper;
    }

    /**
     * The type of obj depends on kind: MuteEvent for 1, RoomInfoUpdate for 6 and 11, TargetsEvent
     * for 10, RoomSystemEvent for 13, IdEvent for 14, NamedFlagEvent for 16, TextEvent for 18, and
     * Boolean for 20 and 21. Any other type makes the cast throw ClassCastException, and the
     * remaining kinds ignore obj.
     */
    @Override
    public final void accept(Object obj) {
        // Only the two Matisse branches use this, as the analytics action parameter when the
        // selection is video-only.
        String videoType = "video";
        switch (this.kind) {
            case 0: {
                BriteNexTTMainFragment fragment = (BriteNexTTMainFragment) this.target;
                // Both calls share one try, so if the room refresh throws, the profile refresh is
                // skipped; the exception message is only combined with a label through
                // Intrinsics.stringPlus, and nothing is rethrown.
                try {
                    fragment.getRoomViewModel().refresh();
                    HomepageMeViewModel meViewModel = fragment.getHomepageMeViewModel();
                    meViewModel.getUserInfoData();
                    meViewModel.getUserAccountInfo();
                } catch (Exception e) {
                    Intrinsics.stringPlus("BriteNexTTMainFragment LoginEvent Exception\uff1a", e.getMessage());
                }
                break;
            }
            case 1: {
                BackpackListFragment fragment = (BackpackListFragment) this.target;
                MuteEvent event = (MuteEvent) obj;
                // The refresh runs only when the event asks for it; other MuteEvents are ignored.
                if (event.muted) {
                    fragment.getViewModel().loadData();
                }
                break;
            }
            case 2: {
                FentaTiaService service = (FentaTiaService) this.target;
                service.stopSelf();
                break;
            }
            case 3: {
                RoomGiftRecorder recorder = (RoomGiftRecorder) this.target;
                recorder.recentRecords.clear();
                break;
            }
            case 4: {
                ImSessionManager manager = (ImSessionManager) this.target;
                manager.refreshLogin(false);
                break;
            }
            case 5: {
                NewbieTaskViewHelper helper = (NewbieTaskViewHelper) this.target;
                helper.requestData(0L, -1, new TaskLoadedCallback(helper));
                break;
            }
            case 6: {
                ItemProfileFragment fragment = (ItemProfileFragment) this.target;
                RoomInfoUpdate event = (RoomInfoUpdate) obj;
                Long roomSystemId = event.roomInfo.roomSystemId;
                RoomInfo current = fragment.getItemProfileViewModel().roomInfo.getValue();
                // Only apply updates for the room currently shown
                if (Intrinsics.areEqual(roomSystemId, current != null ? current.roomSystemId : null)) {
                    // The view binds the new info first, then the view model's copy is replaced,
                    // so the next event is compared against the updated room.
                    fragment.bindRoomInfo(event.roomInfo);
                    fragment.getItemProfileViewModel().roomInfo.setValue(event.roomInfo);
                }
                break;
            }
            case 7: {
                // Cases 7 to 9 close their bottom sheet with dismissAllowingStateLoss, which still
                // dismisses if the event arrives after the host has saved its state.
                BottomSheetDialogFragment dialog = (MiniUserCardDialogFragment) this.target;
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 8: {
                BottomSheetDialogFragment dialog = (RankDialogFragment) this.target;
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 9: {
                BottomSheetDialogFragment dialog = (EmojiDialogFragment) this.target;
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 10: {
                BaseSeatListFragment fragment = (LudoSeatListFragment) this.target;
                TargetsEvent event = (TargetsEvent) obj;
                RoomInfo value = fragment.getLantaRenViewModel().roomInfo.getValue();
                // Events for other rooms are dropped by comparing against the room view model's
                // current room id.
                if (Intrinsics.areEqual(value != null ? value.roomSystemId : null, event.targetId)) {
                    LantaRenViewModel model = fragment.getLantaRenViewModel();
                    List<String> userIds = event.targetIds;
                    // Mark the seats whose users have joined the game
                    model.getGameUsers().clear();
                    // gameUsers serves as a set of user ids: clearing it first means users
                    // missing from this event lose their mark, and duplicate ids collapse into one
                    // entry.
                    for (String userId : userIds) {
                        model.getGameUsers().add(userId);
                    }
                    for (LantaRenSeatEntity entity : model.seatList) {
                        // For example, with userIds [a, b] and seats held by a and c, seat a gets
                        // isJoinGame true and seat c gets false.
                        entity.isJoinGame = model.getGameUsers().contains(entity.userId);
                    }
                    // The same list object is posted again so that observers of seatListLive
                    // redraw with the updated flags.
                    model.seatListLive.postValue(model.seatList);
                }
                break;
            }
            case 11: {
                MyRoomFragment fragment = (MyRoomFragment) this.target;
                RoomInfoUpdate event = (RoomInfoUpdate) obj;
                Long roomSystemId = event.roomInfo.roomSystemId;
                Long currentRoomSystemId = null;
                // The current id stays null when there is no room state or the state carries no
                // room info.
                MyRoomViewModel.RoomState value = fragment.getSingletonViewModel().roomState.getValue();
                if (value != null) {
                    RoomInfo roomInfo = value.roomInfo;
                    if (roomInfo != null) {
                        currentRoomSystemId = roomInfo.roomSystemId;
                    }
                }
                if (Intrinsics.areEqual(roomSystemId, currentRoomSystemId)) {
                    // A match does not copy event.roomInfo; it triggers a full reload of the
                    // user's room.
                    fragment.getSingletonViewModel().refresh();
                }
                break;
            }
            case 12: {
                RoomMusicViewModel model = (RoomMusicViewModel) this.target;
                // Reset the music player state
                model.stopPlay();
                // A playback index of -1 and a null current track leave no track selected.
                model.currentIndex = -1;
                model.playStateLiveData.postValue(-1);
                model.volumeLiveData.postValue(100);
                // Volume is written both to the LiveData the UI observes and to the plain field,
                // so both read 100.
                model.setLastVolume(100);
                model.currentMusicLiveData.postValue(null);
                // Progress is then reported once more through onPlayProgress with 1, -1 and -1,
                // the no-track marker.
                model.onPlayProgress(1, -1L, -1L);
                break;
            }
            case 13: {
                ExploreFragment fragment = (ExploreFragment) this.target;
                RoomSystemEvent event = (RoomSystemEvent) obj;
                KeyValueStore store = StorageManager.getInstance().store;
                String value = event.roomSystemId;
                // The event value goes into the shared StorageManager store with the same string
                // as both key and value, and only then is the explore list reloaded.
                store.put(value, value);
                fragment.getAdapter().refresh();
                break;
            }
            case 14: {
                RoomListFragment fragment = (RoomListFragment) this.target;
                IdEvent event = (IdEvent) obj;
                // Only the list of type "popular" reacts; other list fragments ignore IdEvent.
                if (Intrinsics.areEqual(fragment.roomType, "popular")) {
                    PagingDataAdapter adapter = fragment.getAdapter();
                    Long roomSystemId = event.id;
                    RoomInfo found = null;
                    // A null id skips the scan, so found stays null and nothing is refreshed.
                    if (roomSystemId != null) {
                        int itemCount = adapter.getItemCount();
                        // This is a linear scan over the adapter's items, and the first match
                        // stops it; PagingDataAdapter.getItem can return null for placeholders,
                        // which then give a null id.
                        for (int index = 0; index < itemCount; index++) {
                            RoomInfo item = (RoomInfo) adapter.peek(index);
                            if (Intrinsics.areEqual(item == null ? null : item.roomSystemId, roomSystemId)) {
                                found = (RoomInfo) adapter.peek(index);
                                break;
                            }
                        }
                    }
                    // Refresh only when the room is in the list
                    if (found != null) {
                        // refresh reloads the paging data from its source instead of updating the
                        // single row.
                        fragment.getAdapter().refresh();
                    }
                }
                break;
            }
            case 15: {
                RoomSettingFragment fragment = (RoomSettingFragment) this.target;
                EditRoomViewModel model = fragment.getViewModel();
                RoomInfo roomInfo = fragment.roomInfo;
                Long roomSystemId;
                // When fragment.roomInfo is null, no settings load is launched.
                if (roomInfo == null) {
                    roomSystemId = null;
                } else {
                    roomSystemId = roomInfo.roomSystemId;
                }
                RoomSettingRefreshListener listener = new RoomSettingRefreshListener(fragment);
                if (roomSystemId != null) {
                    // The settings load runs as a coroutine in the edit view model's scope, with a
                    // RoomSettingRefreshListener that holds the fragment.
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(model), null, null,
                            new LoadRoomSettingTask(roomSystemId, listener, null), 3, null);
                }
                break;
            }
            case 16: {
                RoomForbiddenListAdapter adapter = (RoomForbiddenListAdapter) this.target;
                NamedFlagEvent event = (NamedFlagEvent) obj;
                // Only successful events for the adapter's own room are considered.
                if (event.enabled) {
                    Long roomSystemId = event.id;
                    RoomInfo roomInfo = adapter.roomInfo;
                    if (Intrinsics.areEqual(roomSystemId, roomInfo == null ? null : roomInfo.roomSystemId)) {
                        int itemCount = adapter.getItemCount();
                        // The first row whose user id equals event.userId schedules
                        // ListRefreshRunnable on the adapter's handler 200 ms later and returns at
                        // once, so each event queues at most one refresh; with no match, nothing
                        // is refreshed.
                        for (int index = 0; index < itemCount; index++) {
                            ForbiddenUserInfo item = (ForbiddenUserInfo) adapter.peek(index);
                            if (Intrinsics.areEqual(item == null ? null : item.getUserId(), event.name)) {
                                adapter.handler.postDelayed(new DispatchRunnable(adapter), 200L);
                                return;
                            }
                        }
                    }
                }
                break;
            }
            case 17: {
                ActiveFragment fragment = (ActiveFragment) this.target;
                ActiveViewModel model = fragment.getActiveViewModel();
                // The event content is ignored: the search always reruns with the fragment's
                // current position and room id.
                String activeType = (String) fragment.position$delegate.getValue();
                String activeId = fragment.getRoomId();
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(model), null, null,
                        new ActiveSearchTask(activeType, activeId, model, null), 3, null);
                break;
            }
            case 18: {
                LudoFragment fragment = (LudoFragment) this.target;
                TextEvent event = (TextEvent) obj;
                // Start the game once when the pending game becomes ready
                // The fragment waits for this event only while its game is not open yet; the game,
                // its room and its web view are the ones GameState holds for the fragment.
                if (Intrinsics.areEqual(event.text, GameState.gameId) && !GameState.gameOpened) {
                    boolean started = false;
                    TelriRenManagerService service = (TelriRenManagerService) Router.getInstance().navigation(TelriRenManagerService.class);
                    if (service != null && GameState.binding != null) {
                        GameWebView webView = GameState.binding.gameWebview;
                        String gameId = GameState.gameId;
                        Long roomId = GameState.roomId;
                        boolean isOwner = fragment.getArguments() != null && fragment.getArguments().getBoolean("ARG_IS_OWNER", false);
                        // A missing roomId is passed as -1; for example, game "g1" with a null
                        // roomId starts with room -1.
                        if (service.openGame(webView, gameId, roomId == null ? -1L : roomId.longValue(), isOwner)) {
                            started = true;
                        }
                    }
                    // gameOpened becomes false whenever the service is missing or openGame
                    // returns false, so a later event for the same game tries again.
                    GameState.gameOpened = started;
                }
                break;
            }
            case 19: {
                Activity activity = (LoginActivity) this.target;
                // The login screen closes on any event of this kind.
                activity.finish();
                break;
            }
            case 20: {
                // obj must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                Boolean bool = (Boolean) obj;
                MatisseActivity matisseActivity = (MatisseActivity) this.target;
                if (bool) {
                    // The action parameter is "video" only when the spec's mimeTypeSet contains every type from
                    // MatisseMimeTypes.videoTypes(), otherwise "photo"; the same test then chooses
                    // between video and photo capture below.
                    AnalyticsReporter.report(new Report.Builder().action("click")
                            .actionParam(!matisseActivity.selectionSpec.mimeTypeSet.containsAll(MatisseMimeTypes.videoTypes()) ? "photo" : videoType)
                            .refer("post_capture").build());
                    // Without a capture manager, only the report is sent.
                    if (matisseActivity.captureManager != null) {
                        if (matisseActivity.selectionSpec.mimeTypeSet.containsAll(MatisseMimeTypes.videoTypes())) {
                            matisseActivity.captureManager.dispatchVideoCaptureIntent(matisseActivity, 24);
                        } else {
                            matisseActivity.captureManager.dispatchCaptureIntent(matisseActivity, 24);
                        }
                    }
                } else {
                    // A false result shows the matisse_premisson string as a long toast, since 1
                    // equals Toast.LENGTH_LONG.
                    Toast.makeText(matisseActivity, matisseActivity.getString(R.string.matisse_premisson), 1).show();
                }
                break;
            }
            default: {
                // This mirrors case 20 for the fragment, reading the fragment's selectionSpec and captureManager.
                Boolean bool = (Boolean) obj;
                MatisseWithPreviewFragment matisseWithPreviewFragment = (MatisseWithPreviewFragment) this.target;
                Context context = matisseWithPreviewFragment.getContext();
                if (bool) {
                    AnalyticsReporter.report(new Report.Builder().action("click")
                            .actionParam(!matisseWithPreviewFragment.selectionSpec.mimeTypeSet.containsAll(MatisseMimeTypes.videoTypes()) ? "photo" : videoType)
                            .refer("post_capture").build());
                    // getContext returns null when the fragment is not attached, so capture starts
                    // only when both the capture manager and a context are present.
                    if (matisseWithPreviewFragment.captureManager != null && context != null) {
                        if (matisseWithPreviewFragment.selectionSpec.mimeTypeSet.containsAll(MatisseMimeTypes.videoTypes())) {
                            matisseWithPreviewFragment.captureManager.dispatchVideoCaptureIntent(context, 24);
                        } else {
                            matisseWithPreviewFragment.captureManager.dispatchCaptureIntent(context, 24);
                        }
                    }
                } else {
                    if (context != null) {
                        Toast.makeText(context, context.getString(R.string.matisse_premisson), 1).show();
                    }
                }
                break;
            }
        }
    }
}
