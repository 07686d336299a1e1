/*
 * Bundles many unrelated one-shot actions into a single Runnable, so callers can post work to a
 * handler, executor or view without writing a separate class for each action. Each constructor
 * takes the object to act on and fixes an action number. run() switches on that number, casts the
 * stored object back to the type that constructor accepted, and calls into it. Both fields are
 * final, so one instance always performs the same action on the same object and can be run more
 * than once. Some actions guard against repeats with flags on their target; others do not.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaCodec;
import android.os.Build;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.HistoryDao;
import com.fentedex.news.data.ListHistory;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.tribe.MyTribesFragment;
import com.fentedex.news.video.adapter.BaseViewHolder;
import com.fentedex.news.video.adapter.FullScreenVideoHolder;
import com.fentedex.news.video.adapter.NewVideoHolder;
import com.fentedex.news.video.ui.VideoDetailFragment;
import com.fentedex.news.lannetro.adapter.LannetroDetailsAdapter;
import com.fentedex.news.lannetro.fragment.LannetroListFragment;
import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.r_2;
import com.google.android.exoplayer2.source.w_2;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.x_2;
import com.google.android.play.core.assetpacks.x1_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.protobuf.GeneratedMessageLite;
import com.news.publication.ui.PostWithTribeActivity;
import com.news.publication.ui.template.TemplatePreviewPlayActivity;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageEmojiHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel;
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding;
import com.galviza.britenex.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util9.DensityUtils;
import app.util9.PrefsCache;
import app.util9.StatusBarUtils;
import app.util9.ToastUtils;

import perfproto.AppInfo;
import perfproto.ApplicationState;
import perfproto.ClientInfo;
import perfproto.PerfMetricEvent;
import perfproto.SessionRecord;

import app.template.TemplateAction;
import app.template.TemplateEditView;
import app.template.TemplateLitePresenter;
import app.webbridge.JsConfigManager;
import player.PlaybackProgressReporter;
import device.info.SensorCollector;
import render.SurfaceRenderer;
import playerui.PlayControlView;
import playerhooks.PlayerEventListener;
import control.Controller;
import events.HolderTask;
import inject.ValueProvider;
import perfstate.AppStateMonitor;
import perfconfig.LogSourceRegistry;
import perfconfig.RemoteConfigManager2;
import perflog.LogEventSender;
import perflog.PendingLog;
import perflog.PerfInitializer;
import perflog.RateLimiter;
import messaging.MessageBusHolder;
import appcore.AppOptions;
import perf.DurationRate;
import perf.Optional;
import transportapi.EventTransportFactory;

/**
 * Runs one of several deferred tasks; {@code kind} selects the task and {@code target} is the object it works on.
 */
public final class TaskRunner implements Runnable {
    /**
     * Action number chosen by the constructor. run() treats 0 to 28 as distinct cases and sends
     * every other value to the default branch; only the WidgetInputAreaBinding constructor sets
     * such a value (29).
     */
    public final int kind;
    /**
     * Object the action works on, held as Object. run() casts it to the type its constructor
     * accepted, so a kind paired with the wrong object would fail with ClassCastException when
     * run.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MyTribesFragment.refreshContent((MyTribesFragment) this.target);
                return;
            case 1:
                {
                    FullScreenVideoHolder holder = (FullScreenVideoHolder) this.target;
                    // The colours are white at full opacity and at alpha 0x33 and 0x80. The size
                    // is 3 dp converted to pixels for the current density, followed by the white
                    // scrubber drawable.
                    holder.setTimeBarStyle(Color.parseColor("#FFFFFF"), Color.parseColor("#33FFFFFF"),
                            Color.parseColor("#80FFFFFF"), DensityUtils.dp2px(BaseApp.getContext(), 3),
                            R.drawable.ic_exo_scrubber_white_8);
                    return;
                }
            case 2:
                {
                    // Records the holder's video in the history table as type 1, stamped with the
                    // current wall-clock time.
                    BaseViewHolder holder = (NewVideoHolder) this.target;
                    // The database is opened with the application context rather than the holder's
                    // own context.
                    HistoryDao dao = DBManager.getInstance(BaseApp.getContext()).historyDao();
                    ListHistory history = new ListHistory();
                    history.setType(1);
                    ListVideo video = (ListVideo) holder.item;
                    // When the holder has no data, both the history id and the stored video are
                    // null, and the row is still inserted.
                    history.setHistoryId(video != null ? video.id : null);
                    history.setReadTime(System.currentTimeMillis());
                    history.setVideo((ListVideo) holder.item);
                    // The insert runs on whatever thread runs this task.
                    dao.insert(history);
                    return;
                }
            case 3:
                VideoDetailFragment.showComment((VideoDetailFragment) this.target);
                return;
            case 4:
                ((LannetroDetailsAdapter) this.target).playWhenSnap();
                return;
            case 5:
                {
                    LannetroListFragment fragment = (LannetroListFragment) this.target;
                    RecyclerView recyclerView = fragment.recyclerView;
                    // Nothing happens when the list has no RecyclerView yet. Otherwise the list
                    // jumps to the top before the refresh starts, so the refreshed items show from
                    // position 0.
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                        fragment.refreshHelper.autoRefresh();
                    }
                    return;
                }
            case 6:
                {
                    WebView webView = ((JsConfigManager) this.target).webView;
                    if (webView != null) {
                        // Calls the page's global main() function; skipped when the manager holds
                        // no WebView.
                        webView.loadUrl("javascript:main();");
                    }
                    return;
                }
            case 7:
                {
                    LorvaZoActivity activity = (LorvaZoActivity) this.target;
                    ViewGroup topBar = activity.collapsingToolbar;
                    // The status bar height is added to the current minimum height rather than set
                    // outright, so each run makes the top bar taller by one more status bar
                    // height.
                    int minimumHeight = topBar.getMinimumHeight();
                    topBar.setMinimumHeight(StatusBarUtils.getStatusBarHeight(activity) + minimumHeight);
                    return;
                }
            case 8:
                {
                    SensorCollector collector = (SensorCollector) this.target;
                    // The stopped flag is set before the listener is unregistered.
                    collector.stopped.set(true);
                    collector.sensorManager.unregisterListener(collector);
                    return;
                }
            case 9:
                {
                    MessageBusHolder holder = (MessageBusHolder) this.target;
                    // Hands a new HolderTask wrapping this holder to the holder's dispatcher
                    // instead of doing the work here.
                    holder.dispatcher.dispatch(new HolderTask(holder));
                    return;
                }
            case 10:
                ((x_2) this.target).d();
                return;
            case 11:
                {
                    com.google.android.exoplayer2.drm.b_2.e_2 entry = (com.google.android.exoplayer2.drm.b_2.e_2) this.target;
                    // c marks the entry as handled, so this block runs at most once per entry even
                    // if the task runs again. A null b skips only the b(a) call; the entry is
                    // still removed from its owner's n and flagged.
                    if (!entry.c) {
                        com.google.android.exoplayer2.drm.d_2 session = entry.b;
                        if (session != null) {
                            session.b(entry.a);
                        }
                        entry.this$0.n.remove(entry);
                        entry.c = true;
                    }
                    return;
                }
            case 12:
                ((MediaCodec) this.target).start();
                return;
            case 13:
                {
                    Controller controller = ((Controller.ControllerCallback) this.target).this$0;
                    // The error is dispatched only while a listener is set; with none, the task
                    // does nothing.
                    if (controller.listener != null) {
                        controller.dispatchError();
                    }
                    return;
                }
            case 14:
                {
                    r_2 period = (r_2) this.target;
                    // The callback k is skipped once L is set on the period.
                    if (!period.L) {
                        w_2.a_2 callback = period.q;
                        callback.k(period);
                    }
                    return;
                }
            case 15:
                ((DashMediaSource) this.target).G();
                return;
            case 16:
                {
                    com.google.android.exoplayer2.source.hls.f_2 source = (com.google.android.exoplayer2.source.hls.f_2) this.target;
                    // B is set before D() so that D() sees the new value.
                    source.B = true;
                    source.D();
                    return;
                }
            case 17:
                DefaultTimeBar.a((DefaultTimeBar) this.target);
                return;
            case 18:
                {
                    SurfaceRenderer renderer = (SurfaceRenderer) this.target;
                    // Listeners are told the surface is going away while it is still valid, and
                    // only afterwards are the texture and surface released.
                    Surface surface = renderer.surface;
                    if (surface != null) {
                        for (SurfaceRenderer.SurfaceListener listener : renderer.listeners) {
                            listener.onSurfaceDestroyed(surface);
                        }
                    }
                    SurfaceTexture surfaceTexture = renderer.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Clearing both fields makes a second run do nothing: no listeners are called
                    // and nothing is released twice.
                    renderer.surfaceTexture = null;
                    renderer.surface = null;
                    return;
                }
            case 19:
                {
                    AppStartTrace trace = (AppStartTrace) this.target;
                    // Builds a top-level event named "_as" spanning f to i, plus three subtraces
                    // chained f to g, g to h and h to i, so the subtrace durations add up to the
                    // top-level one. For example, f at 0, g at 100 µs, h at 250 µs and i at 400 µs
                    // give 100, 150 and 150 µs, with 400 µs at the top.
                    PerfMetricEvent.Builder metric = PerfMetricEvent.newBuilder();
                    // A protobuf-lite builder must copy its instance before a setter changes it,
                    // so that messages already built from it stay unchanged. Every direct call on
                    // instance below is therefore preceded by copyOnWrite().
                    metric.copyOnWrite();
                    PerfMetricEvent.setName(metric.instance, "_as");
                    metric.setClientStartTimeUs(trace.f.getMicros());
                    metric.setDurationUs(trace.f.getDurationMicros(trace.i));
                    ArrayList list = new ArrayList<>(3);
                    PerfMetricEvent.Builder uiInit = PerfMetricEvent.newBuilder();
                    uiInit.copyOnWrite();
                    PerfMetricEvent.setName(uiInit.instance, "_astui");
                    uiInit.setClientStartTimeUs(trace.f.getMicros());
                    uiInit.setDurationUs(trace.f.getDurationMicros(trace.g));
                    list.add((PerfMetricEvent) uiInit.build());
                    PerfMetricEvent.Builder firstDraw = PerfMetricEvent.newBuilder();
                    firstDraw.copyOnWrite();
                    PerfMetricEvent.setName(firstDraw.instance, "_astfd");
                    firstDraw.setClientStartTimeUs(trace.g.getMicros());
                    firstDraw.setDurationUs(trace.g.getDurationMicros(trace.h));
                    list.add((PerfMetricEvent) firstDraw.build());
                    PerfMetricEvent.Builder interactive = PerfMetricEvent.newBuilder();
                    interactive.copyOnWrite();
                    PerfMetricEvent.setName(interactive.instance, "_asti");
                    interactive.setClientStartTimeUs(trace.h.getMicros());
                    interactive.setDurationUs(trace.h.getDurationMicros(trace.i));
                    list.add((PerfMetricEvent) interactive.build());
                    metric.copyOnWrite();
                    PerfMetricEvent.addAllSubtraces(metric.instance, list);
                    // The session record built from j is attached to the top-level event only, not
                    // to the subtraces.
                    SessionRecord session = trace.j.build();
                    metric.copyOnWrite();
                    PerfMetricEvent.addPerfSessions(metric.instance, session);
                    // Hands the finished event to b, tagged with the FOREGROUND_BACKGROUND state.
                    trace.b.d(metric.build(), ApplicationState.FOREGROUND_BACKGROUND);
                    return;
                }
            case 20:
                {
                    PerfInitializer initializer = (PerfInitializer) this.target;
                    AppOptions appOptions = initializer.appOptions;
                    // ensureAlive() is called before each read of appOptions: here before taking
                    // its context, and again below before reading its config.
                    appOptions.ensureAlive();
                    // The context and package name are filled in first because the rate limiter
                    // and the version lookup below read them.
                    initializer.packageName = (initializer.appContext = appOptions.context).getPackageName();
                    initializer.configResolver = RemoteConfigManager2.getInstance();
                    Context appContext = initializer.appContext;
                    TimeUnit unit = TimeUnit.MINUTES;
                    // A rate of 100 events per one minute; the limiter is also given 500.
                    DurationRate rate = new DurationRate(100L, 1L, unit);
                    initializer.rateLimiter = new RateLimiter(appContext, rate, 500L);
                    initializer.appStateMonitor = AppStateMonitor.getInstance();
                    ValueProvider<EventTransportFactory> transportProvider = initializer.transportProvider;
                    RemoteConfigManager2 configResolver = initializer.configResolver;
                    LogSourceRegistry registry;
                    // Lazily creates the shared registry under the class lock, so concurrent
                    // callers get the same instance.
                    synchronized (LogSourceRegistry.class) {
                        if (LogSourceRegistry.instance == null) {
                            LogSourceRegistry.instance = new LogSourceRegistry();
                        }
                        registry = LogSourceRegistry.instance;
                    }
                    // a known remote log source is cached; otherwise the cached one or the default is used
                    long logSource = configResolver.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                    Map<Long, String> logSourceNames = LogSourceRegistry.logSourceNames;
                    String logSourceName;
                    // Both containsKey and get are checked, so a key mapped to null is treated
                    // like an unknown one.
                    if (logSourceNames.containsKey(logSource) && (logSourceName = logSourceNames.get(logSource)) != null) {
                        configResolver.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSourceName);
                    } else {
                        // Fallback order is the name cached on the device, then the literal
                        // FIREPERF.
                        Optional<String> cached = configResolver.getCachedValue(registry);
                        if (cached.isAvailable()) {
                            logSourceName = cached.get();
                        } else {
                            logSourceName = "FIREPERF";
                        }
                    }
                    initializer.logSender = new LogEventSender(transportProvider, logSourceName);
                    AppStateMonitor appStateMonitor = initializer.appStateMonitor;
                    // Registers PerfInitializer.instance, the static one, which need not be the
                    // initializer this task runs for. The weak reference lets it be garbage
                    // collected while still listed.
                    PerfInitializer registered = PerfInitializer.instance;
                    WeakReference reference = new WeakReference<>(registered);
                    // Adding under the list's own lock keeps this from racing other threads that
                    // change stateListeners.
                    synchronized (appStateMonitor.stateListeners) {
                        appStateMonitor.stateListeners.add(reference);
                    }
                    ClientInfo.Builder clientInfoBuilder = ClientInfo.newBuilder();
                    initializer.appInfoBuilder = clientInfoBuilder;
                    AppOptions currentOptions = initializer.appOptions;
                    currentOptions.ensureAlive();
                    String applicationId = currentOptions.config.applicationId;
                    clientInfoBuilder.copyOnWrite();
                    ClientInfo.setAppId(clientInfoBuilder.instance, applicationId);
                    GeneratedMessageLite.Builder builder = AppInfo.newBuilder();
                    String packageName = initializer.packageName;
                    builder.copyOnWrite();
                    AppInfo.setPackageName((AppInfo) builder.instance, packageName);
                    builder.copyOnWrite();
                    AppInfo.setSdkVersion((AppInfo) builder.instance, "20.1.0");
                    Context context = initializer.appContext;
                    // Starts empty, so a missing package or a null versionName leaves the field as
                    // an empty string instead of failing.
                    String versionName = "";
                    try {
                        String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        if (name != null) {
                            versionName = name;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // the version name stays empty
                    }
                    builder.copyOnWrite();
                    AppInfo.setVersionName((AppInfo) builder.instance, versionName);
                    clientInfoBuilder.copyOnWrite();
                    // AppInfo is built and attached only after all three of its fields are set;
                    // later changes to builder would not reach appInfoBuilder.
                    ClientInfo.setAppInfo(clientInfoBuilder.instance, (AppInfo) builder.build());
                    // initialized is set before the queue is drained. Each queued log is handed to
                    // the executor, which logs its metric with the app state it was queued under,
                    // and a null from poll(), when another thread took the last item, is skipped.
                    initializer.initialized.set(true);
                    while (!initializer.pendingEvents.isEmpty()) {
                        PendingLog pending = initializer.pendingEvents.poll();
                        if (pending != null) {
                            initializer.executor.execute(() -> initializer.syncLog(pending.metricBuilder, pending.appState));
                        }
                    }
                    return;
                }
            case 21:
                ((PlayControlView) this.target).setShowPreview(false);
                return;
            case 22:
                ((PlaybackProgressReporter) this.target).report();
                return;
            case 23:
                {
                    PostWithTribeActivity activity = (PostWithTribeActivity) this.target;
                    // The tip appears only while the activity is not finishing, the switch exists
                    // and is attached to a window (non-null token), and no earlier tip is showing.
                    // Otherwise nothing changes, including the preference.
                    if (!activity.isFinishing()) {
                        CompoundButton anonymousSwitch = activity.anonymousSwitch;
                        if (anonymousSwitch != null && anonymousSwitch.getWindowToken() != null) {
                            PopupWindow shownTip = activity.anonymousTipPopup;
                            if (shownTip == null || !shownTip.isShowing()) {
                                TextView view = new TextView(activity);
                                view.setTextSize(14.0F);
                                int tipMaxWidth = DensityUtils.dp2px(activity, 180);
                                // The width is 180 dp in pixels and the height is -2, which is
                                // WRAP_CONTENT.
                                view.setLayoutParams(new WindowManager.LayoutParams(tipMaxWidth, -2));
                                // -1 is opaque white and 17 is Gravity.CENTER.
                                view.setTextColor(-1);
                                view.setGravity(17);
                                view.setText(activity.getString(R.string.post_anonymous_post_pop));
                                // The single-argument setTextAppearance exists from API 23; older
                                // devices use the deprecated form that takes a Context.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    view.setTextAppearance(R.style.FontStyleNormal);
                                } else {
                                    view.setTextAppearance(activity, R.style.FontStyleNormal);
                                }
                                view.setBackgroundResource(R.drawable.ic_follow_tip);
                                activity.anonymousTipPopup = new PopupWindow(view, -2, -2);
                                int switchWidth = activity.anonymousSwitch.getMeasuredWidth();
                                view.measure(DensityUtils.dp2px(activity, 180), -2);
                                int tipWidth = view.getMeasuredWidth();
                                boolean rtl = activity.getResources().getConfiguration().getLayoutDirection() == 1;
                                // in left-to-right layouts the tip is shifted so its right edge meets the switch's
                                int offsetX = rtl ? switchWidth : switchWidth - tipWidth;
                                PopupWindow popup = activity.anonymousTipPopup;
                                // A transparent background together with outside touch lets a
                                // touch outside the popup dismiss it, and non-focusable leaves
                                // input focus with the activity.
                                popup.setBackgroundDrawable(new ColorDrawable(0));
                                popup.setFocusable(false);
                                popup.setOutsideTouchable(true);
                                SwitchCompat anchor = activity.anonymousSwitch;
                                // Drops 18 px below the switch, with gravity 80, which is
                                // Gravity.BOTTOM.
                                PopupWindowCompat.showAsDropDown(popup, anchor, offsetX, 18, 80);
                                // The flag is written only after the popup is shown, using
                                // apply(), which saves in the background.
                                PrefsCache.getNewsPrefs().edit().putBoolean("ANONYMOUS_POST_TIP_SHOW", true).apply();
                            }
                        }
                    }
                    return;
                }
            case 24:
                {
                    Activity activity = (TemplatePreviewPlayActivity) this.target;
                    ToastUtils.show(activity.getString(R.string.post_template_download_failed));
                    return;
                }
            case 25:
                {
                    x1_2 task = (x1_2) this.target;
                    ((TemplateEditView) task.b).hideLoading();
                    ToastUtils.show(((Context) task.a).getString(R.string.post_video_creation_failed));
                    return;
                }
            case 26:
                ((TemplateLitePresenter) this.target).view.handleAction(TemplateAction.DOWNLOAD_TEMPLATE);
                return;
            case 27:
                {
                    PlayerController controller = (PlayerController) this.target;
                    PlayerEventListener listener = controller.g;
                    // g may be unset, in which case the event is dropped.
                    if (listener != null) {
                        listener.onPlayerEvent();
                    }
                    return;
                }
            case 28:
                MessageEmojiHolder.M((MessageEmojiHolder) this.target);
                return;
            default:
                // Reached only for kind 29, since every other constructor sets a value from 0 to
                // 28.
                TUIC2CChatViewModel.d((WidgetInputAreaBinding) this.target);
                return;
        }
    }

    /**
     * Each constructor pairs one target type with the action number whose case casts to that type.
     * Kind 12 starts the codec.
     */
    public TaskRunner(MediaCodec mediaCodec) {
        this.kind = 12;
        this.target = mediaCodec;
    }

    public TaskRunner(PlaybackProgressReporter playbackProgressReporter) {
        this.kind = 22;
        this.target = playbackProgressReporter;
    }

    public TaskRunner(MyTribesFragment myTribesFragment) {
        this.kind = 0;
        this.target = myTribesFragment;
    }

    public TaskRunner(FullScreenVideoHolder fullScreenVideoHolder) {
        this.kind = 1;
        this.target = fullScreenVideoHolder;
    }

    public TaskRunner(NewVideoHolder newVideoHolder) {
        this.kind = 2;
        this.target = newVideoHolder;
    }

    public TaskRunner(VideoDetailFragment videoDetailFragment) {
        this.kind = 3;
        this.target = videoDetailFragment;
    }

    public TaskRunner(LannetroDetailsAdapter lannetroDetailsAdapter) {
        this.kind = 4;
        this.target = lannetroDetailsAdapter;
    }

    public TaskRunner(LannetroListFragment lannetroListFragment) {
        this.kind = 5;
        this.target = lannetroListFragment;
    }

    public TaskRunner(LorvaZoActivity lorvaZoActivity) {
        this.kind = 7;
        this.target = lorvaZoActivity;
    }

    /**
     * Kind 11 handles the entry at most once, guarded by its c flag.
     */
    public TaskRunner(com.google.android.exoplayer2.drm.b_2.e_2 sessionEntry) {
        this.kind = 11;
        this.target = sessionEntry;
    }

    public TaskRunner(DashMediaSource dashMediaSource) {
        this.kind = 15;
        this.target = dashMediaSource;
    }

    public TaskRunner(com.google.android.exoplayer2.source.hls.f_2 hlsSource) {
        this.kind = 16;
        this.target = hlsSource;
    }

    public TaskRunner(r_2 mediaPeriod) {
        this.kind = 14;
        this.target = mediaPeriod;
    }

    public TaskRunner(DefaultTimeBar defaultTimeBar) {
        this.kind = 17;
        this.target = defaultTimeBar;
    }

    public TaskRunner(x_2 playerTask) {
        this.kind = 10;
        this.target = playerTask;
    }

    public TaskRunner(x1_2 assetTask) {
        this.kind = 25;
        this.target = assetTask;
    }

    public TaskRunner(AppStartTrace appStartTrace) {
        this.kind = 19;
        this.target = appStartTrace;
    }

    public TaskRunner(PostWithTribeActivity postWithTribeActivity) {
        this.kind = 23;
        this.target = postWithTribeActivity;
    }

    public TaskRunner(TemplatePreviewPlayActivity templatePreviewPlayActivity) {
        this.kind = 24;
        this.target = templatePreviewPlayActivity;
    }

    public TaskRunner(PlayerController playerController) {
        this.kind = 27;
        this.target = playerController;
    }

    public TaskRunner(MessageEmojiHolder messageEmojiHolder) {
        this.kind = 28;
        this.target = messageEmojiHolder;
    }

    /**
     * The only source of kind 29, which run() handles in its default branch.
     */
    public TaskRunner(WidgetInputAreaBinding widgetInputAreaBinding) {
        this.kind = 29;
        this.target = widgetInputAreaBinding;
    }

    public TaskRunner(SensorCollector sensorCollector) {
        this.kind = 8;
        this.target = sensorCollector;
    }

    public TaskRunner(TemplateLitePresenter templateLitePresenter) {
        this.kind = 26;
        this.target = templateLitePresenter;
    }

    /**
     * Kind 20 runs the whole performance setup. Each run rebuilds the limiter, sender and
     * ClientInfo and adds another listener reference, so it is meant to run once.
     */
    public TaskRunner(PerfInitializer perfInitializer) {
        this.kind = 20;
        this.target = perfInitializer;
    }

    public TaskRunner(MessageBusHolder messageBusHolder) {
        this.kind = 9;
        this.target = messageBusHolder;
    }

    public TaskRunner(Controller.ControllerCallback controllerCallback) {
        this.kind = 13;
        this.target = controllerCallback;
    }

    public TaskRunner(SurfaceRenderer surfaceRenderer) {
        this.kind = 18;
        this.target = surfaceRenderer;
    }

    public TaskRunner(PlayControlView playControlView) {
        this.kind = 21;
        this.target = playControlView;
    }

    public TaskRunner(JsConfigManager jsConfigManager) {
        this.kind = 6;
        this.target = jsConfigManager;
    }
}
