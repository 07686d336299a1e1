/*
 * Wraps one deferred UI or startup action as a Runnable for a caller to run later. Each public
 * constructor pairs its argument with a fixed type code, and run switches on that code, casting
 * the stored target back to the matching class before acting on it. Every branch casts without
 * checking, so the code and the target's class must agree; the private primary constructor keeps
 * callers from building a mismatched pair. Each instance holds only the code and the target, so it
 * performs one action on one object.
 */
package app.ui.action

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentedex.common.BaseApp
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kingja.loadsir.callback.SuccessCallback
import com.news.publication.ui.template.RealtimePreviewFragment
import com.news.publication.widget.AutoSizeEditLayout
import com.galviza.audiolive.common.data.OfflineMessageBean
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.service.NewbieTaskService
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.start.App
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.pk.view.PkScoreView
import com.galviza.func.lantaren.ui.popwidget.GiftRecordListFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListAdapter
import com.galviza.func.lantaren.ui.widget.DefaultTimeBar
import com.galviza.game.fragment.GameListDialogFragment
import com.galviza.gift.dialog.GiftAndEquipmentListFragment
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.VipViewHolder
import com.galviza.mall.MallActivity
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.britenex.R
import app.bundle.AppUtils
import app.template.TemplateAction
import app.template.TemplateListPresenter
import app.util5.RxBus
import app.support.AppInfo
import app.support.SharedPrefsHelper
import app.support.SoftInputUtils
import app.activity.MsgNotificationPopup
import app.core.MessageObserver
import app.valrilor.ValriLorEndEvent
import app.valrilor.ValriLorManager
import app.lantaren.coroutine.RoomAnalytics
import ads2.AdInitListener
import ads2.AdManager
import deviceid.DeviceIdManager
import login3.TouristLogin
import app.attribution.ConversionListener
import app.attribution.AppsFlyerRequestListener2
import game.work.GameListRunnable
import app.util9.ToastUtils as CustomToastUtils
import router.Router
import queue.MessageQueueHolder

/**
 * type picks the branch in run and target is the object that branch acts on; both are fixed at
 * construction.
 */
class ViewActionRunnable private constructor(
    private val type:Int,
    private val target:Any
):Runnable{

    /**
     * Codes are not in declaration order: View maps to 25. (The banner pager's and the HTTP
     * connection pool's own runnables are the served libraries' own.)
     */
    constructor(view: View):this(25,view)
    constructor(fragment: RealtimePreviewFragment):this(0,fragment)
    constructor(layout: AutoSizeEditLayout):this(2,layout)
    constructor(bean: OfflineMessageBean):this(6,bean)
    constructor(binding: WidgetInputAreaBinding):this(4,binding)
    constructor(app: App):this(9,app)
    constructor(view: PkScoreView):this(10,view)
    constructor(fragment: GiftRecordListFragment):this(11,fragment)
    constructor(fragment: ValriLorEnterFragment):this(13,fragment)
    constructor(fragment: ValriLorFragment):this(14,fragment)
    constructor(fragment: SeatListFragment):this(15,fragment)
    constructor(fragment: RoomMusicFragment):this(16,fragment)
    constructor(adapter: RoomForbiddenListAdapter):this(17,adapter)
    constructor(timeBar: DefaultTimeBar):this(18,timeBar)
    constructor(fragment: GameListDialogFragment):this(19,fragment)
    constructor(fragment: GiftAndEquipmentListFragment):this(20,fragment)
    internal constructor(fragment: GiftPlayerFragment):this(21,fragment)
    constructor(holder: VipViewHolder):this(22,holder)
    constructor(activity: MallActivity):this(23,activity)
    constructor(fragment: MallSubFragment):this(24,fragment)
    constructor(observer: MessageObserver):this(7,observer)
    constructor(presenter: TemplateListPresenter):this(1,presenter)
    constructor(manager: ValriLorManager):this(12,manager)
    constructor(popup: MsgNotificationPopup):this(8,popup)
    constructor(adManager: AdManager):this(5,adManager)

    /**
     * Exactly one branch runs per call; a target of the wrong class would throw ClassCastException
     * at its cast.
     */
    override fun run() {
        when(type){
            // The failure text comes from the fragment's own resources and is shown through the
            // custom toast.
            0 -> {
                val viewModel=target as RealtimePreviewFragment
                CustomToastUtils.showCustomToast(viewModel.getString(R.string.post_video_creation_failed))
            }
            1 -> {
                val loadMoreView=target as TemplateListPresenter
                loadMoreView.view.onAction(TemplateAction.DOWNLOAD_TEMPLATE)
            }
            2 -> {
                val view=target as AutoSizeEditLayout
                // textSize is already in pixels, so it is applied with COMPLEX_UNIT_PX; with the
                // default sp unit the size would be scaled a second time.
                val textSize = view.invisibleTextView.textSize
                view.resizableEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize
                )
                // The line count is checked only after the new size is applied, so it reflects the
                // resized text.
                view.checkLineCount()
            }
            4 ->{
                val viewBinding=target as WidgetInputAreaBinding
                // Focus comes first so the soft keyboard opens for etAnnounce.
                viewBinding.etAnnounce.requestFocus()
                SoftInputUtils.showSoftInput(viewBinding.etAnnounce)
            }
            5 -> {
                val viewModel=target as AdManager
                // Starts Mobile Ads initialization with the application context; the
                // AdInitListener built around the AdManager receives the completion callback.
                MobileAds.initialize(BaseApp.getAppContext(),AdInitListener(viewModel))
            }
            6 -> {
                val viewBinding=target as OfflineMessageBean
                val data = viewBinding
                //push 接受到消息
                if (data.action == 1 && !TextUtils.isEmpty(data.sender)) {
                    val chatType = data.chatType
                    if (chatType == 1) {
                        // route path of the requested service
                        val serviceClass: Class<*> = ChatService::class.java
                        // serviceClass is fixed to ChatService here, so this always resolves to
                        // the chat route; the other entries map the other service classes to their
                        // own router paths.
                        val path = when (serviceClass) {
                            UserRouterService::class.java -> "/user/UserRouterService"
                            EnterRoomService::class.java -> "/LantaRen/EnterRoomService"
                            ChatService::class.java -> "/tuichat/ChatService"
                            RoomPopService::class.java -> "/LantaRen/RoomPopService"
                            EquipmentPreviewService::class.java -> "/mall_func/EquipmentPreviewService"
                            NewbieTaskService::class.java -> "/LantaRen/NewbieTaskServiceImpl"
                            else -> ""
                        }
                        // The cast is to a nullable ChatService, so when navigation returns null
                        // the one-to-one chat is simply not opened.
                        val service = Router.getInstance().build(path).navigation() as ChatService?
                        //点对点聊天，Service不为空
                        service?.enterC2CChat(FwApp.appContext, data.sender, data.nickname)
                    }
                }
            }
            7 -> {
               val viewModel=target as MessageObserver
                viewModel.app.initPlugins()
            }
            8 -> {
                val viewModel=target as MsgNotificationPopup
                viewModel.hideAnimator.start()
            }
            9 -> {
                val viewModel=target as App
                // Attribution setup and update reporting are skipped entirely when
                // TouristLogin.isMoreApp() returns true.
                if (!TouristLogin.isMoreApp()) {
                    val appContext = FwApp.application
                    // Initialises attribution with a ConversionListener, then tags it with the
                    // build channel.
                    AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", ConversionListener(), appContext)
                    AppsFlyerProperties.getInstance().set("channel", AppUtils.getChannel())
                    //记录用户身份信息
                    val idManager = DeviceIdManager.INSTANCE
                    // AppUserId is set only when an installation id exists.
                    if (idManager.getInstallationId() != null) {
                        AppsFlyerProperties.getInstance().set("AppUserId", idManager.getInstallationId())
                    }
                    AppsFlyerLib.getInstance().start(appContext, null, AppsFlyerRequestListener2())

                    //打点逻辑：每次更新时 app_update 打点，不管版本间隔
                    val lastVersionCode = SharedPrefsHelper.getInstance("sp_init").preferences.getInt("LAST_VERSION_CODE", -1)
                    val versionCode = AppInfo.getVersionCode(FwApp.appContext)
                    if (lastVersionCode != -1 && versionCode != lastVersionCode) {
                        ReportBuilder()
                            .eventName("app_update")
                            .label("$lastVersionCode")
                            .send()
                    }
                    // The current code is written back on every launch, including the first, so
                    // the next start compares against it; apply saves asynchronously.
                    SharedPrefsHelper.getInstance("sp_init").preferences.edit().putInt("LAST_VERSION_CODE", versionCode).apply()
                }
            }
            10 -> {
                val viewModel=target as PkScoreView
                // Passes the view's current scores back through setScores, so whatever it derives
                // from them is recomputed.
                viewModel.setScores(viewModel.blueScore,viewModel.redScore)
            }
            11 -> {
                val viewModel=target as GiftRecordListFragment
                viewModel.showCallBack(SuccessCallback::class.java)
            }
            12 -> {
                val viewModel=target as ValriLorManager
                // The lock is released before the check, and ValriLorEndEvent is posted only when
                // no items remain; queue must be a MessageQueueHolder, or the cast throws.
                viewModel.releaseLock()
                if((viewModel.queue as MessageQueueHolder).queue.size==0){
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(ValriLorEndEvent())
                }
            }
            13 -> {
                val viewModel=target as ValriLorEnterFragment
                viewModel.getBinding().loadingView.visibility= View.GONE
                // A false or null enterVisible value hides enterView; only exactly true shows it.
                if(viewModel.getCtlViewModel().enterVisible.value == true){
                    viewModel.getBinding().enterView.visibility= View.VISIBLE
                }else{
                    viewModel.getBinding().enterView.visibility= View.GONE
                }
            }
            14 -> {
                val viewModel=target as ValriLorFragment
                viewModel.binding.overlayView.visibility=View.GONE
            }
            15 -> {
                val viewModel=target as SeatListFragment
                // If roomInfo has no value, null is passed both to the refresh and to the report.
                viewModel.lantaRenViewModel.refreshRoomInfoAndPkInfo(viewModel.lantaRenViewModel.roomInfo.value?.roomSystemId,null)
                RoomAnalytics.report(viewModel.lantaRenViewModel.roomInfo.value?.roomSystemId)
            }
            16 -> {
                val viewModel=target as RoomMusicFragment
                viewModel.animateControlWidth(true)
            }
            17 -> {
                val viewModel=target as RoomForbiddenListAdapter
                viewModel.refresh()
            }
            18 -> {
                val viewModel=target as DefaultTimeBar
                viewModel.stopScrubbing(false)
            }
            19 -> {
                val viewModel=target as GameListDialogFragment
                // binding!! throws if the binding is already null; otherwise a GameListRunnable
                // with argument 1 is posted to the root view, so it runs on a later main-loop turn
                // after this action returns.
                val viewBinding=viewModel.binding!!
                viewBinding.root.post(GameListRunnable(viewModel,1))
            }
            20 -> {
                val viewModel=target as GiftAndEquipmentListFragment
                // A null loadService leaves the load state unchanged, as in case 23.
                viewModel.loadService?.showCallback(SuccessCallback::class.java)
            }
            21 -> {
                val viewModel=target as GiftPlayerFragment
                viewModel.binding.giftImg.visibility=View.GONE
                // Clearing the drawable means the hidden view no longer holds the image.
                viewModel.binding.giftImg.setImageDrawable(null)
            }
            22 -> {
                val viewModel=target as VipViewHolder
                // Only right-to-left layouts get mirrored by scaleX -1; left-to-right leaves
                // scaleX as it is.
                if (viewModel.binding.svga.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    viewModel.binding.svga.scaleX = -1f
                }
            }
            23 -> {
                val viewModel=target as MallActivity
                viewModel.loadService?.showCallback(SuccessCallback::class.java)
            }
            24 -> {
                val viewModel=target as MallSubFragment
                viewModel.showCallBack(SuccessCallback::class.java)
            }
            25 -> {
                val view=target as View
                // The view's parent must carry CoordinatorLayout params, or the cast throws. The
                // peek height copies the view's measured height, so the view must already be
                // measured: an unmeasured view gives 0. skipCollapsed makes hiding from the
                // expanded state skip the collapsed state.
                val parent = view.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>?
                behavior?.run {
                    //高度 = view 高度
                    peekHeight = view.measuredHeight
                    skipCollapsed=true
                }
            }
        }
    }
}
