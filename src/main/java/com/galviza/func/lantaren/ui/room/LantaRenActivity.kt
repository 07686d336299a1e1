/*
 * Runs a voice-chat room screen on top of the shared TRTCVoiceRoom instance. The companion
 * launchers resolve a room id and drop rapid repeats, then finish any LantaRenActivity that shows
 * a different room before they start this one. onCreate parses the room id, restores cached
 * messages when the cache holds the same room, and wires observers, child fragments, click
 * handlers and RxBus subscriptions before it calls enterRoom. After that the delegate callbacks
 * drive the screen: they rewrite lantaRenViewModel.seatList, mySeatIndex and myRole and append
 * chat entries. onDestroy undoes what onCreate registered.
 */
package com.galviza.func.lantaren.ui.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core.ActivityTracker
import app.gameconfig.GameConfigManager
import appconfig.TaskUrls
import app.util5.ClickUtils
import app.startup3.BackgroundTask
import app.util5.RxBus
import apputil.RxSchedulers
import app.util5.StatusBarHelper
import app.util5.ToastUtils
import callbacks.BusErrorHandler
import callbacks.EnterSeatCallback
import callbacks.HappyTimeStartHandler
import callbacks.HappyTimeStopHandler
import callbacks.RoomCallbacks
import chat.RoomChatSession
import com.fentedex.news.activity.ReportBuilderHelper
import com.fentedex.news.activity.ReportSender
import com.fentedex.news.video.model.MultiTypeCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.netease.plugin.webcontainer.activities.WebViewActivity
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDelegate
import com.tencent.trtcvoiceroom.model.impl.base.TXUserInfo
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.data.GameInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.GiftDialogService
import com.galviza.audiolive.common.service.PreloadService
import com.galviza.audiolive.common.viewmodel.GiftViewModel
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.framework.base.FwApp
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.MicPermissionCheck
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.LayoutMicMenuBinding
import com.galviza.func.lantaren.databinding.TrtcvoiceroomActivityMainBinding
import com.galviza.func.lantaren.service.LantaRenService
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.pk.viewmodel.PkSeatListViewModel
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.InviteOnMicDialog
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.LudoAudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.LudoSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.ui.widget.active.ActiveFragment
import com.galviza.func.lantaren.widget.ClearMsgWidget
import com.galviza.britenex.R
import com.galviza.ui_component.photoClip.SelectPhotoManager
import com.galviza.ui_component.widget.ait.MentionEditText
import app.support.GsonUtils
import app.support.GlideImageLoader as ImageLoader
import app.support.SharedPrefsHelper
import dialogext.DialogHelper
import dimen.DimenUtils
import effect.EffectPreloadTask
import equipment.SendEquipmentMsg as EquipmentNotice
import event.EmojiEvent as ChatInputEvent
import event.CodeTimeEvent as EnterRoomEvent
import events.GameExitEvent
import event.RoomExitEvent as GameStateEvent
import event.EnabledEvent as GiftSentEvent
import events.HappyTimeStartEvent
import events.HappyTimeStopEvent
import event.SeatEvent as MicInviteEvent
import event.TargetsEvent as MusicStateEvent
import event.CustomEvent as RoomSyncEvent
import events.SeatNotReadyEvent
import events.SwitchRoomEvent
import event.RoomSystemEvent as UserCardEvent
import event.CountEvent as WalletChangeEvent
import featureswitch.AppSwitch
import floatwindow.FloatPermission
import floatwindow.FloatWindowManager
import app.bridge.GiftEvent
import app.bridge.UiCallback
import app.input.click.MentionInputDialog
import invitejoin.AcceptInviteListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lowdecibel.HappyTimeHelper
import app.audio2.LowDecibelReportHelper
import app.audio2.VoiceReportConfig
import valrilor.ValriLorController
import app.valrilor.ValriLorCancelEvent as ValriLorStartEvent
import app.valrilor.ValriLorTimeEvent as ValriLorStopEvent
import app.valrilor.ValriLorTagEvent as ValriLorUpdateEvent
import app.dispatch5.TaskRunnable as AppendMessageTask
import network.RetrofitHolder
import newbie.NewbieManager
import events.PkSeatsUpdate as PkEndEvent
import events.RoomInfoUpdate as PkStartEvent
import callbacks.BusErrorHandler as PkErrorHandler
import app.widget.MeasuredPopupWindow as MicMenuPopup
import app.fentatia.FentaTiaManager as RoomCache
import roomdialogs.MemberFeeDialog
import app.lantaren.coroutine.RoomAnalytics
import app.lantaren.notify.RoomExitHelper
import app.lantaren.jobs.EnterImRoomCallback as EnterRoomErrorCallback
import app.lantaren.jobs.EnterTrtcRoomCallback as EnterRoomSuccessCallback
import app.lantaren.jobs.ExitRoomListener
import app.lantaren.jobs.NewbieMsgJob as HomeownerWelcomeJob
import app.lantaren.jobs.LeaveMicCallback as LeaveSeatCallback
import app.lantaren.jobs.PopMenuItemListener as MenuActionListener
import app.lantaren.jobs.VoiceSeatPopMenuListener as MicMenuActionListener
import app.lantaren.jobs.PopMenuClickListener as MicMenuClickListener
import app.lantaren.jobs.RoundBackgroundDsl as RecordBottomStyle
import app.lantaren.jobs.BackgroundDslConfigurer as RecordEndStyle
import app.lantaren.jobs.LantaRenClickHandler as RoomActionClickListener
import app.lantaren.jobs.LantaRenEventConsumer2 as RoomBusConsumer
import app.lantaren.jobs.RoomToolbarClickListener as RoomClickListener
import app.lantaren.jobs.LantaRenObserver as RoomDataObserver
import app.lantaren.jobs.LantaRenEventConsumer as RoomEventConsumer
import app.lantaren.jobs.NetworkChangeCallback as RoomNetworkCallback
import app.lantaren.jobs.LantaRenStateObserver as RoomStateObserver
import app.lantaren.jobs.RoomActionRunnable as SeatRunnable
import app.lantaren.jobs.SwitchSeatJob
import app.lantaren.jobs.ModerationDialogListener as TakeMicDialogListener
import app.lantaren.jobs.RoomMessageDismissListener as TakeMicDismissListener
import app.lantaren.jobs.LantaRenRunnable as TimerRunnable
import app.lantaren.jobs.WelcomeMsgJob
import app.norsavik.PopConfig
import app.norsavik.RoomGiftRecorder
import roomtype.RoomType2 as LiveType
import router.Router
import topn.TopUser
import tuple.TripleKey
import app.user.UserInfoService
import viewext.ViewExtensions
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

/**
 * Registered under this router path so other modules can open it by path. The companion launchers
 * put room_id, room_info, audio_quality and from into the intent, and onCreate reads those same
 * extras back.
 */
@Route(path = "/LantaRen/LantaRenActivity")
class LantaRenActivity : BaseActivity(), LantaRenSeatAdapter.OnSeatClickListener,
    TRTCVoiceRoomDelegate, MentionInputDialog.MessageSendListener {
    /**
     * Every entry point funnels into launch and then startActivityThrottled, so each caller passes
     * the fast-click guard and then the one-second uptime guard in that order.
     */
    companion object {
        // Uptime of the last launch, used to drop repeated launches within one second
        var lastLaunchUptime = 0L

        /**
         * Needs a non-null context and a room with a roomSystemId. If either is missing the call
         * does nothing, without a toast or log. It launches with isLaunchFirst true and no source.
         */
        fun start(context: Context?, roomInfo: RoomInfo?) {
            if (context != null && roomInfo?.roomSystemId != null) {
                launch(context, roomInfo.roomSystemId!!, roomInfo, null, true, null)
            }
        }

        /**
         * Same as start, except that the from value is forwarded to the intent extra. onCreate
         * stores it in lantaRenViewModel.from and checks it for the task value.
         */
        fun startWithSource(context: Context?, roomInfo: RoomInfo?, from: String?) {
            if (context != null && roomInfo?.roomSystemId != null) {
                launch(context, roomInfo.roomSystemId!!, roomInfo, from, true, null)
            }
        }

        /**
         * Resolves the room id: an explicit roomId wins, otherwise info.roomSystemId is used. The
         * launch then takes one of three paths. If a LantaRenActivity is already showing this same
         * TRTC room, the start happens at once. If isLaunchFirst is true on a different room, the
         * start is posted through MainScope. If isLaunchFirst is false on a different room, it
         * starts immediately.
         */
        fun launch(
            context: Context,
            roomId: Long?,
            info: RoomInfo?,
            from: String?,
            isLaunchFirst: Boolean,
            exitMsg: String?,
        ) {
            // A repeated tap within ClickUtils' fast-click window ends the call before any id
            // resolution or navigation.
            if (ClickUtils.isFastClick()) {
                return
            }
            var targetRoomId: Long? = roomId
            if (roomId == null) {
                targetRoomId = info?.roomSystemId
            }
            // With neither an explicit id nor one inside info there is no room to open, so the
            // call returns quietly.
            val currentRoomId = targetRoomId ?: return
            // Shows the floating window through FloatWindowManager only when AppSwitch is on and
            // the float permission is still missing. This happens before navigation in every
            // branch below.
            if (AppSwitch.isOn() && !FloatPermission.getInstance().isGranted()) {
                FloatWindowManager.getInstance().show(false)
            }
            // The room the shared TRTCVoiceRoom currently holds decides the branch. For example, a
            // target of 42 with currentRoomId 42 and a live LantaRenActivity goes straight to the
            // direct start at the end.
            val trtcCurrentRoomId =
                TRTCVoiceRoom.sharedInstance(context).currentRoomId
            if (currentRoomId != trtcCurrentRoomId || !ActivityTracker.getInstance()
                    .hasActivityNamed("LantaRenActivity")
            ) {
                if (!isLaunchFirst) {
                    startActivityThrottled(context, currentRoomId, info, from)
                    return
                }
                // MainScope dispatches on the main thread through Dispatchers.Main, so the start
                // runs on a later main-thread turn rather than inside this call.
                MainScope().launch {
                    startActivityThrottled(context, currentRoomId, info, from)
                }
                return
            }
            startActivityThrottled(context, currentRoomId, info, from)
        }

        fun startByRoomId(context: Context?, roomId: Long?, from: String?) {
            if (context != null && roomId != null) {
                launch(context, roomId, null, from, true, null)
            }
        }

        /**
         * Allows at most one start per second, measured with uptimeMillis, which does not jump
         * when the wall clock changes. Before it builds the intent it finishes every tracked
         * LantaRenActivity that holds a different roomId. An instance already on this room is left
         * alive so it can be brought forward.
         */
        fun startActivityThrottled(context: Context, roomId: Long, info: RoomInfo?, from: String?) {
            val newTime = SystemClock.uptimeMillis()
            // abs also rejects a lastLaunchUptime that is ahead of now. For example, a last launch
            // at 10 000 ms and now at 10 600 ms gives 600, which is under 1000. The launch is
            // dropped and lastLaunchUptime stays at 10 000.
            if (Math.abs(newTime - lastLaunchUptime) < 1000L) {
                return
            }
            lastLaunchUptime = newTime
            for (activityWeakReference in ActivityTracker.getInstance().activities) {
                val currentActivity = activityWeakReference.get()
                if (currentActivity is LantaRenActivity) {
                    if (currentActivity.roomId != roomId) {
                        // One SwitchRoomEvent is emitted per finished instance, always before that
                        // instance's finish call.
                        RxBus.SingletonHolder.INSTANCE.bus.onNext(SwitchRoomEvent())
                        currentActivity.finish()
                    }
                }
            }
            val intent = Intent(context, LantaRenActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK on Android.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // When the shared room already holds this id and a room screen exists,
            // REORDER_TO_FRONT brings that instance forward instead of stacking a second copy.
            if (roomId == TRTCVoiceRoom.sharedInstance(context).currentRoomId &&
                ActivityTracker.getInstance().hasActivityNamed("LantaRenActivity")
            ) {
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            // room_id travels as a String, and onCreate parses it back with toLong. audio_quality
            // is always 2 here, which matches the default that onCreate uses when the extra is
            // absent.
            intent.putExtra("room_id", roomId.toString())
            intent.putExtra("room_info", info)
            intent.putExtra("audio_quality", 2)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    /**
     * Activity-scoped view model that holds seatList, seatListLive, roomInfo, pkInfo, messages and
     * contributors. Nearly every callback in this class reads or mutates it.
     */
    val lantaRenViewModel: LantaRenViewModel by viewModels()
    /**
     * Held as a Lazy rather than a delegate so getUserListViewModel can resolve it on first use.
     */
    private val userListViewModel: Lazy<UserListViewModel> = viewModels()
    private val giftViewModel: GiftViewModel by viewModels()

    // Shared across rooms, so kept in the application's store
    private val musicViewModel: Lazy<RoomMusicViewModel> = ViewModelLazy(
        RoomMusicViewModel::class,
        { SingletonViewModelStore.store() },
        { defaultViewModelProviderFactory }
    )
    /**
     * Lives in SingletonViewModelStore, not in this activity's store. The roomId that onCreate
     * assigns therefore persists after this activity ends, and the next room screen overwrites it.
     */
    @JvmField
    val pkSeatListViewModel: Lazy<PkSeatListViewModel> = ViewModelLazy(
        PkSeatListViewModel::class,
        { SingletonViewModelStore.store() },
        { defaultViewModelProviderFactory }
    )
    private val valriLorViewModel: Lazy<ValriLorCtlViewModel> = viewModels()
    /**
     * Inflated on the first getBinding call, which onCreate makes before setContentView. Every
     * later view access goes through this same instance.
     */
    private val binding = lazy {
        TrtcvoiceroomActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * The process-wide TRTCVoiceRoom. Its currentRoomId is the value the companion compares
     * against, so the launcher and this activity see the same room state.
     */
    val trtcRoom: TRTCVoiceRoom by lazy {
        TRTCVoiceRoom.sharedInstance(this)
    }
    /**
     * Taken from the application context, so the registerNetworkCallback call in onCreate and the
     * unregister call in onDestroy use one manager that does not depend on this activity.
     */
    private val connectivityManager by lazy {
        FwApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * Created on first use. onCreate sets its sendListener to this activity, which routes typed
     * messages to onMessageSend.
     */
    private val inputDialog = lazy {
        MentionInputDialog(this)
    }
    /**
     * Read once from the from extra. onNewIntent does not refresh it. The value task makes
     * onCreate close the matching task web page.
     */
    private val fromSource by lazy {
        intent?.getStringExtra("from")
    }

    /**
     * Forces creation of the input dialog. showInputDialog and onCreate both reach it through this
     * accessor.
     */
    fun getInputDialog(): MentionInputDialog {
        return inputDialog.value
    }

    fun getBinding(): TrtcvoiceroomActivityMainBinding {
        return binding.value
    }

    fun getUserListViewModel(): UserListViewModel {
        return userListViewModel.value
    }

    fun getMusicViewModel(): RoomMusicViewModel {
        return musicViewModel.value
    }

    fun getCommonViewModel(): LantaRenCommonViewModel {
        return commonViewModel.value
    }

    fun getValriLorViewModel(): ValriLorCtlViewModel {
        return valriLorViewModel.value
    }

    /**
     * Captured when the activity is constructed and used only by enterRoom for the profile.
     * selfUserId is read separately in onCreate from a fresh getUserInfo call.
     */
    var selfUserInfo: UserInfo? = UserInfoService.getUserInfo()
    /**
     * -1 means this user is not on a seat. onAnchorEnterSeat sets it for self, and
     * onAnchorLeaveSeat resets it. showInviteOnMicDialog and onSeatListChange read it before
     * acting, and leaveSeat sends it as the released seat.
     */
    @JvmField
    var mySeatIndex = -1
    /**
     * Keyed by requesting user id, with the id also as value. An entry is added when a take-mic
     * request dialog is shown, and while an entry exists, repeat requests from that user are
     * ignored.
     */
    @JvmField
    var pendingTakeMicRequests: MutableMap<String, String> = HashMap()
    /**
     * Built through the router when the activity is constructed and added to the gift_player
     * container near the end of onCreate. The same object also serves as giftPlayer.
     */
    private val giftPlayerFragment: Fragment =
        Router.getInstance().build("/gift_func/GiftPlayerFragment").navigation() as Fragment
    /**
     * The same instance as giftPlayerFragment, viewed through UiCallback. Gift animations,
     * entrance effects and equipment notices are all handed to it.
     */
    @JvmField
    val giftPlayer: UiCallback = giftPlayerFragment as UiCallback
    /**
     * startTakeSeat posts it 3 s after a take attempt. Each attempt removes any pending copy
     * first, so only the newest timer is ever queued.
     */
    private val takeSeatTimeoutTask: Runnable = SeatRunnable(this, 0)
    private val newbieConfig by lazy {
        PopConfig()
    }
    /**
     * Posted 60 s after onCreate on the activity's handler.
     */
    @JvmField
    val autoInviteTask: Runnable = TimerRunnable(this, 0)

    // The last PK status seen (-1 none) and whether this PK's rule message was posted
    @JvmField
    var lastSeatIndex = -1
    @JvmField
    var pendingFlag = false
    /**
     * The room type rendered last, or -1 before the first render. Together with lastGameInfo it
     * decides whether renderRoomInfo rebuilds the seat-list fragment.
     */
    private var lastRoomType = -1
    private val commonViewModel: Lazy<LantaRenCommonViewModel> = viewModels()
    /**
     * Receives ROOM_TURNTABLE_INFO payloads. Its showDisposable and hideDisposable are disposed in
     * onDestroy.
     */
    private val valriLorController = ValriLorController(0)

    /**
     * False until the first onSeatListChange arrives. While it is false, a seat tap calls
     * enterRoom again instead of opening a menu. The first seat change also copies the room's
     * mute-all state onto the mute button.
     */
    @JvmField
    var seatsInitialized: Boolean = false
    /**
     * Created in onCreate with this activity as its host.
     */
    @JvmField
    var photoManager: SelectPhotoManager? = null
    /**
     * Checked in onDestroy. While it is false, destruction exits the room through RoomExitHelper
     * and clears the cached messages.
     */
    @JvmField
    var isLeavingByChoice = false
    /**
     * True when RoomCache already holds this room id. In that case onCreate keeps the TRTC data
     * and restores cached messages, and renderRoomInfo skips the welcome, announcement and
     * welcome-language posts.
     */
    @JvmField
    var isRoomCached = false
    /**
     * The shared RoomGiftRecorder for the current room. Every ROOM_USER_SEND_GIFT message is
     * forwarded to it.
     */
    var roomSessionHolder: RoomGiftRecorder? = null
    /**
     * These three flags make each one-time message post at most once per activity instance, even
     * though roomInfo is re-rendered on every refresh.
     */
    private var homeownerWelcomeSent = false
    private var announcementSent = false
    private var welcomeLanguageSent = false
    /**
     * The game fragment currently added to container_ludo, or null. It is removed when the room
     * leaves game mode or when the game view is rebuilt.
     */
    private var gameFragment: Fragment? = null
    private var isPaused = false
    /**
     * gameInfo from the last render, compared by equals to detect that the game changed.
     */
    private var lastGameInfo: GameInfo? = null
    /**
     * Timestamp of the newest ROOM_TYPE_CHANGED message applied. Equal or older timestamps are
     * ignored, so a late message cannot roll the room type back.
     */
    private var lastTypeChangeTimestamp = 0L
    /**
     * Registered in onCreate and kept here so onDestroy can unregister the same object.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    @JvmField
    var selfUserId: String? = null
    /**
     * Stays 0 until onCreate parses room_id. It also remains 0 when parsing fails.
     */
    @JvmField
    var roomId: Long = 0L
    /**
     * Set from the audio_quality extra, which defaults to 2.
     */
    @JvmField
    var audioQuality = 0
    /**
     * Set to 21 in onCreate and when leaving a seat, and to 20 while on a seat. Role 20 shows the
     * mic button, blocks startTakeSeat and enables canSwitch in the seat menu.
     */
    @JvmField
    var myRole = 0
    // Set while a take-seat request is pending; the enter-seat callbacks and the take-seat
    // timeout clear it
    @JvmField
    var isTakingSeat = false

    // Set once the room is entered; the heartbeat, network and bus callbacks refresh only then
    @JvmField
    var shouldRefresh = false

    /**
     * Locks or unlocks a seat through the room, but only when seatList does not mark it used. An
     * index of -1, or an index with no matching entry, counts as free. For example, seat 3 with
     * isUsed true is left alone, while a free seat 3 gets closeSeat(3, lock).
     */
    private fun closeSeatIfEmpty(arg: Int, lock: Boolean) {
        val seatInfo =
            if (arg != -1) lantaRenViewModel.seatList.find { userIndex -> arg == userIndex.index } else null
        if (seatInfo?.isUsed != true) {
            trtcRoom?.closeSeat(arg, lock, MultiTypeCallback.VARIANT_11)
        }
    }

    /**
     * Handles a tap on a seat. Before the first seat list arrives, the tap retries enterRoom. A
     * seat held by someone else opens their user card for an owner or admin, or the gift list for
     * anyone else. Otherwise the tap works out which actions apply: a single action runs directly,
     * and several actions open a popup menu under the seat.
     */
    override fun onItemClick(view: View, position: Int) {
        if (ClickUtils.isFastClick()) return
        // Until onSeatListChange has run, seatList may not match the room, so the tap shows a
        // toast, emits SeatNotReadyEvent and enters the room again.
        if (!seatsInitialized) {
            ToastUtils.showToastRes(R.string.trtcvoiceroom_toast_list_has_not_been_initialized)
            RxBus.SingletonHolder.INSTANCE.bus.onNext(SeatNotReadyEvent())
            enterRoom()
            return
        }
        val seatInfo = lantaRenViewModel.seatList[position]
        // Reports the seat state as lock, avatar or empty. A closed seat always reports lock, even
        // if isUsed is also set.
        val seatState = if (seatInfo.isClose) {
            "lock"
        } else if (seatInfo.isUsed) {
            "avatar"
        } else {
            "empty"
        }
        ReportSender.sendReportWithExtras(
            ReportBuilderHelper.createReport(
                "room_mic_click",
                lantaRenViewModel.roomInfo.value?.roomSystemId.toString(),
                lantaRenViewModel.getRole(),
                lantaRenViewModel.roomInfo.value?.takeMicPermission.toString(),
                ""
            ),
            seatState, "", "", ""
        )
        // Someone else's seat never shows the seat menu; both branches end in the return below.
        if (seatInfo.isUsed && !TextUtils.equals(selfUserId, seatInfo.userId)) {
            if (lantaRenViewModel.roomInfo.value?.isOwnerOrAdmin() == true) {
                val userId = seatInfo.userId
                val userAvatar = seatInfo.userAvatar
                val userName = seatInfo.userName
                val fragmentManager = supportFragmentManager
                if (userId != null) {
                    val fragment = MiniUserCardDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "extraInfo",
                        MiniUserCardDialogFragment.ExtraInfo(userId, userAvatar, userName, false, false)
                    )
                    fragment.arguments = bundle
                    fragment.show(fragmentManager, "")
                }
            } else {
                val userInfo = UserInfo()
                userInfo.userId = seatInfo.userId
                userInfo.nickName = seatInfo.userName
                userInfo.headAvatar = seatInfo.userAvatar
                // Preselects the occupant in the user list view model so the gift sheet opens with
                // them as the target.
                getUserListViewModel().selectedUser.postValue(userInfo)
                // Tab 1 when AppSwitch is on and not closed, tab 0 otherwise. The value is passed
                // as the gift list's index argument.
                val tab = if (AppSwitch.isOn() && !AppSwitch.closed) 1 else 0
                showGiftListDialog(true, tab).show(supportFragmentManager, "giftList")
            }
            return
        }
        if (lantaRenViewModel.roomInfo.value?.type == LiveType.LIVE.value && position == 0) {
            // Only the owner or an admin may act on the host seat of a live room
            if (lantaRenViewModel.roomInfo.value?.isOwnerOrAdmin() != true) {
                return
            }
        }
        val inflater = layoutInflater
        // Also true for admins, because it uses isOwnerOrAdmin.
        val isOwner = lantaRenViewModel.roomInfo.value?.isOwnerOrAdmin() == true
        // Role 20 is the on-seat role that onAnchorEnterSeat assigns to self.
        val isAnchor = myRole == 20
        val userId = selfUserId
        // In a live room, any free seat other than the host seat goes straight to menu_take before
        // the menu logic below. A closed seat can take this path too and is then rejected inside
        // menu_take with a toast.
        val isTakeMic =
            lantaRenViewModel.roomInfo.value?.type == LiveType.LIVE.value && !seatInfo.isUsed && position != 0
        val isNotLive = lantaRenViewModel.roomInfo.value?.type != LiveType.LIVE.value
        // Runs one action by menu id. The popup items and the direct shortcuts below share it, so
        // its occupancy and PK checks apply on both paths.
        val menuListener = object : MenuActionListener {
            override fun onMenuClick(menuId: Int) {
                when (menuId) {
                    R.id.menu_take -> {
                        // Re-reads the seat when the action runs, because the list can change
                        // while the popup is open.
                        val seat = lantaRenViewModel.seatList[position]
                        if (seat.isUsed) {
                            ToastUtils.showToastRes(R.string.trtcvoiceroom_toast_position_is_already_occupied)
                            return
                        }
                        if (seat.isClose) {
                            ToastUtils.showToastText(getString(R.string.trtcvoiceroom_seat_closed))
                            return
                        }
                        // Taking a seat needs the microphone permission. A denial does nothing,
                        // without a message.
                        PermissionUtils.permission("MICROPHONE")
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    // With direct false, startTakeSeat first asks the server with
                                    // OCCUPY before entering.
                                    startTakeSeat(position, false)
                                }

                                override fun onDenied() {
                                }
                            })
                            .request()
                    }

                    R.id.menu_stand_up -> {
                        // Standing up is refused while pkInfo reports a PK room.
                        if (lantaRenViewModel.pkInfo.value?.isPkRoom() == true) {
                            ToastUtils.showToastRes(R.string.you_are_in_pk_cannot_stand_up)
                            return
                        }
                        // isSelf true marks a voluntary leave for the leave callback, while the
                        // ban and remove commands pass the opposite values.
                        leaveSeat(isAnchor = false, isSelf = true)
                    }

                    R.id.menu_profile -> {
                        val profileUserId = seatInfo.userId
                        val profileAvatar = seatInfo.userAvatar
                        val profileName = seatInfo.userName
                        val fragmentManager = supportFragmentManager
                        if (profileUserId != null) {
                            val fragment = MiniUserCardDialogFragment()
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "extraInfo",
                                MiniUserCardDialogFragment.ExtraInfo(
                                    profileUserId, profileAvatar, profileName, false, false
                                )
                            )
                            fragment.arguments = bundle
                            fragment.show(fragmentManager, "")
                        }
                    }

                    R.id.menu_switch -> {
                        // The report carries the target position and the current mySeatIndex, so
                        // both ends of the switch are logged.
                        ReportSender.sendReportWithExtras(
                            ReportBuilderHelper.createReport(
                                "room_change_seat",
                                lantaRenViewModel.roomInfo.value?.roomSystemId.toString(),
                                lantaRenViewModel.getRole(),
                                position.toString(),
                                ""
                            ),
                            mySeatIndex.toString(), "", "", ""
                        )
                        // lifecycleScope ties the switch to this activity, so it is cancelled if
                        // the activity is destroyed first.
                        lifecycleScope.launch {
                            SwitchSeatJob(this@LantaRenActivity, position).run()
                        }
                    }

                    R.id.menu_lock -> {
                        ReportSender.sendReportWithExtras(
                            ReportBuilderHelper.createReport(
                                "room_lock_mic",
                                lantaRenViewModel.roomInfo.value?.roomSystemId.toString(),
                                lantaRenViewModel.getRole(),
                                "",
                                ""
                            ),
                            "lock", "", "", ""
                        )
                        // closeSeatIfEmpty checks occupancy again, so locking a seat that someone
                        // took in the meantime does nothing.
                        closeSeatIfEmpty(position, true)
                    }

                    R.id.menu_unlock -> {
                        ReportSender.sendReportWithExtras(
                            ReportBuilderHelper.createReport(
                                "room_lock_mic",
                                lantaRenViewModel.roomInfo.value?.roomSystemId.toString(),
                                lantaRenViewModel.getRole(),
                                "",
                                ""
                            ),
                            "unlock", "", "", ""
                        )
                        closeSeatIfEmpty(position, false)
                    }
                }
            }
        }
        // Example: a plain user who is not seated and taps a free, open seat in a normal room gets
        // only canTake, so menu_take runs without a popup. An owner tapping the same seat also
        // gets canLock and sees a popup with Take and Lock.
        val canTake = !isAnchor && !seatInfo.isUsed && !seatInfo.isClose
        val isSelf = TextUtils.equals(userId, seatInfo.userId)
        // Switching requires being seated already (role 20) and a target seat that is free, open
        // and not your own.
        val canSwitch = isAnchor && !seatInfo.isUsed && !seatInfo.isClose && !TextUtils.equals(userId, seatInfo.userId)
        val canLock = isOwner && !seatInfo.isUsed && !seatInfo.isClose && isNotLive
        val canUnlock = isOwner && seatInfo.isClose
        // No applicable action, for example a non-owner tapping a closed seat, so the tap is
        // ignored.
        if (!canTake && !isSelf && !canSwitch && !canLock && !canUnlock) {
            return
        }
        // In a live room, a free non-host seat skips every other check and goes to take.
        if (isTakeMic) {
            menuListener.onMenuClick(R.id.menu_take)
            return
        }
        if (canTake && !isSelf && !canSwitch && !canLock && !canUnlock) {
            // The only possible action is taking the seat, so skip the menu
            menuListener.onMenuClick(R.id.menu_take)
            return
        }
        if (!canTake && !isSelf && canSwitch && !canLock && !canUnlock) {
            // The only possible action is switching seats, so skip the menu
            menuListener.onMenuClick(R.id.menu_switch)
            return
        }
        // Item visibility follows the flags above. Stand up and profile both appear only on your
        // own seat, and each item gets a listener bound to menuListener and this popup.
        val menuBinding = LayoutMicMenuBinding.inflate(inflater)
        val popup = MicMenuPopup(this, menuBinding.root)
        menuBinding.menuTake.visibility = if (canTake) View.VISIBLE else View.GONE
        menuBinding.menuTake.setOnClickListener(MicMenuClickListener(menuListener, popup, 0))
        menuBinding.menuStandUp.visibility = if (isSelf) View.VISIBLE else View.GONE
        menuBinding.menuStandUp.setOnClickListener(MicMenuActionListener(menuListener, popup, 0))
        menuBinding.menuProfile.visibility = if (isSelf) View.VISIBLE else View.GONE
        menuBinding.menuProfile.setOnClickListener(MicMenuClickListener(menuListener, popup, 1))
        menuBinding.menuSwitch.visibility = if (canSwitch) View.VISIBLE else View.GONE
        menuBinding.menuSwitch.setOnClickListener(MicMenuActionListener(menuListener, popup, 1))
        menuBinding.menuLock.visibility = if (canLock) View.VISIBLE else View.GONE
        menuBinding.menuLock.setOnClickListener(MicMenuClickListener(menuListener, popup, 2))
        menuBinding.menuUnlock.visibility = if (canUnlock) View.VISIBLE else View.GONE
        menuBinding.menuUnlock.setOnClickListener(MicMenuActionListener(menuListener, popup, 2))
        // Measures the content with unspecified specs so the popup can take its natural size. The
        // width and height must be set before showAsDropDown.
        popup.contentView.measure(
            popup.toUnspecifiedSpec(popup.contentView.width),
            popup.toUnspecifiedSpec(popup.contentView.height)
        )
        popup.width = popup.contentView.measuredWidth
        popup.height = popup.contentView.measuredHeight
        val measuredWidth = view.measuredWidth
        // Example: a seat 80 px wide under a 120 px menu gives offsetX -20, and a seat 120 px wide
        // under an 80 px menu gives 20. Either way the menu is centred under the seat.
        val width = popup.width
        // Center the menu horizontally under the seat
        val offsetX = if (measuredWidth > width) {
            (measuredWidth - width) / 2
        } else {
            -(width - measuredWidth) / 2
        }
        // Any exception from showing the popup is swallowed, so a failed show simply leaves no
        // menu.
        try {
            popup.showAsDropDown(view, offsetX, DimenUtils.dp(-4), Gravity.TOP or Gravity.LEFT)
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the self profile, then joins the room with roomId. onCreate calls it, and so do seat
     * taps made before the seat list arrives. It does nothing once the activity is finishing.
     */
    fun enterRoom() {
        if (isFinishing) {
            return
        }
        trtcRoom?.setSelfProfile(
            selfUserInfo?.nickName, selfUserInfo?.headAvatar, selfUserInfo?.effectsUrl, null
        )
        // toInt keeps only the low 32 bits of roomId. The success and error callback objects
        // receive this activity.
        trtcRoom?.enterRoom(
            roomId.toInt(),
            EnterRoomSuccessCallback(this, 0),
            EnterRoomErrorCallback(this, 0)
        )
    }

    fun getCommonViewModelProperty(): LantaRenCommonViewModel {
        return getCommonViewModel()
    }

    /**
     * Reports the send, appends the message to the local chat list on the UI thread, and then
     * sends a text_chat event.
     */
    override fun onMessageSend(message: CustomRoomMessage) {
        var tag: String? = null
        // Example: a tagList whose first tag text is x reports x with remind. A null or empty
        // tagList reports an empty tag with normal.
        if (message.tagList != null) {
            if (message.tagList!!.isNotEmpty()) {
                tag = message.tagList!![0].text
            }
        }
        ReportSender.sendReportWithExtras(
            ReportBuilderHelper.createReport(
                "room_mesag_click",
                roomId.toString(),
                lantaRenViewModel.getRole(),
                tag ?: "",
                ""
            ),
            if (TextUtils.isEmpty(tag)) "normal" else "remind", "", "", ""
        )
        val entity = MsgEntity.fromRoomMessage(message)
        runOnUiThread(AppendMessageTask(entity, this))
        ReportBuilder().eventName("text_chat").itemId(roomId.toString()).send()
    }

    /**
     * Builds the gift list sheet through the router but does not show it; callers call show. It
     * passes the room id, room name, showProfile and the tab as a string index.
     */
    fun showGiftListDialog(
        showProfile: Boolean,
        tab: Int
    ): BottomSheetDialogFragment {
        val dialogFragment =
            Router.getInstance().build("/gift_func/GiftListDialogFragment")
                .withString("roomId", roomId.toString())
                .withString("roomName", lantaRenViewModel.roomInfo.value?.roomName)
                .withBoolean("showProfile", showProfile)
                .withString("index", tab.toString()).navigation() as BottomSheetDialogFragment
        return dialogFragment
    }

    /**
     * Observes RoomSyncEvent on the io scheduler and delivers on main, with a separate error
     * consumer. The subscription goes through BaseActivity's addDisposable.
     */
    fun subscribeRoomEvents() {
        addDisposable(
            RxBus.SingletonHolder.INSTANCE.observeEvents(RoomSyncEvent::class.java)
                .compose(RxSchedulers.ioToMain)
                .subscribe(RoomEventConsumer(this, 6), RoomBusConsumer(this, 7))
        )
    }

    /**
     * Leaves the current seat.
     *
     * @param isAnchor passed on to the leave callback
     * @param isSelf whether the user left the seat by themselves
     */
    fun leaveSeat(isAnchor: Boolean, isSelf: Boolean) {
        // The RELEASE notice to the server runs concurrently with the local leave below. Its
        // result and any exception are ignored, so leaving never waits on the network.
        lifecycleScope.launch {
            try {
                RetrofitHolder.createService(IRoomApi::class.java).checkMicPermission(
                    MicPermissionCheck(
                        lantaRenViewModel.roomInfo.value?.roomSystemId,
                        "RELEASE",
                        mySeatIndex,
                        null
                    )
                )
            } catch (exception: Exception) {
            }
        }
        // The local leave runs whether or not the server call succeeds. The callback receives both
        // flags.
        trtcRoom?.leaveSeat(LeaveSeatCallback(this, isAnchor, isSelf))
    }

    /**
     * Applies a RoomInfo to the header and posts the one-time announcement and welcome messages.
     * When the type or game info changed, it swaps the seat-list fragment for the live, game or
     * normal variant. It finishes by setting the game-related visibilities and margins and
     * recording the type and game info for the next comparison. A null RoomInfo is ignored.
     */
    fun renderRoomInfo(roomInfo: RoomInfo?) {
        if (roomInfo == null) {
            return
        }
        // Both record bars are hidden first so that at most one remains. Type 1 shows llRecordEnd,
        // types 2 to 4 show llRecordBottom, and any other type shows neither.
        getBinding().llRecordEnd.visibility = View.GONE
        getBinding().llRecordBottom.visibility = View.GONE
        when (roomInfo.type) {
            1 -> {
                getBinding().llRecordEnd.visibility = View.VISIBLE
            }

            2, 3, 4 -> {
                getBinding().llRecordBottom.visibility = View.VISIBLE
            }
        }
        ImageLoader.load(this, roomInfo.roomIcon, getBinding().ivAnchorHead)
        getBinding().tvRoomName.text = roomInfo.roomName
        // Locale.US keeps the ID label format independent of the device language.
        getBinding().tvRoomId.text = String.format(Locale.US, "ID:%s", roomInfo.roomId)
        val theme = roomInfo.theme
        if (theme != null && !TextUtils.isEmpty(theme.backgroundImage)) {
            // The background is only replaced when the theme has a non-empty image; otherwise the
            // previous background stays.
            ImageLoader.load(this, roomInfo.theme?.backgroundImage, getBinding().rootBg)
        }
        getBinding().tvIncome.text = roomInfo.formatIncome()
        val isOwner = roomInfo.isOwner()
        // An owner of a non-game room gets the menu icon and loses the share icon; everyone else
        // sees share.
        getBinding().ivMenu.visibility =
            if (isOwner && !roomInfo.isGameRoom()) View.VISIBLE else View.GONE
        getBinding().ivShare.visibility =
            if (isOwner && !roomInfo.isGameRoom()) View.GONE else View.VISIBLE
        // Avoid posting the announcement again when the room info is refreshed
        if (!isRoomCached && !announcementSent && !TextUtils.isEmpty(roomInfo.announcement)) {
            announcementSent = true
            val entity = MsgEntity()
            entity.type = 1001
            entity.content = roomInfo.announcement
            entity.textColor = "#C2B4FF"
            runOnUiThread(AppendMessageTask(entity, this))
        }
        // The welcome language is posted only for users who are neither owner nor admin, and only
        // when the room has both a homeowner id and welcome text.
        if (!isRoomCached && !welcomeLanguageSent) {
            if (lantaRenViewModel.roomInfo.value?.isOwnerOrAdmin() != true &&
                !TextUtils.isEmpty(roomInfo.homeownerId) &&
                !TextUtils.isEmpty(roomInfo.welcomeLanguage)
            ) {
                welcomeLanguageSent = true
                lantaRenViewModel.viewModelScope.launch {
                    WelcomeMsgJob(roomInfo, this@LantaRenActivity).run()
                }
            }
        }
        // The flag is set as soon as a homeowner id exists, even when the checks below skip the
        // job, so those checks run at most once per activity.
        if (!homeownerWelcomeSent && !TextUtils.isEmpty(roomInfo.homeownerId)) {
            homeownerWelcomeSent = true
            // needRequest counts as true when it is absent. The job also requires NewbieManager's
            // room id to equal this room's id as text.
            if (SharedPrefsHelper.get("user_info_sp").prefs.getBoolean("needRequest", true)) {
                if (NewbieManager.model?.getRoomId() ==
                    lantaRenViewModel.roomInfo.value?.roomSystemId.toString()
                ) {
                    lantaRenViewModel.viewModelScope.launch {
                        HomeownerWelcomeJob(roomInfo, this@LantaRenActivity).run()
                    }
                }
            }
        }
        val roomInfoType = roomInfo.type
        // Rebuilds only when the type or gameInfo differs from the last render, and a null type
        // always rebuilds. For example, rendering type 2 twice with equal gameInfo rebuilds only
        // the first time.
        if (roomInfoType == null || roomInfoType != lastRoomType || roomInfo.gameInfo != lastGameInfo) {
            if (roomInfo.type == LiveType.LIVE.value) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_seat_list, LiveSeatListFragment(this@LantaRenActivity))
                    .commitAllowingStateLoss()
            } else if (roomInfo.isGameRoom()) {
                // Game room: each seat fragment is given this activity as its click listener,
                // which routes taps to onItemClick.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container_seat_list, LudoSeatListFragment().apply {
                            seatClickListener = this@LantaRenActivity
                        }
                    )
                    .commitAllowingStateLoss()
                // Clears gameUsers and replaces any previous game fragment with a fresh one, so a
                // change in gameInfo restarts the game view.
                lantaRenViewModel.gameUsers.clear()
                gameFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .remove(it).commitAllowingStateLoss()
                }
                val fragment = Router.getInstance().build("/game/LudoFragment")
                    .withLong("ARG_ROOM_ID", roomId)
                    .withBoolean("ARG_IS_OWNER", roomInfo.isOwner())
                    .withString("gameSettlementType", roomInfo.gameInfo?.gameSettlementType)
                    .withString("gameId", roomInfo.getGameId())
                    .navigation() as Fragment
                gameFragment = fragment
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_ludo, fragment)
                    .commitAllowingStateLoss()
                val layoutParams =
                    getBinding().containerLudo.layoutParams as ConstraintLayout.LayoutParams
                // The aspect ratio comes from the game info and falls back to 640:785 when it is
                // missing.
                val ratio = roomInfo.gameInfo?.getRatio() ?: "640:785"
                layoutParams.dimensionRatio = ratio
            } else {
                supportFragmentManager.beginTransaction().replace(
                    R.id.container_seat_list, SeatListFragment().apply {
                        seatClickListener = this@LantaRenActivity
                    }
                )
                    .commitAllowingStateLoss()
            }
            // Effect preloading is posted to the root view's queue, so it runs on a later
            // main-thread turn after this render.
            getBinding().root.post(EffectPreloadTask(roomInfo, this))
        }

        // Leaving game mode removes the game fragment and emits GameExitEvent once. With no game
        // fragment, nothing is removed or emitted.
        if (!roomInfo.isGameRoom()) {
            lantaRenViewModel.gameUsers.clear()
            gameFragment?.let {
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                gameFragment = null
                RxBus.SingletonHolder.INSTANCE.bus.onNext(GameExitEvent(roomId))
            }
            getValriLorViewModel().resultVisible.value = false
        } else {
            getValriLorViewModel().resultVisible.value = true
        }

        getBinding().containerAudienceListLudo.visibility =
            if (roomInfo.isGameRoom()) View.VISIBLE else View.GONE
        getBinding().containerAudienceList.visibility =
            if (roomInfo.isGameRoom()) View.GONE else View.VISIBLE
        // The game container is visible only when panVisible is exactly false. A null panVisible
        // hides it.
        getBinding().containerLudo.visibility =
            if (roomInfo.isGameRoom() && getValriLorViewModel().panVisible.value == false) View.VISIBLE else View.GONE
        getBinding().groupRanking.visibility =
            if (!roomInfo.isGameRoom()) View.VISIBLE else View.INVISIBLE
        val seatListParams =
            getBinding().containerSeatList.layoutParams as ConstraintLayout.LayoutParams
        // The top margin is 6 dp in game rooms and 20 dp otherwise. The params are reassigned so
        // the layout picks up the change.
        seatListParams.setMargins(0, DimenUtils.dp(if (roomInfo.isGameRoom()) 6 else 20), 0, 0)
        getBinding().containerSeatList.layoutParams = seatListParams
        // A null type is stored as -1, and a later null type still rebuilds through the null check
        // above.
        lastRoomType = roomInfo.type ?: -1
        lastGameInfo = roomInfo.gameInfo
    }

    /**
     * Shows the mic button only in role 20. Selected means unmuted, mirroring trtcRoom.muteLocal,
     * and the same mute state is passed to LowDecibelReportHelper.
     */
    private fun updateMicButtonState() {
        if (myRole == 20) {
            getBinding().btnMic.visibility = View.VISIBLE
            getBinding().btnMic.isActivated = true
            getBinding().btnMic.isSelected = !trtcRoom.muteLocal
            LowDecibelReportHelper.setLocalMute(trtcRoom.muteLocal)
        } else {
            getBinding().btnMic.visibility = View.GONE
        }
    }

    /**
     * Stretches the input dialog to the display width, optionally prefills the text, and shows the
     * dialog with the soft keyboard requested visible.
     */
    fun showInputDialog(content: String?) {
        val display = windowManager.defaultDisplay
        val lp = getInputDialog().window?.attributes
        lp?.width = display.width
        val inputField = getInputDialog().findViewById<EditText>(R.id.et_input_message)
        // Prefills only when the content is non-null and the field is a MentionEditText. Otherwise
        // the current text is kept.
        if (inputField != null && content != null) {
            (inputField as? MentionEditText)?.setText(content)
        }
        getInputDialog().window?.attributes = lp
        getInputDialog().setCancelable(true)
        getInputDialog().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        getInputDialog().show()
    }

    /**
     * Ignored when this user is already seated or no seat is free. The seat index is chosen now,
     * not when the user accepts, and accepting enters it directly without the server check.
     */
    fun showInviteOnMicDialog(nickName: String?, headAvatar: String?) {
        if (mySeatIndex != -1) {
            return
        }
        val seatIndex = lantaRenViewModel.findFreeSeatIndex()
        if (seatIndex == -1) {
            return
        }
        val dialog = InviteOnMicDialog {
            startTakeSeat(seatIndex, true)
        }
        val bundle = Bundle()
        bundle.putString("extra_name", nickName)
        bundle.putString("extra_avatar", headAvatar)
        dialog.arguments = bundle
        try {
            dialog.show(supportFragmentManager, "")
        } catch (e: Exception) {
        }
    }

    /**
     * Takes the given seat.
     *
     * @param direct true to enter the seat at once, false to ask the server for permission first
     */
    fun startTakeSeat(index: Int?, direct: Boolean) {
        if (index == null) {
            return
        }
        // Already seated: only the non-direct path shows a toast, so invitation-driven calls stop
        // without a message.
        if (myRole == 20) {
            if (!direct) {
                ToastUtils.showToastRes(R.string.trtcvoiceroom_toast_you_are_already_an_anchor)
            }
            return
        }
        if (direct) {
            isTakingSeat = true
            // Removing before posting leaves exactly one pending timeout for this attempt.
            handler.removeCallbacks(takeSeatTimeoutTask)
            handler.postDelayed(takeSeatTimeoutTask, 3000L)
            trtcRoom?.enterSeat(index, EnterSeatCallback(this, index))
            return
        }
        lifecycleScope.launch {
            try {
                // An exception from this request is swallowed, which leaves isTakingSeat and the
                // timer untouched.
                val result = RetrofitHolder.createService(IRoomApi::class.java).checkMicPermission(
                    MicPermissionCheck(
                        lantaRenViewModel.roomInfo.value?.roomSystemId,
                        "OCCUPY",
                        index,
                        null
                    )
                )
                // Code 1 grants the seat. 180013 opens the member fee dialog with the room's fee,
                // and 180015 is passed to RoomAnalytics with the seat index. Any other code shows
                // the server message when it is non-empty.
                when (result.code) {
                    1 -> {
                        // The timer is re-armed even when a take is already running, which gives
                        // that attempt a fresh 3 s window.
                        handler.removeCallbacks(takeSeatTimeoutTask)
                        handler.postDelayed(takeSeatTimeoutTask, 3000L)
                        // An attempt already in progress suppresses a second enterSeat, so the
                        // seat is requested only once.
                        if (isTakingSeat) {
                            return@launch
                        }
                        isTakingSeat = true
                        trtcRoom?.enterSeat(index, RoomCallbacks(this@LantaRenActivity, index))
                    }

                    180013 -> {
                        MemberFeeDialog.show(
                            roomId,
                            this@LantaRenActivity,
                            lantaRenViewModel.roomInfo.value?.memberFee
                        ) {}
                    }

                    180015 -> {
                        RoomAnalytics.reportSeatLocked(roomId, index)
                    }

                    else -> {
                        ToastUtils.showToastIfNotEmpty(result.message)
                    }
                }
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Updates the seat's mute flag through the view model. For self it also updates the mic button
     * and the low-decibel helper. A null userId is ignored.
     */
    fun updateUserMute(userId: String?, mute: Boolean, checkAudio: Boolean = false) {
        userId ?: return
        lantaRenViewModel.updateSeatMute(userId, mute, checkAudio)
        if (userId == selfUserId) {
            getBinding().btnMic.isSelected = !mute
            LowDecibelReportHelper.setLocalMute(mute)
        }
    }

    /**
     * Acts only when self enters a seat. It records the seat index, switches to role 20 and
     * refreshes the mic button. When low-decibel reporting is enabled it activates it for this
     * room with an initial volume-0 sample.
     */
    override fun onAnchorEnterSeat(
        p0: Int, userInfo: TRTCVoiceRoomDef.UserInfo, isSelf: Boolean
    ) {
        userInfo.toString()
        if (userInfo.userId == selfUserId) {
            mySeatIndex = p0
            lantaRenViewModel.selectedSeatIndex.postValue(p0)
            myRole = 20
            updateMicButtonState()
            val roomIdText = roomId.toString()
            if (LowDecibelReportHelper.isEnabled) {
                Log.e("LowDecibelReportHelper", "onMic $roomIdText")
                LowDecibelReportHelper.logName = roomIdText
                LowDecibelReportHelper.active = true
                LowDecibelReportHelper.onDecibelChanged(UserInfoService.getUserInfo()?.userId, 0)
            }
        }
    }

    override fun onAnchorLeaveSeat(
        p0: Int, userInfo: TRTCVoiceRoomDef.UserInfo, isSelf: Boolean
    ) {
        "onAnchorLeaveSeat userInfo:$userInfo"
        // Only events for self with isSelf false reset the seat state here: index -1 and role 21.
        // They also stop and reset low-decibel reporting when it is enabled.
        if (userInfo.userId == selfUserId && !isSelf) {
            mySeatIndex = -1
            lantaRenViewModel.selectedSeatIndex.postValue(-1)
            myRole = 21
            updateMicButtonState()
            if (LowDecibelReportHelper.isEnabled) {
                Log.e("LowDecibelReportHelper", "offMic")
                LowDecibelReportHelper.active = false
                LowDecibelReportHelper.resetTimer()
            }
        }
    }

    override fun onAudienceEnter(userInfo: TRTCVoiceRoomDef.UserInfo) {
        "onAudienceEnter userInfo:$userInfo"
        val seat = lantaRenViewModel.findSeatByUserId(userInfo.userId)
        if (seat != null) return
        userInfo.userId == selfUserId
    }

    override fun onAudienceExit(userInfo: TRTCVoiceRoomDef.UserInfo) {
        "onAudienceExit userInfo:$userInfo"
    }

    /**
     * Back never finishes the activity directly. It shows ExitRoomDialogFragment, and that
     * dialog's listener decides what happens.
     */
    override fun onBackPressed() {
        val exitRoomDialogFragment = ExitRoomDialogFragment()
        exitRoomDialogFragment.listener = ExitRoomListener(this, exitRoomDialogFragment)
        exitRoomDialogFragment.show(supportFragmentManager, null)
    }

    /**
     * Setup order matters. The binding becomes the content view before any view is touched, and
     * roomId is parsed before the service, cache and view models use it. Observers and the
     * delegate are attached before roomInfo is posted and before enterRoom is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "onCreate $this"
        // Keeps the screen on for the whole room session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getBinding().root)
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The layout extends under a transparent status bar. The placeholder view below is sized
        // to the status bar height so the content starts beneath it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = 0
        // Give the status bar placeholder the status bar's height
        val statusBarView = getBinding().viewStatusBar
        val layoutParams = statusBarView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this)
        statusBarView.layoutParams = layoutParams
        statusBarView.setTag(-123, true)
        val intent = intent
        val roomIdExtra = intent.getStringExtra("room_id")
        // A non-numeric room_id calls finish, but onCreate keeps running with roomId 0 for the
        // rest of this call.
        try {
            roomId = roomIdExtra?.toLong() ?: 0L
        } catch (e: Exception) {
            finish()
        }
        // A room opened from a task closes the task page
        if (fromSource == "task") {
            // Walks the tracked activities newest first and finishes each WebViewActivity whose
            // URL extra equals the task page URL. Any exception during the walk is swallowed.
            try {
                val activities = ActivityTracker.getInstance().activities
                var index = activities.size - 1
                while (index >= 0) {
                    val activity = activities[index].get()
                    if (activity != null && activity is WebViewActivity) {
                        if (activity.intent.getStringExtra(WebViewActivity.EXTRA_URL) == TaskUrls.taskPageUrl.invoke()) {
                            activity.finish()
                        }
                    }
                    index--
                }
            } catch (e: Exception) {
            }
        }
        try {
            // The service receives the room id under KEY_ROOM_ID, and onDestroy stops it. A
            // failure to start it is only logged.
            val intentService = Intent(this, LantaRenService::class.java)
            intentService.putExtra("KEY_ROOM_ID", roomId)
            startService(intentService)
        } catch (e: Exception) {
            Log.e("LantaRenService", e.message ?: "")
        }
        val bus = RxBus.SingletonHolder.INSTANCE
        // Emitted with this instance's hashCode and the room id. This activity also subscribes to
        // EnterRoomEvent further down.
        bus.bus.onNext(EnterRoomEvent(hashCode(), roomId))
        val cachedRoomId = RoomCache.getInstance().roomInfo?.roomSystemId
        // Example: with the cache holding room 42, opening 42 gives isRoomCached true and keeps
        // the shared TRTC data, while opening 43 resets it.
        isRoomCached = cachedRoomId != null && roomId == cachedRoomId
        if (!isRoomCached) {
            trtcRoom?.resetData()
        }
        if (isRoomCached) {
            val cachedMessageRoomId = RoomCache.getInstance().roomId
            if (cachedMessageRoomId != null && roomId == cachedMessageRoomId) {
                // Restore the cached messages of this room, keeping at most 500
                with(lantaRenViewModel) {
                    // Example for the trim: 480 messages already present plus 60 cached ones gives
                    // 540, so the 40 oldest are removed from the front.
                    this.messageList.addAll(RoomCache.getInstance().messages)
                    while (messageList.size > 500) {
                        messageList.removeAt(0)
                    }
                    messageListLive.postValue(messageList)
                }
            }
        }
        // Written after the comparison, so the next onCreate compares against this room.
        RoomCache.getInstance().roomId = roomId
        val userInfo = UserInfoService.getUserInfo()
        selfUserId = userInfo?.userId
        // With no signed-in user the activity finishes, though the setup still runs to the end of
        // this call.
        if (selfUserId == null) {
            finish()
        }
        audioQuality = intent.getIntExtra("audio_quality", 2)
        // Without a parcelled RoomInfo, a stub holding only the room id is used until
        // refreshRoomInfoAndPkInfo returns full data.
        val roomInfo = intent.getParcelableExtra<RoomInfo>("room_info") ?: RoomInfo().apply {
            roomSystemId = this@LantaRenActivity.roomId
        }
        val currentRecorder = RoomGiftRecorder.instance
        // A recorder for another room is emptied and its live subscription disposed before a new
        // one replaces it. A recorder for the same room is reused with its records intact.
        if (currentRecorder == null || currentRecorder.roomInfo?.roomSystemId != roomInfo.roomSystemId) {
            RoomGiftRecorder.instance?.recentRecords?.clear()
            RoomGiftRecorder.instance?.let { recorder ->
                if (recorder.subscription?.isDisposed == false) {
                    recorder.subscription?.dispose()
                }
            }
            RoomGiftRecorder.instance = RoomGiftRecorder(roomInfo, null)
        }
        roomSessionHolder = RoomGiftRecorder.instance!!
        // Observers are attached before roomInfo is posted, so the first value reaches each of
        // them. roomInfo, pkInfo and seatListLive each get more than one observer.
        lantaRenViewModel.seatListLive.observe(this, RoomDataObserver(this, 5))
        lantaRenViewModel.roomInfo.observe(this, RoomStateObserver(this, 4))
        lantaRenViewModel.pkInfo.observe(this, RoomDataObserver(this, 6))
        lantaRenViewModel.from = fromSource
        lantaRenViewModel.roomInfo.observe(this, RoomDataObserver(this, 1))
        lantaRenViewModel.pkInfo.observe(this, RoomStateObserver(this, 1))
        lantaRenViewModel.currentUserId = selfUserId
        // postValue delivers on a later main-thread turn. The refresh right after it then replaces
        // the stub with server data.
        lantaRenViewModel.roomInfo.postValue(roomInfo)
        lantaRenViewModel.refreshRoomInfoAndPkInfo(roomId, null)
        pkSeatListViewModel.value.roomId = roomId
        lantaRenViewModel.seatListLive?.observe(this, RoomDataObserver(this, 2))
        lantaRenViewModel.contributorList.observe(this, RoomStateObserver(this, 2))
        getUserListViewModel().userList.observe(this, RoomDataObserver(this, 3))
        // The delegate is set before enterRoom, so the room's callbacks from the join reach this
        // activity.
        trtcRoom?.setDelegate(this)
        getMusicViewModel().currentMusicLiveData.observe(this, RoomStateObserver(this, 3))
        getCommonViewModel().respMsg.observe(this, RoomDataObserver(this, 4))

        getValriLorViewModel().roomId = roomId
        // Read right after postValue, so this sees the view model's previous roomInfo, or falls
        // back to false. renderRoomInfo sets it again from the rendered room.
        getValriLorViewModel().resultVisible.value =
            lantaRenViewModel.roomInfo.value?.isGameRoom() ?: false

        ViewExtensions.applyTouchEffect(getBinding().llRecordEnd, RecordEndStyle.instance)
        ViewExtensions.applyTouchEffect(getBinding().llRecordBottom, RecordBottomStyle.instance)
        // Typed messages from the input dialog arrive in onMessageSend.
        getInputDialog().sendListener = this

        // The child fragments are committed allowing state loss, so a commit after state saving
        // does not throw.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_msg_list, RoomMsgFragment())
            .commitAllowingStateLoss()
        val roomIdText = roomId.toString()
        val activeFragment: Fragment = ActiveFragment()
        val activeArguments = Bundle()
        activeArguments.putString("pos", "roomOne")
        activeArguments.putString("roomId", roomIdText)
        activeFragment.arguments = activeArguments
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_huodong, activeFragment)
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_audience_list, AudienceListFragment())
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_audience_list_ludo, LudoAudienceListFragment())
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_music, RoomMusicFragment())
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_clear, ClearMsgWidget())
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
            .replace(R.id.lucky_pan, ValriLorFragment())
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
            .replace(R.id.lucky_pan_enter, ValriLorEnterFragment())
            .commitAllowingStateLoss()

        getBinding().llRecordBottom.setOnClickListener(RoomClickListener(this, 0))
        getBinding().llRecordEnd.setOnClickListener(RoomActionClickListener(this, 3))
        getBinding().exitRoom.setOnClickListener(RoomClickListener(this, 4))
        getBinding().llRoomInfo.setOnClickListener(RoomActionClickListener(this, 4))
        getBinding().ivAnchorHead.setOnClickListener(RoomClickListener(this, 5))
        getBinding().ivMenu.setOnClickListener(RoomActionClickListener(this, 5))
        getBinding().ivGonggao.setOnClickListener(RoomClickListener(this, 6))
        getBinding().ivShare.setOnClickListener(RoomActionClickListener(this, 6))
        getBinding().groupRanking.setOnClickListener(RoomClickListener(this, 7))
        getBinding().btnMute.isActivated = true
        getBinding().btnMute.setOnClickListener(RoomActionClickListener(this, 7))
        getBinding().btnMic.setOnClickListener(RoomActionClickListener(this, 0))
        getBinding().btnIm.setOnClickListener(RoomClickListener(this, 1))
        getBinding().btnMsg.setOnClickListener(RoomActionClickListener(this, 1))
        getBinding().btnEffect.setOnClickListener(RoomClickListener(this, 2))
        getBinding().btnHudong.setOnClickListener(RoomActionClickListener(this, 2))
        getBinding().btnGift.setOnClickListener(RoomClickListener(this, 3))

        // Every bus subscription below observes on io and delivers on main, and all of them are
        // held through addDisposable.
        val transformer = RxSchedulers.ioToMain
        addDisposable(
            bus.observeEvents(GiftSentEvent::class.java).compose(transformer)
                .subscribe(RoomBusConsumer(this, 0))
        )
        addDisposable(
            bus.observeEvents(ValriLorStartEvent::class.java).compose(transformer)
                .subscribe(RoomBusConsumer(this, 3), BusErrorHandler.instance)
        )
        addDisposable(
            bus.observeEvents(PkStartEvent::class.java).compose(transformer)
                .subscribe(RoomEventConsumer(this, 3), PkErrorHandler.instance)
        )
        addDisposable(
            bus.observeEvents(ValriLorStopEvent::class.java).compose(transformer)
                .subscribe(RoomBusConsumer(this, 4))
        )
        addDisposable(
            bus.observeEvents(PkEndEvent::class.java).compose(transformer)
                .subscribe(RoomEventConsumer(this, 4))
        )
        addDisposable(
            bus.observeEvents(EnterRoomEvent::class.java).compose(transformer)
                .subscribe(RoomBusConsumer(this, 5))
        )
        addDisposable(
            bus.observeEvents(UserCardEvent::class.java).compose(transformer)
                .subscribe(RoomEventConsumer(this, 5))
        )
        addDisposable(
            bus.observeEvents(MicInviteEvent::class.java).compose(transformer)
                .subscribe(RoomBusConsumer(this, 6))
        )
        addDisposable(
            bus.observeEvents(GameStateEvent::class.java).compose(transformer)
                .subscribe(RoomEventConsumer(this, 0))
        )
        addDisposable(
            bus.observeEvents(MusicStateEvent::class.java).compose(transformer)
                .subscribe(RoomBusConsumer(this, 1))
        )
        UserInfoService.userInfoLiveData.observe(this, RoomStateObserver(this, 0))
        lantaRenViewModel.roomEvent.observe(this, RoomDataObserver(this, 0))
        subscribeRoomEvents()
        addDisposable(
            bus.observeEvents(ValriLorUpdateEvent::class.java).compose(transformer)
                .subscribe(RoomEventConsumer(this, 1))
        )
        addDisposable(
            bus.observeEvents(ChatInputEvent::class.java).compose(transformer)
                .subscribe(RoomBusConsumer(this, 2))
        )
        addDisposable(
            bus.observeEvents(WalletChangeEvent::class.java).compose(transformer)
                .subscribe(RoomEventConsumer(this, 2))
        )
        // Sets EmojiFragment's shared page index to 1 for room screens.
        EmojiFragment.lastRoomPageIndex = 1
        // HappyTimeHelper.initialized is process-wide. The happy-time subscriptions are therefore
        // made once per process and kept in HappyTimeHelper.disposables rather than in this
        // activity's disposables.
        if (!HappyTimeHelper.initialized) {
            HappyTimeHelper.initialized = true
            val startDisposable = bus.observeEvents(HappyTimeStartEvent::class.java).compose(transformer)
                .subscribe(HappyTimeStartHandler.instance)
            if (HappyTimeHelper.disposables == null) {
                HappyTimeHelper.disposables = CompositeDisposable()
            }
            HappyTimeHelper.disposables!!.add(startDisposable)
            val stopDisposable = bus.observeEvents(HappyTimeStopEvent::class.java).compose(transformer)
                .subscribe(HappyTimeStopHandler.instance)
            if (HappyTimeHelper.disposables == null) {
                HappyTimeHelper.disposables = CompositeDisposable()
            }
            HappyTimeHelper.disposables!!.add(stopDisposable)
        }
        // The welcome line is posted only on a fresh entry. A cached room already has its earlier
        // messages restored.
        if (!isRoomCached) {
            val entity = MsgEntity()
            entity.type = 1001
            entity.content = getString(R.string.room_welcome_msg)
            entity.textColor = "#C2B4FF"
            runOnUiThread(AppendMessageTask(entity, this))
        }
        getBinding().btnMsg.isActivated = true
        getBinding().btnMsg.isSelected = true

        // Reset before enterRoom so that the first onSeatListChange after this join counts as the
        // initial one.
        seatsInitialized = false
        myRole = 21
        enterRoom()
        // TimerRunnable with argument 2 is posted 2 s after entering.
        handler.postDelayed(TimerRunnable(this, 2), 2000L)
        updateMicButtonState()
        supportFragmentManager.beginTransaction()
            .replace(R.id.gift_player, giftPlayerFragment)
            .commitAllowingStateLoss()

        // Photo selection is hosted by this activity.
        photoManager = SelectPhotoManager(this, null)

        // NetworkRequest.Builder().build() with no constraints matches the default request
        // criteria. onDestroy unregisters this same callback object.
        networkCallback = RoomNetworkCallback(this)
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback!!
        )
        handler.postDelayed(autoInviteTask, 60000L)

        (Router.getInstance().build("/gift_func/GiftDialogServiceImpl")
            .navigation() as GiftDialogService).showGiftDialog(
            this, roomId.toString(), 2, getCommonViewModel()
        )

        // Newbie task pop-up, at most a configured number of times per day
        if (roomId != FirebaseRemoteConfig.getInstance().getLong("auto_pop_newbie_room_id")) {
            // Forces the lazy PopConfig instance to be created before the PopConfig values below
            // are read.
            Objects.requireNonNull(newbieConfig)
            // Whole days since popStart: for example, 2.5 days gives (now - popStart) / 86 400 000
            // = 2, which passes when autoPopNewbieDay is 3.
            if (PopConfig.autoPopMiniCard &&
                (System.currentTimeMillis() - PopConfig.popStart) / 86400000 < PopConfig.autoPopNewbieDay
            ) {
                // On the first run ever, today is stored as the last pop day so the same-day
                // branch applies.
                if (PopConfig.popTimesLastDay == 0L) {
                    PopConfig.popTimesLastDay = System.currentTimeMillis()
                    SharedPrefsHelper.get("no_point_config")
                        .putLong2("POP_TIMES_LAST_DAY", PopConfig.popTimesLastDay, false)
                }
                val dateFormat = SimpleDateFormat("yyyyMMdd")
                // Compares calendar days as yyyyMMdd in the default time zone. On the same day,
                // the pop is scheduled only while today's count is under autoPopDayTimes. On a new
                // day, the count is reset to 0 and stored before scheduling.
                if (dateFormat.format(PopConfig.popTimesLastDay) == dateFormat.format(System.currentTimeMillis())) {
                    if (PopConfig.popTimesToday < PopConfig.autoPopDayTimes) {
                        handler.postDelayed(BackgroundTask.reportInstance, PopConfig.autoPopDelayTime)
                    }
                } else {
                    PopConfig.popTimesLastDay = System.currentTimeMillis()
                    SharedPrefsHelper.get("no_point_config")
                        .putLong2("POP_TIMES_LAST_DAY", PopConfig.popTimesLastDay, false)
                    PopConfig.popTimesToday = 0L
                    SharedPrefsHelper.get("no_point_config")
                        .putLong2("POP_TIMES_TODAY", 0L, false)
                    if (PopConfig.popTimesToday < PopConfig.autoPopDayTimes) {
                        handler.postDelayed(BackgroundTask.reportInstance, PopConfig.autoPopDelayTime)
                    }
                }
            }
        }
        // Game resources are preloaded only when the game config enables them for rooms.
        if (GameConfigManager.gameConfig?.room == true) {
            (Router.getInstance().build("/game_func/PreloadServiceImpl")
                .navigation() as PreloadService).preload(this)
        }
        // The delay comes from remote config, and a missing key gives the Firebase default of 0.
        handler.postDelayed(
            TimerRunnable(this, 1),
            FirebaseRemoteConfig.getInstance().getLong("auto_invite_mic_delay")
        )
        val chatRoomId: Long? = roomId
        // The current room id and the join are updated under one lock on RoomChatSession, so other
        // holders of that lock never see them out of step.
        synchronized(RoomChatSession) {
            RoomChatSession.currentRoomId = chatRoomId
            if (chatRoomId != null) {
                Objects.toString(RoomChatSession.state)
                RoomChatSession.join(chatRoomId, null)
            }
        }
    }

    override fun onDebugLog(p0: String) {
        "onDebugLog $p0"
    }

    /**
     * Undoes what onCreate registered: it removes the delegate, unregisters the network callback,
     * stops low-decibel reporting and stops the service. Unless the user left by choice, it also
     * exits the room and drops the cached messages.
     */
    override fun onDestroy() {
        super.onDestroy()
        "onDestroy $this"

        if (!isLeavingByChoice) {
            // The user did not choose to leave, so the cached room data is dropped
            RoomExitHelper.exitRoom2(roomId, null, false)
            RoomCache.getInstance().messages.clear()
        }

        // Each disposable is disposed unless it is already disposed, and a null value is skipped
        // by the safe call.
        val showDisposable = valriLorController.showDisposable as Disposable?
        if (!(showDisposable != null && showDisposable.isDisposed)) {
            (valriLorController.showDisposable as Disposable?)?.dispose()
        }
        val hideDisposable = valriLorController.hideDisposable as Disposable?
        if (!(hideDisposable != null && hideDisposable.isDisposed)) {
            (valriLorController.hideDisposable as Disposable?)?.dispose()
        }
        // Removing the delegate stops the shared room from calling back into this destroyed
        // instance.
        trtcRoom?.removeDelegate(this)
        networkCallback?.let {
            connectivityManager.unregisterNetworkCallback(it)
        }
        if (LowDecibelReportHelper.isEnabled) {
            Log.e("LowDecibelReportHelper", "onLeave")
            LowDecibelReportHelper.active = false
            LowDecibelReportHelper.resetTimer()
        }
        stopService(Intent(this, LantaRenService::class.java))
    }

    /**
     * Codes 10010 and 10015 schedule SeatRunnable with argument 1 one second later. Every other
     * error is only logged.
     */
    override fun onError(p0: Int, p1: String) {
        Log.e("LantaRenActivity", "onError $p0 $p1")
        if (p0 == 10010 || p0 == 10015) {
            Handler().postDelayed(SeatRunnable(this, 1), 1000L)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        "onNewIntent $this"
    }

    /**
     * Parses the JSON payload into a CustomRoomMessage, stamps the sender and drops messages meant
     * for another room. It then dispatches on cmd in two passes. The first pass handles seat,
     * gift, entry and moderation commands. The second pass runs only when roomId matches exactly
     * and handles PK, chat, ranking and admin commands.
     */
    override fun onRecvRoomCustomMsg(
        cmd: String, message: String, userInfo: TRTCVoiceRoomDef.UserInfo
    ) {
        "onRecvRoomCustomMsg\uff1a$message from:$userInfo"
        // A payload that does not parse ends handling here.
        val customRoomMessage = GsonUtils.fromJson(message, CustomRoomMessage::class.java)
            ?: return
        customRoomMessage.senderUser =
            UserSimpleInfoVO(userInfo.userId, userInfo.userAvatar, userInfo.userName)
        // Messages flagged to appear outside the room, or without a roomId, pass this check. For
        // example, roomId 43 while in 42 with both flags unset is dropped.
        if (customRoomMessage.effectOutsideRoom != true
            && customRoomMessage.noticeOutsideRoom != true
            && customRoomMessage.roomId != null
        ) {
            if (customRoomMessage.roomId != lantaRenViewModel.roomInfo.value?.roomSystemId) {
                return
            }
        }
        when (cmd) {
            "ROOM_TURNTABLE_INFO" -> {
                customRoomMessage.turntableInfoVO?.let {
                    valriLorController.onTurntableInfo(it)
                }
            }

            "ROOM_REQUEST_TAKE_MIC" -> {
                // A missing position or -1 ignores the request.
                val micPosition = customRoomMessage.micPosition ?: return
                if (micPosition == -1) {
                    return
                }
                val roomInfo = lantaRenViewModel.roomInfo.value
                if (roomInfo?.type == LiveType.LIVE.value) {
                    // Live room: only the owner or an admin on the host seat handles requests
                    if (lantaRenViewModel.roomInfo.value?.isOwnerOrAdmin() != true) {
                        return
                    }
                    val hostUserId = lantaRenViewModel.seatListLive.value?.getOrNull(0)?.userId
                    if (hostUserId != selfUserId) {
                        return
                    }
                } else {
                    if (lantaRenViewModel.roomInfo.value?.isOwner() != true) {
                        return
                    }
                }
                // A request from a user who already has an open dialog is dropped. A request
                // without a user id is never deduplicated.
                val requestUserId = customRoomMessage.userSimpleInfo?.userId
                if (requestUserId != null && pendingTakeMicRequests[requestUserId] != null) {
                    return
                }
                val params = CommonDialog.DialogParams()
                params.context = this
                params.message = getString(
                    R.string.request_take_mic,
                    customRoomMessage.userSimpleInfo?.nickName
                )
                // The refuse and allow buttons use the same listener class with different argument
                // orders, each bound to this message and position.
                params.negativeText = params.context!!.getText(R.string.refuse)
                params.negativeListener = TakeMicDialogListener(this, customRoomMessage, micPosition)
                params.onDismissListener = TakeMicDismissListener(customRoomMessage, this)
                params.positiveText = params.context!!.getText(R.string.allow)
                params.positiveListener = TakeMicDialogListener(customRoomMessage, this, micPosition)
                val dialog = CommonDialog(params.context!!, null)
                dialog.params = params
                dialog.setCancelable(params.cancelable)
                DialogHelper.setup(dialog, params.cancelable, params, null)
                dialog.setOnDismissListener(params.onDismissListener)
                params.onShowListener?.let {
                    dialog.setOnShowListener(it)
                }
                dialog.show()
                // Recorded after the dialog is shown, which blocks duplicates from the same user
                // while the dialog is open.
                customRoomMessage.userSimpleInfo?.userId?.let {
                    pendingTakeMicRequests[it] = it
                }
            }

            "ROOM_RESPONSE_TAKE_MIC" -> {
                // Only the addressed user acts. An acceptance takes any free seat in a live room,
                // or the requested position otherwise, always in direct mode, so no server check
                // runs.
                if (customRoomMessage.userSimpleInfo?.userId == lantaRenViewModel.currentUserId) {
                    if (customRoomMessage.response == true) {
                        if (lantaRenViewModel.roomInfo.value?.type == LiveType.LIVE.value) {
                            val seatIndex = lantaRenViewModel.findFreeSeatIndex()
                            if (seatIndex == -1) {
                                return
                            }
                            startTakeSeat(seatIndex, true)
                        } else {
                            startTakeSeat(customRoomMessage.micPosition, true)
                        }
                    } else {
                        customRoomMessage.response == false
                    }
                }
            }

            "ROOM_INVITE_TAKE_MIC" -> {
                // Only the invited user sees the dialog, with the sender's name and avatar.
                if (customRoomMessage.userSimpleInfo?.userId == lantaRenViewModel.currentUserId) {
                    showInviteOnMicDialog(
                        customRoomMessage.senderUser?.nickName,
                        customRoomMessage.senderUser?.headAvatar
                    )
                }
            }

            "SEND_EQUIPMENT_SUCCESS" -> {
                // Parses the same payload a second time as the equipment notice type, and an
                // unparseable one ends handling.
                val equipmentNoticeMsg =
                    GsonUtils.fromJson(message, EquipmentNotice::class.java) ?: return
                giftPlayer.showDialog(equipmentNoticeMsg)
            }

            "ROOM_USER_SEND_GIFT" -> {
                // Every gift is added to the chat list as type 1008 and recorded, then animation
                // events are built by sendType: 0 for everyone, 1 for everyone on a seat, and 2
                // for one event per target user. Any other sendType only adds the chat entry.
                val user = customRoomMessage.userSimpleInfo
                lantaRenViewModel.addMessage(
                    MsgEntity(
                        userId = user?.userId,
                        userName = user?.nickName,
                        userAvatar = user?.headAvatar,
                        type = 1008,
                        bubbleUrl = user?.chatBubbleUrl,
                        effectsUrl = user?.effectsUrl,
                        customMsg = customRoomMessage
                    )
                )
                roomSessionHolder?.onRoomMessage(customRoomMessage)
                when (customRoomMessage.sendType) {
                    0 -> {
                        // Sent to everyone in the room
                        val giftEvent = GiftEvent()
                        giftEvent.from = UserInfo().apply {
                            userId = customRoomMessage.userSimpleInfo?.userId
                            nickName = customRoomMessage.userSimpleInfo?.nickName
                            headAvatar = customRoomMessage.userSimpleInfo?.headAvatar
                        }
                        // A gift's weight sets its playback priority, and -1 is used when the gift
                        // info is missing.
                        giftEvent.priority = customRoomMessage.giftInfo?.weight ?: -1
                        giftEvent.sendType = customRoomMessage.sendType
                        giftEvent.to = UserInfo().apply {
                            userId = getString(R.string.sent_everyone_in_room)
                            nickName = getString(R.string.sent_everyone_in_room)
                        }
                        val giftInfo = customRoomMessage.giftInfo
                        giftEvent.giftInfo = giftInfo
                        giftEvent.number = giftInfo?.giftNum ?: 0
                        val giftPosition = customRoomMessage.giftPosition
                        // Copies giftPosition so the message's own list stays unchanged. When
                        // all_gift_show_fullscreen is on, position 3 is appended if it is missing.
                        // For example, [1] becomes [1, 3], and a null list stays null.
                        giftEvent.giftPosition = giftPosition?.toMutableList()?.also {
                            if (!it.contains(3) &&
                                FirebaseRemoteConfig.getInstance().getBoolean("all_gift_show_fullscreen")
                            ) {
                                it.add(3)
                            }
                        }
                        giftEvent.roomId = customRoomMessage.roomId
                        giftPlayer.onUserTap(giftEvent)
                    }

                    1 -> {
                        // Sent to everyone on a seat
                        val giftEvent = GiftEvent()
                        giftEvent.from = UserInfo().apply {
                            userId = customRoomMessage.userSimpleInfo?.userId
                            nickName = customRoomMessage.userSimpleInfo?.nickName
                            headAvatar = customRoomMessage.userSimpleInfo?.headAvatar
                        }
                        giftEvent.priority = customRoomMessage.giftInfo?.weight ?: -1
                        giftEvent.sendType = customRoomMessage.sendType
                        // The seat occupants are forwarded as micUserInfo, while the to field
                        // carries only the everyone-on-mic label.
                        giftEvent.micUserInfo = customRoomMessage.toUserSimpleInfo
                        giftEvent.to = UserInfo().apply {
                            userId = getString(R.string.sent_everyone_on_mic)
                            nickName = getString(R.string.sent_everyone_on_mic)
                        }
                        val giftInfo = customRoomMessage.giftInfo
                        giftEvent.giftInfo = giftInfo
                        giftEvent.number = giftInfo?.giftNum ?: 0
                        val giftPosition = customRoomMessage.giftPosition
                        giftEvent.giftPosition = giftPosition?.toMutableList()?.also {
                            if (!it.contains(3) &&
                                FirebaseRemoteConfig.getInstance().getBoolean("all_gift_show_fullscreen")
                            ) {
                                it.add(3)
                            }
                        }
                        giftEvent.roomId = customRoomMessage.roomId
                        giftPlayer.onUserTap(giftEvent)
                    }

                    2 -> {
                        // Sent to the selected users
                        val toUsers = customRoomMessage.toUserSimpleInfo
                        if (toUsers != null) {
                            // One event per recipient. A null recipient list plays nothing.
                            for (toUser in toUsers) {
                                val giftEvent = GiftEvent()
                                giftEvent.from = UserInfo().apply {
                                    userId = customRoomMessage.userSimpleInfo?.userId
                                    nickName = customRoomMessage.userSimpleInfo?.nickName
                                    headAvatar = customRoomMessage.userSimpleInfo?.headAvatar
                                }
                                giftEvent.priority = customRoomMessage.giftInfo?.weight ?: -1
                                giftEvent.sendType = customRoomMessage.sendType
                                giftEvent.to = UserInfo().apply {
                                    userId = toUser.userId
                                    nickName = toUser.nickName
                                    headAvatar = toUser.headAvatar
                                }
                                val giftInfo = customRoomMessage.giftInfo
                                giftEvent.giftInfo = giftInfo
                                giftEvent.number = giftInfo?.giftNum ?: 0
                                val giftPosition = customRoomMessage.giftPosition
                                giftEvent.giftPosition = giftPosition?.toMutableList()?.also {
                                    if (!it.contains(3) &&
                                        FirebaseRemoteConfig.getInstance().getBoolean("all_gift_show_fullscreen")
                                    ) {
                                        it.add(3)
                                    }
                                }
                                giftEvent.roomId = customRoomMessage.roomId
                                giftPlayer.onUserTap(giftEvent)
                            }
                        }
                    }
                }
            }

            "ROOM_TYPE_CHANGED" -> {
                val timeStamp = customRoomMessage.timeStamp
                // Applies only strictly newer timestamps. The same roomInfo object gets the new
                // type and is posted again, so its observers render it again.
                if (timeStamp != null && timeStamp > lastTypeChangeTimestamp) {
                    lastTypeChangeTimestamp = timeStamp
                    if (customRoomMessage.micType != null) {
                        val roomInfo = lantaRenViewModel.roomInfo.value
                        roomInfo?.type = customRoomMessage.micType
                        lantaRenViewModel.roomInfo.postValue(roomInfo)
                    }
                }
            }

            "ROOM_USER_OFF_MIC" -> {
                // Being taken off the mic only sends a leave_mic report with the kick label here.
                if (customRoomMessage.userSimpleInfo?.userId == lantaRenViewModel.currentUserId) {
                    ReportBuilder().eventName("leave_mic").itemId(roomId.toString()).label("kick").send()
                }
            }

            "ROOM_USER_REMOVE" -> {
                // A removed user leaves the seat, sends a report and finishes. onDestroy then runs
                // the exit path unless isLeavingByChoice is set.
                if (customRoomMessage.userSimpleInfo?.userId == lantaRenViewModel.currentUserId) {
                    leaveSeat(true, false)
                    ReportBuilder()
                        .eventName("ROOM_USER_REMOVE")
                        .itemId(roomId.toString())
                        .send()
                    finish()
                }
            }

            "ROOM_USER_BAN_MIC" -> {
                // A mic ban reports first, then leaves the seat without closing the room screen.
                if (customRoomMessage.userSimpleInfo?.userId == lantaRenViewModel.currentUserId) {
                    ReportBuilder().eventName("ROOM_USER_BAN_MIC").itemId(roomId.toString()).send()
                    leaveSeat(true, false)
                }
            }

            "ROOM_USER_ENTER" -> {
                // Posts an entry line to chat, then hands an entrance event with the effect,
                // notice and car URLs to the gift player's long-tap handler.
                val entity = MsgEntity()
                entity.type = 1001
                entity.content = getString(
                    R.string.trtcvoiceroom_tv_enter_room,
                    customRoomMessage.userSimpleInfo?.nickName
                )
                runOnUiThread(AppendMessageTask(entity, this))
                val giftEvent = GiftEvent()
                giftEvent.from = UserInfo().apply {
                    userId = customRoomMessage.userSimpleInfo?.userId
                    nickName = customRoomMessage.userSimpleInfo?.nickName
                    headAvatar = customRoomMessage.userSimpleInfo?.headAvatar
                }
                giftEvent.effectsUrl = customRoomMessage.effectsUrl
                giftEvent.noticeUrl = customRoomMessage.noticeUrl
                giftEvent.userCarUrl = customRoomMessage.userCarUrl
                giftEvent.number = giftEvent.giftInfo?.giftNum ?: 0
                giftPlayer.onUserLongTap(giftEvent)
            }

            "ROOM_INVITE_JOIN" -> {
                if (customRoomMessage.userSimpleInfo?.userId == lantaRenViewModel.currentUserId) {
                    // An invitation to join is shown only to the addressed user, and accepting
                    // goes to AcceptInviteListener.
                    val builder = CommonDialog.DialogBuilder(this)
                    builder.setTitle(R.string.invitation)
                    builder.setMessage(R.string.invites_join_free)
                    builder.setNegativeButton(
                        R.string.cancel,
                        com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.DialogButtonListener.lantaRenDismissAction
                    )
                    builder.setPositiveButton(R.string.accept, AcceptInviteListener(this))
                    builder.show()
                }
            }
        }

        val viewModel = lantaRenViewModel
        "onRecvRoomCustomMsg\uff1a${customRoomMessage.type}"
        // This pass needs the message's roomId to equal the current room's id, with no exception
        // for the outside-room flags.
        if (customRoomMessage.roomId == viewModel.roomInfo.value?.roomSystemId) {
            when (cmd) {
                "CREATE_ROOM_PK_SUCCESS" -> {
                    // Refreshes room and PK info from the server and tells the user that the owner
                    // started a PK.
                    viewModel.refreshRoomInfoAndPkInfo(viewModel.roomInfo.value?.roomSystemId, null)
                    ToastUtils.showToastRes(R.string.toast_room_owner_create_pk)
                }

                "ROOM_HUDONG_ROSHAMBO", "ROOM_HUDONG_LUCKY_NUMBER", "EMOJI_MSG",
                "ROOM_HUDONG_PIC", "ROOM_HUDONG_DICE", "ROOM_MSG_TEXT_WITH_AT" -> {
                    viewModel.addMessage(MsgEntity.fromRoomMessage(customRoomMessage))
                }

                "ROOM_TOPN_CHANGE" -> {
                    val timeStamp = customRoomMessage.timeStamp
                    // Applies only strictly newer rankings, converting each entry into a TopUser.
                    // A null topN posts an empty list.
                    if (timeStamp != null && timeStamp > viewModel.lastTopNTime) {
                        viewModel.lastTopNTime = timeStamp
                        val topNList = ArrayList<TripleKey>()
                        customRoomMessage.topN?.let {
                            for (topNDTO in it) {
                                val topNModel = TopUser()
                                topNModel.avatar = topNDTO.headAvatar
                                topNModel.userId = topNDTO.userId.toString()
                                topNModel.nickName = topNDTO.nickName
                                topNList.add(topNModel)
                            }
                        }
                        viewModel.contributorList.postValue(topNList)
                        // The online count from the same message is posted to durationLive.
                        viewModel.durationLive.postValue(customRoomMessage.onlineNum)
                    }
                }

                "ROOM_INFO_CHANGED" -> {
                    viewModel.refreshRoomInfoAndPkInfo(viewModel.roomInfo.value?.roomSystemId, null)
                }

                "ROOM_PK_RESULT" -> {
                    viewModel.pkInfo.postValue(customRoomMessage.pkResult)
                    viewModel.refreshRoomInfoAndPkInfo(viewModel.roomInfo.value?.roomSystemId, null)
                    RoomAnalytics.reportPkResult(viewModel.roomInfo.value?.roomSystemId)
                }

                "ROOM_PK_SCORE" -> {
                    // The scores keep their old values when the message omits them, while the MVP
                    // and charm fields are replaced even with null. A null pkInfo posts null.
                    val pkInfo = viewModel.pkInfo.value?.apply {
                        blueScore = customRoomMessage.blueScore ?: blueScore
                        redScore = customRoomMessage.redScore ?: redScore
                        roomUserPkMvpVO = customRoomMessage.roomUserPkMvpVO
                        roomUserPkCharmVO = customRoomMessage.roomUserPkCharmVO
                    }
                    viewModel.pkInfo.postValue(pkInfo)
                }

                "ROOM_USER_UNSET_ADMIN" -> {
                    if (customRoomMessage.userSimpleInfo?.userId == viewModel.currentUserId) {
                        // The admin flag is changed on the existing roomInfo and posted again so
                        // observers re-render the menu visibility.
                        val roomInfo = viewModel.roomInfo.value?.apply {
                            isAdministrator(false)
                        }
                        viewModel.roomInfo.postValue(roomInfo)
                    }
                }

                "ROOM_CONTRIBUTION_CHANGE" -> {
                    val contribution = customRoomMessage.contribution
                    if (contribution != null) {
                        // The contribution becomes the room's income, and renderRoomInfo formats
                        // it into tvIncome.
                        val longValue = contribution.toLong()
                        val roomInfo = viewModel.roomInfo.value?.apply {
                            income = longValue
                        }
                        viewModel.roomInfo.postValue(roomInfo)
                    }
                }

                "ROOM_USER_SET_ADMIN" -> {
                    if (customRoomMessage.userSimpleInfo?.userId == viewModel.currentUserId) {
                        val roomInfo = viewModel.roomInfo.value?.apply {
                            isAdministrator(true)
                        }
                        viewModel.roomInfo.postValue(roomInfo)
                    }
                }

                "ROOM_USER_JOIN" -> {
                    // Added through the view model rather than AppendMessageTask, using the
                    // application context for the string.
                    val entity = MsgEntity()
                    entity.type = 1001
                    entity.content = FwApp.appContext.getString(
                        R.string.xxx_joined_room,
                        customRoomMessage.userSimpleInfo?.nickName ?: ""
                    )
                    viewModel.addMessage(entity)
                }
            }
        }
    }

    /**
     * Plain text chat becomes a type 1002 entry carrying the sender's bubble and effect URLs,
     * appended on the UI thread.
     */
    override fun onRecvRoomTextMsg(
        message: String, userInfo: TRTCVoiceRoomDef.UserInfo
    ) {
        val entity = MsgEntity()
        entity.userId = userInfo.userId
        entity.userName = userInfo.userName
        entity.userAvatar = userInfo.userAvatar
        entity.content = message
        entity.type = 1002
        entity.bubbleUrl = userInfo.bubbleUrl
        entity.effectsUrl = userInfo.effectURL
        runOnUiThread(AppendMessageTask(entity, this))
    }

    /**
     * Shows a closed-room toast and reports with this activity's roomId, not the string parameter,
     * before finishing.
     */
    override fun onRoomDestroy(roomId: String) {
        "onRoomDestroy $roomId"
        ToastUtils.showToastRes(R.string.trtcvoiceroom_msg_close_room)
        ReportBuilder()
            .eventName("onRoomDestroy")
            .itemId(this.roomId.toString())
            .send()
        finish()
    }

    override fun onSeatClose(p0: Int, p1: Boolean) {
        val entity = MsgEntity()
        entity.type = 1001
        // Seat numbers shown to users start at 1 in rooms of type 1
        val seatNumber = if (lantaRenViewModel.roomInfo.value?.type == 1) p0 + 1 else p0
        // p1 picks the closed or reopened text. For example, p0 2 shows seat 3 in a type 1 room
        // and seat 2 in other types.
        entity.content = if (p1) {
            getString(R.string.trtcvoiceroom_tv_the_owner_ban_this_position, seatNumber)
        } else {
            getString(R.string.trtcvoiceroom_tv_the_owner_not_ban_this_position, seatNumber)
        }
        runOnUiThread(AppendMessageTask(entity, this))
    }

    /**
     * Copies at most 10 seats onto seatList in place, collects newly seated user ids for a profile
     * fetch, puts self back on a listed seat when not seated, and syncs mute-all on the first
     * call.
     */
    override fun onSeatListChange(list: List<TRTCVoiceRoomDef.SeatInfo>) {
        "onSeatListChange ${list.size}"
        var mList = list
        // Example: 12 incoming seats are cut to the first 10. A shorter seatList stops the copy
        // earlier through the break below.
        if (mList.size > 10) {
            mList = mList.subList(0, 10)
        }
        val viewModel = lantaRenViewModel
        val changedUserIds = ArrayList<String>()
        for (i in mList.indices) {
            val newSeatInfo = mList[i]
            if (i >= viewModel.seatList.size) {
                break
            }
            val entity = viewModel.seatList[i]
            // Only non-null ids that differ from the current occupant are fetched; emptied seats
            // add nothing.
            if (newSeatInfo.userId != null && newSeatInfo.userId != entity.userId) {
                changedUserIds.add(newSeatInfo.userId)
            }
            entity.userId = newSeatInfo.userId
            // Status 0 clears the seat, 1 marks it used and 2 marks it closed. Any other value
            // leaves the flags unchanged, while userId and mute are still copied.
            when (newSeatInfo.status) {
                0 -> {
                    entity.isUsed = false
                    entity.isClose = false
                    entity.teamType = null
                }

                1 -> {
                    entity.isUsed = true
                    entity.isClose = false
                }

                2 -> {
                    entity.isUsed = false
                    entity.isClose = true
                    entity.teamType = null
                }
            }
            entity.isSeatMute = newSeatInfo.mute
        }
        // The profile fetch covers only the changed ids, and its callback receives the trimmed
        // list and the view model.
        TRTCVoiceRoom.sharedInstance(FwApp.appContext)
            .getUserInfoList(changedUserIds, RoomCallbacks(mList, viewModel))
        // Skipped while a take is pending or a seat is already held. Otherwise every index whose
        // listed user is self is resumed as long as mySeatIndex is still -1.
        if (mySeatIndex == -1 && !isTakingSeat) {
            for (index in 0..mList.size - 1) {
                if (mList[index].userId == selfUserId && mySeatIndex == -1) {
                    val txUserInfo = TXUserInfo()
                    txUserInfo.userId = selfUserId
                    txUserInfo.avatarURL = UserInfoService.getUserInfo()?.headAvatar
                    txUserInfo.userName = UserInfoService.getUserInfo()?.nickName
                    trtcRoom?.resumeToSeat(index, txUserInfo)
                }
            }
        }
        // Only the first call copies the room's mute-all state to the button and to all seats.
        if (!seatsInitialized) {
            getBinding().btnMute.isSelected = trtcRoom?.muteAll == true
            val room: TRTCVoiceRoom? = TRTCVoiceRoom.sharedInstance(FwApp.appContext)
            lantaRenViewModel.setAllUserMute(room != null && room.muteAll)
        }
        seatsInitialized = true
    }

    override fun onSwitchToAnchor() {
        ReportBuilder().eventName("onSwitchToAnchor").itemId(roomId.toString()).send()
    }

    override fun onSwitchToAudience() {
        ReportBuilder().eventName("onSwitchToAudience").itemId(roomId.toString()).send()
    }

    override fun onUserMicrophoneMute(userId: String, mute: Boolean) {
        updateUserMute(userId, mute, false)
    }

    /**
     * For each reported user who is on a seat, marks them talking above volume 20, reposts
     * seatList and feeds the low-decibel helper. When reporting is enabled, it also reports this
     * user's own speech above reportMinDecibel at most once per reportIntervalMillis × 1000 ms.
     */
    override fun onUserVolumeUpdate(
        p0: List<TRTCCloudDef.TRTCVolumeInfo>, p1: Int
    ) {
        for (info in p0) {
            val viewModel = lantaRenViewModel
            // Users who are not on a seat are skipped entirely, including the speech report.
            val seat = viewModel.findSeatByUserId(info.userId) ?: continue
            seat.isTalk = info.volume > 20
            // The whole seat list is reposted once per seated user in the update.
            viewModel.seatListLive.postValue(viewModel.seatList)
            LowDecibelReportHelper.onDecibelChanged(info.userId, info.volume)
            val roomIdText = viewModel.roomInfo.value?.roomSystemId.toString()
            val volume = info.volume
            val reportEnabled = VoiceReportConfig.isEnabled
            if (!reportEnabled) {
                continue
            }
            val currentUserId = UserInfoService.getUserInfo()?.userId
            // Example: with an interval of 30 and the last report 20 000 ms ago, 20 000 < 30 000
            // skips this report. Once 30 000 ms have passed, it reports and stamps lastReportTime.
            if (currentUserId == info.userId && volume > VoiceReportConfig.reportMinDecibel && reportEnabled &&
                !TextUtils.isEmpty(roomIdText)
            ) {
                // Report the user's own speech at most once per configured interval
                if (System.currentTimeMillis() - VoiceReportConfig.lastReportTime <
                    VoiceReportConfig.reportIntervalMillis * 1000
                ) {
                    System.currentTimeMillis()
                    continue
                }
                Log.e("VoiceReportHelper", "reportEvent roomId=$roomIdText volume=$volume")
                ReportBuilder().eventName("userSpeakAction").refer(roomIdText)
                    .actionParam(volume.toString()).send()
                VoiceReportConfig.lastReportTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Left empty, so seat-level mute events change nothing here. Per-user mute arrives through
     * onUserMicrophoneMute.
     */
    override fun onSeatMute(p0: Int, p1: Boolean) {
    }

    override fun onWarning(p0: Int, p1: String) {
    }

    /**
     * The invitation callbacks required by the delegate interface are left empty and take no
     * action.
     */
    override fun onInvitationCancelled(id: String, invitee: String) {}

    override fun onReceiveNewInvitation(
        id: String, inviter: String, cmd: String, content: String
    ) {
    }

    /**
     * Room info changes from TRTC are not applied. This screen's roomInfo comes from the view
     * model and server refreshes.
     */
    override fun onRoomInfoChange(roomInfo: TRTCVoiceRoomDef.RoomInfo) {
    }

    override fun onInviteeAccepted(id: String, invitee: String) {
    }

    override fun onInviteeRejected(id: String, invitee: String) {
    }
}
