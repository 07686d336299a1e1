/*
 * Builds and posts a custom media-control notification for audio playback, and turns its button
 * taps back into player commands. The constructor registers ActionReceiver for the notification's
 * own actions and derives the icon colour from the system's default notification layout.
 * buildNotification picks icons and actions from playerState and lastState, reads the current
 * article from the service's playlist, and posts under the fixed id 93166550.
 * startForegroundNotification and stopForegroundNotification pair up around the foregroundStarted
 * flag, which gates the service's foreground state, the event-bus subscription and the icon cache.
 * PlayerEventListener rebuilds the notification on player callbacks, while ActionReceiver and the
 * resetter change playerState.
 */
package app.loader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.listening.service.AudioPlayerService;
import com.fentedex.news.listening.service.AudioPlayerService.PlayerBinder.PlaybackContextImpl;
import com.fentedex.news.listening.service.AudioPlayerService.PlayerBinder.ServiceHostImpl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.w_2;
import com.galviza.britenex.R;

import app.listening2.PlayerControl;
import app.listening2.PlayerListener;
import app.listening2.ProgressHolder;
import display.DensityUtils;
import app.util4.WindowFlags;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.UiEventHandler;

import java.util.LinkedList;
import java.util.List;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class PlayerNotification {

    public interface PlaybackContext {
    }

    public interface ServiceHost {

    }

    /**
     * Also serves as the no-colour value: getIconBitmap skips tinting for it, and the builder uses
     * it for colour and defaults.
     */
    public static final int NONE = 0;

    /**
     * Set to a PlaybackResetter on this instance, which undoes the registration and flags set in
     * the constructor.
     */
    public PlayerListener resetter;
    @Nullable
    public PlayerControl playerControl;

    public Context context;
    public final r_2.c_2 playerListener;

    public ActionReceiver receiver;
    public final NotificationManager notificationManager;
    public final String channelId;
    public final PlaybackContext playlistContext;
    public boolean receiverRegistered;

    public boolean ongoing;
    public boolean colorized;
    @DrawableRes
    public int smallIconRes;
    public int priority;
    public int badgeType;
    public int visibility;
    public int textColor;
    public int tintColor;

    /**
     * Tinted button bitmaps keyed by the icon state 0–6 that getIconBitmap receives; cleared when
     * the foreground notification stops.
     */
    public SparseArray<Bitmap> iconCache;

    /**
     * Drives the button icons and which broadcast the play button sends; it starts at 2, and 5
     * marks a stopped notification that buildNotification no longer posts.
     */
    public volatile int playerState;
    /**
     * The playerState seen by the previous buildNotification, or -1 before the first build and
     * after a reset; case 3 compares it with 0.
     */
    public int lastState;
    public volatile boolean skipRequested;
    @Nullable
    public ServiceHost serviceHost;
    public or.c_2 playbackSubscription;
    public boolean foregroundStarted;

    public PlayerNotification(Context context, String channelId, PlaybackContext playlistContext) {
        this.iconCache = new SparseArray<>();
        this.lastState = -1;
        this.resetter = new PlaybackResetter(this);
        this.context = context.getApplicationContext();
        this.channelId = channelId;
        this.playlistContext = playlistContext;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.playerListener = new PlayerEventListener();
        this.receiver = new ActionReceiver();

        IntentFilter filter = new IntentFilter();
        this.ongoing = true;
        this.colorized = true;
        this.smallIconRes = R.drawable.ic_notification_bar_audio_active;
        this.priority = NotificationCompat.PRIORITY_MAX;
        this.badgeType = NotificationCompat.BADGE_ICON_SMALL;
        this.visibility = NotificationCompat.VISIBILITY_PUBLIC;
        this.playerState = 2;
        filter.addAction("com.fentedex.news.exoplayer.play");
        filter.addAction("com.fentedex.news.exoplayer.stop");
        filter.addAction("com.fentedex.news.exoplayer.next");
        filter.addAction("com.fentedex.news.exoplayer.pause");
        filter.addAction("com.fentedex.news.exoplayer.load");
        filter.addAction("com.fentedex.news.enter.news.detail");
        filter.addAction("com.fentedex.news.exoplayer.error");
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        if (!this.receiverRegistered) {
            ContextCompat.registerReceiver(context, this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            this.receiverRegistered = true;
        }

        // This default notification is built only to read the system's content layout; it is never
        // posted.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                context.getString(com.tencent.imsdk.R.string.app_name));
        Notification notification = builder.build();
        RemoteViews view = notification.contentView;
        // contentView can be null here, so from Android N the platform builder is recovered to
        // create the default content view.
        if (view == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view = Notification.Builder.recoverBuilder(context, notification).createContentView();
        }
        // Find the text color the system uses for notification titles
        int argb = 0xff000000;
        if (view != null) {
            int layoutId = view.getLayoutId();
            ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
            // The standard title view's colour comes first; otherwise the layout is walked
            // breadth-first, where each non-white TextView overwrites argb, so the last one
            // visited wins and argb stays 0 if none qualifies.
            if (contentView.findViewById(android.R.id.title) != null) {
                argb = ((TextView) contentView.findViewById(android.R.id.title)).getCurrentTextColor();
            } else {
                argb = 0;
                LinkedList<ViewGroup> list = new LinkedList<>();
                list.add(contentView);
                while (list.size() > 0) {
                    ViewGroup ele = list.getFirst();
                    for (int i = 0; i < ele.getChildCount(); i++) {
                        if (ele.getChildAt(i) instanceof ViewGroup) {
                            list.add((ViewGroup) ele.getChildAt(i));
                        } else if (ele.getChildAt(i) instanceof TextView &&
                                ((TextView) ele.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                            argb = ((TextView) ele.getChildAt(i)).getCurrentTextColor();
                        }
                    }
                    // The head is removed only after its children are queued, so the queue empties
                    // once every group has been scanned.
                    list.remove(ele);
                }
            }
        }
        // Forces full opacity, so an argb of 0 from the walk becomes opaque black.
        argb |= 0xff000000;
        int dr = Color.red(Color.BLACK) - Color.red(argb);
        int dg = Color.green(Color.BLACK) - Color.green(argb);
        int db = Color.blue(Color.BLACK) - Color.blue(argb);
        // Euclidean distance from black in RGB space, ranging from 0 to about 441.7.
        double distance = Math.sqrt(dr * dr + dg * dg + db * db);
        // With NONE equal to 0 the bracketed term is false, so the XOR reduces to distance < 180.
        // A title colour of 0xff202020 gives sqrt(3·32²) ≈ 55 and black icons, while white gives
        // about 441.7 and white icons.
        this.textColor = distance < 180 ^ ((NONE == 0) ^ true) ? Color.BLACK : Color.WHITE;
        this.tintColor = ContextCompat.getColor(context, R.color.notification_audio_tint_color);
    }

    /**
     * Every button uses request code 0. The PendingIntents stay distinct because the action takes
     * part in intent matching, and FLAG_UPDATE_CURRENT replaces the extras of an existing one, so
     * the detail intent always carries the newest NEWS_ID.
     */
    public final PendingIntent createActionIntent(String action, Context context) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        if ("com.fentedex.news.enter.news.detail".equals(action)) {
            // Only the content-tap action carries the current playlist id, which ActionReceiver
            // reads back as NEWS_ID.
            intent.putExtra("NEWS_ID", ((PlaybackContextImpl) playlistContext).binder.getCurrentPlaylistId());
            return PendingIntent.getBroadcast(context, 0, intent, WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            return PendingIntent.getBroadcast(context, 0, intent, WindowFlags.withTranslucentStatusFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }


    /**
     * Renders a 20dp icon for one button state and caches it: 0 and 1 are play, 2 and 3 pause, 4
     * and 5 next, and 6 close. Even states use textColor and odd ones tintColor. Any other state
     * returns null without touching the cache.
     */
    public final Bitmap getIconBitmap(int playingForeground) {

        Bitmap bitmap;
        bitmap = this.iconCache.get(playingForeground, null);
        if (bitmap != null) {
            return bitmap;
        }

        int color;
        // Starts as the next icon, so cases 4 and 5 only need to choose a colour.
        int drawableId = R.drawable.svg_audio_player_normal_next;
        switch (playingForeground) {
            case 0: {
                drawableId = R.drawable.svg_audio_player_normal_play;
                color = this.textColor;
            }
            break;
            case 1: {
                drawableId = R.drawable.svg_audio_player_normal_play;
                color = this.tintColor;
            }
            break;
            case 2: {
                drawableId = R.drawable.svg_audio_player_normal_pause;
                color = this.textColor;
            }
            break;
            case 3: {
                drawableId = R.drawable.svg_audio_player_normal_pause;
                color = this.tintColor;
            }
            break;
            case 4: {
                color = this.textColor;
            }
            break;
            case 5: {
                color = this.tintColor;
            }
            break;
            case 6: {
                drawableId = R.drawable.svg_audio_player_close;
                color = this.textColor;
            }
            break;
            default:
                drawableId = -1;
                color = 0;
        }
        if (drawableId == -1) {
            return null;
        }
        // If anything throws, nothing is cached and the bitmap reached so far, possibly null, is
        // returned.
        try {
            bitmap = Bitmap.createBitmap(DensityUtils.dpToPx(context, 20), DensityUtils.dpToPx(context, 20), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), drawableId, null);
            // A missing drawable leaves the bitmap blank rather than failing.
            if (drawable != null) {
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            if (color != NONE) {
                Bitmap bp = bitmap;
                if (bp != null) {
                    Bitmap nb = Bitmap.createBitmap(bp.getWidth(), bp.getHeight(), bp.getConfig());
                    canvas = new Canvas(nb);
                    Paint pt = new Paint();
                    // SRC_IN keeps the drawn icon's alpha and replaces its colours with the chosen
                    // one, drawn into a fresh bitmap of the same size and config.
                    PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                    pt.setColorFilter(filter);
                    canvas.drawBitmap(bp, 0, 0, pt);
                    bitmap = nb;
                }
            }
            this.iconCache.put(playingForeground, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Each call rebuilds and posts the notification, but the foreground start and the progress
     * subscription happen only once, until stopForegroundNotification clears foregroundStarted.
     */
    public final void startForegroundNotification() {
        Notification notification = buildNotification();
        if (!foregroundStarted ) {
            if (this.serviceHost != null) {
                AudioPlayerService service = ((ServiceHostImpl) this.serviceHost).service;
                // This is the same id used by notify and cancel, so the foreground notification
                // and later updates address one notification.
                service.startForeground(93166550, notification);
            }
            // Kept in playbackSubscription so the stop path can dispose it.
            playbackSubscription = EventBus.Holder.INSTANCE.observe(ProgressHolder.class)
                    .a(IoSchedulerTransformer.INSTANCE)
                    .f(new UiEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE);
            foregroundStarted = true;
        }
    }

    public void stopForegroundNotification() {
        try{
            // Cancelling runs even when the foreground was never started, which removes a
            // notification posted by notify alone.
            this.notificationManager.cancel(93166550);
            if (foregroundStarted ) {
                if (this.serviceHost != null) {
                    AudioPlayerService service = ((ServiceHostImpl) this.serviceHost).service;
                    service.stopForeground(true);
                }
                foregroundStarted = false;
                // Cached bitmaps and the subscription are released only when the foreground was
                // started, matching what startForegroundNotification set up.
                iconCache.clear();
                EventBus.disposeQuietly(playbackSubscription);
            }
        }catch (Exception e){
            Log.e("d",e.getMessage());
        }
    }

    /**
     * Builds the RemoteViews from the current playlist item and playerState, posts the
     * notification unless playerState is 5, and returns it.
     */
    public final Notification buildNotification() {
        String currentImage;
        String currentTitle;
        RemoteViews contentView = new RemoteViews(this.context.getPackageName(), R.layout.more_layout_notification_custorm);
        contentView.setTextColor(R.id.notification_audio_player_summary_view, this.textColor);
        PlaybackContextImpl playback = (PlaybackContextImpl) this.playlistContext;
        w_2 player = AudioPlayerService.PlayerBinder.sharedPlayer;
        int currentIndex;
        MediaSource currentSource;
        ListArticle currentArticle;
        // The title is used only when player.l() lies between 0 and the playlist size and the item at
        // that position has a ListArticle tag; otherwise the summary is empty.
        if (player != null && (currentIndex = player.l()) >= 0 && currentIndex < playback.binder.playlist.getSize()
                && (currentSource = playback.binder.playlist.getMediaSource(currentIndex)) != null
                && (currentArticle = (ListArticle) ((MaskingMediaSource) currentSource).getTag()) != null) {
            currentTitle = currentArticle.title;
        } else {
            currentTitle = "";
        }
        contentView.setTextViewText(R.id.notification_audio_player_summary_view, currentTitle);

        int playButtonState;
        String intentActionPlay;
        // Maps playerState to the play button's icon and broadcast. 0 shows pause and sends pause,
        // 2 and 3 show a tinted icon and send load, the listed states show play and send play, and
        // any other value sends error.
        switch (this.playerState) {
            case -1:
            case 1:
            case 4:
            case 5:
            case 6: {
                playButtonState = 0;
                intentActionPlay = "com.fentedex.news.exoplayer.play";
            }
            break;
            case 2: {

                playButtonState = 1;
                intentActionPlay = "com.fentedex.news.exoplayer.load";
            }
            break;
            case 3: {

                // State 3 reached straight from 0 shows a tinted pause (3), and any other
                // predecessor shows a tinted play (1). For example, builds at states 0 then 3 give
                // icons 2, then 3.
                if (this.lastState == 0) {
                    playButtonState = 3;
                } else {
                    playButtonState = 1;
                }
                intentActionPlay = "com.fentedex.news.exoplayer.load";
            }
            break;
            case 0: {
                playButtonState = 2;
                intentActionPlay = "com.fentedex.news.exoplayer.pause";
            }
            break;
            default: {
                playButtonState = 0;
                intentActionPlay = "com.fentedex.news.exoplayer.error";
            }
            break;
        }

        int nextButtonState;
        // The next icon is tinted (5) only while playerState is 3; otherwise it uses textColor
        // (4).
        if (this.playerState == 3) {
            nextButtonState = 5;
        } else {
            nextButtonState = 4;
        }

        contentView.setImageViewBitmap(R.id.notification_audio_player_next_view,
                getIconBitmap(nextButtonState));
        contentView.setOnClickPendingIntent(R.id.notification_audio_player_next_view,
                createActionIntent("com.fentedex.news.exoplayer.next", this.context));

        contentView.setImageViewBitmap(R.id.notification_audio_player_play_view,
                getIconBitmap(playButtonState));
        contentView.setOnClickPendingIntent(R.id.notification_audio_player_play_view,
                createActionIntent(intentActionPlay, this.context));

        contentView.setImageViewBitmap(R.id.notification_audio_player_close_view,
                getIconBitmap(6));
        contentView.setOnClickPendingIntent(R.id.notification_audio_player_close_view,
                createActionIntent("com.fentedex.news.exoplayer.stop", this.context));

        // Recorded after the icons are chosen, so the next build's case 3 compares against this
        // build's state.
        this.lastState = this.playerState;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channelId);
        // setOnlyAlertOnce and zero defaults keep frequent rebuilds from alerting again, and
        // tapping the content sends the detail broadcast rather than opening an activity directly.
        builder.setBadgeIconType(this.badgeType)
                .setOngoing(this.ongoing)
                .setColor(NONE)
                .setColorized(this.colorized)
                .setSmallIcon(this.smallIconRes)
                .setVisibility(this.visibility)
                .setPriority(this.priority)
                .setDefaults(NONE)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setContent(contentView)
                .setVibrate(new long[]{0L})
                .setShowWhen(false)
                .setUsesChronometer(false)
                .setContentIntent(createActionIntent("com.fentedex.news.enter.news.detail", this.context));

        Notification notification = builder.build();
        contentView.setImageViewResource(R.id.notification_audio_player_cover_view, R.drawable.notification_ic_default);

        currentImage = "";
        // The current item is looked up again with the same bounds checks to find its first image
        // URL; a missing or empty list leaves currentImage empty, and no load starts.
        w_2 imagePlayer = AudioPlayerService.PlayerBinder.sharedPlayer;
        if (imagePlayer != null) {
            int imageIndex = imagePlayer.l();
            if (imageIndex >= 0 && imageIndex < playback.binder.playlist.getSize()) {
                MediaSource imageSource = playback.binder.playlist.getMediaSource(imageIndex);
                if (imageSource != null) {
                    ListArticle imageArticle = (ListArticle) ((MaskingMediaSource) imageSource).getTag();
                    if (imageArticle != null) {
                        List<String> imgUrls = imageArticle.imgUrls;
                        if (imgUrls != null && imgUrls.size() > 0) {
                            currentImage = imageArticle.imgUrls.get(0);
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(currentImage)) {
            // The cover is requested at 64dp, centre-cropped, into a CoverTarget that receives
            // these views and this notification.
            Glide.with(context)
                    .asBitmap()
                    .apply(new RequestOptions().override(DensityUtils.dpToPx(context, 64)).centerCrop())
                    .load(currentImage)
                    .into(new CoverTarget(this, contentView, context, notification));
        }
        // State 5 means stopped, so a rebuild after the stop action or a reset returns the
        // notification without posting it again.
        if (this.notificationManager != null && this.playerState != 5)
            this.notificationManager.notify(93166550, notification);
        return notification;
    }


    /**
     * Registered for the notification's own actions plus the audio-becoming-noisy broadcast; all
     * actions share one debounce clock.
     */
    public class ActionReceiver extends BroadcastReceiver {

        public long lastActionTime;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast within 300 ms of the last accepted one is dropped, whatever its
            // action: play at t=1000 and pause at t=1200 leaves only the play. lastActionTime
            // starts at 0, so the first broadcast always passes.
            if (System.currentTimeMillis() - lastActionTime < 300) {
                return;
            }
            lastActionTime = System.currentTimeMillis();
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "com.fentedex.news.exoplayer.play":
                        // Play and pause are ignored when there is no control, or while
                        // playerState is 2, 3 or 6.
                        if (!(playerControl == null || playerState == 3
                                || playerState == 2 || playerState == 6)) {
                            playerControl.play();
                        }
                        break;
                    case "com.fentedex.news.exoplayer.pause":
                    // Headphones becoming unplugged is handled exactly like a pause tap.
                    case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                        if (!(playerControl == null || playerState == 3
                                || playerState == 2 || playerState == 6)) {
                            playerControl.pause();
                        }
                        break;
                    case "com.fentedex.news.exoplayer.next":
                        // Unlike play and pause, next is allowed in state 6, and skipRequested is
                        // already true by the time next() runs.
                        if (!(playerControl == null || playerState == 3
                                || playerState == 2)) {
                            skipRequested = true;
                            playerControl.next();
                        }
                        break;
                    case "com.fentedex.news.exoplayer.stop":
                        // Setting state 5 first keeps any rebuild during teardown from posting;
                        // the service is then released and unbound before the foreground
                        // notification is removed.
                        playerState = 5;
                        PlayerServiceConnector.getInstance().disconnect();
                        PlayerNotification.this.stopForegroundNotification();
                        break;
                    case "com.fentedex.news.enter.news.detail":
                        String newsId = intent.getStringExtra("NEWS_ID");
                        if (TextUtils.isEmpty(newsId)) {
                            break;
                        }
                        // When the service's hasNext() is true, the podcast detail screen opens
                        // with the id; otherwise the main screen opens through a deep link for the
                        // article.
                        if (PlayerServiceConnector.getInstance().service.hasNext()) {
                            if (context != null && newsId != null) {
                                Intent target = new Intent(context, PodcastDetailActivity.class);
                                target.putExtra("id", newsId);
                                target.addFlags(131072);
                                target.addFlags(268435456);
                                context.startActivity(target);
                            }
                        } else {
                            Intent openIntent = new Intent(context, MainActivity.class);
                            openIntent.setFlags(0x10000000);
                            Uri targetUri = Uri.parse("morebuzz://news_article_detail?id=" + newsId);
                            openIntent.setData(targetUri);
                            if (playerControl != null) {
                                // The playlist articles are stored in ArticleCache under the
                                // playlist name, and that same name travels as play_list_name to
                                // the opened screen. onReceive for this receiver runs on the main
                                // thread, which putArticles checks for.
                                ArticleCache.getInstance().putArticles(playerControl.getPlayListName(),
                                        playerControl.getPlaylistArticles());
                                Bundle bundle = new Bundle();
                                bundle.putString("play_list_name", playerControl.getPlayListName());
                                openIntent.putExtras(bundle);
                            }
                            context.startActivity(openIntent);
                            // The panel is collapsed only on this path; the podcast path starts
                            // its activity and leaves the panel as it is.
                            this.collapseNotificationPanel(context);
                        }
                        break;
                    case "com.fentedex.news.exoplayer.error":
                        if (playerControl != null) {
                            // Recovers by preparing again, then seeking to the index of the
                            // article whose id equals getCurrentChannelId() and playing. With ids
                            // [a, b, c] and current id b it seeks to 1; with no match it seeks to
                            // 0.
                            playerControl.prepare();
                            String resetId = playerControl.getCurrentChannelId();
                            List<ListArticle> channelList = playerControl.getPlaylistArticles();
                            int index = -1;
                            for (int pLoop = 0; pLoop < channelList.size(); pLoop++) {
                                ListArticle tmp = channelList.get(pLoop);
                                if (tmp != null && TextUtils.equals(resetId, tmp.id)) {
                                    index = pLoop;
                                    break;
                                }
                            }
                            playerControl.seekTo(index == -1 ? 0 : index);
                            playerControl.play();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Broadcasts the close-system-dialogs intent; a failure is ignored, since the activity has
         * already been started.
         */
        private void collapseNotificationPanel(Context context) {
            try {
                Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.sendBroadcast(it);
            } catch (Exception e) {
                // closing the system dialogs is best effort
            }
        }
    }

    /**
     * Receives player callbacks through r_2.c_2 and refreshes the notification; it sets only
     * lastState, never playerState.
     */
    public class PlayerEventListener implements r_2.c_2 {

        @Override
        public void K(int state) {
            // The preset lastState is read by buildNotification's case 3 before being overwritten,
            // so a playerState of 3 then shows the tinted play icon.
            if (state == 0) {
                lastState = 2;
                startForegroundNotification();
            }
        }

        @Override
        public void w(com.google.android.exoplayer2.ExoPlaybackException error) {
            // Every error callback refreshes the notification, with lastState preset to 6 for the
            // same case-3 check.
            lastState = 6;
            startForegroundNotification();
        }
    }
}
