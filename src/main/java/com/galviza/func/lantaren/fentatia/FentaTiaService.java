/*
 * Runs the draggable floating window that stands for an open voice room while the user is
 * elsewhere. onStartCommand takes the room from the intent, posts a back-to-room notification and,
 * when overlay drawing is allowed, adds two windows through the WindowManager shared with
 * FentaTiaManager: a hidden close strip at the bottom and the floating view. onTouch moves the
 * floating window, opens LantaRenActivity on a short tap, or exits the room when the drag ends
 * near the bottom edge. The last position is written back to FentaTiaManager, so the next service
 * instance opens at the same spot. onDestroy drops event subscriptions, removes both windows and
 * detaches from the TRTC voice room.
 */
package com.galviza.func.lantaren.fentatia;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.core.ActivityTracker;
import app.dispatch2.CallbackDispatcher;
import app.fentatia.FloatBottomCloseArea;
import app.fentatia.FentaTiaManager;
import app.fentatia.FentaTiaView;
import app.click3.ErrorLogger;
import app.home.listeners.LiveDataObserver;
import app.britenex.home.EventDispatcher;
import app.user.UserInfoService;
import app.util5.MainThreadTransformer;
import app.util5.RxBus;
import app.util5.ScreenUtils;
import app.lantaren.notify.NotificationHelper;
import app.lantaren.notify.RoomExitHelper;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import event.GiftEvent;
import event.RoomExitEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import reactive.RxFunctions;

import unnamed.StringBuilders;

/**
 * Description:显示浮动房间窗口的服务。
 */
public class FentaTiaService extends Service implements View.OnTouchListener {
    /**
     * Room shown by the floating view; kept across starts, so a start with a null intent reuses
     * the previous room.
     */
    public RoomInfo roomInfo;
    // 浮动视图以及底部关闭区域布局.
    public FentaTiaView fentaTiaView;
    public FloatBottomCloseArea bottomView;
    // 布局参数.
    public WindowManager.LayoutParams floatLayoutParams;
    /**
     * Same instance as FentaTiaManager.windowManager, created lazily in onCreate.
     */
    public WindowManager windowManager;
    // 处理浮动视图的坐标系统.
    public int lastTouchX;
    /**
     * lastTouchX and lastTouchY hold the raw screen coordinates of the previous touch event, so
     * each ACTION_MOVE applies only the delta since the last event.
     */
    public int lastTouchY;
    /**
     * Guards addOverlayViews so repeated onStartCommand calls never add the windows twice.
     */
    public boolean viewsAdded;//浮动视图是否已添加
    public long touchDownTime;//点击时间戳
    /**
     * True from ACTION_DOWN until a move arrives more than 200 ms later; on ACTION_UP it decides
     * between a tap and a drag.
     */
    public boolean tapPending = false;
    /**
     * Holds the RxBus subscriptions made in onCreate, all disposed together in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    private LiveDataObserver userInfoObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        FentaTiaManager manager = FentaTiaManager.getInstance();
        // The WindowManager is created once from the manager's context and shared, so later
        // service instances reuse it.
        if (manager.windowManager == null) {
            manager.windowManager = (WindowManager) manager.context.getSystemService(Context.WINDOW_SERVICE);
        }
        windowManager = manager.windowManager;
        // Room-exit and gift events are moved to the main thread before their dispatchers run,
        // because those handlers can touch views.
        Disposable exitDisposable = RxBus.SingletonHolder.INSTANCE.observeEvents(RoomExitEvent.class)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe(new CallbackDispatcher(this), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
        disposables.add(exitDisposable);
        Disposable giftDisposable = RxBus.SingletonHolder.INSTANCE.observeEvents(GiftEvent.class)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe(new EventDispatcher(this), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
        disposables.add(giftDisposable);
        // observeForever has no lifecycle owner, so this observer is not removed automatically
        // when the service stops.
        userInfoObserver = new LiveDataObserver(this);
        UserInfoService.INSTANCE.getUserInfoLiveData()
                .observeForever(userInfoObserver);
        NotificationHelper.createChannel(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing on every destroy ends the room-exit and gift subscriptions, so no events reach
        // a stopped service.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        if (userInfoObserver != null) {
            UserInfoService.INSTANCE.getUserInfoLiveData().removeObserver(userInfoObserver);
            userInfoObserver = null;
        }
        //REMOVE VIEWS
        try {
            // Each removal is wrapped on its own because a view may never have been added (no
            // overlay permission or no room), and removeViewImmediate then throws; the second
            // removal still runs if the first fails.
            windowManager.removeViewImmediate(fentaTiaView);
        } catch (Exception e) {
            ErrorLogger.logError(e, StringBuilders.create("remove float room error: "), "FentaTiaService");
        }
        try {
            windowManager.removeViewImmediate(bottomView);
        } catch (Exception e) {
            ErrorLogger.logError(e, StringBuilders.create("remove bottom view error: "), "FentaTiaService");
        }
        FentaTiaManager manager = FentaTiaManager.getInstance();
        // Removes the manager as a TRTC delegate, so room events stop reaching the floating UI
        // after the service ends (the manager keeps no callback of its own to clear).
        TRTCVoiceRoom.sharedInstance(FwApp.appContext).removeDelegate(manager);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent (for example a restart by the system) keeps the roomInfo from the last
        // start.
        if (intent != null) {
            roomInfo = intent.getParcelableExtra("KEY_ROOM_INFO");
        }
        if (roomInfo != null && roomInfo.roomSystemId != null) {
            NotificationHelper.showBackToRoomNotification(this, roomInfo.roomSystemId);
        }
        // Without a room there is nothing to float; only the notification step above may have run.
        if (roomInfo == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // From Android M the overlay is added only if the user has granted draw-over-apps
        // permission; otherwise the service keeps running with no window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                addOverlayViews();
            }
        } else {
            addOverlayViews();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch runs DOWN, then zero or more MOVE events, then UP; returning false at the end
        // does not consume the event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //初始化触摸位置和时间
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                touchDownTime = System.currentTimeMillis();
                //增加点击时间监听
                tapPending = true;
                break;
            case MotionEvent.ACTION_MOVE:
                //移动
                final int currentX = (int) event.getRawX();
                final int currentY = (int) event.getRawY();
                // Example: last X 300, new raw X 320 gives deltaX 20, so the window moves 20 px
                // right and 320 becomes the new reference.
                int deltaX = currentX - lastTouchX;
                int deltaY = currentY - lastTouchY;
                lastTouchX = currentX;
                lastTouchY = currentY;
                //更新位置
                floatLayoutParams.x += deltaX;
                floatLayoutParams.y += deltaY;
                // Stores the new offsets in the manager (y goes into its floatWidth field), and
                // addOverlayViews reads them back when the window is created again.
                FentaTiaManager.getInstance().initialX = floatLayoutParams.x;
                FentaTiaManager.getInstance().floatWidth = floatLayoutParams.y;
                windowManager.updateViewLayout(v, floatLayoutParams);
                // A drag that is still going more than 200 ms after the down event counts as a
                // drag: the close strip appears and the release will no longer open the room.
                if ((System.currentTimeMillis() - touchDownTime) > 200) {
                    //设置底部布局可见
                    bottomView.setVisibility(View.VISIBLE);
                    //移除点击监听
                    tapPending = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                //还原布局信息
                bottomView.setVisibility(View.GONE);
                // Tap path: the room is opened from the current activity, or from the application
                // context when no activity is tracked.
                if (tapPending) {//点击时间监听表示监听{回到房间}
                    RoomInfo info = roomInfo;
                    if (info != null && info.roomSystemId != null) {
                        Context current = ActivityTracker.getInstance().getCurrentActivity();
                        Context context = current == null ? FwApp.appContext : current;
                        RoomInfo target = roomInfo;
                        LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                        if (context != null && target != null && target.roomSystemId != null) {
                            Long roomSystemId = target.roomSystemId;
                            Intrinsics.checkNotNull(roomSystemId);
                            // No source and no exit message; isLaunchFirst false starts the
                            // room screen at once.
                            companion.launch(context, roomSystemId, target, null, false, null);
                        }
                    }
                } else {
                    //判断是否拖到底部关闭区域，退出房间并关闭浮窗
                    int screenHeight = getResources().getDisplayMetrics().heightPixels;
                    // Distance from the last touch to the screen bottom. Example: height 2000 px
                    // and last Y 1950 give 50 px; with 40 dp at 3x density (120 px) the room is
                    // exited and the service stops.
                    int positionY = getResources().getDisplayMetrics().heightPixels - lastTouchY;
                    if (positionY < (ScreenUtils.dp2px(this, 40))) {
                        RoomExitHelper.exitRoom2(TRTCVoiceRoom.sharedInstance(FwApp.appContext).getCurrentRoomId(), null, false);
                        stopSelf();
                    }
                }
                break;
        }
        return false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds both overlay windows once, then on every call pushes the current room into the view
     * and applies visibility.
     */
    public final void addOverlayViews() {
        if (!viewsAdded) {
            viewsAdded = true;
            //添加底部布局
            bottomView = new FloatBottomCloseArea(getApplicationContext());
            bottomView.setVisibility(View.GONE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older
            // versions use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // NOT_FOCUSABLE with NOT_TOUCH_MODAL keeps key focus in the app below and lets touches
            // outside the window pass through.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            windowManager.addView(bottomView, params);
            //添加浮动视图
            floatLayoutParams = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                floatLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                floatLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            floatLayoutParams.format = PixelFormat.RGBA_8888;
            floatLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            floatLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // With CENTER gravity, x and y are offsets from the screen centre, so 0,0 places the
            // window in the middle.
            floatLayoutParams.gravity = Gravity.CENTER;
            floatLayoutParams.x = FentaTiaManager.getInstance().initialX;
            floatLayoutParams.y = FentaTiaManager.getInstance().floatWidth;
            fentaTiaView = new FentaTiaView(getApplicationContext());
            fentaTiaView.setOnTouchListener(this);//设置浮动视图触摸监听
            windowManager.addView(fentaTiaView, floatLayoutParams);
        }
        fentaTiaView.setRoomInfo(roomInfo);
        updateVisibility();
    }

    /**
     * The floating view shows only while ActivityTracker reports sessionStarted; the close strip
     * keeps its state then, and is otherwise forced to GONE.
     */
    public final void updateVisibility() {
        if (fentaTiaView != null) {
            fentaTiaView.setVisibility(ActivityTracker.getInstance().sessionStarted ? View.VISIBLE : View.GONE);
        }
        if (bottomView != null) {
            bottomView.setVisibility(ActivityTracker.getInstance().sessionStarted ? bottomView.getVisibility() : View.GONE);
        }
    }
}
