/*
 * Routes many unrelated library and UI callbacks through a single class. Each constructor stores a
 * target object and a numeric kind, and every interface method casts target back to the type it
 * expects. Methods that serve several screens branch on kind, and any code not listed falls to the
 * else branch, whose cast then decides whether the call works. A callback therefore only makes
 * sense when the object was built with the constructor matching that interface method. For
 * example, onRefresh handles kinds 21, 22, 26 and 27 explicitly and treats every other kind as a
 * MallSubFragment. The kinds 0–29 are spread across player, storage, decoder, token, splash, tab,
 * refresh and place-lookup callbacks.
 */
package app.callback2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.TooltipCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mall.car.loadMallDetails
import codec.BufferedDecoder
import codec.DecodedOutputBuffer
import com.fentedex.common.data.BaseResponse
import com.fentedex.news.activity.CommonConsumer
import com.fentedex.news.football.model.PlaceMapper
import com.google.android.exoplayer2.Format
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.news.publication.data.TribeSuggestion
import com.news.publication.ui.BasePostFragment
import com.news.publication.ui.PostVideoFragment
import com.news.publication.ui.SelectLocationActivity
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.act.SplashActivity
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.func.backpack.list.BackpackExpiredFragment
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment
import com.galviza.func.lantaren.ui.room.viewholder.RoomMsgBubbleViewHolder
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.britenex.R
import app.util5.RxBus
import app.util5.ToastUtils
import components.Component
import components.ComponentHolder
import media.decoder.OutputBuffer
import deferred.Deferred
import com.google.firebase.inject.Provider
import events.RoomListRefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listeners.EventFlags
import listeners.ListenerRegistry
import locations.PlaceDetailSource
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo as CodecInfo
import mediacodec.CodecUtil
import app.im.ImSessionManager as TokenManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore as EventTable
import persistence.LocalStore
import persistence.MetricsTable
import app.dispatch6.ConsumerDispatcher as NearbyPlacesConsumer
import app.group.SearchResultConsumer as PlaceConsumer
import app.group.TribeMemberComparator as TribeComparator
import reactive.RxFunctions as ErrorConsumers
import scheduling.ContextInitializer
import app.util9.SchedulerTransformer as IoMainTransformer
import splash.SplashData
import splashjobs.showCachedSplash
import splashjobs.updateSplash
import sync.SyncGuard
import app.bridge.AnalyticsConfigImpl as TokenStore
import app.support.GsonUtils
import app.support.SharedPrefsHelper as SpStore

/**
 * Shared callback implementation; [kind] selects which [target] and which behaviour apply.
 */
class SwitchingCallback : com.google.android.youtube.player.b_2.b_3,
    SyncGuard.CriticalSection<Any?>,
    LocalStore.Operation<Any?>,
    ListenerRegistry.FlushListener<Any?>,
    CodecUtil.ScoreProvider<Any?>,
    OutputBuffer.Owner<OutputBuffer>,
    Deferred.Handler<Any?>,
    OnSuccessListener<Any?>,
    SuccessContinuation<Any?, Any?>,
    io.reactivex.functions.BiConsumer<Any?, Any?>,
    io.reactivex.ObservableOnSubscribe<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    OnCompleteListener<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    TRTCVoiceRoomCallback.ActionCallback,
    PopActionClickListener {

    /**
     * Set by the constructor, together with target, from the argument type. A mismatched object
     * surfaces as a ClassCastException inside whichever method is called.
     */
    val kind: Int
    val target: Any

    constructor(l: TokenStore) {
        kind = 20
        target = l
    }

    constructor(l: BaseResponse<*>) {
        kind = 17
        target = l
    }

    constructor(l: Format) {
        kind = 8
        target = l
    }

    constructor(l: com.google.android.exoplayer2.r_2) {
        kind = 6
        target = l
    }

    constructor(l: com.google.firebase.remoteconfig.a_2) {
        kind = 13
        target = l
    }

    constructor(l: BasePostFragment) {
        kind = 14
        target = l
    }

    constructor(l: PostVideoFragment) {
        kind = 15
        target = l
    }

    constructor(l: SelectLocationActivity) {
        kind = 16
        target = l
    }

    constructor(l: SplashActivity) {
        kind = 18
        target = l
    }

    constructor(l: TabViewPagerFragment) {
        kind = 19
        target = l
    }

    constructor(l: BackpackExpiredFragment) {
        kind = 21
        target = l
    }

    constructor(l: BackpackListFragment) {
        kind = 22
        target = l
    }

    constructor(l: MiniUserCardDialogFragment) {
        kind = 24
        target = l
    }

    constructor(l: RoomMsgBubbleViewHolder) {
        kind = 25
        target = l
    }

    constructor(l: ExploreFragment) {
        kind = 26
        target = l
    }

    constructor(l: RoomListFragment) {
        kind = 27
        target = l
    }

    constructor(l: MallSubFragment) {
        kind = 29
        target = l
    }

    constructor(l: TokenManager) {
        kind = 23
        target = l
    }

    constructor(l: BufferedDecoder) {
        kind = 10
        target = l
    }

    constructor(l: LorvaZoInitListener) {
        kind = 0
        target = l
    }

    constructor(l: YoutubeDetailInitListener) {
        kind = 1
        target = l
    }

    constructor(l: ContextInitializer) {
        kind = 4
        target = l
    }

    constructor(l: EventTable) {
        kind = 3
        target = l
    }

    constructor(l: MetricsTable) {
        kind = 2
        target = l
    }

    constructor(l: ComponentHolder) {
        kind = 11
        target = l
    }

    constructor(l: Array<String>) {
        kind = 28
        target = l
    }

    override fun accept(
        t: Any?,
        u: Any?,
    ) {
        // Ignores kind and always treats target as a PostVideoFragment. An error takes precedence
        // over a list; when both are null nothing is shown. The list is copied into a new
        // ArrayList before it is handed over.
        target as PostVideoFragment
        val list = t as List<*>?
        val throwable = u as Throwable?
        if (throwable != null) {
            target.clearVideo()
        } else if (list != null) {
            target.showVideoThumbnail(ArrayList(list as List<String>))
        }
    }

    /**
     * Stores whatever component the provider yields into the holder's reference, including null.
     */
    override fun handle(provider: Provider<Any?>) {
        (target as ComponentHolder).reference.set(provider.get() as Component?)
    }

    override fun onIterationFinished(
        listener: Any?,
        flags: EventFlags,
    ) {
        // Hands the player and a d_2 built from the iteration's flags to the listener's R, once
        // per listener when an event iteration finishes.
        val player = target as com.google.android.exoplayer2.r_2
        (listener as com.google.android.exoplayer2.r_2.c_2).R(
            player,
            com.google.android.exoplayer2.r_2.d_2(flags)
        )
    }

    override fun releaseOutputBuffer(outputBuffer: OutputBuffer) {
        val bufferedDecoder = target as BufferedDecoder
        val buffer = outputBuffer as DecodedOutputBuffer
        // The available-buffer array and its count are updated together under the decoder's lock,
        // so code that synchronizes on the same lock sees them consistently. The buffer is cleared
        // before it rejoins the pool.
        synchronized(bufferedDecoder.lock) {
            buffer.clear()
            // Pushes onto a stack: with a count of 2 the buffer goes to index 2 and the count
            // becomes 3. This relies on the array having room for every buffer returned.
            bufferedDecoder.availableOutputBuffers[bufferedDecoder.availableOutputBufferCount++] = buffer
            bufferedDecoder.maybeNotifyDecodeLoop()
        }
    }

    override fun e(z: Boolean) {
        when (kind) {
            // Kind 0 writes fullscreen to the live page's flag; any other kind writes it to the
            // YouTube detail page's flag.
            0 -> (target as LorvaZoInitListener).activity.isPlayerFullscreen = z
            else -> (target as YoutubeDetailInitListener).activity.isPlayerFullscreen = z
        }
    }

    override fun execute(): Any? {
        // Kinds 2 and 3 return whatever reset or cleanUp returns. Every other kind schedules each
        // active context from the store with the value 1 and returns null.
        return when (kind) {
            2 -> {
                target as MetricsTable
                target.reset()
            }

            3 -> {
                target as EventTable
                target.cleanUp()
            }

            else -> {
                target as ContextInitializer
                for (context in target.store.loadActiveContexts()) {
                    target.scheduler.schedule(context, 1)
                }
                null
            }
        }
    }

    override fun getScore(t: Any?): Int {
        target as Format
        t as CodecInfo
        // Scores a codec as 1 if it supports the stored format and 0 if it does not. A failed
        // capability query gives -1, ranking it below an unsupported codec.
        return try {
            if (t.isFormatSupported(target)) 1 else 0
        } catch (e: com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }

    override fun onActionClick(
        index: Int,
        data: Any?,
    ) {
        // index and data are unused; the message content of the bound view holder is the only
        // input.
        target as RoomMsgBubbleViewHolder
        val clipManager = target.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // When the content is null or empty, neither the clipboard nor the toast is touched.
        // Otherwise the text is copied under the label "message" and a toast confirms it.
        if (!TextUtils.isEmpty(target.msgEntity?.content)) {
            val clipData = ClipData.newPlainText(
                "message",
                target.msgEntity?.content
            )

            clipManager.setPrimaryClip(clipData)
            ToastUtils.showToastRes(R.string.copied)
        }
    }

    override fun onCallback(
        code: Int,
        msg: String?,
    ) {
        target as MiniUserCardDialogFragment
        // Only code 0 reloads the user info, through the card's own reload; other codes and msg
        // are ignored.
        when (code) {
            0 -> {
                target.onReload(target.view)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            20 -> {
                // Kind 20 copies the task result into the store only after a successful task.
                target as TokenStore
                if (task.isSuccessful) {
                    val result = task.result as String?
                    target.firebaseInstanceId = result
                }
            }

            else -> {
                target as TokenManager
                // For TokenManager, the token is stored and synced only after a successful task; a
                // failed task leaves the current token untouched.
                if (task.isSuccessful) {
                    val token = task.result as String?
                    target.pushToken = token
                    target.applyOfflinePushConfig()
                }
            }
        }
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        when (kind) {
            19 -> {
                target as TabViewPagerFragment
                // titles must have an entry for every tab position, or the index throws. An icon
                // is set only when an icon array exists and covers this position.
                tab.text = target.titles[position]
                val icons = target.icons
                if (icons != null && position < icons.size) {
                    tab.setIcon(icons[position])
                }
                // On API levels above 23, the tab's tooltip is cleared so a long press shows no
                // tooltip.
                if (android.os.Build.VERSION.SDK_INT > 23) {
                    TooltipCompat.setTooltipText(tab.view, null)
                }
            }

            else -> {
                // Kind 28 uses the string array itself as the tab titles, so it needs at least as
                // many entries as tabs.
                target as Array<String>
                tab.text = target[position]
                if (android.os.Build.VERSION.SDK_INT > 23) {
                    TooltipCompat.setTooltipText(tab.view, null)
                }
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            21 -> {
                target as BackpackExpiredFragment
                target.getViewModel().loadData()
            }

            22 -> {
                target as BackpackListFragment
                // Its reload loads the list again.
                target.onReload(null)
            }

            26 -> {
                target as ExploreFragment
                // Its reload refreshes the paged list.
                target.onReload(null)
            }

            27 -> {
                target as RoomListFragment
                // Its reload refreshes the paged list.
                target.onReload(null)
                // A room list that is not a user's own also posts a RoomListRefreshEvent for its
                // category on RxBus, so other subscribers can refresh too.
                if (!(target.`fromUser$delegate`.value as Boolean)) {
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(RoomListRefreshEvent(target.roomType))
                }
            }

            else -> {
                target as MallSubFragment
                val model = target.getViewModel()
                // viewModelScope ties this load to the ViewModel, so it is cancelled when the
                // ViewModel is cleared.
                model.viewModelScope.launch {
                    model.loadMallDetails(true)
                }
            }
        }
    }

    override fun onSuccess(t: Any?) {
        when (kind) {
            14 -> {
                target as BasePostFragment
                t as FindCurrentPlaceResponse
                // Maps each place likelihood through PlaceMapper, applies IoMainTransformer, and
                // collects the results into one list. That list is delivered to
                // NearbyPlacesConsumer, and errors go to ErrorConsumers.DEFAULT.
                val single = Observable
                    .fromIterable(t.placeLikelihoods)
                    .map(PlaceMapper(target))
                    .compose(IoMainTransformer.INSTANCE)
                    .toList()
                single.subscribe(
                    NearbyPlacesConsumer(target),
                    ErrorConsumers.DEFAULT,
                )
            }

            else -> {
                val activity = target as SelectLocationActivity
                t as FetchPlaceResponse
                val place = t.place
                val disposables = activity.disposables
                // Builds an observable from PlaceDetailSource for the fetched place, turned into the
                // activity's Location. The subscription is added to the activity's disposables, so it is held alongside the
                // activity's other subscriptions.
                val observable = Observable.create(PlaceDetailSource(activity, place))
                disposables.add(
                    observable
                        .compose(IoMainTransformer.INSTANCE)
                        .map { activity.toLocation(it as Place) }
                        .subscribe(
                            PlaceConsumer(activity, 1),
                            CommonConsumer.selectLocationError,
                        ),
                )
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        when (kind) {
            17 -> {
                target as BaseResponse<*>
                // Expects the response data to be a TribeSuggestion; any other type throws on the
                // cast.
                val data = target.data as TribeSuggestion
                val list = data.joined
                if (list != null) {
                    if (list.size > 1) {
                        // Sorts the joined list in place, so the response's own list is reordered.
                        // With 14 joined tribes, all 14 are sorted before the first 10 are taken.
                        list.sortWith(TribeComparator<Any?>())
                    }
                    // At most the first ten joined tribes are emitted
                    if (list.size > 10) {
                        list.subList(0, 10).forEach {
                            emitter.onNext(it)
                        }
                    } else {
                        list.forEach {
                            emitter.onNext(it)
                        }
                    }
                }
                // Reached whether or not the list is null, so a response without joined tribes
                // completes with no items.
                emitter.onComplete()
            }

            else -> {
                val activity = target as SplashActivity
                // Reads the cached splash JSON from the "temp_info" store under KEY_SPLASH,
                // falling back to an empty string.
                val splashStr = SpStore.get("temp_info").preferences.getString("KEY_SPLASH", "")
                val splash = GsonUtils.fromJson(splashStr, SplashData::class.java)
                // A cached splash is shown only if it parsed and its expireAt is later than the
                // current time. Otherwise the emitter completes at once.
                if (splash != null && splash.expireAt() > System.currentTimeMillis()) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        showCachedSplash(activity, splash, emitter)
                    }
                } else {
                    emitter.onComplete()
                }
                // Runs in both cases, independently of the activity lifecycle, and passes
                // updateSplash the cached string read above.
                GlobalScope.launch {
                    updateSplash(
                        splashStr,
                        activity,
                    )
                }
            }
        }
    }

    override fun then(result: Any?): Task<Any?> {
        target as com.google.firebase.remoteconfig.a_2
        // Ignores the incoming result and continues with the activation of the fetched config.
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().activate() as Task<Any?>
    }
}
