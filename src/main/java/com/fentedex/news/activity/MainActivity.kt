/*
 * Hosts the app's main screen. onCreate sets up event-bus subscriptions, remote-config driven
 * startup requests and delayed tasks, and registers connectivity, tourist-login and volume
 * receivers. It then adds either a BriteNexHomeFragment or a HomeFragment, and onDestroy undoes
 * the registrations. Incoming intents go through handleIntent, which turns share intents, short
 * links, deep links and navigation extras into router calls or tab selections on whichever home
 * fragment exists. As an app-state listener it preloads feed media when the app goes to the
 * background on WiFi, and may show the splash ad again when the app returns. onResume,
 * onBackPressed and onStart drive the no-network banner, the double-back exit and the floating
 * download ball, sharing fields such as exitPending and finishing.
 */
package com.fentedex.news.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.listener.SplashAdManager
import ads2.AdManager
import badge.NewBadgeChecker
import com.fentedex.common.BaseApp
import com.fentedex.common.account.AccountHelper
import com.fentedex.common.account.AutoLoginHelper
import com.fentedex.common.data.FollowCache
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.common.widget.CommonDialogFragment
import com.fentedex.news.App
import com.fentedex.news.adapter.ArticleRepository
import com.fentedex.news.base.NewsBaseActivity
import com.fentedex.news.base.NewsBaseFragment
import com.fentedex.news.data.BaseData
import com.fentedex.news.data.CommonConfigRequest
import com.fentedex.news.data.LikeCache
import com.fentedex.news.data.ListArticle
import com.fentedex.news.data.MainTabEvent
import com.fentedex.news.data.ResetMainTabEvent
import com.fentedex.news.dialog.LoadingDialogFragment
import com.fentedex.news.follow.FollowHelper
import com.fentedex.news.fragment.HomeFragment
import com.fentedex.news.fragment.BriteNexHomeFragment
import com.fentedex.news.listening.widget.AudioPlayerView
import com.fentedex.news.network.ApiService
import com.fentedex.news.post.PostRetryWorker
import com.fentedex.news.search.net.SearchApiService
import com.fentedex.news.update.UpdateChecker
import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.applinks.AppLinkData
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.gms.common.util.CollectionUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.galviza.audiolive.common.notify.MessageService
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import app.core2.AppConfig
import app.core2.RestrictedChannels
import app.device.CommonUtils
import app.device.DeviceIdManager
import app.country.CountryManager
import media.download.DownloadManagerHolder
import app.event.EnabledEvent
import app.event.FlagEvent
import app.event.PayloadEvent as PlayViewEvent
import app.favorite.FavoriteManager
import app.download.floatball.BallClickListener as FloatBallListener
import app.download.floatball.FloatBallManager
import app.task3.DownloadTaskManager
import floatview.FloatBallView
import offlinepush.GreetingsSubscriber
import app.util4.DeepLinkObserver
import io.reactivex.Observer
import analytics.EventLogger
import app.util4.LocationUtils
import helper.ProbabilityUtils
import app.util4.ShareUtils
import helper.StartupJob
import helper.StartupJobHolder
import app.util4.ToastUtils
import app.search2.HotSearchManager
import app.search2.HotSearchObserver
import app.storage.ImageLoader
import app.inbox.InboxUnreadManager
import app.interest.InterestSubscriber
import launch.ResumeTracker
import api.LikeManager
import measurement.MeasurementHelper
import media.BackPressHandler
import media.VolumeChangeObserver
import app.payload.AmbassadorUserPayload
import app.payload.NoopPayloadB
import app.dispatch.ApiFactory
import network.ReviewFailureListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewInfo
import app.dispatch6.OfflineErrorHandler
import options.AppOptions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import permission.BackgroundStartChecker
import app.loader.PlayerServiceConnector
import app.listening2.CountHolder
import app.listening2.PlayerControl
import app.push.DeepLinkHandler
import app.push.NotificationUtils
import push.PushGuideManager
import app.push.PushHintCheckedTask
import app.push.PushHintUncheckedTask
import app.click3.DeferredDeepLinkHandler
import app.click3.InstallReferrerListener
import report.ReportedIds
import review.InAppReviewHelper
import app.reward.RewardConfigListener
import app.reward.RewardTimer
import storage.KeyValueStore
import tasks.DelayedStartupTask
import login3.CallbackRunner
import login3.TouristLogin
import tracking.PageIdHelper
import account.PageReferable
import account.PageTracker
import app.display.DensityUtils
import app.user.UserInfoService
import app.util9.AccountManagerHolder
import app.util9.AppUtilHolder
import utils.DeviceUtils
import app.util9.EventBus
import app.util9.FileUtils
import app.util9.SchedulerTransformer as IoMainTransformer
import app.util9.NetworkUtils
import app.util9.PrefsCache
import app.util9.ResponseTransformer
import app.util9.SchedulerTransformer
import app.util5.ScreenUtils
import app.util9.ServiceLocator
import app.util9.StatusBarUtils
import app.util9.ThreadPools
import app.upgrade.VersionCallback
import video.PlayHistoryManager
import video.VideoChannelCache
import app.config3.ChannelConfigSubscriber as VideoChannelSubscriber
import app.youtube.YoutubeDecoder
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.concurrent.Executor
import com.google.android.exoplayer2.util.Assertions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax

/**
 * Implements Runnable only for the double-back exit timer: onBackPressed posts this activity
 * itself, and run clears exitPending. AppStateListener is registered in onCreate and removed in
 * onDestroy, so onAppBackground and onAppForeground fire only while this activity exists.
 */
class MainActivity : NewsBaseActivity(), View.OnClickListener, Runnable,
    AccountManagerHolder.AppStateListener, PageReferable {

    /**
     * Exactly one of homeFragment and briteNexHomeFragment is assigned in onCreate, chosen by
     * ImageLoader.isBriteNex(). The other stays null, and selectTab, getPageRefer and handleIntent
     * rely on null-checks to skip it.
     */
    @JvmField
    var homeFragment: HomeFragment? = null
    @JvmField
    var briteNexHomeFragment: BriteNexHomeFragment? = null
    /**
     * Assigned right after setContentView in onCreate. onResume posts startup work through it, so
     * onResume must not run before onCreate has set it.
     */
    lateinit var topView: View
    @JvmField
    var popupWindow: PopupWindow? = null
    /**
     * True for two seconds after the first back press. A second press inside that window finishes
     * the activity; run resets it when the delay expires.
     */
    @JvmField
    var exitPending = false
    @JvmField
    var audioPlayerView: AudioPlayerView? = null
    /**
     * Created and registered in onCreate, and unregistered in onDestroy only when it is non-null.
     */
    @JvmField
    var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Inflated lazily from a ViewStub the first time the banner is shown, then reused. The hide
     * path returns early while it is still null.
     */
    @JvmField
    var noNetworkView: View? = null
    /**
     * Replaced on each auto-login broadcast. It is dismissed on login end and in every onResume,
     * so a stale dialog does not survive a return to this screen.
     */
    @JvmField
    var loadingDialog: LoadingDialogFragment? = null
    /**
     * Starts at -1. updateNoNetworkView treats the value 0 as a special case together with
     * firstResume and resumeCount.
     */
    @JvmField
    var tabIndex = -1
    /**
     * Collects every event-bus subscription made in onCreate, so that onDestroy can hand all of
     * them to EventBus.disposeDisposable in one call.
     */
    @JvmField
    var disposables = io.reactivex.disposables.CompositeDisposable()
    @JvmField
    var firstResume = true
    @JvmField
    var resumeCount = 0
    /**
     * Only used in onDestroy, where all of its pending callbacks and messages are removed.
     */
    @JvmField
    val handler = Handler()
    private var volumeChangeObserver: VolumeChangeObserver? = null
    /**
     * Set by finish, so onDestroy can tell a user-initiated finish apart from a destruction caused
     * by a configuration change or by the system.
     */
    @JvmField
    var finishing = false

    /**
     * Listens on the local broadcast manager for two actions. An automatic-login request shows a
     * loading dialog and starts the auto-login. A login-end broadcast, which every finished branch
     * of that login sends back to this same receiver, dismisses the dialog.
     */
    @JvmField
    var touristReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without an action is ignored.
            val action = intent.action ?: return
            if (action == "tt_tourist_automaticLogin") {
                AnalyticsReporter.report(
                    Report.Builder().action("tourist_enter_room")
                        .progress("tourist_login_start").build()
                )
                // Any earlier dialog is dismissed first, so repeated requests never stack two
                // loading dialogs on the content view.
                loadingDialog?.dismissSafely()
                loadingDialog = LoadingDialogFragment()
                // The dialog is added as a fragment over android.R.id.content with a back-stack
                // entry. commitAllowingStateLoss lets this run even after the state has been
                // saved.
                supportFragmentManager.beginTransaction().setTransition(
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                ).add(
                    android.R.id.content, loadingDialog!!
                ).addToBackStack(null).commitAllowingStateLoss()
                // The dismiss listener is set after the commit; the commit is not executed
                // immediately, so the listener is in place before the fragment can be shown or
                // dismissed.
                loadingDialog!!.dismissListener = MainDismissListener(this@MainActivity)
                // Each outcome reports its own progress step, so the analytics show start, then
                // success or failed, then end for one attempt.
                AutoLoginHelper.autoLogin(object : AutoLoginHelper.LoginCallback {
                    override fun onSuccess() {
                        // With no account after a successful auto-login, no callback runs and no
                        // end broadcast is sent from this branch, so the dialog stays until
                        // onResume or another broadcast dismisses it.
                        if (AccountHelper.getInstance().account != null) {
                            val userInfoService = UserInfoService
                            // Three cases follow. With the account center and a third-party
                            // token, the third-party login takes the pending callback. With the
                            // account center but no token, the attempt counts as failed. Without
                            // the account center, the pending callback succeeds directly.
                            if (TouristLogin.useAccountCenter && !TextUtils.isEmpty(userInfoService.getThirdToken())) {
                                userInfoService.loginBriteNexThird(TouristLogin.pendingCallback)
                            } else if (TouristLogin.useAccountCenter) {
                                // CallbackRunner is posted to the main looper, so it runs on the
                                // UI thread even if this callback arrives on another thread.
                                Handler(Looper.getMainLooper()).post(CallbackRunner())
                                ReportBuilder().eventName("tourist_enter_room").actionParam(
                                    "enter_room_failed"
                                ).send()
                                LocalBroadcastManager.getInstance(
                                    FwApp.appContext.applicationContext
                                )
                                    .sendBroadcast(Intent("tt_tourist_Login_end"))
                            } else {
                                ReportBuilder().eventName("tourist_enter_room").actionParam(
                                    "enter_room_success"
                                ).send()
                                // pendingCallback is dereferenced with !!, so this branch needs a
                                // callback to have been stored before the login broadcast was
                                // sent.
                                TouristLogin.pendingCallback!!.onSuccess()
                                // This broadcast comes back to this receiver as
                                // tt_tourist_Login_end and closes the loading dialog.
                                LocalBroadcastManager.getInstance(
                                    FwApp.appContext.applicationContext
                                )
                                    .sendBroadcast(Intent("tt_tourist_Login_end"))
                            }
                        }
                        AnalyticsReporter.report(
                            Report.Builder().action("tourist_enter_room")
                                .progress("tourist_login_success").build()
                        )
                    }

                    // The pending callback is notified before it is cleared to null, so a later
                    // login starts without a stale callback.
                    override fun onFailed() {
                        TouristLogin.pendingCallback?.onFailure()
                        ReportBuilder().eventName("tourist_enter_room").actionParam(
                            "enter_room_failed"
                        ).send()
                        TouristLogin.pendingCallback = null
                        LocalBroadcastManager.getInstance(
                            FwApp.appContext.applicationContext
                        )
                            .sendBroadcast(Intent("tt_tourist_Login_end"))
                        AnalyticsReporter.report(
                            Report.Builder().action("tourist_enter_room")
                                .progress("tourist_login_failed").build()
                        )
                    }
                })
            } else if (action == "tt_tourist_Login_end") {
                // Reached for every login end, whatever the outcome. It reports the final step and
                // closes the dialog if one is showing.
                AnalyticsReporter.report(
                    Report.Builder().action("tourist_enter_room")
                        .progress("tourist_login_end").build()
                )
                loadingDialog?.dismissSafely()
            }
        }
    }

    /**
     * Runs only on WiFi and outside restricted channels. It walks the cached feed in order and
     * preloads the images each item type will show. For type 16 it also prepares an offline
     * download helper for the first media entry. After the loop it always sets the offline error
     * handler to state 1 and triggers its check.
     */
    override fun onAppBackground(activity: Activity) {
        if ("WIFI" == NetworkUtils.getNetworkTypeName() && !RestrictedChannels.isRestricted()) {
            // The cast requires the repository cache to be an ArrayList of BaseData.
            for (baseData in ArticleRepository.baseDataCache as ArrayList<BaseData>) {
                // The walk stops at the first item that is not a ListArticle, so items after it
                // are not preloaded.
                if (baseData !is ListArticle) {
                    break
                }
                val article = baseData
                val type = article.type
                val mediaArticles = article.microblogVOS
                val source = article.publisher
                if (source != null) {
                    // The publisher logo is preloaded for every article type, before the per-type
                    // switch.
                    AppUtils.preloadImage(source.authorLogo)
                }
                when (type) {
                    // For each video, a GIF preview, when present, replaces the first cover image;
                    // only one of the two is preloaded per video.
                    4 -> {
                        val videos = article.videos
                        if (videos != null && !videos.isEmpty()) {
                            for (listVideo in article.videos) {
                                if (!TextUtils.isEmpty(listVideo.gifUrl)) {
                                    AppUtils.preloadImage(listVideo.gifUrl)
                                    continue
                                }
                                val coverUrls = listVideo.coverUrls
                                if (coverUrls != null && coverUrls.size > 0) {
                                    AppUtils.preloadImage(listVideo.coverUrls[0])
                                }
                            }
                        }
                    }
                    150 -> {
                        if (!TextUtils.isEmpty(article.backgroundPic)) {
                            AppUtils.preloadImage(article.backgroundPic)
                        }
                    }
                    6 -> {
                        // Articles without videos are skipped. A null first video ends
                        // the whole preload walk, not just this article.
                        if (article.videos.isNullOrEmpty()) continue
                        val videoCover = article.videos[0]
                        if (videoCover == null) {
                            break
                        }
                        val coverUrls = videoCover.coverUrls
                        if (coverUrls != null && !coverUrls.isEmpty()) {
                            AppUtils.preloadImage(videoCover.coverUrls[0])
                        }
                    }
                    7 -> {
                        if (!CollectionUtils.isEmpty(article.imgUrls)) {
                            AppUtils.preloadImage(article.imgUrls[0])
                        }
                    }
                    15 -> {
                        // Every microblog image is preloaded. The second argument is true only
                        // when there is more than one entry: with three entries it is true for all
                        // three, with one entry it is false.
                        if (mediaArticles != null && mediaArticles.size > 0) {
                            for (mediaArticle in mediaArticles) {
                                AppUtils.preloadImage(
                                    CommonUtils.getBlogImageUrl(
                                        mediaArticle,
                                        mediaArticles.size != 1
                                    )
                                )
                            }
                        }
                    }
                    16 -> {
                        // Articles without media entries are skipped, and the walk moves on to the
                        // next cached item.
                        if (mediaArticles == null || mediaArticles.size <= 0) continue
                        val mediaArticle = mediaArticles[0]
                        val downloadManagerHolder = DownloadManagerHolder.getInstance()
                        downloadManagerHolder.ensureInitialized()
                        val tracker = downloadManagerHolder.downloadTracker
                        val title = article.title ?: "title"
                        val contentUri = Uri.parse(mediaArticle.originUrl)
                        val context = App.getAppContext()
                        val renderersFactory = DefaultRenderersFactory(context)
                        // A helper is prepared only for URIs the tracker has no download for. An
                        // existing active load task is passed to the call on its downloadHelper
                        // before the new one replaces it.
                        if (tracker.downloads[contentUri] == null) {
                            val activeLoadTask = tracker.activeLoadTask
                            if (activeLoadTask != null) {
                                activeLoadTask.downloadHelper.release()
                            }
                            // extension is a local that is always null, so the content type always
                            // comes from the URI through the first branch.
                            val extension: String? = null
                            val contentType: Int = if (TextUtils.isEmpty(extension)) {
                                com.google.android.exoplayer2.util.Util.inferContentType(contentUri)
                            } else {
                                com.google.android.exoplayer2.util.Util.inferContentType(".$extension")
                            }
                            // Types 0, 1 and 2 build a media item with the DASH, SmoothStreaming
                            // or HLS MIME type respectively. Type 4 builds one without a MIME type
                            // and uses no renderers factory or data source factory.
                            val downloadHelper = when (contentType) {
                                0 -> {
                                    val parameters: DefaultTrackSelector.Parameters = DownloadHelper.getDefaultTrackSelectorParameters(tracker.context)
                                    val mediaItem = com.google.android.exoplayer2.MediaItem.Builder().setUri(contentUri).setMimeType("application/dash+xml").build()
                                    DownloadHelper.forMediaItem(mediaItem, parameters, renderersFactory, tracker.dataSourceFactory, null)
                                }
                                1 -> {
                                    val parameters: DefaultTrackSelector.Parameters = DownloadHelper.getDefaultTrackSelectorParameters(tracker.context)
                                    val mediaItem = com.google.android.exoplayer2.MediaItem.Builder().setUri(contentUri).setMimeType("application/vnd.ms-sstr+xml").build()
                                    DownloadHelper.forMediaItem(mediaItem, parameters, renderersFactory, tracker.dataSourceFactory, null)
                                }
                                2 -> {
                                    val parameters: DefaultTrackSelector.Parameters = DownloadHelper.getDefaultTrackSelectorParameters(tracker.context)
                                    val mediaItem = com.google.android.exoplayer2.MediaItem.Builder().setUri(contentUri).setMimeType("application/x-mpegURL").build()
                                    DownloadHelper.forMediaItem(mediaItem, parameters, renderersFactory, tracker.dataSourceFactory, null)
                                }
                                4 -> {
                                    val mediaItem = com.google.android.exoplayer2.MediaItem.Builder().setUri(contentUri).build()
                                    val playbackProperties = mediaItem.playbackProperties
                                    Objects.requireNonNull(playbackProperties)
                                    // only progressive media may be loaded without a renderers factory
                                    Assertions.checkArgument(com.google.android.exoplayer2.util.Util.inferContentType(playbackProperties!!.uri, playbackProperties.mimeType) == 4)
                                    DownloadHelper.forMediaItem(mediaItem, DownloadHelper.getDefaultTrackSelectorParameters(tracker.context), null, null, null)
                                }
                                else -> {
                                    // Any other content type throws out of onAppBackground, and
                                    // nothing in this method catches it.
                                    throw IllegalStateException(
                                        "Unsupported type: $contentType"
                                    )
                                }
                            }
                            // The new task becomes the tracker's active load task, so the next
                            // type-16 item's load will be handed to the call at the top of this
                            // block first.
                            tracker.activeLoadTask = tracker.ActiveLoadTask(null, downloadHelper, title)
                        }
                        // The media thumbnail is preloaded whether or not a download helper was
                        // prepared.
                        AppUtils.preloadImage(mediaArticle.thumbnail)
                    }
                }
            }
        }
        // The state is set before check is called, so check sees state 1.
        val offlineErrorHandler = OfflineErrorHandler.getInstance()
        offlineErrorHandler.state = 1
        offlineErrorHandler.check()
    }

    /**
     * All four conditions are needed: the remote flag, an activity other than SplashActivity (so
     * the splash does not open over itself), an enabled SplashAdManager and an existing loader.
     * When the ad is not ready, it is only preloaded for a later foreground.
     */
    override fun onAppForeground(activity: Activity) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("splash_native_ad_enable")
            && activity !is SplashActivity && SplashAdManager.getInstance().isEnabled()
            && SplashAdManager.getInstance().adLoader != null
        ) {
            if (SplashAdManager.getInstance().adLoader.isReady("splash_ad")) {
                // The remote value is a percentage. A value of 30 gives 30 / 100.0 = 0.3, so about
                // three in ten foreground returns with a ready ad open SplashActivity.
                if (ProbabilityUtils.hit(FirebaseRemoteConfig.getInstance().getLong("splash_native_ad_prob") / 100.0f)) {
                    val splashIntent = Intent(activity, SplashActivity::class.java)
                    splashIntent.putExtra("open_splashactivity_from_foreground", true)
                    activity.startActivity(splashIntent)
                }
            } else {
                val adLoader = SplashAdManager.getInstance().adLoader
                adLoader.preload(App.getAppContext(), "splash_ad", null)
            }
        }
    }

    /**
     * Returns true when the intent was turned into navigation. Share intents are routed to post
     * screens. A data URI is tried as a tab link, then a short link, then a deep link. Without
     * data, navigation extras select a tab and the method returns false. A null intent returns
     * false at once.
     */
    fun handleIntent(intent: Intent?): Boolean {
        intent ?: return false

        val action = intent.action
        val type = intent.type
        // A share intent with no MIME type is skipped here and falls through to the data-URI
        // handling.
        if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
                    // When the router service is missing, return@let leaves only the let block,
                    // and the intent falls through to the data-URI checks below.
                    val bus: UIRouter = ServiceLocator.getService(UIBusService::class.java) as UIBusService?
                        ?: return@let
                    return bus.openUri(
                        Uri.parse("morebuzz://post_text_or_link"),
                        intent.extras
                    )
                }
            } else if (type.startsWith("image/")) {
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let {
                    val bus: UIRouter = ServiceLocator.getService(UIBusService::class.java) as UIBusService?
                        ?: return@let
                    return bus.openUri(
                        Uri.parse("morebuzz://post_photo"),
                        intent.extras
                    )
                }
            } else if (type.startsWith("video/")) {
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let {
                    val bus: UIRouter = ServiceLocator.getService(UIBusService::class.java) as UIBusService?
                        ?: return@let
                    return bus.openUri(
                        Uri.parse("morebuzz://post_video"),
                        intent.extras
                    )
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE == action && type != null) {
            // For multiple items only image types are routed. Other multi-item shares fall through
            // like unmatched single shares.
            if (type.startsWith("image/")) {
                intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.let {
                    val bus: UIRouter = ServiceLocator.getService(UIBusService::class.java) as UIBusService?
                        ?: return@let
                    return bus.openUri(
                        Uri.parse("morebuzz://post_photo"),
                        intent.extras
                    )
                }
            }
        }
        val uri = intent.data
        if (uri != null) {
            // In BriteNex, a melnorix scheme selects the melnorix tab and is then opened by the
            // router. It returns true even when the router is missing.
            if (ImageLoader.isBriteNex() && uri.scheme != null && uri.scheme == "melnorix") {
                selectTab("melnorix")
                val uiBusService: UIRouter? = ServiceLocator.getService(UIBusService::class.java) as UIBusService?
                uiBusService?.openUri(uri, null)
                return true
            }
            val s = uri.toString()

            // Short links under HOME_URL + "s/" are resolved by the server. The part after "/s/"
            // is sent as the url property, so a link ending in "/s/abc" sends "abc".
            // DeepLinkObserver then acts on the answer.
            if (s.startsWith(AppConfig.HOME_URL + "s/")) {
                val code: String = s.split("/s/").dropLastWhile { it.isEmpty() }[1]
                val jsonObject = JsonObject()
                jsonObject.addProperty("url", code)
                ApiFactory.getService(ApiService::class.java).originURL(
                    jsonObject.toString()
                ).compose(IoMainTransformer.INSTANCE)
                    .subscribe(DeepLinkObserver(uri) as Observer<Any>)
                return true
            }

            // The query parameters and host below are read from the resolved URI, not from the raw
            // one.
            val actualUri: Uri = ShareUtils.resolveDeepLink(uri, s)
            val params =
                FileUtils.getQueryParameterMap(actualUri)
            // Push links with isPush=true first switch to the for_you tab, then continue with
            // normal deep-link handling.
            if (TextUtils.equals(params["isPush"], "true")) {
                selectTab("for_you")
            }

            val host = actualUri.host
            // This local tabIndex is the tab query value and hides the field of the same name.
            val tabIndex = params["tab"]
            var tabBottom = false
            // A tab value that parses as an integer marks a bottom-tab link. Only a non-numeric
            // value is matched against channel ids below.
            if (!TextUtils.isEmpty(tabIndex)) {
                try {
                    Integer.parseInt(tabIndex)
                    tabBottom = true
                } catch (e: Exception) {
                }
            }
            // For a BriteNex home link such as home?tab=sports, the channel whose channelId equals
            // "sports" becomes the current page. A value like tab=2 is numeric and falls through
            // to deep-link handling instead.
            if (ImageLoader.isBriteNex() && "home" == host && !TextUtils.isEmpty(tabIndex) && !tabBottom) {
                if (ImageLoader.isBriteNex()) {
                    val tabs = briteNexHomeFragment
                    if (tabs != null && tabs.viewPager != null) {
                        for (i in 0 until tabs.channels.size) {
                            if (tabIndex == tabs.channels[i].channelId) {
                                tabs.viewPager.setCurrentItem(i)
                                return true
                            }
                        }
                        // It returns true even when no channel id matches, so the link counts as
                        // handled without any page change.
                        return true
                    }
                } else {
                    homeFragment?.selectChannel(tabIndex)
                }
                return true
            }

            // 常驻的广播
            if (intent.getBooleanExtra("EXTRA_CLICK_ONGOING_LOCAL", false)) {
                // The broadcast is limited to this app's own package by setPackage.
                val refreshIntent =
                    Intent("refresh_local_notification")
                refreshIntent.setPackage(packageName)
                sendBroadcast(refreshIntent)
            }

            val bundle = intent.extras
            // Stays true when DeepLinkHandler accepts the link or when no router exists. Only a
            // router that rejects the URI makes the method return false.
            var handled = true
            if (!DeepLinkHandler.handleDeepLink(
                    actualUri,
                    bundle,
                    FirebaseRemoteConfig.getInstance().getBoolean("push2foryou")
                )
            ) {
                val uiBusService: UIRouter? = ServiceLocator.getService(
                    UIBusService::class.java
                ) as UIBusService?
                if (uiBusService != null) {
                    actualUri.toString()
                    handled = uiBusService.openUri(actualUri, bundle)
                }
            }
            return handled
        }
        // The extra is 1-based: a value of 3 selects ViewPager page 2. A value of 0 or less falls
        // back to the default_channel_item string extra. The page change only happens in BriteNex,
        // when the pager exists and the index is within the channel list.
        var index = intent.getIntExtra("DEFAULT_NAVIGATION_ITEM", 0)
        if (index > 0) {
            index -= 1
            if (ImageLoader.isBriteNex()) {
                val tabs = briteNexHomeFragment
                if (tabs != null && tabs.viewPager != null && index < tabs.channels.size) {
                    tabs.viewPager.setCurrentItem(index)
                }
            }
        } else {
            val stringExtra =
                intent.getStringExtra("default_channel_item")
            if (!TextUtils.isEmpty(stringExtra)) {
                selectTab(stringExtra)
            }
        }
        // A click on the keep-alive local push is reported to both analytics paths. This does not
        // change the return value.
        val keepAliveLocalPushItemId: String? =
            intent.getStringExtra("extra_keep_alive_local_push_item_id")
        if (keepAliveLocalPushItemId != null) {
            AnalyticsReporter.report(
                Report.Builder().action("action_push_click")
                    .itemId(keepAliveLocalPushItemId)
                    .refer("referrer_push_ongoing")
                    .actionParam("local_push")
                    .build()
            )
            EventLogger.logEvent("action_push_click", null)
        }
        return false
    }

    /**
     * Forwards the tab name to whichever home fragment onCreate created. It does nothing if that
     * fragment reference is still null.
     */
    fun selectTab(tab: String?) {
        if (ImageLoader.isBriteNex()) {
            if (tab != null) {
                briteNexHomeFragment?.selectChannel(tab)
            }
        } else {
            homeFragment?.selectChannel(tab)
        }
    }

    /**
     * Only runs for restricted channels. It shows the ongoing-notification opt-in dialog when the
     * switch is off, at least 2592000000 ms have passed since the last showing, and fewer than
     * three dialogs have been shown. Allow turns the switch on; Refuse keeps it off.
     */
    fun showOngoingNotificationDialog() {
        if (RestrictedChannels.isRestricted()) {
            val sp: SharedPreferences = PrefsCache.getNewsPrefs()
            val switchOn: Boolean = sp.getBoolean("ONGOING_NOTIFICATION_SWITCH", false)
            val lastShowTime = sp.getLong("ONGOING_NOTIFICATION_SWITCH_DIALOG_SHOW_TIME", 0L)
            var showCount = sp.getInt("ONGOING_NOTIFICATION_SWITCH_DIALOG_SHOW_COUNT", 0)
            // at most once every 30 days
            val intervalPassed: Boolean = System.currentTimeMillis() - lastShowTime > 2592000000L
            // With showCount 2 the dialog shows once more and the count becomes 3, after which
            // this condition is never met again.
            if (!switchOn && intervalPassed && showCount < 3) {
                // The count and the time are committed before the dialog is shown, so the showing
                // is counted even if the user leaves without choosing.
                val editor = sp.edit()
                showCount++
                editor.putInt("ONGOING_NOTIFICATION_SWITCH_DIALOG_SHOW_COUNT", showCount).commit()
                sp.edit().putLong("ONGOING_NOTIFICATION_SWITCH_DIALOG_SHOW_TIME", System.currentTimeMillis()).commit()
                val title = getString(R.string.ongoing_notification_dialog_title)
                val message = resources.getString(R.string.ongoing_notification_dialog_msg)
                val okText = resources.getString(R.string.allow)
                val okListener = object : CommonDialogFragment.Builder.OnClickListener() {
                    override fun onClick(di: DialogInterface) {
                        super.onClick(di)
                        sp.edit().putBoolean("ONGOING_NOTIFICATION_SWITCH", true).commit()
                        di.dismiss()
                    }
                }
                val cancelText = resources.getString(R.string.refuse)
                val cancelListener = object : CommonDialogFragment.Builder.OnClickListener() {
                    override fun onClick(di: DialogInterface) {
                        super.onClick(di)
                        sp.edit().putBoolean("ONGOING_NOTIFICATION_SWITCH", false).commit()
                        di.dismiss()
                    }
                }
                val fragmentManager: FragmentManager = supportFragmentManager
                val fragment = CommonDialogFragment()
                val bundle = Bundle()
                bundle.putString("STRING_TITLE", title)
                bundle.putString("STRING_MSG", message)
                bundle.putString("STRING_OK", okText)
                bundle.putParcelable("ONOKCLICKLISTENER", okListener)
                bundle.putString("STRING_CANCEL", cancelText)
                bundle.putParcelable("ONCANCELCLICKLISTENER", cancelListener)
                bundle.putBoolean("canceledOnTouchOutside", false)
                bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null)
                bundle.putParcelable("ONDISMISSLISTENER", null)
                fragment.arguments = bundle
                // The listeners travel as Parcelable arguments in the bundle.
                // canceledOnTouchOutside is false, so only the two buttons close the dialog.
                fragment.show(fragmentManager, "change_language")
            }
        }
    }

    /**
     * Showing inflates the banner once, reports a nonetwork event and slides it to translationY 0
     * in 200 ms. Hiding slides it down by its height plus its bottom margin, then sets it GONE and
     * removes its click listener.
     */
    fun showNoNetworkView(show: Boolean) {
        if (show) {
            if (noNetworkView == null) {
                noNetworkView =
                    findViewById<ViewStub>(R.id.no_network_show_view)!!.inflate()
            }
            AnalyticsReporter.report(Report.Builder().action("nonetwork").build())
            // In BriteNex the banner gets a 50 dp bottom margin. The hide path adds this margin to
            // the slide distance.
            if (ImageLoader.isBriteNex()) {
                val layoutParams =
                    noNetworkView!!.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = DensityUtils.dpToPx(this, 50f)
                noNetworkView!!.layoutParams = layoutParams
            }
            noNetworkView!!.visibility = View.VISIBLE
            noNetworkView!!.setOnClickListener(MainClickListener(this, 0))
            noNetworkView!!.animate().translationY(0f).setDuration(200)
                .setInterpolator(LinearInterpolator()).apply {
                    start()
                }
        } else {
            // Hiding before the banner was ever inflated does nothing.
            if (noNetworkView == null) return
            val anchorViewLayoutParams =
                noNetworkView!!.layoutParams as ConstraintLayout.LayoutParams
            val margin: Int = anchorViewLayoutParams.bottomMargin
            noNetworkView!!.animate()
                .translationY((noNetworkView!!.height + margin).toFloat())
                .setDuration(200)
                .setInterpolator(LinearInterpolator())
                .withEndAction { noNetworkView?.visibility = View.GONE }.apply {
                    start()
                }
            noNetworkView!!.setOnClickListener(null)
        }
    }

    fun updateNoNetworkView() {
        // While firstResume is still true, tabIndex is 0 and resumeCount is positive, the banner
        // is hidden without checking connectivity. Otherwise it follows the current connection
        // state.
        if (firstResume && tabIndex == 0 && resumeCount > 0) {
            showNoNetworkView(false)
        } else {
            showNoNetworkView(!NetworkUtils.isNetworkConnected(this))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.main_activity_in, R.anim.main_activity_out)
        // Marks a user-initiated finish for onDestroy. It is set after the transition, so it is
        // already set when the activity is later destroyed.
        finishing = true
    }

    /**
     * Builds "MainActivity" followed by "_" and the active fragment's refer. A fragment refer of
     * "for_you" gives "MainActivity_for_you"; with no fragment yet, it is just "MainActivity".
     */
    override fun getPageRefer(): String {
        val builder = StringBuilder("MainActivity")
        if (ImageLoader.isBriteNex()) {
            if (briteNexHomeFragment != null) {
                builder.append("_")
                builder.append(briteNexHomeFragment!!.getPageRefer())
            }
        } else if (homeFragment != null) {
            builder.append("_")
            builder.append(homeFragment!!.getPageRefer())
        }
        return builder.toString()
    }

    /**
     * Applies the status bar setting through StatusBarUtils and returns true.
     */
    override fun interceptUpdateStatusBarColor(): Boolean {
        StatusBarUtils.setStatusBar(this, null)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back presses go first to an open play view and then to BackPressHandler. After that comes
     * the one-time exit feedback screen for region "eg". Otherwise a first press shows a toast and
     * arms exitPending, and a second press within two seconds finishes the activity.
     */
    override fun onBackPressed() {
        // A view tagged play_view under the content view takes the back press: a PlayViewEvent is
        // pushed on the event bus and nothing else happens.
        if (window.findViewById<View>(android.R.id.content)!!.findViewWithTag<View>("play_view") != null) {
            val bus = EventBus.Holder.INSTANCE
            val event = PlayViewEvent(null, "onBackPressed")
            bus.subject.onNext(event)
            return
        }
        if (BackPressHandler.get(App.getAppContext()).handle()) {
            return
        }
        if (exitPending) {
            finish()
        } else if (FirebaseRemoteConfig.getInstance().getBoolean("feed_back_is_show")
            && CountryManager.getRegion().equals("eg")
            && !KeyValueStore.get("download").getBoolean("hasShow", false)
        ) {
            // The hasShow flag is stored right after opening the feedback screen, so it appears at
            // most once for that store.
            startActivity(Intent(this, ExitFeedbackActivity::class.java))
            KeyValueStore.get("download").putBoolean("hasShow", true)
        } else {
            // run is posted after 2000 ms to clear exitPending, so a second press must come within
            // two seconds to exit.
            ToastUtils.showToastRes(R.string.again)
            exitPending = true
            Handler().postDelayed(this, 2000L)
        }
    }

    /**
     * Called through the delayed post in onBackPressed; it ends the double-back window.
     */
    override fun run() {
        exitPending = false
    }

    /**
     * Order matters. The event-bus subscriptions and startup requests come first, then
     * setContentView and topView, then receivers, then the home fragment is added. handleIntent
     * runs only after the fragment references are assigned, and only on a fresh start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super receives an empty Bundle instead of savedInstanceState, so the base class restores
        // no saved state. The home fragment is always added fresh further down.
        super.onCreate(Bundle())
        // Counts every creation of this activity in the process.
        createCount++
        if (ImageLoader.isBriteNex()) {
            ImageLoader.setLanguage(CountryManager.getLanguageType())
        }
        // With the ad manager initialised the advertising id is fetched now; otherwise the fetch
        // is retried once after 3000 ms.
        if (AdManager.getInstance().initialized) {
            DeviceIdManager.instance.fetchAdvertisingId(this)
        } else {
            AppUtilHolder.postMainDelayed(Runnable { DeviceIdManager.instance.fetchAdvertisingId(this) }, 3000L)
        }

        // Each event type is observed on ThreadPools.scheduler with its own handler. Every
        // subscription is handed to disposables, which onDestroy passes to EventBus.disposeDisposable.
        EventBus.Holder.INSTANCE.observe(CountHolder::class.java).a(ThreadPools.scheduler)
            .f(MainActivityActionHandler(this, 0), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE)
            .let { disposables.add(it) }

        EventBus.Holder.INSTANCE.observe(EnabledEvent::class.java).a(ThreadPools.scheduler)
            .f(MainActivityRxHandler(this, 0), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE)
            .let { disposables.add(it) }

        EventBus.Holder.INSTANCE.observe(FlagEvent::class.java).a(ThreadPools.scheduler)
            .f(MainActivityActionHandler(this, 1), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE)
            .let { disposables.add(it) }

        EventBus.Holder.INSTANCE.observe(MainTabEvent::class.java).a(ThreadPools.scheduler)
            .f(ResultConsumer.mainTabHandler, sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE)
            .let { disposables.add(it) }

        EventBus.Holder.INSTANCE.observe(ResetMainTabEvent::class.java).a(ThreadPools.scheduler)
            .f(CommonConsumer.resetMainTab, sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE)
            .let { disposables.add(it) }

        EventBus.Holder.INSTANCE.observe(NoopPayloadB::class.java).a(ThreadPools.scheduler)
            .f(MainActivityRxHandler(this, 1), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE)
            .let { disposables.add(it) }

        EventBus.Holder.INSTANCE.observe(AmbassadorUserPayload::class.java).a(ThreadPools.scheduler).f(
                MainActivityActionHandler(this, 2),
                sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE
            ).let { disposables.add(it) }
        // Both attribution lookups below can be turned off by preferences that default to true.
        // Any failure is swallowed so startup continues.
        if (PrefsCache.getNewsPrefs().getBoolean("get_refer_enabled", true)) {
            val referrerClient =
                InstallReferrerClient.newBuilder(this).build()
            try {
                referrerClient.startConnection(InstallReferrerListener(referrerClient))
            } catch (t: Throwable) {
            }
        }
        if (PrefsCache.getNewsPrefs().getBoolean("fetch_facebook_data", true)) {
            try {
                AppLinkData.fetchDeferredAppLinkData(
                    App.getAppContext(),
                    DeferredDeepLinkHandler()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The decoder is set up with a script string from remote config; any exception is ignored.
        try {
            YoutubeDecoder.instance.init(
                applicationContext, FirebaseRemoteConfig.getInstance()
                    .getString("youtube_decoder_js")
            )
        } catch (e: Exception) {
            // ignore
        }
        // Sets up the daily reward timer. Limits come from remote config, today's progress is
        // restored from CUR_REWARD_TIME stored as "yyyyMMdd_ticks", and a target tick count is set
        // for this session.
        val tracker = RewardTimer.getInstance()
        val list: MutableList<CommonConfigRequest> = ArrayList()
        list.add(CommonConfigRequest("for_you_reward_show"))
        val service = ApiFactory.getService(ApiService::class.java)
        val requestBody: String = Gson().toJson(list)
        service.getCommonConfigObsevable(requestBody)
            .compose(ResponseTransformer.INSTANCE)
            .subscribe(RewardConfigListener(tracker) as Observer<Any>)

        // A remote value outside Int range is truncated by toInt.
        tracker.maxTicks = (FirebaseRemoteConfig.getInstance().getLong("Max_Reward_Time")).toInt()
        RewardTimer.MAX_STEP = (FirebaseRemoteConfig.getInstance().getLong("REWARD_PERIOD")).toInt()
        RewardTimer.STEP_INCREMENT = (FirebaseRemoteConfig.getInstance().getLong("REWARD_TIME")).toInt()
        tracker.dateString = (SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(System.currentTimeMillis()))
        val recordString: String? = PrefsCache.getNewsPrefs().getString("CUR_REWARD_TIME", null)
        var elapsedTicks = 0
        var dateString: String? = null
        // Only a record that splits into exactly two parts is read. A non-numeric tick part
        // becomes 0.
        if (recordString != null && recordString.split("_").dropLastWhile { it.isEmpty() }.size == 2) {
            dateString = recordString.split("_").dropLastWhile { it.isEmpty() }[0]
            elapsedTicks = recordString.split("_").dropLastWhile { it.isEmpty() }[1].toIntOrNull() ?: 0
        }
        // Progress is kept only for today's date and only below maxTicks. A stored "<today>_7"
        // with maxTicks 10 resumes at 7; a record from another day, or maxTicks 0, starts at 0.
        tracker.elapsedTicks = if (TextUtils.equals(tracker.dateString, dateString) && elapsedTicks < tracker.maxTicks)  elapsedTicks else 0
        // The default of 20 guards the division below. MAX_STEP 20 gives step 100 / 20 = 5, and 30
        // gives 3 by integer division.
        if (RewardTimer.MAX_STEP <= 0) {
            RewardTimer.MAX_STEP = 20 //default
        }
        tracker.step = 100 / RewardTimer.MAX_STEP

        // A logged-in account not yet synced to MoreBuzz advances by STEP_INCREMENT ticks,
        // everyone else by MAX_STEP. With elapsedTicks 7 and MAX_STEP 20 the target is 27.
        if (AccountHelper.getInstance().account != null
            && !AccountHelper.getInstance().isSyncCommitToMoreBuzz
        ) {
            tracker.targetTicks = tracker.elapsedTicks + RewardTimer.STEP_INCREMENT
        } else {
            tracker.targetTicks = tracker.elapsedTicks + RewardTimer.MAX_STEP
        }


        AppUtilHolder.postDaemon(HomeTask(this))
        // The delay is random between 0 and 1999 ms.
        AppUtilHolder.postMainDelayed(MainStartupTask(this, 0), Random().nextInt(2000).toLong())
        AnalyticsReporter.logEvent3("enter_app", "id", "page_main")

        setContentView(R.layout.more_activity_main2)
        topView = findViewById<View>(R.id.topView)!!

        // When the player service is already connected, the audio player view is inflated from its
        // stub if needed. It is bound to the player, loads the current cover, is shown, and
        // its cover turns while audio is playing.
        PlayerServiceConnector.getInstance().service?.let { playerServiceModel ->
            if (audioPlayerView == null) {
                audioPlayerView = findViewById<ViewStub>(R.id.listening_audio_player_view)!!.inflate() as AudioPlayerView
            }
            audioPlayerView?.run { setPlayer(playerServiceModel) }
            audioPlayerView?.loadCover()
            audioPlayerView?.show()
            if (playerServiceModel.isPlaying) {
                audioPlayerView?.startRotation()
            }
        }
        // Decides whether to show the notification guide. The count must not exceed
        // notification_pop_show_max, and the process must be on its second start of the day. Every
        // showing after the first also needs notification_pop_show_interval hours since the last
        // one. Each showing stores the time and increments the count.
        val globalPrefsCache: SharedPreferences = PrefsCache.getNewsPrefs()
        val maxCount =
            FirebaseRemoteConfig.getInstance().getLong("notification_pop_show_max")
        val interval =
            FirebaseRemoteConfig.getInstance().getLong("notification_pop_show_interval")
        val startTimeCount = globalPrefsCache.getInt("process_start_times_per_day", 0)
        val showedTimes = globalPrefsCache.getLong("notification_show_times", 0L)
        val lastShowTime = globalPrefsCache.getLong("notification_last_show_time", 0L)
        // Whole hours since the last showing, truncated: 30.9 hours counts as 30.
        val showIntervalHour = (System.currentTimeMillis() - lastShowTime) / ((60 * 60 * 1000).toLong())
        val showNotificationGuide: Boolean
        if (showedTimes < maxCount) {
            // The first showing needs only the second start of the day, with no interval check.
            if (showedTimes == 0L) {
                if (startTimeCount != 2) {
                    showNotificationGuide = false
                } else {
                    globalPrefsCache.edit().putLong("notification_last_show_time", System.currentTimeMillis()).apply()
                    globalPrefsCache.edit().putLong("notification_show_times", 1L + showedTimes).apply()
                    showNotificationGuide = true
                }
            } else if (showIntervalHour < interval || startTimeCount != 2) {
                // With interval 24, a showing 30 hours after the last one on the second start
                // passes; at 20 hours it is skipped.
                showNotificationGuide = false
            } else {
                globalPrefsCache.edit().putLong("notification_last_show_time", System.currentTimeMillis()).apply()
                globalPrefsCache.edit().putLong("notification_show_times", 1L + showedTimes).apply()
                showNotificationGuide = true
            }
        } else {
            showNotificationGuide = false
        }
        // Disabled notifications lead to the checked hint. With notifications on, a supported
        // device that blocks background starts gets the unchecked hint. Both are posted on the
        // worker after one second.
        if (showNotificationGuide) {
            if (!NotificationUtils.isNotificationEnabled(App.getAppContext())) {
                AppUtilHolder.postDaemonDelayed(PushHintCheckedTask(), 1000L)
            } else if (DeviceUtils.isSupported() && !BackgroundStartChecker.isAllowed(App.getAppContext())) {
                AppUtilHolder.postDaemonDelayed(PushHintUncheckedTask(), 1000L)
            }
        }


        // After five seconds on the worker it refreshes the account, starts the message service
        // and syncs favourites. It then requests the video channel config keyed by the current
        // language and asks for a location.
        AppUtilHolder.postDaemonDelayed(object : Runnable {
            override fun run() {
                AccountHelper.getInstance().refreshAccount()
                MessageService.Companion.start()
                FavoriteManager.getInstance().refreshFavorites()
                val jsonArray = JSONArray()
                val jsonObject = JSONObject()
                val configKey = "video_channels_" + CountryManager.getLanguageType()
                try {
                    jsonObject.put("appId", "common")
                    jsonObject.put("namespace", "application")
                    jsonObject.put("operId", CountryManager.getCountryId())
                    jsonObject.put("configKey", configKey)
                    jsonArray.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                ApiFactory.getService(ApiService::class.java).getCommonConfigObsevable(
                    jsonArray.toString()
                ).compose(ResponseTransformer.INSTANCE).subscribe(VideoChannelSubscriber(configKey) as Observer<Any>)
                LocationUtils.resolveCurrentLocation(null)
                // Once done, the runnable removes any further pending posts of itself from the
                // worker.
                AppUtilHolder.removeDaemonCallbacks(this)
            }
        }, 5000L)

        // After three seconds it requests the greetings push config for the current country and
        // language.
        AppUtilHolder.postMainDelayed(object : Runnable {
            override fun run() {
                val jsonArray = JSONArray()
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("appId", "common")
                    jsonObject.put("namespace", "application")
                    jsonObject.put("operId", CountryManager.getCountryId())
                    jsonObject.put(
                        "configKey",
                        "greetings_push_" + CountryManager.getLanguageType()
                    )
                    jsonArray.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                ApiFactory.getService(ApiService::class.java).getCommonConfigObsevable(
                        jsonArray.toString()
                    ).compose(
                        IoMainTransformer.INSTANCE
                    ).subscribe(GreetingsSubscriber() as Observer<Any>)
                AppUtilHolder.removeMainCallbacks(this)
            }
        }, 3000L)

        AppUtilHolder.postDaemon(RemoveAllDownloadsTask.INSTANCE)

        // Created with both flags false; the checking toast is shown only when showNoUpdateToast
        // is set. Any earlier toast is cancelled first, so at most one is on screen.
        val updateChecker = UpdateChecker(this, false, false)
        if (updateChecker.showNoUpdateToast) {
            UpdateChecker.lastToast?.cancel()
            UpdateChecker.lastToast = ToastUtils.showToastRes(
                R.string.checking_update
            )
        }

        // Requests the version config keyed by language. VersionCallback hands the result to the
        // update checker. A JSON error only leaves fields out of the request.
        val values = JSONArray()
        val root = JSONObject()
        try {
            root.put("appId", "common")
            root.put("namespace", "application")
            root.put("operId", CountryManager.getCountryId())
            root.put("configKey", "app_version_britenex_" + CountryManager.getLanguageType())
        } catch (jsonException: JSONException) {
        }
        values.put(root)
        ApiFactory.getService(ApiService::class.java)
            .getCommonConfig(values.toString()).enqueue(VersionCallback(updateChecker))

        // Fetches the feedMedia test config; ShowNewStyleCallback gets this activity.
        ApiFactory.getService(ApiService::class.java)
            .exploreTestConfig("feedMedia")
            .enqueue(ShowNewStyleCallback(this))

        // DelayedStartupTask is posted after 300 ms only when delayed start is enabled.
        if (CommonUtils.isDelayedStartEnabled()) {
            AppUtilHolder.postMainDelayed(DelayedStartupTask(this), 300L)
        }

        NotificationUtils.queryUnreadCount(object : NotificationUtils.UnreadCountCallback {
            override fun onResult(count: Int) {
                runOnUiThread { }
            }
        })
        // The connectivity receiver is registered on this activity. The tourist receiver is
        // registered on the application context's local broadcast manager, and onDestroy must
        // unregister it there.
        connectivityReceiver = ConnectivityReceiver()
        val connectivityFilter =
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, connectivityFilter)

        val touristFilter = IntentFilter().apply {
            addAction("tt_tourist_automaticLogin")
            addAction("tt_tourist_Login_end")
        }

        LocalBroadcastManager.getInstance(App.getAppContext().applicationContext)
            .registerReceiver(touristReceiver, touristFilter)

        // Adds this activity as an app-state listener so onAppBackground and onAppForeground are
        // called; onDestroy removes it.
        AccountManagerHolder.getInstance(this).listeners.add(this)


        // Observed with this activity as the lifecycle owner, so updates stop when it is
        // destroyed.
        InboxUnreadManager.getInstance().unreadCount.observe(
            this,
            MainObserver(this)
        )


        NewBadgeChecker.checkNewBadge()

        // An in-app review request is started only when a review manager exists and no review info
        // is cached yet. Its complete listener runs on the main executor, and
        // ReviewFailureListener receives failures.
        val reviewHelper = InAppReviewHelper.create(this)
        val reviewManager = reviewHelper.reviewManager
        if (reviewManager != null && reviewHelper.reviewInfo == null) {
            val task = reviewManager.requestReviewFlow()
            // A successful request keeps the review info, which showReviewPrompt needs.
            val completeListener = OnCompleteListener<ReviewInfo> { result ->
                if (result.isSuccessful) reviewHelper.reviewInfo = result.result
            }
            val mainExecutor: Executor = TaskExecutors.MAIN_THREAD
            task.addOnCompleteListener(mainExecutor, completeListener)
            task.addOnFailureListener(mainExecutor, ReviewFailureListener(reviewHelper))
        }
        VideoChannelCache.load()
        // The startup job is created once, for restricted channels, and only while
        // StartupJobHolder holds none. Later creations of this activity reuse it.
        if (RestrictedChannels.isRestricted() && StartupJobHolder.job == null) {
            StartupJobHolder.job = it.g_2.f(it.g_2.b(), null, null, StartupJob(null), 3, null)
        }
        // Registers a volume-change receiver through the observer's own context.
        val volumeObserver = VolumeChangeObserver(this)
        volumeChangeObserver = volumeObserver
        volumeObserver.receiver = volumeObserver.VolumeReceiver(null)
        val volumeFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        volumeObserver.context.registerReceiver(volumeObserver.receiver, volumeFilter)

        // The home fragment goes into fragment_contents. The matching field is assigned in the
        // same block, so later code can find the fragment through it.
        getSupportFragmentManager().beginTransaction().apply {
            val fragment: NewsBaseFragment

            if (ImageLoader.isBriteNex()) {
                val briteNexFragment = BriteNexHomeFragment()
                fragment = briteNexFragment
                briteNexHomeFragment = briteNexFragment
            } else {
                val homeTabFragment = HomeFragment()
                fragment = homeTabFragment
                homeFragment = homeTabFragment
            }
            add(R.id.fragment_contents, fragment)
            commitAllowingStateLoss()
        }

        // With a connected player service the audio player view is shown again, if it was inflated
        // earlier.
        PlayerServiceConnector.getInstance().service?.run {
            audioPlayerView?.show()
        }

        // User interests are queried until the interests_committed preference is set.
        if (!PrefsCache.getNewsPrefs().getBoolean("interests_committed", false)) {
            ApiFactory.getService(ApiService::class.java).queryUserHobbies().compose(
                IoMainTransformer.INSTANCE
            ).subscribe(InterestSubscriber())
        }
        MeasurementHelper.init(BaseApp.getAppContext())

        // A recreated activity skips handleIntent so the launch intent is not acted on twice;
        // later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

        // After five seconds the cached like and follow actions are reported, one event each, and
        // the cache key is removed. Each block locks on the class that presumably writes its
        // cache, so a write cannot slip in between reading and removing.
        AppUtilHolder.postMainDelayed(
            Runnable {
                synchronized(LikeManager::class.java) {
                    val prefs = PrefsCache.getPrefs("cache_like_sp", Context.MODE_PRIVATE)
                    val json = prefs.getString("cache", "[]")
                    val likes: List<LikeCache>? =
                        Gson().fromJson(json, object : TypeToken<List<LikeCache>>() {}.type)
                    // A missing key parses "[]" into an empty list, so nothing is reported and the
                    // remove changes nothing.
                    if (likes != null) {
                        val referLabel = CountryManager.getCountryCode()
                        var languageLabel = CountryManager.getLanguageType()
                        // For country codes "tz" and "et" the language label is forced to "en".
                        if ("tz" == referLabel || "et" == referLabel) {
                            languageLabel = "en"
                        }
                        for (like in likes) {
                            AnalyticsReporter.report(
                                Report.Builder().action("upload_like")
                                    .itemId(like.id)
                                    .actionParam(if (like.toLike) "1" else "0")
                                    .refer(referLabel)
                                    .top(languageLabel)
                                    .channelId(CountryManager.getChannelId())
                                    .build()
                            )
                        }
                        prefs.edit().remove("cache").apply()
                    }
                }
                // Each follow is reported with its type as the channel id, unlike likes, which use
                // the current channel id.
                synchronized(FollowHelper::class.java) {
                    val prefs =
                        PrefsCache.getPrefs("cache_follow_sp", Context.MODE_PRIVATE)
                    val json =
                        prefs.getString("cache", "[]")
                    val follows: List<FollowCache>? =
                        Gson()
                            .fromJson(
                                json,
                                object :
                                    TypeToken<List<FollowCache>>() {}.type
                            )
                    if (follows != null) {
                        val referLabel = CountryManager.getCountryCode()
                        var languageLabel =
                            CountryManager.getLanguageType()
                        if ("tz" == referLabel || "et" == referLabel) {
                            languageLabel = "en"
                        }
                        for (follow in follows) {
                            AnalyticsReporter.report(
                                Report.Builder().action("upload_follow")
                                    .itemId(follow.id)
                                    .actionParam(if (follow.toFollow) "1" else "0")
                                    .channelId(follow.type)
                                    .refer(referLabel)
                                    .top(languageLabel)
                                    .build()
                            )
                        }
                        prefs.edit().remove("cache").apply()
                    }
                }
            }, 5000L
        )
    }

    /**
     * Undoes what onCreate and onStart set up: subscriptions, the floating ball, both receivers
     * and the app-state listener. It also empties the play history cache and the reported-id set.
     * The page tracker is updated only when finish was called.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription collected in onCreate.
        EventBus.disposeDisposable(disposables)
        // The manager is released and its static reference cleared, so the next onStart builds a
        // new one.
        FloatBallManager.instance?.detach()
        FloatBallManager.instance = null
        val receiver = connectivityReceiver
        if (receiver != null) {
            try {
                unregisterReceiver(receiver)
            } catch (e: Exception) {
            }
        }
        LocalBroadcastManager.getInstance(App.getAppContext().applicationContext)
            .unregisterReceiver(touristReceiver)
        val volumeObs = volumeChangeObserver
        if (volumeObs != null) {
            volumeObs.receiver?.let { volumeObs.context.unregisterReceiver(it) }
            volumeChangeObserver = null
        }
        AccountManagerHolder.getInstance(this).listeners.remove(this)
        PushGuideManager.Holder.INSTANCE.callback = null
        val history = PlayHistoryManager.Holder.INSTANCE
        // Each cached list is emptied before the map is cleared.
        for (key in history.cache.keys) {
            val list = history.cache[key]
            list?.clear()
        }
        history.cache.clear()
        (ReportedIds.ids as HashSet<*>).clear()
        // A user finish marks the page as not shown; a system recreation leaves the tracker state
        // unchanged.
        if (finishing) {
            PageTracker.getInstance().reset(false, false)
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Replaces the activity's intent so later getIntent calls see the new one, then runs the same
     * handling as a fresh start.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // On API 29 and above the page tracker is marked active before the intent is handled.
        if (Build.VERSION.SDK_INT >= 29) {
            PageTracker.getInstance().reset(true, true)
        }
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        // When super.onResume throws IllegalArgumentException, the platform's "super was called"
        // flag mCalled is set by reflection. This keeps the framework's check that the super
        // method ran from failing, and the rest of onResume still runs.
        try {
            super.onResume()
        } catch (e: IllegalArgumentException) {
            try {
                val field: Field = Activity::class.java.getDeclaredField("mCalled")
                field.isAccessible = true
                field.setBoolean(this, true)
            } catch (e1: IllegalAccessException) {
                e1.printStackTrace()
            } catch (e1: NoSuchFieldException) {
                e1.printStackTrace()
            }
            e.printStackTrace()
        }
        val manager = HotSearchManager.getInstance()
        // Hot search words are refetched when none are loaded or the last update was at least one
        // hour ago, measured as 60 × 60 × 1000 = 3600000 ms.
        if (manager.hotSearchList.value == null || manager.hotSearchList.value!!.size <= 0 || System.currentTimeMillis() - manager.lastUpdateTime >= 60 * 60 * 1000L) {
            ApiFactory.getService(SearchApiService::class.java).searchHot()
                .compose(ResponseTransformer.INSTANCE)
                .compose(SchedulerTransformer.INSTANCE).subscribe(HotSearchObserver(manager))
        }
        PageTracker.getInstance().reset(true, true)
        // Posting through topView runs the startup task after the current layout pass.
        topView.post(MainStartupTask(this, 1))
        ResumeTracker.track(this)
        if (!AppOptions.getInstance().isEnabled()) {
            AppOptions.getInstance().setEnabled(true)
        }
        // Refreshes the banner for the current network state, then dismisses any leftover
        // tourist-login dialog.
        updateNoNetworkView()
        loadingDialog?.dismissSafely()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
    }

    /**
     * Manages the floating download ball. Its visibility follows whether FloatBallManager has
     * tasks. When the manager is not yet bound to this activity, the old one is released and a new
     * one is attached to this activity's root layout.
     */
    override fun onStart() {
        super.onStart()
        // An empty task list hides the current ball and any task shows it, whichever activity
        // currently owns it.
        val tasks = FloatBallManager.taskUrlList
        val current = FloatBallManager.instance
        if (current != null) {
            current.floatView.setBallVisibility(if (tasks.size == 0) View.INVISIBLE else View.VISIBLE)
            // A manager already bound to this activity is kept, so repeated onStart calls do not
            // rebuild the ball.
            if (current.getActivity() == this) {
                return
            }
        }
        FloatBallManager.instance?.detach()
        FloatBallManager.instance = null
        // The new manager is stored as the single instance before it is set up, so the view and
        // callbacks below belong to it.
        val manager = FloatBallManager()
        FloatBallManager.instance = manager
        manager.activityRef = this
        manager.floatView = FloatBallView(this)
        manager.floatView.setMagnetViewListener(FloatBallListener(manager, this))
        // The ball sits at the bottom end with 8 dp side margins and a 100 dp bottom margin. Its
        // task callback is added to the download manager at the same time as the layout params
        // are set, and detach removes it again.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM or Gravity.END
        params.setMargins(
            ScreenUtils.dpToPx(this, 8),
            params.topMargin,
            ScreenUtils.dpToPx(this, 8),
            ScreenUtils.dpToPx(this, 100)
        )
        manager.layoutParams = params
        DownloadTaskManager.getInstance(App.getAppContext()).listeners.add(manager.taskCallback)
        // The ball view is added to this activity's content frame, invisible, and revealed only
        // when tasks exist.
        val layout = manager.findContentFrame(this)
        if (layout != null) {
            layout.addView(manager.floatView, params)
            manager.floatView.setBallVisibility(View.INVISIBLE)
            if (tasks.size > 0) {
                manager.refreshFloatView()
            }
        }
    }

    /**
     * Delegates to PageIdHelper with this activity.
     */
    override fun getPageId(): String {
        return PageIdHelper.getPageId(this)
    }

    override fun onClick(view: View) {
    }

    /**
     * On each connectivity change it refreshes the no-network banner, cancels preloads when not on
     * WiFi, and enqueues post retries when connected. Any exception is swallowed.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val action = intent.action ?: return
                if (action == "android.net.conn.CONNECTIVITY_CHANGE") {
                    updateNoNetworkView()
                    // Leaving WiFi stops the image preloads started in onAppBackground.
                    if ("WIFI" != NetworkUtils.getNetworkTypeName()) {
                        AppUtils.cancelPreload()
                    }
                    // Connectivity is checked again here on the application context, so post
                    // retries are queued only while a connection exists.
                    if (NetworkUtils.isNetworkConnected(BaseApp.getAppContext())) {
                        PostRetryWorker.enqueue()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * createCount is static, so it keeps counting across recreations of the activity for the life
     * of the process.
     */
    companion object {
        @JvmField
        var createCount = 0
    }
}
