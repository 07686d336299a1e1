/*
 * Runs a bound Android service whose binder drives one static player shared by every binder, keeps
 * a playlist of media sources each tagged with the ListArticle it was built from, and shows a
 * foreground notification for it. Callers bind, receive the PlayerBinder, and fill it through
 * setPlaylist; setPlaylistAndPlay later ignores any list whose name differs from the one
 * setPlaylist stored. Player callbacks in playerListener then drive a self-rescheduling progress
 * loop on the static mainHandler, publish StringPair and ProgressHolder events on the EventBus
 * subject, send analytics reports, and page in further author audio near either end of the
 * playlist. Nearly every binder method first passes a main-looper check to Assertions.checkState, and release()
 * nulls the shared player so that the next binder constructed builds a new one.
 */
package com.fentedex.news.listening.service;

import app.loader.ArticleCache;
import app.loader.PlayerNotification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ResultConsumer;
import com.fentedex.news.activity.ResultMapper;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.activity.ActionRunnable;
import com.fentedex.news.football.model.ItemMapper;
import com.fentedex.news.football.model.MultiModeMapper;
import com.fentedex.news.network.ApiService;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.w_2;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.dispatch.CallbackDispatcher;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import io.reactivex.Observable;
import reactive.Observer2;

import app.util9.AccountManagerHolder;
import app.util9.EventBus;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;
import app.util9.ObservableTransformer;
import app.util9.ResponseTransformer;
import app.util9.UiEventHandler;

import app.listening2.PlayerControl;
import app.listening2.PlayerListener;
import app.listening2.ProgressHolder;
import app.listening2.StringPair;

import app.click3.ReportActionBuilder;

import app.dispatch4.ActionConsumer;
import app.callback3.ListMapper;
import app.callback3.ResponseMapper;


import app.util4.ToastUtils;

import app.network.StrategyHolder;

import app.player.MediaCacheFactory;

import app.task.ReportActions;
import com.google.android.exoplayer2.util.Assertions;
import io.reactivex.android.schedulers.AndroidSchedulers;


/**
 * Only the binder belongs to a service instance; the player it drives lives in a static field, so
 * playback outlives one service instance and is picked up by the next binder.
 */
public class AudioPlayerService extends Service {

    /**
     * Static and shared by every binder: progressRunnable is posted here, and both onDestroy and
     * playerListener clear it with removeCallbacksAndMessages(null), which drops every pending
     * message at once, not only progress ticks.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Used as the channelId of every report here, and also as the sourceType of the reports built
     * when hasNext() is false.
     */
    public static String getChannelType() {
        return AccountManagerHolder.getInstance().isForeground() ? "fg" : "bg";
    }

    public PlayerBinder playerBinder;

    /**
     * Creates the binder on the first bind and returns the same one afterwards, so its
     * notification and listener registrations happen once per service instance.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (playerBinder == null) {
            playerBinder = new PlayerBinder(this);
        }
        return playerBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, a pending progressRunnable tick could still run after the service is gone,
        // because the handler is static and outlives the service.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        // The shared player outlives this service, so this binder's listeners are taken off it.
        if (playerBinder != null) {
            playerBinder.removeListener(playerBinder.playerListener);
            playerBinder.removeListener(playerBinder.notificationManager.playerListener);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The superclass result is captured first so it is returned even if the notification
        // teardown below throws; any such exception is printed and swallowed.
        boolean ret = super.onUnbind(intent);
        try {
            stopForeground(true);
            if (playerBinder != null && playerBinder.notificationManager != null) {
                playerBinder.notificationManager.stopForegroundNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Owns the playlist, the notification and the report bookkeeping for the static sharedPlayer;
     * its fields are written both by player callbacks and by callers, all expected on the main
     * thread.
     */
    public static class PlayerBinder extends Binder implements PlayerControl {

        /**
         * What the notification reads of the playback: this binder.
         */
        public class PlaybackContextImpl implements PlayerNotification.PlaybackContext {
            public final PlayerBinder binder = PlayerBinder.this;
        }

        /**
         * The service the notification runs in the foreground of.
         */
        public class ServiceHostImpl implements PlayerNotification.ServiceHost {
            public final AudioPlayerService service;

            public ServiceHostImpl(AudioPlayerService service) {
                this.service = service;
            }
        }
        /**
         * Built by the first PlayerBinder constructor and set to null by release(); each accessor
         * below null-checks it and returns a fallback such as -1, null or state 1 instead.
         */
        @Nullable
        public static w_2 sharedPlayer;

        public final PlayerNotification notificationManager;

        /**
         * Every child source added here comes from buildMediaSource, so index-based lookups cast
         * it to MaskingMediaSource and read its tag as the ListArticle for that position.
         */
        public final ConcatenatingMediaSource playlist;
        public final DataSource.Factory dataSourceFactory;

        /**
         * Whole seconds, rounded by progressRunnable; reportFullProgress divides one by the other,
         * and K converts durationSeconds back to milliseconds when the item changes.
         */
        public long currentSeconds, durationSeconds;
        /**
         * Wall-clock millisecond start of the current listening span; a value of zero or below
         * makes reportPlayProgress skip, which is why the paused path stores -1.
         */
        public long playStartTime;
        /**
         * -1 means no seek is pending; setPlaylistAndPlay stores the position before rebuilding
         * the playlist, and T applies it once state 3 is reached, then resets it.
         */
        public long pendingSeekPosition = -1;

        /**
         * Either 0 or 1 as used here: reversePlaylist toggles it, and it is passed as the order
         * argument of the authorAudios requests, flipped for loads ahead of the first item.
         */
        public int playMode = 0;
        public String playListName;
        public String currentId;
        public String currentItemId;
        /**
         * Guards against repeated paging requests: K checks loadingMore before loading ahead of
         * the first item and loadingAll before loading after the last; setPlaylist clears both.
         */
        public boolean loadingMore = false;
        public boolean loadingAll = false;

        /**
         * Held weakly so registration does not keep a listener alive; each add wraps a new
         * WeakReference, and WeakReference keeps identity equality, so adding the same listener
         * twice stores two entries.
         */
        public Set<WeakReference<PlayerListener>> listeners = new HashSet<>();

        /**
         * Must run on the main thread; the main-looper check is passed to Assertions.checkState first and again
         * before the notification is wired.
         */
        public PlayerBinder(Service service) {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            // Only the first binder, or the first after release(), builds a player; later binders
            // reuse the static one but still apply the configuration and register their own
            // playerListener below.
            if (sharedPlayer == null) {
                w_2.b_2 builder = new w_2.b_2(service);

                // A stop resets the load control with its allocator (reset(true)).
                DefaultLoadControl loadControl = new DefaultLoadControl() {
                    @Override
                    public void onStopped() {
                        super.onStopped();
                    }
                };
                Assertions.checkState(!builder.q);
                builder.f = loadControl;

                sharedPlayer = builder.a();
            }

            sharedPlayer.n(false);
            sharedPlayer.setRepeatMode(2);
            sharedPlayer.f(playerListener);
            Context context = BaseApp.getAppContext2();
            // Shared by every media source this binder builds in buildMediaSource.
            dataSourceFactory = new MediaCacheFactory(context);
            // Starts empty; setPlaylist, setPlaylistAndPlay and appendToPlaylist fill it.
            playlist = new ConcatenatingMediaSource(false, true, new ShuffleOrder.DefaultShuffleOrder(0));

            Context appContext = BaseApp.getAppContext2();
            PlayerNotification.PlaybackContext descriptionAdapter = new PlaybackContextImpl();
            // Notification channels exist only from API 26, and the channel id "audio" created
            // here must match the one passed to PlayerNotification below; vibration is turned off
            // and its pattern set to a single zero.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager systemService = (NotificationManager) appContext.getSystemService("notification");
                String channelName = appContext.getString(com.tencent.imsdk.R.string.app_name);
                NotificationChannel channel = new NotificationChannel("audio", channelName, 3);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0L});
                systemService.createNotificationChannel(channel);
            }
            notificationManager = new PlayerNotification(appContext, "audio", descriptionAdapter);
            notificationManager.serviceHost = new ServiceHostImpl((AudioPlayerService) service);
            // refresh the notification if it is already shown
            if (notificationManager.foregroundStarted && notificationManager.playerControl != null) {
                notificationManager.buildNotification();
            }
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            Assertions.checkArgument(getLooper() == Looper.getMainLooper());
            // Order matters: playerControl is set before the listeners are registered and before
            // startForegroundNotification, so the notification can query this binder as soon as it
            // is shown.
            notificationManager.playerControl = this;
            addListener(notificationManager.playerListener);
            setPlayerListener(notificationManager.resetter);
            notificationManager.startForegroundNotification();
        }

        /**
         * Within this class currentItemId is assigned only by the error callback w, so this
         * returns the id of the last item that failed, or null before any error.
         */
        @Override
        public String getCurrentChannelId() {
            return currentItemId;
        }

        /**
         * Resolves the id from the ListArticle tagged on the source at index sharedPlayer.l(); an
         * untagged source gives an empty string, and no player or an index outside the playlist
         * falls back to currentId.
         */
        @Override
        public String getCurrentPlaylistId() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            if (sharedPlayer != null) {
                int windowIndex = sharedPlayer.l();
                if (windowIndex >= 0 && playlist != null && windowIndex < playlist.getSize()) {
                    MediaSource source = playlist.getMediaSource(windowIndex);
                    if (source != null) {
                        ListArticle listArticle = (ListArticle) ((MaskingMediaSource) source).getTag();
                        return listArticle == null ? "" : listArticle.id;
                    }
                }
            }
            return currentId;
        }

        /**
         * Same index lookup as getCurrentPlaylistId, but returns null rather than currentId when
         * nothing matches.
         */
        @Nullable
        @Override
        public ListArticle getCurrentArticle() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            if (sharedPlayer != null) {
                int windowIndex = sharedPlayer.l();
                if (windowIndex >= 0 && playlist != null && windowIndex < playlist.getSize()) {
                    MediaSource source = playlist.getMediaSource(windowIndex);
                    if (source != null) {
                        return (ListArticle) ((MaskingMediaSource) source).getTag();
                    }
                }
            }
            return null;
        }

        /**
         * Builds a new list in playlist order and skips sources without a ListArticle tag, so the
         * result is never null and may be shorter than the playlist.
         */
        @Override
        public List<ListArticle> getPlaylistArticles() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            ArrayList<ListArticle> listArticles = new ArrayList<>();
            if (playlist != null) {
                for (int i = 0; i < playlist.getSize(); i++) {
                    MaskingMediaSource source = (MaskingMediaSource) playlist.getMediaSource(i);
                    if (source.getTag() == null || !(source.getTag() instanceof ListArticle)) {
                        continue;
                    }
                    listArticles.add((ListArticle) source.getTag());
                }
            }
            return listArticles;
        }

        @Override
        public int getPlayMode() {
            return playMode;
        }

        /**
         * Float ratio scaled to percent and truncated: position 30000 with duration 120000 gives
         * 25; with no player it returns -1.
         */
        @Override
        public int getProgressPercentage() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            return sharedPlayer != null
                    ? (int) (sharedPlayer.getCurrentPosition() * 1.0f / sharedPlayer.getDuration() * 100.0f)
                    : -1;
        }

        @Override
        public long getDuration() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            return sharedPlayer == null ? -1 : sharedPlayer.getDuration();
        }

        @Override
        public long getCurrentPosition() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            return sharedPlayer == null ? -1 : sharedPlayer.getCurrentPosition();
        }

        @Override
        public Timeline getPlaybackParameters() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            return sharedPlayer == null ? null : sharedPlayer.c();
        }

        /**
         * Returns the notification's playerState field, not a value read from the player, and -1
         * if there is no notification.
         */
        @Override
        public int getRepeatMode() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            PlayerNotification notification = notificationManager;
            return notification != null ? notification.playerState : -1;
        }

        @Override
        public void setPlayMode(int playMode) {
            this.playMode = playMode;
        }

        @Override
        public boolean isPrepared() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            return sharedPlayer != null && sharedPlayer.e();
        }

        @Override
        public PlaybackParameters getPlaybackInfo() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            return sharedPlayer == null ? null : sharedPlayer.a();
        }

        /**
         * With no player this reports state 1, the same state that isPlaying and updateProgress
         * exclude.
         */
        @Override
        public int getPlaybackState() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            return sharedPlayer == null ? 1 : sharedPlayer.getPlaybackState();
        }

        /**
         * True only with a player whose state is neither 4 nor 1 and whose e() is true; isPrepared
         * checks e() alone.
         */
        @Override
        public boolean isPlaying() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            return sharedPlayer != null
                    && sharedPlayer.getPlaybackState() != 4
                    && sharedPlayer.getPlaybackState() != 1
                    && sharedPlayer.e();
        }

        /**
         * Returns the static player directly, so it is null after release().
         */
        @Override
        public r_2 getPlayer() {
            return sharedPlayer;
        }

        @Override
        public void addListener(r_2.c_2 listener) {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            if (sharedPlayer != null) {
                sharedPlayer.f(listener);
            }
        }

        /**
         * Unlike addListener, this also ignores a null listener.
         */
        @Override
        public void removeListener(r_2.c_2 listener) {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            if (listener != null && sharedPlayer != null) {
                sharedPlayer.d.b(listener);
            }
        }

        @Override
        public void pause() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            if (sharedPlayer != null) {
                sharedPlayer.n(false);
            }
        }

        /**
         * When m() is non-null or the state is 1 or 4, the playlist is handed to S again with
         * false before n(true); in every other case only n(true) is called.
         */
        @Override
        public void play() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            if (sharedPlayer != null) {
                if (playlist != null && (sharedPlayer.m() != null || getPlaybackState() == 1 || getPlaybackState() == 4)) {
                    sharedPlayer.S(playlist, false);
                }
                sharedPlayer.n(true);
            }
        }

        /**
         * Unlike play(), passes true to S and does not call n.
         */
        @Override
        public void prepare() {
            if (sharedPlayer != null && playlist != null) {
                sharedPlayer.S(playlist, true);
            }
        }

        /**
         * No main-thread check here; see the listeners field for how duplicates behave.
         */
        @Override
        public void setPlayerListener(PlayerListener listener) {
            listeners.add(new WeakReference<>(listener));
        }

        /**
         * Tells the listeners registered through setPlayerListener that the playlist was emptied;
         * listeners already collected are skipped.
         */
        public final void notifyPlaylistCleared() {
            for (WeakReference<PlayerListener> ref : listeners) {
                PlayerListener listener = ref.get();
                if (listener != null) {
                    listener.reset();
                }
            }
        }

        @Override
        public String getPlayListName() {
            return playListName;
        }

        /**
         * Returns true whenever E() yields an index inside the playlist, even if the seek below
         * throws, since that exception is swallowed; n(true) follows only when e() is false.
         */
        @Override
        public boolean next() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            int nextIndex = -1;
            if (sharedPlayer != null
                    && (nextIndex = sharedPlayer.E()) >= 0
                    && nextIndex < playlist.getSize()) {
                sharedPlayer.b0();
                sharedPlayer.R();
                try {
                    // C.TIME_UNSET
                    sharedPlayer.d(nextIndex, -9223372036854775807L);
                } catch (Exception e) {
                }
                if (!sharedPlayer.e()) {
                    sharedPlayer.n(true);
                }
                return true;
            }
            return false;
        }

        /**
         * Out-of-range indices and a missing player are ignored silently; the position is always
         * 0, and exceptions from d are swallowed.
         */
        @Override
        public void seekTo(int windowIndex) {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            if (sharedPlayer != null && windowIndex >= 0 && windowIndex < playlist.getSize()) {
                try {
                    sharedPlayer.d(windowIndex, 0L);
                } catch (Exception e) {
                }
            }
        }

        /**
         * Same bounds rules as seekTo(int), but with a caller-chosen position in milliseconds.
         */
        @Override
        public void seekToPosition(int windowIndex, long positionMs) {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            if (sharedPlayer != null && windowIndex >= 0 && windowIndex < playlist.getSize()) {
                try {
                    sharedPlayer.d(windowIndex, positionMs);
                } catch (Exception e) {
                }
            }
        }

        /**
         * The event and the report must come before the player is nulled, because
         * getCurrentPlaylistId reads the player; afterwards every accessor returns its no-player
         * fallback until a new binder is built.
         */
        @Override
        public void release() {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            EventBus.Holder.INSTANCE.subject.onNext(new StringPair(null, getCurrentPlaylistId()));
            reportFullProgress(getCurrentPlaylistId());
            if (sharedPlayer != null) {
                sharedPlayer.Z(true);
                sharedPlayer.T();
                sharedPlayer = null;
            }
        }

        /**
         * Also seeks the player to the first matching item; with no player it returns false even
         * when the id is present, because the null check is part of the match condition.
         */
        @Override
        public boolean isInPlaylist(String id) {
            int itemCount = playlist.getSize();
            for (int i = 0; i < itemCount; ++i) {
                Object tag = ((MaskingMediaSource) playlist.getMediaSource(i)).getTag();
                if (tag instanceof ListArticle && TextUtils.equals(((ListArticle) tag).id, id)
                        && sharedPlayer != null && i < playlist.getSize()) {
                    try {
                        // C.TIME_UNSET
                        sharedPlayer.d(i, -9223372036854775807L);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }
            return false;
        }

        /**
         * True only when the first playlist item carries a ListArticle whose audioVO has a
         * non-empty title; the class uses it to choose between two report formats and to allow
         * paging.
         */
        @Override
        public boolean hasNext() {
            if (playlist.getSize() > 0) {
                Object tag = ((MaskingMediaSource) playlist.getMediaSource(0)).getTag();
                if (tag instanceof ListArticle && !TextUtils.isEmpty(((ListArticle) tag).audioVO.title)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Does nothing unless hasNext(); for three items N is called with (0,2), (0,1) and (0,0),
         * then playMode flips between 0 and 1 so later paging requests use the other order.
         */
        @Override
        public void reversePlaylist() {
            if (!hasNext()) {
                return;
            }
            int itemCount = playlist.getSize();
            for (int i = 0; i < itemCount; i++) {
                playlist.moveMediaSource(0, itemCount - i - 1);
            }
            if (playMode == 1) {
                playMode = 0;
            } else {
                playMode = 1;
            }
        }

        /**
         * Runs on mainHandler and reschedules itself through updateProgress, so it keeps ticking
         * while the state is neither 1 nor 4.
         */
        public final Runnable progressRunnable = new Runnable() {
            // Set once the full play is reported inside the final rounded second; cleared outside it.
            private boolean fullPlayReported;

            @Override
            public void run() {
                long currentPos = updateProgress();
                long duration = sharedPlayer == null ? 0 : sharedPlayer.getDuration();
                // C.TIME_UNSET counts as 0
                currentPos = currentPos == -9223372036854775807L ? 0 : currentPos;
                duration = duration == -9223372036854775807L ? 0 : duration;

                // 四舍五入
                long roundCurrentSeconds = (currentPos + 500) / 1000;
                // Adding 500 before dividing rounds to the nearest second: 1499 ms gives 1 and
                // 1500 ms gives 2.
                long roundAllSeconds = (duration + 500) / 1000;
                // These stored values feed reportFullProgress and the reason-1 branch of K.
                currentSeconds = roundCurrentSeconds;
                durationSeconds = roundAllSeconds;
                if (roundCurrentSeconds != roundAllSeconds - 1) {
                    fullPlayReported = false;
                }

                // A full play is reported one rounded second before the end: for a 180400 ms item
                // roundAllSeconds is 180, and the report fires when the position rounds to 179.
                if (roundAllSeconds > 0 && roundCurrentSeconds > 0
                        && roundCurrentSeconds == roundAllSeconds - 1) {
                    if (fullPlayReported) {
                        return;
                    }
                    fullPlayReported = true;
                    // The branches differ in format: with hasNext() the open span is flushed first
                    // and the report uses sourceType "6" and refer "listen_player_play"; otherwise
                    // it comes from buildActionReport with sourceType set to the channel type.
                    if (hasNext()) {
                        reportPlayProgress(getCurrentPlaylistId(), null);
                        // 续播的完播上报
                        AnalyticsReporter.report(new Report.Builder()
                                .itemId(getCurrentPlaylistId())
                                .channelId(getChannelType())
                                .sourceType("6")
                                .action("listen_player_fullplay")
                                .refer("listen_player_play")
                                .intervalTime(roundAllSeconds)
                                .actionParam("1")
                                .build());
                    } else {
                        AnalyticsReporter.report(ReportActionBuilder.buildActionReport("audio_play", "listen_player_fullplay")
                                .channelId(getChannelType())
                                .sourceType(getChannelType())
                                .intervalTime(roundAllSeconds)
                                .itemId(getCurrentPlaylistId())
                                .actionParam("1")
                                .build());
                    }
                }
            }
        };

        /**
         * Reads the position (0 when there is no player, c() is null or c().q() is true) and
         * reschedules progressRunnable, leaving at most one tick pending after each call.
         */
        public long updateProgress() {
            Timeline timeline;
            long position;
            if (sharedPlayer != null && (timeline = sharedPlayer.c()) != null && !timeline.isEmpty()) {
                position = sharedPlayer.getCurrentPosition();
            } else {
                position = 0;
            }

            // Removing first keeps calls from T and from the runnable itself from stacking up
            // duplicate ticks.
            mainHandler.removeCallbacks(progressRunnable);
            int playbackState = sharedPlayer == null ? 1 : sharedPlayer.getPlaybackState();
            // States 1 and 4 end the loop; any later call to updateProgress starts it again.
            if (playbackState != 1 && playbackState != 4) {
                long delayMs;
                // Only when e() is true in state 3 is the delay aligned to media time; the other
                // states poll once per second.
                if (sharedPlayer.e() && playbackState == 3) {
                    float playbackSpeed = sharedPlayer.a().speed;
                    if (playbackSpeed <= 0.1f) {
                        delayMs = 1000;
                    } else if (playbackSpeed <= 5.0f) {
                        // At speed 1 and position 12300 the period is 1000 / max(1, round(1)) =
                        // 1000 and the delay 1000 - 300 = 700. At speed 0.5 the period is 1000 / 2
                        // = 500 and the delay 200, which divided by 0.5 gives 400 ms.
                        long mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1 / playbackSpeed));
                        long mediaTimeDelayMs = mediaTimeUpdatePeriodMs - (position % mediaTimeUpdatePeriodMs);
                        // A delay under a fifth of the period is pushed one period later: at speed
                        // 1 and position 12900 the raw 100 becomes 1100, so no tick lands just
                        // before a boundary.
                        if (mediaTimeDelayMs < (mediaTimeUpdatePeriodMs / 5)) {
                            mediaTimeDelayMs += mediaTimeUpdatePeriodMs;
                        }
                        // The media-time delay is turned into wall time by dividing by the speed;
                        // at speed 2, round(0.5) is 1, so the period stays 1000 and a 700 delay
                        // becomes 350 ms.
                        delayMs = playbackSpeed == 1 ? mediaTimeDelayMs : (long) (mediaTimeDelayMs / playbackSpeed);
                    } else {
                        // Above speed 5 it polls every 200 ms; at or below 0.1 it polls every 1000
                        // ms.
                        delayMs = 200;
                    }
                } else {
                    delayMs = 1000;
                }
                mainHandler.postDelayed(progressRunnable, delayMs);
            }
            return position;
        }

        /**
         * Registered on the shared player by the constructor; T, K and w are its callbacks, and
         * inside it this refers to the listener, which is what the mappers and consumers in K
         * receive.
         */
        public r_2.c_2 playerListener = new PlayerCallback();

        /**
         * The listener registered on the shared player; binder is the binder it belongs to.
         */
        public class PlayerCallback implements r_2.c_2 {
            public final PlayerBinder binder = PlayerBinder.this;

            // State 3 with playWhenReady starts the progress loop; state 3 without it clears every
            // message on the static mainHandler. The switch then posts a ProgressHolder: 2 for
            // state 2, 0 or 1 for state 3, and 4 after flushing the span for states 1 and 4; any
            // other state posts nothing.
            @Override
            public void T(boolean playWhenReady, int playbackState) {
                if (playbackState == 3) {
                    if (playWhenReady) {
                        updateProgress();
                    } else {
                        mainHandler.removeCallbacksAndMessages(null);
                    }
                }
                switch (playbackState) {
                    case 2:
                        EventBus.Holder.INSTANCE.subject.onNext(new ProgressHolder(2));
                        return;
                    case 3:
                        // The pending seek is applied once and cleared even if J throws, so a
                        // failed seek is not retried.
                        if (pendingSeekPosition != -1L) {
                            if (sharedPlayer != null
                                    && pendingSeekPosition >= 0) {
                                try {
                                    sharedPlayer.J(pendingSeekPosition);
                                } catch (Exception e) {
                                }
                            }
                            pendingSeekPosition = -1L;
                        }
                        // Starting play opens a new span; pausing flushes the open span and stores
                        // -1, so a later flush reports nothing until play starts again.
                        if (playWhenReady) {
                            playStartTime = System.currentTimeMillis();
                        } else {
                            reportPlayProgress(getCurrentPlaylistId(), null);
                            playStartTime = -1L;
                        }
                        EventBus.Holder.INSTANCE.subject.onNext(new ProgressHolder(playWhenReady ? 0 : 1));
                        return;
                    // States 1 and 4 leave the switch to flush progress and post ProgressHolder(4)
                    // below.
                    case 1:
                    case 4:
                        break;
                    default:
                        return;
                }
                reportPlayProgress(getCurrentPlaylistId(), null);
                EventBus.Holder.INSTANCE.subject.onNext(new ProgressHolder(4));
            }

            // Reasons 0 and 1 both advance currentId, report a start and publish StringPair(new,
            // previous); reason 1 also reports the previous item before currentId changes. Reasons
            // 0 and 2 can then trigger paging.
            @Override
            @SuppressLint("CheckResult")
            public void K(int reason) {
                if (reason == 0) {
                    // pause unless on network type 1 or playback on other networks is allowed (the
                    // setting's "autoplay_non_wifi" switch)
                    boolean playOnAnyNetwork = PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true);
                    if (NetworkUtils.getNetworkType(BaseApp.getAppContext2()) != 1 && !playOnAnyNetwork) {
                        pause();
                    }
                    // Reason 0 opens a new span without flushing the previous one.
                    playStartTime = System.currentTimeMillis();
                    final String previous = currentId;
                    currentId = getCurrentPlaylistId();
                    // 到下一个播放时候的行为上报
                    reportPlayStart(PlayerBinder.this, currentId);
                    EventBus.Holder.INSTANCE.subject.onNext(new StringPair(currentId, previous));
                } else if (reason == 1) {
                    final String previous = currentId;
                    // Uses the previous item's length, durationSeconds converted back to
                    // milliseconds, and must run before currentId is overwritten;
                    // reportFullProgress follows only for a non-empty previous id.
                    reportPlayProgress(previous, durationSeconds * 1000L);
                    currentId = getCurrentPlaylistId();
                    reportPlayStart(PlayerBinder.this, currentId);
                    EventBus.Holder.INSTANCE.subject.onNext(new StringPair(currentId, previous));
                    if (!TextUtils.isEmpty(previous)) {
                        reportFullProgress(previous);
                    }
                }

                // near either end of the playlist, load more audios of the same author
                if (hasNext() && (reason == 0 || reason == 2)) {
                    // Paging needs at least one item because each request is keyed on the first or
                    // last item's id.
                    if (playlist.getSize() < 1) {
                        return;
                    }
                    if (sharedPlayer != null) {
                        int windowIndex = sharedPlayer.l();
                        // Below index 3, 50 items ahead of the first item are requested with the
                        // order flipped; above p() - 3, 50 items after the last item use playMode.
                        // With p() at 4 and index 2, both requests are sent.
                        if (windowIndex < 3) {
                            if (loadingMore) {
                                return;
                            }
                            MaskingMediaSource mediaSource = (MaskingMediaSource) playlist.getMediaSource(0);
                            Object object = mediaSource.getTag();
                            if (object instanceof ListArticle) {
                                String cid = ((ListArticle) object).getId();
                                ApiService service = ApiFactory.getService(ApiService.class);
                                // 一次加载50个
                                Observable observable = service.authorAudios(playListName, cid, 50, playMode == 0 ? 1 : 0);
                                // The response passes through shared transformers, mappers and a
                                // filter into a list that ActionConsumer and the subscriber,
                                // both built with this listener, receive; the subscription result
                                // is discarded.
                                io.reactivex.Single result = observable
                                        .compose(ResponseTransformer.instance)
                                        .doOnNext(ResultConsumer.authorAudioHandler)
                                        .flatMap(ListMapper.mapThree)
                                        .map(ResponseMapper.mapFive)
                                        .filter(StrategyHolder.STRATEGY_0)
                                        .map(new ItemMapper(this))
                                        .toList();
                                ActionConsumer consumer = new ActionConsumer(this);
                                new SingleDoOnSuccess<>(result, consumer)
                                        .subscribe(new androidx.core.view.a_2(this));
                            }
                        }

                        // With p() returning 10, indices 8 and 9 qualify.
                        if (windowIndex > sharedPlayer.c().getWindowCount() - 3) {
                            if (!loadingAll) {
                                MaskingMediaSource mediaSource = (MaskingMediaSource) playlist.getMediaSource(playlist.getSize() - 1);
                                Object object = mediaSource.getTag();
                                if (object instanceof ListArticle) {
                                    String cid = ((ListArticle) object).getId();
                                    ApiService service = ApiFactory.getService(ApiService.class);
                                    // 一次加载50个
                                    Observable observable = service.authorAudios(playListName, cid, 50, playMode);
                                    io.reactivex.Single result = observable
                                            .compose(ResponseTransformer.instance)
                                            .doOnNext(ResultConsumer.authorAudioHandler)
                                            .flatMap(ListMapper.mapThree)
                                            .map(ResponseMapper.mapFive)
                                            .filter(StrategyHolder.STRATEGY_0)
                                            .map(new MultiModeMapper(this))
                                            .toList();
                                    UiEventHandler handler = new UiEventHandler(this);
                                    new SingleDoOnSuccess<>(result, handler)
                                            .subscribe(new CallbackDispatcher(this));
                                }
                            }
                        }
                    }
                }
            }

            // Records the failing item's id in currentItemId, reports it with refer
            // "listen_player_error_play", then always shows one of two toasts, chosen by whether
            // error.a is 0.
            @Override
            public void w(ExoPlaybackException error) {
                if (sharedPlayer != null) {
                    int windowIndex = sharedPlayer.l();
                    if (windowIndex >= 0 && playlist != null && windowIndex < playlist.getSize()) {
                        MediaSource mediaSource = playlist.getMediaSource(windowIndex);
                        if (mediaSource != null) {
                            ListArticle listArticle = (ListArticle) ((MaskingMediaSource) mediaSource).getTag();
                            if (listArticle != null) {
                                currentItemId = listArticle.id;
                                AnalyticsReporter.report(ReportActions.newActionBuilder("audio_play")
                                        .channelId(getChannelType())
                                        .itemId(currentItemId)
                                        .refer("listen_player_error_play")
                                        .build());
                            }
                        }
                    }
                }
                if (error.type == 0) {
                    ToastUtils.showToastRes(R.string.listen_file_error_tips);
                } else {
                    ToastUtils.showToastRes(R.string.listen_loading_failed_tips);
                }
            }
        }

        /**
         * Static so callers can pass the binder explicitly; the hasNext() path also runs a one-off
         * observable over the current article and reports with sourceType "6", while the other
         * path sets no sourceType.
         */
        public static void reportPlayStart(PlayerBinder binder, String cid) {
            if (binder.hasNext()) {
                ListArticle currentArticle = binder.getCurrentArticle();
                if (currentArticle != null) {
                    io.reactivex.Observable observable = Observable.create(new androidx.core.view.a_2(currentArticle));
                    observable.compose(ObservableTransformer.instance).subscribe();
                }

                Report.Builder builder = new Report.Builder()
                        .itemId(cid)
                        .channelId(getChannelType())
                        .sourceType("6")
                        .action("audio_play")
                        .refer("listen_player_play");
                AnalyticsReporter.report(builder.build());
            } else {
                AnalyticsReporter.report(new Report.Builder()
                        .action("audio_play")
                        .itemId(cid)
                        .channelId(getChannelType())
                        .refer("listen_player_play")
                        .build());
            }
        }

        /**
         * Turns AudioVO items into a list through mappers and filters and hands it to
         * CallbackDispatcher(this); setPlaylist calls it with either cached or freshly fetched
         * audio.
         */
        @SuppressLint("CheckResult")
        public final void loadAudioList(List<AudioVO> audioList) {
            Observable.fromIterable(audioList)
                    .map(ResultMapper.instance5)
                    .filter(StrategyHolder.STRATEGY_0)
                    .map(new ItemMapper(this))
                    .filter(androidx.constraintlayout.core.state.c_2.d)
                    .toList()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackDispatcher(this));
        }

        /**
         * Guards in order: hasNext() true, an open span, a span of at least 1000 ms, a
         * non-negative length and completion at most 1. Example: a 45000 ms span on a 180000 ms
         * item gives 0.25, sent as "0.25" with interval 45.
         */
        public final void reportPlayProgress(String id, @Nullable Long duration) {
            if (!hasNext()) {
                return;
            }
            if (playStartTime <= 0) {
                return;
            }
            long playAll = System.currentTimeMillis() - playStartTime;
            // 过小的片段不做上报
            if (playAll < 1000) {
                return;
            }
            // duration is in milliseconds; with a length of 0 the float division gives infinity,
            // which the completion check below rejects.
            long all = duration != null ? duration : getDuration();
            if (all < 0) {
                return;
            }
            float completion = playAll * 1.0f / all;
            if (completion > 1.0f) {
                return;
            }
            // A null or empty id falls back to the current item; if that is empty too, nothing is
            // sent.
            if (TextUtils.isEmpty(id)) {
                id = getCurrentPlaylistId();
            }
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // Locale.US keeps the decimal separator a dot whatever the device locale.
            final DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String param = decimalFormat.format(completion);
            AnalyticsReporter.report(new Report.Builder()
                    .action("audio_play")
                    .itemId(id)
                    .channelId(getChannelType())
                    .sourceType("6")
                    .refer("listen_player_progress")
                    .intervalTime(playAll / 1000)
                    .actionParam(param)
                    .build());
            // 这里将播放起始时间重置。
            playStartTime = System.currentTimeMillis();
        }

        /**
         * Runs only when hasNext() is false, the opposite of reportPlayProgress, and uses the
         * rounded seconds from progressRunnable: 90 of 180 gives "0.50" with interval 90. It
         * resets nothing, so repeated calls send the same values.
         */
        public final void reportFullProgress(String id) {
            if (hasNext()) {
                return;
            }
            if (currentSeconds <= 0 || durationSeconds <= 0) {
                return;
            }
            float completion = currentSeconds * 1.0f / durationSeconds;
            final DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String param = decimalFormat.format(completion);
            AnalyticsReporter.report(new Report.Builder()
                    .action("audio_play")
                    .itemId(id)
                    .channelId(getChannelType())
                    .sourceType(getChannelType())
                    .refer("listen_player_progress")
                    .intervalTime(currentSeconds)
                    .actionParam(param)
                    .build());
        }

        /**
         * A null or empty list is ignored. Otherwise the open span is flushed, the name stored,
         * the playlist rebuilt and given to S with true, then n(false). Without hasNext() it stops
         * after setting repeat mode 2; with it, it tracks the first item, resets the paging
         * guards, sets repeat mode 0 and loads the rest of the author's audio.
         */
        @Override
        @SuppressLint("CheckResult")
        public void setPlaylist(String name, List<ListArticle> playlist) {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            if (playlist == null || playlist.isEmpty()) {
                return;
            }
            if (hasNext()) {
                reportPlayProgress(getCurrentPlaylistId(), null);
            }
            playListName = name;
            if (this.playlist != null) {
                this.playlist.clear();
                notifyPlaylistCleared();
            }
            appendToPlaylist(playlist, null);
            if (sharedPlayer != null) {
                sharedPlayer.S(this.playlist, true);
                sharedPlayer.n(false);
            }
            // Everything below needs a player, so after release() only the name and the playlist
            // are updated.
            if (sharedPlayer == null) {
                return;
            }

            if (!hasNext()) {
                sharedPlayer.setRepeatMode(2);
                return;
            }
            // Taken from the first article passed in, which appendToPlaylist may have skipped if
            // it was not audio.
            currentId = playlist.get(0).id;
            EventBus.Holder.INSTANCE.subject.onNext(new StringPair(
                    playlist.get(0).id, null));

            // A new list clears both paging guards so the next K callback may request more items.
            loadingMore = false;
            loadingAll = false;

            sharedPlayer.setRepeatMode(0);
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            // Seeks to the start of whatever index l() reports.
            seekToPosition(sharedPlayer != null ? sharedPlayer.l() : -1, 0L);

            // A cache hit means some cached AudioVO has the current item's id; the list is then
            // rebuilt from the cache and no request is sent.
            final List<AudioVO> list = ArticleCache.getInstance().getAudioList(name);
            boolean hasId = false;
            for (AudioVO audioVO : list) {
                if (TextUtils.equals(audioVO.id, getCurrentPlaylistId())) {
                    hasId = true;
                    break;
                }
            }
            // 说明本地曾经缓存过
            if (hasId) {
                loadAudioList(list);
                return;
            }
            // 否则，从后台加载数据
            playMode = 0;
            ListArticle firstArticle = playlist.get(0);
            // Asks for 50 items keyed on the first article, using playMode, which was reset to 0
            // just above.
            Observable observable = ApiFactory.getService(ApiService.class)
                    .authorAudios(name, firstArticle.id, 50, playMode);
            observable.compose(ResponseTransformer.instance)
                    .subscribe(new Observer2() {

                        @Override
                        public void onSubscribe(or.c_2 d) {
                        }

                        @Override
                        public void onNext(Object o) {
                            BaseResponse response = (BaseResponse) o;
                            // Only a response whose bizCode equals 10000, with data and a
                            // non-empty audio list, is used; errors and other responses are
                            // dropped without notice.
                            if (response.bizCode == 10000 && response.data != null) {
                                List<AudioVO> audios = ((AuthorAudio) response.data).getAudios();
                                if (audios != null && !audios.isEmpty()) {
                                    loadAudioList(audios);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        @Override
        public void playArticle(String name, ListArticle article) {
            setPlaylist(name, Collections.singletonList(article));
        }

        /**
         * Ignored unless name equals the stored playListName, so setPlaylist must have run first.
         * With clearPlayList the list is rebuilt around the current item; without it the articles
         * are only appended.
         */
        @Override
        public void setPlaylistAndPlay(String name, List<ListArticle> playlist, boolean clearPlayList) {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            if (!TextUtils.equals(name, playListName)) {
                return;
            }

            if (playlist == null || playlist.isEmpty()) {
                return;
            }
            if (this.playlist == null) {
                return;
            }
            if (clearPlayList) {
                // Looks for the current item's id among the new articles; index stays -1 when it
                // is absent or the id is empty.
                String cid = getCurrentPlaylistId();
                int index = -1;
                if (!playlist.isEmpty() && !TextUtils.isEmpty(cid)) {
                    for (int i = 0; i < playlist.size(); i++) {
                        if (TextUtils.equals(playlist.get(i).id, cid)) {
                            index = i;
                            break;
                        }
                    }
                }
                if (index == -1) {
                    int windowIndex = -1;
                    // x() is read only when the state is neither 4 nor 1; otherwise windowIndex
                    // stays -1 and the item already at position 0 is the one kept.
                    if (sharedPlayer != null
                            && sharedPlayer.getPlaybackState() != 4
                            && sharedPlayer.getPlaybackState() != 1) {
                        windowIndex = sharedPlayer.x();
                    }
                    if (this.playlist.getSize() > 0) {
                        // keep the current item at the top and drop the rest
                        if (windowIndex > 0) {
                            this.playlist.moveMediaSource(windowIndex, 0);
                        }
                        if (this.playlist.getSize() > 1) {
                            ConcatenatingMediaSource source = this.playlist;
                            int count = source.getSize();
                            // O and F are called under a lock on the source object, the same lock
                            // appendToPlaylist takes.
                            synchronized (source) {
                                source.removeMediaSourceRange(1, count, null, null);
                            }
                        }
                    }
                    appendToPlaylist(playlist, null);
                } else {
                    // The position is saved so T can restore it once state 3 is reached, and
                    // ActionRunnable(this, index) is passed to run after the append finishes.
                    pendingSeekPosition = getCurrentPosition();
                    if (this.playlist.getSize() > 0) {
                        this.playlist.clear();
                    }
                    appendToPlaylist(playlist, new ActionRunnable(this, index));
                }
            } else {
                appendToPlaylist(playlist, null);
            }
        }

        /**
         * Only articles marked isAudio with an audioVO and a non-empty audioUrl become sources;
         * the rest are skipped without notice, and an empty list returns at once.
         */
        public final void appendToPlaylist(List<ListArticle> playlist, @Nullable Runnable actionOnFinish) {
            if (!playlist.isEmpty()) {
                ArrayList<MediaSource> mediaSources = new ArrayList<>();
                for (ListArticle article : playlist) {
                    // 说明是音频类型，添加歌曲
                    if (article.isAudio && article.audioVO != null && !TextUtils.isEmpty(article.audioVO.audioUrl)) {
                        mediaSources.add(buildMediaSource(article));
                    }
                }
                ConcatenatingMediaSource source = this.playlist;
                if (source != null) {
                    // With a callback, F gets the current size as the insert position, a Handler
                    // and the runnable; without one, D takes the sources alone.
                    if (actionOnFinish != null) {
                        // new Handler() binds to the calling thread's Looper, so this path needs a
                        // thread that has one, as the main thread does.
                        Handler handler = new Handler();
                        synchronized (source) {
                            source.addMediaSources(source.getSize(), mediaSources, handler, actionOnFinish);
                        }
                    } else {
                        source.addMediaSources(mediaSources);
                    }
                    // Debug to check playlist offset.
                    StringBuilder builder = new StringBuilder();
                    // Logs the 1-based position and title of every audio item at error level after
                    // each append.
                    Log.e("PlayList", "==================start==================");
                    for (int i = 0; i < this.playlist.getSize(); i++) {
                        ListArticle item = (ListArticle) ((MaskingMediaSource) this.playlist.getMediaSource(i)).getTag();
                        if (item != null && item.isAudio) {
                            builder.append(i + 1)
                                    .append(": ")
                                    .append(item.title)
                                    .append("\n");
                        }
                    }
                    Log.e("PlayList", builder.toString());
                    Log.e("PlayList", "==================end==================");
                }
            }
        }

        /**
         * Falls back to the main Looper when the calling thread has none; the constructor passes
         * this result's comparison with the main Looper to Assertions.checkArgument.
         */
        public Looper getLooper() {
            Looper looper = Looper.myLooper();
            return looper == null ? Looper.getMainLooper() : looper;
        }

        /**
         * Callers pass only articles with a non-empty audioUrl, which is parsed into the item's
         * URI; each source gets its own extractors, drm session manager and error
         * policy, but shares dataSourceFactory.
         */
        @NonNull
        public final MediaSource buildMediaSource(ListArticle article) {
            DataSource.Factory factory = dataSourceFactory;
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DefaultDrmSessionManagerProvider drmSessionManager = new DefaultDrmSessionManagerProvider();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            Uri uri = Uri.parse(article.audioVO.audioUrl);
            // attach the article to the media item as its tag; the index lookups elsewhere cast
            // this tag back to ListArticle and rely on it being set here.
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setTag(article).build();
            return new ProgressiveMediaSource.Factory(factory, extractorsFactory)
                    .setDrmSessionManager(drmSessionManager.get(mediaItem))
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(1048576)
                    .createMediaSource(mediaItem);
        }
    }

}
