/*
 * Runs one deferred action chosen when the object is built. Each overloaded constructor stores its
 * argument in target and fixes kind for that argument's type, and run() switches on kind, casts
 * target back and performs the matching step. The branches share nothing with each other; each
 * touches only its own target and, for some, app-wide singletons such as the RxBus subject or the
 * reporting switch. Because kind and the cast must agree, a new target type needs both a
 * constructor and a case with a fresh number.
 */
package app.dispatch3;

import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.tencent.trtcvoiceroom.model.impl.trtc.VoiceRoomTRTCService;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.data.GameInfo;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.start.App;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.newbie.view.SweetFloatingView;
import com.galviza.func.lantaren.ui.pk.view.PkScoreView;
import com.galviza.func.lantaren.ui.popwidget.GiftRecordListFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment;
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListAdapter;
import com.galviza.game.GameActivity;
import com.galviza.gift.dialog.GiftAndEquipmentListFragment;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.fragment.SendEquipmentViewHolder;
import com.galviza.wallet.act.PayWebActivity;

import app.util5.RxBus;
import event.AppBackgroundEvent;
import app.gift.dialog.EmptyGiftCallback;
import app.loadstate.DarkEmptyCallback;
import queue.MessageQueueHolder;
import report.ReportConfig;
import app.recommend.RecommendRoomTaskKt;
import app.user.UserInfoService;
import com.galviza.audiolive.common.data.UserInfo;
import app.valrilor.ValriLorEndEvent;
import app.valrilor.ValriLorManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import roomtype.RoomType2;
import task.PendingTask;
import app.core.ActivityTracker;
import app.support.AppInfo;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;


/** Runs one of several posted actions on its target, chosen by {@code kind}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 20 have their own cases; any other value does nothing.
     */
    public final int kind;
    /**
     * Held as Object and cast inside run(), so its runtime type must match the branch that kind
     * selects, or the cast throws ClassCastException.
     */
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                VoiceRoomTRTCService.a((VoiceRoomTRTCService) target);
                return;
            case 1: {
                MainActivity activity = (MainActivity) target;
                // launchWhenResumed holds the block until the activity's lifecycle reaches
                // RESUMED, so a post made while paused waits instead of running at once.
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed((scope, continuation) -> RecommendRoomTaskKt.recommendRoomTask(activity, continuation));
                return;
            }
            case 2: {
                ActivityTracker tracker = (ActivityTracker) target;
                // Acts only when the app is still paused 500 ms after the last pause and a session
                // is open, so repeated posts send one AppBackgroundEvent per change; the next
                // resume opens a new session.
                if (tracker.paused && tracker.sessionStarted) {
                    tracker.sessionStarted = false;
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(new AppBackgroundEvent());
                    if (tracker.firstResumeTime != 0L) {
                        // Elapsed milliseconds on a monotonic clock: a start of 10000 read again
                        // at 70000 gives the label "60000".
                        long duration = SystemClock.elapsedRealtime() - tracker.firstResumeTime;
                        if (duration > 0L && !ReportConfig.isReportingDisabled()) {
                            new ReportBuilder().eventName("session_end").label(String.valueOf(duration)).send();
                        }
                        // Zero means no open session, so resetting here keeps a later post from
                        // reporting the same session twice.
                        tracker.firstResumeTime = 0L;
                    }
                }
                return;
            }
            case 3: {
                LDJSCallbackContext callbackContext = (LDJSCallbackContext) target;
                // A null context is tolerated and then nothing is reported.
                if (callbackContext != null) {
                    callbackContext.error("failure");
                }
                return;
            }
            case 4: {
                EffectsHeaderView headerView = (EffectsHeaderView) target;
                ViewParent parent = headerView.getParent();
                // instanceof is false for a null parent, so a detached view is skipped along with
                // non-ViewGroup parents.
                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (group != null) {
                    // Lets the header draw outside its parent's bounds.
                    group.setClipChildren(false);
                }
                return;
            }
            case 5: {
                App app = (App) target;
                // When reporting is disabled, the whole block is skipped, including the crash
                // reporter's user id.
                if (!ReportConfig.isReportingDisabled()) {
                    UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                    if (userInfo != null && userInfo.getUserId() != null) {
                        FirebaseCrashlytics.getInstance().setUserId(userInfo.getUserId());
                    }
                    // Any exception from Firebase is swallowed; properties set before the failure
                    // stay set, and later ones are lost.
                    try {
                        FirebaseAnalytics.getInstance(app).setUserProperty("channel", "googleplay");
                        FirebaseAnalytics.getInstance(app)
                                .setUserProperty("versionCode", String.valueOf(AppInfo.getVersionCode(app)));
                        FirebaseAnalytics.getInstance(app)
                                .setUserProperty("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
                        FirebaseAnalytics.getInstance(app).setUserProperty("brand", Build.BRAND);
                        FirebaseAnalytics.getInstance(app).setUserProperty("model", Build.MODEL);
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 6:
                ((SweetFloatingView) target).setClickable(false);
                return;
            case 7: {
                PkScoreView scoreView = (PkScoreView) target;
                // Re-applies the scores the view already stores, redrawing it from its own fields.
                scoreView.setScores(scoreView.blueScore, scoreView.redScore);
                return;
            }
            case 8: {
                // Held as BaseFragment to call showCallBack, but the cast still requires a
                // GiftRecordListFragment.
                BaseFragment fragment = (GiftRecordListFragment) target;
                fragment.showCallBack(DarkEmptyCallback.class);
                return;
            }
            case 9: {
                ValriLorManager runner = (ValriLorManager) target;
                runner.processNext();
                // Checks the queue after processNext, so the empty event fires on every run that
                // leaves it empty, even if it was empty before. ConcurrentLinkedQueue.size() walks
                // the whole queue.
                if (((ConcurrentLinkedQueue) ((MessageQueueHolder) runner.queue).queue).size() == 0) {
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(new ValriLorEndEvent());
                }
                return;
            }
            case 10: {
                ValriLorEnterFragment fragment = (ValriLorEnterFragment) target;
                // 8 is View.GONE, which hides the root and frees its layout space.
                fragment.getBinding().root.setVisibility(8);
                return;
            }
            case 11: {
                LiveSeatListFragment fragment = (LiveSeatListFragment) target;
                // Cleared first, so seats that are no longer shown drop out of the map.
                fragment.getGiftViewModel().rectCache.clear();
                // Record the on-screen bounds of every tagged seat view.
                RecyclerView.LayoutManager layoutManager = fragment.getBinding().rvSeat.getLayoutManager();
                if (layoutManager != null) {
                    // Only children the layout manager currently holds are measured; items
                    // scrolled off and recycled are not recorded.
                    int childCount = layoutManager.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = layoutManager.getChildAt(i);
                        if (child != null) {
                            Object tag = child.getTag();
                            // Children without a String tag are skipped.
                            String seatKey = tag instanceof String ? (String) tag : null;
                            if (seatKey != null) {
                                int[] location = new int[2];
                                child.getLocationInWindow(location);
                                // Window coordinates: a child at (100, 400) sized 80 by 80 gives
                                // Rect(100, 400, 180, 480).
                                Rect rect = new Rect(location[0], location[1],
                                        location[0] + child.getWidth(), location[1] + child.getHeight());
                                // put replaces an existing key, so a later child with the same tag
                                // wins.
                                fragment.getGiftViewModel().rectCache.put(seatKey, rect);
                            }
                        }
                    }
                }
                // The host seat sits outside the list and is recorded after it, so its entry
                // overrides a list child that has the same key.
                Object hostTag = fragment.getBinding().headerView.getTag();
                String hostKey = hostTag instanceof String ? (String) hostTag : null;
                if (hostKey != null) {
                    int[] location = new int[2];
                    fragment.getBinding().headerView.getLocationInWindow(location);
                    Rect rect = new Rect(location[0], location[1],
                            location[0] + fragment.getBinding().headerView.getWidth(),
                            location[1] + fragment.getBinding().headerView.getHeight());
                    fragment.getGiftViewModel().rectCache.put(hostKey, rect);
                }
                return;
            }
            case 12: {
                RoomMsgFragment fragment = (RoomMsgFragment) target;
                RecyclerView messageList = fragment.getBinding().rvImMsg;
                // The item count is read when this runs, so messages added after the post are
                // included.
                messageList.smoothScrollToPosition(fragment.msgAdapter.getItemCount());
                return;
            }
            case 13: {
                LantaRenViewModel viewModel = (LantaRenViewModel) target;
                RoomInfo value = viewModel.roomInfo.getValue();
                // The flag allows one report per view model; if roomInfo is not loaded yet,
                // nothing is sent and the flag stays false, so a later post can still report.
                if (value != null && !viewModel.pageShowReported) {
                    viewModel.pageShowReported = true;
                    String roomId = String.valueOf(value.roomSystemId);
                    String source = viewModel.getFrom();
                    // A missing source is reported as "other".
                    if (source == null) {
                        source = "other";
                    }
                    String roomType;
                    if (Objects.equals(value.type, RoomType2.GAME.value)) {
                        GameInfo gameInfo = value.gameInfo;
                        // Game rooms report type, game id and settlement type joined by
                        // underscores; appending a null Object writes "null", so a missing
                        // gameInfo gives "<type>_null_null".
                        roomType = new StringBuilder().append(value.type).append('_')
                                .append(gameInfo == null ? (Object) null : (Object) gameInfo.id).append('_')
                                .append(gameInfo == null ? (Object) null : (Object) gameInfo.gameSettlementType)
                                .toString();
                    } else {
                        // String.valueOf turns a null type into "null".
                        roomType = String.valueOf(value.type);
                    }
                    // Fields this event does not use are sent as empty strings.
                    new ReportBuilder().eventName("room_page_show").itemId(roomId).refer(source).actionParam("")
                            .label("").extra("").extra1(roomType).extra2("").extra3("").send();
                }
                return;
            }
            case 14:
                ((RoomForbiddenListAdapter) target).refresh();
                return;
            case 15:
                ((GameActivity) target).binding.overlayView.setVisibility(4);
                return;
            case 16: {
                GiftAndEquipmentListFragment fragment = (GiftAndEquipmentListFragment) target;
                LoadService loadService = fragment.loadService;
                // A fragment whose loadService is still null is left unchanged.
                if (loadService != null) {
                    loadService.showCallback(EmptyGiftCallback.class);
                }
                return;
            }
            case 17: {
                GiftListDialogFragment fragment = (GiftListDialogFragment) target;
                LoadService loadService = fragment.loadService;
                if (loadService != null) {
                    loadService.showCallback(SuccessCallback.class);
                }
                return;
            }
            case 18: {
                SendEquipmentViewHolder holder = (SendEquipmentViewHolder) target;
                // Mirror the icon for right-to-left layouts.
                if (holder.binding.iconView.getLayoutDirection() == 1) {
                    // A negative X scale flips the icon around its pivot, which is the view's
                    // centre by default.
                    holder.binding.iconView.setScaleX(-1.0f);
                }
                return;
            }
            case 19: {
                PayWebActivity activity = (PayWebActivity) target;
                // 8 is View.GONE, which removes the loading view from the layout.
                activity.getBinding().loadingView.setVisibility(8);
                return;
            }
            case 20: {
                PendingTask task = (PendingTask) target;
                // The task asks its owner to drop it.
                task.getOwner().remove(task);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Overloads resolve by the argument's static type, so passing a bare null needs a cast to pick
     * the constructor and with it the kind.
     */
    public DispatchRunnable(LDJSCallbackContext callbackContext) { kind = 3; target = callbackContext; }
    public DispatchRunnable(VoiceRoomTRTCService service) { kind = 0; target = service; }
    public DispatchRunnable(MainActivity activity) { kind = 1; target = activity; }
    public DispatchRunnable(EffectsHeaderView view) { kind = 4; target = view; }
    public DispatchRunnable(App app) { kind = 5; target = app; }
    public DispatchRunnable(SweetFloatingView view) { kind = 6; target = view; }
    public DispatchRunnable(PkScoreView view) { kind = 7; target = view; }
    public DispatchRunnable(GiftRecordListFragment fragment) { kind = 8; target = fragment; }
    public DispatchRunnable(ValriLorEnterFragment fragment) { kind = 10; target = fragment; }
    public DispatchRunnable(LiveSeatListFragment fragment) { kind = 11; target = fragment; }
    public DispatchRunnable(RoomMsgFragment fragment) { kind = 12; target = fragment; }
    public DispatchRunnable(LantaRenViewModel viewModel) { kind = 13; target = viewModel; }
    public DispatchRunnable(RoomForbiddenListAdapter adapter) { kind = 14; target = adapter; }
    public DispatchRunnable(GameActivity activity) { kind = 15; target = activity; }
    public DispatchRunnable(GiftAndEquipmentListFragment fragment) { kind = 16; target = fragment; }
    public DispatchRunnable(GiftListDialogFragment fragment) { kind = 17; target = fragment; }
    public DispatchRunnable(SendEquipmentViewHolder holder) { kind = 18; target = holder; }
    public DispatchRunnable(PayWebActivity activity) { kind = 19; target = activity; }
    public DispatchRunnable(ActivityTracker tracker) { kind = 2; target = tracker; }
    public DispatchRunnable(PendingTask task) { kind = 20; target = task; }
    public DispatchRunnable(ValriLorManager runner) { kind = 9; target = runner; }
}
